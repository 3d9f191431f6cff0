/*
 * Fills the tourism edit screen from a JSON array reply whose first object holds tour_des,
 * tour_img and tour_video. Titles, HTML descriptions and coordinates come from the first tour_des
 * entry, and the main image is loaded with Picasso. The image and video entries are appended to
 * the activity's lists, and each list gets an adapter only when it is non-empty. Both adapters
 * share the activity's imageActionListener and this callback's tourId, and the progress bar is
 * hidden on every path.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.text.Html;
import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.beans.TourImage;
import com.elverel.stepupgujarat.beans.VideoTour;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.ui.TourismImageAdapter;
import app.ui.TourismVideoAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class TourismDetailCallback implements retrofit2.Callback<String>   {

    public final AddTourismActivity activity;
    /**
     * Tour id passed unchanged to both adapters built from the reply.
     */
    public final String tourId;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Only the first object of the top-level array is read; an empty array throws
                // JSONException and nothing is filled.
                JSONObject responseJson = new JSONArray(response.body()).getJSONObject(0);
                JSONArray descriptionArray = responseJson.getJSONArray("tour_des");
                JSONObject descriptionObject = descriptionArray.getJSONObject(0);
                String engName = descriptionObject.getString("engname");
                String hinName = descriptionObject.getString("hindi_name");
                String gujName = descriptionObject.getString("guj_name");
                String gujDesc = descriptionObject.getString("guj_text");
                String engDesc = descriptionObject.getString("text");
                String hinDesc = descriptionObject.getString("hin_text");
                String imagePath = descriptionObject.getString("image");
                String latitude = descriptionObject.getString("latitude");
                String longitude = descriptionObject.getString("longitude");
                this.activity.englishTitleInput.setText("" + engName);
                this.activity.gujTitleInput.setText("" + gujName);
                this.activity.hindiTitleInput.setText("" + hinName);
                // Descriptions are rendered from HTML, so tags in the reply become styled text,
                // while titles and coordinates are set as plain text.
                this.activity.hindiDescEdit.setText(Html.fromHtml("" + hinDesc));
                this.activity.englishDescEdit.setText(Html.fromHtml("" + engDesc));
                this.activity.gujDescEdit.setText(Html.fromHtml("" + gujDesc));
                this.activity.latitudeInput.setText("" + latitude);
                this.activity.longitudeInput.setText("" + longitude);
                // An empty image path keeps the add-photo icon visible; otherwise the icon and the
                // other two overlays are hidden so the loaded image shows.
                if (imagePath.equalsIgnoreCase("")) {
                    this.activity.addPhotoIcon.setVisibility(View.VISIBLE);
                } else {
                    this.activity.underLayout.setVisibility(View.GONE);
                    this.activity.addPhotoIcon.setVisibility(View.GONE);
                    this.activity.clearLayout.setVisibility(View.GONE);
                    // fit and centerInside scale the image to the view's size without cropping,
                    // and the same placeholder shows while loading and if loading fails.
                    RequestCreator request1 = Picasso.get().load(imagePath);
                    request1.fit();
                    request1.centerInside();
                    request1.placeholder(R.drawable.placeholder);
                    request1.error(R.drawable.placeholder);
                    request1.into(this.activity.mainImageView, null);
                }
                JSONArray image = responseJson.getJSONArray("tour_img");
                int l = 0;
                while (l < image.length()) {
                    // Entries are appended to youtubeLinks without clearing it first, so a second
                    // reply adds to the earlier entries.
                    this.activity.youtubeLinks.add(new TourImage(image.getJSONObject(l).getString("tour_img_id"), image.getJSONObject(l).getString("image")));
                    l++;
                }
                if (this.activity.youtubeLinks.size() != 0) {
                    // The adapter is built only when at least one image entry exists; with none,
                    // uploadedImagesView keeps whatever adapter it had.
                    TourismImageAdapter detailImageAdapter = new TourismImageAdapter(this.activity.hostActivity, this.activity.youtubeLinks, this.activity.imageActionListener, this.tourId);
                    this.activity.detailImageAdapter = detailImageAdapter;
                    this.activity.uploadedImagesView.setAdapter(this.activity.detailImageAdapter);
                }
                JSONArray videoURL = responseJson.getJSONArray("tour_video");
                int k = 0;
                while (k < videoURL.length()) {
                    // Each video becomes a VideoTour from video_tour_id and video_link, appended
                    // to photoUrls.
                    this.activity.photoUrls.add(new VideoTour(videoURL.getJSONObject(k).getString("video_tour_id"), videoURL.getJSONObject(k).getString("video_link")));
                    k++;
                }
                // As with images, an empty video list leaves youtubeView's adapter unchanged.
                if (this.activity.photoUrls.size() != 0) {
                    TourismVideoAdapter youtubeAdapter = new TourismVideoAdapter(this.activity.hostActivity, this.activity.photoUrls, this.activity.imageActionListener, this.tourId);
                    this.activity.youtubeAdapter = youtubeAdapter;
                    this.activity.youtubeView.setAdapter(this.activity.youtubeAdapter);
                }
                this.activity.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                // A missing key stops processing at that point: fields and list entries already
                // set stay set, later ones are skipped, and the progress bar is hidden below.
                e.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
    }

    public TourismDetailCallback(AddTourismActivity activity, String tourId) {
        this.activity = activity;
        this.tourId = tourId;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
