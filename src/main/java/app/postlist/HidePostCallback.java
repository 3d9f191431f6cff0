/*
 * Acts as the Picasso callback for a single-image post. When its image fails to load, it hides the
 * holder's media area and passes the post's social id to the PostActionListener with status "0"
 * and a true flag. A successful load does nothing.
 */
package app.postlist;

import android.view.View;

import ads.PostBean;

import app.listeners.PostActionListener;

import com.squareup.picasso.Callback;

public final class HidePostCallback implements Callback {

    public final PostViewHolder holder;
    public final PostActionListener actionService;
    public final PostBean post;

    public HidePostCallback(PostViewHolder holder, PostActionListener actionService, PostBean post) {
        this.holder = holder;
        this.actionService = actionService;
        this.post = post;
    }

    @Override
    public void onError(Exception e) {
        holder.mediaLayout.setVisibility(View.GONE);
        String socialId = post.getSocialId();
        actionService.onStatusChanged(socialId, "0", true);
    }

    @Override
    public void onSuccess() {

    }
}
