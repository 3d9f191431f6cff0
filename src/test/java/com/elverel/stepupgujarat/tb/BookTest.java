/*
 * Tests the book corner: the grid and category strips, paging inside a category, the PDF reader
 * and bookmarks, the admin's hide and notify actions, and adding and editing a book. The helpers
 * come from Tb through the static import. Each test seeds books on the server with book(owner,
 * name, category), logs in, opens BookMainActivity through main and waits for it with settled.
 * closeAll runs after every test, so that no screen or pending answer carries over into the next
 * one.
 */
package com.elverel.stepupgujarat.tb;

import static com.elverel.stepupgujarat.tb.Tb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.Host;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.*;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import app.sync.BookmarkStore;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
    /**
     * The number these tests log in with to get the admin's delete and notify controls on each
     * card.
     */
    static final String ADMIN = "5550000000";

    @After
    public void close() {
        closeAll();
    }

    static BookMainActivity main(boolean mine) {
        // FROMPROFILE true opens the list of the user's own books; false opens the full list.
        return settled(start(BookMainActivity.class, new Intent().putExtra("FROMPROFILE", mine)));
    }

    /** Waits for the book list (and the category strips) to load, so that no answer reaches a later test's screen. */
    static BookMainActivity settled(BookMainActivity a) {
        // The list counts as loaded once the progress bar is gone and a page has arrived
        // (currentPage above 0). The own-books view doesn't use paging, so for it the hidden bar
        // is enough.
        Host.await(() -> a.progressBar.getVisibility() == View.GONE && (a.currentPage > 0 || a.getIntent().getBooleanExtra("FROMPROFILE", false)));
        return a;
    }

    static RecyclerView grid(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static View strip(BookMainActivity a, String title) {
        RecyclerView strips = a.findViewById(R.id.recyclerMain);
        // A strip's title is shown as a bullet, the title and two spaces, and must match exactly.
        // If no strip has it, the AssertionError carries the title.
        for (int i = 0; i < count(strips); i++)
            if (shown(row(strips, i), R.id.txtTitle).equals("\u25CF " + title + "  ")) return row(strips, i);
        throw new AssertionError(title);
    }

    @Test // the grid and the category strip
    public void browseBooks() throws Exception {
        String name = unique("Tales");
        book(phone(), name, "1");
        login(phone());
        BookMainActivity a = main(false);
        assertNotNull(row(grid(a), name));
        // A book seeded in category "1" must appear both in the main grid and in the "Stories"
        // strip.
        assertNotNull(row(strip(a, "Stories").findViewById(R.id.recycler_view), name));
    }

    @Test // the sponsor banner (seed.json's, of Kutch) opens its brand's page
    public void bannerOpensTheBrandPage() throws Exception {
        login(phone());
        click(main(false), R.id.relVst);
        DetailPageActivity page = follow(DetailPageActivity.class);
        // The brand page loads its details from the server, so the test waits for the expected
        // name instead of reading it at once.
        Host.await(() -> shown(page, R.id.txtBrandName).equals("Bhuj Care Clinic"));
    }

    @Test // my books; at 5 no add button, and the add screen sends back
    public void myBooks() throws Exception {
        String user = phone(), last = unique("Note");
        // Five books for this user and one for someone else: the own-books view must show exactly
        // five, newest first, so the last one seeded is row 0.
        for (int i = 0; i < 4; i++) book(user, unique("Note"), "2");
        book(user, last, "2");
        book(phone(), unique("Other"), "2");
        login(user);
        BookMainActivity a = main(true);
        assertEquals(5, count(grid(a)));
        assertEquals(last, name(row(grid(a), 0)));
        // fabLayout is static; at the five-book limit the add button is hidden and the limit note
        // is shown.
        assertEquals(View.GONE, BookMainActivity.fabLayout.getVisibility());
        assertTrue(shown(a, R.id.txtNote).startsWith("Here is a limit of maximum 5 posts."));
        // Opened at the limit, the add screen finishes at once and sends the user back to the
        // own-books list.
        Host.await(start(AddBookActivity.class, new Intent())::isFinishing);
        assertTrue(settled(follow(BookMainActivity.class)).getIntent().getBooleanExtra("FROMPROFILE", false));
    }

    @Test // a category's books, 45 a page: next, previous, page strip
    public void categoryPages() throws Exception {
        book(phone(), unique("Exam"), "3");
        // Reads how many books category "3" already has and tops it up to at least 46, so there
        // are two pages of 45. With n = 46 the strip has (46 + 44) / 45 = 2 pages and page two
        // holds 1 book.
        int n = new JSONArray(API.getBookCount("3").execute().body()).getJSONObject(0).getInt("bookcout");
        for (; n < 46; n++) book(phone(), unique("Exam"), "3");
        login(phone());
        click(strip(main(false), "Exam preparation"), R.id.imgCategory);
        BookCornerWithPaginationActivity p = follow(BookCornerWithPaginationActivity.class);
        Host.await(() -> count(p.recyclerView) == 45);
        assertEquals((n + 44) / 45, count(p.topRecyclerView));
        click(p, R.id.txtNxt);
        int rest = n - 45;
        Host.await(() -> count(p.recyclerView) == rest);
        click(p, R.id.txtPrev);
        Host.await(() -> count(p.recyclerView) == 45);
        // Row 1 of the page strip is page two, so clicking it shows the rest again.
        click(row(p.topRecyclerView, 1), R.id.txt);
        Host.await(() -> count(p.recyclerView) == rest);
    }

    @Test // a card opens the PDF in the document viewer
    public void readABook() throws Exception {
        String name = unique("Novel");
        book(phone(), name, "1");
        login(phone());
        click(row(grid(main(false)), name), R.id.cardView);
        PdfActivity pdf = follow(PdfActivity.class);
        // The reader loads the PDF through the docs viewer with the link URL-encoded; the seeded
        // book's link is the name with spaces turned to underscores plus ".pdf".
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode("http://127.0.0.1/" + name.replace(' ', '_') + ".pdf", "UTF-8"),
                shadowOf((WebView) pdf.findViewById(R.id.pdfView)).getLastLoadedUrl());
    }

    @Test // bookmark in the reader, favourites strip, un-bookmark by the thumb
    public void bookmarkABook() throws Exception {
        String name = unique("Poem"), id = book(phone(), name, "2");
        login(phone());
        BookMainActivity a = main(false);
        click(row(grid(a), name), R.id.cardView);
        click(follow(PdfActivity.class), R.id.imgBookmark);
        // Bookmarks are kept on the device in BookmarkStore, so the book id is checked there and
        // not on the server.
        BookmarkStore store = new BookmarkStore(RuntimeEnvironment.getApplication());
        assertTrue(store.isBookBookmarked(id));
        // Back in the list, the favourites strip shows the book, and a tap on its thumb in the
        // grid removes the bookmark.
        back(a);
        assertNotNull(row(a.findViewById(R.id.recyclerViewFav), name));
        click(row(grid(a), name), R.id.imgThumb);
        assertFalse(store.isBookBookmarked(id));
    }

    @Test // the admin hides a book; log push, with the admin's phone (it carried the display flag)
    public void adminHidesABook() throws Exception {
        String owner = phone(), name = unique("Essay"), id = book(owner, name, "1");
        login(ADMIN);
        click(row(grid(main(false)), name), R.id.lineDelete);
        yes();
        // Hiding sends a push of type "62" with the book id and the admin's number, and the server
        // then stores is_display "0" for the owner's book.
        Host.await(() -> sent("services/send_all_notifiction", "id", id, "type", "62", "number", ADMIN));
        assertEquals("0", books(owner).getJSONObject(0).getString("is_display"));
    }

    @Test // the admin's push about a book
    public void adminNotifiesAboutABook() throws Exception {
        String name = unique("Story"), id = book(phone(), name, "1");
        login(ADMIN);
        click(row(grid(main(false)), name), R.id.imgNoti);
        yes();
        // The notify action confirms and then sends the book push of type "18" for that book id.
        Host.await(() -> sent("admindata/services/send_book_notification", "book_id", id, "type", "18"));
    }

    @Test // a designed cover and a PDF (storage first, at most 5 MB)
    public void addABookWithAPdf() throws Exception {
        String user = phone(), name = unique("Guide"), file = name.replace(' ', '_') + ".pdf";
        login(user);
        // Storage permissions are granted before the list opens, so picking files doesn't stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        BookMainActivity list = main(true);
        ShadowEnvironment.addExternalDir(new java.io.File(list.getCacheDir(), "sdcard").getPath()); // a device with a media folder
        BookMainActivity.fabLayout.performClick();
        // The add screen is started with the intent the list asked for when the button was
        // clicked.
        AddBookActivity a = start(AddBookActivity.class, asked(list));
        // The categories load from the server; index 2 is chosen only after all four are in, and
        // the book is later expected under category id "2".
        Host.await(() -> a.categories.size() == 4);
        assertEquals("Title", String.valueOf(a.titleInputLayout.getHint()));
        a.categorySpinner.setSelection(2);
        a.titleEdit.setText(name);
        click(a, R.id.rdCreateimg);
        a.textEdit.setText(name);
        assertEquals(name, ((TextView) a.logoLayout.getChildAt(0)).getText().toString()); // the words are on the drawn cover
        a.articleImageContainer.setVisibility(View.GONE); // as an article picture's pick does (its preview needs native graphics, not these)
        a.clearArticleLayout.setVisibility(View.VISIBLE);
        assertTrue(a.articleImage.isShown() && a.clearArticleLayout.isShown());
        click(a, R.id.rdBookPdf); // a PDF over 5,000,000 bytes is refused
        // 5,000,001 bytes is one byte past the limit, so this PDF is refused with a toast.
        shadowOf(a).receiveResult(asked(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("big.pdf", new byte[5000001]))));
        assertEquals("Please Select File size below 5 MB", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rdBookPdf);
        shadowOf(a).receiveResult(asked(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file(file, "%PDF-1.4\n".getBytes()))));
        click(a, R.id.rdSelctimg); // a picked cover, cleared, is not sent
        shadowOf(a).receiveResult(asked(a), Activity.RESULT_OK, new Intent().putExtra("path", Uri.fromFile(file("cover.png", PNG)))); // as the crop screen answers
        assertTrue(a.clearCoverLayout.isShown());
        click(a, R.id.relClear);
        click(a, R.id.btnOk);
        // Once the picked cover has been cleared, OK is refused while the picked-image option is
        // still selected.
        assertEquals("Please Select Cover Photo", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rdCreateimg);
        Host.await(() -> a.logoLayout.getWidth() > 0); // the designed cover is on screen before OK
        click(a, R.id.btnOk);
        Host.await(a::isFinishing);
        JSONObject book = books(user).getJSONObject(0);
        // The name and the category id are joined into one string, so a single assertion checks
        // both.
        assertEquals(name + "/2", book.getString("book_name") + "/" + book.getString("bok_cat_id"));
        assertTrue(book.getString("pdf_link").endsWith("PDF/" + file));
        // Saving a new book sends a push of type "49" carrying the new book's id.
        Host.await(() -> sent("services/send_all_notifiction", "id", book.optString("book_id"), "type", "49"));
        // After saving, the own-books list opens again.
        assertTrue(settled(follow(BookMainActivity.class)).getIntent().getBooleanExtra("FROMPROFILE", false));
    }

    @Test // edit a book
    public void editABook() throws Exception {
        String user = phone(), name = unique("Draft");
        book(user, name, "2");
        login(user);
        click(row(grid(main(true)), name), R.id.imgEdit);
        AddBookActivity a = follow(AddBookActivity.class);
        // The stored category arrives asynchronously; the test waits for it so that OK doesn't
        // send the book with no category.
        Host.await(() -> "2".equals(a.selectedCategory));
        assertEquals(name, a.titleEdit.getText().toString());
        assertTrue(a.coverImage.isShown() && a.coverImageLayout.getVisibility() == View.GONE); // the stored cover shows
        a.titleEdit.setText(name + " final");
        click(a, R.id.btnOk);
        Host.await(a::isFinishing);
        assertEquals(name + " final", books(user).getJSONObject(0).getString("book_name"));
    }
}
