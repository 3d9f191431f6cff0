/*
 * Processes tourism list replies for AddTourismActivity one district at a time. Each reply's
 * tourism_list entries become TourItems tagged with this callback's tourId and otpNumber values,
 * and they are added to the activity's tourismItems. The finished district is then removed from
 * districtList. While districts remain, sendTourismDetails is called for the first remaining one,
 * so districtList works as a queue drained by a chain of these callbacks. Once it is empty, 15 or
 * more collected items open the tourism listing, and fewer show the empty view.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.TourItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TourismCallback implements Callback<String> {
    /**
     * Holds the last parsed tourism_list array; it is reassigned on each successful parse and read
     * only inside onResponse.
     */
    public JSONArray tourismList;
    public final AddTourismActivity activity;
    /**
     * Stored as the district name on every item of this reply through setDistName.
     */
    public final String otpNumber;
    /**
     * title is passed unchanged to each follow-up request, so every district in the chain is sent
     * with the same title.
     */
    public final String title;
    /**
     * Tags every item of this reply as its district id and selects which districtList entry is
     * removed.
     */
    public final String tourId;

    public TourismCallback(AddTourismActivity addTourismActivity, String tourId, String otpNumber, String title) {
        this.activity = addTourismActivity;
        this.tourId = tourId;
        this.otpNumber = otpNumber;
        this.title = title;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        TourismCallback tourismCallback = this;
        String tourId = tourismCallback.tourId;
        String title = tourismCallback.title;
        if (response.isSuccessful()) {
            try {
                // A body without a tourism_list array throws here and jumps to the catch block,
                // where the district is still removed and the chain still advances.
                tourismCallback.tourismList = new JSONObject(response.body()).getJSONArray("tourism_list");
                for (int i = 0; i < tourismCallback.tourismList.length(); i++) {
                    // Each item needs all five string keys; a missing key throws JSONException
                    // partway through, and the items already added from this reply are kept.
                    TourItem tourItem = new TourItem(tourismCallback.tourismList.getJSONObject(i).getString("tour_id"), tourismCallback.tourismList.getJSONObject(i).getString("name"), tourismCallback.tourismList.getJSONObject(i).getString("image"), tourismCallback.tourismList.getJSONObject(i).getString("otp_number"), tourismCallback.tourismList.getJSONObject(i).getString("is_display"));
                    tourItem.setDistId(tourId);
                    tourItem.setDistName(tourismCallback.otpNumber);
                    tourismCallback.activity.tourismItems.add(tourItem);
                }
                int index = 0;
                while (index < tourismCallback.activity.districtList.size()) {
                    // Matching ignores case, so ids that differ only in letter case count as the
                    // same district.
                    if (tourismCallback.activity.districtList.get(index).getDistId().equalsIgnoreCase(tourId)) {
                        ArrayList<District> districts = tourismCallback.activity.districtList;
                        districts.remove(districts.get(index));
                    }
                    index++;
                }
                if (tourismCallback.activity.districtList.size() != 0) {
                    // the next district's request takes over the progress view
                    if (tourismCallback.activity.prefs.getLanguage(tourismCallback.activity.getApplicationContext()) == 1) {
                        AddTourismActivity.sendTourismDetails(tourismCallback.activity, tourismCallback.activity.districtList.get(0).getDistId(), title, tourismCallback.activity.districtList.get(0).getLangName());
                    } else if (tourismCallback.activity.prefs.getLanguage(tourismCallback.activity.getApplicationContext()) == 3) {
                        AddTourismActivity.sendTourismDetails(tourismCallback.activity, tourismCallback.activity.districtList.get(0).getDistId(), title, tourismCallback.activity.districtList.get(0).getName());
                    } else if (tourismCallback.activity.prefs.getLanguage(tourismCallback.activity.getApplicationContext()) == 2) {
                        AddTourismActivity.sendTourismDetails(tourismCallback.activity, tourismCallback.activity.districtList.get(0).getDistId(), title, tourismCallback.activity.districtList.get(0).getHinName());
                    }
                    return;
                } else if (tourismCallback.activity.tourismItems.size() >= 15) {
                    Intent intent = new Intent(tourismCallback.activity.hostActivity, TourismListActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    if (TourismListActivity.isActive) {
                        TourismListActivity.instance.finish();
                    }
                    // This screen finishes before the listing starts, so going back from the
                    // listing does not return to the add form.
                    tourismCallback.activity.finish();
                    tourismCallback.activity.startActivity(intent);
                } else {
                    tourismCallback.activity.emptyView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                // Repeats the removal and dispatch steps, so a parse error still advances the
                // queue; items parsed before the error stay in tourismItems.
                e.printStackTrace();
                for (int index = 0; index < tourismCallback.activity.districtList.size(); index++) {
                    if (tourismCallback.activity.districtList.get(index).getDistId().equalsIgnoreCase(tourId)) {
                        ArrayList<District> districts = tourismCallback.activity.districtList;
                        districts.remove(districts.get(index));
                    }
                }
                if (tourismCallback.activity.districtList.size() != 0) {
                    if (tourismCallback.activity.prefs.getLanguage(tourismCallback.activity.getApplicationContext()) == 1) {
                        AddTourismActivity.sendTourismDetails(tourismCallback.activity, tourismCallback.activity.districtList.get(0).getDistId(), title, tourismCallback.activity.districtList.get(0).getLangName());
                    } else if (tourismCallback.activity.prefs.getLanguage(tourismCallback.activity.getApplicationContext()) == 3) {
                        AddTourismActivity.sendTourismDetails(tourismCallback.activity, tourismCallback.activity.districtList.get(0).getDistId(), title, tourismCallback.activity.districtList.get(0).getName());
                    } else if (tourismCallback.activity.prefs.getLanguage(tourismCallback.activity.getApplicationContext()) == 2) {
                        AddTourismActivity.sendTourismDetails(tourismCallback.activity, tourismCallback.activity.districtList.get(0).getDistId(), title, tourismCallback.activity.districtList.get(0).getHinName());
                    }
                    return;
                } else if (tourismCallback.activity.tourismItems.size() >= 15) {
                    Intent intent2 = new Intent(tourismCallback.activity.hostActivity, TourismListActivity.class);
                    intent2.putExtra("FROMPROFILE", true);
                    if (TourismListActivity.isActive) {
                        TourismListActivity.instance.finish();
                    }
                    tourismCallback.activity.finish();
                    tourismCallback.activity.startActivity(intent2);
                } else {
                    tourismCallback.activity.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached after a non-2xx reply, which neither removes the district nor sends the next
        // request, or after the last district is handled.
        tourismCallback.activity.progressBar.setVisibility(View.GONE);
    }
}
