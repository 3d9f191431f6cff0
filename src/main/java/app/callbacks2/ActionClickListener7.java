/*
 * A click handler that branches on an integer action code fixed at construction. It casts target
 * and payload to the types that branch expects, then opens a screen, shares text or toggles a
 * keyword selection. Each caller must pair a code with matching objects, because a mismatch only
 * shows up as a ClassCastException when the view is clicked. Codes 0 to 6 have their own branches,
 * and every other value falls to the default branch. The clicked view itself is read only by the
 * keyword branch, which takes its holder from the view's tag.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.KeywordResponseCallback;
import com.elverel.stepupgujarat.activity.NotificationDetailActivity;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.KeywordEntry;
import com.elverel.stepupgujarat.beans.TourItem;
import com.elverel.stepupgujarat.binder.TourismActivity;
import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;

import ads.FragmentHolder;
import app.feed.HomeFragment;
import ads.ImageRequestHolder;
import app.ui.BookAdapter;
import app.ui.MultipleImageAdapter;
import app.ui.PostAdapter;

public final class ActionClickListener7 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; target and payload are untyped, and what each must be depends
     * entirely on this code.
     */
    public final int action;
    public final Object target;
    public final Object payload;

    /**
     * Arguments come in the order target, action, payload, which differs from the field order and
     * from NavigationClickListener's (action, target).
     */
    public ActionClickListener7(Object target, int action, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
            {
                DetailPageCallback callback = (DetailPageCallback) target;
                String disId = (String) payload;

                DetailPageActivity activity = callback.detailPage;

                // activity.self is used as the launch context, and the intent is started from the
                // detail page itself.
                Intent intent = new Intent(activity.self, DashBoardActivity.class);
                intent.putExtra("ISFROMLOGIN", true);
                intent.putExtra("BRAND_ID", activity.brandId);
                intent.putExtra("DISS", disId);
                intent.putExtra("CAT_ID", activity.subCategoryId);
                // Forwards the detail page's own FROMDEEP flag, defaulting to false when its
                // launch intent lacks it.
                intent.putExtra("FROMDEEP", activity.getIntent().getBooleanExtra("FROMDEEP", false));
                // The brand id is saved in preferences as well as being sent as an extra, and the
                // save happens before the dashboard starts.
                activity.preferences.setBrandId(activity.getApplicationContext(), activity.brandId);
                activity.startActivity(intent);
                break;
            }

            case 1:
            {
                PostAdapter adapter = (PostAdapter) target;
                PostAdapter.PostHolder holder = (PostAdapter.PostHolder) payload;

                Intent intent = new Intent(adapter.activity, AddBookActivity.class);
                intent.putExtra("FROMEDIT", true);
                // Every extra re-reads the post at getBindingAdapterPosition(), so the row is
                // resolved at click time and follows the holder after items move.
                intent.putExtra("id", adapter.posts.get(holder.getBindingAdapterPosition()).getBookId());
                intent.putExtra("name", adapter.posts.get(holder.getBindingAdapterPosition()).getBookName());
                intent.putExtra("cat_id", adapter.posts.get(holder.getBindingAdapterPosition()).getBookCatId());
                intent.putExtra("image", adapter.posts.get(holder.getBindingAdapterPosition()).getImage());
                intent.putExtra("otp_number", adapter.posts.get(holder.getBindingAdapterPosition()).getOtpNumber());
                intent.putExtra("pdf", adapter.posts.get(holder.getBindingAdapterPosition()).getPdfLink());
                adapter.activity.startActivity(intent);
                break;
            }

            case 2:
            {
                MultipleImageAdapter adapter = (MultipleImageAdapter) target;
                ImageText imageText = (ImageText) payload;

                // An editable adapter hands the display flag, id and image to its callback;
                // otherwise the image opens in a viewer screen.
                if (adapter.editable) {
                    adapter.callback.onEditImage(imageText.getIsDisplay(), imageText.getImgTextId(),
                            imageText.getImg());
                } else {
                    Intent i = new Intent(adapter.context, NotificationDetailActivity.class);
                    i.putExtra("PDF_NAME", imageText.getImg());
                    // The flags mark the content as an image that came from a post, not from a
                    // push notification.
                    i.putExtra("ISIMAGE", true);
                    i.putExtra("FROMPOST", true);
                    i.putExtra("ISPUSH", false);
                    adapter.context.startActivity(i);
                }
                break;
            }

            case 3:
            {
                BookAdapter adapter = (BookAdapter) target;
                TourItem tourItem = (TourItem) payload;

                // Values come from the TourItem captured when the listener was built, not re-read
                // from the adapter.
                Intent intent = new Intent(adapter.context, TourismActivity.class);
                intent.putExtra("TITLE", tourItem.getName());
                intent.putExtra("TOUR_ID", tourItem.getTourId());
                intent.putExtra("DIST_ID", tourItem.getDistId());
                adapter.context.startActivity(intent);
                break;
            }

            case 4:
            {
                HomeFragment fragment = (HomeFragment) target;
                AlertDialog dialog = (AlertDialog) payload;

                // The static HomeFragment.activity is the intent's context, but the launch goes
                // through the fragment; the dialog is dismissed only after starting.
                Intent intent = new Intent(HomeFragment.activity, AddTourismActivity.class);
                intent.putExtra("FROMMAIN",true);
                intent.putExtra("FROMPROFILE",false);
                intent.putExtra("FROMEDIT",false);
                fragment.startActivity(intent);
                dialog.dismiss();
                break;
            }

            case 5:
            {
                ImageRequestHolder holder = (ImageRequestHolder) target;
                FragmentHolder fragmentHolder = (FragmentHolder) payload;

                // The link is built from the host activity's package name and kept in
                // holder.title, which the share text then appends after the source text, two blank
                // lines apart.
                holder.title = "https://play.google.com/store/apps/details?id=" +
                        fragmentHolder.getFragment().requireActivity().getPackageName();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, holder.source.getText() + " \n\n " + holder.title);
                // createChooser shows the picker on every share, titled "Share Using";
                // requireActivity throws IllegalStateException if the fragment is detached.
                fragmentHolder.getFragment().requireActivity().startActivity(Intent.createChooser(shareIntent, "Share Using"));
                break;
            }

            case 6:
            {
                MultiSearchKeyword.KeywordAdapter adapter = (MultiSearchKeyword.KeywordAdapter) target;
                KeywordEntry item = (KeywordEntry) payload;

                // Holds the current state, so true means this click is a deselect.
                boolean mToBeSelected = item.selected;

                if (mToBeSelected) {
                    //To be removed
                    adapter.owner.selectedCount--;
                } else {
                    //To be added
                    adapter.owner.selectedCount++;

                    // The count is raised first and then checked; a limit of 0 or less means no
                    // cap. Example: limit 3 and count 3, clicking an unselected item gives 4 > 3,
                    // so the count returns to 3 and a toast is shown.
                    if (adapter.owner.selectedCount > adapter.owner.limit &&
                            adapter.owner.limit > 0) {
                        adapter.owner.selectedCount--;

                        MultiSearchKeyword.LimitExceedListener listener = adapter.owner.limitListener;
                        if (listener != null) {
                            // The limit listener is cast to VisitingCardDelegate, so any other
                            // listener type fails here.
                            VisitingCardDelegate presenter = (VisitingCardDelegate) listener;

                            AddEditVisitingCardActivity activity = ((KeywordResponseCallback) presenter.callback).activity;
                            Toast.makeText(activity.getApplicationContext(), activity.maxKeywordsMsg, Toast.LENGTH_LONG).show();
                        }
                        // Returning early leaves both the checkbox and item.selected untouched, so
                        // the rejected item stays unselected.
                        return;
                    }
                }

                // The clicked view's tag must hold its KeywordViewHolder.
                MultiSearchKeyword.KeywordAdapter.KeywordViewHolder h =
                        (MultiSearchKeyword.KeywordAdapter.KeywordViewHolder) v.getTag();
                // The checkbox and the item flag are each flipped, so they stay in step only if
                // they agreed before the click.
                h.checkBox.setChecked(!h.checkBox.isChecked());
                item.selected = !item.selected;
                // Rebinds every row, not just the clicked one.
                adapter.notifyDataSetChanged();
                break;
            }

            default:
            {
                // Reached for any action other than 0 to 6.
                app.feed.HomeFragment fragment = (app.feed.HomeFragment) target;
                AlertDialog dialog = (AlertDialog) payload;

                Intent intent = new Intent(app.feed.HomeFragment.activity,AddEventActivity.class);
                intent.putExtra("FROMMAIN",true);
                fragment.startActivity(intent);
                dialog.dismiss();
                break;
            }
        }
    }
}
