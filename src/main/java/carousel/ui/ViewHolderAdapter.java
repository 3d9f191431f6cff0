/*
 * Puts a holder-based API on top of PagerAdapter: subclasses create, bind and recycle holders and
 * report the item count. instantiateItem reuses a pooled holder or creates one, binds it, adds its
 * view and records it by position. destroyItem reverses this and returns the holder to the pool.
 * The holder itself is the page key that isViewFromObject matches against its itemView.
 */
package carousel.ui;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

public abstract class ViewHolderAdapter<VH extends ViewHolderAdapter.ViewHolder> extends androidx.viewpager.widget.PagerAdapter {
    /**
     * Pool of detached holders, used first-in first-out: destroyItem adds at the end and
     * instantiateItem takes from the front.
     */
    public final LinkedList recycledViews = new LinkedList();
    public final SparseArray<VH> activeViews = new SparseArray<>();

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void recycleViewHolder(VH holder);

    public abstract int getItemCount();

    // The pager side: one holder per page, reused from recycledViews when one is free.
    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = recycledViews.isEmpty() ? onCreateViewHolder(container) : (VH) recycledViews.removeFirst();
        onBindViewHolder(holder, position);
        container.addView(holder.itemView);
        activeViews.put(position, holder);
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = (VH) object;
        container.removeView(holder.itemView);
        activeViews.remove(position);
        // The subclass gets the holder to reset before it goes back into the pool for reuse.
        recycleViewHolder(holder);
        recycledViews.add(holder);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Assumes the object came from instantiateItem, so it is always a ViewHolder.
        return ((ViewHolder) object).itemView == view;
    }
}
