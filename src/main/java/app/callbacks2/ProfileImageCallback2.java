/*
 * Retrofit callback that loads the user's name and profile image from the first element of a JSON
 * array into preferences. It then decides where GetOnlyProfileImgActivity goes next: a pending
 * target screen held in MediaUtils, the quiz list, or back to its caller with RESULT_OK.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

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

public final class ProfileImageCallback2 implements Callback<String> {
    public final GetOnlyProfileImgActivity activity;

    public ProfileImageCallback2(GetOnlyProfileImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        GetOnlyProfileImgActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // An empty array or a missing key throws JSONException. The catch only logs, so
                // the progress bar is left as it is.
                JSONArray array = new JSONArray(response.body());
                JSONObject object = array.getJSONObject(0);
                PreferenceStore statStore = activity.sessionStore;
                // The same name is written under two preference keys.
                statStore.setOtpPostedBy(activity.getApplicationContext(), object.getString("name"));
                statStore.setSaveName(activity.getApplicationContext(), object.getString("name"));

                // The one non-empty field is stored. If both are set, image is stored;
                // if both are empty, the first branch stores the empty imageurl.
                if (object.getString("image").equalsIgnoreCase("")) {
                    statStore.setQuizProfileImage(activity.getApplicationContext(), object.getString("imageurl"));
                } else if (object.getString("imageurl").equalsIgnoreCase("")) {
                    statStore.setQuizProfileImage(activity.getApplicationContext(), object.getString("image"));
                } else {
                    statStore.setQuizProfileImage(activity.getApplicationContext(), object.getString("image"));
                }

                // A pending static targetClass takes priority over the intent extras.
                // QUIZ_FROM_APP is true only when the target is OnllineQuizActivity.
                if (MediaUtils.targetClass != null) {
                    activity.finish();
                    Intent intent = new Intent(activity.hostActivity, MediaUtils.targetClass);
                    intent.putExtra("QUIZ_FROM_APP", MediaUtils.targetClass == OnllineQuizActivity.class);
                    activity.startActivity(intent);
                    // Cleared after the launch so that a later response does not reopen the same
                    // screen.
                    MediaUtils.targetClass = null;
                } else if (activity.getIntent().getBooleanExtra("FROMSTATYS", false)) {
                    activity.finish();
                    if (MediaUtils.targetClass != null) {
                        Intent intent = new Intent(activity.hostActivity, MediaUtils.targetClass);
                        activity.startActivity(intent);
                    }

                } else if (activity.getIntent().getBooleanExtra("ISUPDATE", false)) {
                    // ISUPDATE replaces this screen with QuizListActivity.
                    activity.finish();
                    Intent intent = new Intent(activity.hostActivity, QuizListActivity.class);
                    activity.startActivity(intent);
                } else {
                    // The fallback reports RESULT_OK to the caller before finishing.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An unsuccessful reply only hides the spinner and leaves preferences unchanged.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
