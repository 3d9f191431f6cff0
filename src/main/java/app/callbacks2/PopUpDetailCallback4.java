/*
 * Closes PopUpDetailActivity once its Retrofit request succeeds, reporting RESULT_OK (-1) to the
 * caller; a transport failure prints the error and hides the progress bar.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.PopUpDetailActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopUpDetailCallback4 implements Callback<String> {
   public final PopUpDetailActivity activity;

   public PopUpDetailCallback4(PopUpDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onFailure(Call<String> call, Throwable t) {
      t.printStackTrace();
      this.activity.progressBar.setVisibility(View.GONE);
   }

   @Override
   public final void onResponse(Call<String> call, Response<String> response) {
      // A reply with an error status reaches neither branch, so the screen stays open.
      if (response.isSuccessful()) {
         this.activity.setResult(-1);
         this.activity.finish();
         this.activity.progressBar.setVisibility(View.GONE);
      }
   }
}
