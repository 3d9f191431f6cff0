/*
 * Handles the reply to editing a tourism entry. When the first item of edit_tourisam reports
 * success "200", the detail images are uploaded for the id and type captured at construction, and
 * the progress bar is not touched here. A "404" value shows an already-added toast before the bar
 * is hidden.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddTourismCallback3 implements Callback<String> {

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        AddTourismActivity addTourismActivity = this.activity;
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("edit_tourisam");
                // success is read with getString, which coerces a numeric 200 to text, and is
                // compared ignoring case.
                if (jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("200")) {
                    AddTourismActivity.uploadDetailImages(addTourismActivity, this.tourismId, this.tourismType);
                    return;
                }
                // A non-2xx reply, or any success value other than "200", hides the progress bar.
                if (jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("404")) {
                    Toast.makeText(addTourismActivity.hostActivity, "This Tourism is already added", 0).show();
                }
                this.activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // Malformed JSON, or a missing array, item or success key, lands here and still
                // hides the progress bar.
                e.printStackTrace();
                this.activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    public final AddTourismActivity activity;
    public final String tourismId;
    public final String tourismType;

    /**
     * The first string is kept as the id and the fifth as the type, and the other three are not
     * stored.
     */
    public AddTourismCallback3(AddTourismActivity addTourismActivity, String str, String str2, String str3, String str4, String str5) {
        this.activity = addTourismActivity;
        this.tourismId = str;
        this.tourismType = str5;
    }
}
