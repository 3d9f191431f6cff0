/*
 * Dialog button listener that, by choice, only reads one static field: 0 reads BookMainActivity's
 * prefs, 1 reads EventActivity's instance, and any other value reads CategoryListFragment's
 * progress bar. Closing is left to the dialog's own button handling.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.ProgressBar;

import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import ads.CategoryListFragment;
import app.prefs.PreferenceStore;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
   public final int choice;

   public DialogChoiceListener(int choice) {
      this.choice = choice;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.choice) {
      case 0:
         PreferenceStore prefs = BookMainActivity.prefs;
         return;
      case 1:
         EventActivity activity = EventActivity.instance;
         return;
      default:
         ProgressBar progressBar = CategoryListFragment.progressBar;
      }
   }
}
