/*
 * Retrofit callback for a first request. When that request succeeds, it sends the visitor's name,
 * phone, category, post title and image URL, plus a fixed thank-you message, to updateOtherInfo.
 * JsonResponseCallback then handles that second reply. A failure of the first request is only
 * printed.
 */
package ads;

import app.network.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SendMessageCallback implements Callback<String> {
    public final String name;
    public final String phone;
    public final String categoryId;
    public final String postTitle;
    public final String imageUrl;

    public SendMessageCallback(String name, String phone, String categoryId, String postTitle, String imageUrl) {
        this.name = name;
        this.phone = phone;
        this.categoryId = categoryId;
        this.postTitle = postTitle;
        this.imageUrl = imageUrl;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            String messageToCustomer = "Thank you for visiting our Webpage / Application Page. " +
                    "Please Contact us through WhatsApp if you have any question.";
            // Reads the stored OTP phone through HomeFragment's static prefs and activity, so both
            // must be set before a response arrives. The value fills two argument slots of
            // updateOtherInfo.
            String positiveWorldPhone = HomeFragment.prefs.getOtpPhone(HomeFragment.activity.getApplicationContext());
            ApiClient.getApiService().updateOtherInfo(phone, name, positiveWorldPhone, categoryId,
                    positiveWorldPhone, postTitle, "", "", imageUrl, "", messageToCustomer)
                    .enqueue(new JsonResponseCallback(phone));
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
