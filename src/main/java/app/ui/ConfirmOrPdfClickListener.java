/*
 * Click listener with two behaviours chosen by kind. Kind 0 asks the user, in a Yes/No dialog, to
 * confirm a change to a job posting. Its Yes button hands the same adapter and holder to
 * VerifyOrEditDialogClickListener kind 0, which carries out the choice. Any other kind opens
 * ZoomFestivalActivity for the document name held as data.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.DialogClickListener8;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;

public final class ConfirmOrPdfClickListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object data;

  public ConfirmOrPdfClickListener(Object owner, int kind, Object data) {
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
        JobListAdapter jobListAdapter = (JobListAdapter) owner;
        RecyclerView.ViewHolder holder = (JobListAdapter.JobViewHolder) data;
        // The position is taken at click time; the same holder is passed on, so the Yes handler
        // reads the position again when pressed.
        int byItem = holder.getBindingAdapterPosition();
        String strMsg, strStatus;
        // A display flag of "1" (any case) selects the hide wording; every other value selects the
        // show wording.
        if (jobListAdapter.jobs.get(byItem).getIsDisplay().equalsIgnoreCase("1")) {
          strMsg = jobListAdapter.hidePostMessage;
          strStatus = jobListAdapter.hidePostLabel;
        } else {
          strMsg = jobListAdapter.showPostMessage;
          strStatus = jobListAdapter.showPostLabel;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(jobListAdapter.activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(strStatus);
        builder.setMessage(strMsg);
        builder.setPositiveButton("Yes",
            new VerifyOrEditDialogClickListener(jobListAdapter, holder,
                0));
        // No is handled by DialogClickListener8 with code 3.
        builder.setNegativeButton("No", new DialogClickListener8(3));
        builder.show();
        break;
      }
      default: {
        Activity activity = (Activity) owner;
        String str = (String) data;
        Intent intent = new Intent(activity, ZoomFestivalActivity.class);
        intent.putExtra("PDF_NAME", str);
        // FROMONETYPE is always false from this listener.
        intent.putExtra("FROMONETYPE", false);
        activity.startActivity(intent);
        break;
      }
    }
  }
}
