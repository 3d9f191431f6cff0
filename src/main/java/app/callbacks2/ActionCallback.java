package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;

import c7.b_2;

public final class ActionCallback implements u6.c_2 {
  public final int type;
  public ActionCallback(int type) { this.type = type; }

  /**
   * Type 0 reads AddSponserAdvActivity.sharedState and type 1 reads
   * EditAddQuickLinkActivity.nativeAdRequest. Other types do nothing.
   */
  @Override public void a() {
    switch (type) {
      case 0: {
        b_2 sharedState = AddSponserAdvActivity.sharedState;
        break;
      }
      case 1:
      {
        b_2 nativeAdRequest = EditAddQuickLinkActivity.nativeAdRequest;
      }
    }
  }
}
