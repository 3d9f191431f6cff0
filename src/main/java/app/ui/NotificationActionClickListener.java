/*
 * Click listener that runs one of five actions, chosen by an int kind, on an untyped owner and
 * data. Kind 0 asks in a dialog whether to hide or show an event post, and its Yes button runs
 * DeleteEventListener. Kinds 1 and the default open NotificationDetailActivity for an image with
 * the same three flags. Kind 2 opens AddJobActivity from HomeFragment and dismisses the
 * AlertDialog passed as data. Kind 3 passes the FragmentHolder to
 * NotificationOpener.openNotification.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.FragmentHolder;
import app.feed.HomeFragment;
import ads.NotificationOpener;
import ads.PostBean;
import ads.PostViewHolder;
import app.callbacks2.DialogClickListener7;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.NotificationDetailActivity;
import com.elverel.stepupgujarat.beans.ImageBean;

public final class NotificationActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object data;

  public NotificationActionClickListener(Object owner, int kind, Object data) {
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
        EventListAdapter adapter = (EventListAdapter) owner;
        EventListAdapter.EventViewHolder holder = (EventListAdapter.EventViewHolder) data;
        // Read at click time so the dialog matches the event now bound to this holder.
        int position = holder.getBindingAdapterPosition();
        String message, title;
        // Dialog wording depends on getIsDisplay being "1" (any case), as in DeleteEventListener.
        if (adapter.postList.get(position).getIsDisplay().equalsIgnoreCase("1")) {
          message = adapter.hidePostStrLabel;
          title = adapter.hidePostLabel;
        } else {
          message = adapter.showPostStrLabel;
          title = adapter.showPostLabel;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Yes",
            new DeleteEventListener(adapter, holder));
        // No is handled by DialogClickListener7 with code 1.
        builder.setNegativeButton("No", new DialogClickListener7(1));
        builder.show();
        break;
      }
      case 1: {
        PostProductAdapter adapter = (PostProductAdapter) owner;
        ImageBean imageBean = (ImageBean) data;
        Intent intent;
        Context context;
        // The adapter's context both builds the intent and starts the activity.
        intent = new Intent(context = adapter.context,
            NotificationDetailActivity.class);
        // The image of the ImageBean captured at bind time is passed under PDF_NAME, together with
        // ISIMAGE.
        intent.putExtra("PDF_NAME", imageBean.getImage());
        intent.putExtra("ISIMAGE", true);
        intent.putExtra("FROMPOST", true);
        intent.putExtra("ISPUSH", false);
        context.startActivity(intent);
        break;
      }
      case 2: {
        HomeFragment homeFragment = (HomeFragment) owner;
        AlertDialog dialog = (AlertDialog) data;
        View rootView = HomeFragment.rootView;
        homeFragment.startActivity(
            new Intent(HomeFragment.activity, AddJobActivity.class)
                .putExtra("FROMMAIN",
                    true));
        dialog.dismiss();
        break;
      }
      case 3: {
        NotificationOpener opener = (NotificationOpener) owner;
        FragmentHolder holder = (FragmentHolder) data;
        opener.openNotification(holder);
        break;
      }
      // Any kind other than 0 to 3 lands here.
      default: {
        Activity activity = (Activity) owner;
        PostBean bean = (PostBean) data;
        int currentPosition = PostViewHolder.DEFAULT_TYPE;
        Intent intent = new Intent(activity, NotificationDetailActivity.class);
        intent.putExtra("ISIMAGE", true);
        intent.putExtra("FROMPOST", true);
        intent.putExtra("ISPUSH", false);
        // Only the first sub item's image is opened, so subItems must hold at least one entry or
        // get(0) throws.
        intent.putExtra("PDF_NAME", bean.subItems.get(0).getImageUrl());
        activity.startActivity(intent);
      }
    }
  }
}
