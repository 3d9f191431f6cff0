/*
 * Closes AddMultipleImageActivity with RESULT_OK once the upload reply is successful. A network
 * failure only hides the progress bar, and a non-successful reply changes nothing.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultiImageUploadCallback implements Callback<String> {
   public final AddMultipleImageActivity activity;

   public MultiImageUploadCallback(AddMultipleImageActivity activity) {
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
         // setResult comes before finish so that the caller receives RESULT_OK.
         this.activity.setResult(-1);
         this.activity.finish();
         this.activity.progressBar.setVisibility(View.GONE);
      }

   }
}
