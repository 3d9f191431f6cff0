/*
 * List adapter that shows each QuizSummary's title in a custom_spinner_items row. It keeps the
 * given list by reference, so it shows whatever that list holds when a row is drawn.
 */
package app.quiz;

import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

public final class QuizSummaryAdapter extends android.widget.BaseAdapter
{
    public final java.util.ArrayList<QuizSummary> items;
    public final android.view.LayoutInflater inflater;

    public QuizSummaryAdapter(QuizAddAcitivity activity, java.util.ArrayList<QuizSummary> items)
    {
        this.items = items;
        this.inflater = android.view.LayoutInflater.from(activity);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so callers must index items
     * themselves.
     */
    @Override
    public final Object getItem(int position)
    {
        return null;
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }

    @android.annotation.SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public final View getView(int position, View convertView, android.view.ViewGroup parent)
    {
        // A new row is inflated on each call and convertView is ignored. Because the parent is
        // null, the row root's layout parameters are not applied.
        convertView = inflater.inflate(R.layout.custom_spinner_items, null);

        android.widget.TextView textView = (android.widget.TextView) convertView.findViewById(R.id.textView);
        textView.setText(items.get(position).getTitle());
        return convertView;
    }
}
