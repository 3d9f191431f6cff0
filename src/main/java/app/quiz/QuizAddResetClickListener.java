/*
 * Click listener that removes the picked question image from the form. It empties and hides
 * picImage, drops tempImageFile and hides clearLayout. When the screen was launched for an
 * existing question (the FROMUSERUPDATE or ISUPDATE extra), it also shows the progress bar and
 * asks the server to delete the image of the question given by QUESTIONID. The two modes differ
 * only in which callback handles the reply.
 */
package app.quiz;

import android.view.View;

import app.network.ApiClient;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizAddResetClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizAddResetClickListener(QuizAddAcitivity quizAddActivity) {
        this.activity = quizAddActivity;
    }

    @Override
    public final void onClick(View view) {
        // FROMUSERUPDATE is tested first, so if both extras are true, QuizAddResponseCallback
        // handles the reply.
        if (this.activity.getIntent().getBooleanExtra("FROMUSERUPDATE", false)) {
            // Both the bitmap and the URI are cleared, so neither source stays in the view.
            this.activity.picImage.setImageBitmap(null);
            this.activity.picImage.setImageURI(null);
            this.activity.picImage.setVisibility(View.GONE);
            this.activity.tempImageFile = null;
            this.activity.clearLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().deleteQuestionImage(this.activity.getIntent().getStringExtra("QUESTIONID")).enqueue(new QuizAddResponseCallback(this.activity));
        } else if (this.activity.getIntent().getBooleanExtra("ISUPDATE", false)) {
            this.activity.picImage.setImageBitmap(null);
            this.activity.picImage.setImageURI(null);
            this.activity.picImage.setVisibility(View.GONE);
            this.activity.tempImageFile = null;
            this.activity.clearLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().deleteQuestionImage(this.activity.getIntent().getStringExtra("QUESTIONID")).enqueue(new QuizAddErrorCallback(this.activity));
        } else {
            this.activity.picImage.setImageBitmap(null);
            this.activity.picImage.setImageURI(null);
            this.activity.picImage.setVisibility(View.GONE);
            this.activity.tempImageFile = null;
            this.activity.clearLayout.setVisibility(View.GONE);
        }
    }
}
