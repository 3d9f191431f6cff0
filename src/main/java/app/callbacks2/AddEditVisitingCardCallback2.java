/*
 * Retrofit callback for a visiting-card save: a successful HTTP response hands the stored text,
 * secondText and the activity's districtId to the static sendThankYouMessage, and any other
 * outcome only hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddEditVisitingCardCallback2 implements Callback<String> {
    public final AddEditVisitingCardActivity activity;
    public final String text, secondText;

    public AddEditVisitingCardCallback2(AddEditVisitingCardActivity activity, String text, String secondText) {
        this.activity = activity;
        this.text = text;
        this.secondText = secondText;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // isSuccessful means a 2xx code; the body is not inspected, so any 2xx reply counts as
        // success.
        if (response.isSuccessful()) AddEditVisitingCardActivity.sendThankYouMessage(activity, text, activity.districtId, secondText);
        else activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);

    }
}
