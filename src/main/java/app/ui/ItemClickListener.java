/*
 * A click listener shared by two adapters, chosen by type. Type 0 switches the paginated book
 * screen to another page. Any other type opens a service product for editing. For paging, it sets
 * the activity's selected page and index, reloads books, scrolls the page strip and recolours the
 * page numbers. For editing, it copies the row's fields into an Intent that is launched through
 * the activity's launcher.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ServiceProductListListener;

import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.EditServiceProductActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final int position;
    public final int type;

    /**
     * Arguments are adapter, position, type. The type selects which cast onClick performs, so it
     * must match the adapter passed in.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, int pos, int i) {
        this.type = i;
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        int pos = this.position;
        Intent intent;
        switch (i) {
            case 0:
                final PageNumberAdapter adapter = (PageNumberAdapter) owner;
                // pageIndexes maps a strip position to the page number passed to loadBooks;
                // position 2 loads whatever page is stored at index 2.
                final int page = adapter.pageIndexes.get(pos);
                final BookCornerWithPaginationActivity activity = adapter.pageSelectListener.activity;
                activity.selectedPage = page;
                activity.pageIndex = pos;
                activity.loadBooks(page);
                final RecyclerView.LayoutManager layoutManager = activity.topRecyclerView.getLayoutManager();
                // Throws NullPointerException if the top RecyclerView has no layout manager,
                // before the selection is updated.
                Objects.requireNonNull(layoutManager);
                layoutManager.scrollToPosition(pos);
                adapter.selectedPosition = pos;
                // A full refresh is needed because two numbers change colour: the one previously
                // selected and the one newly selected.
                adapter.notifyDataSetChanged();
                return;
            default:
                // Every type value other than 0 comes here, and the cast fails for any adapter
                // that is not a ServiceProductAdapter.
                final ServiceProductAdapter adapter1 = (ServiceProductAdapter) owner;
                // Extract data from adapter
                ArrayList<ImageTextItem> items = adapter1.items;
                final String id = items.get(pos).getTextImgId();
                final String image = items.get(pos).getImageUrl();
                final String flag = items.get(pos).getFlag();
                final String text = items.get(pos).getImageText();

                // The adapter's listener must be a ServiceProductListListener, because the
                // activity and its launcher are reached through it.
                final ServiceProductListListener listener = (ServiceProductListListener) adapter1.listener;

                intent = new Intent(listener.activity, EditServiceProductActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", id);
                intent.putExtra("flag", flag);
                intent.putExtra("img", image);
                intent.putExtra("text", text);
                // The district ID comes from the activity rather than from the row.
                intent.putExtra("dis_id", listener.activity.districtId);
                listener.activity.launcher.launch(intent);
        }
    }
}
