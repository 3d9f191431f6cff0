/*
 * Loads a notification row's photo with Fresco: it builds an image request, stores it on the
 * adapter and installs a new controller on the row's image view. When no URI is given, it loads
 * the platform's darker gray color resource instead. The request is saved in the adapter's
 * callerContext field, which every row shares, before it is used.
 */
package app.sync;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * ImageLoadRunnable
 *
 * <p>Loads and displays an image from a URI using Facebook Drawee,
 * falling back to a gray color resource when the URI is null.</p>
 */
public final class ImageLoadRunnable implements Runnable {
    public final KanoNotificationAdapter adapter;
    public final Uri uri;
    public final KanoNotificationAdapter.NotificationViewHolder holder;
    public ImageLoadRunnable(KanoNotificationAdapter adapter, Uri uri, KanoNotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.uri = uri;
        this.holder = holder;
    }

    @Override
    public void run() {
        KanoNotificationAdapter adapter = this.adapter;

        ImageRequestBuilder requestBuilder;

        // For a null URI, the fallback is a res: URI whose path is the resource id of
        // android.R.color.darker_gray, which Fresco loads as a local resource.
        if (this.uri == null) {
            requestBuilder = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(android.R.color.darker_gray))
                    .build());
        } else {
            requestBuilder = ImageRequestBuilder.newBuilderWithSource(this.uri);
        }

        // The decoded image is resized to the view's width and height as read when run() executes.
        requestBuilder.setResizeOptions(new ResizeOptions(holder.photoImage.getWidth(), holder.photoImage.getHeight()));

        adapter.callerContext = requestBuilder.build();
        SimpleDraweeView photoImage = holder.photoImage;
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setImageRequest(adapter.callerContext);
        // Passing the view's current controller lets Fresco reuse it instead of starting from
        // nothing on each bind.
        controllerBuilder.setOldController(photoImage.getController());
        photoImage.setController(controllerBuilder.build());
    }
}
