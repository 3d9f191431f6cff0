/*
 * Holds one final ApiConnection, whose apiClient SignOutRunnable disconnects.
 */
package api.internal;

public final class ClientWrapper {
    public final ApiConnection client;

    public ClientWrapper(ApiConnection client) {
        this.client = client;
    }
}
