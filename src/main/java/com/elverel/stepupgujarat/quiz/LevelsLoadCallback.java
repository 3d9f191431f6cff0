/*
 * Handles the first of two chained level requests. It parses the response array into QuizDetails,
 * stores it as the activity's pendingItems and loads the first item's image into openImage. Only
 * then does it enqueue the level-list request that LevelListCallback handles, so the two responses
 * are always processed in that order. On network failure it only hides the progress bar. On a
 * non-success response or bad JSON it hides the bar, shows a short "no data" toast and never
 * requests the level list.
 */
package com.elverel.stepupgujarat.quiz;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import app.quiz.QuizDetails;

import app.network.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LevelsLoadCallback implements Callback<String>
{
    public final GettingLevelActivity activity;
    
    public LevelsLoadCallback(final GettingLevelActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        this.activity.progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public final void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                final JSONArray jsonArray = new JSONArray(response.body());
                // Assigns a new list, replacing any earlier pendingItems, whereas
                // LevelListCallback appends to items.
                this.activity.pendingItems = (ArrayList<QuizDetails>)new Gson().fromJson(jsonArray.toString(), new LevelsTypeToken().b);
                // The image is loaded only when at least one pending item is in the array.
                if (!this.activity.pendingItems.isEmpty()) {
                    // An empty array skips the image, so openImage keeps whatever it showed
                    // before.
                    final RequestCreator request = Picasso.get().load(this.activity.pendingItems.get(0).getImage());
                    request.fit();
                    request.centerCrop();
                    // The placeholder drawable shows while loading and stays on error; fit with
                    // centerCrop scales the image to fill openImage's bounds.
                    request.error(R.drawable.placeholder);
                    request.placeholder(R.drawable.placeholder);
                    request.into(this.activity.openImage, null);
                }
                // The progress bar is left visible on this path; LevelListCallback hides it when
                // the second request ends.
                ApiClient.getService().getLevelList().enqueue(new LevelListCallback(this.activity));
                return;
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity.getApplicationContext(), "There is no any data", 0).show();
    }
}
