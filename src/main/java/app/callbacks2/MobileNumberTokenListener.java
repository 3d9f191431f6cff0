/*
 * Completion listener for a Firebase sign-in task on the mobile number screen. On success it marks
 * the OTP view and the notice text green, shows the verified message and reports state 6 to the
 * activity. On failure it reports state 5.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;

import com.google.firebase.auth.AuthResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public final class MobileNumberTokenListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task task) {
        int defaultCode = GetMobileNumberOnlyActivity.defaultCode;
        GetMobileNumberOnlyActivity getMobileNumberOnlyActivity = this.activity;
        if (task.isSuccessful()) {
            // The result must be an AuthResult for this cast, and the user from getUser is not
            // kept.
            AuthResult authResult = (AuthResult) task.getResult();
            authResult.getUser();
            // -16711936 is 0xFF00FF00, opaque green, used for both the pin line and the notice
            // text.
            getMobileNumberOnlyActivity.otpPinView.setLineColor(-16711936);
            getMobileNumberOnlyActivity.notiText.setText(getMobileNumberOnlyActivity.verifiedMessage);
            getMobileNumberOnlyActivity.notiText.setTextColor(-16711936);
            getMobileNumberOnlyActivity.onVerificationStateChanged(6, null);
        } else {
            getMobileNumberOnlyActivity.onVerificationStateChanged(5, null);
        }
    }

    public final GetMobileNumberOnlyActivity activity;

    public MobileNumberTokenListener(GetMobileNumberOnlyActivity getMobileNumberOnlyActivity) {
        this.activity = getMobileNumberOnlyActivity;
    }
}
