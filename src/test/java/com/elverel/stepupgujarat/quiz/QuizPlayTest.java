/*
 * Robolectric tests for playing quizzes: the live list with its countdown, joining a live quiz,
 * scoring in Firebase, ranking live results, practice quizzes with one or two right answers, the
 * practice result and its sharing, and the admin's bell and bin controls on a live row. Each test
 * logs in as ME first. liveRow and practiceRow wait for the list's adapters and then pick a row by
 * title or by quiz id. Live play is keyed by the formatted schedule time with the quiz id
 * appended, and the same key is used when writing scores and when reading them back.
 */
package com.elverel.stepupgujarat.quiz;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.google.firebase.database.FirebaseDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import app.quiz.QuizAdapter;
import app.quiz.QuizListAdapter;

/** Quiz lists, live and practice play, results, admin row controls, sharing. */
@RunWith(RobolectricTestRunner.class)
public class QuizPlayTest {
    /**
     * The player's number, used as the Firebase child under each key and as the owner of the
     * quizzes made here.
     */
    static final String ME = "9876513001";

    @Before
    public void login() throws Exception {
        Q.login(ME);
    }

    /**
     * Waits until the list's adapter and view type provider exist, then returns the live row whose
     * quiz has this title.
     */
    static QuizListAdapter.QuizViewHolder liveRow(QuizListActivity list, String title) {
        Host.await(() -> list.adapter != null && list.viewTypeProvider != null);
        return (QuizListAdapter.QuizViewHolder) Q.row(list.liveRecycler, i -> list.quizList.get(i).getTitle().equals(title));
    }

    /**
     * Returns the practice tile for the quiz id, skipping null entries in cachedQuizzes.
     */
    static QuizAdapter.QuizViewHolder practiceRow(QuizListActivity list, String id) {
        Host.await(() -> list.viewTypeProvider != null);
        return (QuizAdapter.QuizViewHolder) Q.row(list.offlineRecycler, i -> list.cachedQuizzes.get(i) != null && list.cachedQuizzes.get(i).getQuizInfoId().equals(id));
    }

    /** A live row counts down, without admin controls for a user; practice quizzes in the grid. */
    @Test
    public void listShowsLiveCountdownAndPracticeGrid() throws Exception {
        String id = Q.quiz("Rivers 1", ME, "Tapi", "Narmada");
        // The quiz is scheduled 3600 s ahead, one hour.
        Q.schedule(id, 3600);
        QuizListActivity list = Q.open(QuizListActivity.class, new Intent());
        QuizListAdapter.QuizViewHolder row = liveRow(list, "Rivers 1");
        // After one second, 59 min 59 s are left, so the day field reads "00" and the minute field
        // " : 59".
        Q.idle(1);
        assertEquals("00", row.txtDay.getText().toString());
        assertEquals(" : 59", row.txtMinute.getText().toString());
        // GONE is 8, INVISIBLE 4 and VISIBLE 0, so the AND comes out as 8 only if all three views
        // are GONE.
        assertEquals(View.GONE, row.imgDelete.getVisibility() & row.imgNotification.getVisibility() & list.submitLayout.getVisibility());
        // Practice quiz "2" comes from the test server's data under this title.
        QuizAdapter.QuizViewHolder tile = practiceRow(list, "2");
        assertEquals("Gujarat general knowledge", list.cachedQuizzes.get(tile.getBindingAdapterPosition()).getTitle());
        assertFalse(tile.otherButton.isShown() || tile.bookmarkButton.isShown() || tile.liveTitleText.isShown()); // admin icons and the profile's title stay hidden
    }

    /** Joining opens the live quiz under its key; refused once started. */
    @Test
    public void joinOpensLiveQuizUntilItStarts() throws Exception {
        String id = Q.quiz("Rivers 2", ME, "Tapi", "Narmada");
        // The quiz starts 60 s after it is scheduled; the returned time is the start.
        Date at = Q.schedule(id, 60);
        QuizListActivity list = Q.open(QuizListActivity.class, new Intent());
        QuizListAdapter.QuizViewHolder row = liveRow(list, "Rivers 2");
        assertTrue(row.cardJoin.isShown());
        row.cardJoin.performClick();
        Intent join = Q.started();
        Q.is(OnllineQuizActivity.class, join);
        assertEquals(id, join.getStringExtra("ID"));
        // The join hands over the start time in the form dd-MM-yyyyHH:mm.
        assertEquals(new SimpleDateFormat("dd-MM-yyyyHH:mm").format(at), join.getStringExtra("FIREBASETIME"));
        // After 61 s the quiz has started, so a tap opens nothing and a toast (with a trailing
        // space) is shown instead.
        Q.idle(61);
        row.img.performClick();
        assertNull(Q.started());
        assertEquals("Sorry This Quiz is Started ", ShadowToast.getTextOfLatestToast());
    }

