package ads;

import android.net.Uri;

import controller.ControllerFactory;
import imagerequest.ImageSourceBuilder;
import pipeline.ImagePipelineBuilder;
import uris.UriDefaults;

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
        ImageSourceBuilder sourceBuilder;
        // A res uri whose path is the colour's resource id lets the same request path serve the
        // fallback.
        if (holder.uri == null) {
            Uri defaultUri = UriDefaults.DEFAULT_URI;
            sourceBuilder = ImageSourceBuilder.fromUri(new Uri.Builder().scheme("res")
                    .path(String.valueOf(android.R.color.darker_gray)).build());
        } else {
            sourceBuilder = ImageSourceBuilder.fromUri(holder.uri);
        }
        // The request is stored on the holder so it stays reachable after this runnable finishes.
        holder.imageRequest = sourceBuilder.build();

        ImagePipelineBuilder builder = ControllerFactory.newBuilder();
        builder.imageRequest = holder.imageRequest;
        VideoViewHolder viewHolder = this.viewHolder;
        // The view's current controller goes to the builder before the new one replaces it.
        builder.oldController = viewHolder.thumbnail.getController();

        viewHolder.thumbnail.setController(builder.build());
    }
}
