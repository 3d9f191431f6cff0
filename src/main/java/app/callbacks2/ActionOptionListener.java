/*
 * Runs once the mobile ads SDK reports that initialization is complete, and only reads one static
 * native-ad field chosen by option, which initializes that field's class if it is not yet
 * initialized.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;

import ads.TourismDetailFragment;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ActionOptionListener implements OnInitializationCompleteListener {
   public final int option;

   public ActionOptionListener(int option) {
      this.option = option;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus initializationStatus) {
      // Option 0 reads the EditOfferMultimageActivity field; any other value reads the
      // TourismDetailFragment one.
      switch(this.option) {
      case 0:
         NativeAd loader = EditOfferMultimageActivity.currentNativeAd;
         return;
      default:
         NativeAd sharedHelper = TourismDetailFragment.sharedHelper;
      }
   }
}
