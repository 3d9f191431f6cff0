/*
 * Opens VideoListDetailActivity for one brand, taking the district and the activity from the
 * BrandDetailCallback that created this listener.
 */
package app.ui;

import android.content.Intent;

import com.elverel.stepupgujarat.binder.VideoListDetailActivity;

public final class VideoListClickListener implements android.view.View.OnClickListener {
    public final String brandId;
    public final BrandDetailCallback parent;

    @Override
    public final void onClick(android.view.View v) {
        // districtId and presenter are read from the callback at click time, not at construction,
        // so later changes to them apply.
        BrandDetailCallback cb = parent;
        String districtId = cb.districtId;
        BrandPresenter presenter = cb.presenter;
        presenter.getClass();
        Intent intent = new Intent(presenter.activity, VideoListDetailActivity.class);
        String brandId = this.brandId;
        intent.putExtra("BRAND_ID", brandId);
        intent.putExtra("dis_id", districtId);
        // This listener always sends FROMDB false. The BRAND_ID and dis_id keys must match what
        // the receiving activity reads.
        intent.putExtra("FROMDB", false);
        presenter.activity.startActivity(intent);
    }

    public VideoListClickListener(BrandDetailCallback brandDetailCallback, String brandId) {
        parent = brandDetailCallback;
        this.brandId = brandId;
    }
}
