/*
 * One click listener shared by many unrelated buttons across the app's screens. The constructor
 * stores an integer kind and the object to act on, and onClick switches on kind, casts target, and
 * then opens a screen, shows a dialog, updates preferences or sends a Retrofit request. State is
 * shared through the target's public fields and through static fields such as
 * MainActivity.prefStore, MainActivity.instance, UserProfileActvity.instance and
 * HomeFragment.activity. Those statics must already be set when the click arrives. Network
 * branches pass their replies to separate callback classes instead of handling them here.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.SearchActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.binder.NotificationListActivity;
import com.elverel.stepupgujarat.quiz.UserQuizListActivity;

import me.leolin.shortcutbadger.ShortcutBadger;
import app.callbacks.MediaUtils;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.CardActionClickListener;
import app.ui.MultiClickListener2;
import app.ui.ShareOrAddClickListener;
import app.ui.ActionClickListener5;
import app.feed.DialogShowListener;
import app.feed.HomeFragment;
import ads.ActionClickListener;
import ads.DialogButtonListener;

import retrofit2.Call;

/**
 * Each click runs the branch picked by kind. target must be the type that branch casts it to, or
 * the click throws ClassCastException. Kinds 0 to 14 have their own branches, and any other value
 * is handled as a HomeFragment menu.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Set once by whoever creates the listener. It picks the switch branch, and so it also decides
     * which type target must have.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve activities, a fragment and a dialog. The matching
     * branch casts it on every click, so a wrong pairing only shows up when the view is tapped.
     */
    public final Object target;

    /**
     * Nothing is checked here; kind and target are stored exactly as given.
     */
    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case returns after its work, so no branch falls through to the next. The default
     * branch takes every kind above 14 and also any negative kind.
     */
    @Override
    public final void onClick(View view) {
        // Only the quick-link branch (kind 5) reads this. It starts as "0" and keeps that value
        // when the No radio button is checked.
        String quickType = "0";
        Object t = target;
        switch (kind) {
            // Opens the privacy policy page through an ACTION_VIEW intent, so the system picks the
            // app that shows it.
            case 0: {
                AboutUsActivity activity = (AboutUsActivity) t;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://appsite.example/privacy_policy.html"));
                activity.startActivity(intent);
                return;
            }
            case 1: {
                // Color picker for fontSetLabel. The wheel starts from the label's current text
                // color, and all builder calls must come before build().
                AddBookActivity activity = (AddBookActivity) t;
                AddBookActivity activityRef = activity.thisActivity;
                ColorPickerDialogBuilder colorBuilder = ColorPickerDialogBuilder.with(activityRef);
                colorBuilder.setTitle("Choose color");
                Integer color = activity.fontSetLabel.getCurrentTextColor();
                colorBuilder.initialColor(color);
                colorBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
                colorBuilder.density(12);
                colorBuilder.setOnColorSelectedListener(selected -> { });
                // Only the ok button writes to fontSetLabel. The selection listener above is empty
                // and cancel just dismisses, so taps on the wheel alone leave the label unchanged.
                colorBuilder.setPositiveButton("ok", (dialog, picked, colors) -> activity.fontSetLabel.setTextColor(picked));
                colorBuilder.setNegativeButton("cancel", (dialog, which) -> dialog.dismiss());
                colorBuilder.build().show();
                return;
            }
            case 2: {
                AddEditVisitingCardActivity activity = ((AddEditVisitingCardActivity)t);
                // Because of setCancelable(false), back press or an outside tap cannot close this
                // dialog, which leaves Ok as its only exit.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
                builder.setCancelable(false);
                LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because AlertDialog supplies its own container, so
                // layout params on the XML root are not applied.
                View dialogView = layoutInflater.inflate(R.layout.dialog_add, null);
                builder.setView(dialogView);
                AutoCompleteTextView acTvName = dialogView.findViewById(R.id.txtEngAddDia);
                AutoCompleteTextView acTvGujName = dialogView.findViewById(R.id.txtGujAddDia);
                AutoCompleteTextView acTvHinName = dialogView.findViewById(R.id.txtHinAddDia);
                // Fills the dialog fields from the activity's three address fields, so the dialog
                // edits the current values instead of starting empty.
                acTvName.setText(activity.engAddField.getText().toString());
                acTvHinName.setText(activity.hinAddField.getText().toString());
                acTvGujName.setText(activity.gujAddField.getText().toString());
                // The dialog fields are passed in the order acTvName, acTvGujName, acTvHinName,
                // which differs from the order in which they were filled above. The order must
                // match the constructor of VisitingCardNameDialogListener.
                builder.setPositiveButton("Ok", new VisitingCardNameDialogListener(activity, acTvName, acTvGujName, acTvHinName));
                builder.show();
                return;
            }
            case 3: {
                AddSponserAdvActivity activity = (AddSponserAdvActivity) t;
                // Opens a fixed external web address through ACTION_VIEW.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.google.com"));
                activity.startActivity(intent);
                return;
            }
            case 4: {
                DashBoardActivity activity = (DashBoardActivity) t;
                // Opens the information editor through the dashboard's result launcher, so the
                // dashboard receives a result when that screen finishes.
                Intent intent = new Intent(activity, EditInformationActivity.class);
                // The district is sent under the key dis_id, and the receiving screen must read
                // that same key.
                intent.putExtra("dis_id", activity.districtId);
                activity.launcher.launch(intent);
                return;
            }
            case 5: {
                EditAddQuickLinkActivity  activity  = ((EditAddQuickLinkActivity)t);
                String link = activity.txtVideoLink.getText().toString();
                String name = activity.txtVideoname.getText().toString();
                // Worked cases: No checked leaves "0"; No unchecked with Yes checked gives "1";
                // neither checked gives the empty string.
                if (!activity.rdNo.isChecked()) {
                    if (activity.rdYes.isChecked()) { quickType="1"; } else { quickType =""; }

                }
                // An empty name marks that field and stops here. A filled name with an empty link
                // marks the link and carries on, and the empty link then fails isValidUrl below,
                // so no request is sent.
                if (!name.isEmpty()) {
                    if (link.isEmpty()) { activity.txtVideoLink.setError("Required"); }
                } else { activity.txtVideoname.setError("Required"); return; }
                if (!URLUtil.isValidUrl(link)) { activity.txtVideoLink.setError("Invalid"); } else {
                    // Edit mode updates the existing entry by activity.id and sends quickType. Add
                    // mode sends only district, brand, name and link, so the radio choice is not
                    // sent when adding.
                    if (activity.isEdit) {
                        activity.progress_bar.setVisibility(View.VISIBLE);
                        // The district comes from the dis_id extra of the intent that opened this
                        // activity. The progress bar is shown just before the call, and
                        // QuickLinkSaveCallback receives the reply.
                        Call<String> call2 = ApiClient.getService().updateRecentPostLink( activity.getIntent()
                                .getStringExtra("dis_id"),  activity.languageSettings.getBrandId(activity),
                                name, link, quickType, activity.id);
                        call2.enqueue(new QuickLinkSaveCallback( activity));
                    } else {
                        activity.progress_bar.setVisibility(View.VISIBLE);
                        // Here the brand id is looked up with the application context, while the
                        // edit branch passes the activity itself. QuickLinkSaveCallback2 receives
                        // the reply.
                        ApiClient.getService().addRecentPostLink( activity.getIntent().getStringExtra("dis_id"),
                                        activity.languageSettings.getBrandId( activity
                                                .getApplicationContext()),
                                        name, link)
                                .enqueue(new QuickLinkSaveCallback2( activity));
                    }
                }
                return;
            }
            case 6: {
                EditSponsorActivity activity = (EditSponsorActivity) t;
                // Copies savedSelection back into selection and then calls applySelection.
                activity.selection = activity.savedSelection;
                activity.applySelection();
                return;
            }
            case 7: {
                GetMobileNumberOnlyActivity activity = (GetMobileNumberOnlyActivity) t;
                // Behaves as if the system back key had been pressed on that activity.
                activity.onBackPressed();
                return;
            }
            case 8:{
                GetOnlyProfileImgActivity activity = (GetOnlyProfileImgActivity) t;
                // Changes only the background drawable of the profile container; nothing else on
                // the screen is touched.
                activity.findViewById(R.id.relProfile).setBackgroundResource(R.drawable.ic_circle2);
                return;
            }
            case 9: {
                MainActivity activity = (MainActivity)t;
                Context context =  activity.getApplicationContext();
                PreferenceStore store = MainActivity.prefStore;
                // The count is read once, reduced by one and used for both writes. Worked example:
                // a stored 3 becomes 2, which is saved in the store and shown on the launcher icon
                // badge by ShortcutBadger.
                int c = store.getNotiCount(context) -1;
                store.setNotiCount( activity.getApplicationContext(),c);
                ShortcutBadger.applyCount( activity,  c);
                // Clears the post-notification flag and hides MainActivity's static dot view, so
                // that view must already exist when this click happens.
                store.setPostNotiTit( activity.getApplicationContext(), false);
                MainActivity.imgPostNotificationDot.setVisibility(View.GONE);
                // The intent's context is the static MainActivity.instance, while startActivity is
                // called on the cast target.
                Intent intent = new Intent( MainActivity.instance, NotificationListActivity.class);
                activity.startActivity(intent);
                return;
            }
            case 10: {
                NewsActivity activity = (NewsActivity) t;
                Intent intent = new Intent(activity, AddNewsPaperActivity.class);
                // Opens AddNewsPaperActivity in create mode: NOLOADREQUIRE is true and ISEDIT is
                // false. It starts through resultLauncher, so NewsActivity gets a result when the
                // screen returns.
                intent.putExtra("NOLOADREQUIRE", true);
                intent.putExtra("ISEDIT", false);
                activity.resultLauncher.launch(intent);
                return;
            }
            case 11: {
                PromoteDetailPageActivity activity = (PromoteDetailPageActivity)t;
                // The non-short-circuit & reads both checkboxes every time. The result is true
                // only when neither is checked, and that resets imageMode to 0.
                boolean noneChecked = !activity.getCheck.isChecked() & !activity.categoryCheck.isChecked();
                if (noneChecked) {
                    activity.imageMode = 0;
                }
                // An imageMode of 0 stops the action with a toast; any other value goes on to the
                // phone check.
                if (activity.imageMode == 0) {
                    Toast.makeText(activity.activity, "Please Select Home Image", Toast.LENGTH_SHORT).show();
                } else {
                    String oPhoneNumber = activity.preferences.getOtpPhone(activity.getApplicationContext());
                    // A stored OTP phone equal to this fixed number gets a Yes/No dialog built
                    // from the activity's headingText and descriptionText. That dialog replaces
                    // the direct request below.
                    if (oPhoneNumber.equalsIgnoreCase("5550100001")) {
                        new AlertDialog.Builder(activity.activity)
                                .setIcon(android.R.drawable.ic_dialog_alert).setTitle(activity.headingText)
                                .setMessage(activity.descriptionText)
                                .setPositiveButton("Yes", new DialogClickListener5(activity, 0))
                                .setNegativeButton("No", new PromoteDialogClickListener(activity))
                                .show();
                    } else {
                        // Any other number shows the progress bar and sends the verification
                        // request. It uses the dist_id_brand and brand_id intent extras,
                        // tenureYears and a fixed "0", and PromoteBrandCallback handles the reply.
                        activity.progressBar.setVisibility(View.VISIBLE);
                        ApiClient.getService().setVisitingCardVerification(activity.getIntent().getStringExtra("dist_id_brand"),
                                        activity.getIntent().getStringExtra("brand_id"), activity.tenureYears, "0")
                                .enqueue(new PromoteBrandCallback(activity));
                    }
                }
                return;
            }
            case 12: {
                UserProfileActvity activity = (UserProfileActvity) t;
                // The intent's context is the static UserProfileActvity.instance. FROMPROFILE
                // tells the quiz list that it was opened from the profile.
                Intent intent = new Intent(UserProfileActvity.instance, UserQuizListActivity.class);
                intent.putExtra("FROMPROFILE", true);
                intent.getBooleanExtra("FROMSHARE", false);
                activity.startActivity(intent);
                return;
            }
            case 13: {
                HomeFragment fragment = (HomeFragment)t;
                // Search opened from home with an empty CAT_ID and with ISTALUKA and FROMHOMEMIKE
                // false. The static HomeFragment.activity gives the intent's context, while the
                // fragment starts it.
                Intent intent = new Intent( HomeFragment.activity, SearchActivity.class);
                intent.putExtra("CAT_ID", "");
                intent.putExtra("ISTALUKA", false);
                intent.putExtra("ISHOME", true);
                intent.putExtra("FROMHOMEMIKE", false);
                fragment.startActivity(intent);
                return;
            }
            case 14: {
                // Here target is the appcompat AlertDialog that is already shown. The chat opens
                // first, and the dialog is dismissed afterwards.
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) t;
                MediaUtils.openWhatsAppChat(HomeFragment.activity, "5550100002");
                dialog.dismiss();
                return;
            }
            default: {
                HomeFragment feedFragment = (HomeFragment) t;
                PreferenceStore store = PreferenceStore.getInstance();
                // Inflated through the static HomeFragment.activity, which must be non-null
                // whenever this menu opens.
                View dialogView = HomeFragment.activity.getLayoutInflater().inflate(R.layout.dialog_home, null);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(HomeFragment.activity);
                builder.setView(dialogView);
                androidx.appcompat.app.AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new DialogShowListener());
                // The dialog is shown before its labels are set. The text changes below still
                // reach the screen because dialogView is this dialog's content.
                dialog.show();
                TextView cancelBtn = dialogView.findViewById(R.id.txtCancle);
                // The unqualified ActionClickListener2 is the class in this package. It is a
                // different class from the fully qualified app.ui.ActionClickListener2 used for
                // the verify row further down.
                cancelBtn.setOnClickListener(new ActionClickListener2(18, dialog));
                // Language codes 2, 3 and 1 each relabel the whole menu, and any other code keeps
                // the layout's own text. Only the first check uses this cached value; the later
                // checks ask the store again.
                int lang = store.getLanguage(HomeFragment.activity.getApplicationContext());
                if (lang == 2) {
                    ((TextView) dialogView.findViewById(R.id.txt)).setText(HomeFragment.activity.getResources().getString(R.string.post_info_hindi));
                    ((TextView) dialogView.findViewById(R.id.lblBook)).setText(HomeFragment.activity.getResources().getString(R.string.book_corner_hindi));
                    ((TextView) dialogView.findViewById(R.id.lbTourist)).setText(HomeFragment.activity.getResources().getString(R.string.my_kutch_hindi));
                    ((TextView) dialogView.findViewById(R.id.lblNews)).setText("" + HomeFragment.activity.getResources().getString(R.string.hindi_news_corner));
                    ((TextView) dialogView.findViewById(R.id.lblJobCorner)).setText(HomeFragment.activity.getResources().getString(R.string.job_corner_hindi));
                    ((TextView) dialogView.findViewById(R.id.lblEvent)).setText(HomeFragment.activity.getResources().getString(R.string.hindi_event));
                    ((TextView) dialogView.findViewById(R.id.lblVisiing)).setText(HomeFragment.activity.getResources().getString(R.string.hindi_visitinglbl));
                    ((TextView) dialogView.findViewById(R.id.lblQuiz)).setText(HomeFragment.activity.getResources().getString(R.string.hindi_quiz));
                    ((TextView) dialogView.findViewById(R.id.lblCustomer)).setText("कस्टमर केर");
                    ((TextView) dialogView.findViewById(R.id.lblPrm)).setText("वेब पेज / ऐप पेज को सत्यापित करें");
                    ((TextView) dialogView.findViewById(R.id.lblSponsor)).setText("प्रायोजक विज्ञापन पोस्ट करे ");
                    ((TextView) dialogView.findViewById(R.id.lblWtsappSS)).setText("कस्टमर केर");
                    // The code 2 branch sets the cancel label through cancelBtn. The other two
                    // branches look up the same txtCancle view again by id.
                    cancelBtn.setText(HomeFragment.activity.getResources().getString(R.string.hindi_can));
                } else if (store.getLanguage(HomeFragment.activity.getApplicationContext()) == 3) {
                    ((TextView) dialogView.findViewById(R.id.txt)).setText(HomeFragment.activity.getResources().getString(R.string.post_info_eng));
                    ((TextView) dialogView.findViewById(R.id.lblBook)).setText(HomeFragment.activity.getResources().getString(R.string.book_corner_eng));
                    ((TextView) dialogView.findViewById(R.id.lbTourist)).setText(HomeFragment.activity.getResources().getString(R.string.my_kutch_eng));
                    ((TextView) dialogView.findViewById(R.id.lblNews)).setText("" + HomeFragment.activity.getResources().getString(R.string.news_corner));
                    ((TextView) dialogView.findViewById(R.id.lblPrm)).setText("verify web page/ app page");
                    ((TextView) dialogView.findViewById(R.id.lblSponsor)).setText("Post Sponser Advertisement ");
                    ((TextView) dialogView.findViewById(R.id.txtCancle)).setText(HomeFragment.activity.getResources().getString(R.string.eng_can));
                    ((TextView) dialogView.findViewById(R.id.lblJobCorner)).setText(HomeFragment.activity.getResources().getString(R.string.job_corner_eng));
                    ((TextView) dialogView.findViewById(R.id.lblEvent)).setText(HomeFragment.activity.getResources().getString(R.string.event_week_corner));
                    ((TextView) dialogView.findViewById(R.id.lblVisiing)).setText(HomeFragment.activity.getResources().getString(R.string.eng_visitinglbl));
                    ((TextView) dialogView.findViewById(R.id.lblQuiz)).setText(HomeFragment.activity.getResources().getString(R.string.eng_quiz));
                    ((TextView) dialogView.findViewById(R.id.lblCustomer)).setText("Customer Care");
                    ((TextView) dialogView.findViewById(R.id.lblWtsappSS)).setText("Customer Care");
                } else if (store.getLanguage(HomeFragment.activity.getApplicationContext()) == 1) {
                    ((TextView) dialogView.findViewById(R.id.lblPrm)).setText("વેબ પેજ / એપ્લિકેશન પેજને ચકાસો");
                    ((TextView) dialogView.findViewById(R.id.lblSponsor)).setText("પ્રાયોજક જાહેરાત પોસ્ટ કરો ");
                    ((TextView) dialogView.findViewById(R.id.txt)).setText(HomeFragment.activity.getResources().getString(R.string.post_info_gujju));
                    ((TextView) dialogView.findViewById(R.id.lblBook)).setText(HomeFragment.activity.getResources().getString(R.string.book_corner_gujju));
                    ((TextView) dialogView.findViewById(R.id.lbTourist)).setText(HomeFragment.activity.getResources().getString(R.string.my_kutch_guj));
                    ((TextView) dialogView.findViewById(R.id.lblNews)).setText("" + HomeFragment.activity.getResources().getString(R.string.gujj_news_corner));
                    ((TextView) dialogView.findViewById(R.id.txtCancle)).setText(HomeFragment.activity.getResources().getString(R.string.guj_can));
                    ((TextView) dialogView.findViewById(R.id.lblJobCorner)).setText(HomeFragment.activity.getResources().getString(R.string.job_corner_guj));
                    ((TextView) dialogView.findViewById(R.id.lblEvent)).setText(HomeFragment.activity.getResources().getString(R.string.gujju_event));
                    ((TextView) dialogView.findViewById(R.id.lblVisiing)).setText(HomeFragment.activity.getResources().getString(R.string.guj_visitinglbl));
                    ((TextView) dialogView.findViewById(R.id.lblQuiz)).setText(HomeFragment.activity.getResources().getString(R.string.guj_quiz));
                    ((TextView) dialogView.findViewById(R.id.lblCustomer)).setText("કસ્ટમર કેર");
                    ((TextView) dialogView.findViewById(R.id.lblWtsappSS)).setText("કસ્ટમર કેર");
                }
                // Each menu row gets its own listener that also holds the dialog. Several listener
                // classes share similar names across the ads, app.ui, app.feed and this package,
                // so check the import or qualifier before changing one.
                dialogView.findViewById(R.id.btnBook).setOnClickListener(new MultiClickListener2(feedFragment, 4, dialog));
                dialogView.findViewById(R.id.lineAdv).setOnClickListener(new ActionClickListener(feedFragment, store, dialog, 1));
                dialogView.findViewById(R.id.lineWtsApp).setOnClickListener(new DialogButtonListener(dialog, 1));
                dialogView.findViewById(R.id.lineVerify).setOnClickListener(new app.ui.ActionClickListener2(feedFragment, 5, dialog));
                dialogView.findViewById(R.id.btnTourism).setOnClickListener(new ShareOrAddClickListener(feedFragment, dialog, 1));
                dialogView.findViewById(R.id.btnNews).setOnClickListener(new MultiClickHandler(feedFragment, 4, dialog));
                dialogView.findViewById(R.id.btnJob).setOnClickListener(new CardActionClickListener(feedFragment, 3, dialog));
                dialogView.findViewById(R.id.btnEventofWeek).setOnClickListener(new ActionClickListener7(feedFragment, 7, dialog));
                dialogView.findViewById(R.id.btnVisiting).setOnClickListener(new app.feed.ActionClickListener(feedFragment, store, dialog, 0));
                dialogView.findViewById(R.id.btnQuiz).setOnClickListener(new ActionClickListener5(feedFragment, 4, dialog));
                // The customer care row uses ActionClickListener4 from this package with kind 15
                // and the dialog.
                dialogView.findViewById(R.id.btnCustomerCare).setOnClickListener(new ActionClickListener4(15, dialog));
                return;
            }
        }
    }
}
