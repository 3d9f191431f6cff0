/*
 * Opens VisitingCardActivity for the tapped search result. It passes that result's category,
 * subcategory and brand, plus fixed flags: FORVISITING 3, and FROMWEB and FROMOTP false. It first
 * sets the dist-post-from setting to false.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity.SearchCallback holder;

    public SearchItemClickListener(SearchActivity.SearchCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The activity comes from the holder. position indexes activity.results directly, so that
        // list must be in the adapter's row order.
        SearchActivity activity = holder.activity;
        Intent intent = new Intent(activity.thisActivity, VisitingCardActivity.class);
        intent.putExtra("FORVISITING", 3);
        intent.putExtra("FROMWEB", false);
        intent.putExtra("FROMOTP", false);
        activity.settings.setDistPostFrom(activity.getApplicationContext(), false);
        intent.putExtra("IS_CATEGORY", activity.results.get(position).getCategory());
        intent.putExtra("SUB_CAT", activity.results.get(position).getSubCategory());
        intent.putExtra("KEY_BRAND", activity.results.get(position).getBrand());
        activity.startActivity(intent);
    }
}
