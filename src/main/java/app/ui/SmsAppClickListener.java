/*
 * Opens the device's SMS app from a dialog button. The message is addressed to the profile's
 * registration number and holds a fixed greeting that includes the brand name.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.elverel.stepupgujarat.beans.BusinessProfile;

public final class SmsAppClickListener implements DialogInterface.OnClickListener {
    public final BusinessProfile profile;
    public final BrandPresenter presenter;

    public SmsAppClickListener(BrandPresenter presenter, BusinessProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // The number comes from getRegiNo. The dialog is cancelled before the SMS screen is
        // started.
        sendIntent.putExtra("address", new String(profile.getRegiNo()));
        sendIntent.putExtra("sms_body", "hello ! \n\u0ab6\u0ac1\u0a82 \u0aa4\u0aae\u0ac7 " + profile.getBrandName() + " \u0aa8\u0abe \u0aaa\u0acd\u0ab0\u0aa4\u0abf\u0aa8\u0abf\u0aa7\u0abf \u0a9b\u0acb ?");
        // This MIME type, together with ACTION_VIEW, targets a messaging app's compose screen.
        sendIntent.setType("vnd.android-dir/mms-sms");
        presenter.activity.startActivity(sendIntent);
    }
}