    /** A right answer is scored in the live database, then the result opens. */
    @Test
    public void liveQuizScoresTheRightAnswer() throws Exception {
        String id = Q.quiz("Hills", ME, "Abu", "Girnar");
        // The key is the formatted time with "-" and ":" turned into "_" and the id appended, so
        // "01-01-202010:00" becomes "01_01_202010_00" + id.
        String time = new SimpleDateFormat("dd-MM-yyyyHH:mm").format(Q.schedule(id, 8)), key = time.replace('-', '_').replace(':', '_') + id;
        OnllineQuizActivity quiz = Q.open(OnllineQuizActivity.class, new Intent().putExtra("FROMJOIN", true).putExtra("FIREBASETIME", time)
                .putExtra("IMG", Q.BASE + "static/q.png").putExtra("TITLE", "Hills").putExtra("ID", id));
        // Joining records the player under GETTING_JOINED_USER with the key and ME.
        assertEquals("Asha", ((Map<?, ?>) Q.db("GETTING_JOINED_USER/" + key + "/" + ME)).get("name"));
        assertFalse(quiz.questionText.isShown()); // the join screen shows no question until it starts
        // The question appears once the quiz starts, 8 s after scheduling.
        Host.await(() -> quiz.questionText.getText().toString().equals("Pick Girnar"));
        // The option reading "Girnar" is the right one and gets tapped.
        Q.tap("Girnar", new TextView[]{quiz.optionText1, quiz.optionText2}, quiz.optionCard1, quiz.optionCard2);
        Intent result = Q.next();
        // The right answer is stored as correct_ans 1 under SCORE_PLAYER for this key and player.
        assertEquals(1, ((Map<?, ?>) Q.db("SCORE_PLAYER/" + key + "/" + ME)).get("correct_ans"));
        Q.is(OnlineQuizCompletionActivity.class, result);
        assertEquals(id, result.getStringExtra("QUIZ_ID"));
    }

    /** Podium by score, own rank, the list from rank 4. */
    @Test
    public void liveResultRanksPlayers() {
        // The key that FIREBASETIME "01-01-202010:00" and QUIZ_ID ME give.
        String key = "01_01_202010_00" + ME;
        // Scores of 30, 20, 10 and 5 put Ravi first, ME second, then Mira and Dev.
        score(key, "5550000001", "Ravi", 30);
        score(key, ME, "Asha", 20);
        score(key, "5550000002", "Mira", 10);
        score(key, "5550000003", "Dev", 5);
        OnlineQuizCompletionActivity result = Q.open(OnlineQuizCompletionActivity.class, new Intent().putExtra("FIREBASETIME", "01-01-202010:00")
                .putExtra("QUIZ_ID", ME).putExtra("TOTALQUE", 3).putExtra("DATE__", "01-01-2020").putExtra("QUIZ_TITLE", "Hills"));
        Host.await(() -> result.mainLayout.getVisibility() == View.VISIBLE);
        assertEquals("Ravi", result.name1Text.getText().toString());
        // ME's place on the podium is shown as "Me", and its rank is 2.
        assertEquals("Me", result.name2Text.getText().toString());
        assertEquals("2", Q.text(result, R.id.txtMainRank));
        // The list below the podium starts at rank 4, so Dev comes first.
        assertEquals("Dev", result.playerList.get(0).name);
    }

    /**
     * Writes one player's record under the key; correct_ans is the score cast to int and divided
     * by 10, so 30 gives 3.
     */
    static void score(String key, String phone, String name, long score) {
        FirebaseDatabase.getInstance().getReference("SCORE_PLAYER").child(key).child(phone).setValue(Map.of("name", name,
                "ans_strc", 0, "ans_strc_int", 0, "correct_ans", (int) score / 10, "device_id", phone, "img", "", "score", score));
    }

