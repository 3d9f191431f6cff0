/*
 * Shows the splash layout, queues the slide animation on the splash view, and starts the logo
 * click handler; the next screen is chosen once moveToStep runs. The choice depends on the saved
 * district ID. An empty ID sets the first-run flags, opens StateActivity and leaves this screen
 * open. Any other value opens MainActivity and finishes the splash. The static instance and
 * isRunning expose this screen while it is alive.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.callbacks2.AnimationRunnable;
import app.callbacks2.NavigationClickListener;
import app.prefs.PreferenceStore;

/**
 * The launcher. The splash view slides up while the logo bounces; when the bounce ends the first
 * run opens the district grid (this screen stays until a district is picked) and later runs open
 * MainActivity.
 */
public class ActivitySplashScreen extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static ActivitySplashScreen instance;
    public static boolean isRunning = false;
    public View logoView, splashView;
    public final PreferenceStore prefStore = PreferenceStore.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        instance = this;
        isRunning = true;
        logoView = findViewById(R.id.imgSplashLogo);
        splashView = findViewById(R.id.relSplash);
        // post queues the runnable on the UI thread, so it runs after onCreate returns.
        splashView.post(new AnimationRunnable(0, this));
        // Bounces the logo for 800 ms; AdLoadCallback2.call then runs startNextScreen.
        new NavigationClickListener(0, this).onClick(logoView);
    }

    /**
     * Entry point for the end of the logo animation; it hands the step straight to moveToStep.
     */
    public final void startNextScreen(int step) {
        moveToStep(step);
    }

    public final void moveToStep(int step) {
        // The first-time flag is set to true on every launch, before the branch.
        prefStore.setFirstTime(getApplicationContext(), true);
        // An empty district ID means no district has been chosen yet, so the user must pick one
        // first.
        if (prefStore.getDistrictId(getApplicationContext()).equalsIgnoreCase("")) {
            prefStore.setFromFirst(getApplicationContext(), true);
            prefStore.setFromMain(getApplicationContext(), false);
            // A first run has no old data for MainActivity's one-time wipe to clear.
            getSharedPreferences("STEPUPKUTCH", MODE_PRIVATE).edit().putBoolean("ClearStack", true).apply();
            startActivity(new Intent(this, StateActivity.class));
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish drops the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here so that a check of isRunning sees the splash as gone.
        isRunning = false;
    }
}
