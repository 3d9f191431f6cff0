/*
 * Dispatches a click on a row of one of several adapters; mode tells how to cast the untyped
 * adapter and holder fields before acting. Some modes do the work here, such as building the news
 * hide/show dialog or reporting a chosen avatar. Others pass the same pair on to another listener
 * class with a fixed mode. Positions are read from the holder when the click happens, not when the
 * listener was made.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DialogClickListener4;

import app.quiz.AvatarGridAdapter;

/**
 * Row clicks of several adapters; mode picks what adapter and holder are. 0: a NewsAdapter row's
 * hide/show dialog. 4: the home "+" dialog's book row. 6: an AvatarGridAdapter
 * and the tapped cell's holder, whose avatar goes to the adapter's listener. 7: a QuizListAdapter
 * row's join card.

 */
public final class MultiClickListener2 implements View.OnClickListener {
    /**
     * Typed as Object because its class differs by mode; pairing a mode with the wrong type throws
     * a ClassCastException at click time.
     */
    public final Object adapter;
    public final int mode;
    /**
     * Usually a row holder, but for mode 4 it is the home's dialog and for mode 5 the video id
     * string.
     */
    public final Object holder;

    public MultiClickListener2(Object adapter, int mode, Object holder) {
        this.adapter = adapter;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // A mode with no case here, such as 1, 2 or 3, ignores the click.
        switch (mode) {
            case 0: {
                // News hide/show: the wording follows the item's is_display; Yes flips it.
                NewsAdapter newsAdapter = (NewsAdapter) adapter;
                NewsAdapter.NewsViewHolder newsHolder = (NewsAdapter.NewsViewHolder) holder;
                // The item is looked up at click time through the holder's current binding
                // position, so a row that has moved since binding still finds its own news item.
                boolean shown = newsAdapter.newsList.get(newsHolder.getBindingAdapterPosition()).getIsDisplay().equalsIgnoreCase("1");
                AlertDialog.Builder builder = new AlertDialog.Builder(newsAdapter.activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle(shown ? newsAdapter.hidePostLabel : newsAdapter.showPostLabel);
                // A shown item gets hidePostLabel with hideLabel, and a hidden one gets
                // showPostLabel with showPostStrLabel. All four are read from the adapter's fields
                // as they stand at click time.
                builder.setMessage(shown ? newsAdapter.hideLabel : newsAdapter.showPostStrLabel);
                // DialogClickListener4 receives mode 1 with the same adapter and holder; No only
                // closes the dialog.
                builder.setPositiveButton("Yes", new DialogClickListener4(newsAdapter, 1, newsHolder));
                builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                builder.show();
                break;
            }
            case 4:
                // The home "+" dialog's book row (adapter is the home, holder its dialog).
                new ActionClickListener2(adapter, 4, holder).onClick(view);
                break;
            case 5: {
                // Moderation feed: a sponsor's video thumbnail plays the video (holder is its id).
                app.sync.KanoNotificationAdapter kanoAdapter = (app.sync.KanoNotificationAdapter) adapter;
                kanoAdapter.activity.startActivity(new android.content.Intent(kanoAdapter.activity,
                        com.elverel.stepupgujarat.activity.YouTubeAPIActivity.class).putExtra("VIDEOID", (String) holder));
                break;
            }
            case 6: {
                AvatarGridAdapter avatarAdapter = (AvatarGridAdapter) adapter;
                // Read at click time, so the avatar reported is the one now bound in that cell.
                int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                avatarAdapter.listener.onAvatarSelected(avatarAdapter.avatars.get(position));
                break;
            }
            case 7:
                // The live row's join card acts as its image does.
                new MenuClickListener(adapter, 4, holder).onClick(view);
                break;
        }
    }
}
