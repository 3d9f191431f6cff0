/*
 * Decides where to send the user after an account-status request returns. The string body is
 * parsed as JSON, and its "acountflg" value is combined with the logType given at construction.
 * When the flag is "0", log types "0" to "7" open GetMobileNumberOnlyActivity with the log type as
 * the "LOGTYPE" extra, and any other flag opens GetMobileNumberWebActivity. Some branches also
 * write the static MediaUtils.targetClass, which is state shared outside this callback.
 * Unsuccessful responses and parse errors lead to no navigation.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.GetMobileNumberWebActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;
import com.elverel.stepupgujarat.quiz.QuestionForSharingActivity;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AccountRedirectCallback implements Callback<String> {

    /**
     * Matched case-insensitively against "0" to "7"; it must be non-null, since equalsIgnoreCase
     * is called on it once a successful response is parsed.
     */
    public final String logType;
    /**
     * Finished on every redirect and used as the context that starts the next screen.
     */
    public final Activity activity;

    public AccountRedirectCallback(Activity activity, String logType){
        this.logType = logType;
        this.activity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

        // Non-2xx responses skip the whole block, so the user stays where they are.
        if (response.isSuccessful())
            try {
                final JSONObject object = new JSONObject(response.body());
                // A missing key throws JSONException, caught below, so no screen is opened.
                String acountFlag = object.getString("acountflg");
                Intent intent;
                // Example: logType "0" with flag "0" also sets RESULT_OK on the finishing
                // activity, so a screen that started it for a result sees success.
                if (logType.equalsIgnoreCase("0") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    activity.setResult(Activity.RESULT_OK);
                    intent.putExtra("LOGTYPE", logType);
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (logType.equalsIgnoreCase("1") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    // Branches "1" and "5" store UserProfileActvity here, and "2" and "3" store
                    // the quiz screens; branches "0", "4", "6" and "7" leave the previous value in
                    // place.
                    MediaUtils.targetClass = UserProfileActvity.class;
                    intent.putExtra("LOGTYPE", logType);
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Only this branch adds "FROMPROFILE", set to false.
                    intent.putExtra("FROMPROFILE", false);
                } else if (logType.equalsIgnoreCase("2") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    final Class<?> old = MediaUtils.targetClass;
                    intent.putExtra("LOGTYPE", logType);
                    MediaUtils.targetClass = QuestionForSharingActivity.class;
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (logType.equalsIgnoreCase("3") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    final Class<?> old = MediaUtils.targetClass;
                    intent.putExtra("LOGTYPE", logType);
                    MediaUtils.targetClass = OnllineQuizActivity.class;
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (logType.equalsIgnoreCase("4") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    intent.putExtra("LOGTYPE", logType);
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (logType.equalsIgnoreCase("5") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    intent.putExtra("LOGTYPE", logType);
                    MediaUtils.targetClass = UserProfileActvity.class;
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (logType.equalsIgnoreCase("6") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    intent.putExtra("LOGTYPE", logType);
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else if (logType.equalsIgnoreCase("7") && acountFlag.equalsIgnoreCase("0")) {
                    intent = new Intent(activity, GetMobileNumberOnlyActivity.class);
                    intent.putExtra("LOGTYPE", logType);
                    final Class<?> old = MediaUtils.targetClass;
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Reads "isDialoug" from the named private preferences file and defaults to
                    // false when the key is absent.
                    intent.putExtra("FROMDIA", activity.getApplicationContext()
                            .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("isDialoug", false));
                } else {
                    // an unknown log type without an account needs no redirect
                    if (acountFlag.equalsIgnoreCase("0"))
                        return;
                    // Reached whenever the flag is not "0", whatever the logType; for example,
                    // logType "3" with flag "1" opens the web screen.
                    intent = new Intent(activity, GetMobileNumberWebActivity.class);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                // finish() only schedules the activity's end, so the activity can still start the
                // chosen screen here.
                activity.startActivity(intent);

            } catch (JSONException e) {
                // Malformed JSON is only logged; no screen is finished or started.
                e.printStackTrace();
            }

    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {

        // Network or conversion failures are only logged.
        t.printStackTrace();

    }
}
