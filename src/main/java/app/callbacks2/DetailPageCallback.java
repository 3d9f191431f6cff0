/*
 * Fills the detail page's image gallery from the server's JSON array reply. Each element becomes a
 * GalleryImage, and only those with is_display equal to "1" are appended to activity.galleryItems.
 * The list is then handed to a new GalleryAdapter on the auto-looping pager. The progress bar is
 * hidden on success, parse error, unsuccessful code and network failure.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.autolooper.AutoLoopPager;
import com.elverel.stepupgujarat.beans.GalleryImage;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageCallback implements Callback<String> {

    private final DetailPageActivity activity;

    public DetailPageCallback(final DetailPageActivity activity, final String postedTimeStr) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            // The scroll view is shown before parsing, so it stays visible even if the JSON turns
            // out to be malformed.
            activity.detailScroll.setVisibility(View.VISIBLE);
            try {
                final JSONArray jsonArray = new JSONArray(response.body());
                for (int i = 0; i < jsonArray.length(); i++) {
                    // activity.galleryItem is overwritten for each element, so after the loop it
                    // holds the last parsed entry whether or not it was displayed. For example,
                    // is_display values "1", "0", "1" add two items.
                    activity.galleryItem = new GalleryImage(
                            jsonArray.getJSONObject(i).getString("gallary_img_id"),
                            jsonArray.getJSONObject(i).getString("image"),
                            jsonArray.getJSONObject(i).getString("flag"),
                            jsonArray.getJSONObject(i).getString("is_display"));
                    if (!activity.galleryItem.getIsDisplay().equalsIgnoreCase("1")) {
                        continue;
                    }
                    activity.galleryItems.add(activity.galleryItem);
                }
                AutoLoopPager gPager = (AutoLoopPager) activity.findViewById(R.id.autoPager);
                gPager.setAspectRatio(1.5f);
                // GalleryAdapter is an inner class of the activity, so it is created through the
                // activity instance. It receives a reference to the same galleryItems list, not a
                // copy.
                DetailPageActivity.GalleryAdapter galleryAdapter = activity.new GalleryAdapter();
                galleryAdapter.items = activity.galleryItems;
                gPager.setAdapter(galleryAdapter);
                activity.progressBar.setVisibility(View.GONE);
            } catch (final JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
