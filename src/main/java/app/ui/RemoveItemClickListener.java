/*
 * On click, saves a brand card layout as an image, then asks the presenter's listener to share the
 * card at the stored index.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.callbacks.MediaUtils;

public final class RemoveItemClickListener implements View.OnClickListener {
    public final BrandPresenter owner;
    public final RelativeLayout layout;
    public final int index;
    public final ViewGroup parent;

    public RemoveItemClickListener(BrandPresenter owner, RelativeLayout layout, int index, ViewGroup parent) {
        this.owner = owner;
        this.layout = layout;
        this.index = index;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        BrandPresenter owner = this.owner;
        // The layout is saved through the presenter's activity before the listener is told which
        // card index to share.
        MediaUtils.saveViewImage(owner.activity, this.layout);
        owner.listener.shareCard(this.index);
    }

}
