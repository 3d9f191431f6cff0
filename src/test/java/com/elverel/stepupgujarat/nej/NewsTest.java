/*
 * Tests the newspaper screens the same way: newspapers posted through the API are listed, opened
 * in the web view, added with a logo, edited, hidden and announced. The results are checked on
 * screen, in the server's news_corner list and in the recorded pushes. The local card matches
 * NewsItem rows by name in the adapter's newsList, and server reads a phone's own newspaper back
 * by name. The last tests cover a district with no newspapers, the limit on own newspapers and the
 * sponsor banner placed among the rows.
 */
package com.elverel.stepupgujarat.nej;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;
import com.elverel.stepupgujarat.beans.NewsItem;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.ui.NewsAdapter;

public class NewsTest extends Nej {

    static NewsActivity list(String phone, String dist, boolean mine) throws Exception {
        return open(NewsActivity.class, phone, dist, mine);
    }

    static NewsAdapter.NewsViewHolder card(NewsActivity s, String name) {
        // Reads s.adapter.newsList lazily inside the wait, so the match waits for the adapter to
        // exist and fill.
        return card(s.newsList, () -> s.adapter.newsList, n -> ((NewsItem) n).getName().equals(name));
    }

    static JSONObject server(String phone, String name) throws Exception {
        // null comes back when none of the phone's newspapers has this name.
        return mine(API.getUserNewsPaper("", phone), "news_corner", "name", name);
    }

    @Test
    public void nej1_theOwnDistrictsNewspapersAreListedWithoutOthersControls() throws Exception {
        String name = unique("Daily");
        news("3", name, phone());
        NewsActivity screen = list(phone(), "3", false);
        NewsAdapter.NewsViewHolder h = card(screen, name);
        titled(screen);
        // A plain reader in their own district sees neither the edit nor the notify control.
        assertEquals(View.GONE, h.editImage.getVisibility());
        assertEquals(View.GONE, h.notiImage.getVisibility());
    }

    @Test
    public void nej2_aNewspaperOpensInTheWebViewAndItsAppOutside() throws Exception {
        String name = unique("Herald");
        news("3", name, phone());
        card(list(phone(), "3", false), name).cardView.performClick();
        NewsWebviewActivty web = follow(NewsWebviewActivty.class);
        titled(web);
        // The web view loads the newspaper's site, and relApp starts an activity whose data is the
        // stored app value app.<name>.
        assertEquals("https://" + name + ".example.org", shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.relApp).performClick();
        assertEquals("app." + name, shadowOf(app()).getNextStartedActivity().getDataString());
    }

    @Test
    public void nej3_myNewspapersListsTheOwnPostsOfEveryDistrict() throws Exception {
        String phone = phone(), a = unique("Mine"), b = unique("Mine");
        news("1", a, phone);
        news("2", b, phone);
        // District 3 matches neither post, so both rows must come from the my-newspapers list.
        list(phone, "3", false).findViewById(R.id.relMyPost).performClick();
        NewsActivity mine = follow(NewsActivity.class);
        card(mine, a);
        assertEquals(View.VISIBLE, card(mine, b).editImage.getVisibility());
    }

