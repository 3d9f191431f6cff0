/*
 * When run, sets MainActivity's doubleBackToExitPressedOnce flag back to false, which resets the
 * double-back-to-exit state that the activity keeps.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.MainActivity;

public final class MainFlagResetRunnable implements Runnable {
  public final MainActivity $$activity;

  public MainFlagResetRunnable(MainActivity activity) {
    this.$$activity = activity;
  }

  @Override
  public void run() {
    $$activity.doubleBackToExitPressedOnce = false;
  }
}
