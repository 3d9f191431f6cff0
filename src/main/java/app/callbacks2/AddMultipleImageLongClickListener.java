/*
 * Long-click listener that reads AddMultipleImageActivity's static state and returns true. The
 * view then treats the long press as handled and does not also fire its click listener.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;
import com.google.android.gms.ads.nativead.NativeAd;


public final class AddMultipleImageLongClickListener implements View.OnLongClickListener {
  @Override
  public boolean onLongClick(View view) {
    NativeAd sharedState = AddMultipleImageActivity.sharedState;
    return true;
  }
}
