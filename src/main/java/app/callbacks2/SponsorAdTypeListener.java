/*
 * Radio group listener that picks how a sponsor advert will be shown: YouTube link, banner image
 * or multiple images. A choice is accepted only if its content is ready; otherwise its radio is
 * unchecked and a toast asks for the missing content, leaving selectedMode as it was.
 */
package app.callbacks2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import android.text.TextUtils;

public final class SponsorAdTypeListener implements RadioGroup.OnCheckedChangeListener {
    public final AddSponserAdvActivity activity;

    public SponsorAdTypeListener(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        AddSponserAdvActivity a = activity;
        View radioButton = a.optionGroup.findViewById(checkedId);
        // The branch follows the button's position among optionGroup's children (0 YouTube, 1
        // banner, 2 multiple images); -1, returned when the view isn't a direct child, reaches
        // default and does nothing.
        int index = a.optionGroup.indexOfChild(radioButton);

        switch (index) {
            case 0:
                if (TextUtils.equals(a.youtubeInput.getText().toString(), "")) {
                    a.youtubeRadio.setChecked(false);
                    Toast.makeText(a.context, "Please Enter Youtube Link", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unchecking the other two radios leaves only this mode's radio checked before
                // selectedMode is set.
                a.multipleImageRadio.setChecked(false);
                a.bannerRadio.setChecked(false);
                a.youtubeRadio.setChecked(true);
                a.selectedMode = a.youtubeMode;
                break;
            case 1:
                // Example: tapping the banner option with no banner image unchecks it, shows
                // "Please Select Banner Image" and returns.
                if (a.bannerImage == null) {
                    a.bannerRadio.setChecked(false);
                    Toast.makeText(a.context, "Please Select Banner Image", Toast.LENGTH_SHORT).show();
                    return;
                }
                a.youtubeRadio.setChecked(false);
                a.multipleImageRadio.setChecked(false);
                a.bannerRadio.setChecked(true);
                a.selectedMode = a.bannerMode;
                break;
            case 2:
                if (a.pendingItems.size() == 0) {
                    a.multipleImageRadio.setChecked(false);
                    Toast.makeText(a.context, "Please Select Multiple Images", Toast.LENGTH_SHORT).show();
                    return;
                }
                a.youtubeRadio.setChecked(false);
                a.bannerRadio.setChecked(false);
                a.multipleImageRadio.setChecked(true);
                a.selectedMode = a.multipleMode;
                break;
            default:
                return;
        }
    }
}
