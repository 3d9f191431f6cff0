package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Firebase Realtime Database (firebase-database is not served here): one in-memory
 * tree for the process; listeners are called on the main thread after each change. The tree starts
 * empty, or with the JSON file named by the system property "firebase.database.seed".
 */
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    final Map<String, Object> root = new TreeMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean used;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String seed = System.getProperty("firebase.database.seed");
            if (seed != null) {
                try {
                    byte[] json = Files.readAllBytes(Paths.get(seed));
                    instance.root.putAll(toMap(new JSONObject(new String(json, StandardCharsets.UTF_8))));
                } catch (IOException | JSONException e) {
                    throw new DatabaseException("Cannot read the seed " + seed + ": " + e);
                }
            }
        }
        return instance;
    }

    /**
     * The flag is ignored and the tree lives only in memory; Firebase with persistence on keeps
     * data on disk across restarts.
     */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    /**
     * Path characters are not checked; Firebase rejects '.', '#', '$', '[' and ']' with a
     * DatabaseException.
     */
    public synchronized DatabaseReference getReference(String path) {
        used = true;
        return new DatabaseReference(this, path);
    }

    /** Delivers pending changes to every listener whose view of the tree changed. */
    void dispatch() {
        main.post(new Runnable() {
            @Override
            public void run() {
                List<Query.Registration> copy;
                synchronized (FirebaseDatabase.this) {
                    copy = new ArrayList<>(registrations);
                }
                for (Query.Registration r : copy) {
                    r.deliver();
                }
            }
        });
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new TreeMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            map.put(key, value instanceof JSONObject ? toMap((JSONObject) value) : value instanceof Integer ? Long.valueOf((Integer) value) : value);
        }
        return map;
    }

    void post(Runnable r) {
        main.post(r);
    }
}
