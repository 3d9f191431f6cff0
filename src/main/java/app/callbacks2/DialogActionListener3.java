/*
 * Dialog button listener whose behaviour depends on mode. Mode 0 copies text between two EditText
 * fields, and any other mode saves a card link for a business profile through the API. The
 * constructor takes target, mode and data in that order.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.EditText;

import app.network.ApiClient;
import app.ui.BrandPresenter;
import app.ui.ProfileUpdateCallback;

import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit2.Call;

public final class DialogActionListener3 implements DialogInterface.OnClickListener {
    /**
     * Holds the destination EditText in mode 0 and the BusinessProfile otherwise. target holds the
     * source EditText or the BrandPresenter.
     */
    public final Object data;
    public final Object target;
    public final int mode;

    public DialogActionListener3(Object obj, int i, Object obj2) {
        mode = i;
        target = obj;
        data = obj2;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        int mode = this.mode;
        Object data = this.data;
        Object target = this.target;
        switch (mode) {
            case 0: {
                EditText view = (EditText) target;
                EditText editText = (EditText) data;
                NativeAd tag = AddTourismActivity.nativeAd;
                // Copies the text of target into data, then cancels the dialog.
                editText.setText(view.getText().toString());
                dialog.cancel();
                return;
            }
            default: {
                BrandPresenter presenter = (BrandPresenter) target;
                BusinessProfile profile = (BusinessProfile) data;
                int shareVariant = BrandPresenter.defaultMode;
                String prefilledUrl = null;
                try {
                    // Form encoding turns spaces into '+', so a brand named "Sun Rise" becomes
                    // "Sun+Rise". UTF-8 is always available, so the catch is not reached in
                    // practice.
                    prefilledUrl = URLEncoder.encode(profile.getBrandName(), "utf-8");
                } catch (UnsupportedEncodingException e) { /* ignore */ }
                // Only spaces in extraInfo are escaped, as %20; other characters pass through
                // unchanged.
                prefilledUrl = "https://www.cards.example/card-detail?distric="
                        + profile.extraInfo.replaceAll(" ", "%20")
                        + "&name=" + prefilledUrl;
                // Loading is switched on before the call is enqueued. ProfileUpdateCallback
                // receives the presenter, the profile and the built link to handle the reply.
                presenter.listener.setLoading(true);
                Call<String> apiCall = ApiClient.getService().addMainInfo(profile.getDistId(), profile.getBrandId(), prefilledUrl, profile.getRegiNo(), "", "", profile.getRegiNo());
                apiCall.enqueue(new ProfileUpdateCallback(presenter, profile, prefilledUrl));
                return;
            }
        }
    }
}
