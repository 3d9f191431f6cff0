/*
 * A Retrofit callback that ignores every response, including error status codes, and only prints
 * the stack trace when a request fails.
 */
package callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A callback for requests whose reply nobody reads. */
public final class SimpleCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
    }
}
