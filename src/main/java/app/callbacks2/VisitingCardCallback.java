/*
 * Turns the visiting-card response into grouped rows and an optional ad banner. The body is a JSON
 * array whose first object supplies a district name, one ad image with its web link, and a
 * "visitingcard" object whose keys are group titles mapped to arrays of businesses. Each key
 * becomes a Banner2 with its BusinessProfile list and is collected in groups. The groups are then
 * copied into cardGroups with a spacer slot, and a BrandPresenter is built over cardGroups. A JSON
 * error or an HTTP error shows a not-found toast, while a network failure only hides the progress
 * bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import app.ui.BrandPresenter;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardCallback implements Callback<String> {
    public final VisitingCardActivity activity;

    public VisitingCardCallback(VisitingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // The button is shown before parsing, so it stays visible even when the body later
                // fails to parse.
                activity.fab.setVisibility(View.VISIBLE);
                String data = response.body();
                JSONArray jsonArray = new JSONArray(data);
                JSONObject object = jsonArray.getJSONObject(0);
                // The first district's name is copied onto every profile as extraInfo.
                String extraInfo = object.getJSONArray("distric").getJSONObject(0).getString("name");
                JSONObject brandObj = object.getJSONObject("visitingcard");
                JSONArray adJSON = object.getJSONArray("ads_imge");
                String adUrl = adJSON.getJSONObject(0).getString("image");
                activity.adLink = adJSON.getJSONObject(0).getString("web_link");
                // An empty image URL hides the ad view; otherwise Picasso loads the image with no
                // callback. adLink is stored in both cases.
                if (!adUrl.equals("")) {
                    activity.adImage.setVisibility(View.VISIBLE);
                    Picasso.get().load(adUrl).into(activity.adImage, null);
                } else {
                    activity.adImage.setVisibility(View.GONE);
                }
                Iterator keys = brandObj.keys();
                while (keys.hasNext()) {
                    String cardTitle = (String) keys.next();
                    Banner2 banner2 = new Banner2();
                    // The title is the text before the first "~", so a key such as "Doctors~4"
                    // gives "Doctors".
                    String index = cardTitle.substring(0, cardTitle.indexOf("~"));
                    banner2.setTitle(index);
                    banner2.setDistrictId(activity.district);
                    // A fresh list for each key keeps every group's profiles separate; after the
                    // loop brandList points to the last group's list.
                    activity.brandList = new ArrayList<>();
                    JSONArray jsonArray2 = brandObj.getJSONArray(cardTitle);
                    // These group-level fields come from the first business in the array, so an
                    // empty array throws JSONException here.
                    banner2.setCityVillage(jsonArray2.getJSONObject(0).getString("city_village"));
                    banner2.setVerified(jsonArray2.getJSONObject(0).getString("verified"));
                    banner2.setRegiNo(jsonArray2.getJSONObject(0).getString("regi_no"));
                    banner2.setOtpNumber(jsonArray2.getJSONObject(0).getString("otp_number"));
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        BusinessProfile data2 = new BusinessProfile();
                        final JSONObject jsonObject = jsonArray2.getJSONObject(i);
                        data2.setBrandId(jsonObject.getString("brand_id"));
                        data2.setBrandName(jsonObject.getString("brand_name"));
                        data2.setBranAdd(jsonObject.getString("bran_add"));
                        data2.setCityVillage(jsonObject.getString("city_village"));
                        data2.setRegiNo(jsonObject.getString("regi_no"));
                        data2.setMo1(jsonObject.getString("mo_1"));
                        data2.setSubCateid(jsonObject.getString("sub_cateid"));
                        data2.setKeywordId(jsonObject.getString("keyword_id"));
                        // Note the field mapping: the JSON "verified" value fills verified2, and
                        // "oth_keyword" fills verified.
                        data2.setVerified2(jsonObject.getString("verified"));
                        data2.setVerified(jsonObject.getString("oth_keyword"));
                        data2.setImage(jsonObject.getString("image"));
                        data2.setEmail(jsonObject.getString("email"));
                        data2.setSubCateName(jsonObject.getString("sub_cate_name"));
                        data2.setDistId(activity.district);
                        data2.extraInfo = extraInfo;
                        activity.brandList.add(data2);
                    }
                    banner2.profiles = activity.brandList;
                    activity.groups.add(banner2);
                }
                // groups and cardGroups are appended to without clearing, so this copies every
                // group held so far. With 7 groups the result is g0 to g4, null, g5, g6, which is
                // 8 entries; with 5 or fewer groups no null is added.
                int i = 0;
                int max = activity.groups.size();
                while (i < max) {
                    // an empty slot is placed before the sixth group
                    if (i == 5) {
                        activity.cardGroups.add(null);
                    }
                    activity.cardGroups.add(activity.groups.get(i));
                    i++;
                }

                // With no groups no adapter is attached, though the bar is still hidden
                // afterwards. setGroupListeners runs only after the adapter is set on listView.
                if (activity.cardGroups.size() != 0) {
                    activity.adapter = new BrandPresenter(false, activity, activity.cardGroups, activity.listener, activity.subCategoryId,false);
                    activity.listView.setAdapter(activity.adapter);
                    VisitingCardActivity.setGroupListeners(activity);
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
