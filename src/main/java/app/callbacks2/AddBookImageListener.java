/*
 * Takes the image Uri from a successful task and routes it into the book screen: a new book is
 * added with the image, and an edit goes through the activity's update path or through a direct
 * edit call.
 */
package app.callbacks2;

import android.net.Uri;

import com.elverel.stepupgujarat.activity.AddBookActivity;

import app.network.ApiClient;
import com.google.android.gms.tasks.OnSuccessListener;

public final class AddBookImageListener implements OnSuccessListener {

    public final AddBookActivity activity;
    public final String caption;

    public AddBookImageListener(AddBookActivity activity, String caption) {
        this.activity = activity;
        this.caption = caption;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task result must be a Uri; any other type throws ClassCastException here.
        Uri imageUri = (Uri) result;
        AddBookActivity activity = this.activity;
        if (activity.editMode) {
            // With no cover photo file held, the edit request is built here from the activity's
            // book id, OTP number, category and the Uri as a string, and AddBookCallback3 handles
            // the reply.
            if (activity.coverPhotoFile == null) {
                ApiClient.getService().editBookCorner(activity.bookId, activity.otpNumber, imageUri.toString(), caption, activity.selectedCategory).enqueue(new AddBookCallback3(activity));
            } else {
                activity.updateBook(imageUri, caption);
            }
        } else {
            activity.addBookWithImage(imageUri, caption);
        }
    }
}
