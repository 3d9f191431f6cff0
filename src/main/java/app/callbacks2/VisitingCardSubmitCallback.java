/*
 * Retrofit callback for saving a visiting card from AddEditVisitingCardActivity. It reads the
 * success code from the first object of the reply's user_id array. On "200" it stores brand_id in
 * the activity, and when openNext is set it also opens the card's detail page; on "404" with
 * openNext it either returns to the card list or finishes with RESULT_OK. Parse errors show a
 * "Something Wrong" toast.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitingCardSubmitCallback implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    /**
     * Set only by the constructor, to false; each navigation step below runs only when it is true.
     */
    public final boolean openNext;
    /**
     * Replaced on each successful reply with that reply's user_id array.
     */
    public JSONArray userIdArray;

    public VisitingCardSubmitCallback(AddEditVisitingCardActivity activity) {
        this.activity = activity;
        this.openNext = false;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        AddEditVisitingCardActivity a = activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                userIdArray = jsonObject.getJSONArray("user_id");
                // An empty user_id array makes getJSONObject(0) throw JSONException, which leads
                // to the toast; codes other than "404" and "200" do nothing.
                String statusCode = userIdArray.getJSONObject(0).getString("success");
                if (statusCode.equalsIgnoreCase("404")) {
                    a.getClass();
                    if (openNext) {
                        // fromMain chooses between opening VisitingCardActivity for categoryId and
                        // handing RESULT_OK back to the caller.
                        if (a.fromMain) {
                            Intent intent = new Intent(a.activityRef, VisitingCardActivity.class);
                            intent.putExtra("SUB_CATEGORY_ID", a.categoryId);
                            intent.putExtra("FROMNOTI", false);
                            a.finish();
                            a.startActivity(intent);
                        } else {
                            a.setResult(Activity.RESULT_OK);
                            a.finish();
                        }
                    }
                } else if (statusCode.equalsIgnoreCase("200")) {
                    a.getClass();
                    // brand_id is saved before the openNext check, so it is kept even when no page
                    // opens.
                    a.brandId = userIdArray.getJSONObject(0).getString("brand_id");
                    if (openNext) {
                        Intent intent = new Intent(a.activityRef, DetailPageActivity.class);
                        intent.putExtra("brand_id", a.brandId);
                        intent.putExtra("FROMSTATUS", false);
                        intent.putExtra("FROMDEEP", false);
                        intent.putExtra("isLoginWithNo", true);
                        intent.putExtra("ISVERIFIED", "0");
                        a.activityRef.startActivity(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(a.activityRef, "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        t.printStackTrace();
    }
}
