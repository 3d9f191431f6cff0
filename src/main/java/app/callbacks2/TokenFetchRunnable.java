/*
 * Runnable that, when run, deletes this app instance's Firebase Cloud Messaging registration
 * token; it does not fetch or return a token.
 */
package app.callbacks2;


import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenFetchRunnable implements Runnable {
    @Override
    public void run() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        messaging.deleteToken();
    }
}
