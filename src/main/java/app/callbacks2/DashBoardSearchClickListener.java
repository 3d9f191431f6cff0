/*
 * Dialog button handler for the dashboard search. It reads the query from the given field and
 * rejects an empty one with a toast. Otherwise it shows the progress bar and sends the query with
 * the dashboard's district and brand ids, and a JsonResponseCallback on the dashboard handles the
 * reply.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.DashBoardActivity;

import app.network.ApiClient;

public final class DashBoardSearchClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DashBoardActivity dashBoardActivity = DashBoardActivity.instance;
        DashBoardActivity dashBoardActivity2 = this.activity;
        String query = this.searchField.getText().toString();
        // Only exactly empty text is rejected, so whitespace-only text is sent as typed. The toast
        // uses the static dashboard instance rather than the stored activity.
        if (query.equalsIgnoreCase("")) {
            Toast.makeText(DashBoardActivity.instance, "Enter Some Text", 0).show();
            return;
        }
        dashBoardActivity2.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getInstance().sendDetailsNotification(dashBoardActivity2.districtId, dashBoardActivity2.brandId, query).enqueue(new com.elverel.stepupgujarat.activity.JsonResponseCallback(dashBoardActivity2));
    }

    public final DashBoardActivity activity;
    public final EditText searchField;

    public DashBoardSearchClickListener(DashBoardActivity dashBoardActivity, EditText editText) {
        this.activity = dashBoardActivity;
        this.searchField = editText;
    }
}
