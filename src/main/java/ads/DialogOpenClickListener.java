/*
 * Keeps a PostViewHolder, a PostActionListener and a PostBean; a click calls the static
 * PostViewHolder.submitPost with that post and listener, as the other dialog click listeners do.
 */
package ads;

import android.view.View;

import app.listeners.PostActionListener;

public final class DialogOpenClickListener implements View.OnClickListener {
    public final PostBean item;
    public final PostActionListener listener;
    public final PostViewHolder owner;

    public DialogOpenClickListener(PostViewHolder owner, PostActionListener callback, PostBean item) {
        this.owner = owner;
        this.listener = callback;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PostViewHolder.submitPost(this.item, this.listener);
    }

}
