package app.quiz;

import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import java.io.File;

import app.network.ApiClient;
import app.http.ContentType;
import app.http.HttpBody;
import app.http.MultipartForm;
import app.upload.FileBodyFactory;
import retrofit2.Call;
import retrofit2.Callback;

public final class QuizSubmitClickListener implements View.OnClickListener {

    public final QuizAddAcitivity activity;

    public QuizSubmitClickListener(QuizAddAcitivity quizAddAcitivity) {
        activity = quizAddAcitivity;
    }

    @Override
    public void onClick(View view) {
        QuizAddAcitivity quizAddAcitivity = activity;
        if (quizAddAcitivity.openLevel) {
            if (e7_2.b(quizAddAcitivity.questionEdit, "")) {
                RelativeLayout relativeLayout = MainActivity.aboutUsLayout;
                quizAddAcitivity.questionEdit.setError("Required");
            } else if (quizAddAcitivity.countFilledOptions() < 2) {
                Toast.makeText(quizAddAcitivity.activityContext, "Please Enter Options", 0).show();
            } else if (quizAddAcitivity.countCorrectOptions() == 0) {
                Toast.makeText(quizAddAcitivity.activityContext, "Please Select right Options", 0).show();
            } else if (e7_2.b(quizAddAcitivity.titleEdit, "")) {
                RelativeLayout relativeLayout = MainActivity.aboutUsLayout;
                quizAddAcitivity.titleEdit.setError("Required");
            // Every pair of filled options must differ
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option2Edit, quizAddAcitivity.option1Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option1Edit, "") & !e7_2.b(quizAddAcitivity.option2Edit, "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option2Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option3Edit, quizAddAcitivity.option1Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option1Edit, "") & !e7_2.b(quizAddAcitivity.option3Edit, "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option3Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option1Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option1Edit, "") & !e7_2.b(quizAddAcitivity.option4Edit, "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option1Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option1Edit, "") & !e7_2.b(quizAddAcitivity.option5Edit, "")) {
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option3Edit, quizAddAcitivity.option2Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option2Edit, "") & !e7_2.b(quizAddAcitivity.option3Edit, "")) {
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option3Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option2Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option2Edit, "") & !e7_2.b(quizAddAcitivity.option4Edit, "")) {
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option2Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option2Edit, "") & !e7_2.b(quizAddAcitivity.option5Edit, "")) {
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option3Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option3Edit, "") & !e7_2.b(quizAddAcitivity.option4Edit, "")) {
                quizAddAcitivity.option3Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option3Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option3Edit, "") & !e7_2.b(quizAddAcitivity.option5Edit, "")) {
                quizAddAcitivity.option3Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option4Edit.getText().toString()) & !e7_2.b(quizAddAcitivity.option4Edit, "") & !e7_2.b(quizAddAcitivity.option5Edit, "")) {
                quizAddAcitivity.option4Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
            } else {
                quizAddAcitivity.beforeSubmit();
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
                quizAddAcitivity.progressBar.setVisibility(0);
                Call<String> call;
                Callback<String> callback;
                if (imagePath.equalsIgnoreCase("")) {
                    call = ApiClient.getApi().addQuestion("", explanation, question, option1, option2, option3, option4, option5, "", options, quizAddAcitivity.answerTime, quizAddAcitivity.levelId, "1");
                    callback = new QuizAddDetailedCallback(quizAddAcitivity);
                } else {
                    Uri uri = Uri.parse(imagePath);
                    File file = new File(uri.getPath());
                    HttpBody fileBody = FileBodyFactory.create(ContentType.MediaTypeFactory, "image/*", file);
                    MultipartForm.MultipartPart imagePart = MultipartForm.MultipartPart.createFormData("image", file.getName(), fileBody);
                    HttpBody explanationBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), explanation);
                    HttpBody questionBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), question);
                    HttpBody option1Body = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), option1);
                    HttpBody option2Body = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), option2);
                    HttpBody option3Body = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), option3);
                    HttpBody option4Body = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), option4);
                    HttpBody option5Body = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), option5);
                    HttpBody optionsBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), options);
                    HttpBody answerTimeBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), answerTime);
                    HttpBody emptyBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), "");
                    HttpBody levelIdBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), quizAddAcitivity.levelId);
                    HttpBody flagBody = HttpBody.create(ContentType.MediaTypeCompanion.parse("test/plain"), "1");
                    call = ApiClient.getApi().addQuestionWithImage(imagePart, explanationBody, questionBody, option1Body, option2Body, option3Body, option4Body, option5Body, emptyBody, optionsBody, answerTimeBody, levelIdBody, flagBody);
                    callback = new QuizAddSimpleCallback(quizAddAcitivity);
                }
                call.enqueue(callback);
            }
        } else {
            QuizAddAcitivity.saveQuestion(quizAddAcitivity, 1);
        }
    }
}
