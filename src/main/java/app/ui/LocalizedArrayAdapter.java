/*
 * Supplies district rows to a list or drop-down, showing each district's name in the language
 * stored in PreferenceStore. getView and getDropDownView both inflate a fresh row through
 * createItemView and ignore convertView, so every call builds a new view. Position 0 is shown but
 * disabled.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public final class LocalizedArrayAdapter extends ArrayAdapter<District> {

    public final ArrayList<District> items;
    public final int itemLayout;
    public final LayoutInflater inflater;
    public final PreferenceStore languageHelper = PreferenceStore.getInstance();
    public final Context context;

    public LocalizedArrayAdapter(AppCompatActivity context, int resource, ArrayList<District> objects) {
        super(context, resource, 0, objects);
        this.inflater = LayoutInflater.from(context);
        this.itemLayout = resource;
        this.items = objects;
        this.context = context;
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public final boolean isEnabled(int position) {
        // the first entry cannot be selected
        return position != 0;
    }

    /**
     * Reads the language setting on every call, so a change takes effect on the next redraw. A
     * value of 2 shows getHinName, 1 shows getLangName, and any other value falls back to getName.
     */
    public final View createItemView(int position, ViewGroup parent) {
        final View view = this.inflater.inflate(this.itemLayout, parent, false);

        // The row layout passed to the constructor must contain a TextView with id txt, or
        // findViewById returns null and setText fails.
        TextView txt = view.findViewById(R.id.txt);

        District district = items.get(position);
        int language = languageHelper.getLanguage(context.getApplicationContext());
        if (language == 2) {
            txt.setText(district.getHinName());
        } else if (languageHelper.getLanguage(context.getApplicationContext()) == 1) {
            txt.setText(district.getLangName());
        } else {
            txt.setText(district.getName());
        }

        return view;
    }
}
