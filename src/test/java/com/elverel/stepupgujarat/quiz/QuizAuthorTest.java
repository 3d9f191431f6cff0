/*
 * Robolectric tests for the quiz author's side: choosing a quiz type, filling in and editing quiz
 * information, writing, checking, keeping and editing questions, listing one's own and the admin's
 * questions, the levels screen, copying a shared quiz and choosing an avatar. Each test logs in as
 * ME before it runs. Results are checked on screen and also on the server, through mine and
 * question, which read back the quizzes and questions the server holds. The admin and open-type
 * paths change the stored OTP phone before they open a screen.
 */
package com.elverel.stepupgujarat.quiz;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.quiz.QuizAdapter;
import app.quiz.QuizDetails;
import app.ui.QuestionListAdapter;
import stubs.server.StubServer;

/** Making quizzes and questions, own and shared quizzes, the avatar. */
@RunWith(RobolectricTestRunner.class)
public class QuizAuthorTest {
    /**
     * The author's number; the server lists this number's quizzes for mine, and the avatar test
     * looks it up as otp_number.
     */
    static final String ME = "9876513002";

    @Before
    public void login() throws Exception {
        // Runs before each test with the same number, so quizzes made in earlier tests may still
        // be listed; mine matches on title for that reason.
        Q.login(ME);
    }

    /**
     * Returns the first quiz of ME whose title matches exactly; if there is none it throws
     * AssertionError, so the test fails and names the missing title.
     */
    static JSONObject mine(String title) throws Exception {
        JSONArray all = Q.array("get_user_id_level", "otp_number", ME);
        for (int i = 0; i < all.length(); i++) if (all.getJSONObject(i).getString("title").equals(title)) return all.getJSONObject(i);
        throw new AssertionError("no quiz " + title);
    }

    /**
     * Returns the first question of the quiz; each test that calls it expects that question to be
     * the one it made or edited.
     */
    static JSONObject question(String id) throws Exception {
        return Q.array("get_quiz_infoid_quiz", "quiz_info_id", id).getJSONObject(0);
    }

    /** A user goes on to quiz information, the open type to questions. */
    @Test
    public void typeChoiceLeadsToInformationOrOpenQuestions() {
        // For a user, the selection screen hides the type options, and Next goes to the quiz
        // information screen.
        Q.open(QuizListActivity.class, new Intent()).fabLayout.performClick();
        AddQuizSelectionActivity choice = Host.follow(AddQuizSelectionActivity.class);
        assertEquals(View.GONE, choice.optionGroup.getVisibility());
        choice.nextButton.performClick();
        Q.is(AddQuizLevelActivity.class, Q.started());
        // With the stored number changed, the screen offers the open type, and Next goes straight
        // to the question form with OPENLEVEL true.
        Q.PREFS.setOtpPhone(Q.app(), "5550100000");
        AddQuizSelectionActivity admin = Q.open(AddQuizSelectionActivity.class, new Intent());
        admin.openRadio.performClick();
        admin.nextButton.performClick();
        Intent open = Q.started();
        Q.is(QuizAddAcitivity.class, open);
        assertTrue(open.getBooleanExtra("OPENLEVEL", false));
    }

    /** An edit needs a date, then schedules the quiz live. */
    @Test
    public void informationEditSchedulesQuiz() throws Exception {
        String id = Q.quiz("Temples", ME, "Somnath", "Dwarka");
        // The server's row is turned into QuizDetails with Gson so that it can be passed as
        // QUESTION_LEVEL, the way the edit path receives it.
        QuizDetails level = new Gson().fromJson(Q.array("get_id_level", "quiz_info_id", id).getJSONObject(0).toString(), QuizDetails.class);
        AddQuizLevelActivity info = Q.open(AddQuizLevelActivity.class, new Intent().putExtra("FROMEDIT", true).putExtra("QUESTION_LEVEL", level));
        // A submit with no date is refused before anything is sent.
        info.btnSubmt.performClick();
        assertEquals("Required", String.valueOf(info.txtQuizDate.getError()));
        info.txtQuizTitle.setText("Temples of Gujarat");
        // The date and time are entered in these formats.
        info.txtQuizDate.setText("2030-01-15");
        info.txtQuizTime.setText("10:30 AM");
        info.btnSubmt.performClick();
        Q.is(ShowQuestionActivity.class, Q.next());
        JSONObject saved = Q.array("get_id_level", "quiz_info_id", id).getJSONObject(0);
        assertEquals("Temples of Gujarat", saved.getString("title"));
        // 15 January 2030 is a Tuesday; the zone word depends on the machine running the test, so
        // the pattern accepts any word there.
        assertTrue(saved.getString("start_time"), saved.getString("start_time").matches("Tue Jan 15 10:30:00:000 \\S+ 2030"));
        assertEquals("2030", saved.getString("year")); // the year the edit posted
    }

