/*
 * Fills a spinner on the add-emergency-contact screen with the names of ContentItem entries. The
 * closed spinner view and each dropdown row both go through buildView, which inflates spinner_item
 * and sets its txt view to the item's name. isEnabled makes the entry at index 0 unselectable.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.beans.ContentItem;

import java.util.ArrayList;

/*
* Custom Adapter For Populating Spinner With Values*/

public final class ContactSpinnerAdapter extends ArrayAdapter<ContentItem> {
    public final int layoutId;
    public final LayoutInflater inflater;
    public final ArrayList<ContentItem> items;

    public ContactSpinnerAdapter(AddEmergencyContactActivity activity, ArrayList<ContentItem> list) {
        super(activity, R.layout.spinner_item, 0, list);
        inflater = LayoutInflater.from(activity);
        layoutId = R.layout.spinner_item;
        items = list;
    }

    /**
     * Inflates a new view on every call and never uses convertView. The list must hold an item at
     * position, or get throws.
     */
    public final View buildView(int position, @NonNull ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        TextView textView = view.findViewById(R.id.txt);
        textView.setText(items.get(position).getName());
        return view;
    }

    @Override
    public final boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return buildView(position, parent);
    }

    @NonNull
    @Override
    public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return buildView(position, parent);
    }
}
