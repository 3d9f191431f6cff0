/*
 * Retrofit callback that stores the user's profile. The reply is a JSON array whose first object
 * holds name, image and imageurl. The name is saved under two preference keys, and one image link
 * is chosen as the quiz profile image. The screen then finishes and control goes to the class held
 * in MediaUtils.targetClass, to QuizListActivity when ISUPDATE was passed, or back to the caller
 * with RESULT_OK.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileImageCallback3 implements Callback<String> {
    public final GetOnlyProfileImgActivity activity;

    public ProfileImageCallback3(GetOnlyProfileImgActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure is only logged; the progress bar and the screen stay as they are.
        t.printStackTrace();
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!response.isSuccessful()) {
            return;
        }
        try {
            JSONObject profile = new JSONArray(response.body()).getJSONObject(0);
            PreferenceStore prefs = activity.sessionStore;
            prefs.setOtpPostedBy(activity.getApplicationContext(), profile.getString("name"));
            prefs.setSaveName(activity.getApplicationContext(), profile.getString("name"));
            // If image is empty, imageurl is used. If imageurl is empty, image is used. If both
            // are set, image is stored. If both are empty, the empty imageurl is stored.
            if (profile.getString("image").equalsIgnoreCase("")) {
                prefs.setQuizProfileImage(activity.getApplicationContext(), profile.getString("imageurl"));
            } else if (profile.getString("imageurl").equalsIgnoreCase("")) {
                prefs.setQuizProfileImage(activity.getApplicationContext(), profile.getString("image"));
            } else {
                prefs.setQuizProfileImage(activity.getApplicationContext(), profile.getString("image"));
            }
            // MediaUtils.targetClass is shared static state. It is read here and reset to null
            // after the intent starts, so a later profile load does not navigate to it again.
            // QUIZ_FROM_APP is true only when the target is OnllineQuizActivity.
            if (MediaUtils.targetClass != null) {
                activity.finish();
                Intent intent = new Intent(activity.hostActivity, MediaUtils.targetClass);
                intent.putExtra("QUIZ_FROM_APP", MediaUtils.targetClass == OnllineQuizActivity.class);
                activity.startActivity(intent);
                MediaUtils.targetClass = null;
            } else if (activity.getIntent().getBooleanExtra("FROMSTATYS", false)) {
                activity.finish();
                if (MediaUtils.targetClass != null) {
                    Intent intent = new Intent(activity.hostActivity, MediaUtils.targetClass);
                    activity.startActivity(intent);
                }
            } else if (activity.getIntent().getBooleanExtra("ISUPDATE", false)) {
                activity.finish();
                Intent intent = new Intent(activity.hostActivity, QuizListActivity.class);
                activity.startActivity(intent);
            } else {
                // With no target class and neither flag set, the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
            // Reached after every branch above. A parse error jumps to the catch instead, which
            // does not touch the progress bar.
            activity.progressBar.setVisibility(View.GONE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