    /** One right answer of two reaches the result; a question with two right answers counts once both are tapped. */
    @Test
    public void practiceQuizCountsRightAnswers() throws Exception {
        // The built-in practice quiz "2" has two questions.
        practiceRow(Q.open(QuizListActivity.class, new Intent()), "2").startQuizButton.performClick();
        OfflineQuizActivity quiz = Host.follow(OfflineQuizActivity.class);
        Host.await(() -> quiz.questionText.getText().toString().equals("Which is the capital of Gujarat?"));
        assertFalse(quiz.findViewById(R.id.lineScoreNote2).isShown() || quiz.findViewById(R.id.relPr).isShown()); // no notes or countdown of other moments
        Q.tap("Gandhinagar", new TextView[]{quiz.optionText1, quiz.optionText2, quiz.optionText3}, quiz.cardOpt1, quiz.cardOpt2, quiz.cardOpt3);
        Intent result = Q.next();
        Q.is(OfflineCompleteActivity.class, result);
        // Only one answer is tapped right, so the result carries 1 right out of 2.
        assertEquals(1, result.getIntExtra("CORRECT_ANS", 0));
        assertEquals(2, result.getIntExtra("TOTALQUE", 0));
        // A practice quiz (live "0") is made directly on the server.
        String id = new JSONObject(Q.post(Q.QS + "add_level_quiz", "quiz_topic", "Dances", "description", "", "otp_number", ME, "live", "0",
                "image", "")).getJSONObject("add_question").getString("quiz_info_id");
        // The right answers are joined with "#", so Garba and Raas are both right.
        Q.post(Q.QS + "add_qustion_user", "image", "", "explanation", "", "question", "Dances of Gujarat?", "option_a", "Garba", "option_b", "Bhangra",
                "option_c", "Raas", "rightans", "Garba#Raas", "anser_time", "5", "quiz_info_id", id, "is_open_spec", "2");
        OfflineQuizActivity two = Q.open(OfflineQuizActivity.class, new Intent().putExtra("ID", id).putExtra("TITLE", "Dances"));
        // The wait also checks that the cards accept taps before any are touched.
        Host.await(() -> two.questionText.getText().toString().equals("Dances of Gujarat?") && two.cardOpt1.isClickable());
        TextView[] texts = {two.optionText1, two.optionText2, two.optionText3};
        View[] cards = {two.cardOpt1, two.cardOpt2, two.cardOpt3};
        // Every card except Bhangra is touched, which selects both right answers.
        for (int i = 0; i < 3; i++) if (!texts[i].getText().toString().equals("Bhangra")) Host.touch(cards[i]);
        assertEquals(1, Q.next().getIntExtra("CORRECT_ANS", 0)); // both right answers of one question: one right
    }

    /** A right answer tapped twice, on a question with two right answers, is one of them, not both. */
    @Test
    public void practiceAnswerTappedTwiceIsNotBoth() throws Exception {
        // The same setup again, with Navratri and Uttarayan as the two right answers.
        String id = new JSONObject(Q.post(Q.QS + "add_level_quiz", "quiz_topic", "Festivals", "description", "", "otp_number", ME, "live", "0",
                "image", "")).getJSONObject("add_question").getString("quiz_info_id");
        Q.post(Q.QS + "add_qustion_user", "image", "", "explanation", "", "question", "Festivals of Gujarat?", "option_a", "Navratri",
                "option_b", "Onam", "option_c", "Uttarayan", "rightans", "Navratri#Uttarayan", "anser_time", "5", "quiz_info_id", id, "is_open_spec", "2");
        OfflineQuizActivity quiz = Q.open(OfflineQuizActivity.class, new Intent().putExtra("ID", id).putExtra("TITLE", "Festivals"));
        Host.await(() -> quiz.questionText.getText().toString().equals("Festivals of Gujarat?") && quiz.cardOpt1.isClickable());
        TextView[] texts = {quiz.optionText1, quiz.optionText2, quiz.optionText3};
        View[] cards = {quiz.cardOpt1, quiz.cardOpt2, quiz.cardOpt3};
        // Touching Navratri twice must not count as picking both right answers.
        for (int i = 0; i < 3; i++) if (texts[i].getText().toString().equals("Navratri")) { Host.touch(cards[i]); Host.touch(cards[i]); }
        // The -1 default makes the test fail if the extra is missing.
        assertEquals(0, Q.next().getIntExtra("CORRECT_ANS", -1));
    }

