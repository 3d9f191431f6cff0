/*
 * One checkbox listener serves two screens, chosen by mode: 0 drives LogoImgSelectActivity and any
 * other value drives AddQuizSelectionActivity. The owner passed in must be the activity that
 * matches the mode, because each branch casts it. Only a change to checked does anything;
 * unchecking does nothing in either mode.
 */
package app.callbacks2;

import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.quiz.AddQuizSelectionActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final AppCompatActivity owner;
    public final int mode; // 0 = LogoImgSelectActivity, otherwise AddQuizSelectionActivity

    public CheckedChangeHandler(AppCompatActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0: {
                LogoImgSelectActivity activity = (LogoImgSelectActivity) owner;
                if (isChecked) {
                    // Checking this box records MODE_SECOND, clears getCheckBox and checks
                    // categoryCheckBox, in that order.
                    activity.pendingState = activity.MODE_SECOND;
                    activity.getCheckBox.setChecked(false);
                    activity.categoryCheckBox.setChecked(true);
                }
                break;
            }
            default: {
                AddQuizSelectionActivity activity = (AddQuizSelectionActivity) owner;
                if (isChecked) {
                    // firstRun is cleared whenever this box is checked, and the label view is
                    // looked up on every call before it is given openDescription.
                    activity.firstRun = false;
                    TextView txt = activity.findViewById(R.id.txtLable);
                    String desc = activity.openDescription;
                    txt.setText(desc);
                }
                break;
            }
        }
    }
}
