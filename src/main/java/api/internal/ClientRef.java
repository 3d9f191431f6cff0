/*
 * Holds one final ApiCallTracker reference for whoever receives it.
 */
package api.internal;

public final class ClientRef {
    public final ApiCallTracker client;

    public ClientRef(ApiCallTracker client) {
        this.client = client;
    }
}
