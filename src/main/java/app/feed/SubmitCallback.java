/*
 * Handles the response to a feedback delete request for FeedbackFragment. It reads the msg field
 * of the first object in the response's feedback array. A msg of 200 clears the fragment's list
 * and reloads it, 404 shows an error toast, and any other value only hides the progress bar. An
 * unsuccessful response or an unparseable body hides the bar and shows the same error toast.
 */
package app.feed;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubmitCallback implements Callback<String> {

    public final FeedbackFragment fragment;
    public SubmitCallback(final FeedbackFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("feedback");
                // An empty feedback array makes getJSONObject(0) throw JSONException, which ends
                // in the fallback toast below.
                jsonObject = jsonArray.getJSONObject(0);// Status code

                if (jsonObject.getString("msg").equalsIgnoreCase("200")) {
                    // Refresh
                    fragment.feedbackList.clear();
                    fragment.loadFeedback();
                } else if (jsonObject.getString("msg").equalsIgnoreCase("404")) {
                    Toast.makeText(fragment.getActivity(), "getting something wrong", Toast.LENGTH_SHORT).show();
                }

                // Runs for every parsed msg, including 200, after loadFeedback has already made
                // the bar visible.
                fragment.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.activity, "getting something wrong", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A transport failure hides the bar without a toast.
        t.printStackTrace();
        fragment.progressBar.setVisibility(View.GONE);
    }

}
