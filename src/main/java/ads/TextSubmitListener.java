/*
 * Handles a dialog button press by reading the text typed into an EditText and, when it is
 * non-empty, sending it with three stored ids as a notification request. The fragment's static
 * progress bar is shown first, then passed with the fragment's static host activity to a
 * StatusToastCallback. An empty entry only shows a toast and sends nothing.
 */
package ads;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ApiService;
import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.StatusToastCallback;

public final class TextSubmitListener implements DialogInterface.OnClickListener {
    public final CategoryListFragment fragment;
    
    public final EditText input;
    
    public final String firstId;
    
    public final String secondId;
    
    public final String thirdId;
    
    public TextSubmitListener(CategoryListFragment privatePostUsersFragment, EditText editText, String first, String second, String third) {
        fragment = privatePostUsersFragment;
        input = editText;
        firstId = first;
        secondId = second;
        thirdId = third;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String firstId = this.firstId;
        String secondId = this.secondId;
        String thirdId = this.thirdId;
        ProgressBar progressBar = CategoryListFragment.progressBar;
        String text = input.getText()
                .toString();

        // Only an exactly empty string is rejected; text made only of spaces passes and is sent.
        if (text.equalsIgnoreCase("")) {
            Toast.makeText(CategoryListFragment.hostActivity, "Enter Some Text", 0)
                    .show();
        } else {
            CategoryListFragment.progressBar.setVisibility(View.VISIBLE);
            ApiService apiService = ApiClient.getApiService();
            // The ids go out in constructor order, followed by the text and a fixed "26";
            // hostActivity must be an AppCompatActivity or the cast throws.
            apiService.sendPositiveWordNotification(firstId, secondId, thirdId, text, "26").enqueue(new StatusToastCallback((AppCompatActivity) CategoryListFragment.hostActivity, CategoryListFragment.progressBar));
        }
    }
}
