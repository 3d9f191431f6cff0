/*
 * Handles the dialog button that sends a typed message about a quiz. Empty input only shows a
 * toast. Otherwise the progress bar is shown and a sendQuizNotificationAllUser request is enqueued
 * with the quiz id, user id, message and the fixed value "55". The reply is only parsed as a JSON
 * object. A good reply, bad JSON, an HTTP error and a network failure each hide the progress bar
 * again.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;


import app.network.ApiClient;
import app.network.ApiService;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.text.TextUtils;

public final class SubmitQuizTextListener implements DialogInterface.OnClickListener {
    /**
     * Fields are fixed at construction, but text is read again on each click, so the message is
     * whatever the field holds when the button is pressed.
     */
    public final QuizListActivity activity;
    public final EditText text;
    public final String quizId;
    public final String userId;

    @Override
    public void onClick(DialogInterface dialog, int which){
       // Only a truly empty field is rejected; input of spaces alone, such as "  ", is not equal
       // to "" and is sent as the message.
       if(TextUtils.equals(text.getText().toString(), "")){
            Toast.makeText(activity.activity,"Enter Some Text" ,Toast.LENGTH_SHORT).show();
        }
        else {
            activity.progressBar.setVisibility(View.VISIBLE);

            ApiService apiService = ApiClient.getApiService();
            String message = text.getText().toString();

            Call<String> call = apiService.sendQuizNotificationAllUser(quizId, userId, message, "55");
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call,Response<String> response){
                   if(response.isSuccessful()){
                        try{
                            JSONObject jsonObject=new JSONObject(response.body());
                            activity.progressBar.setVisibility(View.GONE);
                        }
                        catch (JSONException exception){
                            exception.printStackTrace();

                            activity.progressBar.setVisibility(View.GONE);
                        }}
                        else{

                        activity.progressBar.setVisibility(View.GONE);
                         } }

                @Override
                public void onFailure(Call<String>call,Throwable t){
                    activity.progressBar.setVisibility(View.GONE);
                }
            }); } }
    public SubmitQuizTextListener(QuizListActivity activity, EditText text, String quizId, String userId) {
        this.activity = activity;
        this.text = text;
        this.quizId = quizId;
        this.userId = userId;
    }
}
