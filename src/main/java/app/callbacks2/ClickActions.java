/*
 * Acts as one click listener shared by many screens. The constructor stores a kind number and a
 * target object, and onClick switches on the kind, casts the target to that kind's screen or
 * helper and runs its action. The actions include going back, opening a colour picker or a
 * brand-name dialog, starting other screens with extras, sending notification requests and sharing
 * a saved image. Each case casts without checking, so kind and target must be paired correctly or
 * a ClassCastException is thrown. Every kind not listed, including those above 16, falls to the
 * share action of the offline quiz result screen.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import app.feed.HomeFragment;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddServiceProductActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailNotiListActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EditTourYoutubeVideoActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.HomeImageSetActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.beans.BrandInfo;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.OfflineCompleteActivity;

import java.io.File;

public final class ClickActions implements View.OnClickListener {
    /**
     * Typed Object because its real class depends on kind; each case casts it.
     */
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int action = this.kind;
        // Stays empty throughout. It is the default for the NEWS preference, the CAT_ID extra and
        // the fallback labels, and it is a prefix that leaves the share subject and text
        // unchanged.
        String str = "";
        // Reused as the loop index when sending notifications and as the language code when
        // sharing.
        int i = 0;
        Object obj = this.target;
        switch (action) {
            case 0:
                AboutUsActivity aboutUs = (AboutUsActivity) obj;
                aboutUs.onBackPressed();
                return;
            case 1:
                AddBookActivity addBookActivity = (AddBookActivity) obj;
                // The colour dialog opens on black (#000000) with a flower wheel at density 12.
                ColorPickerDialogBuilder colorDialogBuilder = ColorPickerDialogBuilder.with(addBookActivity.thisActivity);
                colorDialogBuilder.setTitle("Choose color");
                Integer initialColor = Color.parseColor("#000000");
                colorDialogBuilder.initialColor(initialColor);
                colorDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorDialogBuilder.density(12);
                // Picking a colour on the wheel does nothing by itself; the colour is applied only
                // when the dialog is confirmed.
                colorDialogBuilder.setOnColorSelectedListener(color -> { });
                com.flask.colorpicker.builder.ColorPickerClickListener bookColorListener = (dialog, color, colors) -> addBookActivity.logoLayout.setBackgroundColor(color);
                // OK paints the cover layout with the picked colour.
                colorDialogBuilder.setPositiveButton("ok", bookColorListener);
                // Cancel closes the dialog and leaves the cover colour as it was.
                colorDialogBuilder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
                colorDialogBuilder.build().show();
                return;
            case 2:
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) obj;
                AlertDialog.Builder builder = new AlertDialog.Builder(addEditVisitingCardActivity.activityRef);
                builder.setCancelable(true);
                // The dialog layout is inflated with no parent because AlertDialog attaches it
                // through setView.
                View inflate = ((LayoutInflater) addEditVisitingCardActivity.getSystemService("layout_inflater")).inflate(R.layout.dialog, null);
                builder.setView(inflate);
                AutoCompleteTextView engNameDisplay = (AutoCompleteTextView) inflate.findViewById(R.id.txtEngBrandNameDia);
                AutoCompleteTextView gujNameDisplay = (AutoCompleteTextView) inflate.findViewById(R.id.txtGujBrandNameDia);
                AutoCompleteTextView hinNameDisplay = (AutoCompleteTextView) inflate.findViewById(R.id.txtHinBrandNameDia);
                // Each dialog field starts with the current text of the matching English, Hindi or
                // Gujarati brand field on the screen.
                engNameDisplay.setText(addEditVisitingCardActivity.engBrandField.getText().toString());
                hinNameDisplay.setText(addEditVisitingCardActivity.hinBrandField.getText().toString());
                gujNameDisplay.setText(addEditVisitingCardActivity.gujBrandField.getText().toString());
                // VisitingCardDialogListener gets the three dialog fields in the order English,
                // Gujarati, Hindi and handles what OK does with the edited names.
                builder.setPositiveButton("Ok", new VisitingCardDialogListener(addEditVisitingCardActivity, engNameDisplay, gujNameDisplay, hinNameDisplay));
                builder.show();
                return;
            case 3:
                AddSponserAdvActivity addSponserAdvActivity = (AddSponserAdvActivity) obj;
                MediaUtils.openYoutubeApp(addSponserAdvActivity.context);
                return;
            case 4:
                DashBoardActivity dashboard = (DashBoardActivity) obj;
                // Copies the dashboard's current slider image id, district, brand, category,
                // registration, village and address fields into extras so HomeImageSetActivity
                // opens with that brand's data.
                dashboard.startActivity(new Intent(dashboard, HomeImageSetActivity.class).putExtra("prm_img_id", dashboard.homeSliderImageId).putExtra("dis_name", dashboard.districtEnName).putExtra("brand_image", dashboard.homeSliderImage).putExtra("dist_id_brand", dashboard.distId).putExtra("brand_id", dashboard.brandId).putExtra("brand_name", dashboard.brandName).putExtra("brand_cate", dashboard.categoryId).putExtra("brand_cate_name", dashboard.subCategoryName).putExtra("regi_no", dashboard.regiNo).putExtra("city_village_id", dashboard.cityVillageId).putExtra("bran_add", dashboard.address));
                return;
            case 5:
                DetailNotiListActivity detailNotiListActivity = (DetailNotiListActivity) obj;
                // The progress bar is shown before the loop. With an empty detailList it is shown
                // and no request is sent.
                detailNotiListActivity.progressBar.setVisibility(View.VISIBLE);
                for (i = 0; i < detailNotiListActivity.detailList.size(); i++) {
                    Log.e("INGP", "DATA  : " + ((BrandInfo) detailNotiListActivity.detailList.get(i)).getOtherVillage());
                    Log.e("INGP", "DATA  : " + ((BrandInfo) detailNotiListActivity.detailList.get(i)).getRegiNo());
                    // Sends one request per BrandInfo in the list, each with its own
                    // CountingCallback on the same activity, and logs the item's village and
                    // registration number first.
                    ApiClient.getService().sendAllVisitingCardNotification("32", ((BrandInfo) detailNotiListActivity.detailList.get(i)).getBrandName(), ((BrandInfo) detailNotiListActivity.detailList.get(i)).getBranAdd(), ((BrandInfo) detailNotiListActivity.detailList.get(i)).getToken(), ((BrandInfo) detailNotiListActivity.detailList.get(i)).getOtherVillage(), ((BrandInfo) detailNotiListActivity.detailList.get(i)).getImagepath(), ((BrandInfo) detailNotiListActivity.detailList.get(i)).getRegiNo()).enqueue(new com.elverel.stepupgujarat.activity.CountingCallback(detailNotiListActivity));
                }
                return;
            case 6:
                // Here the target is a ProductDetailCallback, not an activity; the screen is
                // reached through its activity field.
                ProductDetailCallback productDetailCallback = (ProductDetailCallback) obj;
                DetailPageActivity detailPageActivity = productDetailCallback.activity;
                // An importantLinkCount of "0", in any case, means there are no links, so only a
                // toast is shown; any other value opens the quick links.
                if (productDetailCallback.importantLinkCount.equalsIgnoreCase("0")) {
                    Toast.makeText(detailPageActivity, "Not Found", 0).show();
                } else {
                    DetailPageActivity.openQuickLinks(detailPageActivity);
                }
                return;
            case 7:
                EditAddQuickLinkActivity editAddQuickLinkActivity = (EditAddQuickLinkActivity) obj;
                MediaUtils.openGoogleHome(editAddQuickLinkActivity.thisActivity);
                return;
            case 8:
                EditSponsorActivity editSponsor = (EditSponsorActivity) obj;
                Intent intent = new Intent(editSponsor.context, BasicActivity.class);
                // Starting the crop screen through cropLauncher delivers its result to the
                // callback that EditSponsorActivity registered.
                editSponsor.cropLauncher.launch(intent);
                return;
            case 9:
                EditTourYoutubeVideoActivity editTourYoutubeVideoActivity = (EditTourYoutubeVideoActivity) obj;
                editTourYoutubeVideoActivity.onBackPressed();
                return;
            case 10:
                GetOnlyProfileImgActivity getOnlyProfileImgActivity = (GetOnlyProfileImgActivity) obj;
                // Only the background of the relProfile view changes; nothing else on the screen
                // is touched.
                getOnlyProfileImgActivity.findViewById(R.id.relProfile).setBackgroundResource(R.drawable.ic_circle4);
                return;
            case 11:
                NewsActivity newsActivity = (NewsActivity) obj;
                Context applicationContext = newsActivity.getApplicationContext();
                // Reads the NEWS string from the private (mode 0) STEPUPKUTCH preferences, empty
                // if unset, and shows it in the disclaimer dialog.
                WhatsAppDialog.showDisclaimerDialog(newsActivity, applicationContext.getSharedPreferences("STEPUPKUTCH", 0).getString("NEWS", str));
                return;
            case 12:
                PromoteDetailPageActivity promoteDetailPageActivity = (PromoteDetailPageActivity) obj;
                promoteDetailPageActivity.openImagePicker();
                return;
            case 13:
                ServiceProductListActivity serviceProductListActivity = (ServiceProductListActivity) obj;
                // Opens the add screen in add mode (isEdit false, FROMSLIDER true) for this
                // district through the activity's launcher, so the list screen receives the
                // result.
                serviceProductListActivity.launcher.launch(new Intent(serviceProductListActivity, AddServiceProductActivity.class).putExtra("isEdit", false).putExtra("FROMSLIDER", true).putExtra("dis_id", serviceProductListActivity.districtId));
                return;
            case 14:
                UserProfileActvity userProfileActvity = (UserProfileActvity) obj;
                // The intent is built on the static UserProfileActvity.instance, which must be
                // set, but it is started from the activity passed in as target.
                Intent profileIntent = new Intent(UserProfileActvity.instance, DetailPageActivity.class);
                profileIntent.putExtra("FROMDEEP", false);
                // The phone number is the one stored by the OTP flow in the activity's
                // preferences; ISVERIFIED is passed as the string "0".
                profileIntent.putExtra("PHONENO", userProfileActvity.prefs.getOtpPhone(userProfileActvity.getApplicationContext()));
                profileIntent.putExtra("FROMSTATUS", true);
                profileIntent.putExtra("isLoginWithNo", true);
                profileIntent.putExtra("ISVERIFIED", "0");
                userProfileActvity.startActivity(profileIntent);
                return;
            case 15:
                HomeFragment homeTabFragment = (HomeFragment) obj;
                // CAT_ID is empty and ISHOME true. The title depends on the session language: 1
                // gives lbl_category_guj, 3 lbl_category_eng, 2 lbl_category_hindi, and any other
                // value an empty title. It relies on the static HomeFragment.activity and
                // HomeFragment.session being set.
                homeTabFragment.startActivity(new Intent(HomeFragment.activity.getApplicationContext(), CategoryActivity.class).putExtra("CAT_ID", str).putExtra("ISTALUKA", false).putExtra("ISHOME", true).putExtra("CAT_NAME", HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 1 ? homeTabFragment.getResources().getString(R.string.lbl_category_guj) : HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 3 ? homeTabFragment.getResources().getString(R.string.lbl_category_eng) : HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 2 ? homeTabFragment.getResources().getString(R.string.lbl_category_hindi) : str));
                return;
            case 16:
                HomeFragment homeFragment = (HomeFragment) obj;
                // Uses the static HomeFragment.activity as context for the intent.
                homeFragment.startActivity(new Intent(HomeFragment.activity, DetailNotiListActivity.class));
                return;
            default:
                OfflineCompleteActivity offlineCompleteActivity = (OfflineCompleteActivity) obj;
                // Nothing happens unless the write storage check passes.
                if (MediaUtils.checkWriteStoragePermission(offlineCompleteActivity.self)) {
                    Context appContext = offlineCompleteActivity.getApplicationContext();
                    String string2;
                    PreferenceStore preferenceStore = offlineCompleteActivity.prefs;
                    // Language 3 picks text_play_store, 2 txt_play_hindi, 1 txt_play_gujju, and
                    // anything else leaves the share text empty.
                    i = preferenceStore.getLanguage(appContext);
                    if (i == 3) {
                        string2 = offlineCompleteActivity.self.getResources().getString(R.string.text_play_store);
                    } else if (preferenceStore.getLanguage(offlineCompleteActivity.getApplicationContext()) == 2) {
                        string2 = offlineCompleteActivity.self.getResources().getString(R.string.txt_play_hindi);
                    } else if (preferenceStore.getLanguage(offlineCompleteActivity.getApplicationContext()) == 1) {
                        string2 = offlineCompleteActivity.self.getResources().getString(R.string.txt_play_gujju);
                    } else {
                        string2 = str;
                    }
                    Intent share = new Intent();
                    // The relres layout is saved first. Only then is the path read from
                    // preferences and shared through the app's FileProvider.
                    MediaUtils.saveViewImage(offlineCompleteActivity.self, (RelativeLayout) offlineCompleteActivity.findViewById(R.id.relres));
                    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider
                    // with the authority "<package>.fileprovider" covers the saved file's path.
                    Uri uriForFile = FileProvider.getUriForFile(offlineCompleteActivity, offlineCompleteActivity.getPackageName() + ".fileprovider", new File(preferenceStore.getImgPath(offlineCompleteActivity.getApplicationContext())));
                    share.setAction("android.intent.action.SEND");
                    // Subject is the app name; the text is the language-specific message chosen
                    // above.
                    share.putExtra("android.intent.extra.SUBJECT", str + offlineCompleteActivity.self.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
                    share.putExtra("android.intent.extra.TEXT", str + string2);
                    share.putExtra("android.intent.extra.STREAM", uriForFile);
                    share.setType("image/png");
                    // Flag 1 grants the receiving app read permission on the content URI so it can
                    // open the PNG.
                    share.addFlags(1);
                    // The chooser lets the user pick the target app every time.
                    offlineCompleteActivity.self.startActivity(Intent.createChooser(share, "Share using"));
                }
                return;
        }
    }

    /**
     * The argument order is kind first, then target; MultiClickHandler takes target, kind,
     * argument.
     */
    public ClickActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
