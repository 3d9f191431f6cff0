/*
 * Shows an array of strings as a simple list, one listitems_layout row each, with the text in its
 * title view. The array is passed to ArrayAdapter, which supplies the count and the item for each
 * position.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

public final class StringListAdapter extends ArrayAdapter<String> {
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and a new one is inflated only when none is passed
        // in. The title text is set in both cases.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.listitems_layout, parent, false);
        }

        final String item = this.getItem(position);
        TextView title = (TextView) convertView.findViewById(com.elverel.stepupgujarat.R.id.title);
        title.setText(item);
        return convertView;
    }

    public final LayoutInflater inflater;

    public StringListAdapter(Activity activity, String[] files) {
        super(activity, R.layout.listitems_layout, com.elverel.stepupgujarat.R.id.title, files);
        this.inflater = activity.getLayoutInflater();
    }

}
