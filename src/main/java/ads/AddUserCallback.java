/*
 * Handles the reply to a Retrofit request whose String body holds JSON, reading the first entry of
 * the "add_user_status" array and checking whether its "success" field equals "200", ignoring
 * case. On a match it sends a summary built from the holder's stored preferences to
 * MediaUtils.requestDistrictName and shows a confirmation toast. Otherwise it shows a warning
 * toast. The progress dialog passed in is cancelled on every path, including HTTP errors and
 * network failures.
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

public final class AddUserCallback implements Callback<String> {
    public final PostViewHolder holder;

    public final Activity activity;

    public final ProgressDialog progressDialog;

    public AddUserCallback(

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

                // Any parse problem ends in the catch, which cancels the dialog and returns
                // without a toast. That covers a body that is not JSON, a missing
                // "add_user_status" array, an empty array and a missing "success" key.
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


                    // For district name A, poster B and phone C, the summary reads "A > B >@ C >@
                    // Add Status", sent together with "30".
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

        progressDialog.cancel();

    }

}
