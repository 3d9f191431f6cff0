/*
 * Handles the reply for one district in a chain that loads verified users one district at a time.
 * Every reply, successful or not, removes its district from the activity's pending list and
 * requests the first district that remains. Parsed users are merged into the shared list, and the
 * list is re-sorted with the activity's date comparator after each merge. The progress bar is
 * hidden only when no district is left.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.VerifiedUserListActiivity;
import com.elverel.stepupgujarat.beans.VerifiedUser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The verified card holders of one district ("pro_img"): added to the list, which stays sorted by
 * date, then the next district is requested until none is left.
 */
public final class DistrictCallback implements Callback<String> {
    public final VerifiedUserListActiivity activity;
    public final String distId, districtName;

    public DistrictCallback(VerifiedUserListActiivity activity, String distId, String districtName) {
        this.activity = activity;
        this.distId = distId;
        this.districtName = districtName;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A non-JSON body or a missing "pro_img" key throws JSONException, which is
                // logged. That district still counts as handled.
                ArrayList<VerifiedUser> users = new Gson().fromJson(new JSONObject(response.body()).getJSONArray("pro_img").toString(),
                        new TypeToken<ArrayList<VerifiedUser>>() { }.getType());
                activity.users.addAll(users);
                Collections.sort(activity.users, VerifiedUserListActiivity.dateComparator);
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This sits outside the success check, so an error status also advances the chain rather
        // than stalling it.
        next();
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure is logged and then treated like a finished district, so one bad
        // request does not stop the rest.
        t.printStackTrace();
        next();
    }

    /** Drops the district just handled and asks for the next one. */
    public final void next() {
        // The loop walks backwards so that removals do not shift the indexes still to be visited.
        // Every entry with this id is dropped, duplicates included, and the match ignores case.
        for (int i = activity.districts.size() - 1; i >= 0; i--) {
            if (activity.districts.get(i).getDistId().equalsIgnoreCase(distId)) activity.districts.remove(i);
        }
        if (activity.districts.isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // The head of the list is always requested next. With districts [A, B, C] and A just
            // handled, B is requested with its own id and name.
            VerifiedUserListActiivity.loadDistricts(activity, activity.districts.get(0).getDistId(), activity.districts.get(0).getName());
        }
    }
}
