/*
 * Handles three unrelated clicks chosen by an integer action code. These are toggling a book's
 * thumb-up bookmark in PostAdapter, routing a home-fragment dialog button to the sponsor screens,
 * and opening a post holder's status dialog. The three generic arguments are cast per case, so
 * callers must pass them in the matching order, with the action code last.
 */
package app.ui;

import android.app.Activity;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.beans.BookItem;

import app.feed.HomeFragment;
import ads.PostBean;
import ads.PostViewHolder;
import app.feed.SponsorCheckCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import androidx.appcompat.app.AlertDialog;

public final class MultiClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    @Override
    public final void onClick(android.view.View v) {
        // Codes 0 and 1 are matched explicitly, and every other code runs the default branch.
        switch (action) {
            case 0: {
                PostAdapter adapter = (PostAdapter) firstArg;
                PostAdapter.PostHolder holder = (PostAdapter.PostHolder) secondArg;
                androidx.recyclerview.widget.RecyclerView.ViewHolder vh = (androidx.recyclerview.widget.RecyclerView.ViewHolder) thirdArg;
                adapter.getClass();
                // The 700 ms zoom plays on the thumb icon before the state changes, whichever way
                // the toggle goes.
                YoYo.with(Techniques.ZoomIn).duration(700L).playOn(holder.thumbIcon);
                // The position is read at click time through getBindingAdapterPosition, so it
                // follows inserts and removals made since binding. The new BookItem copies id,
                // name, image and PDF link, and carries "0" when the book was bookmarked or "1"
                // when it was not. For example, a bookmarked book gets "0", a grey thumb and the
                // removed message.
                if (adapter.thumbHelper.isBookBookmarked(((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getBookId())) {
                    adapter.lastPost = new BookItem(((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getBookId(),
                            ((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getBookName(),
                            ((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getImage(), ((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getPdfLink(), "0", "");
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    android.widget.Toast.makeText(adapter.activity, "" + adapter.favouriteRemovedMessage, 0).show();
                    holder.thumbIcon.setBackgroundResource(R.drawable.ic_thumb_grey);
                } else {
                    adapter.lastPost = new BookItem(((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getBookId(),
                            ((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getBookName(),
                            ((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getImage(), ((BookItem) adapter.posts.get(vh.getBindingAdapterPosition())).getPdfLink(), "1", "");
                    android.widget.Toast.makeText(adapter.activity, "" + adapter.favouriteAddedMessage, 0).show();
                    holder.thumbIcon.setBackgroundResource(R.drawable.ic_thumb_up_on);
                }
                // The save runs after either branch, and lastPost keeps the saved item on the
                // adapter. BookMainActivity.loadBookmarks is called statically only after the
                // save, so anything it reloads includes the new flag.
                adapter.thumbHelper.saveBook(adapter.lastPost);
                com.elverel.stepupgujarat.activity.BookMainActivity.loadBookmarks();
                return;
            }
            case 1: {
                HomeFragment fragment = (HomeFragment) firstArg;
                PreferenceStore prefs = (PreferenceStore) secondArg;
                AlertDialog dialog = (AlertDialog) thirdArg;
                android.view.View player = HomeFragment.rootView;
                fragment.getClass();
                // The phone checked here comes from the prefs argument, while the request below
                // uses HomeFragment.session, so both must be set.
                String phone = prefs.getOtpPhone(HomeFragment.activity.getApplicationContext());
                android.widget.RelativeLayout dummy = MainActivity.relAboutUs;
                // a fixed account number opens the full sponsor list
                if (phone.equalsIgnoreCase("5550000000")) {
                    fragment.startActivity(new android.content.Intent(HomeFragment.activity, com.elverel.stepupgujarat.activity.UserSponsorListActivity.class));
                } else {
                    // The progress dialog is handed to SponsorCheckCallback together with the
                    // fragment, and this listener never closes it itself.
                    android.app.ProgressDialog progress = new android.app.ProgressDialog(HomeFragment.activity);
                    progress.setMessage("Please Wait");
                    progress.show();
                    ApiClient.getApiService().getUserSponAds(HomeFragment.session.getOtpPhone(HomeFragment.activity.getApplicationContext()))
                            .enqueue(new SponsorCheckCallback(fragment, progress));
                }
                // The choice dialog closes at once in both branches, without waiting for the
                // network reply.
                dialog.dismiss();
                return;
            }
            default: {
                PostViewHolder holder = (PostViewHolder) firstArg;
                Activity act = (Activity) secondArg;
                PostBean post = (PostBean) thirdArg;
                int defaultTypePostBean = PostViewHolder.DEFAULT_TYPE;
                // PostViewHolder owns the status dialog, and this branch only forwards the
                // activity and the post.
                holder.showAddStatusDialog(act, post);
                return;
            }
        }
    }

    /**
     * The action comes last here, unlike ActionClickListener2, where it is the second argument.
     */
    public MultiClickListener(Object arg1, Object arg2, Object arg3, int action) {
        this.action = action;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }
}
