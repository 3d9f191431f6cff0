/*
 * Opens EditSponsorMultiActivity for one sponsor image when edit is tapped; removal is ignored
 * because onRemoveImage has an empty body. The edit screen is started through the activity's
 * multiImageLauncher.
 */
package app.callbacks2;

import android.content.Intent;

import app.callback.ImageCallback;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;

public final class EditSponsorListener implements ImageCallback {
    public final EditSponsorActivity activity;

    public EditSponsorListener(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRemoveImage(int position) {}

    @Override
    public final void onEditImage(String positionM, String idss, String imgs) {
        Intent intent = new Intent(activity.context, EditSponsorMultiActivity.class);
        intent.putExtra("IDS", idss);
        intent.putExtra("IMGS", imgs);
        intent.putExtra("IS_DIS", positionM);
        // cnt_multi_img is one more than hiddenImageCount, so 3 hidden images send 4. The size
        // extra reads the first sponsor's image texts, so sponsorList must not be empty.
        intent.putExtra("cnt_multi_img", activity.hiddenImageCount + 1);
        intent.putExtra("newProductArrayListsize", activity.sponsorList.get(0).getImageTexts().size());
        activity.multiImageLauncher.launch(intent);
    }
}
