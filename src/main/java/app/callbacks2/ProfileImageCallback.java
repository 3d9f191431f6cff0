/*
 * Stores the user's profile after a fetch and then routes to the next screen. The body is a JSON
 * array whose first element supplies the name and the profile image; the name is saved both as the
 * posted-by name and as the saved name. Routing first honours the screen class waiting in the
 * static MediaUtils.targetClass, which is cleared once used, then the FROMSTATYS and ISUPDATE
 * intent extras. Error responses and network failures hide the progress bar without routing.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileImageCallback implements Callback<String> {
    public final GetOnlyProfileImgActivity activity;

    public ProfileImageCallback(GetOnlyProfileImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // A body that is not a JSON array, or an empty array, ends in the catch below
                // before anything is stored.
                JSONArray loginResponseArray = new JSONArray(response.body());
                JSONObject jsonObject = loginResponseArray.getJSONObject(0);
                // The same name goes into two preferences: the posted-by name here and the saved
                // name next.
                activity.sessionStore.setOtpPostedBy(activity.getApplicationContext(), jsonObject.getString("name"));
                PreferenceStore preferenceStore = activity.sessionStore;
                jsonObject = loginResponseArray.getJSONObject(0);
                preferenceStore.setSaveName(activity.getApplicationContext(), jsonObject.getString("name"));
                PreferenceStore preferenceStore1 = activity.sessionStore;
                Context context = activity.getApplicationContext();
                jsonObject = loginResponseArray.getJSONObject(0);

                // If exactly one of "image" and "imageurl" is non-empty, that one is stored. If
                // both are empty, "" is stored; if both are set, image is stored.
                if (jsonObject.getString("image").equalsIgnoreCase("")) {
                    if (jsonObject.getString("imageurl").equalsIgnoreCase("")) {
                        preferenceStore1.setQuizProfileImage(context, "");
                    } else {
                        preferenceStore1.setQuizProfileImage(context, jsonObject.getString("imageurl"));
                    }
                } else {
                    if (jsonObject.getString("imageurl").equalsIgnoreCase("")) {
                        preferenceStore1.setQuizProfileImage(context, jsonObject.getString("image"));
                    } else {
                        preferenceStore1.setQuizProfileImage(context, jsonObject.getString("image"));
                    }
                }
                // A pending target class wins over every intent extra: this screen closes and the
                // waiting screen opens.
                if (MediaUtils.targetClass != null) {
                    activity.finish();
                    Intent intent = new Intent(activity.hostActivity, MediaUtils.targetClass);
                    // Only the online quiz screen receives the QUIZ_FROM_APP flag.
                    if (MediaUtils.targetClass == OnllineQuizActivity.class) {
                        intent.putExtra("QUIZ_FROM_APP", true);
                    }
                    activity.startActivity(intent);
                    // Clearing the target stops a later profile fetch from reopening the same
                    // screen.
                    MediaUtils.targetClass = null;
                } else if (activity.getIntent().getBooleanExtra("FROMSTATYS", false)) {
                    activity.finish();
                    if (MediaUtils.targetClass != null) {
                        Intent intent = new Intent(activity.hostActivity, MediaUtils.targetClass);
                        activity.startActivity(intent);
                    }
                } else if (!activity.getIntent().getBooleanExtra("ISUPDATE", false)) {
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else {
                    activity.finish();
                    Intent intent = new Intent(activity.hostActivity, QuizListActivity.class);
                    activity.startActivity(intent);
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // JSON errors are logged and no routing happens; preferences written before the
                // failing read keep their new values.
                e.printStackTrace();
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
