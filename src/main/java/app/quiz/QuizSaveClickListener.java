/*
 * Handles the save tap of the quiz-writing screen in one of two ways, chosen by a boolean intent
 * extra. With the extra set, the level id is copied from the intent onto the activity and the
 * written questions are uploaded at once through QuizAddAcitivity.uploadQuestions. Otherwise a
 * quiz is first created on the server from values kept in shared preferences plus an image file,
 * and AddQuestionCallback receives the activity to carry on when that call returns. Either path
 * shows the activity's progress bar before its work starts.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import java.io.File;

import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Saves a specific quiz: the title, description and cover kept by AddQuizLevelActivity make the
 * quiz, and AddQuestionCallback then uploads the written questions into it. From a quiz's question
 * list the questions go straight into that quiz.

 */
public final class QuizSaveClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public QuizSaveClickListener(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Questions written from a quiz's question list go into that quiz.
        if (activity.getIntent().getBooleanExtra("ADD_QUESION_BY_LEVEL", false)) {
            // getStringExtra yields null when the extra is absent, and that null is stored as it
            // is.
            activity.levelId = activity.getIntent().getStringExtra("LEVEL_ID_FOR_ADD");
            activity.progressBar.setVisibility(View.VISIBLE);
            QuizAddAcitivity.uploadQuestions(activity);
            return;
        }
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        // The stored value is parsed as a URI, and only its path part names the file that is sent.
        File file = new File(Uri.parse(prefs.getString("QuizSpcicficImgFile", "")).getPath());
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        activity.progressBar.setVisibility(View.VISIBLE);
        // Title, description, the logged-in phone and a fixed "0" are passed in that order as text
        // parts, then the image.
        ApiClient.getApi().addLevelQuiz(text(prefs.getString("QuizTitle", "")), text(prefs.getString("QuizSpcicficDesc", "")),
                text(activity.preferences.getOtpPhone(activity.getApplicationContext())), text("0"), image)
                .enqueue(new AddQuestionCallback(activity));
    }

    /**
     * Wraps a string as a text/plain body, the form every non-file field of the multipart call
     * takes.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
