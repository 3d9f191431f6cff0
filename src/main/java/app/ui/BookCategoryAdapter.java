/*
 * Shows book sections, each as a title plus its own horizontal carousel of books built by a nested
 * PostAdapter over that section's book list. The section list and the PostActionListener are held
 * by reference and handed to every nested adapter, so actions on any book in any row reach the
 * same listener. Tapping a row's image goes to BookCategoryClickListener, which reads the activity
 * and list back from this adapter to open the paginated view for that section.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.PostActionListener;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BookSection;

import java.util.ArrayList;
import java.util.Collections;
import android.view.LayoutInflater;

public final class BookCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<BookSection> categories;

    public final PostActionListener listener;

    public BookCategoryAdapter(Activity activity, ArrayList<BookSection> list, PostActionListener adapterListener) {
        categories = list;
        this.activity = activity;
        listener = adapterListener;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_book, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        // The title is the section's getTitle value with a prefix mark in front and two trailing
        // spaces after it.
        String info = "\u25CF ";
        categoryHolder.titleText.setText(info + categories.get(position).getTitle() + "  ");

        RecyclerView view = categoryHolder.recyclerView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL; a new manager is set on every bind,
        // replacing the one left from the row's previous binding.
        view.setLayoutManager(new LinearLayoutManager(activity, 0, false));

        PostAdapter adapter = new PostAdapter(false, false, activity,
                categories.get(position).books, listener, false);

        // The section's books are reordered in place on every bind, so a row scrolled away and
        // back shows a different order; the shuffle runs after the nested adapter is built but
        // before it is attached.
        Collections.shuffle(categories.get(position).books);
        view.setAdapter(adapter);
        BookCategoryClickListener categoryListener = new BookCategoryClickListener(this, position);

        categoryHolder.categoryImage.setOnClickListener(categoryListener);
    }

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final ImageView categoryImage;
        public final TextView titleText;

        public CategoryHolder(@NonNull View view) {
            super(view);
            categoryImage = view.findViewById(R.id.imgCategory);
            titleText = view.findViewById(R.id.txtTitle);
            recyclerView = view.findViewById(R.id.recycler_view);
        }
    }
}
