/*
 * Retrofit callback that parses the level-list response into QuizDetails objects, appends them to
 * GettingLevelActivity's items, sets the activity's adapter on its recycler and hides the progress
 * bar. LevelsLoadCallback enqueues it only after the pending levels have been parsed. A network
 * failure only hides the progress bar. A non-success response or unparseable JSON also shows a
 * short "no data" toast.
 */
package com.elverel.stepupgujarat.quiz;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;

import app.quiz.QuizDetails;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LevelListCallback implements Callback<String>
{
    public final GettingLevelActivity activity;
    
    public LevelListCallback(final GettingLevelActivity activity) {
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
                // addAll appends rather than replaces, so a second successful response adds its
                // levels after the first ones.
                this.activity.items.addAll((ArrayList<QuizDetails>)new Gson().fromJson(jsonArray.toString(), new LevelListTypeToken().b));

                this.activity.userRecycler.setAdapter(this.activity.adapter);
                this.activity.progressBar.setVisibility(View.GONE);
                // Returning here skips the toast below, which only the failure paths reach.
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
