/*
 * Builds the visiting-card list one district at a time. Each response is parsed into groups of
 * BusinessProfile entries, appended to the activity's cardGroups with null placeholder entries
 * inserted between groups, and shown in the expandable list through a BrandPresenter. After each
 * response the loaded district is removed from allItems, and while any remain
 * VisitingCardActivity.requestCards is called for the next one, so responses chain until allItems
 * is empty. If the chain ends with no cards at all, the screen finishes and
 * AddEditVisitingCardActivity opens.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.callbacks.PreferenceStore;
import app.ui.BrandPresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardResponseHandler implements Callback<String> {

    public final VisitingCardActivity activity;
    /**
     * Appended to the activity's nameLabel in the txt view when activity.fromOtp is set.
     */
    public final String prefix;
    /**
     * District id of this request. It is stamped on every group and profile, and matched against
     * allItems to drop the district once handled.
     */
    public final String categoryId;
    /**
     * A value of 0 always installs a fresh adapter; any other value reuses the existing adapter
     * unless activity.pending is set.
     */
    public final int refreshMode;
    /**
     * Passed on unchanged to the next requestCards call and to the add-card screen.
     */
    public final String phoneNo;

    public VisitingCardResponseHandler(int refreshMode, VisitingCardActivity activity, String prefix, String categoryId, String phoneNo) {
        this.activity = activity;
        this.prefix = prefix;
        this.categoryId = categoryId;
        this.refreshMode = refreshMode;
        this.phoneNo = phoneNo;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            JSONObject jsonObject;
            JSONObject object;
            JSONArray cardDetail;
            JSONArray jsonArray;

            int index;
            String districtName = null;

            try {

                object = new JSONObject(response.body());
                jsonObject = object.getJSONObject("visitingcard");

                // Only the first element of ads_imge and of distric is read. An empty array throws
                // JSONException, and the catch then moves on to the next district.
                jsonArray = object.getJSONArray("ads_imge");
                cardDetail = object.getJSONArray("distric");

                districtName = cardDetail.getJSONObject(0).getString("name");

                activity.adLink = jsonArray.getJSONObject(0).getString("web_link");

                if(activity.fromOtp) {

                    activity.findViewById(R.id.txt).setVisibility((View.VISIBLE));
                    ((TextView) activity.findViewById(R.id.txt)).setText(activity.nameLabel + prefix);
                }

                activity.groups.clear(); // this district's groups only: cardGroups collects every district's once
                // Each key of the visitingcard object becomes one group. Its header fields
                // (city_village, verified, regi_no, otp_number) are copied from the first card in
                // that key's array.
                for (Iterator<String> iterator = jsonObject.keys(); iterator.hasNext() ;) {

                    String key = iterator.next();
                    Banner2 visitingCardLabel = new Banner2();
                    // keys have the form "<name>~<suffix>"
                    visitingCardLabel.setTitle(key.substring(0, key.indexOf("~")));
                    visitingCardLabel.setDistrictId(categoryId);
                    // A fresh brandList for each key gives every group its own profile list; after
                    // the loop, activity.brandList refers to the last group's list.
                    activity.brandList = new ArrayList<>();

                    JSONArray jsonArray1 = jsonObject.getJSONArray(key);
                    visitingCardLabel.setCityVillage(jsonArray1.getJSONObject(0).getString("city_village"));
                    visitingCardLabel.setVerified(jsonArray1.getJSONObject(0).getString("verified"));
                    visitingCardLabel.setRegiNo(jsonArray1.getJSONObject(0).getString("regi_no"));
                    visitingCardLabel.setOtpNumber(jsonArray1.getJSONObject(0).getString("otp_number"));

                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject object1 = jsonArray1.getJSONObject(i);

                        BusinessProfile businessProfile = new BusinessProfile();
                        businessProfile.setBrandId(object1.getString("brand_id"));
                        businessProfile.setBrandName(object1.getString("brand_name"));
                        businessProfile.setBranAdd(object1.getString("bran_add"));
                        businessProfile.setCityVillage(object1.getString("city_village"));
                        businessProfile.setRegiNo(object1.getString("regi_no"));
                        businessProfile.setMo1(object1.getString("mo_1"));
                        businessProfile.setSubCateid(object1.getString("sub_cateid"));
                        businessProfile.setSubCateName(object1.getString("sub_cate_name"));
                        businessProfile.setKeywordId(object1.getString("keyword_id"));
                        businessProfile.setVerified2(object1.getString("verified"));
                        businessProfile.setVerified(object1.getString("oth_keyword"));
                        businessProfile.setImage(object1.getString("image"));
                        businessProfile.setEmail(object1.getString("email"));
                        businessProfile.setDistId(categoryId);
                        businessProfile.extraInfo = districtName;

                        activity.brandList.add(businessProfile);
                    }
                    visitingCardLabel.profiles = activity.brandList;
                    activity.groups.add(visitingCardLabel);
                }

                // Marks where this response's entries begin, so the later steps touch only them
                // and leave earlier districts' entries in place.
                int start = activity.cardGroups.size();
                index = 0;
                // Example: seven groups append g0 to g4, null, g5, g6, which is eight entries.
                while (index < activity.groups.size()) {

                    // a null entry is placed before the sixth group
                    if (index == 5) {
                        activity.cardGroups.add(null);
                        activity.cardGroups.add(activity.groups.get(index));
                    } else {
                        activity.cardGroups.add(activity.groups.get(index));
                    }

                    index++;
                }

                List<Banner2> optimized = new ArrayList<>();

                // The extra spacing pass runs only when the entry at index 17 of the
                // PreferenceStore list, read as a BannerAd, has isDisplay equal to "1", ignoring
                // case.
                if (((BannerAd) PreferenceStore.getFbList(VisitingCardActivity.instance).get(17)).getIsDisplay().equalsIgnoreCase("1")) {

                    // Copies this district's entries first, because they are removed from
                    // cardGroups and re-added from the result below.
                    List<Banner2> mainList = new ArrayList<>(activity.cardGroups.subList(start, activity.cardGroups.size()));
                    // Counts non-null entries only, so the nulls already present neither trigger
                    // nor shift the rule.
                    int groupCount = 0;

                    // a null entry before every second group after the first
                    for (index = 0; index < mainList.size(); index++) {

                        // Tracing the slice g0..g4, null, g5, g6: nulls go before g2, g4 and g6
                        // (counts 2, 4 and 6) and the existing null stays. The result is g0, g1,
                        // null, g2, g3, null, g4, null, g5, null, g6.
                        if (mainList.get(index) != null && groupCount % 2 == 0 && groupCount != 0) {
                            optimized.add(null);
                            optimized.add(mainList.get(index));

                        } else {
                            optimized.add(mainList.get(index));
                        }
                        if (mainList.get(index) != null) groupCount++;
                    }

                    List<Banner2> list = new ArrayList<>(optimized);

                    activity.cardGroups.subList(start, activity.cardGroups.size()).clear();
                    activity.cardGroups.addAll(list);
                }

                // With refreshMode nonzero and pending clear, only notifyDataSetChanged is called
                // on the existing adapter. When pending is set, or refreshMode is 0, a new
                // BrandPresenter is built over cardGroups and the group listeners are registered
                // again. Nothing happens when cardGroups is empty.
                if (refreshMode != 0) {

                    if (activity.cardGroups.size() != 0) {

                        if (!activity.pending) {
                            activity.adapter.notifyDataSetChanged();

                        } else {

                            activity.adapter = new BrandPresenter(false, VisitingCardActivity.instance, activity.cardGroups, activity.listener, "", true);
                            activity.listView.setAdapter(activity.adapter);

                            VisitingCardActivity.setGroupListeners(activity);
                        }
                    }

                } else {

                    if (activity.cardGroups.size() != 0) {

                        activity.adapter = new BrandPresenter(false, VisitingCardActivity.instance, activity.cardGroups, activity.listener, "", true);
                        activity.listView.setAdapter(activity.adapter);

                        VisitingCardActivity.setGroupListeners(activity);
                    }
                }

                // Drops the district just handled from allItems, matching ids case-insensitively,
                // so that requestCards below is not called for it again.
                for (index = 0; index < activity.allItems.size(); index++) {

                    if (activity.allItems.get(index).getDistId().equalsIgnoreCase(categoryId)) {
                        activity.allItems.remove(activity.allItems.get(index));
                    }
                }


                // While districts remain, the first one is requested next, passing the current
                // cardGroups size and its name in the chosen language: 1 gives langName, 2
                // hinName, 3 name, and any other code an empty string.
                if (activity.allItems.size() != 0) {

                    String name;

                    if (activity.language == 1) {
                        name = activity.allItems.get(0).getLangName();
                    } else if (activity.language == 2) {
                        name = activity.allItems.get(0).getHinName();
                    } else if (activity.language == 3) {
                        name = activity.allItems.get(0).getName();
                    } else {
                        name = "";
                    }
                    VisitingCardActivity.requestCards(activity.cardGroups.size(), activity, activity.allItems.get(0).getDistId(), name, phoneNo);


                } else {

                    // With no districts left and no cards collected, the list screen finishes and
                    // the add-card form opens through editLauncher, carrying the saved district id
                    // from prefs and FROMMAIN true.
                    if (activity.cardGroups.size() == 0) {
                        activity.finish();

                        Intent editIntent = new Intent(VisitingCardActivity.instance, AddEditVisitingCardActivity.class);
                        editIntent.putExtra("FROMEDIT", false);
                        editIntent.putExtra("fromProfile", false);
                        editIntent.putExtra("PHONENO", phoneNo);
                        editIntent.putExtra("FROMWEB", false);
                        editIntent.putExtra("subCatId", "");
                        editIntent.putExtra("Dist_id", activity.prefs.getDistrictId(activity.getApplicationContext()));
                        editIntent.putExtra("FROMMAIN", true);

                        activity.editLauncher.launch(editIntent);

                    }

                    activity.progressBar.setVisibility(View.GONE);
                }
                // Expands the first group after every successful response, even while more
                // districts are still being fetched.
                if (activity.cardGroups.size() != 0) activity.listView.expandGroup(0);
                // Returning here skips the progress-bar hide at the end of the method, so the bar
                // stays visible while a next district is pending and is cleared only in the branch
                // above.
                return;

            } catch (JSONException e) {
                // A parse error adds nothing to cardGroups, because all parsing happens before the
                // first append. The chain still advances: this district is dropped and the next
                // one requested.
                e.printStackTrace();

                for (index = 0; index < activity.allItems.size(); index++) {

                    if (activity.allItems.get(index).getDistId().equalsIgnoreCase(categoryId)) {
                        activity.allItems.remove(activity.allItems.get(index));
                    }
                }

                if (activity.allItems.size() != 0) {

                    String name;

                    if (activity.language == 1) {
                        name = activity.allItems.get(0).getLangName();
                    } else if (activity.language == 2) {
                        name = activity.allItems.get(0).getHinName();
                    } else if (activity.language == 3) {
                        name = activity.allItems.get(0).getName();
                    } else {
                        name = "";
                    }
                    VisitingCardActivity.requestCards(activity.cardGroups.size(), activity, activity.allItems.get(0).getDistId(), name, phoneNo);
                    // Only this branch returns early. When no district remains, the method falls
                    // through and hides the progress bar at the end.
                    return;

                } else {

                    if (activity.cardGroups.size() == 0) {

                        activity.finish();

                        Intent editIntent = new Intent(VisitingCardActivity.instance, AddEditVisitingCardActivity.class);
                        editIntent.putExtra("FROMEDIT", false);
                        editIntent.putExtra("fromProfile", false);
                        editIntent.putExtra("PHONENO", phoneNo);
                        editIntent.putExtra("FROMWEB", false);
                        editIntent.putExtra("subCatId", "");
                        editIntent.putExtra("Dist_id", activity.prefs.getDistrictId(activity.getApplicationContext()));
                        editIntent.putExtra("FROMMAIN", true);

                        activity.editLauncher.launch(editIntent);

                    }
                }
            }

        } else {
            // An unsuccessful status shows the data_not_found toast and stops the chain: allItems
            // is left as is and no further district is requested.
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
        }

        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // A transport failure also ends the chain without requesting another district; only the
        // bar is hidden.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
