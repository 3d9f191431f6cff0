/*
 * Chains a second request after a first call succeeds. It sends updateOtherInfo with the stored
 * name, title, message, email and phone plus the session's OTP phone, and hands the result to
 * SubmitResponseCallback keyed by the name. An unsuccessful first response does nothing, and a
 * failed one is only logged.
 */
package app.feed;

import app.network.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContactSubmitCallback
        implements Callback<String> {
    public final String title;
    public final String name;
    public final String message;
    public final String email;
    public final String phone;

    public ContactSubmitCallback(String title, String name, String message, String email, String phone) {
        this.title = title;
        this.name = name;
        this.message = message;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public final void onResponse(Call<String> call,
                                 Response<String> response) {
        if (response.isSuccessful()) {
            String otpPhone = HomeFragment.session.getOtpPhone(HomeFragment.activity.getApplicationContext());
            // The OTP phone fills two argument slots, three slots get empty strings, and the last
            // slot gets a fixed thank-you text.
            ApiClient.getApi().updateOtherInfo(name, title, otpPhone,
                    message, otpPhone,
                    email, "", "",
                    phone, "",
                    "Thank you for visiting our Webpage / Application Page. Please Contact us through WhatsApp if you have any question.")
                    .enqueue(new SubmitResponseCallback(name));
        }
    }

    @Override
    public final void onFailure(Call<String> call,
                                Throwable t) {
        t.printStackTrace();
    }
}
