/*
 * Implements ItemSelectListener with empty bodies, so wherever this listener is installed,
 * selection, question actions and edit requests are ignored.
 */
package app.util;

import com.elverel.stepupgujarat.beans.QuestionBean;

import app.listeners.ItemSelectListener;

/** A question list listener that does nothing. */
public final class QuestionItemListener implements ItemSelectListener {
    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onQuestionAction(String questionId) {
    }

    @Override
    public void onEditQuestion(QuestionBean question, String level) {
    }
}
