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
import java.util.Map;

import app.sync.KanoNotificationAdapter;

/** NOTE-6 to NOTE-10: the admin's moderation feed of users' posts, and the live-quiz clean-up. */
@RunWith(RobolectricTestRunner.class)
public class ModerationTest {
    private static final String CONFIRM = "admindata/services/send_user_confm_notifiction";
    private String user, newsId;
    private RecyclerView.Adapter<?> feed;

    /** A user's newspaper, posted as the add screen does, and the admin's push that announces it. */
    @Before
    public void newsAwaitsModeration() throws Exception {
        // the app's one database helper is static, so rows of earlier tests' pushes outlive Robolectric's fresh device
        MainApplication.getDatabaseHelper(N.app()).getWritableDatabase().execSQL("delete from KANO_NOTI_TAB");
        user = N.phone();
        N.api().registerUserBasic(user, "Poster", "1", "tok" + user, "3").execute();
        String name = N.unique("paper");
        newsId = N.json(N.api().addNewsRead(N.text("1"), N.text(name), N.text("https://" + name + ".org"), N.text(name), N.text(user), null))
                .getJSONArray("add_news").getJSONObject(0).getString("news_id");
        N.login(N.phone());
        N.push("type", "37", "id", newsId, "number", user, "text", "New newspaper", "message", "1", "district_name", "Kutch");
    }

    private RecyclerView.ViewHolder row() {
        KanoNotificationActivity k = N.open(KanoNotificationActivity.class);
        N.row(k.recyclerView, 0);
        feed = k.recyclerView.getAdapter();
        for (int i = 0; ; i++) if (newsId.equals(k.feedItems.get(i).imageUrl)) return N.row(k.recyclerView, i);
    }

    private void press(int button) {
        RecyclerView.ViewHolder r = row();
        int rows = feed.getItemCount();
        r.itemView.findViewById(button).performClick();
        if (button != R.id.txtDelete_kano) N.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(rows - 1, feed.getItemCount());
    }

    private String shown() throws Exception {
        return N.json(N.api().getNewsByIdAndDistrict("1", newsId)).getJSONArray("news_corner").getJSONObject(0).getString("is_display");
    }

    @Test
    public void note6FeedShowsThePostedNewspaper() {
        View row = row().itemView;
        assertEquals("News Corner", ((TextView) row.findViewById(R.id.label_top)).getText().toString());
        assertTrue(row.findViewById(R.id.cardKutchMitra).isShown());
        assertFalse(row.findViewById(R.id.txtTitleJob).isShown() || row.findViewById(R.id.txtPostBy).isShown()); // only the news section
    }

    @Test
    public void note7ApprovingSendsTheCongratulationAndDropsTheRow() throws Exception {
        press(R.id.txtApprove);
        Map<String, String> m = N.sent(CONFIRM, "token", "tok" + user);
        assertTrue(m.get("text").startsWith("Congratulations !!!\nYour post in Newspaper has been successfully added in Kutch."));
        assertEquals("44", m.get("type"));
    }

    @Test
    public void note8RejectingHidesTheNewspaperAndSendsTheApology() throws Exception {
        press(R.id.txtReject);
        assertTrue(N.sent(CONFIRM, "token", "tok" + user).get("text").startsWith("Sorry !"));
        Host.await(() -> !((KanoNotificationAdapter) feed).progressDialog.isShowing());
        assertEquals("0", shown());
    }

    @Test
    public void note9DismissingRemovesTheStoredRow() {
        press(R.id.txtDelete_kano);
        try (Cursor c = MainApplication.getDatabaseHelper(N.app()).getReadableDatabase()
                .rawQuery("select * from KANO_NOTI_TAB where KANO_NOTI_ID=?", new String[]{newsId})) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void note10QuizCleanupRemovesThisPlayerFromTheLiveQuiz() {
        String me = N.unique("t");
        N.P.editor = N.app().getSharedPreferences("STEPUPKUTCH", 0).edit().putString("QuizFirebaseID", me); // as the quiz result screen
        N.P.editor.apply();
        DatabaseReference root = FirebaseDatabase.getInstance().getReference();
        String[] nodes = {"GETTING_JOINED_USER", "GETTING_PLAYED_USER", "SCORE_PLAYER"};
        for (String n : nodes) {
            root.child(n).child(me).setValue("1");
            root.child(n).child("x" + me).setValue("1");
        }
        Robolectric.buildService(HelloService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        for (String n : nodes) {
            DataSnapshot[] s = new DataSnapshot[1];
            root.child(n).addListenerForSingleValueEvent(new ValueEventListener() {
                public void onDataChange(DataSnapshot d) { s[0] = d; }
                public void onCancelled(DatabaseError e) { }
            });
            Host.await(() -> s[0] != null);
            assertFalse(n, s[0].child(me).exists());
            assertTrue(n, s[0].child("x" + me).exists());
        }
        assertEquals("", N.app().getSharedPreferences("STEPUPKUTCH", 0).getString("QuizFirebaseID", null));
    }
}
