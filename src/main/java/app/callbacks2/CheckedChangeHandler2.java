/*
 * Handles checkbox toggles for two screens, choosing the behaviour by the kind value given at
 * construction. Kind 0 serves the logo image screen. There it refuses to tick the box until an
 * image has been chosen; otherwise it records the pending mode and keeps the category box
 * unticked. Any other kind serves the popup detail screen, where a user tap sends the new ads
 * yes/no setting to the server and shows a progress bar until PopUpDetailCallback answers.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.activity.PopUpDetailActivity;

public final class CheckedChangeHandler2 implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatActivity activity;
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = this.kind;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                LogoImgSelectActivity logoImgSelectActivity = (LogoImgSelectActivity) appCompatActivity;
                // An imageSelectState of 0 means no image is chosen yet, so the box is forced off
                // and the user is told why.
                if (logoImgSelectActivity.imageSelectState == 0) {
                    logoImgSelectActivity.getCheckBox.setChecked(false);
                    Toast.makeText(logoImgSelectActivity.activity, "Please Select Image", 0).show();
                } else if (isChecked) {
                    logoImgSelectActivity.pendingState = logoImgSelectActivity.MODE_FIRST;
                    logoImgSelectActivity.getCheckBox.setChecked(true);
                    logoImgSelectActivity.categoryCheckBox.setChecked(false);
                }
                return;
            default:
                PopUpDetailActivity popUpDetailActivity = (PopUpDetailActivity) appCompatActivity;
                // isPressed() is true only for a real touch, so setChecked calls made in code send
                // no request.
                if (compoundButton.isPressed()) {
                    // The server receives the flag as "1" for checked and "0" for unchecked, with
                    // the district id taken from the screen's "dis_id" extra.
                    String str = isChecked ? "1" : "0";
                    popUpDetailActivity.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getService().setAdsYesNo(popUpDetailActivity.getIntent().getStringExtra("dis_id"), popUpDetailActivity.adId, str).enqueue(new PopUpDetailCallback(popUpDetailActivity));
                }
                return;
        }
    }

    public CheckedChangeHandler2(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
