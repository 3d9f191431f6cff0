/*
 * Receives the end of Google Mobile Ads initialization and ignores the status it reports.
 */
package app.callbacks2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class QuickLinkCallback implements OnInitializationCompleteListener {
  // No action is needed here.
  @Override
  public void onInitializationComplete(InitializationStatus initializationStatus) {
  }
}
