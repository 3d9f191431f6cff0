/*
 * Previews a font size in AddBookActivity as it changes. Each seek bar change sets fontSetLabel's
 * text size in pixels to the bar's progress, and touch start and stop need no handling.
 */
package app.callbacks2;

import android.util.TypedValue;
import android.widget.SeekBar;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
  public final AddBookActivity $$activity;

  /**
   * Progress is used directly as a pixel size: a progress of 24 gives 24px text.
   */
  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    ($$activity).fontSetLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {}

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {}

  public FontSizeSeekListener(AddBookActivity $$activity) {
    this.$$activity = $$activity;
  }
}
