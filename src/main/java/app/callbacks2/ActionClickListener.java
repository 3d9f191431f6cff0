/*
 * Routes a click to one of many screen actions, chosen by an integer id fixed at construction.
 * onClick switches on that id and casts the stored target to the type the chosen case expects, so
 * each id must be paired with a matching target or the click throws ClassCastException. The cases
 * start other activities, switch views, or show dialogs. Ids 0 to 12 have their own cases, and any
 * other id falls to the default, which closes a KanoNotificationActivity through onBackPressed.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;
import com.elverel.stepupgujarat.activity.EditPostImageActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.GetMobileNumberOnlyActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.activity.ZoomSponsorActivity;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;

import app.feed.HomeFragment;
import app.callbacks.PreferenceStore;
import app.callbacks.WhatsAppDialog;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch case, so one listener instance performs the same action on every click.
     */
    public final int actionId;
    /**
     * Typed as Object because each case needs a different type; case 12 expects an
     * ArrayList<String> rather than an activity.
     */
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0: {
                AboutUsActivity activity = (AboutUsActivity) target;
                // online when any network reports a connected state
                boolean connected = false;
                // getSystemService can return null, and then connected stays false and the
                // no-connection dialog is shown.
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) activity.hostActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
                    // The loop stops at the first CONNECTED entry; an empty array leaves connected
                    // false.
                    for (NetworkInfo networkInfo : networkInfos) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            connected = true;
                            break;
                        }
                    }
                }
                if (connected) {
                    // The intent is built with hostActivity as its context but started through the
                    // activity itself, with both origin flags false.
                    Intent intent = new Intent(activity.hostActivity, BookMainActivity.class);
                    intent.putExtra("FROMNOTI", false);
                    intent.putExtra("FROMPROFILE", false);
                    activity.startActivity(intent);
                } else {
                    activity.showNoConnectionDialog();
                }
            }
            break;

            case 1: {
                AddBookActivity activity = (AddBookActivity) target;
                // Puts the screen into create mode. Both radios are set by hand so that only the
                // create option is checked, then the image options are hidden and the create
                // layout and article label are shown.
                activity.createImageRadio.setChecked(true);
                activity.selectImageRadio.setChecked(false);
                activity.cameraPending = true;
                activity.imageOptionsLayout.setVisibility(View.GONE);
                activity.createLayout.setVisibility(View.VISIBLE);
                activity.articleLabel.setVisibility(View.VISIBLE);
            }
            break;

            case 2: {
                DetailPageActivity activity = (DetailPageActivity) target;
                // activity.self is the dialog's context. The EditText is the dialog's only view
                // and is handed to DetailPageDialogListener with mode 0, so the OK handler can
                // read what was typed. Cancel gets ConfirmDialogListener with 1.
                final AlertDialog.Builder alert = new AlertDialog.Builder(activity.self);
                final EditText edittext = new EditText(activity.self);
                alert.setMessage("Enter Your Message");
                alert.setTitle("Enter Your Title");

                alert.setView(edittext);

                alert.setPositiveButton("Ok", new DetailPageDialogListener(activity, 0, edittext));

                alert.setNegativeButton("Cancel", new ConfirmDialogListener(1));
                alert.show();
            }
            break;

            case 3: {
                EditPostImageActivity activity = (EditPostImageActivity) target;
                // Leaves the screen through the same path as the system back button.
                activity.onBackPressed();
            }
            break;

            case 4: {
                EmergencyContactActivity activity = (EmergencyContactActivity) target;
                // The dialog text is read from the CONTACT key of a private shared preferences
                // file, where mode 0 is Context.MODE_PRIVATE; it is an empty string when the key
                // is absent.
                WhatsAppDialog.showDisclaimerDialog(activity,
                        activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("CONTACT", ""));
            }
            break;

            case 5: {
                GetMobileNumberOnlyActivity activity = (GetMobileNumberOnlyActivity) target;
                // Counts characters, not digits. For example, "12345678901" (11 chars) is rejected
                // with an error and a toast, while 10 or fewer characters, empty included, pass.
                if (activity.phoneInput.getText().toString().length() > 10) {
                    activity.phoneInput.setError("Invalid");
                    Toast.makeText(activity.self, "Phone Number must be less than 10 digit ", Toast.LENGTH_SHORT).show();

                } else {
                    // The name and the fromOtp flag are stored before onSubmitClicked runs, so
                    // submit sees them.
                    activity.preferenceHelper.setSaveName(activity.getApplicationContext(), activity.nameInput.getText().toString());
                    activity.preferenceHelper.setFromOtp(activity.getApplicationContext(), false);
                    activity.onSubmitClicked();
                }
            }
            break;

            case 6: {
                GetOnlyProfileImgActivity activity = (GetOnlyProfileImgActivity) target;
                // Only the background of the relProfile view changes; no navigation happens.
                activity.findViewById(R.id.relProfile).setBackgroundResource(R.drawable.ic_circle_multi);
            }
            break;

            case 7: {
                MainActivity activity = (MainActivity) target;
                // The drawer is closed before navigating. The intent's context is the static
                // MainActivity.instance, not the cast target.
                activity.closeDrawer();
                Intent intentBook = new Intent(MainActivity.instance, BookMainActivity.class);
                intentBook.putExtra("FROMPROFILE", false);
                intentBook.putExtra("FROMNOTI", false);
                activity.startActivity(intentBook);
            }
            break;

            case 8: {
                QuickLinkActivity activity = (QuickLinkActivity) target;
                Intent intent = new Intent(activity, EditAddQuickLinkActivity.class);
                intent.putExtra("isEdit", false);
                intent.putExtra("dis_id", activity.distId);
                // Started through the activity's resultLauncher instead of startActivity, in add
                // mode (isEdit false), with the district id from distId.
                activity.resultLauncher.launch(intent);
            }
            break;

            case 9: {
                SliderListActivity activity = (SliderListActivity) target;
                Intent intent = new Intent(activity, AddMultipleImageActivity.class);
                intent.putExtra("isEdit", false);
                // FROMSLIDER carries the static imageType, and DIS forwards the dis_id extra from
                // this activity's own launching intent.
                intent.putExtra("FROMSLIDER", SliderListActivity.imageType);
                intent.putExtra("DIS", activity.getIntent().getStringExtra("dis_id"));
                activity.galleryLauncher.launch(intent);
            }
            break;

            case 10: {
                UserProfileActvity activity = (UserProfileActvity) target;
                // Unlike cases 0 and 7, this sets FROMPROFILE to true, and it opens the tourism
                // list rather than the book screen.
                Intent intent = new Intent(UserProfileActvity.instance, TourismListActivity.class);
                intent.putExtra("FROMPROFILE", true);
                activity.startActivity(intent);
            }
            break;

            case 11: {
                VisitingCardProfileActivity activity = (VisitingCardProfileActivity) target;
                // Same flow as case 4, but it reads the VISITING key and uses the static
                // activeInstance as the dialog host.
                WhatsAppDialog.showDisclaimerDialog(VisitingCardProfileActivity.activeInstance,
                        activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("VISITING", ""));
            }
            break;

            case 12: {
                // This is an unchecked cast. The image list travels through PreferenceStore,
                // written before the activity starts, while the intent carries only "Event" and
                // position 0.
                ArrayList<String> listImages = (ArrayList<String>) target;
                Intent intent = new Intent(HomeFragment.activity, ZoomSponsorActivity.class);
                PreferenceStore.saveZoomSponsors(HomeFragment.activity, listImages);
                intent.putExtra("IMG", "Event");
                intent.putExtra("POSITION", 0);
                HomeFragment.activity.startActivity(intent);
            }
            break;

            default: {
                // Any id above 12, or any negative id, ends here.
                KanoNotificationActivity activity = (KanoNotificationActivity) target;
                activity.onBackPressed();
            }
            break;
        }
    }
}
