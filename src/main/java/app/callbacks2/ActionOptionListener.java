package app.callbacks2;

import com.elverel.stepupgujarat.activity.EditOfferMultimageActivity;

import callbacks.ActionCallback;
import ads.TourismDetailFragment;
import logging.LogTag;

/**
 * Option 0 takes the EditOfferMultimageActivity branch, and every other value takes the
 * TourismDetailFragment branch.
 */
public final class ActionOptionListener implements ActionCallback {
   public final int option;

   public ActionOptionListener(int option) {
      this.option = option;
   }

   @Override
   public final void onResult() {
      switch(this.option) {
      case 0:
         LogTag loader = EditOfferMultimageActivity.loader;
         return;
      default:
         LogTag sharedHelper = TourismDetailFragment.sharedHelper;
      }
   }
}
