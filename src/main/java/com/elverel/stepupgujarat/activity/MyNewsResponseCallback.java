/*
 * Turns a district reply into NewsActivity state. It parses the "pro_img" array into postList with
 * Gson, copies each entry into pendingPosts as a District, and asks the activity to load posts for
 * the first one. Every path that does not reach updatePosts hides the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;

import com.elverel.stepupgujarat.beans.District;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the district list for the news screen and updates the posts for the first district.
 */
public final class MyNewsResponseCallback implements Callback<String> {
    public final NewsActivity newsActivity;

    public MyNewsResponseCallback(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A body that is not JSON, or one without "pro_img", throws JSONException; the
                // exception is logged and the bar is hidden below.
                JSONArray jSONArray = new JSONObject(response.body()).getJSONArray("pro_img");
                Gson gson = new Gson();
                // The type token tells Gson the list's element type; postList is replaced by the
                // new list, not appended to.
                newsActivity.postList = (ArrayList) gson.fromJson(jSONArray.toString(), new NewsCategoryTypeToken().type);
                // Each district is copied into pendingPosts, which is appended to and not cleared
                // here.
                for (int i = 0; i < newsActivity.postList.size(); i++) {
                    newsActivity.pendingPosts.add(new District(newsActivity.postList.get(i).getDistId(), newsActivity.postList.get(i).getName(), newsActivity.postList.get(i).getLangName(), newsActivity.postList.get(i).getHinName(), newsActivity.postList.get(i).getIsData(), newsActivity.postList.get(i).getStateId()));
                }
                // When there is at least one district, the first one's id is loaded at position 0. On
                // success this returns without hiding the progress bar.
                if (!newsActivity.pendingPosts.isEmpty()) {
                    newsActivity.updatePosts(0, ((District) newsActivity.pendingPosts.get(0)).getDistId());
                    return;
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Reached after an unsuccessful response, a parse error, or an empty district list.
        newsActivity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        // Called for network errors and for failures while reading the reply.
        newsActivity.progressBar.setVisibility(View.GONE);
    }
}
