/*
 * Builds the Retrofit service on the first request and caches it in a static field. Every accessor
 * returns that one instance, so all callers share its base URL, its main-thread callbacks and its
 * scalars converter. Because of that converter, replies arrive as raw strings, and callers parse
 * the JSON themselves.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.elverel.stepupgujarat.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/** The one Retrofit client; the callers reach it under several names. */
public class ApiClient {
    private static ApiService service;

    /**
     * This method is synchronized so that two threads arriving on first use cannot each build a
     * client. Later calls only return the cached field.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            // Answers reach the callbacks on the main thread, as Retrofit does by itself on a device.
            service = new Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL).callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create()).build().create(ApiService.class);
        }
        return service;
    }

    public static ApiService getApi() { return getService(); }

    public static ApiService getApiService() { return getService(); }

    public static ApiService getInstance() { return getService(); }

    public static ApiService getClient() { return getService(); }

    public static ApiService api() { return getService(); }
}
