/*
 * Opens BookCornerWithPaginationActivity for one section, passing the category id of its first
 * book as BOOKTYPE and the section title as TITLE.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.beans.BookSection;

public final class BookCategoryClickListener implements View.OnClickListener {
    public final BookCategoryAdapter owner;
    public final int position;

    public BookCategoryClickListener(BookCategoryAdapter owner, int pos) {
        this.owner = owner;
        position = pos;
    }

    @Override
    public final void onClick(View view) {
        BookCategoryAdapter adapter = owner;
        Intent intent = new Intent(adapter.activity, BookCornerWithPaginationActivity.class);
        // The section is found by the position fixed at bind time, and get(0) throws on a section
        // with no books.
        intent.putExtra("BOOKTYPE", ((BookSection) adapter.categories.get(position)).books.get(0).getBookCatId());
        String title = ((BookSection) adapter.categories.get(position)).getTitle();
        intent.putExtra("TITLE", title);
        adapter.activity.startActivity(intent);
    }
}
