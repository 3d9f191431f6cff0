/*
 * Shows a strip of 1-based page numbers for the paginated book screen, colours the selected one,
 * and hands clicks to ItemClickListener with type 0. That listener reads pageIndexes and sets
 * selectedPosition. It then calls notifyDataSetChanged, so every number rebinds with its new
 * colour.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;

import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity.PageClickHandler;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class PageNumberAdapter extends RecyclerView.Adapter<PageNumberAdapter.PageNumberViewHolder> {
    public final ArrayList<Integer> pageIndexes;
    public final PageClickHandler pageSelectListener;
    /**
     * Starts at 0, so the first number is highlighted until a click changes it.
     */
    public int selectedPosition = 0;
    /**
     * The row count comes from this value, not from pageIndexes. It must not exceed
     * pageIndexes.size(), or a click on a later number throws IndexOutOfBoundsException.
     */
    public final int count;

    public PageNumberAdapter(int pages, ArrayList<Integer> pageIndexes, PageClickHandler pageSelectListener) {
        this.count = pages;
        this.pageIndexes = pageIndexes;
        this.pageSelectListener = pageSelectListener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(PageNumberViewHolder holder, int position) {
        // Position 0 shows "1" and position 4 shows "5".
        holder.pageText.setText("" + (1 + position));
        holder.pageText.setOnClickListener(new ItemClickListener(this, position, 0));
        // Both branches set a colour, so a recycled row never keeps the colour from its previous
        // position.
        holder.pageText.setTextColor(Color.parseColor((this.selectedPosition == position) ? "#c31f3a" : "#757575"));
    }

    @Override
    public PageNumberViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PageNumberViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_book_count, viewGroup, false));
    }

    public int getItemCount() {
        return this.count;
    }

    public static final class PageNumberViewHolder extends RecyclerView.ViewHolder {
        public final TextView pageText;

        public PageNumberViewHolder(View itemView) {
            super(itemView);
            pageText = itemView.findViewById(R.id.txt);
        }
    }
}