    /** A new quiz with a written question is saved and announced. */
    @Test
    public void newQuizWithWrittenQuestionIsSaved() throws Exception {
        AddQuizLevelActivity info = Q.open(AddQuizLevelActivity.class, new Intent());
        info.txtQuizTitle.setText("Birds");
        info.txtQuizDesc.setText("Birds of Gujarat");
        // Submitting the quiz information opens the question form for the new quiz.
        info.btnSubmt.performClick();
        QuizAddAcitivity add = Host.follow(QuizAddAcitivity.class);
        add.questionEdit.setText("State bird of Gujarat?");
        add.option1Edit.setText("Flamingo");
        add.option2Edit.setText("Peacock");
        // Only the first option is ticked, so "Flamingo" is the right answer saved.
        add.checkBox1.setChecked(true);
        add.answerTimeEdit.setText("20");
        assertFalse(add.saveQuestionButton.isShown()); // no Save under the form: it would save the quiz without this question
        // Submit shows the review instead of saving the quiz.
        add.submitButton.performClick();
        assertTrue(add.recyclerView.isShown() && add.saveQuestionButton.isShown()); // the review: the list and Save
        add.saveQuestionButton.performClick();
        Q.is(UserQuizListActivity.class, Q.next());
        String id = mine("Birds").getString("quiz_info_id");
        assertEquals("State bird of Gujarat?", question(id).getString("question"));
        assertEquals("Flamingo", question(id).getString("right_ans"));
        // Saving also sends a message of type "51" that names the new quiz's id.
        assertTrue(StubServer.sent().stream().anyMatch(m -> id.equals(m.get("id")) && "51".equals(m.get("type"))));
    }

    /** The form refuses no text, one option, no right answer, over 300 s, a repeated option. */
    @Test
    public void questionFormRefusesIncompleteQuestions() {
        QuizAddAcitivity add = Q.open(QuizAddAcitivity.class, new Intent());
        // Each submit below fixes one problem, so each refusal is checked in the order the form
        // applies them.
        add.submitButton.performClick();
        assertEquals("Required", String.valueOf(add.questionEdit.getError()));
        add.questionEdit.setText("Capital?");
        add.option1Edit.setText("Gandhinagar");
        add.submitButton.performClick();
        assertEquals("Please Enter Options", ShadowToast.getTextOfLatestToast());
        add.option2Edit.setText("Surat");
        add.submitButton.performClick();
        assertEquals("Please Select right Options", ShadowToast.getTextOfLatestToast());
        add.checkBox1.setChecked(true);
        // A time over 300 seconds is rejected while it is typed, which leaves the field empty.
        add.answerTimeEdit.setText("301");
        assertEquals("", add.answerTimeEdit.getText().toString());
        add.answerTimeEdit.setText("30");
        // The second option is made the same as the first, so the form raises "Same option" on it.
        add.option2Edit.setText("Gandhinagar");
        add.submitButton.performClick();
        assertEquals("Same option", String.valueOf(add.option2Edit.getError()));
        // None of the refused attempts added a question to the list.
        assertTrue(add.questions.isEmpty());
    }

