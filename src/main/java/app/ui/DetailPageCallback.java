/*
 * Retrofit callback that, after a successful reply, either shares the profile or opens its detail
 * page. onResponse only checks that the body parses as a JSON object. If BrandPresenter.isShare is
 * set it calls BrandPresenter.share with the two stored arguments and the presenter's shareData.
 * Otherwise it starts DetailPageActivity with the profile's ids and flags.
 */
package app.ui;

import android.content.Intent;

import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DetailPageCallback implements Callback<String> {
  public final BusinessProfile profile;
  public final BrandPresenter presenter;
  /**
   * Passed unchanged as the first and second arguments to BrandPresenter.share when the presenter
   * is in share mode.
   */
  public final String firstArg;
  public final String secondArg;

  public DetailPageCallback(BrandPresenter presenter, String firstArg,
      String secondArg, BusinessProfile profile) {
    this.presenter = presenter;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.profile = profile;
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    t.printStackTrace();
    // Clears the loading state so progress does not stay on screen after a network error.
    presenter.listener.setLoading(false);
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    BrandPresenter presenter = this.presenter;
    BusinessProfile profile = this.profile;
    // An unsuccessful response only hides progress here.
    if (response.isSuccessful()) {
      try {
        // The parsed object is discarded; parsing only rejects bodies that are not a JSON object,
        // which go to the catch below.
        new JSONObject(response.body());
        if (presenter.isShare) {
          BrandPresenter.share(presenter, firstArg, secondArg, presenter.shareData);
        } else {
          Intent intent = new Intent(presenter.activity,
              DetailPageActivity.class);
          // On this path the loading state is not cleared here.
          intent.putExtra("Title", profile.getBrandName());
          intent.putExtra("FROMSTATUS", false);
          intent.putExtra("brand_id", profile.getBrandId());
          intent.putExtra("CAT_ID", profile.getSubCateid());
          intent.putExtra("FROMDEEP", false);
          intent.putExtra("ISVERIFIED", profile.getVerified2());
          intent.putExtra("DIST_ID", profile.getDistId());
          intent.putExtra("isLoginWithNo", true);
          presenter.activity.startActivity(intent);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        presenter.listener.setLoading(false);
      }
    } else {
      presenter.listener.setLoading(false);
    }
  }
}
