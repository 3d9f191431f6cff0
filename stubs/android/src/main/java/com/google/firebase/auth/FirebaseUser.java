package com.google.firebase.auth;

/** Stand-in for Firebase Auth's FirebaseUser (firebase-auth is not served here): a user known by the phone number it signed in with. */
public class FirebaseUser {
    private final String phoneNumber;

    FirebaseUser(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
