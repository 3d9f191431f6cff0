package app.callbacks2;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;

/**
 * Routes a checked-state change to the action selected by {@code kind} for the host screen.
 */
public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener   {

    /**
     * 0 handles AddSponserAdvActivity. Any other value treats host as PromoteDetailPageActivity.
     */
    public final int kind;
    public final AppCompatActivity host;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                AddSponserAdvActivity self = (AddSponserAdvActivity) this.host;
                // Only a check acts. Unchecking leaves both boxes as they are.
                if (isChecked) {
                    self.firstOptionCheck.setChecked(false);
                    self.secondOptionCheck.setChecked(true);
                }
                return;
            }
            default: {
                PromoteDetailPageActivity self = (PromoteDetailPageActivity) this.host;
                if (isChecked) {
                    // With no image selected, the image option is set back to unchecked and a
                    // toast asks for one. imageMode is left unchanged.
                    if (self.imageSelected == 0) {
                        self.getCheck.setChecked(false);
                        Toast.makeText(self.activity, "Please Select Image", Toast.LENGTH_SHORT).show();
                    } else {
                        // imageMode (the picked image, else the saved one) is set before the boxes are updated.
                        self.imageMode = self.imageFile != null ? self.MODE_PICKED : self.MODE_SAVED;
                        self.getCheck.setChecked(true);
                        self.categoryCheck.setChecked(false);
                    }
                }
                return;
            }
        }
    }

    public CheckedChangeDispatcher(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }
}