    @Test
    public void practiceResultShowsScore() {
        OfflineCompleteActivity result = Q.open(OfflineCompleteActivity.class, new Intent().putExtra("CORRECT_ANS", 1)
                .putExtra("TOTALQUE", 2).putExtra("totalScore", "20").putExtra("QUIZ_TITLE", "Gujarat general knowledge"));
        // The pieces join to "20" + " " + "1" + " / 2", giving the score followed by the right
        // count over the total.
        assertEquals("20 1 / 2", Q.text(result, R.id.txtScore) + " " + Q.text(result, R.id.txtTitleOut1) + Q.text(result, R.id.txtTitleOut));
        assertTrue(result.findViewById(R.id.txtTitleOut1).isShown() && result.findViewById(R.id.txtTitleOut).isShown()); // the count is on screen
        result.shareButton.performClick();
        // The peek leaves the started intent in place; the chooser carries the share intent under
        // EXTRA_INTENT.
        Intent send = shadowOf(Q.app()).peekNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme()); // Android refuses a file:// Uri to another app
        // Q.started() then returns the chooser itself.
        assertEquals(Intent.ACTION_CHOOSER, Q.started().getAction());
    }

    /** The practice result shows when its full-screen ad fails to load. */
    @Test
    public void practiceResultShowsWhenItsAdFails() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Q.app());
        // The ad settings are stored as a JSON array under FBARRAY.
        JSONArray ads = new JSONArray(prefs.getString("FBARRAY", ""));
        // Entry 34 is switched on, so the result screen tries to show its full-screen ad.
        ads.getJSONObject(34).put("is_display", "1");
        prefs.edit().putString("FBARRAY", ads.toString()).apply();
        OfflineCompleteActivity result = Q.open(OfflineCompleteActivity.class, new Intent().putExtra("CORRECT_ANS", 1)
                .putExtra("TOTALQUE", 2).putExtra("totalScore", "20").putExtra("QUIZ_TITLE", "Gujarat general knowledge"));
        // The result must still show once that ad has failed to load.
        Host.await(() -> result.scrollView.isShown());
    }

    /** The admin's bell sends a push to all users. */
    @Test
    public void bellSendsQuizPushToAllUsers() throws Exception {
        // The admin's number, which makes the bell and bin icons appear on live rows.
        Q.PREFS.setOtpPhone(Q.app(), Q.ADMIN);
        String id = Q.quiz("Forts", ME, "Pavagadh", "Uparkot");
        Q.schedule(id, 3600);
        liveRow(Q.open(QuizListActivity.class, new Intent()), "Forts").imgNotification.performClick();
        // The bell asks twice, and both dialogs are accepted.
        Q.press(BUTTON_POSITIVE);
        Q.press(BUTTON_POSITIVE);
        // The push has to carry the quiz id, type "55" and the quiz title in its message.
        Host.await(() -> StubServer.sent().stream().anyMatch(m -> id.equals(m.get("quiz_id")) && "55".equals(m.get("type")) && m.get("msg").contains("Forts")));
    }

    /** A user with no quiz picture taps the admin's quiz push, picks an avatar, and the live quiz opens. */
    @Test
    public void quizPushOpensTheQuizAfterAnAvatar() throws Exception {
        Q.avatar(Q.quizPush("Lakes"));
        Q.quizOpens("Lakes");
    }

    /** The same with a picture from the gallery. */
    @Test
    public void quizPushOpensTheQuizAfterAGalleryPicture() throws Exception {
        GetOnlyProfileImgActivity profile = Q.quizPush("Wells");
        // The camera permission is granted up front, so the picture source dialog can open.
        shadowOf(Q.app()).grantPermissions(Manifest.permission.CAMERA);
        profile.findViewById(R.id.imgCam).performClick();
        Q.idle(1); // Dexter answers through the looper: both permissions are granted
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The picker's result carries the picture's path in the "path" extra.
        shadowOf(profile).receiveResult(Q.started(), Activity.RESULT_OK,
                new Intent().putExtra("path", Q.picture()));
        profile.findViewById(R.id.button).performClick();
        Q.quizOpens("Wells");
    }

    /** The admin's bin stops the quiz; the list reloads without it. */
    @Test
    public void binHidesLiveQuiz() throws Exception {
        Q.PREFS.setOtpPhone(Q.app(), Q.ADMIN);
        String id = Q.quiz("Caves", ME, "Junagadh", "Khambhalida");
        Q.schedule(id, 3600);
        QuizListActivity list = Q.open(QuizListActivity.class, new Intent());
        liveRow(list, "Caves").imgDelete.performClick();
        Q.press(BUTTON_POSITIVE);
        // The reload sets a new adapter on the live list; the test waits until the old one has
        // been replaced.
        Host.await(() -> list.liveRecycler.getAdapter() != list.adapter);
        assertTrue(list.quizList.stream().noneMatch(q -> q.getQuizInfoId().equals(id)));
        // The stopped quiz is gone from the server's level list too.
        assertFalse(Q.post(Q.QS + "get_level_list").contains("Caves"));
    }

    @Test
    public void shareSendsQuizLink() {
        // Shares practice quiz "2".
        practiceRow(Q.open(QuizListActivity.class, new Intent()), "2").shareButton.performClick();
        Intent send = Q.started().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text carries the quiz id as the quiz query parameter.
        assertEquals("https://app.example/quiz_share?quiz=2", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("content", send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }
}
