/*
 * Resets the shared database helper and starts Fresco when the process starts; getDatabaseHelper
 * then builds the helper on first use.
 */
package com.elverel.stepupgujarat.application;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

import app.sync.DatabaseHelper;

/** The application class; it holds the one database helper the app shares. */
public class MainApplication extends Application {
    private static DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        // A new process starts with no open database (a host that re-creates the application,
        // as the tests' does, gets a helper for its own files).
        databaseHelper = null;
        // The image views of the feed (SimpleDraweeView) need Fresco set up once per process.
        Fresco.initialize(this);
    }

    /**
     * Synchronized so two threads cannot build two helpers; the application context keeps the
     * helper from holding on to an activity.
     */
    public static synchronized DatabaseHelper getDatabaseHelper(Context context) {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return databaseHelper;
    }
}
