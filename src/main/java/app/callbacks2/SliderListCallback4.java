/*
 * Fills the slider list screen from a JSON array reply. Each element becomes a SliderEntry built
 * from four keys, only entries with is_display "1" are kept, and a fresh adapter wired to a
 * SliderListListener is then set on the recycler view. Failures are only logged.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.beans.SliderEntry;

import app.ui.SliderListAdapter;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderListCallback4 implements Callback<String> {
    public final SliderListActivity activity;

    public SliderListCallback4(SliderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray jsonArray = new JSONArray(response.body());
                for (int i = 0; i < jsonArray.length(); i++) {
                    SliderEntry entry = new SliderEntry(jsonArray.getJSONObject(i).getString("comm_slider_id"),
                            jsonArray.getJSONObject(i).getString("is_display"),
                            jsonArray.getJSONObject(i).getString("flag"),
                            jsonArray.getJSONObject(i).getString("image"));
                    // Entries are appended to categoryList without clearing it first, so repeated
                    // replies add to entries already there.
                    if (entry.getIsDisplay().equalsIgnoreCase("1")) {
                        activity.categoryList.add(entry);
                    }
                }
                int n = SliderListActivity.imageType;
                SliderListActivity sliderListActivity = activity;
                SliderListListener listener = new SliderListListener(sliderListActivity);
                // A new adapter is built only after the whole array has been read. A JSONException
                // partway through leaves the entries added so far in the list but sets no adapter.
                sliderListActivity.sliderAdapter = new SliderListAdapter(sliderListActivity.hostActivity, activity.categoryList, listener);
                activity.recyclerView.setAdapter(activity.sliderAdapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
