/*
 * Routes one View click to one of fifteen numbered behaviours or a default, chosen by the int kind
 * given at construction, with target holding the screen object that behaviour acts on. Kinds 0 to
 * 14 each cast target to a specific activity, callback or fragment type, then open another screen,
 * go back, dial a number, open a link or show a toast. Any other kind falls through to the default
 * branch, which toggles the quiz music setting. Only whoever builds the listener keeps kind and
 * target type matched, and a mismatch fails with a ClassCastException at click time.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.AddMultipleImageActivity;
import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.EditRecentPostActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.LogoImgSelectActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.activity.TourismListActivity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import app.callbacks.MediaUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import app.feed.HomeFragment;

// Click listener that runs one of several screens' handlers, selected by kind
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: values 0 to 14 have their own case, and every other value,
     * negative ones included, reaches the default quiz music toggle.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on, so it must be of the type that branch
     * expects; kind 14 also reads static HomeFragment state.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        boolean enabled;
        switch (kind) {
            // Opens the tourism list only when contactHelper reports a connection, first clearing
            // the district-post flag in preferences and marking the intent as not from the
            // profile; otherwise it shows the no-connection dialog.
            case 0: {
                AboutUsActivity self = (AboutUsActivity) target;
                if (self.contactHelper.isConnected()) {
                    Intent intent = new Intent(self.hostActivity, (Class<?>) TourismListActivity.class);
                    intent.putExtra("FROMPROFILE", false);
                    self.preferenceHelper.setDistPostFrom(self.getApplicationContext(), false);
                    self.startActivity(intent);
                    return;
                }
                self.showNoConnectionDialog();
                return;
            }
            // Switches the book form to picking an existing image: the radio buttons flip, the
            // pending camera flag is cleared, the image options show and the create layout hides,
            // all before the picker opens.
            case 1:
                AddBookActivity addBook = (AddBookActivity) target;
                addBook.createImageRadio.setChecked(false);
                addBook.selectImageRadio.setChecked(true);
                addBook.cameraPending = false;
                addBook.imageOptionsLayout.setVisibility(View.VISIBLE);
                addBook.createLayout.setVisibility(View.GONE);
                addBook.openImagePicker();
                return;
            case 2:
                NativeAd addEventResource = AddEventActivity.nativeAd;
                ((AddEventActivity) target).onBackPressed();
                return;
            case 3:
                NativeAd addImageController = AddMultipleImageActivity.adController;
                ((AddMultipleImageActivity) target).onBackPressed();
                return;
            case 4:
                ((BookCornerWithPaginationActivity) target).onBackPressed();
                return;
            // Launches the logo picker through the dashboard's launcher rather than startActivity,
            // handing over the current logo image, brand name, brand id and district id as extras.
            case 5:
                DashBoardActivity dashboard = (DashBoardActivity) target;
                DashBoardActivity currentDashboard = DashBoardActivity.instance;
                Intent intent2 = new Intent(dashboard, (Class<?>) LogoImgSelectActivity.class);
                intent2.putExtra("LOGOIMG", dashboard.logoImage);
                intent2.putExtra("brand_name", dashboard.brandName);
                intent2.putExtra("brand_id", dashboard.brandId);
                intent2.putExtra("dis_id", dashboard.distId);
                dashboard.launcher.launch(intent2);
                return;
            // DIAL only fills the number from mobileText1 into the dialer, so no call is placed
            // without the user.
            case 6:
                int defaultCount = DetailPageActivity.DEFAULT_COUNT;
                Intent intent3 = new Intent("android.intent.action.DIAL");
                intent3.setData(Uri.parse("tel:" + ((DetailPageActivity) target).mobileText1.getText().toString()));
                ((DetailPageActivity) target).startActivity(intent3);
                return;
            // Shows Not Found when the download count is the text null in any case or exactly 0,
            // e.g. "NULL" or "0"; any other value, "00" included, opens the downloads screen.
            case 7:
                if (((DetailPageCallback) target).downloadCount.toString().equalsIgnoreCase("null") || ((DetailPageCallback) target).downloadCount.equalsIgnoreCase("0")) {
                    Toast.makeText(((DetailPageCallback) target).detailPage, "Not Found", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    DetailPageActivity.openDownloads(((DetailPageCallback) target).detailPage);
                    return;
                }
            case 8:
                NativeAd editPostController = EditRecentPostActivity.nativeAd;
                ((EditRecentPostActivity) target).onBackPressed();
                return;
            case 9:
                EmergencyContactActivity emergencyContacts = (EmergencyContactActivity) target;
                EmergencyContactActivity currentContacts = EmergencyContactActivity.instance;
                Intent intent4 = new Intent(emergencyContacts, (Class<?>) AddEmergencyContactActivity.class);
                emergencyContacts.contactEditorLauncher.launch(intent4);
                return;
            // Closes the drawer, then writes fromMain as true and fromFirst as false to the
            // preference store, so both flags are already set when the state screen starts.
            case 10:
                ((MainActivity) target).closeDrawer();
                Intent intent5 = new Intent(MainActivity.instance, (Class<?>) StateActivity.class);
                ((MainActivity) target).getApplicationContext();
                MainActivity.prefStore.setFromMain(((MainActivity) target).getApplicationContext(), true);
                ((MainActivity) target).getApplicationContext();
                MainActivity.prefStore.setFromFirst(((MainActivity) target).getApplicationContext(), false);
                ((MainActivity) target).startActivity(intent5);
                return;
            case 11:
                NativeAd quickLinkController = QuickLinkActivity.nativeAd;
                ((QuickLinkActivity) target).onBackPressed();
                return;
            case 12:
                UserSponsorListActivity currentSponsorList = UserSponsorListActivity.instance;
                ((UserSponsorListActivity) target).onBackPressed();
                return;
            // Opens savedText as a URI in whatever app handles VIEW; an empty string shows Not
            // Available instead, and any exception, such as no app matching the URI, is only
            // printed.
            case 13:
                VisitingCardProfileActivity currentProfile = VisitingCardProfileActivity.activeInstance;
                try {
                    if (((VisitingCardProfileActivity) target).savedText.equals("")) {
                        Toast.makeText(((VisitingCardProfileActivity) target).getApplicationContext(), "Not Available", Toast.LENGTH_SHORT).show();
                    } else {
                        Uri uri = Uri.parse(((VisitingCardProfileActivity) target).savedText);
                        ((VisitingCardProfileActivity) target).startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // With no quiz profile image stored, the user goes to the profile image screen flagged
            // as an update, and QuizListActivity is recorded in MediaUtils.targetClass; otherwise
            // intent6 stays null and the quiz list opens directly.
            case 14:
                View rootView = HomeFragment.rootView;
                Intent intent6 = null;
                if (HomeFragment.session.getQuizProfileImage(HomeFragment.activity.getApplicationContext()).equalsIgnoreCase("")) {
                    Intent intent7 = new Intent(HomeFragment.activity, (Class<?>) GetOnlyProfileImgActivity.class);
                    intent7.putExtra("FROMSTATYS", false);
                    intent7.putExtra("ISUPDATE", true);
                    intent6 = intent7;
                    MediaUtils.targetClass = QuizListActivity.class;
                }
                if (intent6 == null) {
                    intent6 = new Intent(HomeFragment.activity, (Class<?>) QuizListActivity.class);
                }
                ((HomeFragment) target).startActivity(intent6);
                return;
            // Any unmatched kind lands here: if music is on, the icon switches to music off and
            // enabled becomes true ^ true, which is false; otherwise the icon shows music on and
            // enabled is false ^ true, which is true.
            default:
                int baseIndex = OnllineQuizActivity.BASE_INDEX;
                if (((OnllineQuizActivity) target).prefs.isMusic(((OnllineQuizActivity) target).getApplicationContext())) {
                    ((OnllineQuizActivity) target).musicImage.setBackgroundResource(R.drawable.ic_baseline_music_off);
                    enabled = true ^ true;
                } else {
                    ((OnllineQuizActivity) target).musicImage.setBackgroundResource(R.drawable.ic_baseline_music_on);
                    enabled = false ^ true;
                }
                // Store the toggled music setting
                ((OnllineQuizActivity) target).prefs.editor = ((OnllineQuizActivity) target).getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                ((OnllineQuizActivity) target).prefs.editor.putBoolean("Music", enabled);
                ((OnllineQuizActivity) target).prefs.editor.apply();
                return;
        }
    }

    public ClickDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
