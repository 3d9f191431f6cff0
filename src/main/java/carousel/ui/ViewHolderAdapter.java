package carousel.ui;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * Subclasses create, bind and recycle holders. recycledViews and activeViews keep holders between
 * uses, with the latter keyed by int.
 */
public abstract class ViewHolderAdapter<VH extends ViewHolderAdapter.ViewHolder> {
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
}
