/*
 * Runnable that later passes its stored code to the connection's handleSuspension.
 */
package api.internal;

public final class ClientTaskRunnable implements Runnable {
    public final ApiConnection client;
    public final int code;

    public ClientTaskRunnable(ApiConnection client, int code) {
        this.client = client;
        this.code = code;
    }

    @Override
    public final void run() {
        client.handleSuspension(code);
    }
}
