/*
 * Dialog button listener for two screens, chosen by the type passed to the constructor. Type 0
 * treats target as a DetailPageActivity and extra as an EditText. Non-empty text is sent with a
 * district id and the activity's brandId as a details notification, and SimpleJsonCallback handles
 * the reply. Any other type treats target as a BrandPresenter and extra as a BusinessProfile. It
 * cancels the dialog and opens the SMS composer addressed to the business's mo1 number, with a
 * Gujarati greeting that names the brand.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.SimpleJsonCallback;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import app.network.ApiClient;
import app.ui.BrandPresenter;

public final class DetailPageDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * Argument order is target, type, extra. The casts in onClick need target and extra to be the
     * types that match the given type.
     */
    public DetailPageDialogListener(Object target, int type, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0:
                final DetailPageActivity activity = (DetailPageActivity) target;
                EditText editText = (EditText) extra;
                int viewCount = DetailPageActivity.DEFAULT_COUNT;
                String input = editText.getText().toString();
                // Only the exact empty string is rejected, so whitespace-only text is sent. A
                // toast duration of 0 equals Toast.LENGTH_SHORT.
                if (input.equalsIgnoreCase("")) {
                    Toast.makeText(activity.self, "Enter Some Text", 0).show();
                } else {
                    // When the distPostFrom flag is set, the stored posting district is used;
                    // otherwise the user's own district id is used.
                    String districtId = activity.preferences.isDistPostFrom(activity.getApplicationContext()) ?
                            activity.preferences.getDistPost(activity.getApplicationContext()) :
                            activity.preferences.getDistrictId(activity.getApplicationContext());

                    // The bar is shown before the request is queued; nothing in this listener
                    // hides it again.
                    activity.progressBar.setVisibility(View.VISIBLE);

                    ApiClient.getApiService().sendDetailsNotification(districtId, activity.brandId, input)
                            .enqueue(new SimpleJsonCallback(activity));
                }
                break;

            default:
                final BrandPresenter presenter = (BrandPresenter) target;
                final BusinessProfile business = (BusinessProfile) extra;
                int itemCount = BrandPresenter.itemCount;

                dialog.cancel();
                // An ACTION_VIEW intent with the "vnd.android-dir/mms-sms" type and the "address"
                // and "sms_body" extras opens a messaging app with the recipient and text filled
                // in.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.putExtra("address", new String(business.getMo1()));
                String message = "hello ! \nશું તમે " + business.getBrandName() + " ના પ્રતિનિધિ છો ?";
                intent.putExtra("sms_body", message);
                intent.setType("vnd.android-dir/mms-sms");
                presenter.activity.startActivity(intent);
                break;
        }
    }
}
