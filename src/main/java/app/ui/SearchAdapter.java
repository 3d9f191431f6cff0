/*
 * Supplies search results to a list view, showing each item's name in a row inflated from
 * list_view_items. Inflated rows are reused through a tag-held holder.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.beans.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

public final class SearchAdapter extends BaseAdapter
{
    public final LayoutInflater inflater;
    /**
     * Stored as given rather than copied, so changes made to the caller's list show up on the next
     * getCount or getView.
     */
    public final List<SearchResultItem> items;

    public SearchAdapter (SearchActivity context, ArrayList items)
    {
        this.items = items;
        this.inflater = LayoutInflater.from (context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem (int position)
    {
        return items.get (position);
    }

    @Override
    public final long getItemId (int position)
    {
        // The id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    @SuppressLint ("InflateParams")
    public final View getView (int position, View convertView, ViewGroup parent)
    {
        ListItemHolder tempHolder;
        View tempView;

        // New rows are inflated once, and their TextView lookup is stored in the tag. Recycled
        // rows reuse that holder without another findViewById.
        if (convertView == null)
        {
            tempHolder = new ListItemHolder();
            // A null parent means the layout's root layout parameters are not applied, which is
            // why the InflateParams lint warning is suppressed.
            tempView = this.inflater.inflate (R.layout.list_view_items, null);
            tempHolder.name = tempView.findViewById(R.id.name);
            tempView.setTag(tempHolder);
        }
        else
        {
            tempHolder = (ListItemHolder) convertView.getTag();
            tempView = convertView;
        }

        tempHolder.name.setText (items.get (position).getName());
        return tempView;
    }

    /**
     * Caches the name TextView of one row; it is filled once when the row is inflated.
     */
    public static final class ListItemHolder
    {
        public TextView name;
    }
}
