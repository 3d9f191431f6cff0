/*
 * Sends the same greeting as the SMS dialog option, built from the brand name, to the profile's
 * registration number as a WhatsApp chat through MediaUtils, after cancelling the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.beans.BusinessProfile;

public final class SmsSendClickListener implements DialogInterface.OnClickListener {
    public final BrandPresenter presenter;
    public final BusinessProfile profile;

    public SmsSendClickListener(BrandPresenter presenter, BusinessProfile profile) {
        this.presenter = presenter;
        this.profile = profile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // The message text is fixed except for the brand name inserted in the middle.
        String message = "hello ! \n\u0ab6\u0ac1\u0a82 \u0aa4\u0aae\u0ac7 " + profile.getBrandName() + " \u0aa8\u0abe \u0aaa\u0acd\u0ab0\u0aa4\u0abf\u0aa8\u0abf\u0aa7\u0abf \u0a9b\u0acb ?";
        MediaUtils.openWhatsAppChatWithText(presenter.activity, profile.getRegiNo(), message);
    }
}
