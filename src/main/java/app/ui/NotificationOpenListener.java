/*
 * Starts NotificationDetailActivity for a tapped row's image. The image is looked up in one of two
 * adapters' item lists at a position fixed when the listener was made. The extras mark it as an
 * image opened from a post rather than from a push message.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.activity.NotificationDetailActivity;

/**
 * Opens a row's image full screen. Kind 0: a MultiplePostAdapter row; any other kind: a
 * SliderListAdapter row.
 */
public final class NotificationOpenListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    /**
     * Captured once at construction; if rows shift before the click, this index points at whatever
     * item is there now.
     */
    public final int position;
    public final int kind;

    public NotificationOpenListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // A kind of 0 casts to MultiplePostAdapter and any other value to SliderListAdapter; the
        // wrong adapter type throws a ClassCastException.
        String image = kind == 0 ? ((MultiplePostAdapter) adapter).items.get(position).getImage()
                : ((SliderListAdapter) adapter).items.get(position).getImage();
        Intent intent = new Intent(view.getContext(), NotificationDetailActivity.class);
        // The image value travels under the key PDF_NAME, and ISIMAGE set to true marks it as an
        // image.
        intent.putExtra("PDF_NAME", image);
        intent.putExtra("ISIMAGE", true);
        intent.putExtra("FROMPOST", true);
        intent.putExtra("ISPUSH", false);
        view.getContext().startActivity(intent);
    }
}
