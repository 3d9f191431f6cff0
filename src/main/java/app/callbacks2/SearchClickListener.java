/*
 * A dialog click handler that reads the text typed into an EditText and, if it is not empty, sends
 * it with the stored id to the API. Mode 0 treats the activity as BookMainActivity and calls
 * sendBookNotification; any other mode treats it as EventActivity and calls
 * sendAllEventNotification. Each request shows that activity's progress bar and passes the reply
 * to a callback bound to the same activity, which handles the rest.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import app.network.ApiClient;
import app.network.ApiService;
import retrofit2.Call;

public final class SearchClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;
    public final EditText input;
    public final String id;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index which is ignored, so any button this listener is attached to sends the
        // request. The cast in each branch relies on mode matching the activity's real class, or
        // it throws ClassCastException.
        switch (this.mode) {
            case 0: {
                BookMainActivity activity = (BookMainActivity)this.activity;
                EditText input=(EditText)this.input;
                String id=(String)this.id;
                String txt = input.getText().toString();
                // Only a truly empty string is rejected; the text is not trimmed, so spaces alone
                // count as input. The toast uses the static instance as its context, not the
                // activity passed in.
                if (txt.equalsIgnoreCase("")) {
                    Toast.makeText(BookMainActivity.instance, "Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ApiService apiService = ApiClient.getApiService();

                    // The fixed value "18" is sent unchanged as the third request argument.
                    String LOAN_TYPE_ID = "18";
                    Call<String> call = apiService.sendBookNotification(id, txt, LOAN_TYPE_ID);
                    call.enqueue(new BookMainCallback(activity));
                }
                break;
            }
            default: {
                EventActivity activity = (EventActivity)this.activity;
                EditText input=(EditText)this.input;
                String id=(String)this.id;
                String txt = input.getText().toString();

                if (txt.equalsIgnoreCase("")) {
                    Toast.makeText(EventActivity.instance, "Enter Some Text", Toast.LENGTH_SHORT).show();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    ApiService loadVilApiService = ApiClient.getApiService();
                    Call<String> callAllEvent = loadVilApiService.sendAllEventNotification(id, txt);
                    callAllEvent.enqueue(new EventCallback2(activity));
                }
                break;
            }
        }
    }

    /**
     * The argument order differs from the field order; mode is last and decides which activity
     * cast onClick performs.
     */
    public SearchClickListener(AppCompatActivity activity, EditText input, String id,int mode) {
        this.mode=mode;
        this.activity = activity;
        this.input=input;
        this.id=id;

    }
}
