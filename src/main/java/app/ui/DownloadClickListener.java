/*
 * Opens the download list for one brand. The activity of the parent callback's presenter does the
 * launch, and the intent carries the dis id and the brand id with FROMDB set to false.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.DownloadListActivity;

public final class DownloadClickListener implements View.OnClickListener {
    public final BrandDetailCallback parent;
    public final String disId;

    /**
     * The third argument, item, is stored as brandId.
     */
    public DownloadClickListener(BrandDetailCallback parent, String disId, String item) {
        this.parent = parent;
        this.disId = disId;
        this.brandId = item;
    }

    public final String brandId;

    @Override
    public void onClick(View v) {
        BrandPresenter presenter = this.parent.presenter;
        Intent intent = new Intent(presenter.activity, DownloadListActivity.class);
        intent.putExtra("FROMDB", false);
        intent.putExtra("dis_id", this.disId);
        intent.putExtra("BRAND_ID", this.brandId);
        presenter.activity.startActivity(intent);
    }
}
