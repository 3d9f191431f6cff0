/*
 * Asks for confirmation before a question is deleted. A tap builds a non-cancelable dialog: its
 * Yes button hands the same adapter and position to DeleteConfirmListener, and its No button uses
 * DialogButtonListener with code 1.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.DialogButtonListener;

public final class DeleteQuestionClickListener implements View.OnClickListener {
    public final int position;
    public final QuestionListAdapter owner;

    public DeleteQuestionClickListener(QuestionListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder dialogs = new AlertDialog.Builder(owner.context);
        dialogs.setMessage("Do you want to Delete this Question ?");
        // Because the dialog is not cancelable, back or an outside tap can't close it, so one of
        // the two buttons must be chosen.
        dialogs.setCancelable(false);
        dialogs.setPositiveButton("Yes", new DeleteConfirmListener(owner, position));
        dialogs.setNegativeButton("No", new DialogButtonListener(1));
        AlertDialog dialog = dialogs.create();
        dialog.setTitle("Delete");
        dialog.show();
    }
}
