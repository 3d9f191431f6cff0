package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final class ColorPickListener implements t5.a_2 {
    public final AddBookActivity activity;

    public ColorPickListener(AddBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int color) {
        // The picked color int goes straight to the preview's background.
        activity.colorPreview.setBackgroundColor(color);
    }
}
