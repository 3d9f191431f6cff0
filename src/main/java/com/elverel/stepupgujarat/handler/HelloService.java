/*
 * Background service that, on each start command, posts a FirebaseSyncTask to the main thread to
 * run after 30000 ms, that is 30 seconds.
 */
package com.elverel.stepupgujarat.handler;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.prefs.PreferenceStore;
import app.sync.FirebaseSyncTask;

public class HelloService extends Service {
    public final PreferenceStore settings = PreferenceStore.getInstance();
    public static final int DEFAULT_FLAG = Context.MODE_PRIVATE;
    public Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void onCreate() {
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handler.postDelayed(new FirebaseSyncTask(this), 30000);
        // 1 is Service.START_STICKY, so the system may recreate the service after killing it.
        return 1;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind.
        return null;
    }

    @Override
    public void onDestroy() {

    }
}
