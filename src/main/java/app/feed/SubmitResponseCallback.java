/*
 * Loads sponsor details for the stored key after a successful response whose body parses as a JSON
 * object; ContactSubmitCallback passes the submitted name as that key.
 */
package app.feed;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SubmitResponseCallback
        implements Callback<String> {
    public final String key;

    public SubmitResponseCallback(String key) {
        this.key = key;
    }

    @Override
    public final void onResponse(Call<String> call,
                                 Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The parsed object is never read. The parse only decides whether
                // loadSponsorDetails runs, and a non-JSON body is logged instead.
                JSONObject jsonObject = new JSONObject(response.body());
                HomeFragment.loadSponsorDetails(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call,
                                Throwable t) {
        t.printStackTrace();
    }
}
