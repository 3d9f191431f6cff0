/*
 * Opens a WhatsApp chat for the EventItem at a position fixed when the listener is built, passing
 * its WhatsApp number to MediaUtils.openWhatsAppChat after removing "+91".
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.beans.EventItem;

import java.util.ArrayList;

public final class CallClickListener implements View.OnClickListener {
    public final Activity activity;
    public final ArrayList items;
    public final int position;

    public CallClickListener(int i, Activity activity, ArrayList arrayList) {
        this.items = arrayList;
        this.position = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder str;
        // The list and index are read at click time, so the list must still hold that index when
        // the tap happens.
        ArrayList arrayList = this.items;
        int i = this.position;
        // Strip the country code before opening the chat
        if (((EventItem) arrayList.get(i)).getWhatsappNo().contains("+91")) {
            str = new StringBuilder("");
            // replace drops every "+91" in the string, not only a leading one; for example
            // "+9112345" becomes "12345".
            str.append(((EventItem) arrayList.get(i)).getWhatsappNo().replace("+91", ""));
        } else {
            str = new StringBuilder("");
            str.append(((EventItem) arrayList.get(i)).getWhatsappNo());
        }
        MediaUtils.openWhatsAppChat(this.activity, str.toString());
    }
}
