/*
 * Handles the visiting card reply for one notification. Each key of the "visitingcard" object
 * becomes a Banner2 titled with the key's text before '~', and each element of that key's array
 * becomes a BusinessProfile attached to it. All banners then go into one section of type "38", and
 * the shared loadedCount decides, as in the other section callbacks, whether this reply binds the
 * reversed feed. A bad body or status shows a data-not-found toast, hides the progress bar and
 * calls showFeedIfLoaded.
 */
package app.sync;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardCallback implements Callback<String> {
    public final KanoNotificationActivity activity;
    /**
     * token is stored as the district id of each banner and each profile.
     */
    public final String token;
    public final String name;
    public final String kind;
    public final String district;
    public final String section;

    public VisitingCardCallback(KanoNotificationActivity activity, String token, String name, String kind, String district, String section) {
        this.activity = activity;
        this.token = token;
        this.name = name;
        this.kind = kind;
        this.district = district;
        this.section = section;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        KanoNotificationActivity kanonotificationlist = activity;
        if (response.isSuccessful()) {
            try {
                JSONObject object = new JSONObject(response.body()).getJSONObject("visitingcard");
                Iterator<String> dynamicKeys = object.keys();

                while (dynamicKeys.hasNext()) {
                    String dynamicKey = dynamicKeys.next();
                    // The card's key name is the part before the '~'
                    int toInt = dynamicKey.indexOf("~");
                    Banner2 busness = new Banner2();
                    busness.setTitle(dynamicKey.substring(0, toInt));
                    busness.setDistrictId(token);
                    // events is replaced for every key, so each banner's profiles list holds only
                    // that key's elements.
                    kanonotificationlist.events = new ArrayList<>();
                    JSONArray jObjAd = object.getJSONArray(dynamicKey);
                    // The banner's city, verified flag, registration number and OTP number come
                    // from the first element only; an empty array throws JSONException here.
                    busness.setCityVillage(jObjAd.getJSONObject(0).getString("city_village"));
                    busness.setVerified(jObjAd.getJSONObject(0).getString("verified"));
                    busness.setRegiNo(jObjAd.getJSONObject(0).getString("regi_no"));
                    busness.setOtpNumber(jObjAd.getJSONObject(0).getString("otp_number"));
                    // Every element, the first included, becomes a profile; a missing key in any
                    // element throws JSONException, and no section is added.
                    for (int jo = 0; jo < jObjAd.length(); jo++) {
                        JSONObject jsonAd = jObjAd.getJSONObject(jo);
                        BusinessProfile bbusi = new BusinessProfile();
                        bbusi.setBrandId(jsonAd.getString("brand_id"));
                        bbusi.setBrandName(jsonAd.getString("brand_name"));
                        bbusi.setBranAdd(jsonAd.getString("bran_add"));
                        bbusi.setCityVillage(jsonAd.getString("city_village"));
                        bbusi.setRegiNo(jsonAd.getString("regi_no"));
                        bbusi.setMo1(jsonAd.getString("mo_1"));
                        bbusi.setSubCateid(jsonAd.getString("sub_cateid"));
                        bbusi.setKeywordId(jsonAd.getString("keyword_id"));
                        bbusi.setVerified2(jsonAd.getString("verified"));
                        bbusi.setVerified(jsonAd.getString("oth_keyword"));
                        bbusi.setImage(jsonAd.getString("image"));
                        bbusi.setEmail(jsonAd.getString("email"));
                        bbusi.setSubCateName(jsonAd.getString("sub_cate_name"));
                        bbusi.setDistId(token);
                        kanonotificationlist.events.add(bbusi);
                    }
                    busness.profiles = kanonotificationlist.events;
                    // Banners are appended to the activity's list, which this callback never
                    // clears.
                    kanonotificationlist.banners.add(busness);
                }

                // The section receives the activity's banners list itself.
                kanonotificationlist.feedItems.add(new SectionBundle(token, name, kind, district, null, null, null, null, null, null, kanonotificationlist.banners, null, null, "38", section));
                if (++kanonotificationlist.loadedCount == kanonotificationlist.notifications.size()) {
                    Collections.reverse(kanonotificationlist.feedItems);
                    final KanoNotificationAdapter mAdapter = new KanoNotificationAdapter(kanonotificationlist.self, kanonotificationlist.feedItems);
                    kanonotificationlist.recyclerView.setAdapter(mAdapter);
                    kanonotificationlist.progressBar.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                // Banners added before the exception stay in the activity's list, but no section
                // is added.
                e.printStackTrace();
                kanonotificationlist.progressBar.setVisibility(View.GONE);
                Toast.makeText(kanonotificationlist.getApplicationContext(), kanonotificationlist.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                kanonotificationlist.showFeedIfLoaded();
            }
        } else {
            // Unlike the other section callbacks, an unsuccessful status here also shows a toast
            // before counting.
            Toast.makeText(kanonotificationlist.getApplicationContext(), kanonotificationlist.getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
            kanonotificationlist.progressBar.setVisibility(View.GONE);
            kanonotificationlist.showFeedIfLoaded();
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // On failure the progress bar is hidden and no message is shown; the notification counts.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
        activity.showFeedIfLoaded();
    }
}
