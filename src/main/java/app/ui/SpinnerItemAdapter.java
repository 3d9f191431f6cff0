/*
 * Spinner adapter that shows the name of each social category on AddPositiveWorldActivity. The
 * selected view and every drop-down row are inflated fresh from spinner_item through getItemView.
 * Position 0 is disabled so that it works as a hint entry that cannot be picked.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.beans.SocialCategoryBean;

import java.util.ArrayList;

public final class SpinnerItemAdapter extends ArrayAdapter<SocialCategoryBean> {
    public final LayoutInflater inflater;
    public final int layoutRes;
    public final ArrayList<SocialCategoryBean> items;

    public SpinnerItemAdapter(AddPositiveWorldActivity context, ArrayList<SocialCategoryBean> objects) {
        super(context, R.layout.spinner_item, 0, objects);
        inflater = LayoutInflater.from(context);
        layoutRes = R.layout.spinner_item;
        items = objects;
    }

    /**
     * convertView is not reused, so each call inflates a new row.
     */
    public final View getItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(layoutRes, parent, false);

        ((TextView) view.findViewById(R.id.txt)).setText(items.get(position).getName());
        return view;
    }

    // The first entry acts as a hint and cannot be selected
    @Override
    public final boolean isEnabled(int position) {
        // Disabling index 0 only stops it being picked from the drop-down; the spinner can still
        // show it as the initial selection.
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
