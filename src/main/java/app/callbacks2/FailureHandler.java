/*
 * Play services task failure listener that discards the exception without logging it or telling
 * the user.
 */
package app.callbacks2;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    @Override
    public final void onFailure(Exception exception) {
        // Failures are ignored.
    }
}
