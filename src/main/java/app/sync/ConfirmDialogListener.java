/*
 * Runs when the confirm button of a notification dialog is pressed. It first deletes the locally
 * stored notification for the item at a fixed position through DialogHelper. It then hands the
 * user's typed text, a name and the type to MediaUtils.fetchWithActivity. Unless flag is set, it
 * also sends a matching server request, chosen by the type string ignoring case from twelve
 * ApiClient calls. Each call is built from fields of the same SectionBundle and completed by its
 * own callback, which closes the adapter's shared progress dialog. Last, the item is removed from
 * the adapter's list and the whole list is redrawn.
 */
package app.sync;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.callbacks.MediaUtils;
import app.dialog.DialogHelper;
import app.network.ApiClient;

import com.elverel.stepupgujarat.beans.SectionBundle;

import java.util.ArrayList;

/**
 * ConfirmDialogListener
 *
 * <p>Yes-button listener for a confirmation dialog.</p>
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final KanoNotificationAdapter adapter;
    public final DialogHelper dialogHelper;
    /**
     * Index into adapter.items fixed when the dialog was built. Every read in onClick and the
     * final removal use this same index.
     */
    public final int position;
    public final String type;
    public final Activity activity;
    public final String name;
    /**
     * Read only when the button is pressed, so the text passed on is whatever the user typed in
     * the dialog.
     */
    public final EditText input;
    /**
     * When true, the whole server step is skipped. Local deletion, the fetch call and removal from
     * the list still happen.
     */
    public final boolean flag;
    public ConfirmDialogListener(KanoNotificationAdapter adapter, DialogHelper dialogHelper, int position, String type, Activity activity, String name, EditText input, boolean flag) {
        this.adapter = adapter;
        this.dialogHelper = dialogHelper;
        this.position = position;
        this.type = type;
        this.activity = activity;
        this.name = name;
        this.input = input;
        this.flag = flag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogHelper dialogHelper;

        String str_info;

        KanoNotificationAdapter adapter = this.adapter;
        String imageUrl = adapter.items.get(this.position).imageUrl;
        String description = adapter.items.get(this.position).description;
        dialogHelper = this.dialogHelper;
        String type = this.type;

        // The local record is identified by the item's imageUrl, date and description. This runs
        // before any server request and whatever the value of flag.
        dialogHelper.deleteNotification(imageUrl, adapter.items.get(this.position).date, description);

        str_info = this.input.getText().toString();

        String name = this.name;
        Activity context = this.activity;
        // Called for every type, including types that match no branch below.
        MediaUtils.fetchWithActivity(context, name, str_info, type);

        if (!this.flag) {
            // Type "43" is tested first, outside the else chain. Any other type not listed below
            // sends no request and shows no progress dialog.
            boolean hasType43 = type.equalsIgnoreCase("43");
            Dialog progressDialog = adapter.progressDialog;
            ArrayList<SectionBundle> items = adapter.items;
            int position = this.position;
            if (hasType43) {
                String imageUrl2 = items.get(position).imageUrl;
                // Each branch shows the adapter's progress dialog just before enqueueing. The
                // callback passed in closes it on success, error status or failure alike.
                progressDialog.show();
                // Sends the image URL with the fixed value "0". DeleteToastCallbackC also shows a
                // deleted toast when the reply parses as a JSON object.
                ApiClient.getService()
                        .setOfferCornerYesNo(imageUrl2, "0")
                        .enqueue(new DeleteToastCallbackC(adapter, context));
            } else {
                if (type.equalsIgnoreCase("52")) {
                    String title = items.get(position).title;
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    // This call sends the title, image URL and description, followed by "0".
                    ApiClient.getService()
                            .setVillageEventYesNo(title, imageUrl2, description2, "0")
                            .enqueue(new DeleteToastCallbackB(adapter, context));
                } else if (type.equalsIgnoreCase("40")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    // No "0" value is sent in this branch, only the image URL and description.
                    ApiClient.getService()
                            .setEventDistrictYesNo(imageUrl2, description2)
                            .enqueue(new DeleteToastCallbackD(adapter, context));
                } else if (type.equalsIgnoreCase("70")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    // Only the image URL and "0" go to the server. DeleteToastCallbackA reports
                    // success with a toast.
                    ApiClient.getService()
                            .setDailyFeedDataYesNo(imageUrl2, "0")
                            .enqueue(new DeleteToastCallbackA(adapter, context));
                } else if (type.equalsIgnoreCase("41")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    // This callback, like the other JsonDismiss callbacks below, only checks the
                    // reply and closes the progress dialog, so these types show no toast.
                    ApiClient.getService()
                            .setJobDistrictYesNo(imageUrl2, description2, "0")
                            .enqueue(new JsonDismissCallbackF(adapter));
                } else if (type.equalsIgnoreCase("46")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    ApiClient.getService()
                            .setUsefulLinkYesNo(imageUrl2, "0")
                            .enqueue(new JsonDismissCallbackD(adapter));
                } else if (type.equalsIgnoreCase("42")) {
                    String title = items.get(position).title;
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    ApiClient.getService()
                            .setTourismYesNo(title, imageUrl2, description2, "0")
                            .enqueue(new DialogCallback(adapter));
                } else if (type.equalsIgnoreCase("50")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    progressDialog.show();
                    ApiClient.getService()
                            .getInfoInNumber(imageUrl2)
                            .enqueue(new JsonDismissCallbackE(adapter));
                } else if (type.equalsIgnoreCase("48")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    progressDialog.show();
                    ApiClient.getService()
                            .setBookYesNo(imageUrl2, "0")
                            .enqueue(new JsonDismissCallbackA(adapter));
                } else if (type.equalsIgnoreCase("44")) {
                    String title = items.get(position).title;
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    ApiClient.getService()
                            .setNewsYesNo(title, imageUrl2, "0")
                            .enqueue(new JsonDismissCallbackC(adapter));
                } else if (type.equalsIgnoreCase("45")) {
                    String title = items.get(position).title;
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    ApiClient.getService()
                            .setVisitingCardYesNo(title, imageUrl2, description2)
                            .enqueue(new JsonDismissCallbackB(adapter));
                } else if (type.equalsIgnoreCase("59")) {
                    String imageUrl2 = items.get(position).imageUrl;
                    String description2 = items.get(position).description;
                    progressDialog.show();
                    ApiClient.getService()
                            .setSponAdverYesNo(imageUrl2, "0", description2)
                            .enqueue(new DismissCallback(adapter));
                }
            }
        }

        // The item is removed only after its fields were read for the server request
        adapter.items.remove(this.position);
        // Removing the item shifts every later row down one index. Notifying the whole set redraws
        // them with their new positions.
        adapter.notifyDataSetChanged();
    }
}
