/*
 * Supplies spinner rows for a list of DayViewStats, rendering each entry as one line with the date
 * and the price in bold. The closed spinner and its drop-down both go through buildView, so they
 * always look the same, and every entry stays selectable.
 */
package app.ui;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.DayViewStats;

import java.util.ArrayList;
import androidx.appcompat.app.AppCompatActivity;

public final class BookSubscriptionAdapter extends android.widget.ArrayAdapter<DayViewStats> {
    public final ArrayList<DayViewStats> items;
    public final int layoutId;
    public final LayoutInflater inflater;

    /**
     * Inflates a fresh row on every call and ignores convertView, then fills the txt view. For
     * example, with getPay returning 199 the row reads "<date> Subscription @ ₹ 199", with the
     * date and the amount in bold.
     */
    public final android.view.View buildView(int position, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        TextView label = root.findViewById(R.id.txt);
        DayViewStats item = (DayViewStats) items.get(position);
        label.setText(Html.fromHtml("<b>" + item.getMonDyYr() + "</b> Subscription @ \u20b9 <b>" + item.getPay() + "</b>"));
        return root;
    }

    /**
     * The same list reference is kept here and handed to ArrayAdapter, so both see the same
     * entries.
     */
    public BookSubscriptionAdapter(AppCompatActivity context, ArrayList items) {
        super(context, R.layout.spinner_item_book, 0, items);
        inflater = LayoutInflater.from(context);
        layoutId = R.layout.spinner_item_book;
        this.items = items;
    }

    @Override
    public final android.view.View getDropDownView(int position, android.view.View convertView, ViewGroup parent) {
        return buildView(position, parent);
    }

    @Override
    public final android.view.View getView(int position, android.view.View convertView, ViewGroup parent) {
        return buildView(position, parent);
    }

    @Override
    public final boolean isEnabled(int position) {
        return true;
    }
}
