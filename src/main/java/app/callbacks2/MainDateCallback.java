/*
 * Fills MainActivity's date card from the today_days reply. The first entry's eng_date, guj_day,
 * guj_date and guj_today go into four text views and are then saved through the static prefStore.
 * When guj_today is empty, the activity also adjusts its card layout. JSON errors and network
 * failures are only logged.
 */
package app.callbacks2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainDateCallback implements Callback<String> {
    public final MainActivity activity;

    public MainDateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                Log.e("NJKNK ", "njnj " + response.body());
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("today_days");
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                String engDate = jsonObject1.getString("eng_date") + "";
                String dateText1 = jsonObject1.getString("guj_day") + "";
                // guj_date is shown in txtguj and saved as the third date value.
                String engDateText1 = jsonObject1.getString("guj_date") + "";
                String dateEvent = jsonObject1.getString("guj_today") + "";
                activity.txtday.setText(dateText1);
                activity.txtdate.setText(engDate);
                activity.txtguj.setText(engDateText1);
                activity.txtEventName.setText(dateEvent);

                // The text views are already set either way; an empty event text only adds the
                // call to adjustCardLayout.
                if (dateEvent.equalsIgnoreCase("")) {
                    activity.adjustCardLayout();
                }

                // Throws a JSONException when the image key is missing.
                jsonObject1.getString("image").equalsIgnoreCase("");

                // This line runs only after the image check succeeds, so a reply without an image
                // key still shows the dates but saves nothing. The values are saved in the order
                // English date, day, Gujarati date, event.
                MainActivity.prefStore.saveDates(MainActivity.instance, engDate, dateText1, engDateText1, dateEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        // On failure the text views keep whatever they showed before.
        t.printStackTrace();
    }
}
