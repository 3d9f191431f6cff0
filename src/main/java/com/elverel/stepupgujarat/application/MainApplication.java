package com.elverel.stepupgujarat.application;

import android.app.Application;
import android.content.Context;

import app.sync.DatabaseHelper;

/** The application class; it holds the one database helper the app shares. */
public class MainApplication extends Application {
    private static DatabaseHelper databaseHelper;

    public static synchronized DatabaseHelper getDatabaseHelper(Context context) {
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return databaseHelper;
    }
}
