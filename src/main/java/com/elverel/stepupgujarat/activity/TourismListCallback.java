/*
 * Handles one district's tourism posts in the chained load. It parses the "tourism_list" array
 * into TourItem rows tagged with the district id and name, and appends them to the shared
 * activity.tourismItems. The first callback with a zero fromProfile builds the BookAdapter. The
 * others only notify it of new rows. Next, the finished district is dropped from
 * activity.removedCategories, and the next queued district is requested with the current item
 * count. Once the queue is empty, the code shows the 15-post limit note or the add button. A JSON
 * error keeps the rows parsed so far and still advances the queue the same way, and the progress
 * bar is hidden only when the chain ends or a request fails.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.TourItem;

import app.ui.BookAdapter;
import app.listeners.BookCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourismListCallback implements Callback<String> {
    public final TourismListActivity activity;
    /**
     * The id of the district this request was for. Each row is stamped with it, and it matches the
     * district to drop from the queue.
     */
    public final String removedTourId;
    public final String userMobile;
    /**
     * The district name in the chosen language, copied onto each row.
     */
    public final String tourName;
    /**
     * Held as a field, though it is only read inside onResponse.
     */
    public JSONArray tourismJson;

    /**
     * The name comes before the mobile in this constructor, while fetchPostDetails takes the
     * mobile before the name.
     */
    public TourismListCallback(int fromProfile, TourismListActivity activity, String removedTourId, String tourName, String userMobile) {
        this.activity = activity;
        this.removedTourId = removedTourId;
        this.tourName = tourName;
        this.fromProfile = fromProfile;
        this.userMobile = userMobile;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A missing "tourism_list" key throws, and the catch then advances the queue
                // without adding rows.
                tourismJson = new JSONObject(response.body()).getJSONArray("tourism_list");
                for (int i = 0; i < tourismJson.length(); i++) {
                    // Each entry needs all five string keys. A missing key throws midway, and rows
                    // already added from this response stay in tourismItems.
                    TourItem bookItem = new TourItem(tourismJson.getJSONObject(i).getString("tour_id"),
                            tourismJson.getJSONObject(i).getString("name"),
                            tourismJson.getJSONObject(i).getString("image"),
                            tourismJson.getJSONObject(i).getString("otp_number"),
                            tourismJson.getJSONObject(i).getString("is_display"));
                    bookItem.setDistId(removedTourId);
                    bookItem.setDistName(tourName);
                    // tourismItems accumulates across all districts, so the adapter shows every
                    // district's rows in one grid.
                    activity.tourismItems.add(bookItem);
                }

                // Nonzero means an adapter already holds tourismItems, so only a refresh is
                // needed.
                if (fromProfile != 0) {
                    activity.tourismAdapter.notifyDataSetChanged();
                } else {
                    // Row actions from the adapter are routed to the activity's static helpers.
                    BookCallback bookCallback = new BookCallback() {
                        @Override
                        public void onStatusChange(String catId, String category, String phone, String bookId) {
                            TourismListActivity.updateTourismStatus(activity, catId, category, phone, bookId);
                        }

                        @Override
                        public void onTourSelected(String phone, String image, String content) {
                            TourismListActivity.showShareDialog(activity, phone, image, content);
                        }
                    };

                    // The adapter gets the shared tourismItems list, so rows appended by later
                    // callbacks appear after notifyDataSetChanged. The FROMPROFILE intent extra
                    // defaults to false.
                    activity.tourismAdapter = new BookAdapter(activity.getIntent().getBooleanExtra("FROMPROFILE", false), TourismListActivity.instance, activity.tourismItems, bookCallback);
                    activity.gridView.setAdapter(activity.tourismAdapter);
                }

                // The finished district is matched by id, ignoring case, and removed from the
                // queue.
                for (int i = 0; i < activity.removedCategories.size(); i++) {
                    if (activity.removedCategories.get(i).getDistId().equalsIgnoreCase(removedTourId)) {
                        activity.removedCategories.remove(activity.removedCategories.get(i));
                    }
                }

                // While districts remain, the next one is fetched. Passing tourismItems.size()
                // carries the running total of rows forward.
                if (activity.removedCategories.size() != 0) {
                    // The language codes match TourismImageCallback: 1 uses LangName, 3 uses Name
                    // and 2 uses HinName.
                    if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
                        TourismListActivity.fetchPostDetails(activity.tourismItems.size(), activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getLangName());
                    } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
                        TourismListActivity.fetchPostDetails(activity.tourismItems.size(), activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getName());
                    } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
                        TourismListActivity.fetchPostDetails(activity.tourismItems.size(), activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getHinName());
                    }
                    // Returning keeps the progress bar visible while the next district loads.
                    return;
                } else {
                    // Fifteen rows is the cap. For example, districts with 5, 6 and 4 posts total
                    // 15, which shows the note and hides the add button.
                    if (activity.tourismItems.size() >= 15) {
                        // The note is English for language 3 and Gujarati for 1, and any other
                        // code gets Hindi.
                        String noteMessage = activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 3 ? "Here is a limit of maximum " + 15 + " posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. " :
                                activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 1 ? "અહીં તમે મહત્તમ " + 15 + " પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ." :
                                        "यहां आप अधिकतम " + 15 + " पोस्ट डाल सकते हैं।\nकृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";

                        // The post limit note is not shown for this one account
                        if (!activity.preferenceHelper.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("9999900000")) {
                            ((TextView) activity.findViewById(R.id.txtNote)).setText(noteMessage);
                            activity.fabLayout.setVisibility(View.GONE);
                            activity.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Below the cap the add button is shown. The toast appears only when no
                        // district returned any row.
                        if (activity.tourismItems.size() == 0) {
                            Toast.makeText(TourismListActivity.instance, "No Data Available here", Toast.LENGTH_SHORT).show();
                        }
                        activity.findViewById(R.id.txtNote).setVisibility(View.GONE);
                        activity.fabLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (JSONException e) {
                // After a parse error the queue still advances, so one bad district does not stop
                // the others from loading.
                e.printStackTrace();
                for (int i = 0; i < activity.removedCategories.size(); i++) {
                    if (activity.removedCategories.get(i).getDistId().equalsIgnoreCase(removedTourId)) {
                        activity.removedCategories.remove(activity.removedCategories.get(i));
                    }
                }
                // Same next-district step as the normal path, using the row count reached before
                // the error.
                if (activity.removedCategories.size() != 0) {
                    if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
                        TourismListActivity.fetchPostDetails(activity.tourismItems.size(), activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getLangName());
                    } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
                        TourismListActivity.fetchPostDetails(activity.tourismItems.size(), activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getName());
                    } else if (activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
                        TourismListActivity.fetchPostDetails(activity.tourismItems.size(), activity, activity.removedCategories.get(0).getDistId(), userMobile, activity.removedCategories.get(0).getHinName());
                    }
                    return;
                } else {
                    // Same cap check as the normal path, once the queue is empty.
                    if (activity.tourismItems.size() >= 15) {
                        String noMessage = activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 3 ? "Here is a limit of maximum " + 15 + " posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. " :
                                activity.preferenceHelper.getLanguage(activity.getApplicationContext()) == 1 ? "અહીં તમે મહત્તમ " + 15 + " પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ." :
                                        "यहां आप अधिकतम " + 15 + " पोस्ट डाल सकते हैं।\nकृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                        if (!activity.preferenceHelper.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("9999900000")) {
                            ((TextView) activity.findViewById(R.id.txtNote)).setText(noMessage);
                            activity.fabLayout.setVisibility(View.GONE);
                            activity.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (activity.tourismItems.size() == 0) {
                            Toast.makeText(TourismListActivity.instance, "No Data Available here", Toast.LENGTH_SHORT).show();
                        }
                        activity.findViewById(R.id.txtNote).setVisibility(View.GONE);
                        activity.fabLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Reached on a non-success status, or once the queue is empty, which ends the chain.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // A network failure ends the chain, and any districts still queued are not fetched.
        activity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Zero makes onResponse build and attach a new BookAdapter. Any other value refreshes the
     * existing one.
     */
    public final int fromProfile;
}
