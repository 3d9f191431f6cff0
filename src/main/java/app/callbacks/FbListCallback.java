/*
 * Fetches the ad configuration list and shows a banner when that list enables one. The "fblist"
 * array is parsed with Gson through FbListTypeToken, saved under "FBARRAY" in the default shared
 * preferences, and then read back through PreferenceStore.getFbList. If entry 27 turns the banner
 * on, the ads SDK is initialized, and the AdView is sized, given that entry's unit id, added to
 * the container and loaded.
 */
package app.callbacks;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.BannerAd;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FbListCallback implements Callback<String>{

    public final Activity activity;
    public final AdView adView;
    /**
     * Cast to RelativeLayout before the ad view is added, so it must be one.
     */
    public final View container;

    public FbListCallback(Activity activity, View container, AdView adView){
        this.activity = activity;
        this.adView = adView;
        this.container = container;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

        if (response.isSuccessful())
            try {

                final JSONObject allObject = new JSONObject(response.body());

                final JSONArray fbLiatArray = allObject.getJSONArray("fblist");


                ArrayList<BannerAd> fbList;

                // The TypeToken subclass keeps the generic List<BannerAd> type at runtime, which
                // Gson needs to build BannerAd elements.
                Type type = new FbListTypeToken().getType();

                fbList = new Gson().fromJson(fbLiatArray.toString(), type);

                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()).edit();
                editor.putString("FBARRAY", new Gson().toJson(fbList));
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();

                // entry 27 carries the banner display flag and its ad unit id
                if (PreferenceStore.getFbList(activity.getApplicationContext()).get(27).getIsDisplay().equalsIgnoreCase("1")) {

                    MediaUtils.registerTestDevice(activity);

                    // Loading is not held until initialization finishes, since the listener
                    // ignores the result.
                    MobileAds.initialize(activity, new NoOpAdListener());
                    adView.setAdSize(AdSize.BANNER);
                    // get(27) needs at least 28 entries; a shorter list throws
                    // IndexOutOfBoundsException, which the JSONException handler does not catch.
                    adView.setAdUnitId(PreferenceStore.getFbList(activity.getApplicationContext()).get(27).getBannerAdId());
                    ((RelativeLayout) container).addView(adView);

                    final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

                    adView.loadAd(adRequestBuilder.build());

                }

            } catch (JSONException e) {
                // If "fblist" is missing or not an array, nothing is saved and no ad is shown.
                e.printStackTrace();
            }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}
