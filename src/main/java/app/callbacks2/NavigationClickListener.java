/*
 * A click handler that branches on an action code, with one target object whose type that code
 * fixes. Depending on the code it plays a splash animation, changes a font, goes back, or opens
 * another screen. It can also open the drawer, start an image picker, or show a date picker
 * limited to the coming year. The two home-fragment branches clear their unread-notification flag,
 * lower the app-icon badge count and check connectivity before opening a screen. Codes 0 to 13
 * have their own branches, and every other value is treated as the quiz date picker.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import androidx.core.view.GravityCompat;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddFeedbackActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.PopUpDetailActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;

import java.util.Calendar;

import app.feed.HomeFragment;
import me.leolin.shortcutbadger.ShortcutBadger;
import app.callbacks.WhatsAppDialog;
import app.quiz.QuizDatePickerListener;
import app.ui.CategoryAdapter2;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; target must be of the type that branch casts to.
     */
    public final int action;
    public final Object target;

    /**
     * Arguments come as (action, target), the reverse of ActionClickListener7's leading target.
     */
    public NavigationClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(final View v) {
        switch (action) {
            case 0:
            {
                ActivitySplashScreen activity = (ActivitySplashScreen) target;

                // Plays an 800 ms bounce-in on the splash logo; AdLoadCallback2 with code 0 runs
                // once the animation ends.
                YoYo.with(Techniques.BounceIn).onEnd(new AdLoadCallback2(0, activity)).duration
                        (800).playOn(activity.logoView);
                break;
            }

            case 1:
            {
                AddBookActivity activity = (AddBookActivity) target;
                // Applies the font already loaded on the activity to its label.
                activity.fontSetLabel.setTypeface(activity.xoxoxaFont);
                break;
            }

            case 2:
            {
                AddEditVisitingCardActivity activity = (AddEditVisitingCardActivity) target;
                // The on-screen back control behaves exactly like the system back button.
                activity.onBackPressed();
                break;
            }

            case 3:
            {
                AddFeedbackActivity activity = (AddFeedbackActivity) target;
                activity.onBackPressed();
                break;
            }

            case 4:
            {
                BookMainActivity activity = (BookMainActivity) target;

                // Restarts the book screen with FROMPROFILE set, using the static instance as
                // context. finish() only schedules the close, so the startActivity after it still
                // launches.
                Intent intent = new Intent(BookMainActivity.instance, BookMainActivity.class);
                intent.putExtra("FROMPROFILE", true);
                activity.finish();
                activity.startActivity(intent);
                break;
            }

            case 5:
            {
                DashBoardActivity activity = (DashBoardActivity) target;

                // Forwards the dashboard's current ad fields and district id.
                Intent intent = new Intent(activity, PopUpDetailActivity.class);
                intent.putExtra("ADIMGE", activity.adsImage);
                intent.putExtra("ADID", activity.adsId);
                intent.putExtra("ADFLAG", activity.adsFlag);
                intent.putExtra("ADTEXT", activity.adsText);
                intent.putExtra("ADLINK", activity.adsUrl);
                intent.putExtra("ADTYPE", activity.adsType);
                intent.putExtra("dis_id", activity.distId);
                // Started through the activity's result launcher, so the dashboard is called back
                // when the popup returns.
                activity.launcher.launch(intent);
                break;
            }

            case 6:
            {
                DetailPageActivity activity = (DetailPageActivity) target;

                // Only an exactly empty string counts as missing; a value such as " " takes the
                // else branch and is sent trimmed to "".
                if (activity.websiteUrl.equals("")) {
                    Toast.makeText(activity.getApplicationContext(), "There is no website available.", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(activity.self, NotificationWebActivity.class);
                    intent.putExtra("NEWSITE", activity.websiteUrl.trim());
                    intent.putExtra("NEWSITETITLE", "");
                    activity.startActivity(intent);
                }
                break;
            }

            case 7:
            {
                EditSponsorActivity activity = (EditSponsorActivity) target;

                // Uri.parse does not validate the typed link. When no app can handle the resulting
                // VIEW intent, the ActivityNotFoundException is caught and turned into a toast.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.linkInput.getText().toString()));
                try {
                    activity.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity.getApplicationContext(), "No app can open this link.", Toast.LENGTH_LONG).show();
                }
                break;
            }

            case 8:
            {
                JobListingActivity activity = (JobListingActivity) target;

                // The disclaimer text comes from the JOBDIS preference, defaulting to empty, and
                // is shown against the static activeInstance.
                WhatsAppDialog.showDisclaimerDialog(JobListingActivity.activeInstance,
                        activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("JOBDIS", ""));
                break;
            }

            case 9:
            {
                MainActivity activity = (MainActivity) target;
                DrawerLayout drawer = activity.drawer;

                // GravityCompat.START opens the drawer from the leading edge, which is the left in
                // left-to-right layouts.
                drawer.openDrawer(GravityCompat.START);
                break;
            }

            case 10:
            {
                NotificationImageCreationActivity activity = (NotificationImageCreationActivity) target;

                Intent i = new Intent(activity.activity, BasicActivity.class);
                // The picker result arrives asynchronously, so pickerState is already set when the
                // result is delivered.
                activity.imagePickerLauncher.launch(i);

                activity.pickerState = activity.secondRequestCode;

                activity.dateLayout.setVisibility(View.VISIBLE);
                // Swaps the initial layout for the date layout and shows the gallery container.
                activity.initialLayout.setVisibility(View.GONE);

                activity.findViewById(R.id.relGallery).setVisibility(View.VISIBLE);
                break;
            }

            case 11:
            {
                CategoryAdapter2 adapter = (CategoryAdapter2) target;

                Intent i = new Intent(adapter.context, EmergencyContactActivity.class);
                // Clears the dist-post-from flag before opening emergency contacts.
                adapter.prefs.setDistPostFrom(adapter.context.getApplicationContext(), false);
                adapter.context.startActivity(i);
                break;
            }

            case 12:
            {
                HomeFragment fragment = (HomeFragment) target;

                // Any network whose state is CONNECTED counts as online. A null
                // ConnectivityManager leaves this false, which leads to the no-internet dialog.
                boolean isNetwork = false;
                ConnectivityManager cm = (ConnectivityManager) HomeFragment.activity.getSystemService(
                        Context.CONNECTIVITY_SERVICE);

                if (cm != null) {
                    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                    for (int i = 0; i < netInfo.length; i++)
                        if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                            isNetwork = true;
                            break;
                        }
                }
                if (isNetwork) {
                    // Clears the government notification flag and hides its dot. The badge drops
                    // by one but never below zero: a count of 1 becomes 0 and is applied, while a
                    // count of 0 is left alone.
                    if (HomeFragment.session.isNotiGovt(HomeFragment.activity.getApplicationContext())) {
                        HomeFragment.session.setNotiGovt(HomeFragment.activity.getApplicationContext(), false);
                        fragment.govtNotiImage.setVisibility(View.GONE);

                        if (HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                            int notiCount = HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                            HomeFragment.session.setNotiCount(HomeFragment.activity.getApplicationContext(), notiCount);
                            ShortcutBadger.applyCount(HomeFragment.activity, notiCount);
                        }
                    }

                    Intent i = new Intent(HomeFragment.activity, EmergencyContactActivity.class);
                    HomeFragment.session.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                    fragment.startActivity(i);
                } else {
                    fragment.showNoInternetDialog();
                }
                break;
            }

            case 13:
            {
                app.feed.HomeFragment fragment = (app.feed.HomeFragment) target;

                // Uses the shared connectivity helper instead of scanning networks, then applies
                // the same flag-and-badge steps to news notifications.
                if (app.feed.HomeFragment.connectivity.isConnected()) {
                    if (app.feed.HomeFragment.session.isNotiNews(app.feed.HomeFragment.activity.getApplicationContext())) {
                        app.feed.HomeFragment.session.setNotiNews(app.feed.HomeFragment.activity.getApplicationContext(), false);
                        fragment.newsNotiImage.setVisibility(View.GONE);

                        if (app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) > 0) {
                            int notiCount = app.feed.HomeFragment.session.getNotiCount(app.feed.HomeFragment.activity.getApplicationContext()) - 1;
                            app.feed.HomeFragment.session.setNotiCount(app.feed.HomeFragment.activity.getApplicationContext(), notiCount);
                            ShortcutBadger.applyCount(app.feed.HomeFragment.activity, notiCount);
                        }
                    }

                    Intent intent1 = new Intent(app.feed.HomeFragment.activity, NewsActivity.class);
                    // FROMPROFILE false marks this news launch as coming from the home screen.
                    intent1.putExtra("FROMPROFILE", false);
                    app.feed.HomeFragment.session.setDistPostFrom(app.feed.HomeFragment.activity.getApplicationContext(), false);
                    fragment.startActivity(intent1);
                } else {
                    fragment.showNoInternetDialog();
                }
                break;
            }

            default:
            {
                AddQuizLevelActivity activity = (AddQuizLevelActivity) target;

                Calendar instance = Calendar.getInstance();
                // Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
                int mYear = instance.get(Calendar.YEAR);
                int mMonth = instance.get(Calendar.MONTH);
                int mDay = instance.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        new QuizDatePickerListener(activity), mYear, mMonth, mDay);
                // The earliest selectable date is the current moment, so past dates are disabled.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

                // Allow dates up to one year ahead
                instance.add(Calendar.DATE, 365);

                // The day fields were read before the 365-day add, so the picker opens on today;
                // adding first would preselect a date a year away.
                datePickerDialog.getDatePicker().setMaxDate(instance.getTimeInMillis());
                datePickerDialog.show();
            }
        }
    }
}
