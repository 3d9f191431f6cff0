/*
 * Turns a view click into one of fifteen screen actions, chosen by the action number fixed at
 * construction. The branch casts target to the screen type it expects, so a number paired with the
 * wrong target throws ClassCastException only when the view is clicked. Most branches change
 * fields of the target directly: they clear images, toggle description layouts, set a typeface or
 * go back. Others start screens or a feedback fragment, or enqueue an information update answered
 * by EditInformationCallback. Two clear a notification flag and lower the stored count shown on
 * the launcher badge before opening news or books.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.feed.HomeFragment;
import app.feed.FeedbackFragment;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import me.leolin.shortcutbadger.ShortcutBadger;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditRecentVideoActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;
import com.elverel.stepupgujarat.binder.NotificationListActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;

/**
 * Click listener shared by several screens; the action index selects what a click does on the target.
 */
public final class ActionClickListener8 implements View.OnClickListener {
    /**
     * Branch selector: 0 to 13 pick the matching case, and every other value, negative ones
     * included, runs the default branch for AddQuizLevelActivity.
     */
    public final int action;
    /**
     * Screen or fragment the chosen branch acts on; it must be an instance of the class that
     * branch casts to.
     */
    public final Object target;

    public ActionClickListener8(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Action 0 applies the activity's skewFont typeface to its font label and changes
                // nothing else.
                AddBookActivity bookActivity = (AddBookActivity) target;
                bookActivity.fontSetLabel.setTypeface(bookActivity.skewFont);
                break;
            case 1:
                AddEditVisitingCardActivity cardActivity = (AddEditVisitingCardActivity) target;
                // Action 1 removes the logo: it hides the clear control, empties the image view by
                // clearing both its bitmap and its URI, and sets logoFile to null.
                cardActivity.findViewById(R.id.relClearLogo).setVisibility(View.GONE);
                cardActivity.logoEditImage.setImageBitmap(null);
                cardActivity.logoEditImage.setImageURI(null);
                cardActivity.logoFile = null;
                break;
            case 2:
                AddPositiveWorldActivity positiveWorldActivity = (AddPositiveWorldActivity) target;
                MediaUtils.openYoutubeApp(positiveWorldActivity.selfActivity);
                break;
            case 3:
                AddTourismActivity tourismActivity = (AddTourismActivity) target;
                // Action 3 selects the English description: its radio is checked and the Gujarati
                // and Hindi radios are unchecked. Only the English layout is left visible, and
                // focus moves to the English field.
                tourismActivity.englishDescRadio.setChecked(true);
                tourismActivity.gujDescRadio.setChecked(false);
                tourismActivity.englishDescEdit.requestFocus();
                tourismActivity.hindiDescRadio.setChecked(false);
                tourismActivity.englishDescLayout.setVisibility(View.VISIBLE);
                tourismActivity.gujDescLayout.setVisibility(View.GONE);
                tourismActivity.hindiDescLayout.setVisibility(View.GONE);
                break;
            case 4:
                BookMainActivity bookMainActivity = (BookMainActivity) target;
                // The intent takes the static BookMainActivity.instance as context rather than the
                // target. It copies FROMPROFILE from the target's own launch intent, false when
                // absent, and goes through resultLauncher so the add screen's result comes back to
                // the target.
                Intent intent = new Intent(BookMainActivity.instance, AddBookActivity.class);
                intent.putExtra("FROMPROFILE", bookMainActivity.getIntent().getBooleanExtra("FROMPROFILE", false));
                bookMainActivity.resultLauncher.launch(intent);
                break;
            case 5:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) target;
                // Action 5 opens feedback inside the dashboard: a FeedbackFragment with TYPE 3,
                // the dashboard's distId and the stored brand id replaces whatever is in
                // relDetail. The back-stack entry lets Back return to the previous content.
                Fragment feedbackFragment = new FeedbackFragment();
                Bundle args = new Bundle();
                args.putInt("TYPE", 3);
                args.putString("dist_id", dashBoardActivity.distId);
                args.putString("BRAND_ID", dashBoardActivity.preferences.getBrandId(dashBoardActivity.getApplicationContext()));
                feedbackFragment.setArguments(args);
                FragmentManager fragmentManager = dashBoardActivity.getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.relDetail, feedbackFragment, null);
                fragmentTransaction.addToBackStack("DashBoardActivity");
                fragmentTransaction.commit();
                break;
            case 6:
                EditInformationActivity infoActivity = (EditInformationActivity) target;
                String p_mobile  = infoActivity.phone1Field.getText().toString();
                String p_contact = infoActivity.phone2Field.getText().toString();
                String p_whatapp = infoActivity.whatsappField.getText().toString();
                String p_webisite= infoActivity.websiteField.getText().toString();

                String latitude= infoActivity.latitudeField.getText().toString();
                String longitude= infoActivity.longitudeField.getText().toString();
                String p_email= infoActivity.emailField.getText().toString();
                String p_timing= infoActivity.workingDayField.getText().toString();
                String p_holiday= infoActivity.noticeField.getText().toString();

                // Only the first phone field is required; when it is empty, an error is shown on
                // it and nothing is sent. Otherwise the progress bar is shown and all nine field
                // values go to updateOtherInfo, with the dis_id launch extra and the stored brand
                // id. EditInformationCallback handles the reply.
                if (p_mobile.isEmpty()) {
                    infoActivity.phone1Field.setError("Enter Registration Phone number");
                } else {
                    infoActivity.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getService()
                            .updateOtherInfo(infoActivity.getIntent().getStringExtra("dis_id"), infoActivity.preferences.getBrandId(infoActivity.getApplicationContext()), p_mobile, p_contact, p_whatapp, p_webisite,
                                    latitude, longitude, p_email, p_timing, p_holiday)
                            .enqueue(new EditInformationCallback(infoActivity));
                }
                break;
            case 7:
                EditRecentVideoActivity videoActivity = (EditRecentVideoActivity) target;
                videoActivity.onBackPressed();
                break;
            case 8:
                EventActivity eventActivity = (EventActivity) target;
                // The disclaimer dialog is shown on the static EventActivity.instance. Its text
                // comes from the private shared preferences file STEPUPKUTCH under EVENTDIS, or is
                // an empty string if never stored.
                EventActivity inst8 = EventActivity.instance;
                WhatsAppDialog.showDisclaimerDialog(inst8, eventActivity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("EVENTDIS", ""));
                break;
            case 9:
                MainActivity mainActivity = (MainActivity) target;
                // Action 9 closes the drawer, stores the post-from flag as false, then opens
                // TourismListActivity with FROMPROFILE false.
                mainActivity.closeDrawer();
                Intent intent9 = new Intent(MainActivity.instance, TourismListActivity.class);
                intent9.putExtra("FROMPROFILE", false);
                MainActivity.prefStore.setDistPostFrom(mainActivity.getApplicationContext(), false);
                mainActivity.startActivity(intent9);
                break;
            case 10:
                VisionImageSelectActivity visionActivity = (VisionImageSelectActivity) target;
                visionActivity.onBackPressed();
                break;
            case 11:
                HomeFragment homeFragment = (HomeFragment) target;
                // Action 11 only shows the no-internet dialog when offline. Online, a set news
                // flag is cleared and its dot hidden. The stored count drops by one only when
                // positive: 3 becomes 2 and the badge shows 2, while 0 stays 0 and the badge is
                // untouched. NewsActivity then opens with FROMPROFILE false and the post-from flag
                // false.
                if (HomeFragment.connectivity.isConnected()) {
                    Context ctx = HomeFragment.activity.getApplicationContext();
                    PreferenceStore prefs = HomeFragment.session;
                    if (prefs.isNotiNews(ctx)) {
                        prefs.setNotiNews(HomeFragment.activity.getApplicationContext(), false);
                        homeFragment.newsNotiImage.setVisibility(View.GONE);
                        if (prefs.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                            int count = prefs.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                            prefs.setNotiCount(HomeFragment.activity.getApplicationContext(), count);
                            ShortcutBadger.applyCount(HomeFragment.activity, count);
                        }
                    }
                    Intent intent11 = new Intent(HomeFragment.activity, NewsActivity.class);
                    intent11.putExtra("FROMPROFILE", false);
                    prefs.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                    homeFragment.startActivity(intent11);
                } else {
                    homeFragment.showNoInternetDialog();
                }
                break;
            case 12:
                NotificationListActivity notificationActivity = (NotificationListActivity) target;
                notificationActivity.onBackPressed();
                break;
            case 13:
                // Action 13 repeats the action 11 steps for the book flag and dot, but with no
                // connectivity check. It opens BookMainActivity with FROMNOTI and FROMPROFILE both
                // false.
                app.feed.HomeFragment feedHomeFragment = (app.feed.HomeFragment) target;
                Context ctx13 = app.feed.HomeFragment.activity.getApplicationContext();
                PreferenceStore session = app.feed.HomeFragment.session;
                if (session.isNotiBook(ctx13)) {
                    session.setNotiBook(app.feed.HomeFragment.activity.getApplicationContext(), false);
                    feedHomeFragment.bookNotiImage.setVisibility(View.GONE);
                    if (session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) > 0) {
                        int count = session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) - 1;
                        session.setNotiCount(app.feed.HomeFragment.activity.getApplicationContext(), count);
                        ShortcutBadger.applyCount(app.feed.HomeFragment.activity, count);
                    }
                }
                Intent intent13 = new Intent(app.feed.HomeFragment.activity, BookMainActivity.class);
                intent13.putExtra("FROMNOTI", false);
                intent13.putExtra("FROMPROFILE", false);
                feedHomeFragment.startActivity(intent13);
                break;
            default:
                // Any other action clears the quiz level image: bitmap and URI are reset, the view
                // and its clear control are hidden, and imageFile is set to null.
                AddQuizLevelActivity quizActivity = (AddQuizLevelActivity) target;
                quizActivity.imgImg.setImageBitmap(null);
                quizActivity.imgImg.setImageURI(null);
                quizActivity.imgImg.setVisibility(View.GONE);
                quizActivity.imageFile = null;
                quizActivity.relClear.setVisibility(View.GONE);
                break;
        }
    }
}
