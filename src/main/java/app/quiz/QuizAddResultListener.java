/*
 * Adapts ItemSelectListener for QuizAddAcitivity: only onQuestionAction does work, handing its
 * message to MediaUtils.loadVideoWithProgress with the activity's progressBar and context, while
 * the other two callbacks ignore their arguments.
 */
package app.quiz;

import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import app.callbacks.MediaUtils;
import app.listeners.ItemSelectListener;

public final class QuizAddResultListener implements ItemSelectListener {

    public final QuizAddAcitivity activity;

    public QuizAddResultListener(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    @Override
    public void onNothingSelected() {
    }

    @Override
    public void onQuestionAction(String message) {
        QuizAddAcitivity quizAddAcitivity = activity;
        MediaUtils.loadVideoWithProgress(message, quizAddAcitivity.progressBar, quizAddAcitivity.activityContext);
    }

    @Override
    public void onEditQuestion(QuestionBean questionBean, String message) {

    }
}
