/*
 * Runs one of seventeen numbered click handlers, or a default one, chosen by the constructor's
 * kind, and each handler casts target to the screen type it expects. A kind paired with the wrong
 * target therefore fails with ClassCastException on the first click. Handlers start other
 * activities with extras read from the target, open a date picker or popup menu, toggle views, or
 * build multipart parts and enqueue Retrofit calls whose callbacks receive the target activity.
 * Kinds 14 and 15 also read static fields kept on HomeFragment rather than only the target.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.EditRecentPostActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.HomeImageSetActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationDetailActivity;
import com.elverel.stepupgujarat.activity.PdfActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.activity.WebsiteViewActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import app.callbacks.MediaUtils;
import app.feed.HomeFragment;
import app.network.ApiClient;
import androidx.core.content.ContextCompat;
import me.leolin.shortcutbadger.ShortcutBadger;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import android.text.TextUtils;

/**
 * Click listener shared by several screens. `kind` selects the handler and `target` is the
 * object that handler works on.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Values 0 to 16 have their own case in onClick, and every other value runs the default
     * branch.
     */
    public final int kind;
    /**
     * The object the chosen branch casts to its expected type; for kind 15 it is a String that is
     * passed on as the DIST_ID extra rather than a screen.
     */
    public final Object target;
    /**
     * Both values are fixed here, so a given instance performs the same action on every click.
     */
    public ActionClickListener5(int kind, Object target) { this.kind = kind; this.target = target; }

    /**
     * Each case ends with break, so exactly one handler runs per click; v is only used by kind 10,
     * as the anchor for the popup menu.
     */
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // With no locally picked file, the book's stored PDF reference, title, image and
                // id go to the in-app PdfActivity; with a picked file, an external viewer app is
                // used instead.
                final File pickedFile = ((AddBookActivity) target).pickedPdfFile;
                if (pickedFile == null) {
                    Intent p = new Intent(((AddBookActivity) target).thisActivity, PdfActivity.class);
                    p.putExtra("PDFFILE", ((AddBookActivity) target).existingPdfUrl);
                    p.putExtra("PDFNAME", ((AddBookActivity) target).titleEdit.getText().toString());
                    p.putExtra("PDFIMG", ((AddBookActivity) target).imageUrl);
                    p.putExtra("PDFID", ((AddBookActivity) target).bookId);
                    // From this screen the bookmark flag is always sent as true.
                    p.putExtra("isbookmark", true);
                    ((AddBookActivity) target).startActivity(p);

                } else {
                    // A picked file that no longer exists on disk leads to nothing: no viewer
                    // opens and no message is shown.
                    if (((AddBookActivity) target).pickedPdfFile.exists()) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // FileProvider turns the file into a content URI under the authority of
                        // the package name plus .fileprovider, so another app can open it; that
                        // authority must match a provider declared in the manifest or
                        // getUriForFile throws.
                        Uri pdfUri = androidx.core.content.FileProvider.getUriForFile((AddBookActivity) target, ((AddBookActivity) target).getPackageName() + ".fileprovider", ((AddBookActivity) target).pickedPdfFile);
                        intent.setDataAndType(pdfUri, "application/pdf");
                        // FLAG_GRANT_READ_URI_PERMISSION gives the receiving viewer read access to
                        // the content URI; without it the external app could not open the file.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        // If no installed app handles application/pdf, startActivity throws
                        // ActivityNotFoundException, which is shown as a long toast instead of
                        // crashing.
                        try {
                            ((AddBookActivity) target).startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(((AddBookActivity) target), "No Application available to view pdf", Toast.LENGTH_LONG).show();
                        }
                    }

                }
                break;
            }
            case 1: {
                // The picker opens on today's date, and the date the user picks is delivered to a
                // DateSetListener bound to the activity.
                Calendar calendar = Calendar.getInstance();
                // DatePickerDialog extends AlertDialog, so this cast holds; Calendar.MONTH is
                // zero-based, which is the form DatePickerDialog expects.
                android.app.AlertDialog alertDialog_notilist = (android.app.AlertDialog) new DatePickerDialog(((AddDashboardRecentActivity) target), new DateSetListener((AddDashboardRecentActivity) target), calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

                ((DatePickerDialog) alertDialog_notilist).getDatePicker().getMaxDate();
                alertDialog_notilist.show();
                break;
            }
            // Swaps the background drawable of the imgMake view on the sponsor-ad screen.
            case 2: {
                ((View) ((AddSponserAdvActivity) target).findViewById(com.elverel.stepupgujarat.R.id.imgMake)).setBackgroundResource(com.elverel.stepupgujarat.R.drawable.ic_circle4);
                break;
            }
            case 3: {
                // The pager advances only while pageIndex + 1 is below pageCount, so a click on
                // the last page is ignored; for example, with pageCount 3 and pageIndex 2 nothing
                // happens. Each advance also raises selectedPage by 45, so 0 becomes 45, and that
                // value is what loadBooks receives.
                if ((((BookCornerWithPaginationActivity) target).pageIndex + 1) < ((BookCornerWithPaginationActivity) target).pageCount) {
                    ((BookCornerWithPaginationActivity) target).pageIndex = ((BookCornerWithPaginationActivity) target).pageIndex + 1;
                    ((BookCornerWithPaginationActivity) target).selectedPage += 45;

                    // The new index becomes the highlighted item in the top strip and is scrolled
                    // into view, and the adapter is refreshed before the next batch of books
                    // loads.
                    int select = ((BookCornerWithPaginationActivity) target).pageIndex;
                    ((BookCornerWithPaginationActivity) target).pagerAdapter.selectedPosition = select;
                    // requireNonNull throws if the top RecyclerView has no layout manager attached
                    // yet.
                    Objects.requireNonNull(((BookCornerWithPaginationActivity) target).topRecyclerView.getLayoutManager()).scrollToPosition(select);
                    ((BookCornerWithPaginationActivity) target).pagerAdapter.notifyDataSetChanged();
                    ((BookCornerWithPaginationActivity) target).loadBooks(((BookCornerWithPaginationActivity) target).selectedPage);
                }
                break;
            }
            case 4: {
                Intent p;
                // Opens the slider list with IMAGETYPE fixed at 3 and the dashboard's district,
                // sub-category, category and verified values as extras.
                p = new Intent(((DashBoardActivity) target), SliderListActivity.class);
                p.putExtra("IMAGETYPE", 3);
                p.putExtra("dis_id", ((DashBoardActivity) target).distId);
                p.putExtra("keyword_id", ((DashBoardActivity) target).subCategoryDetails);
                p.putExtra("CAT_ID", ((DashBoardActivity) target).categoryId);
                p.putExtra("verified",((DashBoardActivity) target).verified);
                ((DashBoardActivity) target).startActivity(p);
                break;
            }
            case 5: {

                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email and
                // pre-fills the recipient with the address shown in emailText.
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts("mailto", ((DetailPageActivity) target).emailText.getText().toString(), null));
                ((DetailPageActivity) target).startActivity(Intent.createChooser(intent, "Send email..."));
                break;
            }
            case 6: {
                // recentVideoCount is compared as text: only 0, with case ignored, shows Not
                // Found, and any other value opens the video list through the detail page.
                if (((DetailPageCallback) target).recentVideoCount.equalsIgnoreCase("0")) {
                    Toast.makeText(((DetailPageCallback) target).detailPage, "Not Found", Toast.LENGTH_SHORT).show();
                } else {
                    DetailPageActivity.openVideoList(((DetailPageCallback) target).detailPage);
                }
                break;
            }
            case 7: {
                // isEdit chooses between updating an existing recent post and adding a new one;
                // both paths send their fields as separate multipart parts.
                if (((EditRecentPostActivity) target).isEdit) {
                    // body stays null when no new image was picked, and that null later selects
                    // the update call that carries no image part.
                    MultipartBody.Part body=null ;
                    if (((EditRecentPostActivity) target).imageFile == null) {
                        body = null;
                    } else {
                        // The picked image is sent in a form part named image, using the file's
                        // own name as the filename.
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), ((EditRecentPostActivity) target).imageFile);
                        body = MultipartBody.Part.createFormData("image", ((EditRecentPostActivity) target).imageFile.getName(), requestFile);
                    }

                    // Each text value is wrapped in its own RequestBody so that Retrofit sends it
                    // as a separate multipart part.
                    RequestBody user_id = RequestBody.create(MediaType.parse("test/plain"), ((EditRecentPostActivity) target).settingsHelper.getBrandId(((EditRecentPostActivity) target).getApplicationContext()));
                    RequestBody post_txt_index = RequestBody.create(MediaType.parse("test/plain"), ((EditRecentPostActivity) target).nameInput.getText().toString());
                    RequestBody own_img = RequestBody.create(MediaType.parse("test/plain"), ((EditRecentPostActivity) target).recentId);
                    // Defaults to 0 when neither radio button is checked; yes is tested first, so
                    // it wins if both report checked.
                    String recentPost = "0";
                    if (((EditRecentPostActivity) target).yesRadio.isChecked()) {
                        recentPost = "1";
                    } else if (((EditRecentPostActivity) target).noRadio.isChecked()) {
                        recentPost = "0";
                    }
                    RequestBody latestPost = RequestBody.create(MediaType.parse("test/plain"), recentPost);

                    // If the screen was started without a dis_id extra, requireNonNull throws
                    // here, before the name check below ever runs.
                    RequestBody user_dist_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(((EditRecentPostActivity) target).getIntent().getStringExtra("dis_id")));

                    // Validation runs only after every part is built; an empty name puts an error
                    // on the field and sends nothing.
                    if (TextUtils.equals(((EditRecentPostActivity) target).nameInput.getText().toString(), "")) {
                        ((EditRecentPostActivity) target).nameInput.setError("Required");
                    } else {
                        ((EditRecentPostActivity) target).progressBar.setVisibility(View.VISIBLE);
                        Call<String> call;
                        // Without a new image the basic update endpoint is called and answered by
                        // EditRecentPostCallback; with one, the image endpoint is called and
                        // answered by RecentPostSaveCallback.
                        if (body == null) {
                            call = ApiClient.getService().updateRecentPostImageBasic(user_dist_id, user_id, post_txt_index, own_img,latestPost);
                            call.enqueue(new EditRecentPostCallback(((EditRecentPostActivity) target)));
                        } else {
                            call = ApiClient.getService().updateRecentPostImage(user_dist_id, body, user_id, post_txt_index, own_img,latestPost);
                            call.enqueue(new RecentPostSaveCallback(((EditRecentPostActivity) target)));
                        }
                    }
                } else {
                    // Adding a post needs an image: with no picked file the click does nothing and
                    // shows no message.
                    if (((EditRecentPostActivity) target).imageFile == null) {

                    } else {
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), ((EditRecentPostActivity) target).imageFile);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image", ((EditRecentPostActivity) target).imageFile.getName(), requestFile);
                        RequestBody user_id = RequestBody.create(MediaType.parse("test/plain"), ((EditRecentPostActivity) target).settingsHelper.getBrandId(((EditRecentPostActivity) target).getApplicationContext()));
                        RequestBody post_txt_index = RequestBody.create(MediaType.parse("test/plain"), ((EditRecentPostActivity) target).nameInput.getText().toString());


                        RequestBody user_dist_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(((EditRecentPostActivity) target).getIntent().getStringExtra("dis_id")));

                        // The add request carries only district, image, brand id and name, without
                        // the recent-post flag or the post id that the update path sends.
                        if (TextUtils.equals(((EditRecentPostActivity) target).nameInput.getText().toString(), "")) {
                            ((EditRecentPostActivity) target).nameInput.setError("Required");
                        } else if (body.toString().equalsIgnoreCase("")) {
                            Toast.makeText(((EditRecentPostActivity) target).getApplicationContext(), "Please Select Image", Toast.LENGTH_SHORT).show();
                        } else {
                            ((EditRecentPostActivity) target).progressBar.setVisibility(View.VISIBLE);
                            // enqueue sends the request asynchronously, and EditPostCallback
                            // receives the outcome.
                            Call<String> call = ApiClient.getService().addRecentPostImage(user_dist_id, body, user_id, post_txt_index);
                            call.enqueue(new EditPostCallback(((EditRecentPostActivity) target)));
                        }

                    }
                }
                break;
            }
            case 8: {
                ((View) ((EditSponsorActivity) target).findViewById(com.elverel.stepupgujarat.R.id.imgMake)).setBackgroundResource(com.elverel.stepupgujarat.R.drawable.ic_circle4);
                break;
            }
            case 9: {
                // A mode of 0 only shows a toast; any other mode shows the progress bar and sends
                // an upload request.
                if (((HomeImageSetActivity) target).mode == 0) {
                    Toast.makeText(((HomeImageSetActivity) target).self, "Please Select Home Image", Toast.LENGTH_SHORT).show();
                } else {
                    ((HomeImageSetActivity) target).progressBar.setVisibility(View.VISIBLE);
                    // If mode matches neither stateFirst nor stateSecond, body stays null and the
                    // request is still sent without an image part.
                    MultipartBody.Part body = null;
                    if (((HomeImageSetActivity) target).mode == ((HomeImageSetActivity) target).stateFirst) {
                        // saveViewImage first captures the relImageGet layout; the file to upload
                        // is then built from the path languageHelper reports, so the capture has
                        // to come before that read.
                        MediaUtils.saveViewImage(((HomeImageSetActivity) target).self, ((HomeImageSetActivity) target).findViewById(com.elverel.stepupgujarat.R.id.relImageGet));
                        File file = new File(((HomeImageSetActivity) target).languageHelper.getImgPath(((HomeImageSetActivity) target).getApplicationContext()));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                        body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
                    } else if (((HomeImageSetActivity) target).mode == ((HomeImageSetActivity) target).stateSecond) {
                        // The second mode captures relBackSet instead and also keeps the resulting
                        // File in the activity's imageFile field.
                        MediaUtils.saveViewImage(((HomeImageSetActivity) target).self, ((HomeImageSetActivity) target).findViewById(com.elverel.stepupgujarat.R.id.relBackSet));
                        ((HomeImageSetActivity) target).imageFile = new File(((HomeImageSetActivity) target).languageHelper.getImgPath(((HomeImageSetActivity) target).getApplicationContext()));
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), ((HomeImageSetActivity) target).imageFile);
                        body = MultipartBody.Part.createFormData("image", ((HomeImageSetActivity) target).imageFile.getName(), requestFile);
                    }

                    // Brand and district ids come from the launching intent, and a missing extra
                    // throws NullPointerException at this point.
                    RequestBody user_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(((HomeImageSetActivity) target).getIntent().getStringExtra("brand_id")));
                    RequestBody user_dir_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(((HomeImageSetActivity) target).getIntent().getStringExtra("dist_id_brand")));

                    RequestBody own_img = RequestBody.create(MediaType.parse("test/plain"), ((HomeImageSetActivity) target).languageHelper.getOtpPhone(((HomeImageSetActivity) target).getApplicationContext()));
                    // From this screen the text part is always sent empty.
                    RequestBody post_txt_index = RequestBody.create(MediaType.parse("test/plain"), "");
                    RequestBody post_txt_index_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(((HomeImageSetActivity) target).getIntent().getStringExtra("prm_img_id")));
                    // An empty prm_img_id sends the add call, answered by HomeImageSetCallback;
                    // any other id sends the update call, which also carries that id and is
                    // answered by HomeImageSetCallback2.
                    if (((HomeImageSetActivity) target).getIntent().getStringExtra("prm_img_id").equalsIgnoreCase("")) {
                        Call<String> call = ApiClient.getService().addHomeSliderMultipartBasic(user_dir_id, body, user_id, own_img, post_txt_index);
                        call.enqueue(new HomeImageSetCallback(((HomeImageSetActivity) target)));
                    } else {
                        Call<String> call = ApiClient.getService().updateHomeSlider(user_dir_id, body, user_id, own_img, post_txt_index, post_txt_index_id);
                        call.enqueue(new HomeImageSetCallback2(((HomeImageSetActivity) target)));
                    }


                }
                break;
            }
            case 10: {
                // The theme wrapper styles the popup with popupMenuStyle and leaves the activity's
                // own theme unchanged.
                Context wrapper = new ContextThemeWrapper(((MainActivity) target), R.style.popupMenuStyle);
                PopupMenu popup = new PopupMenu(wrapper, v);
                //Inflating the Popup using xml file
                popup.getMenuInflater()
                        .inflate(R.menu.list_menu, popup.getMenu());
                // Make the popup show the item icons through its internal helper.
                try {
                    // The private mPopup field is found by reflection, and setForceShowIcon(true)
                    // is invoked on its helper so that item icons are drawn. If the field or
                    // method is missing, the exception is printed and the menu opens without
                    // icons.
                    Field[] fields = popup.getClass().getDeclaredFields();
                    for (Field field : fields) {
                        if ("mPopup".equals(field.getName())) {
                            field.setAccessible(true);
                            Object menuPopupHelper = field.get(popup);
                            Class<?> classPopupHelper = Class.forName(menuPopupHelper
                                    .getClass().getName());
                            Method setForceIcons = classPopupHelper.getMethod(
                                    "setForceShowIcon", boolean.class);
                            setForceIcons.invoke(menuPopupHelper, true);
                            // The search stops at the first field named mPopup.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Language values 1, 2 and 3 give items 0, 1 and 2 respectively the black check
                // and the other two the white one; for example, language 2 puts the black check on
                // item 1. Any other value keeps the icons from the menu XML, and the menu needs at
                // least three items.
                Menu menuOpts = popup.getMenu();
                if (MainActivity.prefStore.getLanguage(((MainActivity) target).getApplicationContext()) == 1) {
                    menuOpts.getItem(0).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_black_24dp));
                    menuOpts.getItem(1).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_white));
                    menuOpts.getItem(2).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_white));
                } else if (MainActivity.prefStore.getLanguage(((MainActivity) target).getApplicationContext()) == 2) {
                    menuOpts.getItem(1).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_black_24dp));
                    menuOpts.getItem(0).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_white));
                    menuOpts.getItem(2).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_white));
                } else if (MainActivity.prefStore.getLanguage(((MainActivity) target).getApplicationContext()) == 3) {
                    menuOpts.getItem(2).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_black_24dp));
                    menuOpts.getItem(0).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_white));
                    menuOpts.getItem(1).setIcon(ContextCompat.getDrawable(((MainActivity) target), com.elverel.stepupgujarat.R.drawable.ic_check_white));
                }
                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new MainMenuItemListener(((MainActivity) target)));
                popup.show();//showing popup menu
                break;
            }
            // Treats the click as the system back action on the notification detail screen.
            case 11: {
                ((NotificationDetailActivity) target).onBackPressed();
                break;
            }
            // Clears the text in the state screen's search field.
            case 12: {
                ((StateActivity) target).searchField.setText("");
                break;
            }
            case 13: {
                ((WebsiteViewActivity) target).onBackPressed();
                break;
            }
            case 14: {
                // The device counts as online when any network listed by getAllNetworkInfo is
                // CONNECTED, whatever its type; with no ConnectivityManager it counts as offline
                // and the no-internet dialog is shown.
                ConnectivityManager connectivityManager = (ConnectivityManager) HomeFragment.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean netForMobile = false;
                if (connectivityManager != null) {
                    NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();

                    for (int i = 0; i < networkInfos.length; i++) {

                        if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {

                            netForMobile = true;
                            break;
                        }
                    }
                }

                if (netForMobile) {
                    // When the government notification flag is set, opening this screen clears it,
                    // hides its indicator and lowers the stored unread count and the launcher
                    // badge by one. The decrement only runs for a positive count, so it never goes
                    // below zero; for example, 3 becomes 2 and the badge shows 2.
                    if (HomeFragment.session.isNotiGovt(HomeFragment.activity.getApplicationContext())) {
                        HomeFragment.session.setNotiGovt(HomeFragment.activity.getApplicationContext(), false);
                        ((HomeFragment) target).govtNotiImage.setVisibility(View.GONE);
                        if (HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                            int notiCount = HomeFragment.session.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                            HomeFragment.session.setNotiCount(HomeFragment.activity.getApplicationContext(), notiCount);
                            ShortcutBadger.applyCount(HomeFragment.activity, notiCount);

                        }
                    }
                    Intent reportActivity = new Intent(HomeFragment.activity, EmergencyContactActivity.class);
                    // The dist-post-from flag is stored as false before EmergencyContactActivity
                    // starts.
                    HomeFragment.session.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                    ((HomeFragment) target).startActivity(reportActivity);
                } else {
                    ((HomeFragment) target).showNoInternetDialog();
                }

                break;
            }
            case 15: {
                // Launched through HomeFragment.activity, with the String target as DIST_ID, so
                // kind 15 must be built with a String rather than a screen.
                Intent reportActivity = new Intent(HomeFragment.activity, DetailPageActivity.class);
                HomeFragment.session.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                reportActivity.putExtra("FROMSTATUS", false);
                // isLoginWithNo is true only when the stored OTP phone equals
                // HomeFragment.registrationNumber, with case ignored.
                if (HomeFragment.registrationNumber.equalsIgnoreCase(HomeFragment.session.getOtpPhone(HomeFragment.activity.getApplicationContext()))) {
                    reportActivity.putExtra("isLoginWithNo", true);
                } else {
                    reportActivity.putExtra("isLoginWithNo", false);
                }
                reportActivity.putExtra("DIST_ID", ((String) target));
                reportActivity.putExtra("brand_id", HomeFragment.brandId);
                reportActivity.putExtra("FROMDEEP", false);
                // From this entry point ISVERIFIED is always the text 0, and FROMSTATUS and
                // FROMDEEP are always false.
                reportActivity.putExtra("ISVERIFIED", "0");
                HomeFragment.activity.startActivity(reportActivity);

                break;
            }
            // Passes a tap on the second option card to the shared selection handler, together
            // with its text view, its card and the current question index.
            case 16: {
                ((OfflineQuizActivity) target).onOptionSelected(((OfflineQuizActivity) target).optionText2, ((OfflineQuizActivity) target).cardOpt2, ((OfflineQuizActivity) target).currentIndex);
                break;
            }
            // Any kind outside 0 to 16 lands here and expects an OnllineQuizActivity target: it
            // hides the relPlayer layout and shows the lineJoin layout.
            default: {
                ((RelativeLayout) ((OnllineQuizActivity) target).findViewById(R.id.relPlayer)).setVisibility(View.GONE);
                ((LinearLayout) ((OnllineQuizActivity) target).findViewById(R.id.lineJoin)).setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
