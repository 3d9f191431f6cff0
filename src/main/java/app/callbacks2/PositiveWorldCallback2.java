/*
 * Retrofit callback for adding a positive-world post. The reply is an object whose add_product
 * array holds one result, and status 201 there means the post already exists, so only a toast is
 * shown. Otherwise the update is shared. Then either the picked images are uploaded or, when none
 * were picked, the screen closes and DailyFeedActivity opens for the post's category. The progress
 * bar is hidden on every path.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PositiveWorldCallback2 implements Callback<String> {
    public final AddPositiveWorldActivity activity;

    public PositiveWorldCallback2(AddPositiveWorldActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject responseJson = new JSONObject(response.body());
                JSONObject addProductResponse = responseJson.getJSONArray("add_product").getJSONObject(0);
                if (addProductResponse.getInt("status") == 201) {
                    Toast.makeText(activity.selfActivity, activity.alreadyExistMessage, Toast.LENGTH_SHORT).show();
                } else {
                    AddPositiveWorldActivity.shareUpdate(activity, String.valueOf(activity.postId));
                    // When images were picked, the flow continues in uploadImages and this
                    // callback does no navigation.
                    if (activity.imagePaths.size() != 0) {
                        AddPositiveWorldActivity.uploadImages(activity, Integer.parseInt(activity.postId));
                    } else {
                        PreferenceStore prefs = activity.prefs;
                        // These flags are set only when the screen was opened from the main
                        // screen, and they are stored before DailyFeedActivity starts.
                        if (activity.fromMain) {
                            prefs.setFromOtp(activity.getApplicationContext(), true);
                            prefs.setFromPositive(activity.getApplicationContext(), true);
                        }
                        activity.finish();
                        // A running DailyFeedActivity is finished first so that the newly started
                        // one replaces it.
                        if (DailyFeedActivity.isActive) {
                            DailyFeedActivity.instance.finish();
                        }
                        Intent intent = new Intent(activity.selfActivity, DailyFeedActivity.class);
                        intent.putExtra("FROMKANO", activity.getIntent().getBooleanExtra("FROMKANO", false));
                        intent.putExtra("FROMPROFILE", false);
                        prefs.setCatPositive(activity.getApplicationContext(), activity.categoryId);
                        intent.putExtra("CATNAME", activity.categoryName);
                        if (!activity.fromHome) {
                            // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, which clears the
                            // activities above an existing DailyFeedActivity in the task; the flag
                            // is not set when the screen was opened from home.
                            intent.setFlags(67108864);
                        }
                        activity.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
