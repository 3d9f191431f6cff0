/*
 * Retrofit callback shared by the image uploads of a positive-world post. It counts successful
 * replies in the activity. When the count reaches the number of image paths, it closes the form
 * and opens DailyFeedActivity with the category and the source flags.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PositiveWorldCallback implements Callback<String> {
    public final AddPositiveWorldActivity activity;

    public PositiveWorldCallback(AddPositiveWorldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            AddPositiveWorldActivity activity = this.activity;
            // Failures and unsuccessful HTTP replies do not add to this counter. With 3 images,
            // the third success triggers navigation.
            activity.spareCounter++;
            int count = activity.spareCounter;
            // continue only once every image upload has answered
            if (count == activity.imagePaths.size()) {
                activity.finish();
                // Any running feed screen is finished first, so only the new one remains.
                if (DailyFeedActivity.isActive) {
                    DailyFeedActivity.instance.finish();
                }
                Intent mIntent = new Intent(activity.selfActivity, DailyFeedActivity.class);
                mIntent.putExtra("FROMKANO", activity.getIntent().getBooleanExtra("FROMKANO", false));
                mIntent.putExtra("FROMPROFILE", false);
                Context ctx = activity.getApplicationContext();
                String str = activity.categoryId;
                // The category id is saved in preferences before the launch, while the category
                // name travels as CATNAME.
                activity.prefs.setCatPositive(ctx, str);
                mIntent.putExtra("CATNAME", activity.categoryName);
                // CLEAR_TOP is added only when the form was not opened from home.
                if (!activity.fromHome) {
                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                activity.startActivity(mIntent);
                activity.progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
