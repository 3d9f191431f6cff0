/*
 * Counts successful upload replies for AddSponserAdvActivity in its shared completedCount. When
 * the count reaches the number of pending items, it finishes the screen and opens a new sponsor
 * list. Failures and non-successful replies hide the progress bar without counting.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorAdvUploadCallback implements Callback<String> {
   public final AddSponserAdvActivity activity;

   public SponsorAdvUploadCallback(AddSponserAdvActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call<String> call, Throwable error) {
      error.printStackTrace();
      this.activity.progressBar.setVisibility(View.GONE);
   }

   @Override
   public final void onResponse(Call<String> call, Response<String> response) {
      if (response.isSuccessful()) {
         AddSponserAdvActivity activity = this.activity;
         // Continue only after the last upload has finished
         if (++activity.completedCount == activity.pendingItems.size()) {
            activity.finish();
            // A sponsor list that is already shown is closed before a fresh one is started.
            if (UserSponsorListActivity.isVisible) {
               UserSponsorListActivity.closeActivity();
            }

            AddSponserAdvActivity.onAdvAdded(activity);
            Intent intent = new Intent(activity.context, UserSponsorListActivity.class);
            activity.startActivity(intent);
            activity.progressBar.setVisibility(View.GONE);
         }
      } else {
         this.activity.progressBar.setVisibility(View.GONE);
      }

   }
}
