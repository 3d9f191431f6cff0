/*
 * Fills SliderListActivity's gallery from a Retrofit reply holding a JSON array. Each element
 * becomes a GalleryImage, and only those with is_display equal to 1 are appended to galleryList. A
 * new BannerSliderAdapter wired to a SliderListListener2 is then set on the recycler view.
 * Transport failures are only printed.
 */
package app.callbacks2;

import app.ui.BannerSliderAdapter;

import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.beans.GalleryImage;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SliderListCallback3 implements Callback<String> {
   public final SliderListActivity activity;

   public SliderListCallback3(SliderListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call<String> call, Throwable t) {
      t.printStackTrace();
   }

   @Override
   public final void onResponse(Call<String> call, Response<String> response) {
      if (response.isSuccessful()) {
         try {
            // If any element lacks one of the four keys, the JSONException ends the loop; images
            // already added stay in galleryList, but no adapter is set.
            JSONArray jsonArray = new JSONArray(response.body());

            for(int i = 0; i < jsonArray.length(); ++i) {
               GalleryImage galleryImage = new GalleryImage(jsonArray.getJSONObject(i).getString("gallary_img_id"), jsonArray.getJSONObject(i).getString("image"), jsonArray.getJSONObject(i).getString("flag"), jsonArray.getJSONObject(i).getString("is_display"));
               // Compares ignoring case against "1", so an element with is_display 0 is parsed but
               // left out of the list.
               if (galleryImage.getIsDisplay().equalsIgnoreCase("1")) {
                  this.activity.galleryList.add(galleryImage);
               }
            }

            SliderListListener2 listener = new SliderListListener2(this.activity);
            this.activity.galleryAdapter = new BannerSliderAdapter(this.activity.hostActivity, this.activity.galleryList, listener);
            this.activity.recyclerView.setAdapter(this.activity.galleryAdapter);
            return;
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }

   }
}
