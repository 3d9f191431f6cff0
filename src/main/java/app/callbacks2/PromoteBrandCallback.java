/*
 * Handles the server reply to a brand promotion request made from PromoteDetailPageActivity. When
 * the reply has a success status and its body parses as a JSON object, it copies the brand id,
 * district id, plan, district name and email into the STEPUPKUTCH preferences file. It then either
 * shares the saved image or starts the promotion upload, depending on the activity's image mode.
 * Every other outcome just hides the activity's progress bar.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the verification details of the promoted brand and continues according to the image mode.
 */
public final class PromoteBrandCallback implements Callback<String> {
   /**
    * Source of every value stored here (intent extras, tenureYears, input fields, mode constants)
    * and owner of the progress bar this callback hides.
    */
   public final PromoteDetailPageActivity activity;

   public PromoteBrandCallback(PromoteDetailPageActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(Call<String> call, Response<String> response) {
      if(response.isSuccessful()) {
         try {
            // The parsed object is thrown away, so this only checks that the body is a JSON
            // object. A body that is not one stops here, before any preference is written.
            new JSONObject(response.body());
         } catch (JSONException e) {
            e.printStackTrace();
            this.activity.progressBar.setVisibility(View.GONE);
            return;
         }

         PreferenceStore brandPreferences = this.activity.preferences;
         Context brandContext = this.activity.getApplicationContext();
         String brandId = this.activity.getIntent().getStringExtra("brand_id");
         // Each of the five values gets its own editor on the same private STEPUPKUTCH file,
         // replacing the editor held by the activity's PreferenceStore. apply() writes
         // asynchronously.
         brandPreferences.editor = brandContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
         brandPreferences.editor.putString("VerificationBrandId", brandId);
         brandPreferences.editor.apply();
         PreferenceStore distPreferences = this.activity.preferences;
         Context distContext = this.activity.getApplicationContext();
         String distId = this.activity.getIntent().getStringExtra("dist_id_brand");
         distPreferences.editor = distContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
         distPreferences.editor.putString("VerificationDistId", distId);
         distPreferences.editor.apply();
         PreferenceStore planPreferences = this.activity.preferences;
         Context planContext = this.activity.getApplicationContext();
         // The VerificationPlanId entry comes from the activity's tenureYears field, not from an
         // intent extra.
         String planId = this.activity.tenureYears;
         planPreferences.editor = planContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
         planPreferences.editor.putString("VerificationPlanId", planId);
         planPreferences.editor.apply();
         PreferenceStore distNamePreferences = this.activity.preferences;
         Context distNameContext = this.activity.getApplicationContext();
         String distName = this.activity.districtText.getText().toString();
         distNamePreferences.editor = distNameContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
         distNamePreferences.editor.putString("VerificationDistName", distName);
         distNamePreferences.editor.apply();
         String email = "" + this.activity.emailInput.getText().toString();
         PreferenceStore emailPreferences = this.activity.preferences;
         Context emailContext = this.activity.getApplicationContext();
         emailPreferences.editor = emailContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
         emailPreferences.editor.putString("VerificationEmail", email);
         emailPreferences.editor.apply();
         int imageMode = this.activity.imageMode;
         int savedMode = this.activity.MODE_SAVED;
         // A saved image is shared at once and the spinner hidden. Otherwise only the capture and
         // picked modes go on to the upload.
         if(imageMode == savedMode) {
            PromoteDetailPageActivity.shareByWhatsApp(this.activity, this.activity.lastValue);
            this.activity.progressBar.setVisibility(View.GONE);
         } else {
            int currentMode = this.activity.imageMode;
            int captureMode = this.activity.MODE_CAPTURE;
            if(currentMode != captureMode) {
               int selectedMode = this.activity.imageMode;
               int pickedMode = this.activity.MODE_PICKED;
               // Any other mode ends here with nothing more done.
               if(selectedMode != pickedMode) {
                  return;
               }
            }

            // Capture and picked modes both start the upload with false and "0". This callback
            // does not hide the spinner on this path.
            PromoteDetailPageActivity.uploadPromotion(this.activity, false, "0");
         }
      } else {
         this.activity.progressBar.setVisibility(View.GONE);
      }

   }

   @Override
   public void onFailure(Call<String> call, Throwable t) {
      // A network or conversion failure only hides the spinner, and no preference is written.
      this.activity.progressBar.setVisibility(View.GONE);
      t.printStackTrace();
   }
}
