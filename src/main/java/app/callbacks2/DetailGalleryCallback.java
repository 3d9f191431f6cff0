/*
 * Turns a JSON array of gallery entries into the detail page's gallery. onResponse shows the
 * scroll view, the gallery card and its divider, and keeps only the entries whose is_display is
 * "1". It then either asks the server for keyword gallery images, with DetailPageCallback handling
 * that reply, or gives the kept entries to the auto-looping pager. The activity's galleryItem and
 * galleryItems fields are written here, so this state is shared with the activity. The progress
 * bar is hidden on every path.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.autolooper.AutoLoopPager;
import com.elverel.stepupgujarat.beans.GalleryImage;

import app.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailGalleryCallback implements Callback<String> {

    public final DetailPageActivity activity;
    public final String id;
    public final String type;

    public DetailGalleryCallback(DetailPageActivity activity, String id, String type) {
        this.activity = activity;
        this.id = id;
        this.type = type;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            activity.detailScroll.setVisibility(View.VISIBLE);
            try {
                DetailPageActivity activity = this.activity;
                View card = activity.findViewById(R.id.cardGallery);
                card.setVisibility(View.VISIBLE);
                View viewGallery = activity.findViewById(R.id.viewGallery);
                viewGallery.setVisibility(View.VISIBLE);
                JSONArray array = new JSONArray(response.body());
                // JSONArray.isNull also returns true for a missing index, so an empty array skips
                // parsing and leaves the gallery card shown but empty.
                if (!array.isNull(0)) {
                    for (int i = 0; i < array.length(); i++) {
                        DetailPageActivity a = this.activity;
                        JSONObject obj = array.getJSONObject(i);
                        // Each entry is parsed into the activity's galleryItem field. A missing
                        // key throws JSONException, which ends the whole loop and jumps to the
                        // handler.
                        a.galleryItem = new GalleryImage(
                                obj.getString("gallary_img_id"),
                                array.getJSONObject(i).getString("image"),
                                array.getJSONObject(i).getString("flag"),
                                array.getJSONObject(i).getString("is_display"));
                        // Example: is_display values "1", "0", "1" add the first and third
                        // entries. The comparison ignores case.
                        if (a.galleryItem.getIsDisplay().equalsIgnoreCase("1")) {
                            DetailPageActivity a2 = this.activity;
                            a2.galleryItems.add(a2.galleryItem);
                        }
                    }
                    if (this.activity.galleryItems.isEmpty()) {
                        // No item is marked for display, so there is nothing to show.
                    } else if (this.activity.galleryItems.get(0).getFlag().equalsIgnoreCase("1")) {
                        Call<String> call2 = ApiClient.getService().getKeywordGalleryImages(id, this.activity.brandId, type);
                        call2.enqueue(new DetailPageCallback(this.activity, type));
                    } else {
                        AutoLoopPager autoPager = (AutoLoopPager) this.activity.findViewById(R.id.autoPager);
                        autoPager.setAspectRatio(1.5f);
                        DetailPageActivity a3 = this.activity;
                        // The adapter is an inner class of the activity, so it is created through
                        // that instance. It is then given the shared galleryItems list itself.
                        DetailPageActivity.GalleryAdapter adapter = a3.new GalleryAdapter();
                        adapter.items = this.activity.galleryItems;
                        autoPager.setAdapter(adapter);
                    }
                }
                DetailPageActivity activity3 = this.activity;
                activity3.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                DetailPageActivity activity4 = this.activity;
                activity4.progressBar.setVisibility(View.GONE);
            }
        } else {
            DetailPageActivity activity5 = this.activity;
            activity5.progressBar.setVisibility(View.GONE);
        }
    }
}
