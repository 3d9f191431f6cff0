/*
 * Host callbacks for question rows: a tap with no arguments, a deletion by question id, and an
 * edit that takes a level.
 */
package app.listeners;

import com.elverel.stepupgujarat.beans.QuestionBean;

/** What a question list row asks of its screen: the image tap, a delete by id, an edit. */
public interface ItemSelectListener {
    void onNothingSelected();

    void onQuestionAction(String questionId);

    void onEditQuestion(QuestionBean question, String level);
}
