/*
 * Disconnects the service client held by a ClientWrapper, giving as the reason the client's class
 * name followed by " disconnecting because it was signed out."
 */
package api.internal;

import api.ServiceApi;

public final class SignOutRunnable implements Runnable {
    public final ClientWrapper holder;

    public SignOutRunnable(ClientWrapper holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ServiceApi.Client client = holder.client.apiClient;
        client.disconnect(client.getClass()
                .getName().concat(" disconnecting because it was signed out."));
    }
}
