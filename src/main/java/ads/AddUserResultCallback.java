/*
 * Parses a Retrofit String reply as JSON and treats it as a success only when the first element of
 * "add_user_status" has a "success" value of "200", case ignored. A success sends a
 * preference-based summary to MediaUtils.requestDistrictName and toasts a confirmation. A failed
 * check toasts a warning instead. Whatever the outcome, including a non-2xx response or a
 * transport failure, the given progress dialog is cancelled.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddUserResultCallback implements Callback<String> {
    public final PostViewHolder holder;

    public final Activity activity;

    public final ProgressDialog progressDialog;

    public AddUserResultCallback(

            PostViewHolder holder, Activity activity, ProgressDialog progressDialog) {

        this.holder = holder;

        this.activity = activity;

        this.progressDialog = progressDialog;

    }

        @Override

        public void onResponse(Call<String> call, Response<String> response) {

            Dialog dialog = progressDialog;

            PostViewHolder holder = this.holder;

            Activity activity = this.activity;

            if (response.isSuccessful()) {

                boolean success;

                try {

                    // A malformed body, an absent or empty "add_user_status" array, or a missing
                    // "success" key all jump to the catch, which closes the dialog and returns
                    // without any toast.
                    JSONObject jsonObject = new JSONObject(response.body());

                    JSONArray jsonArray = jsonObject.getJSONArray("add_user_status");

                    success = jsonArray.getJSONObject(0).getString("success").equalsIgnoreCase("200");

                } catch (Exception e) {

                    e.printStackTrace();

                    dialog.cancel();

                    return;

                }

                try {

                    if (success) {


                        // The message has the shape "district > poster >@ phone >@ Add Status",
                        // and each part comes from the holder's preferences for this activity.
                        MediaUtils.requestDistrictName(holder.prefs.getDistrictId(activity),

                                holder.prefs.getDistrictNameEng(activity) + " > " +

                                        holder.prefs.getOtpPostedBy(activity) + " >@ " + holder.prefs.getOtpPhone(activity) + " >@ "

                                        + "Add Status"

                                , "30");

                        Toast.makeText(activity, "Add Successfully", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(activity, "Something Wrong!!!", Toast.LENGTH_SHORT).show();

                    }

                    dialog.cancel();

                } catch (Exception e) {

                    e.printStackTrace();

                    dialog.cancel();

                }

            } else {

                dialog.cancel();

            }

        }

        @Override

        public void onFailure(Call<String> call, Throwable t) {

            t.printStackTrace();

            // Network or conversion failures only log the throwable and close the dialog, with no
            // toast.
            progressDialog.cancel();

        }

}
