/*
 * Supplies spinner rows for sub-categories, showing each SubCategoryItem's getSubCateName in the
 * same layout for the closed spinner and its drop-down.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.util.ArrayList;

public final class VisitingCardSpinnerAdapter extends ArrayAdapter<SubCategoryItem> {

    public final LayoutInflater inflater;
    public final int layoutRes;
    public final ArrayList<SubCategoryItem> items;

    public VisitingCardSpinnerAdapter(
            AddEditVisitingCardActivity activity,
            ArrayList<SubCategoryItem> objects
    ) {
        super(activity, R.layout.spinner_item, 0, objects);
        this.inflater = LayoutInflater.from(activity);
        this.layoutRes = R.layout.spinner_item;
        this.items = objects;
    }

    /**
     * Inflates a fresh view on every call and ignores convertView, so getView and getDropDownView
     * both always return a new view.
     */
    public final View createItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);
        TextView tv = view.findViewById(R.id.txt);
        tv.setText(items.get(position).getSubCateName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every sub-category stays selectable.
        return true;
    }
}
