/*
 * Handles the Yes button of the delete-question dialog. It passes the question id at the stored
 * position to the owning adapter's listener, then closes the dialog.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import com.elverel.stepupgujarat.beans.QuestionBean;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Captured when the dialog is built. If the list changes before Yes is pressed, it points at
     * whichever question then sits at that index.
     */
    public final int position;
    public final QuestionListAdapter owner;

    public DeleteConfirmListener(QuestionListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ArrayList<QuestionBean> questions = owner.questions;
        questions.get(position).getQuestion();
        String questionId = questions.get(position).getQuestionId();
        owner.listener.onQuestionAction(questionId);
        dialogInterface.cancel();
    }
}
