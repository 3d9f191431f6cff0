package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddBookActivity;

import app.events.ActionCallback;
import app.logging.LogTag;

public final class AddBookListener implements ActionCallback {
    @Override
    public void onComplete() {
        // Only reads the static field; nothing else is done here.
        LogTag logTag = AddBookActivity.logTag;
    }
}
