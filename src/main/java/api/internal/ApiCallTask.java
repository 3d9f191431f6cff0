/*
 * Lets an API call object run as a task on an ApiConnection. runTask passes the connection's
 * apiClient to the call's l method and reports remote errors to the call as status code 8. Any
 * RuntimeException is turned by failWithException into a status code 10 Status whose message names
 * the exception type. registerCompletion records the call in a CompletionRegistry.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import api.ApiResult;

/**
 * Runs an API call on a connection and reports failures to that call.
 *
 * @param <A> The type of the API call.
 */
public final class ApiCallTask<A extends com.google.android.gms.common.api.internal.a_2<? extends ApiResult, Object>> extends ApiTask {
    public final A apiCall;

    public ApiCallTask(int taskApi, A apiCall) {
        super(taskApi);
        this.apiCall = apiCall;
    }

    /**
     * Fails the API call with the provided status.
     */
    @Override
    public final void failWithStatus(Status status) {
        try {
            apiCall.m(status);
        } catch (IllegalStateException e) {
            // Only an IllegalStateException from m is caught; it is logged and not passed on to
            // the caller.
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void failWithException(RuntimeException exception) {
        String simpleName = exception.getClass().getSimpleName();
        String localizedMessage = exception.getLocalizedMessage();
        // Builds "SimpleName: message". For example, an IllegalStateException with message
        // "closed" gives a capacity of 21 + 2 + 6 = 29. A null message is counted and appended as
        // the four characters "null".
        int capacity = simpleName.length() + 2 + String.valueOf(localizedMessage).length();
        StringBuilder stringBuilder = new StringBuilder(capacity);
        stringBuilder.append(simpleName)
                .append(": ");
        stringBuilder.append(localizedMessage);
        failWithStatus(new Status(10, stringBuilder.toString()));
    }

    @Override
    public final void registerCompletion(CompletionRegistry callbacks, boolean release) {
        // Stores the release flag keyed by this call, then attaches a CallCompletionListener bound
        // to the same registry and call.
        callbacks.pendingCalls.put(apiCall, Boolean.valueOf(release));
        apiCall.a(new CallCompletionListener(callbacks, apiCall));
    }

    @Override
    public final void runTask(ApiConnection<?> connection) throws DeadObjectException {
        try {
            A apiCall = this.apiCall;
            apiCall.getClass();
            try {
                apiCall.l(connection.apiClient);
            } catch (DeadObjectException e) {
                apiCall.m(new Status(8, null, e.getLocalizedMessage()));
                throw e;
            } catch (RemoteException e2) {
                apiCall.m(new Status(8, null, e2.getLocalizedMessage()));
            }
        } catch (RuntimeException e) {
            failWithException(e);
        }
    }
}
