/*
 * Applies the language chosen from a popup menu. The chosen item stores a language code in the
 * shared preference store (Gujarati 1, Hindi 2, English 3). It then refreshes the district text
 * and the activity's labels in that language, and re-initializes the home fragment so its views
 * pick up the new setting.
 */
package app.callbacks2;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.feed.HomeFragment;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;

public final class MainMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final MainActivity activity;

    public MainMenuItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        PreferenceStore prefs = MainActivity.prefStore;
        switch (item.getItemId()) {
            case R.id.menu_item_guj:
                prefs.setLanguage(activity.getApplicationContext(), 1);
                activity.updateDistrictText();
                activity.applyGujaratiText();
                break;
            case R.id.menu_item_eng:
                prefs.setLanguage(activity.getApplicationContext(), 3);
                activity.updateDistrictText();
                activity.applyEnglishText();
                break;
            case R.id.menu_item_hindi:
                prefs.setLanguage(activity.getApplicationContext(), 2);
                activity.updateDistrictText();
                activity.applyHindiText();
                break;
            // Unknown items return false, so the click is not consumed and nothing is refreshed.
            default:
                return false;
        }
        // The fragment in content_frame must be a HomeFragment; another type throws
        // ClassCastException and an empty frame gives a NullPointerException.
        HomeFragment fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        fragment.initViews();
        return true;
    }
}
