/*
 * Fills AddEditVisitingCardActivity from the first record of the response's "visitingcard" array:
 * text fields, brand id, image URL, keyword ids and subcategory details. It then shows or hides
 * the delete area by the verified flag and loads any image with Picasso. It also queues
 * getDetailsPageCheck, handled by VisitingCardSubmitCallback, and calls fetchCategories. Every key
 * read with getString must exist, or the JSONException stops the rest of the setup. The progress
 * bar is hidden in every outcome.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardLoadCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;

    public VisitingCardLoadCallback(AddEditVisitingCardActivity activity) { this.activity = activity; }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // brand_id is kept in pendingText and later becomes the brandId of the follow-up request.
        if (response.isSuccessful()) { try { JSONObject jsonObject = new JSONObject(response.body()); JSONArray jsonArray = jsonObject.getJSONArray("visitingcard"); JSONObject object = jsonArray.getJSONObject(0); activity.pendingText = object.getString("brand_id");
                activity.engBrandField.setText(object.getString("brand_name"));
                activity.gujBrandField.setText(object.getString("guj_brand_name"));
                activity.hinBrandField.setText(object.getString("hindi_name")); activity.phoneField.setText(object.getString("regi_no"));
                activity.engAddField.setText(object.getString("bran_add"));
                activity.gujAddField.setText(object.getString("guj_address"));
                activity.hinAddField.setText(object.getString("hindi_add")); activity.otherKeywordField.setText(object.getString("other_keyword"));
                String otherVillage = object.getString("other_village");
                // The image URL is stored in pendingKeyword and is tested below to decide whether
                // to load an image.
                activity.villageField.setText(otherVillage); activity.altPhoneField.setText(object.getString("mo_1")); activity.pendingKeyword = object.getString("image");
                activity.searchKeywords = object.getString("keyword_id");
                activity.pendingValue = object.getString("subcat_details"); activity.emailField.setText(object.getString("email"));
                // A verified value of "1", ignoring case, hides relDelete; any other value shows
                // it.
                String verified = object.getString("verified"); if (verified.equalsIgnoreCase("1")) {
                    activity.findViewById(R.id.relDelete).setVisibility(View.GONE); } else {
                    // An empty image string skips loading and leaves the image views as they were.
                    // Otherwise cropImage shows the image fitted and center-cropped, with the
                    // placeholder drawable while loading and on error, and the post and clear
                    // layouts are switched.
                    activity.findViewById(R.id.relDelete).setVisibility(View.VISIBLE); } if (!activity.pendingKeyword.equalsIgnoreCase("")) {
                    activity.imageLayout.setVisibility(View.VISIBLE);
                    RequestCreator request = Picasso.get().load(activity.pendingKeyword);
                    request.fit(); request.centerCrop();
                    request.error(R.drawable.placeholder);
                    request.placeholder(R.drawable.placeholder);
                    request.into(activity.cropImage, null);
                    activity.postImage.setVisibility(View.GONE);
                    activity.clearLayout.setVisibility(View.VISIBLE); } String brandId = activity.pendingText;
                // Queued only after all earlier keys parsed, using distId and the brand id; the
                // request runs asynchronously while this method continues.
                ApiClient.getApiService().getDetailsPageCheck(activity.distId, brandId).enqueue(new VisitingCardSubmitCallback(activity));
                String categoryId; String cityVillage = object.getString("city_village");
                // An empty city_village falls back to the activity's subCategoryId; otherwise the
                // record's category becomes the id passed to fetchCategories.
                if (cityVillage.equalsIgnoreCase("")) {
                    categoryId = activity.subCategoryId;
                } else {
                    categoryId = object.getString("category"); }
                // After fetchCategories, selectedKeywords takes the subcategory details and
                // districtId takes distId, before top_list is shown.
                activity.fetchCategories(activity, categoryId, activity.pendingValue); activity.selectedKeywords = activity.pendingValue; activity.districtId = activity.distId; activity.topListField.setText(object.getString("top_list")); activity.progressBar.setVisibility(View.GONE); } catch (JSONException e) { e.printStackTrace(); } } activity.progressBar.setVisibility(View.GONE); } @Override
    public void onFailure(Call<String> call, Throwable t) { t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE); } }
