/*
 * Counts finished image uploads for a tourism entry. Each successful response adds one to the
 * activity's selectedPosition, a counter shared by every callback made for that activity. When the
 * counter equals the number of detail image files, finishSubmission is called with the two values
 * given at construction. An unsuccessful status hides the progress view and is not counted.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddTourismActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddTourismCallback implements Callback<String> {
    public final AddTourismActivity activity;
    public final String primary;
    public final String secondary;

    public AddTourismCallback(AddTourismActivity addTourismActivity, String primary, String secondary) {
        this.activity = addTourismActivity;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable throwable) {
        throwable.printStackTrace();
        this.activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            AddTourismActivity animTrance = this.activity;
            // With 3 files, the third success raises the count to 3 and triggers the finish.
            int count = animTrance.selectedPosition + 1;
            animTrance.selectedPosition = count;
            // Finish once every image upload has completed
            if (count == animTrance.detailImageFiles.size()) {
                this.activity.finishSubmission(String.valueOf(this.primary), this.secondary);
            }
        } else {
            this.activity.progressView.setVisibility(View.GONE);
        }
    }
}
