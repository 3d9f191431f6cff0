package com.google.firebase.storage;

import java.io.File;

/** Stand-in for Firebase Storage (firebase-storage is not served here): objects are kept as files under the temp folder. */
public class FirebaseStorage {
    private static FirebaseStorage instance;
    final File folder = new File(System.getProperty("java.io.tmpdir"), "firebase-storage");

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }
}
