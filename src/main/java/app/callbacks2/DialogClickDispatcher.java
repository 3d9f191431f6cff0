/*
 * Handles a dialog button press for one of two screens, chosen by the action code. Action 0 saves
 * a visiting card: it reads the pending card id, the phone field text and the user id from the
 * card editor, shows a blocking progress dialog and sends setVisitingCardYesNo, whose callback
 * receives the text and that progress dialog. Any other action closes the offline quiz and stops
 * its question timer.
 */
package app.callbacks2;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

/** Dispatcher for grouped OnClickListener lambdas. */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int action;
    public final AppCompatActivity dialog;

    public DialogClickDispatcher(AppCompatActivity dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int i = this.action;
        AppCompatActivity ref = this.dialog;
        switch (i) {
            case 0:
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) ref;
                String cardId = addEditVisitingCardActivity.pendingText;
                String cardText = addEditVisitingCardActivity.phoneField.getText().toString();
                String userId = addEditVisitingCardActivity.distId;
                ProgressDialog progressDialog = new ProgressDialog(addEditVisitingCardActivity.activityRef);
                progressDialog.setMessage("Please wait... It takes some time");
                progressDialog.setIndeterminate(false);
                // Not cancelable, so the user cannot dismiss it while the request runs; the same
                // dialog object is passed to VisitingCardSaveCallback.
                progressDialog.setCancelable(false);
                progressDialog.show();
                ApiClient.getApiService().setVisitingCardYesNo(userId, cardId, cardText).enqueue(new VisitingCardSaveCallback(addEditVisitingCardActivity, cardText, progressDialog));
                dialogInterface.dismiss();
                break;
            default:
                OfflineQuizActivity offlineQuizActivity = (OfflineQuizActivity) ref;
                offlineQuizActivity.finish();
                CountDownTimer countDownTimer = offlineQuizActivity.questionTimer;
                // The timer field can be null, hence the check; cancelling stops ticks that would
                // otherwise keep firing after finish().
                if (countDownTimer != null) countDownTimer.cancel();
                break;
        }
    }
}
