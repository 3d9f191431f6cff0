/*
 * Removes one image from PostProductAdapter's shared list, tells the RecyclerView, and reports the
 * removed index to the adapter's listener.
 */
package app.ui;

import android.view.View;

import com.elverel.stepupgujarat.beans.ImageBean;

public final class ProductRemoveClickListener implements View.OnClickListener {

    public final PostProductAdapter adapter;
    public final int position;
    public final ImageBean item;

    public ProductRemoveClickListener(PostProductAdapter adapter, int position, ImageBean item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // The list is changed before the notify call, so the adapter's count already matches what
        // it reports.
        adapter.items.remove(position);
        adapter.notifyItemRangeRemoved(position, 1);

        adapter.listener.onRemoved(position);
    }
}
