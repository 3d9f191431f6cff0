package app.quiz;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.internal.firebase_auth_api.e7_2;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import app.network.ApiClient;
import eg.d0_2;
import eg.v_2;
import eg.w_2;
import retrofit2.Call;

/**
 * Submit handler. It validates like the "next" handler, then sends the question as a multipart
 * request with the picked image, or a plain request without one.
 */
public final class SubmitQuizClickListener implements View.OnClickListener {
    public final QuizAddAcitivity activity;

    public SubmitQuizClickListener(QuizAddAcitivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QuizAddAcitivity self = this.activity;

        // An empty question text gets a "Required" error and nothing is sent.
        if (!e7_2.b(self.questionEdit, "")) {
            if (self.countFilledOptions() < 2) {
                Toast.makeText(self.activityContext, "Please Enter Options", Toast.LENGTH_SHORT).show();
                return;
            }

            if (self.countCorrectOptions() == 0) {
                // Unlike the "next" handler, this toast shows instructionText.
                Toast.makeText(self.activityContext, self.instructionText, Toast.LENGTH_SHORT).show();
                return;
            }

            if (!e7_2.b(self.correctAnswerEdit, "")) {
                // Runs before QuestionBean is built, so anything it updates on self is seen by the
                // constructor.
                self.collectOptions();

                Intent intent = self.getIntent();
                // Without a QUESTIONID extra this is null.
                String questionId = intent.getStringExtra("QUESTIONID");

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

                // FROMUSERUPDATE only chooses the response callbacks; both branches send the same
                // requests.
                boolean fromUserUpdate = self.getIntent().getBooleanExtra("FROMUSERUPDATE", false);
                if (fromUserUpdate) {
                    self.progressBar.setVisibility(View.VISIBLE);
                    // With no picked image the plain call is sent, and the return keeps the
                    // multipart path from running.
                    if (self.tempImageFile == null) {
                        // The arguments are positional: the first and ninth are empty strings and
                        // option5 comes after the ninth. Reordering shifts every field on the
                        // server.
                        Call<String> retrofit = ApiClient.getApi().submitQuestion(
                                "",
                                questionBean.getContent(),
                                questionBean.getTopic(),
                                questionBean.getQuestion(),
                                questionBean.getOption1(),
                                questionBean.getOption2(),
                                questionBean.getOption3(),
                                questionBean.getOption4(),
                                "",
                                questionBean.getOption5(),
                                questionBean.getAnswer(),
                                self.getIntent().getStringExtra("USERLEVEL"),
                                questionBean.getSolution()
                        );
                        retrofit.enqueue(new QuizUpdateCallback2(self));
                        return;
                    }

                    // The file goes in a part named "image", with the file's own name as the
                    // filename.
                    d0_2 requestBody = d0_2.create(v_2.a_2.b("image/*"), self.tempImageFile);
                    w_2.c_2 imagePart = w_2.c_2.a("image", self.tempImageFile.getName(), requestBody);
                    d0_2 content = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getContent());
                    d0_2 topic = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getTopic());
                    d0_2 question = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getQuestion());
                    d0_2 opt1 = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption1());
                    d0_2 opt2 = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption2());
                    d0_2 opt3 = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption3());
                    d0_2 opt4 = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption4());
                    d0_2 opt5 = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption5());
                    d0_2 answer = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getAnswer());
                    // Empty part, matching the empty ninth argument of the plain call.
                    d0_2 optionList = d0_2.create(v_2.a_2.b("test/plain"), "");
                    d0_2 solution = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getSolution());
                    d0_2 level = d0_2.create(v_2.a_2.b("test/plain"), self.getIntent().getStringExtra("USERLEVEL"));

                    // Part order must follow the submitQuestionWithImage parameters; opt5 comes
                    // after optionList.
                    Call<String> call2 = ApiClient.getApi().submitQuestionWithImage(
                            imagePart,
                            content,
                            topic,
                            question,
                            opt1,
                            opt2,
                            opt3,
                            opt4,
                            optionList,
                            opt5,
                            answer,
                            level,
                            solution
                    );

                    // This branch uses QuizUpdateCallback2 for the plain call and
                    // QuizUpdatedCallback here.
                    call2.enqueue(new QuizUpdatedCallback(self));
                } else {
                    self.progressBar.setVisibility(View.VISIBLE);
                    if (self.tempImageFile == null) {
                        Call<String> retrofit = ApiClient.getApi().submitQuestion(
                                "",
                                questionBean.getContent(),
                                questionBean.getTopic(),
                                questionBean.getQuestion(),
                                questionBean.getOption1(),
                                questionBean.getOption2(),
                                questionBean.getOption3(),
                                questionBean.getOption4(),
                                "",
                                questionBean.getOption5(),
                                questionBean.getAnswer(),
                                self.getIntent().getStringExtra("USERLEVEL"),
                                questionBean.getSolution()
                        );
                        retrofit.enqueue(new QuizUpdateCallback(self));
                        return;
                    }

                    d0_2 imgBody = d0_2.create(v_2.a_2.b("image/*"), self.tempImageFile);
                    w_2.c_2 photo = w_2.c_2.a("image", self.tempImageFile.getName(), imgBody);
                    d0_2 content = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getContent());
                    d0_2 topic = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getTopic());
                    d0_2 question = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getQuestion());
                    d0_2 a = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption1());
                    d0_2 b = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption2());
                    d0_2 c = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption3());
                    d0_2 d = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption4());
                    d0_2 e = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getOption5());
                    d0_2 right = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getAnswer());
                    d0_2 optionIds = d0_2.create(v_2.a_2.b("test/plain"), "");
                    d0_2 solution = d0_2.create(v_2.a_2.b("test/plain"), questionBean.getSolution());
                    d0_2 level = d0_2.create(v_2.a_2.b("test/plain"), self.getIntent().getStringExtra("USERLEVEL"));

                    Call<String> call2 = ApiClient.getApi().submitQuestionWithImage(
                            photo,
                            content,
                            topic,
                            question,
                            a,
                            b,
                            c,
                            d,
                            optionIds,
                            e,
                            right,
                            level,
                            solution
                    );

                    // This branch uses QuizUpdateCallback for the plain call and QuizEditCallback
                    // here.
                    call2.enqueue(new QuizEditCallback(self));
                }
            } else {
                RelativeLayout layout = MainActivity.aboutUsLayout;
                self.correctAnswerEdit.setError("Required");
            }
        } else {
            RelativeLayout layout = MainActivity.aboutUsLayout;
            self.questionEdit.setError("Required");
        }
    }
}
