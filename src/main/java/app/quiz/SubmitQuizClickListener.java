/*
 * Validates the add-question form and sends the edited question to the server through ApiClient.
 * The form needs question text, at least two filled options, at least one option marked correct
 * and an answer time. On success it calls collectOptions, builds a QuestionBean with the question
 * id from the launching intent and shows the progress bar. It then sends either a plain
 * editUserQuestion call or a multipart editUserQuestionMultipart upload, depending on whether
 * tempImageFile is set. The FROMUSERUPDATE intent flag only decides which callback class receives
 * the result, since both of its branches send the same fields.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import app.network.ApiClient;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import retrofit2.Call;
import android.text.TextUtils;

public final class SubmitQuizClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public SubmitQuizClickListener(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuizAddAcitivity self = this.activity;

        // The checks run in a fixed order and stop at the first failure, so each tap shows only
        // one error.
        if (!TextUtils.equals(self.questionEdit.getText().toString(), "")) {
            if (self.countFilledOptions() < 2) {
                Toast.makeText(self.activityContext, "Please Enter Options", Toast.LENGTH_SHORT).show();
                return;
            }

            if (self.countCorrectOptions() == 0) {
                // Unlike the Next button, this message comes from the activity's instructionText
                // rather than a fixed string.
                Toast.makeText(self.activityContext, self.instructionText, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!TextUtils.equals(self.answerTimeEdit.getText().toString(), "")) {
                // collectOptions runs just before optionsText, answerTime and imagePath are read
                // from the activity into the bean.
                self.collectOptions();

                Intent intent = self.getIntent();
                // This is null if the launching intent carried no QUESTIONID; either request
                // passes the id back as its last argument through questionBean.getQuestionId().
                String questionId = intent.getStringExtra("QUESTIONID");

                // The bean bundles the current form values, and each request below reads them back
                // through its getters.
                QuestionBean questionBean = new QuestionBean(
                        questionId,
                        self.questionEdit.getText().toString(),
                        self.option1Edit.getText().toString(),
                        self.option2Edit.getText().toString(),
                        self.option3Edit.getText().toString(),
                        self.option4Edit.getText().toString(),
                        self.option5Edit.getText().toString(),
                        self.explanationEdit.getText().toString(),
                        self.optionsText,
                        self.answerTime,
                        self.imagePath
                );

                // When the flag is true, results go to QuizUpdateCallback2 (no image) or
                // QuizUpdatedCallback (image); when it is false, they go to QuizUpdateCallback or
                // QuizEditCallback.
                boolean fromUserUpdate = self.getIntent().getBooleanExtra("FROMUSERUPDATE", false);
                if (fromUserUpdate) {
                    // The progress bar is shown before the request is enqueued, and nothing in
                    // this method hides it again.
                    self.progressBar.setVisibility(View.VISIBLE);
                    // Without an image file the fields go as plain arguments; with one, every
                    // field is wrapped in its own multipart body.
                    if (self.tempImageFile == null) {
                        // The arguments are positional: the first and ninth are empty strings.
                        // Reordering shifts every field on the server.
                        Call<String> retrofit = ApiClient.getApi().editUserQuestion(
                                "",
                                questionBean.getExplanation(),
                                questionBean.getQuestion(),
                                questionBean.getOption1(),
                                questionBean.getOption2(),
                                questionBean.getOption3(),
                                questionBean.getOption4(),
                                questionBean.getOption5(),
                                "",
                                questionBean.getOptionsText(),
                                questionBean.getAnswerTime(),
                                self.getIntent().getStringExtra("USERLEVEL"),
                                questionBean.getQuestionId()
                        );
                        retrofit.enqueue(new QuizUpdateCallback2(self));
                        // Returning here stops the multipart upload below from also running after
                        // the plain call.
                        return;
                    }

                    // The file is sent as the part named image, carrying the file's own name.
                    RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), self.tempImageFile);
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", self.tempImageFile.getName(), requestBody);
                    // Each text field becomes its own body with the same media type; solution
                    // carries the question id and level carries the USERLEVEL extra.
                    RequestBody content = RequestBody.create(MediaType.parse("test/plain"), questionBean.getExplanation());
                    RequestBody answerTime = RequestBody.create(MediaType.parse("test/plain"), questionBean.getAnswerTime());
                    RequestBody question = RequestBody.create(MediaType.parse("test/plain"), questionBean.getQuestion());
                    RequestBody opt1 = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption1());
                    RequestBody opt2 = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption2());
                    RequestBody opt3 = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption3());
                    RequestBody opt4 = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption4());
                    RequestBody opt5 = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption5());
                    RequestBody answer = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOptionsText());
                    // This empty body fills the slot where the plain call passes its second empty
                    // string.
                    RequestBody optionList = RequestBody.create(MediaType.parse("test/plain"), "");
                    RequestBody solution = RequestBody.create(MediaType.parse("test/plain"), questionBean.getQuestionId());
                    RequestBody level = RequestBody.create(MediaType.parse("test/plain"), self.getIntent().getStringExtra("USERLEVEL"));

                    // Part order must follow the editUserQuestionMultipart parameters.
                    Call<String> call2 = ApiClient.getApi().editUserQuestionMultipart(
                            imagePart,
                            content,
                            question,
                            opt1,
                            opt2,
                            opt3,
                            opt4,
                            opt5,
                            optionList,
                            answer,
                            answerTime,
                            level,
                            solution
                    );

                    // enqueue returns at once, and the outcome arrives later on the given
                    // callback.
                    call2.enqueue(new QuizUpdatedCallback(self));
                } else {
                    self.progressBar.setVisibility(View.VISIBLE);
                    if (self.tempImageFile == null) {
                        Call<String> retrofit = ApiClient.getApi().editUserQuestion(
                                "",
                                questionBean.getExplanation(),
                                questionBean.getQuestion(),
                                questionBean.getOption1(),
                                questionBean.getOption2(),
                                questionBean.getOption3(),
                                questionBean.getOption4(),
                                questionBean.getOption5(),
                                "",
                                questionBean.getOptionsText(),
                                questionBean.getAnswerTime(),
                                self.getIntent().getStringExtra("USERLEVEL"),
                                questionBean.getQuestionId()
                        );
                        retrofit.enqueue(new QuizUpdateCallback(self));
                        // As in the other branch, returning here keeps the image upload from
                        // following the plain call.
                        return;
                    }

                    // The fields and their order match the multipart request in the flagged
                    // branch; only the callback differs.
                    RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), self.tempImageFile);
                    MultipartBody.Part photo = MultipartBody.Part.createFormData("image", self.tempImageFile.getName(), imgBody);
                    RequestBody content = RequestBody.create(MediaType.parse("test/plain"), questionBean.getExplanation());
                    RequestBody answerTime = RequestBody.create(MediaType.parse("test/plain"), questionBean.getAnswerTime());
                    RequestBody question = RequestBody.create(MediaType.parse("test/plain"), questionBean.getQuestion());
                    RequestBody a = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption1());
                    RequestBody b = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption2());
                    RequestBody c = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption3());
                    RequestBody d = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption4());
                    RequestBody e = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOption5());
                    RequestBody right = RequestBody.create(MediaType.parse("test/plain"), questionBean.getOptionsText());
                    RequestBody optionIds = RequestBody.create(MediaType.parse("test/plain"), "");
                    RequestBody solution = RequestBody.create(MediaType.parse("test/plain"), questionBean.getQuestionId());
                    RequestBody level = RequestBody.create(MediaType.parse("test/plain"), self.getIntent().getStringExtra("USERLEVEL"));

                    Call<String> call2 = ApiClient.getApi().editUserQuestionMultipart(
                            photo,
                            content,
                            question,
                            a,
                            b,
                            c,
                            d,
                            e,
                            optionIds,
                            right,
                            answerTime,
                            level,
                            solution
                    );

                    // QuizEditCallback receives the image upload's result when the update flag is
                    // false.
                    call2.enqueue(new QuizEditCallback(self));
                }
            } else {
                // If the question and options pass but the answer time is empty, only the answer
                // time field is flagged.
                self.answerTimeEdit.setError("Required");
            }
        } else {
            // An empty question is flagged before any option or answer-time check runs.
            self.questionEdit.setError("Required");
        }
    }
}
