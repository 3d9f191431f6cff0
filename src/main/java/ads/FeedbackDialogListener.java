/*
 * Handles the send button of a text-entry dialog. It reads the EditText, and if the text is empty
 * it shows an "Enter Some Text" toast. Otherwise it shows HomeFragment's progress bar and sends
 * the sender id, receiver id, type and text to sendPositiveWordNotification, with an ip0 callback
 * handling the reply.
 */
package ads;

import com.google.android.gms.internal.ads.ip0;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.MainActivity;

import app.network.ApiClient;
import app.network.ApiService;

public final class FeedbackDialogListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final String senderId;
    public final String receiverId;
    public final String type;
    public final HomeFragment fragment;

    public FeedbackDialogListener(HomeFragment fragment, EditText input, String senderId, String receiverId, String type) {
        this.fragment = fragment;
        this.input = input;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String str = senderId;
        String str2 = receiverId;
        String str3 = type;
        View view = HomeFragment.rootView;
        fragment.getClass();
        String postText = input.getText().toString();
        // equalsIgnoreCase("") is true only for an empty field; a field holding only spaces still
        // counts as text and is sent.
        if (!postText.equalsIgnoreCase("")) {
            HomeFragment.progressBar.setVisibility(View.VISIBLE);
            ApiService service = ApiClient.getService();
            RelativeLayout layout = MainActivity.relAboutUs;
            // The fixed "26" argument goes with every request. The reply is handed to ip0, and
            // nothing in this class hides the progress bar shown above.
            service.sendPositiveWordNotification(str, str2, str3, postText, "26").enqueue(new ip0());
        } else
            Toast.makeText(HomeFragment.activity, "Enter Some Text", Toast.LENGTH_SHORT).show();

    }

}
