/*
 * Click listener that runs one of four actions, chosen by an int kind. The owner and the data it
 * receives are cast to the types that kind expects. Kinds 0 and 1 forward a selected post or tour
 * to their adapter's callback. Kind 2 and every other value start an activity from HomeFragment
 * and dismiss the AlertDialog passed as data.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.HomeFragment;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.beans.TourItem;

public final class CardActionClickListener implements View.OnClickListener {
  /**
   * Decides both the action and how owner and data are cast; passing objects of the wrong types
   * for a kind throws ClassCastException on click.
   */
  public final int kind;
  public final Object owner;
  public final Object data;

  public CardActionClickListener(Object owner, int kind, Object data) {
    this.kind = kind;
    this.owner = owner;
    this.data = data;
  }

  @Override
  public final void onClick(View v) {
    int kind = this.kind;
    Object data = this.data;
    Object owner = this.owner;
    switch (kind) {
      case 0: {
        PostAdapter postAdapter = (PostAdapter) owner;
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) data;
        // The position is read at click time, so the post is the one currently bound to the holder
        // rather than the one bound when the listener was made.
        int byItem = holder.getBindingAdapterPosition();
        String postId = postAdapter.posts.get(byItem).getBookId();
        // The value from getBookName is passed as the second argument of onPostSelected.
        String brandId = postAdapter.posts.get(holder.getBindingAdapterPosition()).getBookName();
        postAdapter.postActions.onPostSelected(postId, brandId);
        break;
      }
      case 1: {
        BookAdapter bookAdapter = (BookAdapter) owner;
        TourItem tourItem = (TourItem) data;
        // Copies the tour's id, name and district id from the TourItem captured when the listener
        // was made.
        final String tourId = tourItem.getTourId();
        final String name = tourItem.getName();
        final String distId = tourItem.getDistId();
        bookAdapter.callback.onTourSelected(tourId, name, distId);
        break;
      }
      case 2: {
        final HomeFragment fragment = (HomeFragment) owner;
        AlertDialog dialog = (AlertDialog) data;
        View rootView = HomeFragment.rootView;
        fragment.startActivity(
            new Intent(HomeFragment.activity, VisitingCardProfileActivity.class));
        dialog.dismiss();
        break;
      }
      // Any kind other than 0, 1 or 2 lands here; the activity is told it was opened with FROMMAIN
      // true.
      default: {
        final HomeFragment fragment = (HomeFragment) owner;
        AlertDialog dialog = (AlertDialog) data;
        final View rootView = HomeFragment.rootView;
        final Intent intent = new Intent(HomeFragment.activity, AddJobActivity.class);
        intent.putExtra("FROMMAIN", true);
        fragment.startActivity(intent);
        dialog.dismiss();
      }
    }
  }
}
