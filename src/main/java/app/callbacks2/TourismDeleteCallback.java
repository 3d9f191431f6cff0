/*
 * Handles the server reply to a tourism request from TourismListActivity. On a successful response
 * whose body parses as JSON, it shows a toast chosen by flag and the stored language, reports the
 * deletion through MediaUtils.submitDistrictData, empties both lists and reloads them. A failed
 * HTTP code, an invalid body or a network failure only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.TourismListActivity;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final
class TourismDeleteCallback
implements Callback<String>
{

    /**
     * The strings are stored in order as flag, userName, tourismId and ownerName. Callers must
     * pass them in that order, since all four have the same type.
     */
    public TourismDeleteCallback(TourismListActivity tourismListActivity, String s, String s1, String s2, String s3)
    {
        activity = tourismListActivity;
        flag = s;
        userName = s1;
        tourismId = s2;
        ownerName=s3;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String result = null;
            try
            {
                // only checks that the body is valid JSON
                new JSONObject(response.body());

                PreferenceStore preferenceHelper = activity.preferenceHelper;
                // flag "1" (in any case) selects the guj_succ, eng_succ or hin_succ strings; any
                // other value selects the matching _remove strings.
                if (flag.equalsIgnoreCase("1")) {
                    // Language codes 1, 3 and 2 pick the guj, eng and hin strings. Any other code
                    // shows no toast, but the report and the reload below still run.
                    if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
                        result = activity.getResources().getString(R.string.guj_succ);
                        // The toast uses the static TourismListActivity.instance rather than the
                        // activity held here.
                        Toast.makeText(TourismListActivity.instance, result, Toast.LENGTH_SHORT).show();
                    } else if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
                        result = activity.getResources().getString(R.string.eng_succ);
                        Toast.makeText(TourismListActivity.instance, result, Toast.LENGTH_SHORT).show();
                    } else if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
                        result = activity.getResources().getString(R.string.hin_succ);
                        Toast.makeText(TourismListActivity.instance, result, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 1) {
                        result = activity.getResources().getString(R.string.guj_remove);
                        Toast.makeText(TourismListActivity.instance, result, Toast.LENGTH_SHORT).show();
                    } else if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 3) {
                        result = activity.getResources().getString(R.string.eng_remove);
                        Toast.makeText(TourismListActivity.instance, result, Toast.LENGTH_SHORT).show();
                    } else if (preferenceHelper.getLanguage(activity.getApplicationContext()) == 2) {
                        result = activity.getResources().getString(R.string.hin_remove);
                        Toast.makeText(TourismListActivity.instance, result, Toast.LENGTH_SHORT).show();
                    }
                }

                // The message reads "Tourism Deleted by <otpPostedBy> in <districtName>" even when
                // flag selected the success wording. It is sent with the code "63", the tourism
                // id, the district name and ownerName.
                MediaUtils.submitDistrictData(userName,
                        "Tourism Deleted by " + preferenceHelper.getOtpPostedBy(activity.getApplicationContext()) +
                                " in " + preferenceHelper.getDistrictName(activity.getApplicationContext())
                                , "63", tourismId, preferenceHelper.getDistrictName(activity.getApplicationContext()),ownerName
                );
                // Both sizes are read before clearing so that each adapter is told exactly how
                // many rows it lost; for example, 4 and 2 items give removals of 4 and 2 from
                // position 0.
                int pre = activity.tourismItems.size();
                int pre2 = activity.specificItems.size();
                activity.tourismItems.clear();
                activity.specificItems.clear();
                activity.tourismAdapter.notifyItemRangeRemoved(0, pre);
                activity.specificAdapter.notifyItemRangeRemoved(0, pre2);
                // The lists are refilled by loadTourismList. The return skips the progress-bar
                // line below, so this method does not hide the bar on this path.
                activity.loadTourismList();
                return;
            }
            catch(JSONException  jException){
                jException.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public final TourismListActivity activity;
    public final String flag;
    public final String userName;
    public final String tourismId;
    public final String ownerName;
}
