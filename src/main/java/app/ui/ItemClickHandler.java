/*
 * Routes a row click by kind. Kind 0 opens the download-file editor for a DownloadListAdapter row,
 * kind 1 opens the category screen for a taluka when a network is connected, and any other kind
 * opens the zoom view for a VideoPagerAdapter item. The source field is untyped and cast in each
 * branch, so the kind given to the constructor must match the adapter passed as owner. Each branch
 * reads its row data at click time, using the stored position.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.ZoomPositiveActivity;

import app.callbacks.PreferenceStore;
import ads.VideoPagerAdapter;
import androidx.appcompat.app.AlertDialog;

public final class ItemClickHandler implements View.OnClickListener{

    public final Object source;
    public final int position;
    public final int kind;

    /**
     * The dis argument becomes kind and is stored unchecked, so any value other than 0 or 1
     * selects the video branch.
     */
    public ItemClickHandler(int position, int dis, Object owner) {

        this.source = owner;
        this.position = position;
        this.kind = dis;
    }

    @Override
    public final void onClick(View v) {
        int i = position;
        switch (kind) {
            case 0:

                DownloadListAdapter owner = (DownloadListAdapter) source;
                String fileName = owner.items.get(i).getFileName();
                String fileLink = owner.items.get(i).getFileLink();
                String fileId = owner.items.get(i).getFileId();
                String flag = owner.items.get(i).getFlag();
                // The activity is reached through the adapter's callback, which must be a
                // DownloadItemListener or this cast fails.
                DownloadListActivity.ListCallback.DownloadItemListener dismissListener = (DownloadListActivity.ListCallback.DownloadItemListener) owner.callback;
                com.elverel.stepupgujarat.activity.DownloadListActivity activity  = dismissListener.owner.activity;
                Intent editIntent = new Intent(activity, EditAddDownloadListActivity.class);
                editIntent.putExtra("download_file_name", fileName);
                editIntent.putExtra("download_file", fileLink);
                editIntent.putExtra("download_file_id", fileId);
                editIntent.putExtra("download_flag_edit", true);
                editIntent.putExtra("download_flag", flag);
                // dis_id is copied from the list screen's own launch intent, so the editor
                // receives the same id.
                editIntent.putExtra("dis_id", activity.getIntent().getStringExtra("dis_id"));

                // Goes through the activity's reloadLauncher instead of startActivity, so the
                // editor is started by whatever that launcher registered.
                activity.reloadLauncher.launch(editIntent);
                return;
            case 1:

                TalukaListAdapter lista = (TalukaListAdapter) source;
                ConnectivityManager cm = (ConnectivityManager) lista.activity.getSystemService(Context.CONNECTIVITY_SERVICE);

                // Online means at least one network reports CONNECTED. A missing
                // ConnectivityManager leaves nets false, so the offline dialog is shown.
                boolean nets = false;
                if (cm != null) {
                    NetworkInfo[] netInfo = cm.getAllNetworkInfo();

                    for (NetworkInfo ni : netInfo) {
                        if (ni.getState() == NetworkInfo.State.CONNECTED)
                            nets = true;
                    }
                }


                if (nets) {
                    Intent intent = new Intent(lista.activity, CategoryActivity.class);
                    intent.putExtra("CAT_NAME", lista.talukas.get(i).getName());
                    intent.putExtra("ISTALUKA", true);
                    intent.putExtra("ISHOME", false);
                    intent.putExtra("TALUKA_ID", lista.talukas.get(i).getTalukaId());

                    lista.activity.startActivity(intent);
                } else {
                    AlertDialog.Builder b = new AlertDialog.Builder(lista.activity);
                    b.setTitle("Connection Not Found");
                    b.setMessage("Internet Connection Require");

                    b.setPositiveButton(android.R.string.ok, new DismissDialogClickListener());

                    b.show();

                }
                return;
            default:

                VideoPagerAdapter owner2 = (VideoPagerAdapter) source;
                Intent iView = new Intent(owner2.context, ZoomPositiveActivity.class);

                int zoomIndex = PreferenceStore.defaultIndex;
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(owner2.context).edit();
                Gson gson = new Gson();
                // The whole item list is serialized to JSON in default shared preferences under
                // ARRAY_ZOOM_POSI instead of being put in the intent. apply writes to disk
                // asynchronously, but the in-memory value is visible at once, so the zoom screen
                // can read it together with POSITION.
                String json = gson.toJson(owner2.items);
                editor.putString("ARRAY_ZOOM_POSI", json);
                editor.apply();
                iView.putExtra("IMG", "Positive World");
                iView.putExtra("POSITION", i);
                owner2.context.startActivity(iView);

        }
    }
}
