/*
 * Asks the user to confirm hiding or showing a job posting. The dialog wording comes from the
 * adapter's hide or show strings, picked by the posting's current display state. Yes hands the
 * same position, activity and list to DeleteJobClickListener, while No goes to
 * DismissDialogListener.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;

public final class DialogClickHandler implements View.OnClickListener {

    public final ArrayList items;
    public final Activity activity;
    public final JobCornerPagerAdapter owner;
    public final int position;

    public DialogClickHandler(final JobCornerPagerAdapter owner, ArrayList items, int position, Activity activity) {
        this.owner = owner;
        this.items = items;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        final JobCornerPagerAdapter owner = this.owner;
        final ArrayList<JobPosting> items = this.items;
        int position = this.position;
        final Activity activity = this.activity;

        String message;
        String title;
        // A display value of "1" means the post is shown now, so the dialog offers to hide it. Any
        // other value, including "0", offers to show it, and a null value would throw here.
        if (items.get(position).getIsDisplay().equalsIgnoreCase("1")) {
            message = owner.hidePostDetail;
            title = owner.hidePostLabel;
        } else {
            message = owner.showPostDetail;
            title = owner.showPostLabel;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setPositiveButton("Yes", new DeleteJobClickListener(position, activity, items));

        builder.setNegativeButton("No", new DismissDialogListener());

        builder.show();

    }
}
