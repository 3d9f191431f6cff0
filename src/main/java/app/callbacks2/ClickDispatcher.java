/*
 * One click listener serves many screens: kind picks the branch and target is cast to the type
 * that branch expects, so a kind paired with the wrong target throws ClassCastException on click.
 * Kinds 0 to 10 each have a case, and any other value falls to the default branch, which shares a
 * rendered image. Branches only read fields of the target and start screens, pickers or shares.
 * The dispatcher keeps no state beyond its two final fields.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.EditMutliTourismActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.feed.HomeFragment;
import ads.PositiveWorldFragment;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.File;

/**
 * Routes a click to the action selected by {@code kind} for the given target.
 */
public final class ClickDispatcher implements View.OnClickListener   {

    /**
     * Selects the branch in onClick and is set once in the constructor.
     */
    public final int kind;
    /**
     * Screen or helper whose fields the chosen branch uses; its run-time type must match the
     * branch for kind.
     */
    public final Object target;

    @Override
    public final void onClick(View arg) {
        switch (this.kind) {
            case 0: {
                AddBookActivity self = (AddBookActivity) this.target;
                self.onBackPressed();
                return;
            }
            case 1: {
                AddEditVisitingCardActivity self = (AddEditVisitingCardActivity) this.target;
                // Only the Hindi radio and Hindi brand field stay active; the other two languages
                // are unchecked and hidden, and focus moves to the Hindi field.
                self.hindiRadio.setChecked(true);
                self.gujRadio.setChecked(false);
                self.englishRadio.setChecked(false);
                self.engBrandLayout.setVisibility(View.GONE);
                self.hinBrandLayout.setVisibility(View.VISIBLE);
                self.hinBrandLayout.requestFocus();
                self.gujBrandLayout.setVisibility(View.GONE);
                return;
            }
            case 2: {
                AddJobActivity self = (AddJobActivity) this.target;
                MediaUtils.openGoogleHome(self.activityRef);
                return;
            }
            case 3: {
                AddTourismActivity self = (AddTourismActivity) this.target;
                // Each click adds a fresh copy of the field row; nothing here limits how many rows
                // exist.
                View fieldView = ((LayoutInflater) self.getSystemService("layout_inflater"))
                        .inflate(R.layout.field, null);
                TextInputLayout linkLayout = (TextInputLayout) fieldView.findViewById(R.id.intYoutube);
                Context applicationContext = self.getApplicationContext();
                PreferenceStore preferences = self.preferences;
                // Language 1 gives the Gujarati hint, 3 English and 2 Hindi; the later tests
                // reread the language, and any other value leaves the row without a hint.
                int language = preferences.getLanguage(applicationContext);
                // Hint text follows the selected app language
                if (language == 1) {
                    linkLayout.setHint(self.getResources().getString(R.string.guj_youtube_link));
                } else if (preferences.getLanguage(self.getApplicationContext()) == 3) {
                    linkLayout.setHint(self.getResources().getString(R.string.eng_youtube_link));
                } else if (preferences.getLanguage(self.getApplicationContext()) == 2) {
                    linkLayout.setHint(self.getResources().getString(R.string.hindi_youtube_link));
                }
                ((Button) fieldView.findViewById(R.id.yt_button)).setOnClickListener(new ClickActionListener(3, self));
                ((Button) fieldView.findViewById(R.id.delete_button)).setOnClickListener(v -> self.youtubeContainer.removeView(fieldView));
                // Index 0 places the newest row first in youtubeContainer, and its delete button
                // removes exactly that row, captured in the lambda.
                self.youtubeContainer.addView(fieldView, 0);
                return;
            }
            case 4: {
                DashBoardActivity self = (DashBoardActivity) this.target;
                Intent intent = new Intent(self, QuickLinkActivity.class);
                // The brand id is read from the preference store at click time, so a value saved
                // after the listener was built is still picked up.
                intent.putExtra("brand_id", self.preferences.getBrandId(self.getApplicationContext()));
                intent.putExtra("FROMDB", true);
                intent.putExtra("dis_id", self.districtId);
                self.startActivity(intent);
                return;
            }
            case 5: {
                BrandDetailCallback self = (BrandDetailCallback) this.target;
                // Here target is a BrandDetailCallback, not an activity; its activity field is
                // what opens the recent posts.
                DetailPageActivity.openRecentPosts(self.activity);
                return;
            }
            case 6: {
                EditMutliTourismActivity self = (EditMutliTourismActivity) this.target;
                // The picker is asked for option 1 with a locked 4:3 crop and output capped at 640
                // by 480 pixels; the result comes back through imagePickerLauncher.
                Intent intent = new Intent(self.hostActivity, ImagePickerActivity.class);
                intent.putExtra("image_picker_option", 1);
                intent.putExtra("lock_aspect_ratio", true);
                intent.putExtra("set_bitmap_max_width_height", true);
                intent.putExtra("max_width", 640);
                intent.putExtra("max_height", 480);
                intent.putExtra("aspect_ratio_x", 4);
                intent.putExtra("aspect_ratio_Y", 3);
                self.imagePickerLauncher.launch(intent);
                return;
            }
            case 7: {
                NotificationWebActivity self = (NotificationWebActivity) this.target;
                self.onBackPressed();
                return;
            }
            case 8: {
                UserProfileActvity self = (UserProfileActvity) this.target;
                // The static UserProfileActvity.instance supplies the intent context, while self
                // starts the activity.
                Intent intent = new Intent(UserProfileActvity.instance, JobListingActivity.class);
                intent.putExtra("FROMPROFILE", true);
                self.startActivity(intent);
                return;
            }
            case 9: {
                VisitingCardActivity self = (VisitingCardActivity) this.target;
                // Same pattern as kind 8, opening the visiting card profile with FROMPROFILE set.
                Intent intent = new Intent(VisitingCardActivity.instance, VisitingCardProfileActivity.class);
                intent.putExtra("FROMPROFILE", true);
                self.startActivity(intent);
                return;
            }
            case 10: {
                HomeFragment self = (HomeFragment) this.target;
                // The static HomeFragment.activity and HomeFragment.session supply context and
                // preferences instead of fields of self.
                Context applicationContext = HomeFragment.activity.getApplicationContext();
                PreferenceStore preferences = HomeFragment.session;
                // Clear the pending book notification and lower the launcher badge count
                if (preferences.isNotiBook(applicationContext)) {
                    preferences.setNotiBook(HomeFragment.activity.getApplicationContext(), false);
                    self.bookNotiImage.setVisibility(View.GONE);
                    // The count is lowered only when above zero, so it never goes below zero here;
                    // for example 3 becomes 2, and 2 is both stored and shown on the launcher icon
                    // badge.
                    if (preferences.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                        int count = preferences.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                        preferences.setNotiCount(HomeFragment.activity.getApplicationContext(), count);
                        ShortcutBadger.applyCount(HomeFragment.activity, count);
                    }
                }
                Intent intent = new Intent(HomeFragment.activity, BookMainActivity.class);
                intent.putExtra("FROMNOTI", false);
                intent.putExtra("FROMPROFILE", false);
                self.startActivity(intent);
                return;
            }
            default: {
                PositiveWorldFragment self = (PositiveWorldFragment) this.target;
                Fragment fragment = self.fragment;
                // The share text is read through the wrapped fragment's activity, and
                // requireActivity throws IllegalStateException if that fragment is not attached.
                String shareText = fragment.requireActivity().getResources().getString(R.string.text_play_store);
                try {
                    Intent intent = new Intent();
                    // saveViewImage runs before the URI is built, and the file shared is the one
                    // at the path held in session.getImgPath.
                    MediaUtils.saveViewImage(self.hostActivity, self.imgLayout);
                    // The authority is the package name plus .fileprovider, which must match the
                    // provider declared for this app, or getUriForFile throws
                    // IllegalArgumentException, caught below.
                    Uri uri = FileProvider.getUriForFile(self.hostActivity, self.hostActivity.getPackageName() + ".fileprovider",
                            new File(self.session.getImgPath(self.hostActivity.getApplicationContext())));
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT",
                            "" + self.hostActivity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/png");
                    // Without the read grant the receiving app could not open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    self.startActivity(Intent.createChooser(intent, "Share using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
