/*
 * Builds the visiting-card list from a JSON reply. It first reads the district name and an ad
 * image. Each key of the "visitingcard" object then becomes a Banner2 group of BusinessProfile
 * entries, added to the activity's groups list. The groups are copied into cardGroups with a null
 * slot before the sixth, and a BrandPresenter is bound to the expandable list with the first group
 * expanded. Both lists are appended to and never cleared here, so each call adds to what earlier
 * replies left.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import com.squareup.picasso.Picasso;
import app.ui.BrandPresenter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardResponseCallback implements Callback<String> {
    public final VisitingCardActivity activity;

    public VisitingCardResponseCallback(VisitingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        VisitingCardActivity ctx = activity;

        if (response.isSuccessful()) {
            try {
                String jsonData = response.body();
                JSONObject Jobject = new JSONObject(jsonData);
                JSONObject jsonObject = Jobject
                        .getJSONObject("visitingcard");
                // "distric" and "ads_imge" each need at least one entry; an empty array throws
                // JSONException before any group is built.
                JSONArray jsondistarray = Jobject.getJSONArray("distric");

                String disname = jsondistarray.getJSONObject(0)
                        .getString("name");
                JSONArray jsonArray = Jobject.getJSONArray("ads_imge");

                String imgageUrl = jsonArray.getJSONObject(0).getString("image");
                // adLink is stored even when the image URL is empty and the ad view is hidden.
                ctx.adLink = jsonArray.getJSONObject(0).getString("web_link");
                if (!imgageUrl.equals("")) {
                    ctx.adImage.setVisibility(View.VISIBLE);
                    // Picasso loads the ad image asynchronously, with no completion callback.
                    Picasso.get().load(imgageUrl).into(ctx.adImage, null);

                } else {
                    ctx.adImage.setVisibility(View.GONE);
                }

                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String catName = iterator.next();

                    Banner2 banner = new Banner2();
                    // The group title is the key text before the first "~"; for example, key
                    // "Food~12" gives "Food". For a key without "~", indexOf returns -1 and
                    // substring throws StringIndexOutOfBoundsException, which is not a
                    // JSONException.
                    banner.setTitle(catName.substring(0,
                            catName.indexOf("~")));
                    banner.setDistrictId(ctx.district);
                    // brandList is replaced for each key, so each banner keeps its own list, and
                    // the activity field ends up pointing at the last group's list.
                    ctx.brandList = new ArrayList<BusinessProfile>();

                    JSONArray jsonArrayBrand = jsonObject
                            .getJSONArray(catName);

                    // Group-level fields come from the first brand in the array, so an empty array
                    // throws here.
                    banner.setCityVillage(jsonArrayBrand.getJSONObject(0).getString("city_village"));
                    banner.setVerified(jsonArrayBrand.getJSONObject(0).getString("verified"));
                    banner.setRegiNo(jsonArrayBrand.getJSONObject(0).getString("regi_no"));
                    banner.setOtpNumber(jsonArrayBrand.getJSONObject(0).getString("otp_number"));

                    for (int j = 0; j < jsonArrayBrand.length(); j++) {

                        JSONObject jsonObjBrand = jsonArrayBrand
                                .getJSONObject(j);
                        BusinessProfile profile = new BusinessProfile();
                        profile.setBrandId(jsonObjBrand
                                .getString("brand_id"));
                        profile.setBrandName(jsonObjBrand
                                .getString("brand_name"));
                        profile.setBranAdd(jsonObjBrand.getString("bran_add"));
                        profile.setCityVillage(jsonObjBrand.getString("city_village"));
                        profile.setRegiNo(jsonObjBrand.getString("regi_no"));
                        profile.setMo1(jsonObjBrand.getString("mo_1"));
                        profile.setSubCateid(jsonObjBrand.getString("sub_cateid"));
                        profile.setKeywordId(jsonObjBrand.getString("keyword_id"));
                        // The "verified" value is passed to setVerified2, and "oth_keyword" is
                        // passed to setVerified.
                        profile.setVerified2(jsonObjBrand.getString("verified"));
                        profile.setVerified(jsonObjBrand.getString("oth_keyword"));
                        profile.setImage(jsonObjBrand.getString("image"));
                        profile.setSubCateName(jsonObjBrand.getString("sub_cate_name"));
                        profile.setEmail(jsonObjBrand.getString("email"));
                        profile.setDistId(ctx.district);
                        // Every profile carries the district name read from the first "distric"
                        // entry.
                        profile.extraInfo = disname;
                        ctx.brandList.add(profile);

                    }
                    banner.profiles = ctx.brandList;
                    ctx.groups.add(banner);
                }


                // With groups g0 to g6, cardGroups becomes g0, g1, g2, g3, g4, null, g5, g6; with
                // five groups or fewer, no null is added.
                for (int k = 0; k < ctx.groups.size(); k++) {
                    // a null entry is inserted before the sixth group
                    if (k == 5) {
                        ctx.cardGroups.add(null);
                    }
                    ctx.cardGroups.add(ctx.groups.get(k));

                }

                // An adapter is created only when there is at least one entry; otherwise the list
                // keeps its current adapter and only the progress bar is hidden.
                if (ctx.cardGroups.size() != 0) {
                    ctx.adapter = new BrandPresenter(false, ctx, ctx.cardGroups, ctx.listener, ctx.subCategoryId, false);
                    ctx.listView.setAdapter(ctx.adapter);
                    VisitingCardActivity.setGroupListeners(ctx);

                }
                ctx.progressBar.setVisibility(View.GONE);

                if (ctx.cardGroups.size() != 0) {
                    // Group 0 is expanded after the adapter is set, because expandGroup needs an
                    // adapter that holds the groups.
                    ctx.listView.expandGroup(0);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ctx.progressBar.setVisibility(View.GONE);
                Toast.makeText(ctx.getApplicationContext(),
                        ctx.getResources()
                                .getString(R.string.data_not_found),
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            // A non-2xx reply shows the same "data not found" message as a parse error.
            Toast.makeText(
                    ctx.getApplicationContext(),
                    ctx.getResources().getString(R.string.data_not_found),
                    Toast.LENGTH_SHORT).show();
            ctx.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A failure is logged and the bar hidden, with no toast.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
