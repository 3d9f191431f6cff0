package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthResult (firebase-auth is not served here). */
public interface AuthResult {
    FirebaseUser getUser();
}
