/*
 * Runs a deferred image reload for the sponsor ad screen, reached through the watcher it holds. It
 * builds a Fresco request for the given URI, or for a grey color resource when the URI is null,
 * and sizes it to the image view. It then stores the request on the activity and installs a new
 * controller on the view.
 */
package app.callbacks2;

import android.net.Uri;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class SponsorImageLoader implements Runnable {
    public final SponsorAdTextWatcher holder;
    public final Uri uri;

    public SponsorImageLoader(SponsorAdTextWatcher holder, Uri uri) {
        this.holder = holder;
        this.uri = uri;
    }

    @Override
    public final void run() {
        SponsorAdTextWatcher holder2 = this.holder;
        ImageRequestBuilder a;
        Uri uri = this.uri;
        if (uri == null) {
            // Falls back to a plain grey resource image.
            a = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(android.R.color.darker_gray))
                    .build());
        } else {
            a = ImageRequestBuilder.newBuilderWithSource(uri);
        }
        AddSponserAdvActivity activity = holder2.activity;
        // Width and height are read when run() executes, so the request matches the view as it is
        // laid out at that moment.
        a.setResizeOptions(new ResizeOptions(activity.imageView.getWidth(), activity.imageView.getHeight()));
        activity.imageRequest = a.build();
        PipelineDraweeControllerBuilder b = Fresco.newDraweeControllerBuilder();
        b.setImageRequest(activity.imageRequest);
        // Passing the view's current controller lets Fresco reuse it instead of allocating a new
        // one.
        b.setOldController(activity.imageView.getController());
        AbstractDraweeController controller = b.build();
        activity.imageView.setController(controller);
    }
}
