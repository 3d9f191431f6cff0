/*
 * Parses the pro_img array of a JSON reply into District objects with Gson, stores the list in
 * pendingList and appends a copy of each entry to the activity's notiList. It then calls
 * loadDetail("0") on the activity. Replies that are not successful, parse errors and network
 * failures are only logged, and no view changes are made here.
 */
package com.elverel.stepupgujarat.activity;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.District;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NotiListCallback implements Callback<String> {
    public final DetailNotiListActivity activity;

    public NotiListCallback(DetailNotiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {

            try {
                JSONObject jobj = new JSONObject(response.body());
                JSONArray jsonArray = jobj.getJSONArray("pro_img");
                Gson gson = new Gson();
                Type type = new NotiListTypeToken().b;
                // The whole list is replaced on each reply, but notiList below is appended to and
                // never cleared here, so a second reply adds its districts after the first.
                activity.pendingList = gson.fromJson(jsonArray.toString(), type);


                for (int i = 0; i < activity.pendingList.size(); i++) {
                    // Each copy is built from the six getters, so later changes to pendingList
                    // entries do not reach notiList.
                    District dis = new District(activity.pendingList.get(i).getDistId(),
                            activity.pendingList.get(i).getName(),
                            activity.pendingList.get(i).getLangName(),
                            activity.pendingList.get(i).getHinName(),
                            activity.pendingList.get(i).getIsData(),
                            activity.pendingList.get(i).getStateId()
                    );
                    activity.notiList.add(dis);
                }

                // This call comes only after every district has been copied; a JSONException
                // before it skips the call.
                activity.loadDetail("0");


            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
