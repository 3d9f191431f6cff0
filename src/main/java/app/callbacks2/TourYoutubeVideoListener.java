package app.callbacks2;

import com.elverel.stepupgujarat.activity.EditTourYoutubeVideoActivity;

/**
 * Implements u6.c_2; the method's only effect is a static field read.
 */
public final class TourYoutubeVideoListener implements u6.c_2 {
    @Override
    public void a() {
        // Only reads the activity's static field; nothing else to do here.
        Object unused = EditTourYoutubeVideoActivity.loadTask;
    }
}
