/*
 * Retrofit callback for a String-bodied call that shows a toast when the request succeeds and
 * prints the stack trace of a network or conversion failure.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ToastCallback implements Callback<String> {

    public final Context context;

    public ToastCallback(Activity context) {
        this.context = context;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // isSuccessful covers HTTP 2xx only; other status codes reach onResponse too but show
        // nothing.
        if (response.isSuccessful()) {
            Toast.makeText(context, "Successfully send ", Toast.LENGTH_LONG).show();
        }
    }
}
