package app.callbacks2;

import android.content.Intent;

import app.listeners.MultiImageListener;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EditSponsorMultiActivity;

public final class EditSponsorListener implements MultiImageListener {
    public final EditSponsorActivity activity;

    public EditSponsorListener(EditSponsorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositionChanged(int position) {}

    @Override
    public final void launchMultiImageEditor(String positionM, String idss, String imgs) {
        Intent intent = new Intent(activity.context, EditSponsorMultiActivity.class);
        intent.putExtra("IDS", idss);
        intent.putExtra("IMGS", imgs);
        intent.putExtra("IS_DIS", positionM);
        intent.putExtra("cnt_multi_img", activity.multiImageCount + 1);
        intent.putExtra("newProductArrayListsize", activity.productList.get(0).getImageList().size());
        activity.multiImageLauncher.launch(intent);
    }
}
