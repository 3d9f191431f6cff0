/*
 * Supplies empty bodies for both methods of RecyclerView.o_2, so registering it changes nothing.
 */
package carousel.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildAttachListener implements RecyclerView.o_2 {
    @Override
    public final void b(View view) {
    }

    @Override
    public final void a() {
    }
}
