package api.internal;

import api.ApiClient;

// Base client class used to report when connectionless methods are called.
public class ConnectionlessUnsupportedClient extends ApiClient {
    public final String message =
            "Method is not supported by connectionless client. APIs supporting connectionless client "
                    + "must not call this method.";

    /**
     * Always throws; being final, subclasses cannot make this method work.
     */
    @Override
    public final void unsupported() {
        throw new UnsupportedOperationException(message);
    }
}
