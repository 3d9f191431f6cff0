package com.google.firebase.auth;

/** Stand-in for Firebase Auth's AuthCredential (firebase-auth is not served here). */
public abstract class AuthCredential {
}
