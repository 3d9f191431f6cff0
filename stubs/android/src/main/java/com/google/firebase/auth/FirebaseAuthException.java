package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/** Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth is not served here). */
public class FirebaseAuthException extends FirebaseException {
    public FirebaseAuthException(String errorCode, String detailMessage) {
        // errorCode is dropped here; Firebase returns it from getErrorCode.
        super(detailMessage);
    }
}