    /** A question kept from the form comes back once when the form is opened again. */
    @Test
    public void keptQuestionComesBackOnce() {
        QuizAddAcitivity add = Q.open(QuizAddAcitivity.class, new Intent());
        add.questionEdit.setText("Capital?");
        add.option1Edit.setText("Gandhinagar");
        add.option2Edit.setText("Surat");
        add.checkBox1.setChecked(true);
        add.answerTimeEdit.setText("30");
        // Next keeps the filled-in question in the list.
        add.nextButton.performClick();
        assertEquals(1, add.questions.size());
        // Opening the form again brings the kept question back once, without doubling it.
        assertEquals(1, Q.open(QuizAddAcitivity.class, new Intent()).questions.size());
    }

    @Test
    public void myQuizzesShowTheirQuestions() throws Exception {
        String id = Q.quiz("Dances", ME, "Bhangra", "Garba");
        Q.open(QuizListActivity.class, new Intent()).findViewById(R.id.lineUserProfile).performClick();
        Host.follow(UserQuizListActivity.class);
        // The list and the quizzes it shows are static fields of UserQuizListActivity, so they are
        // read through the class once the adapter is set.
        Host.await(() -> UserQuizListActivity.offlineRecycler.getAdapter() != null);
        ((QuizAdapter.QuizViewHolder) Q.row(UserQuizListActivity.offlineRecycler,
                i -> UserQuizListActivity.displayedQuizzes.get(i).getQuizInfoId().equals(id))).startQuizButton.performClick();
        ShowQuestionActivity shown = Host.follow(ShowQuestionActivity.class);
        // The questions are loaded after the screen opens, so the test waits for the adapter
        // before it reads them.
        Host.await(() -> shown.recyclerView.getAdapter() != null);
        assertEquals("Pick Garba", shown.questions.get(0).getQuestion());
    }

