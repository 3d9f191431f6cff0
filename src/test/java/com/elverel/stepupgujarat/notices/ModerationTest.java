/*
 * Checks the admin's moderation feed and the quiz clean-up service. Before each test a user is
 * registered with a token, a newspaper is posted for that user, another phone is logged in and a
 * push announcing the newspaper is delivered, so the feed has a row for it. row opens the feed and
 * finds that row by the newspaper id, and press clicks one of the row's buttons and confirms it.
 * The tests then check the confirmation push, the server's is_display, the stored feed rows or
 * what a row opens. The quiz test seeds the live-quiz nodes, runs HelloService and checks that
 * only this player's entries go.
 */
package com.elverel.stepupgujarat.notices;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.handler.HelloService;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;
import com.google.firebase.database.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import app.sync.KanoNotificationAdapter;
import okhttp3.MultipartBody;

/** The admin's moderation feed of users' posts, and the live-quiz clean-up. */
@RunWith(RobolectricTestRunner.class)
public class ModerationTest {
    /**
     * Path of the push sent to the poster after approve or reject, found by the poster's token.
     */
    private static final String CONFIRM = "admindata/services/send_user_confm_notifiction";
    private String user, newsId, paper;
    private RecyclerView.Adapter<?> feed;

    /** A user's newspaper, posted as the add screen does, and the admin's push that announces it. */
    @Before
    public void newsAwaitsModeration() throws Exception {
        // the app's one database helper is static, so rows of earlier tests' pushes outlive Robolectric's fresh device
        MainApplication.getDatabaseHelper(N.app()).getWritableDatabase().execSQL("delete from KANO_NOTI_TAB");
        // The token tok<phone> given here is what the confirmation push is later matched by.
        user = N.phone();
        N.api().registerUserBasic(user, "Poster", "1", "tok" + user, "3").execute();
        newsId = news(paper = N.unique("paper"));
        // The feed is read under a different phone than the poster's.
        N.login(N.phone());
        announce("37", newsId);
    }

    private String news(String name) throws Exception {
        // Posts in district 1 with no logo; the name is passed again as the app value.
        return N.json(N.api().addNewsRead(N.text("1"), N.text(name), N.text("https://" + name + ".org"), N.text(name), N.text(user), null))
                .getJSONArray("add_news").getJSONObject(0).getString("news_id");
    }

    /** The admin's push that announces a user's post, kept for the moderation feed. */
    private void announce(String type, String id) {
        // The post's id travels as id and the poster's phone as number; each caller picks the
        // type.
        N.push("type", type, "id", id, "number", user, "text", "New post", "message", "1", "district_name", "Kutch");
    }

    private RecyclerView.ViewHolder row() {
        KanoNotificationActivity k = N.open(KanoNotificationActivity.class);
        N.row(k.recyclerView, 0);
        feed = k.recyclerView.getAdapter();
        // Searches the feed items for the one whose imageUrl holds newsId; with no such item, get
        // runs past the end and throws, failing the test.
        for (int i = 0; ; i++) if (newsId.equals(k.feedItems.get(i).imageUrl)) return N.row(k.recyclerView, i);
    }

    private void press(int button) {
        RecyclerView.ViewHolder r = row();
        // The count is taken before the click so the check proves that exactly one row left the
        // feed.
        int rows = feed.getItemCount();
        r.itemView.findViewById(button).performClick();
        // Approve and Reject are confirmed through the dialog's positive button; the dismiss
        // button is not.
        if (button != R.id.txtDelete_kano) N.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(rows - 1, feed.getItemCount());
    }

    private String shown() throws Exception {
        // Reads this newspaper's is_display from the server's news_corner answer for district 1.
        return N.json(N.api().getNewsByIdAndDistrict("1", newsId)).getJSONArray("news_corner").getJSONObject(0).getString("is_display");
    }

    @Test
    public void feedShowsThePostedNewspaper() {
        View row = row().itemView;
        assertEquals("News Corner", ((TextView) row.findViewById(R.id.label_top)).getText().toString());
        assertTrue(row.findViewById(R.id.cardKutchMitra).isShown());
        assertFalse(row.findViewById(R.id.txtTitleJob).isShown() || row.findViewById(R.id.txtPostBy).isShown()); // only the news section
    }

    @Test
    public void approvingSendsTheCongratulationAndDropsTheRow() throws Exception {
        press(R.id.txtApprove);
        Map<String, String> m = N.sent(CONFIRM, "token", "tok" + user);
        // The congratulation names the newspaper section and Kutch, the district name sent in the
        // announcing push; the push's type is 44.
        assertTrue(m.get("text").startsWith("Congratulations !!!\nYour post in Newspaper has been successfully added in Kutch."));
        assertEquals("44", m.get("type"));
    }

    @Test
    public void rejectingHidesTheNewspaperAndSendsTheApology() throws Exception {
        press(R.id.txtReject);
        assertTrue(N.sent(CONFIRM, "token", "tok" + user).get("text").startsWith("Sorry !"));
        // Waits until the adapter's progress dialog is no longer showing before reading is_display
        // from the server.
        Host.await(() -> !((KanoNotificationAdapter) feed).progressDialog.isShowing());
        assertEquals("0", shown());
    }

