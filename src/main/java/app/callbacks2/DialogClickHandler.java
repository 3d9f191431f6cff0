/*
 * A click listener whose three untyped fields are cast according to kind. With kind 0 they are a
 * BrandDetailCallback, a district id and an image URL, and the click shares a brand card: a share
 * text is picked by language, then an image is fetched from the server or from the given URL and
 * handed to a share callback. With any other kind they are a HomeFragment, a PreferenceStore and
 * the open AlertDialog, and the click replaces that dialog with a phone-number edit dialog whose
 * texts follow the stored language. Objects of the wrong types make the casts throw.
 */
package app.callbacks2;

import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import ads.DetailNavClickListener;
import ads.DialogClickListener;
import app.feed.HomeFragment;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;
import com.elverel.stepupgujarat.activity.BrandShareCallback;

public final class DialogClickHandler implements View.OnClickListener {
    public final Object first, second, third;
    public final int kind; // 0 = share from brand detail, otherwise = phone number dialog on home

    public DialogClickHandler(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // BrandDetailCallback share listener
            {
                BrandDetailCallback brandDetailCallback = (BrandDetailCallback) this.first;
                String districtId = (String) this.second;
                String image = (String) this.third;
                // The detail link carries the district id and the already-encoded brand name, and
                // it is passed to whichever callback builds the share.
                String detUrl = "https://www.cards.example/card-detail?distric="
                        + districtId
                        + "&name=" + brandDetailCallback.activity.encodedName;
                // Codes 3, 2 and 1 each select their own play-store string; any other value leaves
                // the previous shareText unchanged.
                if (brandDetailCallback.activity.preferences.getLanguage(brandDetailCallback.activity.getApplicationContext()) == 3) {
                    brandDetailCallback.activity.shareText = brandDetailCallback.activity.getResources().getString(R.string.text_play_store);
                } else if (brandDetailCallback.activity.preferences.getLanguage(brandDetailCallback.activity.getApplicationContext()) == 2) {
                    brandDetailCallback.activity.shareText = brandDetailCallback.activity.getResources().getString(R.string.txt_play_hindi);
                } else if (brandDetailCallback.activity.preferences.getLanguage(brandDetailCallback.activity.getApplicationContext()) == 1) {
                    brandDetailCallback.activity.shareText = brandDetailCallback.activity.getResources().getString(R.string.txt_play_gujju);
                }
                // An empty image string means there is no picture to download. In that case a
                // slider image for the activity's subcategory is requested, and ShareImageCallback
                // receives the name, the address line, the registration number and the link.
                if (image.equalsIgnoreCase("")) {
                    // The encoded name uses + for spaces, so replacing them restores the readable
                    // form, e.g. "Shree+Traders" becomes "Shree Traders".
                    final String name = brandDetailCallback.activity.encodedName.replaceAll("\\+", " ");
                    // Address and cityVillageId combine into a line such as "Main Road ( 12 )".
                    final String builder = new StringBuilder().append(brandDetailCallback.address).append(" ( ")
                            .append(brandDetailCallback.cityVillageId).append(" )").toString();
                    final String registerNo = brandDetailCallback.registrationNo;
                    String shareCat = brandDetailCallback.activity.subCategoryId;
                    ApiClient.getApiService().getHomeSliderImage(shareCat)
                            .enqueue(new ShareImageCallback(brandDetailCallback.activity, name, builder, registerNo, detUrl));
                } else {
                    // The bar is shown before the download starts; nothing in this method hides it
                    // again.
                    brandDetailCallback.activity.progressBar.setVisibility(View.VISIBLE);
                    // The target is stored in shareTarget because Picasso keeps targets only
                    // through weak references; without a strong reference the target could be
                    // collected before the image arrives.
                    Picasso.get().load(image).into(brandDetailCallback.shareTarget = new BrandShareCallback(brandDetailCallback, detUrl));
                }
                break;
            }
            default: // HomeFragment phone number edit dialog
            {
                HomeFragment homeFragment = (HomeFragment) this.first;
                PreferenceStore preferenceStore = (PreferenceStore) this.second;
                AlertDialog alertDialog = (AlertDialog) this.third;
                // Codes 1, 2 and 3 each fill four fragment fields from their own strings:
                // sponsorDetails becomes the title, imagePath the phone hint, imagePath2 the
                // positive label and imagePath3 the negative label. Any other value keeps whatever
                // those fields held before.
                int language = preferenceStore.getLanguage(HomeFragment.activity.getApplicationContext());
                if (language == 1) {
                    homeFragment.sponsorDetails = homeFragment.getResources().getString(R.string.guj_add_edit_info);
                    homeFragment.imagePath = homeFragment.getResources().getString(R.string.guj_phone_no);
                    homeFragment.imagePath2 = homeFragment.getResources().getString(R.string.guj_chk);
                    homeFragment.imagePath3 = homeFragment.getResources().getString(R.string.guj_can);
                } else if (preferenceStore.getLanguage(HomeFragment.activity.getApplicationContext()) == 2) {
                    homeFragment.sponsorDetails = homeFragment.getResources().getString(R.string.hindi_add_edit_info);
                    homeFragment.imagePath = homeFragment.getResources().getString(R.string.hindi_phone_no);
                    homeFragment.imagePath2 = homeFragment.getResources().getString(R.string.hindi_chk);
                    homeFragment.imagePath3 = homeFragment.getResources().getString(R.string.hindi_can);
                } else if (preferenceStore.getLanguage(HomeFragment.activity.getApplicationContext()) == 3) {
                    homeFragment.sponsorDetails = homeFragment.getResources().getString(R.string.eng_add_edit_info);
                    homeFragment.imagePath = homeFragment.getResources().getString(R.string.eng_phone_no);
                    homeFragment.imagePath2 = homeFragment.getResources().getString(R.string.eng_chk);
                    homeFragment.imagePath3 = homeFragment.getResources().getString(R.string.eng_can);
                }
                View dialogView = homeFragment.getLayoutInflater().inflate(R.layout.layout_custom_dialog, null);
                EditText phoneEdit = (EditText) dialogView.findViewById(R.id.et_phone);
                TextView govtText = (TextView) dialogView.findViewById(R.id.txtGovt);
                phoneEdit.setText("" + preferenceStore.getOtpPhone(HomeFragment.activity.getApplicationContext()));
                govtText.setPaintFlags(govtText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The underline marks txtGovt as tappable, and a tap goes to
                // DetailNavClickListener with the fragment and code 1.
                govtText.setOnClickListener(new DetailNavClickListener(homeFragment, 1));
                phoneEdit.setHint(homeFragment.imagePath);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HomeFragment.activity);
                String title = homeFragment.sponsorDetails;
                dialogBuilder.setTitle(title);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setNegativeButton(homeFragment.imagePath3, new DialogClickListener());
                // The positive listener receives the edit field and the preference store; the
                // negative one receives nothing.
                dialogBuilder.setPositiveButton(homeFragment.imagePath2, new app.ui.DialogClickListener(homeFragment, phoneEdit, preferenceStore, 1));
                dialogBuilder.create().show();
                // The clicked dialog is dismissed only after the new one is shown, so one dialog
                // stays on screen throughout.
                alertDialog.dismiss();
                break;
            }
        }
    }
}
