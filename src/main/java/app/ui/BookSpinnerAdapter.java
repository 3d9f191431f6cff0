/*
 * Supplies rows for the book category spinner from a list of Book items, showing each item's name
 * in the spinner_item_book layout. The closed spinner and its drop-down both draw through
 * getItemView, and isEnabled keeps position 0 from being picked.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Book;

import java.util.ArrayList;

/** The book category spinner; row 0 is the hint and cannot be selected. */
public final class BookSpinnerAdapter extends ArrayAdapter<Book> {
    public final LayoutInflater inflater;
    public final ArrayList<Book> items;

    public BookSpinnerAdapter(Activity context, ArrayList<Book> objects) {
        super(context, R.layout.spinner_item_book, 0, objects);
        inflater = LayoutInflater.from(context);
        items = objects;
    }

    /**
     * A fresh row is inflated on every call because the recycled view is never passed here, so
     * each scroll or reopen inflates its rows anew.
     */
    public final View getItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.spinner_item_book, parent, false);
        ((TextView) view.findViewById(R.id.txt)).setText(items.get(position).getName());
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, parent);
    }
}
