/*
 * Fragment that keeps LifecycleCallbacks by tag and forwards its own lifecycle events to each of
 * them. The state field records progress: 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed;
 * addCallback reads it to catch up late callbacks. Saved state is split by tag: each callback
 * writes into its own Bundle stored under its tag. onCreate later hands each callback the Bundle
 * saved under its tag.
 */
package api.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import collections.CompactMap;
import looper.LooperHandler;

public final class LifecycleFragment extends Fragment implements LifecycleHost {
    /**
     * WeakHashMap holds its keys weakly, so an entry disappears once its key is no longer
     * otherwise reachable.
     */
    public static final WeakHashMap fragmentsByActivity = new WeakHashMap<>();

    public Bundle savedState;
    public int state = 0;
    /**
     * Collections.synchronizedMap makes single operations such as containsKey and put run one at a
     * time across threads.
     */
    public final Map<String, LifecycleCallback> callbacks = Collections
            .synchronizedMap(new CompactMap<String, LifecycleCallback>());

    /**
     * Add a lifecycle callback to this fragment. If the fragment is already created, the callback
     * is brought up to date on the main looper.
     *
     * @param tag Tag to associate with the callback.
     * @param callback Callback to add.
     * @throws IllegalArgumentException if a callback is already added with the given tag.
     */
    @Override
    public final void addCallback(String tag, LifecycleCallback callback) {
        if (callbacks.containsKey(tag)) {
            throw new IllegalArgumentException(
                    "LifecycleCallback with tag " + tag + " already added to this fragment.");
        }
        callbacks.put(tag, callback);
        // state > 0 means onCreate has already run. While state is still 0, the later onCreate
        // loop will reach this callback instead.
        if (state > 0) {
            new LooperHandler(Looper.getMainLooper())
                    .post(new LateCallbackRunnable(this, callback, tag));
        }
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        for (LifecycleCallback callback : callbacks.values()) {
            callback.dump(prefix, fd, writer, args);
        }
    }

    @Override
    public final LifecycleCallback getCallback(Class type, String tag) {
        // Class.cast throws ClassCastException if the stored callback is not of the given type. An
        // unknown tag gives null.
        return (LifecycleCallback) type.cast(callbacks.get(tag));
    }

    @Override
    public final Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (LifecycleCallback callback : callbacks.values()) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = 1;
        savedState = savedInstanceState;
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // With no saved state each callback receives null. Otherwise it gets the Bundle that
            // onSaveInstanceState stored under its tag, which is null if that tag was not saved.
            entry.getValue()
                    .e(savedInstanceState != null ? savedInstanceState.getBundle(entry.getKey()) : null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        state = 5;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.getClass();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        state = 3;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.f();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null) {
            return;
        }
        for (Map.Entry<String, LifecycleCallback> entry : callbacks.entrySet()) {
            // A new Bundle per callback keeps each callback's data apart under its own tag.
            Bundle bundle = new Bundle();
            entry.getValue()
                    .g(bundle);
            outState.putBundle(entry.getKey(), bundle);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        state = 2;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.h();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        state = 4;
        for (LifecycleCallback callback : callbacks.values()) {
            callback.i();
        }
    }
}
