/*
 * Runs one of twenty-one click actions, chosen by the integer kind given at construction, on the
 * screen or fragment held in target. Kinds 0 to 19 each have their own case, and every other value
 * falls to the default. Each case first casts target to the class it expects, so kind and target
 * must be paired correctly or the click throws ClassCastException. Most cases start another
 * activity, go back, or open a picker through a launcher held by the target. Kind 16 instead
 * builds a menu dialog and gives each of its buttons its own listener. Nothing is kept between
 * clicks beyond the two final fields.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import com.google.android.gms.ads.nativead.NativeAd;
import app.feed.HomeFragment;
import app.prefs.PreferenceStore;
import app.ui.ActionClickListener2;
import app.ui.CardActionClickListener;
import app.ui.MenuClickListener;
import app.ui.NotificationActionClickListener;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;
import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.EditRecentPostActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsWebviewActivty;
import com.elverel.stepupgujarat.activity.SearchbyTalukaActivity;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;
import com.elverel.stepupgujarat.activity.WebsiteViewActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import java.util.ArrayList;

import ads.DialogButtonListener;
import ads.DialogShowListener;
import androidx.appcompat.app.AlertDialog;

/**
 * Both fields are set once and never changed, so one instance can be attached to a view and reused
 * for every click. The constructor does not check that target suits kind; a mismatch shows up only
 * at the cast on the first click.
 */
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Any value outside 0 to 19, negatives included, runs the
     * default branch, which goes back from the online quiz screen.
     */
    public final int kind;
    /**
     * Held as Object and cast in each branch. For example, kind 3 needs an
     * AddMultipleImageActivity, and kind 16 needs a HomeFragment from app.feed.
     */
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only kind 11 fills this. It stays empty when the stored language code is not 1, 2 or 3,
        // and is then sent as an empty CAT_NAME.
        String categoryName = "";
        Object target = this.target;
        switch (kind) {
            case 0:
                AboutUsActivity activity = (AboutUsActivity) target;
                // Only with a connection does it call setDistPostFrom with false and open
                // JobListingActivity with FROMPROFILE false. Otherwise the no-connection dialog is
                // shown and nothing is started.
                if (activity.contactHelper.isConnected()) {
                    Intent intent = new Intent(activity.hostActivity, JobListingActivity.class);
                    Context applicationContext = activity.getApplicationContext();
                    activity.preferenceHelper.setDistPostFrom(applicationContext, false);
                    intent.putExtra("FROMPROFILE", false);
                    activity.startActivity(intent);
                    return;
                }
                activity.showNoConnectionDialog();
                return;
            case 1:
                AddBookActivity activity2 = (AddBookActivity) target;
                // Switches the form to the article layout before any permission check. The radios
                // and the visible sections therefore change even when the picker does not open.
                activity2.pdfRadio.setChecked(false);
                activity2.articleRadio.setChecked(true);
                activity2.articleLabel.setVisibility(View.VISIBLE);
                activity2.currentImageMode = activity2.modePdf;
                activity2.articleImageLayout.setVisibility(View.VISIBLE);
                activity2.downloadLayout.setVisibility(View.GONE);
                // BasicActivity is launched through articlePicker only when
                // checkWriteStoragePermission returns true. On false, the click ends with the
                // layout already switched and no picker open.
                if (MediaUtils.checkWriteStoragePermission(activity2.thisActivity)) {
                    Intent intent = new Intent(activity2.thisActivity, BasicActivity.class);
                    activity2.articlePicker.launch(intent);
                    return;
                }
                return;
            case 2:
                ComponentActivity activity3 = (AddDashboardRecentActivity) target;
                NativeAd logTag = AddDashboardRecentActivity.nativeAd;
                activity3.onBackPressed();
                return;
            case 3:
                AddMultipleImageActivity activity4 = (AddMultipleImageActivity) target;
                ArrayList images = activity4.imageList;
                // With images present, a click clears imageList and imagePathList together,
                // leaving both empty, and refreshes the adapter without leaving the screen.
                // Example: with 3 images, the first click empties the grid; a second click then
                // sees size 0 and goes back.
                if (images.size() > 0) {
                    images.clear();
                    activity4.imagePathList.clear();
                    activity4.imageAdapter.notifyDataSetChanged();
                    return;
                }
                activity4.onBackPressed();
                return;
            case 4:
                // Only gives the imgMake view the ic_circle3 background. No other state or view
                // changes.
                NativeAd sponsorAdvTag = AddSponserAdvActivity.nativeAd;
                ((AddSponserAdvActivity) target).findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle3);
                return;
            case 5:
                BookCornerWithPaginationActivity activity5 = (BookCornerWithPaginationActivity) target;
                PreferenceStore preferenceStore = activity5.prefs;
                Context applicationContext2 = activity5.getApplicationContext();
                preferenceStore.getClass();
                // Reads the string stored under BOOK in the STEPUPKUTCH preferences, opened with
                // mode 0 (Context.MODE_PRIVATE). If the key is absent, the empty-string default is
                // used. The result is shown in the disclaimer dialog.
                WhatsAppDialog.showDisclaimerDialog(activity5, applicationContext2.getSharedPreferences("STEPUPKUTCH", 0).getString("BOOK", ""));
                return;
            case 6:
                DashBoardActivity activity6 = (DashBoardActivity) target;
                DashBoardActivity instance = DashBoardActivity.instance;
                activity6.getClass();
                // Starts LogoImgSelectActivity through launcher rather than startActivity, passing
                // the current logo, brand name, brand id and distId as extras. Whatever callback
                // that launcher was built with receives the picker's result.
                Intent intent = new Intent(activity6, LogoImgSelectActivity.class);
                intent.putExtra("LOGOIMG", activity6.logoImage);
                intent.putExtra("brand_name", activity6.brandName);
                intent.putExtra("brand_id", activity6.brandId);
                intent.putExtra("dis_id", activity6.distId);
                activity6.launcher.launch(intent);
                return;
            case 7:
                DetailPageActivity activity7 = (DetailPageActivity) target;
                int defaultCount = DetailPageActivity.DEFAULT_COUNT;
                activity7.getClass();
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call. The number is the text of mobileText2 after tel:, e.g. text 9876543210
                // gives tel:9876543210. Spaces or other characters in the field are passed through
                // unchanged.
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:" + activity7.mobileText2.getText().toString()));
                activity7.startActivity(intent2);
                return;
            case 8:
                DetailPageCallback detailPageCallback = (DetailPageCallback) target;
                // The count is compared as text. A value of "0" in any case shows a short Not
                // Found toast (duration 0 is Toast.LENGTH_SHORT). Any other string, including an
                // empty one, opens the recent posts.
                if (detailPageCallback.recentPostCount.equalsIgnoreCase("0")) {
                    Toast.makeText(detailPageCallback.detailPage, "Not Found", 0).show();
                    return;
                } else {
                    DetailPageActivity.openRecentPosts(detailPageCallback.detailPage);
                    return;
                }
            case 9:
                EditRecentPostActivity activity8 = (EditRecentPostActivity) target;
                // Same pattern as kind 1, without the layout changes. The BasicActivity picker is
                // launched through imagePickerLauncher only when write permission is reported as
                // granted; otherwise the click does nothing.
                if (MediaUtils.checkWriteStoragePermission(activity8.thisActivity)) {
                    Intent intent3 = new Intent(activity8.thisActivity, BasicActivity.class);
                    activity8.imagePickerLauncher.launch(intent3);
                    return;
                }
                return;
            case 10:
                // Same background change as kind 4, applied to the imgMake view of
                // EditSponsorActivity.
                NativeAd editSponsorTag = EditSponsorActivity.nativeAd;
                ((EditSponsorActivity) target).findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle3);
                return;
            case 11:
                MainActivity activity9 = (MainActivity) target;
                activity9.getClass();
                // Opens CategoryActivity as the home category list: empty CAT_ID, ISTALUKA false
                // and ISHOME true. The Intent is built from the application context of the static
                // MainActivity.instance, but activity9 starts it.
                Intent intent4 = new Intent(MainActivity.instance.getApplicationContext(), CategoryActivity.class);
                intent4.putExtra("CAT_ID", "");
                intent4.putExtra("ISTALUKA", false);
                intent4.putExtra("ISHOME", true);
                Context applicationContext3 = activity9.getApplicationContext();
                PreferenceStore preferenceStore2 = MainActivity.prefStore;
                // Language codes map as follows: 1 to the Gujarati label, 3 to English and 2 to
                // Hindi. For example, a stored 3 sends lbl_category_eng as CAT_NAME. getLanguage
                // is read again for each test, up to three reads.
                if (preferenceStore2.getLanguage(applicationContext3) == 1) {
                    categoryName = activity9.getResources().getString(R.string.lbl_category_guj);
                } else if (preferenceStore2.getLanguage(activity9.getApplicationContext()) == 3) {
                    categoryName = activity9.getResources().getString(R.string.lbl_category_eng);
                } else if (preferenceStore2.getLanguage(activity9.getApplicationContext()) == 2) {
                    categoryName = activity9.getResources().getString(R.string.lbl_category_hindi);
                }
                intent4.putExtra("CAT_NAME", categoryName);
                activity9.startActivity(intent4);
                // The drawer is closed only after startActivity has been called, so the launch is
                // requested first.
                activity9.closeDrawer();
                return;
            case 12:
                NewsWebviewActivty newsWebviewActivty = (NewsWebviewActivty) target;
                int noFlag = NewsWebviewActivty.NO_FLAG;
                newsWebviewActivty.onBackPressed();
                return;
            case 13:
                StateActivity stateActivity = (StateActivity) target;
                int defaultValue = StateActivity.DEFAULT_VALUE;
                stateActivity.onBackPressed();
                return;
            case 14:
                Context context = (UserSponsorListActivity) target;
                UserSponsorListActivity userSponsorListActivity = UserSponsorListActivity.instance;
                context.getClass();
                // The static UserSponsorListActivity.instance supplies the Intent's context, while
                // the casted target calls startActivity. The two are normally the same screen, but
                // only the static one is used to build the Intent.
                context.startActivity(new Intent(UserSponsorListActivity.instance, AddSponserAdvActivity.class));
                return;
            case 15:
                WebsiteViewActivity websiteViewActivity = (WebsiteViewActivity) target;
                int defaultMode = WebsiteViewActivity.DEFAULT_MODE;
                websiteViewActivity.getClass();
                // ACTION_VIEW lets the system choose an app to handle the appSite URI. The string
                // is parsed exactly as stored.
                websiteViewActivity.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(websiteViewActivity.appSite)));
                return;
            case 16:
                app.feed.HomeFragment homeFragment = (app.feed.HomeFragment) target;
                View view2 = app.feed.HomeFragment.rootView;
                homeFragment.getClass();
                PreferenceStore preferenceStore3 = PreferenceStore.getInstance();
                // Builds the menu from dialog_home using HomeFragment's static activity. The
                // dialog is shown at once, and labels and listeners are then set on the view
                // already on screen.
                View dialogView = app.feed.HomeFragment.activity.getLayoutInflater().inflate(R.layout.dialog_home, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(app.feed.HomeFragment.activity);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                // The show listener is attached before show() so that it runs when this dialog
                // first appears.
                dialog.setOnShowListener(new DialogShowListener());
                dialog.show();
                // The cancel label gets its listener before the language branch. The later setText
                // calls change only its text, not this listener.
                dialogView.findViewById(R.id.txtCancle).setOnClickListener(new DialogButtonListener(dialog, 0));
                // Language 2 fills Hindi texts, 3 English and 1 Gujarati; any other value keeps
                // the layout's own texts. Each branch sets the same 13 views in a different order,
                // some from resources and some from inline literals. In every branch, lblCustomer
                // and lblWtsappSS receive the same literal.
                int language = preferenceStore3.getLanguage(app.feed.HomeFragment.activity.getApplicationContext());
                if (language == 2) {
                    ((TextView) dialogView.findViewById(R.id.txt)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.post_info_hindi));
                    ((TextView) dialogView.findViewById(R.id.lblBook)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.book_corner_hindi));
                    ((TextView) dialogView.findViewById(R.id.lbTourist)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.my_kutch_hindi));
                    ((TextView) dialogView.findViewById(R.id.lblNews)).setText("" + app.feed.HomeFragment.activity.getString(R.string.hindi_news_corner));
                    ((TextView) dialogView.findViewById(R.id.lblJobCorner)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.job_corner_hindi));
                    ((TextView) dialogView.findViewById(R.id.lblEvent)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.hindi_event));
                    ((TextView) dialogView.findViewById(R.id.lblVisiing)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.hindi_visitinglbl));
                    ((TextView) dialogView.findViewById(R.id.lblQuiz)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.hindi_quiz));
                    ((TextView) dialogView.findViewById(R.id.lblCustomer)).setText("\u0915\u0938\u094d\u091f\u092e\u0930 \u0915\u0947\u0930");
                    ((TextView) dialogView.findViewById(R.id.lblPrm)).setText("\u0935\u0947\u092c \u092a\u0947\u091c / \u0910\u092a \u092a\u0947\u091c \u0915\u094b \u0938\u0924\u094d\u092f\u093e\u092a\u093f\u0924 \u0915\u0930\u0947\u0902");
                    ((TextView) dialogView.findViewById(R.id.lblSponsor)).setText("\u092a\u094d\u0930\u093e\u092f\u094b\u091c\u0915 \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928 \u092a\u094b\u0938\u094d\u091f \u0915\u0930\u0947 ");
                    ((TextView) dialogView.findViewById(R.id.lblWtsappSS)).setText("\u0915\u0938\u094d\u091f\u092e\u0930 \u0915\u0947\u0930");
                    ((TextView) dialogView.findViewById(R.id.txtCancle)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.hindi_can));
                } else if (preferenceStore3.getLanguage(app.feed.HomeFragment.activity.getApplicationContext()) == 3) {
                    ((TextView) dialogView.findViewById(R.id.txt)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.post_info_eng));
                    ((TextView) dialogView.findViewById(R.id.lblBook)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.book_corner_eng));
                    ((TextView) dialogView.findViewById(R.id.lbTourist)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.my_kutch_eng));
                    ((TextView) dialogView.findViewById(R.id.lblNews)).setText("" + app.feed.HomeFragment.activity.getString(R.string.news_corner));
                    ((TextView) dialogView.findViewById(R.id.lblPrm)).setText("verify web page/ app page");
                    ((TextView) dialogView.findViewById(R.id.lblSponsor)).setText("Post Sponser Advertisement ");
                    ((TextView) dialogView.findViewById(R.id.txtCancle)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.eng_can));
                    ((TextView) dialogView.findViewById(R.id.lblJobCorner)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.job_corner_eng));
                    ((TextView) dialogView.findViewById(R.id.lblEvent)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.event_week_corner));
                    ((TextView) dialogView.findViewById(R.id.lblVisiing)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.eng_visitinglbl));
                    ((TextView) dialogView.findViewById(R.id.lblQuiz)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.eng_quiz));
                    ((TextView) dialogView.findViewById(R.id.lblCustomer)).setText("Customer Care");
                    ((TextView) dialogView.findViewById(R.id.lblWtsappSS)).setText("Customer Care");
                } else if (preferenceStore3.getLanguage(app.feed.HomeFragment.activity.getApplicationContext()) == 1) {
                    ((TextView) dialogView.findViewById(R.id.lblPrm)).setText("\u0ab5\u0ac7\u0aac \u0aaa\u0ac7\u0a9c / \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aaa\u0ac7\u0a9c\u0aa8\u0ac7 \u0a9a\u0a95\u0abe\u0ab8\u0acb");
                    ((TextView) dialogView.findViewById(R.id.lblSponsor)).setText("\u0aaa\u0acd\u0ab0\u0abe\u0aaf\u0acb\u0a9c\u0a95 \u0a9c\u0abe\u0ab9\u0ac7\u0ab0\u0abe\u0aa4 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0a95\u0ab0\u0acb ");
                    ((TextView) dialogView.findViewById(R.id.txt)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.post_info_gujju));
                    ((TextView) dialogView.findViewById(R.id.lblBook)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.book_corner_gujju));
                    ((TextView) dialogView.findViewById(R.id.lbTourist)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.my_kutch_guj));
                    ((TextView) dialogView.findViewById(R.id.lblNews)).setText("" + app.feed.HomeFragment.activity.getString(R.string.gujj_news_corner));
                    ((TextView) dialogView.findViewById(R.id.txtCancle)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.guj_can));
                    ((TextView) dialogView.findViewById(R.id.lblJobCorner)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.job_corner_guj));
                    ((TextView) dialogView.findViewById(R.id.lblEvent)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.gujju_event));
                    ((TextView) dialogView.findViewById(R.id.lblVisiing)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.guj_visitinglbl));
                    ((TextView) dialogView.findViewById(R.id.lblQuiz)).setText(app.feed.HomeFragment.activity.getResources().getString(R.string.guj_quiz));
                    ((TextView) dialogView.findViewById(R.id.lblCustomer)).setText("\u0a95\u0ab8\u0acd\u0a9f\u0aae\u0ab0 \u0a95\u0ac7\u0ab0");
                    ((TextView) dialogView.findViewById(R.id.lblWtsappSS)).setText("\u0a95\u0ab8\u0acd\u0a9f\u0aae\u0ab0 \u0a95\u0ac7\u0ab0");
                }
                // Every menu entry gets a listener that is passed this dialog, and most also get
                // homeFragment and a number. lineAdv and btnVisiting also receive
                // preferenceStore3, and btnCustomerCare gets the store instead of the fragment.
                // ActionClickListener7 serves both btnTourism, with 4, and btnEventofWeek, with 7.
                dialogView.findViewById(R.id.btnBook).setOnClickListener(new ActionClickListener2(homeFragment, 4, dialog));
                dialogView.findViewById(R.id.lineAdv).setOnClickListener(new app.ui.MultiClickListener(homeFragment, preferenceStore3, dialog, 1));
                dialogView.findViewById(R.id.lineWtsApp).setOnClickListener(new MultiClickListener(14, dialog));
                dialogView.findViewById(R.id.lineVerify).setOnClickListener(new CardActionClickListener(homeFragment, 2, dialog));
                dialogView.findViewById(R.id.btnTourism).setOnClickListener(new ActionClickListener7(homeFragment, 4, dialog));
                dialogView.findViewById(R.id.btnNews).setOnClickListener(new MultiClickListener2(homeFragment, 4, dialog));
                dialogView.findViewById(R.id.btnJob).setOnClickListener(new NotificationActionClickListener(homeFragment, 2, dialog));
                dialogView.findViewById(R.id.btnEventofWeek).setOnClickListener(new ActionClickListener7(homeFragment, 7, dialog));
                dialogView.findViewById(R.id.btnVisiting).setOnClickListener(new DialogClickHandler(homeFragment, preferenceStore3, dialog, 1));
                dialogView.findViewById(R.id.btnQuiz).setOnClickListener(new app.ui.ActionClickListener5(homeFragment, 4, dialog));
                dialogView.findViewById(R.id.btnCustomerCare).setOnClickListener(new MenuClickListener(preferenceStore3, 2, dialog));
                return;
            case 17:
                BasicActivity basicActivity = (BasicActivity) target;
                int baseValue = BasicActivity.BASE_VALUE;
                basicActivity.onBackPressed();
                return;
            case 18:
                HomeFragment homeFragment2 = (HomeFragment) target;
                View view3 = HomeFragment.rootView;
                homeFragment2.getClass();
                // The string "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null
                // manager skips the scan and leaves isConnected false.
                ConnectivityManager connectivityManager = (ConnectivityManager) HomeFragment.activity.getSystemService("connectivity");
                boolean isConnected = false;
                if (connectivityManager != null) {
                    NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
                    // Scans the network list until the first entry whose state is CONNECTED. An
                    // empty array or no match leaves isConnected false. Example: with networks
                    // [disconnected, connected], i reaches 1, isConnected becomes true and the
                    // loop breaks.
                    int i = 0;
                    while (true) {
                        if (i < allNetworkInfo.length) {
                            if (allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                isConnected = true;
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                }
                // Only with a connection is SearchbyTalukaActivity started from the fragment.
                // Otherwise the fragment's own no-internet dialog is shown.
                if (isConnected) {
                    homeFragment2.startActivity(new Intent(HomeFragment.activity, SearchbyTalukaActivity.class));
                    return;
                }
                homeFragment2.showNoInternetDialog();
                return;
            case 19:
                OfflineQuizActivity offlineQuizActivity = (OfflineQuizActivity) target;
                // Treats the click as choosing the first option. optionText1 and cardOpt1 are
                // passed along with the index of the question now shown.
                offlineQuizActivity.onOptionSelected(offlineQuizActivity.optionText1, offlineQuizActivity.cardOpt1, offlineQuizActivity.currentIndex);
                return;
            default:
                // Every kind not matched above lands here. An unlisted kind therefore makes the
                // online quiz screen go back, or throws ClassCastException if target is some other
                // type.
                OnllineQuizActivity onllineQuizActivity = (OnllineQuizActivity) target;
                int baseIndex = OnllineQuizActivity.BASE_INDEX;
                onllineQuizActivity.onBackPressed();
                return;
        }
    }
}
