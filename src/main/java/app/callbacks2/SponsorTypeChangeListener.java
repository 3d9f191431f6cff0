/*
 * Radio group listener that picks the sponsor display mode on the edit sponsor screen. The checked
 * button's position in the group decides the mode: 0 is YouTube, 1 is banner and 2 is multiple
 * images. A choice is accepted only when its input exists: a non-empty YouTube link, a non-zero
 * image flag or a non-zero gallery flag. Then the other two buttons are cleared and selectedMode
 * is set. Otherwise the button is unchecked and a toast asks for the missing input.
 */
package app.callbacks2;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import android.text.TextUtils;

public final class SponsorTypeChangeListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        final EditSponsorActivity activity = this.activity;

        View radioButton = activity.radioGroup.findViewById(checkedId);
        // Position is the child index in the group, so reordering or inserting views in the layout
        // changes which mode each button selects. A checkedId of -1 finds no view, gives index -1
        // and matches no case.
        int index = activity.radioGroup.indexOfChild(radioButton);

        switch (index) {
            case 0:
                if (TextUtils.equals(activity.txtYoutubeUrl.getText().toString(), "")) {
                    activity.youtubeRadio.setChecked(false);
                    Toast.makeText(activity.context, "Please Enter Youtube Link", 0).show();
                    break;
                } else {
                    activity.multipleRadio.setChecked(false);
                    activity.bannerRadio.setChecked(false);
                    activity.youtubeRadio.setChecked(true);
                    // selectedMode is copied from the activity's own mode fields, so an accepted
                    // choice leaves it equal to youtubeMode, bannerMode or multipleMode.
                    activity.selectedMode = activity.youtubeMode;
                    break;
                }
            case 1:
                // A banner image flag of 0 is treated as no image picked, and any other value
                // counts as picked.
                if (activity.imageFlag == 0) {
                    activity.bannerRadio.setChecked(false);
                    Toast.makeText(activity.context, "Please Select Banner Image", 0).show();
                    break;
                } else {
                    activity.youtubeRadio.setChecked(false);
                    activity.multipleRadio.setChecked(false);
                    activity.bannerRadio.setChecked(true);
                    activity.selectedMode = activity.bannerMode;
                    break;
                }
            case 2:
                // The same rule holds for the gallery flag: 0 blocks the multiple images mode.
                if (activity.galleryFlag == 0) {
                    activity.multipleRadio.setChecked(false);
                    Toast.makeText(activity.context, "Please Select Multiple Images", 0).show();
                    break;
                } else {
                    activity.youtubeRadio.setChecked(false);
                    activity.bannerRadio.setChecked(false);
                    activity.multipleRadio.setChecked(true);
                    activity.selectedMode = activity.multipleMode;
                    break;
                }
        }
    }

    public final EditSponsorActivity activity;

    public SponsorTypeChangeListener(EditSponsorActivity editSponsorActivity) {
        this.activity = editSponsorActivity;
    }
}
