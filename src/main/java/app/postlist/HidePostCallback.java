package app.postlist;

import android.view.View;

import ads.PostBean;

import app.listeners.PostActionListener;

import dd.e_2;

public final class HidePostCallback implements e_2 {

    public final PostViewHolder holder;
    public final PostActionListener actionService;
    public final PostBean post;

    public HidePostCallback(PostViewHolder holder, PostActionListener actionService, PostBean post) {
        this.holder = holder;
        this.actionService = actionService;
        this.post = post;
    }

    @Override
    public void a() {
        holder.mediaLayout.setVisibility(View.GONE);
        String socialId = post.getSocialId();
        actionService.updatePostStatus(socialId, "0", true);
    }

    @Override
    public void b() {

    }
}
