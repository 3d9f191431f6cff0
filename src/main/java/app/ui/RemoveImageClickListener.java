/*
 * Handles the corner button on a MultipleImageAdapter card: in editable mode it asks the callback
 * to edit the image, otherwise it removes the image from the list.
 */
package app.ui;

import android.view.View;

import com.elverel.stepupgujarat.beans.ImageText;

public final class RemoveImageClickListener implements View.OnClickListener {
    public final MultipleImageAdapter adapter;
    public final ImageText item;
    public final int position;
    public RemoveImageClickListener(MultipleImageAdapter adapter, ImageText item,int position) {
        this.adapter = adapter;
        this.item = item;
        this.position=position;
    }
    @Override
    public final void onClick(View view) {
        if (adapter.editable){
            adapter.callback.onEditImage(item.getIsDisplay(),item.getImgTextId(),item.getImg());
        }else {
            // Removes at the item's current index, then notifies the adapter, then tells
            // the callback.
            int index = adapter.items.indexOf(item);
            // Using indexOf rather than the stored position keeps the index right after earlier
            // removals have shifted the list. If the item is no longer present, the tap does
            // nothing.
            if (index < 0) {
                return;
            }
            adapter.items.remove(index);
            adapter.notifyItemRangeRemoved(index, 1);
            adapter.callback.onRemoveImage(index);
        }
    }
}
