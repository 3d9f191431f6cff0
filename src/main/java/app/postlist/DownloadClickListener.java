/*
 * Forwards a click to the PostActionListener by reading three string fields from the captured post
 * and passing them to onNotifyPost.
 */
package app.postlist;

import android.view.View;

import ads.PostBean;

import app.listeners.PostActionListener;

public final class DownloadClickListener implements View.OnClickListener {
    public final PostListAdapter owner;
    public final PostActionListener callback;
    public final PostBean post;

    @Override
    public final void onClick(View view) {
        PostBean postDetails=post;

        String postId = postDetails.getSocialId();
        String todayDate = postDetails.getSocCatId();
        String Banner = postDetails.getCategoryId();
        // Argument order is social id, then soc-cat id, then category id, whatever the local
        // variable names suggest.
        callback.onNotifyPost(postId, todayDate, Banner);

    }

    public DownloadClickListener(PostListAdapter owner, PostActionListener callback, PostBean post) {
        super();
        this.owner=owner;
        this.callback = callback;
        this.post = post;
    }

}
