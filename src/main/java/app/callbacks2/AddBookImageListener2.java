/*
 * Receives the uploaded image's Uri from a Google Play services task and routes it to the book
 * save path that the AddBookActivity state selects. In edit mode without a coverPhotoFile, it
 * sends the edit request directly with the Uri string and AddBookCallback3 handles the reply. In
 * edit mode with a coverPhotoFile it goes through updateBook, and in add mode it calls
 * addBookWithImage. The name is passed along in every case.
 */
package app.callbacks2;

import android.net.Uri;

import app.network.ApiClient;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AddBookImageListener2 implements OnSuccessListener {

    private final AddBookActivity activity;
    private final String name;

    public AddBookImageListener2(final AddBookActivity activity, final String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public void onSuccess(final Object bitmapFiles) {
        Uri uri = (Uri) bitmapFiles;
        if (activity.editMode) {
            if (activity.coverPhotoFile == null) {
                ApiClient.getService().editBookCorner(activity.bookId,
                        activity.otpNumber, uri.toString(), name, activity.selectedCategory).enqueue(new AddBookCallback3(activity));
            } else {
                activity.updateBook(uri, name);
            }
        } else {
            activity.addBookWithImage(uri, name);
        }
    }
}
