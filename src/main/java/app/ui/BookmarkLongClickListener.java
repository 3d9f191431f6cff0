/*
 * Toggles a book's bookmark on long press. It reads the post at the holder's current adapter
 * position and builds a new BookItem whose fifth argument is "0" if the book was already
 * bookmarked and "1" if not. It then swaps the thumb icon and shows the matching toast. The item
 * is kept in the adapter's lastPost and saved through the adapter's thumbHelper, and only after
 * that is the bookmark list reloaded and the adapter refreshed.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.beans.BookItem;

public final class BookmarkLongClickListener implements View.OnLongClickListener {
    public BookmarkLongClickListener(PostAdapter postAdapter, RecyclerView.ViewHolder holder, PostAdapter.PostHolder postHolder) {
        this.postAdapter = postAdapter;
        this.holder = holder;
        this.postHolder = postHolder;
    }
    public final PostAdapter postAdapter;
    public final RecyclerView.ViewHolder holder;
    public final PostAdapter.PostHolder postHolder;

    @Override
    public boolean onLongClick(View v) {
        // The position is read again on each lookup, so the post used is the one bound to the
        // holder when it is pressed, not when the listener was made.
        if (this.postAdapter.thumbHelper.isBookBookmarked(this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getBookId())) {
            this.postAdapter.lastPost = new BookItem(this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getBookId(), this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getBookName(), this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getImage(), this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getPdfLink(), "0", "");
            Toast.makeText(this.postAdapter.activity, this.postAdapter.favouriteRemovedMessage + "", Toast.LENGTH_SHORT).show();
            this.postHolder.likeIcon.setBackgroundResource(R.drawable.ic_thumb_grey);
        } else {
            this.postAdapter.lastPost = new BookItem(this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getBookId(), this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getBookName(), this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getImage(), this.postAdapter.posts.get(this.holder.getBindingAdapterPosition()).getPdfLink(), "1", "");
            Toast.makeText(this.postAdapter.activity, this.postAdapter.favouriteAddedMessage + "", Toast.LENGTH_SHORT).show();
            this.postHolder.likeIcon.setBackgroundResource(R.drawable.ic_thumb_up_on);
        }
        // The save runs after both branches, so the "0" or "1" chosen above is what gets stored,
        // and loadBookmarks and refresh run only once the save has been called.
        this.postAdapter.thumbHelper.saveBook(this.postAdapter.lastPost);
        BookMainActivity.loadBookmarks();
        this.postAdapter.refresh();
        // Returning true marks the long press as consumed, so Android does not also fire a normal
        // click for it.
        return true;
    }
}
