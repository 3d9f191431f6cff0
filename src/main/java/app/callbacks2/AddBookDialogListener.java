/*
 * Dialog click listener whose action depends on an int type fixed at construction. Each instance
 * is bound to one type, so dialogs needing different behaviour need separate instances.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.google.android.gms.ads.nativead.NativeAd;


public final class AddBookDialogListener implements DialogInterface.OnClickListener {
  public final int type;

  public AddBookDialogListener(int type) { this.type = type; }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Type 0 only reads AddBookActivity.nativeAd. Every other type cancels the dialog.
    switch (type) { case 0:
        NativeAd cleaner = AddBookActivity.nativeAd; break; default:
        dialog.cancel(); break;
    }

  }
}
