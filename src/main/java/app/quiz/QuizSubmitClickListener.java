/*
 * Validates the question form of QuizAddAcitivity on a submit tap and, if it passes, uploads the
 * question through ApiClient. Checks run in a fixed order and stop at the first failure, so each
 * tap reports one problem: question text, at least two filled options, at least one correct
 * option, answer time, then every option pair for case-insensitive duplicates. A passing form goes
 * out as a plain call when no image path is set, or as a multipart call carrying the image file,
 * each with its own callback. When openLevel is false none of this runs and saveQuestion is called
 * instead.
 */
package app.quiz;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import java.io.File;

import app.network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import android.text.TextUtils;

public final class QuizSubmitClickListener implements View.OnClickListener {

    public final QuizAddAcitivity activity;

    public QuizSubmitClickListener(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    @Override
    public void onClick(View view) {
        QuizAddAcitivity quizAddAcitivity = activity;
        // openLevel chooses between validating and uploading here and delegating to
        // QuizAddAcitivity.saveQuestion with 1.
        if (quizAddAcitivity.openLevel) {
            // Comparing with "" treats only a fully empty field as missing, so a question of
            // spaces passes.
            if (TextUtils.equals(quizAddAcitivity.questionEdit.getText().toString(), "")) {
                quizAddAcitivity.questionEdit.setError("Required");
            } else if (quizAddAcitivity.countFilledOptions() < 2) {
                Toast.makeText(quizAddAcitivity.activityContext, "Please Enter Options", 0).show();
            } else if (quizAddAcitivity.countCorrectOptions() == 0) {
                Toast.makeText(quizAddAcitivity.activityContext, "Please Select right Options", 0).show();
            } else if (TextUtils.equals(quizAddAcitivity.answerTimeEdit.getText().toString(), "")) {
                quizAddAcitivity.answerTimeEdit.setError("Required");
            // Every pair of filled options must differ
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option2Edit, quizAddAcitivity.option1Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "")) {
                // The ten branches cover every pair of five options; & evaluates all operands, and
                // a pair fails only when both texts are non-empty, so blank options may repeat.
                // Example: "Paris" in option1 and "paris" in option3 mark both fields.
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option2Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option3Edit, quizAddAcitivity.option1Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option3Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option1Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option1Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option3Edit, quizAddAcitivity.option2Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "")) {
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option3Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option2Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")) {
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option2Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")) {
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option3Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")) {
                quizAddAcitivity.option3Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option3Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")) {
                quizAddAcitivity.option3Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option4Edit.getText().toString()) & !TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "") & !TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")) {
                quizAddAcitivity.option4Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else {
                // collectOptions runs before optionsText and answerTime are read below.
                quizAddAcitivity.collectOptions();
                String question = quizAddAcitivity.questionEdit.getText().toString();
                String option1 = quizAddAcitivity.option1Edit.getText().toString();
                String option2 = quizAddAcitivity.option2Edit.getText().toString();
                String option3 = quizAddAcitivity.option3Edit.getText().toString();
                String option4 = quizAddAcitivity.option4Edit.getText().toString();
                String option5 = quizAddAcitivity.option5Edit.getText().toString();
                String explanation = quizAddAcitivity.explanationEdit.getText().toString();
                String options = quizAddAcitivity.optionsText;
                String answerTime = quizAddAcitivity.answerTime;
                String imagePath = quizAddAcitivity.imagePath;
                // Shown before the request is queued; nothing in this method hides it again.
                quizAddAcitivity.progressBar.setVisibility(View.VISIBLE);
                Call<String> call;
                Callback<String> callback;
                // An empty imagePath selects the plain call; a null one would throw on
                // equalsIgnoreCase.
                if (imagePath.equalsIgnoreCase("")) {
                    // Argument order matches the multipart call: a leading empty value,
                    // explanation, question, five options, an empty value, options, answer time,
                    // levelId and "1".
                    call = ApiClient.getApi().addQuestionUser("", explanation, question, option1, option2, option3, option4, option5, "", options, quizAddAcitivity.answerTime, quizAddAcitivity.levelId, "1");
                    callback = new QuizAddDetailedCallback(quizAddAcitivity);
                } else {
                    // The file is opened from the path part of the parsed URI.
                    Uri uri = Uri.parse(imagePath);
                    File file = new File(uri.getPath());
                    // OkHttp reads the file's bytes when the request body is written.
                    RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                    // The part carries the form field name "image" and the file's own name.
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), fileBody);
                    // Each text value becomes its own RequestBody part, all with the same media
                    // type string.
                    RequestBody explanationBody = RequestBody.create(MediaType.parse("test/plain"), explanation);
                    RequestBody questionBody = RequestBody.create(MediaType.parse("test/plain"), question);
                    RequestBody option1Body = RequestBody.create(MediaType.parse("test/plain"), option1);
                    RequestBody option2Body = RequestBody.create(MediaType.parse("test/plain"), option2);
                    RequestBody option3Body = RequestBody.create(MediaType.parse("test/plain"), option3);
                    RequestBody option4Body = RequestBody.create(MediaType.parse("test/plain"), option4);
                    RequestBody option5Body = RequestBody.create(MediaType.parse("test/plain"), option5);
                    RequestBody optionsBody = RequestBody.create(MediaType.parse("test/plain"), options);
                    RequestBody answerTimeBody = RequestBody.create(MediaType.parse("test/plain"), answerTime);
                    RequestBody emptyBody = RequestBody.create(MediaType.parse("test/plain"), "");
                    RequestBody levelIdBody = RequestBody.create(MediaType.parse("test/plain"), quizAddAcitivity.levelId);
                    RequestBody flagBody = RequestBody.create(MediaType.parse("test/plain"), "1");
                    call = ApiClient.getApi().addQuestionUserMultipart(imagePart, explanationBody, questionBody, option1Body, option2Body, option3Body, option4Body, option5Body, emptyBody, optionsBody, answerTimeBody, levelIdBody, flagBody);
                    // This branch reports to QuizAddSimpleCallback, the plain call to
                    // QuizAddDetailedCallback.
                    callback = new QuizAddSimpleCallback(quizAddAcitivity);
                }
                // enqueue sends the request asynchronously; the callback gets the outcome and no
                // reply is awaited here.
                call.enqueue(callback);
            }
        } else {
            // With openLevel false the form is not validated in this method.
            QuizAddAcitivity.saveQuestion(quizAddAcitivity, 1);
        }
    }
}
