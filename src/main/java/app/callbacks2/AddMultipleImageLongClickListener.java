package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;

import c7.b_2;

public final class AddMultipleImageLongClickListener implements View.OnLongClickListener {
  @Override
  public boolean onLongClick(View view) {
    b_2 sharedState = AddMultipleImageActivity.sharedState;
    return true;
  }
}
