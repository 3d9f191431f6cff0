/*
 * Handles clicks for several unrelated screens in one listener, choosing the behavior by the type
 * given to the constructor. The meaning of target and holder changes with type. Types 0, 1 and any
 * value other than 0 to 4 pair an adapter with its row holder: quick links, news and quizzes. Type
 * 2 pairs a presenter with a profile for a chat, type 3 a detail callback with a card view for a
 * share link, and type 4 a fragment with a dialog for adding a quiz. Each click reads its data
 * from these references at click time, then starts an activity, builds a share link or shows a
 * confirmation dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.callbacks.MediaUtils;
import app.callbacks2.AddBookDialogListener;
import app.callbacks2.CompatHelper;
import app.feed.HomeFragment;
import app.prefs.PreferenceStore;
import app.quiz.JoinQuizClickListener;
import app.quiz.QuizListAdapter;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.NewsWebviewActivty;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.NewsItem;
import com.elverel.stepupgujarat.quiz.AddQuizSelectionActivity;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public final class ActionClickListener5 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 4 have their own cases, and every other value
     * falls to the quiz notification confirmation.
     */
    public final int type;
    /**
     * Target and holder are untyped so one class can serve every branch. Each branch casts them to
     * the types it expects, so a mismatch with type fails with ClassCastException only when the
     * view is clicked.
     */
    public final Object target;
    public final Object holder;

    public ActionClickListener5(Object target, int type, Object holder) {
        this.type = type;
        this.target = target;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                QuickLinkAdapter adapter = (QuickLinkAdapter) this.target;
                QuickLinkAdapter.QuickLinkViewHolder linkHolder = (QuickLinkAdapter.QuickLinkViewHolder) this.holder;
                Context context = adapter.activity;
                // Any failure while building or starting this intent, such as a link whose URL is
                // null, is caught and reported with a short toast instead of ending the click with
                // an exception.
                try {
                    Intent intent = new Intent(context, NotificationWebActivity.class);
                    // The link is looked up by the holder's current binding position, so the entry
                    // used is the one the row shows now, even if the list shifted after binding.
                    intent.putExtra("NEWSITE", adapter.links.get(linkHolder.getBindingAdapterPosition()).getUrl().trim());
                    intent.putExtra("NEWSITETITLE", "");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Something wrong in Link", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 1: {
                NewsAdapter adapter = (NewsAdapter) this.target;
                NewsAdapter.NewsViewHolder newsHolder = (NewsAdapter.NewsViewHolder) this.holder;
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, NewsWebviewActivty.class);
                List<NewsItem> news = adapter.newsList;
                // All three extras are read from the same entry by the same binding position: its
                // URL, its name and its app link.
                intent.putExtra("NEWSITE", news.get(newsHolder.getBindingAdapterPosition()).getUrl());
                intent.putExtra("NEWSITETITLE", news.get(newsHolder.getBindingAdapterPosition()).getName());
                intent.putExtra("NEWSAPP", news.get(newsHolder.getBindingAdapterPosition()).getAppLink());
                intent.putExtra("FROMDIS", false);
                activity.startActivity(intent);
                return;
            }
            case 2: {
                BrandPresenter presenter = (BrandPresenter) this.target;
                BusinessProfile profile = (BusinessProfile) this.holder;
                MediaUtils.openWhatsAppChat(presenter.activity, profile.getMo1());
                return;
            }
            case 3: {
                BrandDetailCallback detail = (BrandDetailCallback) this.target;
                View card = (View) this.holder;
                BrandPresenter presenter = detail.presenter;
                Context context = presenter.activity;
                PreferenceStore prefs = presenter.prefs;
                // Languages 3, 2 and 1 each pick their own play store string. Any other value
                // leaves playStoreText as it was.
                if (prefs.getLanguage(context.getApplicationContext()) == 3) {
                    detail.playStoreText = context.getResources().getString(R.string.text_play_store);
                } else if (prefs.getLanguage(context.getApplicationContext()) == 2) {
                    detail.playStoreText = context.getResources().getString(R.string.txt_play_hindi);
                } else if (prefs.getLanguage(context.getApplicationContext()) == 1) {
                    detail.playStoreText = context.getResources().getString(R.string.txt_play_gujju);
                }
                try {
                    // The brand name is form-encoded, so "A & B" becomes "A+%26+B". The district
                    // only has its spaces replaced, so "North Zone" becomes "North%20Zone" in the
                    // link below.
                    detail.encodedName = URLEncoder.encode(detail.brandName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // utf-8 is always supported
                }
                String link = "https://www.portal.example/card-detail?distric="
                        + detail.districtName.replaceAll(" ", "%20") + "&name=" + detail.encodedName;
                // With no image URL the header is bound at once, using an address text built from
                // address, cityVillageId and brackets. Otherwise a ShareTarget holding the link is
                // handed to Picasso as the target of the image load.
                if (detail.imageUrl.equalsIgnoreCase("")) {
                    BrandPresenter.bindBrandHeader(presenter, presenter.activity, link, detail.subCategoryId, detail.brandName,
                            CompatHelper.appendBoth(new StringBuilder().append(detail.address).append("( "), detail.cityVillageId, " )"),
                            detail.registrationNo, true, card, (ImageView) card.findViewById(R.id.relImage));
                } else {
                    Picasso.get().load(detail.imageUrl).into(new BrandDetailCallback.ShareTarget(detail, link));
                }
                return;
            }
            case 4: {
                // The intent takes the static HomeFragment.activity as its context, but the
                // fragment itself starts it. The dialog is dismissed only after the start call.
                Fragment fragment = (HomeFragment) this.target;
                AlertDialog dialog = (AlertDialog) this.holder;
                Intent intent = new Intent(HomeFragment.activity, AddQuizSelectionActivity.class);
                intent.putExtra("PROFILEUSER", false);
                intent.putExtra("FROMMAIN", true);
                fragment.startActivity(intent);
                dialog.dismiss();
                return;
            }
            default: {
                QuizListAdapter adapter = (QuizListAdapter) this.target;
                QuizListAdapter.QuizViewHolder quizHolder = (QuizListAdapter.QuizViewHolder) this.holder;
                // Back presses and outside taps cannot cancel this dialog. Yes runs
                // JoinQuizClickListener for this adapter and row, and No runs
                // AddBookDialogListener with 1.
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                builder.setMessage("Are you sure you want to Send Notification");

                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new JoinQuizClickListener(adapter, quizHolder));
                builder.setNegativeButton("No", new AddBookDialogListener(1));
                builder.create().show();
                return;
            }
        }
    }
}
