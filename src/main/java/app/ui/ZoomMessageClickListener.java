/*
 * Opens a dialog in which the user edits a message for one EventItem. The ZoomEventListener comes
 * from the static BrandImagePagerAdapter.callback, so that field must be set before any click. Ok
 * hands the dialog's EditText and the event ID to ZoomEventDialogListener, and Cancel goes to
 * DialogClickListener7.
 */
package app.ui;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.DialogClickListener7;
import app.callbacks2.ZoomEventDialogListener;
import app.callbacks2.ZoomEventListener;

import be.ZoomEventCallback;

import com.elverel.stepupgujarat.beans.EventItem;

import java.util.ArrayList;

public final class ZoomMessageClickListener implements View.OnClickListener {
    /**
     * A raw list: the element at the used position must be an EventItem, or the casts throw
     * ClassCastException.
     */
    public final ArrayList items;
    public final int position;

    public ZoomMessageClickListener(ArrayList eventItems, int position2) {
        this.items = eventItems;
        this.position = position2;
    }

    @Override
    public final void onClick(View view) {
        ZoomEventCallback zoomCallback = BrandImagePagerAdapter.callback;
        int pos = position;
        ArrayList data = items;
        final String eventId = ((EventItem) data.get(pos)).getEveId();
        String eventNamVill = ((EventItem) data.get(pos)).getEventNamVill();

        // The static callback must be a ZoomEventListener; its activity field supplies the context
        // for the dialog and the EditText.
        final ZoomEventListener listener = (ZoomEventListener) zoomCallback;

        AlertDialog.Builder builder = new AlertDialog.Builder(listener.activity.activity);
        final EditText editTextMessage = new EditText(listener.activity.activity);
        builder.setMessage("Enter Your Message");
        builder.setTitle("Enter Your Title");
        builder.setView(editTextMessage);
        // The prefilled text is "New Event is posted : " followed by the event's name value, and
        // the user can change it before pressing Ok.
        editTextMessage.setText("New Event is posted : " + eventNamVill);
        builder.setPositiveButton("Ok", new ZoomEventDialogListener(listener.activity, editTextMessage, eventId));
        builder.setNegativeButton("Cancel", new DialogClickListener7(0));
        builder.show();
    }
}
