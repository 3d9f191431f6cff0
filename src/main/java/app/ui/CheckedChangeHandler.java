/*
 * Saves a download file's yes/no flag when the user flips its switch. The row's item gets "1" or
 * "0" at once and a progress bar is shown. The same flag is then sent to the server with the
 * dis_id from the activity's launch intent, and DownloadListCallback handles the reply.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.elverel.stepupgujarat.activity.DownloadListActivity;

import app.callbacks2.DownloadListCallback;
import app.network.ApiClient;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    public final int position;
    public final DownloadListAdapter adapterOwner;

    public CheckedChangeHandler(DownloadListAdapter owner, int position) {
        this.adapterOwner = owner;
        this.position = position;
    }



    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DownloadListAdapter owner = this.adapterOwner;
        int i = this.position;

        // isPressed filters out changes made by code, such as setChecked while a row is bound, so
        // only touches reach the server.
        if (!buttonView.isPressed()) {
            // Button not clicked, so do nothing
        } else {
            String flag;
            if (isChecked) {
                flag = "1";
            } else {
                flag = "0";
            }


            owner.items.get(i).setFlag(flag);
            String fileId = owner.items.get(i).getFileId();
            DownloadListActivity activity = ((DownloadListActivity.ListCallback.DownloadItemListener) owner.callback).owner.activity;

            activity.progressBar.setVisibility(View.VISIBLE);
            ApiClient.getApi().setDownloadFileYesNo(activity.getIntent().getStringExtra("dis_id"), fileId, flag).enqueue(new DownloadListCallback(activity));
        }
    }
}
