/*
 * When run, builds a Fresco image request from the holder's uri and stores it back on the holder.
 * It then installs a new controller for that request on the view holder's thumbnail.
 */
package ads;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public final class ImageLoadRunnable implements Runnable {

    public final ImageRequestHolder holder;
    public final VideoViewHolder viewHolder;

    public ImageLoadRunnable(ImageRequestHolder holder, VideoViewHolder viewHolder) {
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {

        ImageRequestHolder holder = this.holder;

        // Without a uri, a plain grey resource is shown instead
        ImageRequestBuilder sourceBuilder;
        if (holder.uri == null) {
            // The fallback is a "res" scheme uri whose path is the numeric resource id of
            // Android's darker_gray color.
            sourceBuilder = ImageRequestBuilder.newBuilderWithSource(new Uri.Builder().scheme("res")
                    .path(String.valueOf(android.R.color.darker_gray)).build());
        } else {
            sourceBuilder = ImageRequestBuilder.newBuilderWithSource(holder.uri);
        }
        holder.imageRequest = sourceBuilder.build();

        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setImageRequest(holder.imageRequest);
        VideoViewHolder viewHolder = this.viewHolder;
        // Handing over the thumbnail's current controller lets Fresco reuse it instead of
        // allocating every part anew.
        builder.setOldController(viewHolder.thumbnail.getController());

        viewHolder.thumbnail.setController(builder.build());
    }
}
