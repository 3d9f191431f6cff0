/*
 * A Retrofit string callback for fire-and-forget requests: success and failure are both dropped,
 * so callers never learn the outcome.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For requests whose reply is not read: both outcomes are ignored.
 */
public final class EmptyCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
    }

    /**
     * Failures, network errors included, are swallowed without any logging.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }
}
