/*
 * Routes clicks from either a brand card's action label or a post row, chosen by type. For type 0,
 * the clicked label's text is compared with the presenter's open, details and web page labels.
 * Open and details both start DetailPageActivity for the profile, but details does so only when a
 * connection is present. Web page asks for confirmation first. Any other type hands the activity
 * and the post to the post holder's add-status dialog.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import ads.PostBean;
import ads.PostViewHolder;
import app.callbacks2.ConfirmDialogListener;
import app.callbacks2.DialogActionListener2;
import app.callbacks2.DialogActionListener3;

public final class DetailClickListener implements View.OnClickListener {
    public DetailClickListener(Object target, KeyEvent.Callback view, Object data, int type) {
        this.type = type;
        this.target = target;
        this.view = view;
        this.data = data;
    }

    public final int type;
    public final Object target;
    /**
     * Holds a TextView for type 0 and an Activity for other types; both implement
     * KeyEvent.Callback, so one field can carry either.
     */
    public final KeyEvent.Callback view;
    public final Object data;

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                BrandPresenter presenter = (BrandPresenter) this.target;
                TextView label = (TextView) this.view;
                BusinessProfile profile = (BusinessProfile) this.data;
                Activity activity = presenter.activity;
                Intent intent;
                // The open label starts the detail page without a connectivity check and is the
                // only branch that sends isLoginWithNo.
                if (label.getText().equals(presenter.openLabel)) {
                    intent = new Intent(activity, DetailPageActivity.class);
                    intent.putExtra("Title", profile.getBrandName());
                    intent.putExtra("FROMSTATUS", false);
                    intent.putExtra("brand_id", profile.getBrandId());
                    intent.putExtra("CAT_ID", profile.getSubCateid());
                    intent.putExtra("FROMDEEP", false);
                    intent.putExtra("ISVERIFIED", profile.getVerified2());
                    intent.putExtra("DIST_ID", profile.getDistId());
                    intent.putExtra("isLoginWithNo", true);
                } else {
                    // A label that matches none of the three does nothing. Only the web page label
                    // shows a dialog before returning.
                    if (!label.getText().equals(presenter.detailsLabel)) {
                        if (label.getText().equals(presenter.webPageLabel)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle("Create Wep Page");
                            builder.setMessage("Are You Sure you want to create Web page ?");
                            builder.setCancelable(true);
                            // Yes passes the presenter, branch 1 and the profile to
                            // DialogActionListener3. No uses DialogActionListener2 with 1.
                            builder.setPositiveButton("Yes", new DialogActionListener3(presenter, 1, profile));
                            builder.setNegativeButton("No", new DialogActionListener2(1));
                            builder.create().show();
                        }
                        return;
                    }
                    // Without a connection the details page is not opened; an OK dialog reports
                    // that a connection is required.
                    if (!presenter.connectionDetector.isConnected()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle("Connection Not Found");
                        builder.setMessage("Internet Connection Require");
                        builder.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(2));
                        builder.show();
                        return;
                    }
                    intent = new Intent(activity, DetailPageActivity.class);
                    intent.putExtra("Title", profile.getBrandName());
                    intent.putExtra("FROMSTATUS", false);
                    intent.putExtra("brand_id", profile.getBrandId());
                    intent.putExtra("CAT_ID", profile.getSubCateid());
                    intent.putExtra("FROMDEEP", false);
                    intent.putExtra("ISVERIFIED", profile.getVerified2());
                    intent.putExtra("DIST_ID", profile.getDistId());
                    // Unlike the open branch, this launch sets FLAG_ACTIVITY_NEW_TASK and leaves
                    // out isLoginWithNo.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                activity.startActivity(intent);
                return;
            }
            default: {
                PostViewHolder postHolder = (PostViewHolder) this.target;
                Activity activity = (Activity) this.view;
                PostBean post = (PostBean) this.data;
                postHolder.showAddStatusDialog(activity, post);
                return;
            }
        }
    }
}
