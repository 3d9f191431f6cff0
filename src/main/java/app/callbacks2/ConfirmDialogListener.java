/*
 * Dialog button listener driven by type: types 0 and 1 leave the dialog untouched (type 1 only
 * reads DetailPageActivity.DEFAULT_COUNT), while any other type reads BrandPresenter.defaultValue
 * and dismisses it.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;

import app.ui.BrandPresenter;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor; picks the onClick branch.
     */
    public final int type;

    public ConfirmDialogListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                break;
            case 1:
                int count = DetailPageActivity.DEFAULT_COUNT;
                break;
            default:
                int instance = BrandPresenter.defaultValue;
                dialog.dismiss();
                break;
        }
    }
}
