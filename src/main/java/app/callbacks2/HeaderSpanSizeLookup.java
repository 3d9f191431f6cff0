/*
 * Gives grid positions of view type 0 three spans and all other positions one, using
 * BookMainActivity's shared adapter.
 */
package app.callbacks2;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elverel.stepupgujarat.activity.BookMainActivity;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return BookMainActivity.bookAdapter.getItemViewType(position) == 0 ? 3 : 1;
    }
}
