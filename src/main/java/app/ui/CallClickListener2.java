/*
 * Opens a WhatsApp chat for the JobPosting at a fixed list position, first removing the "+91"
 * prefix from its number when present.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.beans.JobPosting;

import java.util.ArrayList;

public final class CallClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick (View view)
    {
        ArrayList temp = this.mobileNumbers;

        // replace removes every "+91" in the number, so for example "+911234567890" becomes
        // "1234567890". Numbers without it are passed unchanged.
        if (((JobPosting) temp.get (this.position)).getWhatsappNo().contains ("+91"))
        {
            MediaUtils.openWhatsAppChat (this.activity, "" + ((JobPosting) temp.get (this.position)).getWhatsappNo().replace ("+91", ""));
        }
        else
        {
            MediaUtils.openWhatsAppChat (this.activity, "" + ((JobPosting) temp.get (this.position)).getWhatsappNo());
        }
    }

    /**
     * Despite its name, this list holds JobPosting entries, and each is cast when read.
     */
    public final ArrayList mobileNumbers;
    public final int position;
    public final Activity activity;

    public CallClickListener2 (int position, Activity activity, ArrayList mobileNumbers) {
        this.mobileNumbers = mobileNumbers;
        this.position = position;
        this.activity = activity;
    }
}
