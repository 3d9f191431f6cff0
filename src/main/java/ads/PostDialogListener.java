/*
 * Implements PostActionListener for HomeFragment: showMessageDialog collects a message in a
 * dialog, and postNotification sends a message and URL to the API with a DeleteCallback handling
 * the reply.
 */
package ads;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.listeners.PostActionListener;
import app.network.ApiClient;

public final class PostDialogListener implements PostActionListener {
    public final HomeFragment activity;

    public PostDialogListener(HomeFragment activity) {
        this.activity = activity;
    }

    @Override
    public void showMessageDialog(String buildId, String trimmedMessage, String adurl) {
        View view = HomeFragment.rootView;
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeFragment.activity);
        EditText postContentView = new EditText(HomeFragment.activity);
        builder.setMessage("Enter Your Message");
        builder.setTitle("Enter Your Title");
        builder.setView(postContentView);
        // The edit box starts with a fixed prefix plus trimmedMessage; Ok hands
        // FeedbackDialogListener the EditText itself, not its current text, together with the ids
        // and URL of this call.
        postContentView.setText("New Positive Post Available in : " + trimmedMessage);
        FeedbackDialogListener listener1 = new FeedbackDialogListener(this.activity, postContentView, buildId, trimmedMessage, adurl);
        builder.setPositiveButton("Ok", listener1);
        DialogDismissListener listener2 = new DialogDismissListener(0);
        builder.setNegativeButton("Cancel", listener2);
        builder.show();
    }

    @Override
    public void postNotification(String msg, String url, boolean override) {
        View view = HomeFragment.rootView;
        // With override true the progress bar is left as it is; otherwise it is shown before the
        // request is queued, and DeleteCallback gets the same URL, message and flag.
        if (!override) {
            HomeFragment.progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.getApi().setDailyFeedDataYesNo(msg, url).enqueue(new DeleteCallback(url, msg, override));
    }

    @Override
    public void onDialogDismissed(String buildId, String pageName) {
    }


}
