/*
 * Turns a JSON "event" array into EventItem objects, fills the EventActivity's event lists and
 * adapter, then works through the district queue held in bannerCache. It drops the district just
 * loaded from that queue and may request the next one through fetchFilteredEvents, so one load can
 * chain into the next. The callback shares state with the activity: cachedEvents and pinnedEvents
 * are rebuilt on each load, while specificEventItems keeps growing across loads. A JSON error
 * still advances the queue, so the chain does not stop at a bad response.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.BannerAd;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.PreferenceStore;
import app.ui.EventListAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EventLoadCallback implements Callback<String> {
    public final EventActivity activity;
    public final String selectedId;
    public final String regionId;
    public final int mode;

    /**
     * The third argument becomes the district id stamped on every parsed item and the fourth
     * becomes its district name. Mode 0 means this callback creates the list adapter; any other
     * mode refreshes the existing one.
     */
    public EventLoadCallback(int mode, EventActivity activity, String ediTxt, String regionId) {
        this.activity = activity;
        this.selectedId = ediTxt;
        this.regionId = regionId;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Both per-load lists are emptied first, so they hold only this response's events.
                this.activity.cachedEvents.clear();
                this.activity.pinnedEvents.clear();
                JSONObject mainJob = new JSONObject(response.body());
                // A missing "event" key, or any missing string field in an item, throws
                // JSONException and sends control to the catch branch.
                JSONArray mainArray = mainJob.getJSONArray("event");
                int i = 0;

                for (int len = mainArray.length(); i < len; ++i) {
                    EventItem eventItem = new EventItem(mainArray.getJSONObject(i).getString("eve_id"), mainArray.getJSONObject(i).getString("event_nam_vill"), mainArray.getJSONObject(i).getString("image"), mainArray.getJSONObject(i).getString("video_link"), mainArray.getJSONObject(i).getString("whatsapp_no"), mainArray.getJSONObject(i).getString("otp_number"), mainArray.getJSONObject(i).getString("dist_id"), mainArray.getJSONObject(i).getString("end_date"), mainArray.getJSONObject(i).getString("is_display"));
                    // The server's dist_id is overwritten with the district this request was made
                    // for.
                    eventItem.setDistId(this.selectedId);
                    eventItem.setDistrictName(this.regionId);
                    this.activity.pinnedEvents.add(eventItem);
                    this.activity.cachedEvents.add(eventItem);
                }

                // Entry 15 of the stored BannerAd list decides whether the batch gets a header
                // entry, so that list must hold at least 16 entries or get() throws. The header is
                // added to every batch appended, not only the first.
                ArrayList<?> fbList = PreferenceStore.getFbList(EventActivity.instance);
                if (((BannerAd) fbList.get(15)).getIsDisplay().equalsIgnoreCase("1")) {
                    // A null entry at the top of the list leaves room for a header row
                    ArrayList<EventItem> eventItemList = new ArrayList<>();
                    eventItemList.add(null);
                    eventItemList.addAll(this.activity.pinnedEvents);
                    this.activity.specificEventItems.addAll(eventItemList);
                } else {
                    this.activity.specificEventItems.addAll(this.activity.pinnedEvents);
                }

                // Any mode other than 0 only notifies the adapter, so an adapter must already
                // exist from an earlier mode-0 load.
                if (this.mode != 0) {
                    this.activity.specificAdapter.notifyDataSetChanged();
                } else {
                    this.activity.specificAdapter = new EventListAdapter(this.activity.getIntent().getBooleanExtra("FROMPROFILE", false), EventActivity.instance, this.activity.specificEventItems, this.activity.adapterListener, false);
                    this.activity.specificList.setAdapter(this.activity.specificAdapter);
                }

                this.activity.filterText = this.selectedId;

                // Decrementing a after a removal rechecks the slot the next element shifts into.
                // For example, with [A, B] where both match, A is removed at index 0, a goes back
                // to 0, and B is then tested there instead of being skipped.
                for(int a = 0; a < this.activity.bannerCache.size(); ++a) {

                    // An entry is dropped if it matches the user's saved district or the district
                    // just loaded, so neither district is fetched again.
                    if (this.activity.prefs.getDistrictId(this.activity.getApplicationContext()).equalsIgnoreCase(this.activity.bannerCache.get(a).getDistId()) || this.activity.bannerCache.get(a).getDistId().equalsIgnoreCase(this.selectedId)) {
                        this.activity.bannerCache.remove(this.activity.bannerCache.get(a--));
                    }
                }

                // Hidden before the next fetch below, which shows it again.
                this.activity.progressBar.setVisibility(View.GONE);
                // The next district is fetched only while the queue is not empty and this load
                // gave five or fewer events. The offset is the current size of specificEventItems,
                // which includes any null header entries. Language codes 1, 3 and 2 pick
                // getLangName, getName and getHinName; any other code ends the chain.
                if (this.activity.bannerCache.size() != 0 && this.activity.cachedEvents.size() <= 5) {
                    if (this.activity.prefs.getLanguage(this.activity.getApplicationContext()) == 1) {
                        this.activity.fetchFilteredEvents(this.activity.bannerCache.get(0).getDistId(), this.activity.specificEventItems.size(), this.activity.bannerCache.get(0).getLangName());
                    } else if (this.activity.prefs.getLanguage(this.activity.getApplicationContext()) == 3) {
                        this.activity.fetchFilteredEvents(this.activity.bannerCache.get(0).getDistId(), this.activity.specificEventItems.size(), this.activity.bannerCache.get(0).getName());
                    } else if (this.activity.prefs.getLanguage(this.activity.getApplicationContext()) == 2) {
                        this.activity.fetchFilteredEvents(this.activity.bannerCache.get(0).getDistId(), this.activity.specificEventItems.size(), this.activity.bannerCache.get(0).getHinName());
                    }
                }
                this.activity.isFirstLoad = false;
                // Returning here keeps the final hide below from hiding the progress bar that the
                // new fetch has just shown.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                // On a parse failure the district is still taken as the filter and removed from
                // the queue. Unlike the success path, only the loaded district is removed, and
                // there is no limit on the event count.
                this.activity.filterText = this.selectedId;

                for(int a = 0; a < this.activity.bannerCache.size(); ++a) {

                    if (this.activity.bannerCache.get(a).getDistId().equalsIgnoreCase(this.selectedId)) {
                        this.activity.bannerCache.remove(this.activity.bannerCache.get(a--));
                    }
                }

                this.activity.isFirstLoad = false;
                if (this.activity.bannerCache.size() != 0) {
                    if (this.activity.prefs.getLanguage(this.activity.getApplicationContext()) == 1) {
                        this.activity.fetchFilteredEvents(this.activity.bannerCache.get(0).getDistId(), this.activity.specificEventItems.size(), this.activity.bannerCache.get(0).getLangName());
                    } else if (this.activity.prefs.getLanguage(this.activity.getApplicationContext()) == 3) {
                        this.activity.fetchFilteredEvents(this.activity.bannerCache.get(0).getDistId(), this.activity.specificEventItems.size(), this.activity.bannerCache.get(0).getName());
                    } else if (this.activity.prefs.getLanguage(this.activity.getApplicationContext()) == 2) {
                        this.activity.fetchFilteredEvents(this.activity.bannerCache.get(0).getDistId(), this.activity.specificEventItems.size(), this.activity.bannerCache.get(0).getHinName());
                    }
                }

                // This is a non-short-circuit &: both sizes are checked, and showAllText is hidden
                // only when allEventItems and specificEventItems are both empty.
                if (this.activity.allEventItems.size() == 0 & this.activity.specificEventItems.size() == 0) {
                    this.activity.showAllText.setVisibility(View.GONE);
                }
            }
        }
        // Reached after an unsuccessful HTTP response or after the catch branch.
        this.activity.progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
}
