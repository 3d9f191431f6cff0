/*
 * Reacts to actions on a book post in the book list screen. Selecting a post opens a dialog whose
 * editable text is prefilled with a notice naming the post's title, and OK hands that field and
 * the post id to SearchClickListener. A status change shows the progress bar and sends the post id
 * and title to setBookYesNo, with BookDeleteCallback2 handling the reply.
 */
package app.callbacks2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.listeners.PostActionListener;
import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.BookMainActivity;

public final class BookPostListener implements PostActionListener {
    public final BookMainActivity activity;

    public BookPostListener(BookMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPostSelected(String id, String title) {
        BookMainActivity bookMainActivity = this.activity;
        // The dialog and its text field are built on the static BookMainActivity.instance, so that
        // must refer to a live activity when a post is selected.
        AlertDialog.Builder builder = new AlertDialog.Builder(BookMainActivity.instance);
        EditText editText = new EditText(BookMainActivity.instance);
        builder.setMessage("Enter Your Message");
        builder.setTitle("Enter Your Title");
        builder.setView(editText);
        editText.setText("New Book/Article posted in Example Portal : " + title);
        builder.setPositiveButton("Ok", new SearchClickListener(bookMainActivity, editText, id, 0));
        builder.setNegativeButton("Cancel", new DialogChoiceListener(0));
        builder.show();
    }

    @Override
    public final void onNotifyPost(String id, String title, String message) {
    }

    @Override
    public final void onStatusChanged(String id, String title, boolean issueBooking) {
        BookMainActivity bookMainActivity = this.activity;
        bookMainActivity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().setBookYesNo(id, title).enqueue(new BookDeleteCallback2(bookMainActivity, title, id));
    }
}
