/*
 * Refreshes a sponsor ad's video preview whenever the watched text changes; only afterTextChanged
 * does any work. It shows the loading view and, unless the activity's text check passes on
 * urlText, gives the image view a widescreen shape. A cached image request is then set on the view
 * through a new Fresco controller; without one, loading is posted to SponsorImageLoader with the
 * thumbnail Uri.
 */
package app.callbacks2;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;

public final class SponsorAdTextWatcher implements TextWatcher {
    public final AddSponserAdvActivity activity;

    @Override
    public void afterTextChanged(Editable s) {
        activity.loadingView.setVisibility(View.VISIBLE);
        if (!activity.textChecker.test(activity.urlText)) {
            // MediaUtils builds the thumbnail URL from the current input text, which is then
            // parsed into a Uri.
            Uri imgUri = Uri.parse(MediaUtils.getYoutubeThumbnail(activity.youtubeInput.getText().toString()));
            // 1.77777777778 is 16 divided by 9, the widescreen thumbnail shape.
            activity.imageView.setAspectRatio(1.77777777778f);
            // Without a cached image the load is deferred until the view is laid out
            if (activity.cachedImage == null)
                activity.imageView.post(new SponsorImageLoader(this, imgUri));
            else {
                PipelineDraweeControllerBuilder draweeController = Fresco.newDraweeControllerBuilder();
                draweeController.setImageRequest(activity.cachedImage);
                // Passing the view's current controller lets Fresco reuse it instead of building a
                // new one from scratch.
                draweeController.setOldController(activity.imageView.getController());
                AbstractDraweeController controller = draweeController.build();
                activity.imageView.setController(controller);
            }
        }
    }

    public SponsorAdTextWatcher(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
