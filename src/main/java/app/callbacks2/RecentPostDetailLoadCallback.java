/*
 * Fills the photo pager of a recent-post detail screen. A successful reply is parsed as a JSON
 * object, and each element of its multiyphoto array supplies one image URL. The URLs are appended
 * to the activity's imageUrls, a TitlePagerAdapter is built over that list and attached to the
 * view pager, and then addImageViews is called. A network failure or an unsuccessful status shows
 * a short toast. Every path hides the progress view.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import app.ui.TitlePagerAdapter;
import com.elverel.stepupgujarat.activity.RecentPostDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecentPostDetailLoadCallback implements Callback<String> {
    public final RecentPostDetailActivity activity;

    public RecentPostDetailLoadCallback(RecentPostDetailActivity recentPostDetailActivity) {
        this.activity = recentPostDetailActivity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.activity, "There is no any data", 0).show();
        this.activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A missing multiyphoto key or an element without an image field throws
                // JSONException, which is handled below without a toast.
                JSONArray jsonArray = new JSONObject(response.body()).getJSONArray("multiyphoto");
                for (int i = 0; i < jsonArray.length(); i++) {
                    this.activity.imageUrls.add(jsonArray.getJSONObject(i).getString("image"));
                }
                // The adapter is created only after every URL has been added.
                TitlePagerAdapter adapter = new TitlePagerAdapter(this.activity.getSupportFragmentManager(), this.activity.imageUrls);
                this.activity.viewPager.setAdapter(adapter);
                RecentPostDetailActivity.addImageViews(this.activity);
                this.activity.progressView.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                this.activity.progressView.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(this.activity, "There is no any data", 0).show();
            this.activity.progressView.setVisibility(View.GONE);
        }
    }
}