    @Test
    public void nej4_aNewspaperWithItsLogoIsAddedAndLogged() throws Exception {
        String phone = phone(), name = unique("Times");
        list(phone, "4", false).findViewById(R.id.relFab).performClick();
        AddNewsPaperActivity add = follow(AddNewsPaperActivity.class);
        Host.await(() -> add.districtSpinner.getAdapter() != null);
        add.districtSpinner.setSelection(4); // "select", then the server's districts 1, 2, 3, 4 ...
        add.nameInput.setText(name);
        add.urlInput.setText("https://times.example.org/" + name);
        // Touching the card starts a picker for result; the test answers it with RESULT_OK and the
        // written PNG's file URI under path.
        Host.touch(add.findViewById(R.id.card));
        File logo = new File(add.getCacheDir(), "logo.png");
        Files.write(logo.toPath(), png());
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("path", Uri.fromFile(logo)));
        // Waits for the spinner choice to show up as district id 4 before saving.
        Host.await(() -> "4".equals(add.selectedDistrictId));
        add.findViewById(R.id.btnOk).performClick();
        assertTrue(awaitStart(NewsActivity.class).getBooleanExtra("FROMPROFILE", false));
        // The uploaded logo is stored under an /uploads/ path, and the add is logged with type 37
        // for this phone.
        assertTrue(server(phone, name).getString("image").contains("/uploads/"));
        assertEquals("37", sent(LOG, "number", phone).get("type"));
    }

    @Test
    public void nej5_editingANewspaperChangesItOnTheServer() throws Exception {
        String phone = phone(), name = unique("Old"), renamed = unique("New");
        news("2", name, phone);
        card(list(phone, "2", true), name).editImage.performClick();
        AddNewsPaperActivity edit = follow(AddNewsPaperActivity.class);
        Host.await(() -> edit.districtSpinner.getAdapter() != null);
        assertEquals(name, edit.nameInput.getText().toString());
        edit.nameInput.setText(renamed);
        edit.findViewById(R.id.btnOk).performClick();
        awaitStart(NewsActivity.class);
        // Editing keeps district 2 under the renamed post.
        assertEquals("2", server(phone, renamed).getString("distric"));
    }

    @Test
    public void nej6_hidingANewspaperAsksThenHidesItAndLogs() throws Exception {
        String phone = phone(), name = unique("Gone");
        news("5", name, phone);
        NewsActivity mine = list(phone, "5", true);
        card(mine, name).deleteContainer.performClick();
        yes();
        // Hiding is logged with type 64, reported by the eng_remove toast and stored as is_display
        // 0.
        assertEquals("64", sent(LOG, "number", phone).get("type"));
        assertEquals(mine.getString(R.string.eng_remove), ShadowToast.getTextOfLatestToast());
        assertEquals("0", server(phone, name).getString("is_display"));
    }

    @Test
    public void nej7_theAdminNotifiesAboutANewspaper() throws Exception {
        String name = unique("Notify"), id = news("5", name, phone());
        card(list(NEWS_ADMIN, "5", false), name).notiImage.performClick();
        yes();
        // The admin's push is found by the news id; its text is the fixed prefix followed by the
        // name.
        assertEquals("New News Available : " + name, sent("services/send_news_notifiction", "news_id", id).get("text"));
    }

    @Test
    public void noNewsShowsAToastAndAPlainHttpPageOpensOutside() throws Exception {
        list(phone(), "6", false); // no test posts newspapers in district 6
        Host.await(() -> "There is no any data".equals(ShadowToast.getTextOfLatestToast()));
        // An http site with an empty app value is started outside the app, and the web view
        // finishes itself.
        NewsWebviewActivty web = Robolectric.buildActivity(NewsWebviewActivty.class, new Intent(app(), NewsWebviewActivty.class)
                .putExtra("NEWSITE", "http://plain.example.org").putExtra("NEWSAPP", "")).setup().get();
        assertEquals("http://plain.example.org", shadowOf(app()).getNextStartedActivity().getDataString());
        assertTrue(web.isFinishing());
    }

    @Test
    public void fiveOwnNewspapersAreTheLimit() throws Exception {
        String phone = phone();
        for (int i = 0; i < 5; i++) {
            // Districts cycle 1, 2, 3, 1, 2 through i % 3, so the limit counts own newspapers
            // across districts.
            news(String.valueOf(1 + i % 3), unique("Limit"), phone);
        }
        NewsActivity mine = list(phone, "1", true);
        // At the limit the note shows and the add button is hidden, and opening the add screen
        // directly sends the user back to the my-newspapers list.
        Host.await(() -> mine.findViewById(R.id.txtNote).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, mine.fabContainer.getVisibility());
        open(AddNewsPaperActivity.class, phone, "1", false);
        assertTrue(awaitStart(NewsActivity.class).getBooleanExtra("FROMPROFILE", false));
    }

    @Test
    public void theSponsorBannerIsTheEighthRowAndNoNewspaperIsLost() throws Exception {
        for (int i = 0; i < 8; i++) {
            news("1", unique("Many"), phone());
        }
        NewsActivity s = list(phone(), "1", false);
        Host.await(() -> s.adapter != null);
        // Eight new newspapers in district 1 guarantee enough rows; n counts everything fetched,
        // including posts left by earlier tests.
        int n = s.fetchedNews.size();
        // The adapter has exactly one extra row, of view type 0 at position 7, and the last
        // newspaper sits at index n, one further on, so none is dropped.
        assertEquals(n + 1, s.adapter.getItemCount());
        assertEquals(0, s.adapter.getItemViewType(7));
        assertSame(s.fetchedNews.get(n - 1), s.adapter.newsList.get(n));
        // The last newspaper can also be found and laid out as a row.
        card(s.newsList, () -> s.adapter.newsList, x -> x == s.fetchedNews.get(n - 1));
    }
}
