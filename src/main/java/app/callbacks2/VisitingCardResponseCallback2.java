/*
 * Handles one reply for the visiting card profile screen, where each request covers the district
 * named by cardId. Each key of the visitingcard object becomes a Banner2 group of BusinessProfile
 * entries, appended to the activity's pendingCards. The list is then built or refreshed, and the
 * verification panel is set from the first group. The handled district is removed from savedCards;
 * if any remain, fetchCards loads the next one. If none remain and nothing loaded, the add/edit
 * card screen replaces this one.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.BrandPresenter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for fetching visiting card profile data.
 * Parses the JSON response and populates the card list.
 */
public final class VisitingCardResponseCallback2 implements Callback<String> {

    /**
     * Category label: appended to the activity's label text, saved in preferences and copied onto
     * every profile.
     */
    public final String categoryName;
    /**
     * Treated as this request's district id. It is set on each group and profile, saved in
     * preferences, and matched against savedCards to drop the district once handled.
     */
    public final String cardId;
    public final VisitingCardProfileActivity activity;
    /**
     * 0 builds a new adapter. Any other value reuses the existing adapter, and 1 also expands the
     * first group.
     */
    public final int viewMode;


    public VisitingCardResponseCallback2(int viewMode, VisitingCardProfileActivity activity, String categoryName, String cardId) {
        super();
        this.activity = activity;
        this.categoryName = categoryName;
        this.cardId = cardId;
        this.viewMode = viewMode;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onResponse(final Call<String> call, final Response<String> response) {
        // Non-2xx replies skip parsing and do not move on to the next district.
        if (response.isSuccessful()) {
            try {
                // visitingcard, ads_imge and distric must all be present. A missing key throws
                // JSONException and lands in the handler below, which still advances to the next
                // district.
                JSONObject json = new JSONObject(response.body());
                JSONObject visitingcard = json.getJSONObject("visitingcard");
                JSONArray ads_imge = json.getJSONArray("ads_imge");
                JSONArray distric = json.getJSONArray("distric");
                activity.findViewById(R.id.txtLbl).setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.txtLbl)).setText(activity.label + categoryName);

                // The image value is read and discarded. The call still throws if ads_imge is
                // empty or its first entry lacks image, before any group is added.
                ads_imge.getJSONObject(0).getString("image");
                activity.savedText = ads_imge.getJSONObject(0).getString("web_link");
                Iterator<String> keys = visitingcard.keys();

                // Each key becomes one group whose title is the text before the first "~". For
                // example, the key "Shops~12" gives the title "Shops".
                while (keys.hasNext()) {
                    String key = keys.next();
                    Banner2 banner = new Banner2();
                    banner.setTitle(key.substring(0, key.indexOf("~")));
                    banner.setDistrictId(cardId);
                    // A new list per key is needed because this same reference becomes the group's
                    // profiles below. One shared list would give every group the same entries.
                    activity.cardItems = new ArrayList<>();
                    JSONArray cardArray = visitingcard
                            .getJSONArray(key);
                    // City, verified flag, registration number and OTP number for the group come
                    // from the array's first entry only. An empty array throws JSONException.
                    banner.setCityVillage(cardArray.getJSONObject(0)
                            .getString("city_village"));
                    banner.setVerified(cardArray.getJSONObject(0).getString(
                            "verified"));
                    banner.setRegiNo(cardArray.getJSONObject(0).getString(
                            "regi_no"));
                    banner.setOtpNumber(cardArray.getJSONObject(0).getString(
                            "otp_number"));
                    // Card id and category are saved again for every key, with the same values
                    // each time.
                    activity.preferences.saveCardId(activity.getApplicationContext(), cardId);
                    activity.preferences.saveCategoryName(activity.getApplicationContext(), categoryName);
                    int i = 0;
                    while (i < cardArray.length()) {
                        JSONObject arr = cardArray.getJSONObject(i);
                        BusinessProfile hashMap = new BusinessProfile();
                        hashMap.setBrandId(arr.getString("brand_id"));
                        hashMap.setBrandName(arr.getString("brand_name"));
                        hashMap.setBranAdd(arr.getString("bran_add"));
                        hashMap.setCityVillage(arr.getString("city_village"));
                        hashMap.setRegiNo(arr.getString("regi_no"));
                        hashMap.setMo1(arr.getString("mo_1"));
                        hashMap.setSubCateid(arr.getString("sub_cateid"));
                        hashMap.setSubCateName(arr.getString("sub_cate_name"));
                        hashMap.setKeywordId(arr.getString("keyword_id"));
                        // The entry's verified field is stored through setVerified2, and
                        // oth_keyword through setVerified.
                        hashMap.setVerified2(arr.getString("verified"));
                        hashMap.setVerified(arr.getString("oth_keyword"));
                        hashMap.setEmail(arr.getString("email"));
                        hashMap.setDate(arr.getString("date"));
                        hashMap.categoryName = categoryName;
                        hashMap.extraInfo = categoryName;
                        // select_view holds the plan expiry in yyyy-MM-dd. It is reformatted to
                        // MMM dd yyyy for the banner text; on a parse error the raw text is used.
                        String originalDate = arr.getString("select_view");
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat spf2 = new SimpleDateFormat("MMM dd yyyy");
                        String newDate = originalDate;
                        try {
                            Date date = spf.parse(originalDate);
                            newDate = spf2.format(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Calendar c = Calendar.getInstance();
                        Date todaydate = c.getTime();
                        Date clickedDated;
                        try {
                            clickedDated = new SimpleDateFormat("yyyy-MM-dd").parse(originalDate);
                            // Only future dates change the banner text. Days are the millisecond
                            // gap divided by 86,400,000 and truncated, so an expiry 36 hours ahead
                            // shows 1 Days Left. Each such entry overwrites displayView, so the
                            // last future-dated entry processed wins.
                            if (clickedDated.after(todaydate)) {
                                long diff = clickedDated.getTime()
                                        - todaydate.getTime();
                                long days = diff / (24 * 60 * 60 * 1000);
                                activity.displayView.setText(days
                                        + " Days Left , your plan expires on "
                                        + newDate);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        hashMap.setImage(arr.getString("image"));
                        hashMap.setDistId(cardId);

                        activity.cardItems.add(hashMap);
                        i++;
                    }

                    // Set to the first district name for every key; it stays unchanged when
                    // visitingcard has no keys.
                    activity.savedKey = distric.getJSONObject(0).getString(
                            "name");
                    banner.profiles = activity.cardItems;
                    // pendingCards is not cleared here, so groups from districts loaded earlier
                    // stay in place and this reply's groups follow them.
                    activity.pendingCards.add(banner);
                }
                // Mode 0 creates the adapter over pendingCards. The default branch only notifies
                // an adapter that an earlier mode 0 reply must already have set.
                switch (viewMode) {
                    case 0:
                        if (activity.pendingCards.size() != 0) {
                            activity.listView.setVisibility(View.VISIBLE);
                            activity.adapter = new BrandPresenter(true,
                                    VisitingCardProfileActivity.activeInstance,
                                    activity.pendingCards, activity.cardListener, "", true);
                            activity.listView.setAdapter(activity.adapter);
                            activity.listView.expandGroup(0);
                            // The verified check uses the first group overall, which is the first
                            // district loaded and not necessarily this reply's district.
                            if (activity.pendingCards.get(0).getVerified()
                                    .equalsIgnoreCase("1")) {
                                activity.verifyLayout.setVisibility(View.VISIBLE);
                                activity.questionLayout.setVisibility(View.GONE);
                                activity.findViewById(R.id.lineVVVV).setVisibility(
                                        View.VISIBLE);
                                activity.findViewById(R.id.verifytxt).setVisibility(
                                        View.GONE);
                                // The verified date shown is the date field of that group's first
                                // profile, reformatted the same way as select_view.
                                String originalDate = activity.pendingCards
                                        .get(0).profiles.get(0).getDate();
                                SimpleDateFormat spf = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                SimpleDateFormat spf2 = new SimpleDateFormat(
                                        "MMM dd yyyy");
                                String newDate = originalDate;
                                try {
                                    Date date = spf.parse(originalDate);
                                    newDate = spf2.format(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                ((TextView) activity.findViewById(R.id.txtVerDate))
                                        .setText(" " + newDate);
                                ((TextView) activity.findViewById(R.id.txtDistname))
                                        .setText(" "
                                                + distric.getJSONObject(0)
                                                .getString("name"));
                                // When verified, the verify layout stays visible but is made
                                // non-clickable.
                                activity.verifyLayout.setClickable(false);
                                activity.findViewById(R.id.lineText12).setVisibility(
                                        View.VISIBLE);
                            } else {
                                // When unverified, the question layout is shown with the verify
                                // layout and the verified-only line views are hidden.
                                activity.findViewById(R.id.lineVVVV).setVisibility(
                                        View.GONE);
                                activity.verifyLayout.setVisibility(View.VISIBLE);
                                activity.questionLayout.setVisibility(View.VISIBLE);
                                activity.findViewById(R.id.lineText12).setVisibility(
                                        View.GONE);
                            }

                        } else {
                            activity.listView.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        if (activity.pendingCards.size() != 0) {
                            activity.listView.setVisibility(View.VISIBLE);
                            // Only mode 1 expands the first group here; other non-zero modes leave
                            // expansion as it is.
                            if (viewMode == 1) {
                                activity.listView.expandGroup(0);
                            }
                            activity.adapter.notifyDataSetChanged();
                            if (activity.pendingCards.get(0).getVerified()
                                    .equalsIgnoreCase("1")) {
                                activity.verifyLayout.setVisibility(View.VISIBLE);
                                activity.questionLayout.setVisibility(View.GONE);
                                activity.findViewById(R.id.lineVVVV).setVisibility(
                                        View.VISIBLE);
                                activity.findViewById(R.id.verifytxt).setVisibility(
                                        View.GONE);
                                String originalDate = activity.pendingCards
                                        .get(0).profiles.get(0).getDate();
                                SimpleDateFormat spf = new SimpleDateFormat(
                                        "yyyy-MM-dd");
                                SimpleDateFormat spf2 = new SimpleDateFormat(
                                        "MMM dd yyyy");
                                String newDate = originalDate;
                                try {
                                    Date date = spf.parse(originalDate);
                                    newDate = spf2.format(date);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                ((TextView) activity.findViewById(R.id.txtVerDate))
                                        .setText(" " + newDate);
                                ((TextView) activity.findViewById(R.id.txtDistname))
                                        .setText(" "
                                                + distric.getJSONObject(0)
                                                .getString("name"));
                                activity.verifyLayout.setClickable(false);
                                activity.findViewById(R.id.lineText12).setVisibility(
                                        View.VISIBLE);
                            } else {
                                activity.findViewById(R.id.lineVVVV).setVisibility(
                                        View.GONE);
                                activity.verifyLayout.setVisibility(View.VISIBLE);
                                activity.questionLayout.setVisibility(View.VISIBLE);
                                activity.findViewById(R.id.lineText12).setVisibility(
                                        View.GONE);
                            }

                        } else {
                            activity.listView.setVisibility(View.GONE);
                        }
                        break;
                }

                // Removes the district just handled from the queue by comparing each distId with
                // cardId, ignoring case.
                for (int i = 0; i < activity.savedCards.size(); i++) {
                    if (activity.savedCards.get(i).getDistId()
                            .equalsIgnoreCase(cardId)) {
                        activity.savedCards.remove(activity.savedCards.get(i));
                    }
                }
                if (activity.savedCards.size() != 0) {
                    String str = "";
                    // The next district's display name depends on languageId: 1 uses getLangName,
                    // 2 uses getHinName and 3 uses getName. Any other value passes an empty
                    // string.
                    if (activity.languageId == 1) {
                        str = activity.savedCards.get(0).getLangName();
                    } else if (activity.languageId == 2) {
                        str = activity.savedCards.get(0).getHinName();
                    } else if (activity.languageId == 3) {
                        str = activity.savedCards.get(0).getName();
                    }
                    int lengt = activity.pendingCards.size();
                    // Starts the next request with the current group count. Returning here skips
                    // the final spinner hide, so the progress bar stays up while the next district
                    // loads.
                    activity.fetchCards(activity.savedCards.get(0).getDistId(), lengt, str);
                    return;
                } else {
                    // The queue is empty and no district produced a group. This screen finishes
                    // and the add/edit card screen opens with FROMEDIT false, using the phone
                    // number and district id from preferences.
                    if (activity.pendingCards.size() == 0) {
                        activity.finish();
                        Intent intent = new Intent(
                                VisitingCardProfileActivity.activeInstance,
                                AddEditVisitingCardActivity.class);
                        intent.putExtra("FROMEDIT", false);
                        intent.putExtra("fromProfile", false);
                        intent.putExtra("PHONENO", activity.preferences.getOtpPhone(activity.getApplicationContext()));
                        intent.putExtra("FROMWEB", false);
                        intent.putExtra("subCatId", "");
                        intent.putExtra("Dist_id", activity.preferences.getDistrictId(activity.getApplicationContext()));
                        intent.putExtra("FROMMAIN", true);
                        activity.editLauncher.launch(intent);
                    }

                    activity.progressBar.setVisibility(View.GONE);
                    return;
                }

            } catch (JSONException e) {
                // A malformed reply advances the queue the same way as a good one, so the
                // remaining districts still load. Groups added before the exception stay in
                // pendingCards.
                e.printStackTrace();
                for (int i = 0; i < activity.savedCards.size(); i++) {
                    if (activity.savedCards.get(i).getDistId()
                            .equalsIgnoreCase(cardId)) {
                        activity.savedCards.remove(activity.savedCards.get(i));
                    }
                }
                if (activity.savedCards.size() != 0) {
                    String str = "";
                    if (activity.languageId == 1) {
                        str = activity.savedCards.get(0).getLangName();
                    } else if (activity.languageId == 2) {
                        str = activity.savedCards.get(0).getHinName();
                    } else if (activity.languageId == 3) {
                        str = activity.savedCards.get(0).getName();
                    }
                    int lengt = activity.pendingCards.size();
                    activity.fetchCards(activity.savedCards.get(0).getDistId(), lengt, str);
                    return;
                } else {
                    if (activity.pendingCards.size() == 0) {
                        // On this path the view1 and view2 views are also hidden before the screen
                        // closes.
                        activity.findViewById(R.id.view2).setVisibility(View.GONE);
                        activity.findViewById(R.id.view1).setVisibility(View.GONE);
                        activity.finish();
                        Intent intent = new Intent(
                                VisitingCardProfileActivity.activeInstance,
                                AddEditVisitingCardActivity.class);
                        intent.putExtra("FROMEDIT", false);
                        intent.putExtra("fromProfile", false);
                        intent.putExtra("PHONENO", activity.preferences.getOtpPhone(activity.getApplicationContext()));
                        intent.putExtra("FROMWEB", false);
                        intent.putExtra("subCatId", "");
                        intent.putExtra("Dist_id", activity.preferences.getDistrictId(activity.getApplicationContext()));
                        intent.putExtra("FROMMAIN", true);
                        activity.editLauncher.launch(intent);
                    }
                }
            }
        } else {
            // Shown for any non-2xx status, with the message from the data_not_found string
            // resource.
            Toast.makeText(
                    activity.getApplicationContext(),
                    activity.getResources().getString(R.string.data_not_found),
                    Toast.LENGTH_SHORT).show();
            activity.progressBar.setVisibility(View.GONE);

        }
        // Reached after a non-2xx reply and after the JSON error handler when no further district
        // is requested. The success path always returns before this line.
        this.activity.progressBar.setVisibility(View.GONE);
    }


    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A failed call only hides the spinner; this callback does not request the remaining
        // districts.
        activity.progressBar.setVisibility(View.GONE);
    }
}
