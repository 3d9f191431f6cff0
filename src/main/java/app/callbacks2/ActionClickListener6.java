/*
 * Dispatches a view click to one of fifteen behaviours, chosen by the action code fixed at
 * construction, and casts the stored target to the screen or fragment that code expects. Most
 * branches read fields of that target and then do one of three things: change a view, start
 * another screen through an Intent or a result launcher, or call the target's back handling. Any
 * code outside 0 to 13 falls to the default branch, which treats the target as an
 * OfflineQuizActivity.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.HomeImageSetActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.PromoteDetailPageActivity;
import com.elverel.stepupgujarat.activity.QuizSponsorActivity;
import com.elverel.stepupgujarat.activity.SearchbyTalukaActivity;
import com.elverel.stepupgujarat.activity.ZoomEventActivity;
import com.elverel.stepupgujarat.binder.VideoListDetailActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;

import app.feed.HomeFragment;
import app.callbacks.MediaUtils;

public final class ActionClickListener6 implements View.OnClickListener {

    /**
     * Screen or fragment the click acts on. Its runtime type must match the class that the
     * action's branch casts to, otherwise onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: 0 to 13 are named cases, and every other value reaches the
     * default branch.
     */
    public final int action;

    public ActionClickListener6(int action, Object object) {
        this.target = object;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            // Switches the label's typeface to the font object the AddBookActivity already holds;
            // no other state changes.
            case 0: {
           ((AddBookActivity)target).fontSetLabel.setTypeface(((AddBookActivity)target).xeroxNarrowFont);
                break;
            }
            case 1: {
               MediaUtils.openYoutubeApp(((AddEventActivity)target).activity);
                break;
            }
            case 2: {
                Activity selfActivity = ((AddNewsPaperActivity)target).selfActivity;
                try {
                    // Tries a view intent on the bare "market" URI first. If no installed app
                    // handles it, startActivity throws ActivityNotFoundException and the catch
                    // opens the https store address instead.
                    selfActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market")));
                } catch (ActivityNotFoundException e) {
                    selfActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/")));
                }
                break;
                }
            // Swaps the imgMake view's background to the ic_circle drawable; case 6 does the same
            // on EditSponsorActivity.
            case 3: {


                ((AddSponserAdvActivity)target).findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle);

                break;
            }
            case 4: {


                // The intent is built from the static DashBoardActivity.instance context, while
                // every extra is read from the target's current slider selection; fromWhere is
                // fixed at 1 for this caller.
                DashBoardActivity dashBoardActivity = (DashBoardActivity)target;
                Intent intent = new Intent(DashBoardActivity.instance, PromoteDetailPageActivity.class);
                intent.putExtra("dis_name", dashBoardActivity.districtName);
                intent.putExtra("brand_image", dashBoardActivity.homeSliderImage);
                intent.putExtra("prm_img_id", dashBoardActivity.homeSliderImageId);
                intent.putExtra("dist_id_brand", dashBoardActivity.distId);
                intent.putExtra("brand_id", dashBoardActivity.brandId);
                intent.putExtra("brand_name", dashBoardActivity.brandName);
                intent.putExtra("brand_cate_name", dashBoardActivity.subCategoryName);
                intent.putExtra("brand_cate", dashBoardActivity.categoryId);
                intent.putExtra("regi_no", dashBoardActivity.regiNo);
                intent.putExtra("city_village_id", dashBoardActivity.cityVillageId);
                intent.putExtra("bran_add", dashBoardActivity.address);
                intent.putExtra("fileFromCat", dashBoardActivity.tmpFile);
                intent.putExtra("fromWhere", 1);
                // Starts through the dashboard's result launcher rather than startActivity, so the
                // result comes back to the callback registered with that launcher.
                dashBoardActivity.launcher.launch(intent);

                break;
            }
            case 5: {


                EditGalleryImageActivity editGalleryImageActivity = (EditGalleryImageActivity)target;
                Intent intent = new Intent(editGalleryImageActivity.thisActivity, ImagePickerActivity.class);

                // These defaults lock the crop ratio and cap the bitmap size; the else branch
                // below writes both keys again.
                intent.putExtra("image_picker_option", 1);
                intent.putExtra("lock_aspect_ratio", true);
                intent.putExtra("set_bitmap_max_width_height", true);

                // Gallery images get a locked 3:2 ratio capped at 300 by 200 pixels (300/200 =
                // 3/2). Otherwise a later putExtra replaces the earlier value for the same key, so
                // the picker receives both flags as false and no size extras.
                if (editGalleryImageActivity.fromGallery) {
                    intent.putExtra("max_width", 300);
                    intent.putExtra("max_height", 200);
                    intent.putExtra("aspect_ratio_x", 3);
                    intent.putExtra("aspect_ratio_Y", 2);
                } else {
                    intent.putExtra("lock_aspect_ratio", false);
                    intent.putExtra("set_bitmap_max_width_height", false);
                }

                editGalleryImageActivity.imagePickerLauncher.launch(intent);
                break;
            }
            case 6: {


                ((EditSponsorActivity)target).findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle);
                break;
            }
            case 7: {

                // Opens the picker only when checkWriteStoragePermission returns true; otherwise
                // the click does nothing. The 800 by 425 cap matches the locked 32:17 ratio, since
                // both sides divided by 25 give 32 and 17.
                if (MediaUtils.checkWriteStoragePermission(((HomeImageSetActivity)target).self)) {
                    Intent intent = new Intent(((HomeImageSetActivity)target).self, ImagePickerActivity.class);
                    intent.putExtra("max_width", 800);
                    intent.putExtra("max_height", 425);
                    intent.putExtra("aspect_ratio_x", 32);
                    intent.putExtra("aspect_ratio_Y", 17);
                    intent.putExtra("image_picker_option", 1);

                    intent.putExtra("lock_aspect_ratio", true);
                    intent.putExtra("set_bitmap_max_width_height", true);
                    ((HomeImageSetActivity)target).imageLauncher.launch(intent);
                }
                break;
            }

            // closeDrawer runs first, so the drawer is shut whether the search screen opens or the
            // dialog appears.
            case 8: {


                ((MainActivity)target).closeDrawer();

                // Set true when any entry from getAllNetworkInfo is CONNECTED, whatever its
                // network type. If the ConnectivityManager is null it stays false and the dialog
                // is shown.
                boolean haveConnectedMobile = false;

                ConnectivityManager cm = (ConnectivityManager) MainActivity.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                    for (int i = 0; i < netInfo.length; i++)
                        if (netInfo[i].getState() == (NetworkInfo.State.CONNECTED))
                            haveConnectedMobile = true;
                }

                // With a connection SearchbyTalukaActivity opens. Without one, an alert with a
                // single OK button appears, and its listener receives the MainActivity.
                if (haveConnectedMobile) {
                    Intent intent = new Intent(MainActivity.instance, SearchbyTalukaActivity.class);
                    ((MainActivity)target).startActivity(intent);

                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(MainActivity.instance);

                    alertDialogBuilder.setTitle("Connection Not Found");

                    alertDialogBuilder.setMessage("Internet Connection Require");

                    alertDialogBuilder.setPositiveButton(android.R.string.ok, new DismissDialogListener((MainActivity)target));

                    alertDialogBuilder.show();
                }

                break;
            }

            // Discards the chosen image file and returns to the initial layout: galleryLayout and
            // relGallery are hidden and initialLayout is shown.
            case 9: {

                ((NotificationImageCreationActivity)target).imageFile = null;

                ((NotificationImageCreationActivity)target).galleryLayout.setVisibility(View.GONE);
                ((NotificationImageCreationActivity)target).initialLayout.setVisibility(View.VISIBLE);
                ((NotificationImageCreationActivity)target).findViewById(R.id.relGallery).setVisibility(View.GONE);
                break;
            }

            // Cases 10, 11 and 13 only forward the click to the target's onBackPressed.
            case 10: {


                ((QuizSponsorActivity)target).onBackPressed();
                break;
            }
            case 11: {


                ((ZoomEventActivity)target).onBackPressed();
                break;
            }
            case 12: {


                Intent i = new Intent();
                String shareBody;
                // Language code 3 and any unrecognised code both use text_play_store, 2 selects
                // txt_play_hindi and 1 selects txt_play_gujju. The code is read through
                // HomeFragment's static session and activity, not through the target.
                String playStoreLink = ((HomeFragment)target).getResources().getString(R.string.text_play_store);
                if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 3) {
                    shareBody = ((HomeFragment)target).getResources().getString(R.string.text_play_store);
                } else if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 2) {
                    shareBody = ((HomeFragment)target).getResources().getString(R.string.txt_play_hindi);
                } else if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 1) {
                    shareBody = ((HomeFragment)target).getResources().getString(R.string.txt_play_gujju);
                } else {
                    shareBody = playStoreLink;
                }
                // Plain text goes through a system chooser titled "Share App!!!", so the user
                // picks the receiving app on each share.
                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, "Share App Link with your dear one.");
                i.putExtra(Intent.EXTRA_TEXT, shareBody);
                i.setType("text/plain");
                ((HomeFragment)target).startActivity(Intent.createChooser(i, "Share App!!!"));
                break;
            }
            case 13: {
                ((VideoListDetailActivity)target).onBackPressed();
                break;
            }
            // Every action value not listed above lands here and selects the fourth option card of
            // the OfflineQuizActivity at its currentIndex.
            default: {
                 ((OfflineQuizActivity)target).onOptionSelected(((OfflineQuizActivity)target).optionText4, ((OfflineQuizActivity)target).cardOpt4, ((OfflineQuizActivity)target).currentIndex);
                break;
            }
        }
    }
}
