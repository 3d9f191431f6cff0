/*
 * Updates the sponsor editor's YouTube preview as the URL field changes. For a non-empty URL it
 * shows the clear icon and loads the video thumbnail with Picasso.
 */
package app.callbacks2;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.squareup.picasso.Picasso;
import android.text.TextUtils;

public final class SponsorTextWatcher implements TextWatcher {

    public final EditSponsorActivity activity;

    public SponsorTextWatcher(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Reads the field itself rather than charSequence. Emptying the field does nothing here,
        // so the clear icon and last thumbnail stay as they were.
        if (!TextUtils.equals(this.activity.txtYoutubeUrl.getText().toString(), "")) {
            this.activity.clearIcon.setVisibility(View.VISIBLE);
            // Skipped once the activity is destroyed.
            if (!this.activity.isDestroyed()) {
                // MediaUtils turns the typed URL into a thumbnail address. Picasso loads it into
                // previewImage on each keystroke with no completion callback.
                Uri uri = Uri.parse(MediaUtils.getYoutubeThumbnail(this.activity.txtYoutubeUrl.getText().toString()));
                Picasso loader = Picasso.get();
                loader.load(uri).into(this.activity.previewImage, null);
            }
        }
    }
}
