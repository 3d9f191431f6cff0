/*
 * Handles the confirming button of an event dialog. A displayed event is deleted through the
 * adapter's EventNotifier and a notice is submitted for its district, while a hidden event is
 * opened in AddEventActivity for editing. The dialog is dismissed in both cases.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;

import app.callbacks.MediaUtils;
import app.listeners.EventNotifier;

import com.elverel.stepupgujarat.activity.AddEventActivity;

public final class DeleteEventListener implements DialogInterface.OnClickListener {
    public final EventListAdapter adapter;
    public final EventListAdapter.EventViewHolder holder;

    public DeleteEventListener(EventListAdapter adapter, EventListAdapter.EventViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        EventListAdapter adapter = this.adapter;
        // The row is resolved from the holder at click time, so it follows items that moved since
        // binding; if the holder is no longer bound, this returns NO_POSITION (-1) and the list
        // lookup throws.
        int adapterPosition = holder.getBindingAdapterPosition();


        if (adapter.postList.get(adapterPosition).getIsDisplay().equalsIgnoreCase("1")) {
            EventNotifier listener;
            String event;
            String districtId;
            String message;
            // allowEdit chooses between deleting the event itself and deleting it as a district
            // event, both by event id.
            if (adapter.allowEdit) {
                listener = adapter.postCallback;
                event = adapter.postList.get(holder.getBindingAdapterPosition()).getEveId();
                listener.deleteEvent(event);
            } else {
                listener = adapter.postCallback;
                String id = adapter.postList.get(holder.getBindingAdapterPosition()).getEveId();
                listener.deleteDistrictEvent(id);
            }

            districtId = adapter.postList.get(holder.getBindingAdapterPosition()).getDistId();
            // The notice reads like "Event Deleted by <poster> in <district>", with the poster's
            // name from preferences and the district name from the event; it is sent with code
            // "54", the stored phone, the district name and the event id.
            message = "Event Deleted by " + adapter.preferences.getOtpPostedBy(adapter.activity.getApplicationContext()) + " in " + adapter.postList.get(holder.getBindingAdapterPosition()).getDistrictName();
            MediaUtils.submitDistrictData(districtId, message, "54", adapter.preferences.getOtpPhone(adapter.activity.getApplicationContext()), adapter.postList.get(holder.getBindingAdapterPosition()).getDistrictName(), adapter.postList.get(holder.getBindingAdapterPosition()).getEveId());
        } else {
            Intent intent = new Intent(adapter.activity, AddEventActivity.class);
            intent.putExtra("FROMMAIN", false);
            intent.putExtra("ISEDIT", true);
            intent.putExtra("EVENTOBJECT", (Parcelable) adapter.postList.get(adapterPosition));
            adapter.activity.startActivity(intent);
        }
        dialog.dismiss();
    }
}