    @Test
    public void questionEditIsSaved() throws Exception {
        String id = Q.quiz("Fairs", ME, "Tarnetar", "Vautha");
        // FROMPROFILE with LEVEL_ID lists the questions of one of the user's own quizzes.
        ShowQuestionActivity shown = Q.open(ShowQuestionActivity.class, new Intent().putExtra("FROMPROFILE", true).putExtra("LEVEL_ID", id));
        Host.await(() -> shown.recyclerView.getAdapter() != null);
        ((QuestionListAdapter.QuestionViewHolder) Q.row(shown.recyclerView, i -> i == 0)).editImage.performClick();
        QuizAddAcitivity edit = Host.follow(QuizAddAcitivity.class);
        assertEquals("Pick Vautha", edit.questionEdit.getText().toString());
        edit.questionEdit.setText("Largest fair of Gujarat?");
        // Update finishes the screen with RESULT_OK once the server has answered.
        edit.updateButton.performClick();
        Host.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(edit).getResultCode());
        assertEquals("Largest fair of Gujarat?", question(id).getString("question"));
        // Only the question text changed; the right answer is kept as it was.
        assertEquals("Vautha", question(id).getString("right_ans"));
    }

    /** The admin's open questions; a row's delete removes one. */
    @Test
    public void openQuestionsListDeletesQuestion() throws Exception {
        // The admin's number, which brings up the list's submit entry leading to the open
        // questions.
        Q.PREFS.setOtpPhone(Q.app(), Q.ADMIN);
        Q.question("1", "Tallest peak?", "Saputara", "Girnar", "1");
        Q.open(QuizListActivity.class, new Intent()).submitLayout.performClick();
        ShowQuestionActivity shown = Host.follow(ShowQuestionActivity.class);
        Host.await(() -> shown.recyclerView.getAdapter() != null);
        ((QuestionListAdapter.QuestionViewHolder) Q.row(shown.recyclerView, i -> shown.questions.get(i).getQuestion().equals("Tallest peak?")))
                .deleteButton.performClick();
        // The delete asks for confirmation first, and the positive button goes ahead with it.
        Q.press(BUTTON_POSITIVE);
        Host.await(() -> shown.questions.stream().noneMatch(q -> q.getQuestion().equals("Tallest peak?")));
        // The question is gone from the server's random questions as well as from the screen's
        // list.
        assertFalse(Q.post(Q.QS + "get_random_question_only").contains("Tallest peak?"));
    }

    /** Levels list live quizzes; the open quiz's card opens for scheduling. */
    @Test
    public void levelsOpenTheOpenQuiz() throws Exception {
        String id = Q.quiz("Lakes", ME, "Nal", "Kankaria");
        // Scheduling the quiz an hour ahead makes it live, so it appears among the levels.
        Q.schedule(id, 3600);
        GettingLevelActivity levels = Q.open(GettingLevelActivity.class, new Intent());
        Host.await(() -> levels.userRecycler.getAdapter() != null);
        assertTrue(levels.items.stream().anyMatch(q -> q.getQuizInfoId().equals(id)));
        levels.openCard.performClick();
        AddQuizLevelActivity info = Host.follow(AddQuizLevelActivity.class);
        // The open quiz's card opens the information screen with the title "Open quiz".
        assertEquals("Open quiz", info.txtQuizTitle.getText().toString());
    }

    @Test
    public void sharedQuizIsCopiedIntoMine() throws Exception {
        // The quiz belongs to another number, so the copy has to turn up under ME.
        String id = Q.quiz("Rivers shared", "9876500099", "Sabarmati", "Narmada");
        // The sharing screen takes the quiz id from the stored preferences, not from the intent.
        Q.PREFS.setQuizId(Q.app(), id);
        QuestionForSharingActivity share = Q.open(QuestionForSharingActivity.class, new Intent());
        // The test waits until both the questions and the shared quiz's title have loaded.
        Host.await(() -> share.recyclerView.getAdapter() != null && Q.text(share, R.id.txtTitle).equals("Rivers shared"));
        share.fabCheckLayout.performClick();
        // Confirming copies the quiz and moves on to the user's own quiz list.
        Q.is(UserQuizListActivity.class, Q.next());
        assertEquals("Pick Narmada", question(mine("Rivers shared").getString("quiz_info_id")).getString("question"));
    }

    @Test
    public void avatarPickIsSaved() {
        Q.avatar(Q.open(GetOnlyProfileImgActivity.class, new Intent()));
        // The avatar choice reaches the server as avtar_id "2".
        Host.await(() -> Q.post("admindata/user/services/get_user_info", "otp_number", ME).contains("\"avtar_id\":\"2\""));
    }

    /** A picture question is listed with its picture (the unsized centre crop threw); its editor's Clear removes the picture. */
    @Test
    public void pictureQuestionIsListed() throws Exception {
        String id = Q.quiz("Forts", ME, "Lakhpat", "Bhujia");
        // A second question that carries a picture served by the test server.
        Q.question(id, "Which fort is on a hill?", "Lakhpat", "Bhujia", "2", Q.BASE + "static/q.png");
        ShowQuestionActivity shown = Q.open(ShowQuestionActivity.class, new Intent().putExtra("FROMPROFILE", true).putExtra("LEVEL_ID", id));
        Host.await(() -> shown.recyclerView.getAdapter() != null);
        QuestionListAdapter.QuestionViewHolder row = (QuestionListAdapter.QuestionViewHolder)
                Q.row(shown.recyclerView, i -> !shown.questions.get(i).getImagePath().isEmpty());
        assertEquals(View.VISIBLE, row.questionImage.getVisibility());
        row.editImage.performClick();
        QuizAddAcitivity edit = Host.follow(QuizAddAcitivity.class);
        Q.idle(1); // its first frames: the window is laid out
        Host.touch(edit.clearLayout); // Clear, beside the picture: a finger on it doesn't open the cropper
        Q.idle(1); // the tap's click, which the scrolling form hands on after a moment
        assertEquals(View.GONE, edit.picImage.getVisibility());
        // The server also drops the picture, which can happen after the screen changes, hence the
        // wait.
        Host.await(() -> !Q.post(Q.QS + "get_quiz_infoid_quiz", "quiz_info_id", id).contains("static/q.png"));
    }
}
