/*
 * Chains a second request after a successful first call. On success it sends the profile's
 * district, brand, registration, mobile and email details, the stored phone and a fixed thank-you
 * message through ApiClient's updateOtherInfo. The result goes to DetailPageCallback with the same
 * presenter and profile.
 */
package app.ui;

import app.network.ApiClient;

import com.elverel.stepupgujarat.beans.BusinessProfile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileUpdateCallback implements Callback<String> {
    public final BrandPresenter presenter;
    public final String phone;
    public final BusinessProfile profile;

    public ProfileUpdateCallback(BrandPresenter presenter, BusinessProfile profile, String phone) {
        this.presenter = presenter;
        this.profile = profile;
        this.phone = phone;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful response ends the chain without any message, and a transport failure
        // only prints the trace.
        if (response.isSuccessful()) {
            profile.getSubCateid();
            ApiClient.getApi().updateOtherInfo(profile.getDistId(), profile.getBrandId(),
                    profile.getRegiNo(), profile.getMo1(), profile.getRegiNo(), phone, "", "",
                    profile.getEmail(), "",
                    "Thank you for visiting our Webpage / Application Page. Please Contact us through WhatsApp if you have any question."
            ).enqueue(new DetailPageCallback(presenter, profile.getDistId(),
                    profile.getBrandId(), profile));
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