    @Test
    public void dismissingRemovesTheStoredRow() {
        press(R.id.txtDelete_kano);
        assertEquals(0, stored());
    }

    private int stored() {
        try (Cursor c = MainApplication.getDatabaseHelper(N.app()).getReadableDatabase()
                .rawQuery("select * from KANO_NOTI_TAB where KANO_NOTI_ID=?", new String[]{newsId})) {
            return c.getCount();
        }
    }

    @Test
    public void quizCleanupRemovesThisPlayerFromTheLiveQuiz() {
        String me = N.unique("t");
        N.P.editor = N.app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("QuizFirebaseID", me); // as the quiz result screen
        N.P.editor.apply();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        // Each node gets this player's key and a neighbour key x<id>; the neighbour must survive,
        // showing the removal targets only this player.
        String[] nodes = {"GETTING_JOINED_USER", "GETTING_PLAYED_USER", "SCORE_PLAYER"};
        for (String n : nodes) {
            root.child(n).child(me).setValue("1");
            root.child(n).child("x" + me).setValue("1");
        }
        // The service is created and started, then the main looper is advanced 31 seconds so work
        // posted to it within that time runs.
        Robolectric.buildService(HelloService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        for (String n : nodes) {
            DataSnapshot[] s = new DataSnapshot[1];
            // One single-value read per node; the await holds until its snapshot arrives.
            root.child(n).addListenerForSingleValueEvent(new ValueEventListener() {
                public void onDataChange(DataSnapshot d) { s[0] = d; }
                public void onCancelled(DatabaseError e) { }
            });
            Host.await(() -> s[0] != null);
            assertFalse(n, s[0].child(me).exists());
            assertTrue(n, s[0].child("x" + me).exists());
        }
        // Afterwards the stored QuizFirebaseID is an empty string.
        assertEquals("", N.app().getSharedPreferences("STEPUPKUTCH", 0).getString("QuizFirebaseID", null));
    }

    /** An approved post leaves the stored feed (the delete went by the message code, not the push type, so it came back). */
    @Test
    public void approvedPostIsNotListedAgain() {
        press(R.id.txtApprove);
        // The row is gone from the stored table, not only from the adapter.
        assertEquals(0, stored());
    }

    /** With two posts of each kind waiting, each row shows and opens its own (each kind's rows shared one list). */
    @Test
    public void eachRowShowsItsOwnPost() throws Exception {
        Map<String, String> own = new HashMap<>(Map.of("37:" + newsId, paper)); // row's type:id -> what the row shows or opens
        String day = LocalDate.now().plusDays(3).toString();
        // Two rounds each post a newspaper, a book, an event and a job and announce each with its
        // type, so together with the @Before newspaper the feed holds nine rows.
        for (int n = 0; n < 2; n++) {
            String name = N.unique("post"), news = news(name);
            String book = N.json(N.api().addBookPdf(N.text(user), N.text("https://" + name + ".org/b.pdf"),
                    MultipartBody.Part.createFormData("image", "b.png", N.text("1")), N.text(name), N.text("1"))).getString("book_id");
            String event = N.json(N.api().addEvent("1", day, name, user, "https://youtu.be/abcdefghijk", user))
                    .getJSONArray("add_event").getJSONObject(0).getString("event_id");
            String job = N.json(N.api().addJobCorner("1", name, "Fresher", "Bhuj", "Typing", "B.Com", "9000", "", user, "Acme", "", "", user, user, day, "2"))
                    .getJSONArray("add_job").getJSONObject(0).getString("job_id");
            own.putAll(Map.of("37:" + news, name, "49:" + book, book, "33:" + event, event, "34:" + job, name));
            for (String[] t : new String[][]{{"37", news}, {"49", book}, {"33", event}, {"34", job}}) announce(t[0], t[1]);
        }
        KanoNotificationActivity k = N.open(KanoNotificationActivity.class);
        N.row(k.recyclerView, own.size() - 1);
        for (int i = 0; i < own.size(); i++) {
            k.recyclerView.scrollToPosition(i); // the rows are taller than the laid-out list
            KanoNotificationAdapter.NotificationViewHolder r = (KanoNotificationAdapter.NotificationViewHolder) N.row(k.recyclerView, i);
            // The feed item carries the push type in date and the post id in imageUrl, which
            // together form the type:id key of own.
            String type = k.feedItems.get(i).date, id = type + ":" + k.feedItems.get(i).imageUrl;
            // Job rows are checked by their title only.
            if (type.equals("34")) {
                assertEquals(own.get(id), r.jobTitle.getText().toString());
                continue;
            }
            (type.equals("49") ? r.bookLine : type.equals("37") ? r.kutchMitraCard : r.itemView).performClick();
            assertEquals(own.get(id), N.started().getStringExtra(type.equals("49") ? "PDFID" : type.equals("37") ? "NEWSITETITLE" : "POSITION"));
        }
    }
}
