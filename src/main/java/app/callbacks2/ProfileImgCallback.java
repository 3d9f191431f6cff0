/*
 * Completion callback that loads avatar items for a profile-image picker. A successful body is
 * read as a JSON array, and each element is converted by Gson into an AvatarItem appended to the
 * activity's list. The adapter is refreshed once all items are added, and the progress bar is
 * hidden. A non-success status or a JSON error hides the bar and shows a "no data" toast, while a
 * transport failure only logs and hides it.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.quiz.AvatarItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileImgCallback implements Callback<String> {
    public final GetOnlyProfileImgActivity activity;

    public ProfileImgCallback(GetOnlyProfileImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                AvatarItem item;
                // Items are appended after whatever the list already holds; an empty array
                // succeeds with nothing added and no toast.
                JSONArray array = new JSONArray(response.body());
                for (int i = 0; i < array.length(); i++) {
                    // Each element is turned back into a string so Gson can map it onto
                    // AvatarItem's fields.
                    item = (AvatarItem) new Gson().fromJson(array.getJSONObject(i).toString(), AvatarItem.class);
                    activity.items.add(item);
                }
                activity.colorAdapter.notifyDataSetChanged();
                activity.progressBar.setVisibility(View.GONE);
                // Returning here skips the "no data" toast below.
                return;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached on a non-success status or when the body fails to parse as an array of objects.
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(),"There is no any data",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
