/*
 * Runnable whose run method does nothing, for places that need a no-op task.
 */
package app.quiz;

public final class EmptyRunnable implements Runnable {
    public EmptyRunnable() {
    }

    public void run() {
    }
}
