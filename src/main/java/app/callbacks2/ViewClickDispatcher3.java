/*
 * Routes a view click to one of fifteen screen actions picked by the constructor's action code,
 * casting the stored target to the class that code expects; a mismatched pair fails with
 * ClassCastException. The actions include small UI changes, back navigation, stepping the book
 * pager back one page, the dashboard's WhatsApp chat or pending-data dialog, and multipart uploads
 * for an edited slider or gallery image. Codes 0 to 13 each have a case, and every other code
 * falls to the online quiz's join-panel toggle.
 */
package app.callbacks2;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.OnlineQuizListCallback;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddNewsPaperActivity;
import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;
import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.HomeImageSetActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;
import com.elverel.stepupgujarat.activity.StateActivity;
import com.elverel.stepupgujarat.activity.VisionImageActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** Dispatcher for grouped OnClickListener lambdas. */
public final class ViewClickDispatcher3 implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ViewClickDispatcher3(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        // s1 collects the dashboard's pending messages; s is the display-order value sent with an
        // image upload, "0" unless changed below.
        String s1 = "";
        String s = "0";
        Object obj = this.target;
        switch (i) {
            case 0:
                AddBookActivity activity0 = (AddBookActivity) obj;
                // Applies the activity's loaded font to the preview label.
                activity0.fontSetLabel.setTypeface(activity0.xeronFont);
                break;
            case 1:
                MediaUtils.checkWriteStoragePermission(((AddNewsPaperActivity) obj).selfActivity);
                break;
            case 2:
                AddSponserAdvActivity activity6 = (AddSponserAdvActivity) obj;
                // Swaps the imgMake view's background to ic_circle2; case 7 does the same on the
                // sponsor edit screen.
                activity6.findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle2);
                break;
            case 3:
                BookCornerWithPaginationActivity activity5 = (BookCornerWithPaginationActivity) obj;
                // Steps back only when not on the first page: pageIndex 2 with selectedPage 90
                // becomes 1 and 45, the pager highlights and scrolls to index 1, and books reload
                // from offset 45.
                int i2 = activity5.pageIndex;
                if (i2 > 0) {
                    int i3 = i2 - 1;
                    activity5.pageIndex = i3;
                    activity5.selectedPage -= 45;
                    activity5.pagerAdapter.selectedPosition = i3;
                    // requireNonNull makes a missing layout manager fail here rather than inside
                    // scrollToPosition.
                    RecyclerView.LayoutManager layoutManager = activity5.topRecyclerView.getLayoutManager();
                    Objects.requireNonNull(layoutManager);
                    layoutManager.scrollToPosition(i3);
                    activity5.pagerAdapter.notifyDataSetChanged();
                    activity5.loadBooks(activity5.selectedPage);
                    break;
                }
                break;
            case 4:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) obj;
                // With nothing pending, the button opens a WhatsApp chat; otherwise it lists what
                // still has to be filled in.
                if (dashBoardActivity.pendingCount == 0) {
                    // When the label reads Chat With Us the chat opens with no text; otherwise the
                    // text is verifyMessage followed by the URL-encoded share link, passed through
                    // Html.fromHtml and back to a plain string.
                    if (dashBoardActivity.txtDate.getText().toString().equalsIgnoreCase("Chat With Us")) {
                        MediaUtils.openWhatsAppChatWithText(DashBoardActivity.instance, "5550100199", "");
                        break;
                    }
                    try {
                        MediaUtils.openWhatsAppChatWithText(DashBoardActivity.instance, "5550100199", Html.fromHtml(dashBoardActivity.verifyMessage + java.net.URLEncoder.encode(dashBoardActivity.shareLink.toString(), "UTF-8")).toString());
                        break;
                    } catch (UnsupportedEncodingException unused) {
                        break;
                    }
                } else {
                    // Message is built from the sections whose flags are set.
                    if (dashBoardActivity.sliderPending == 1) {
                        s1 = "" + dashBoardActivity.sliderPoint;
                    }
                    if (dashBoardActivity.servicePending == 1) {
                        s1 = s1 + dashBoardActivity.servicePoint;
                    }
                    if (dashBoardActivity.galleryPending == 1) {
                        s1 = s1 + dashBoardActivity.galleryPoint;
                    }
                    // With the slider and gallery flags set, s2 is sliderPoint followed by
                    // galleryPoint; with none set it is empty.
                    String s2 = dashBoardActivity.whatsAppPending == 1 ? s1 + dashBoardActivity.whatsAppPoint : s1;
                    AlertDialog.Builder builder = new AlertDialog.Builder(DashBoardActivity.instance);
                    builder.setMessage(s2);
                    builder.setTitle(dashBoardActivity.fillDataText);
                    // Not cancelable, so the dialog closes only through its OK button.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new DialogClickListener8(0));
                    builder.create().show();
                    break;
                }
            case 5:
                DetailPageCallback detailPageCallback = (DetailPageCallback) obj;
                // The link count is held as a string, so it is compared against "0"; a zero count
                // shows a short toast instead of opening the links.
                if (!detailPageCallback.importantLinkCount.equalsIgnoreCase("0")) {
                    DetailPageActivity.openQuickLinks(detailPageCallback.detailPage);
                    break;
                } else {
                    Toast.makeText(detailPageCallback.detailPage, "Not Found", 0).show();
                    break;
                }
            case 6:
                EditGalleryImageActivity editGalleryImageActivity = (EditGalleryImageActivity) obj;
                editGalleryImageActivity.progress_bar.setVisibility(View.VISIBLE);
                PreferenceStore preferences = editGalleryImageActivity.languageSettings;
                // Not from the gallery (a slider image) calls updateSliderImage; from the gallery
                // calls updateGalleryImage, with the same parts.
                if (!editGalleryImageActivity.fromGallery) {
                    // rdNo checked keeps s as "0", rdYes gives "1", and neither gives an empty
                    // string.
                    if (!editGalleryImageActivity.rdNo.isChecked()) {
                        if (editGalleryImageActivity.rdYes.isChecked()) {
                            s = "1";
                        } else {
                            s = "";
                        }
                    }
                    if (editGalleryImageActivity.imageFile != null) {
                        BitmapFactory.decodeFile(editGalleryImageActivity.imageFile.getAbsolutePath());
                        // The image goes as form field image under its file name, while the other
                        // values are sent as text parts.
                        RequestBody requestFileHome2 = RequestBody.create(MediaType.parse("image/*"), editGalleryImageActivity.imageFile);
                        MultipartBody.Part multipartPhotoHome2 = MultipartBody.Part.createFormData("image", editGalleryImageActivity.imageFile.getName(), requestFileHome2);
                        RequestBody requestFromHome2 = RequestBody.create(MediaType.parse("test/plain"), editGalleryImageActivity.id);
                        RequestBody requestDistrictHome2 = RequestBody.create(MediaType.parse("test/plain"), preferences.getBrandId(editGalleryImageActivity.getApplicationContext()));
                        RequestBody requestOrderHome2 = RequestBody.create(MediaType.parse("test/plain"), s);
                        MediaType textType2 = MediaType.parse("test/plain");
                        // The dis_id extra must be in the launching intent, or requireNonNull
                        // throws before any request is sent.
                        String distId2 = editGalleryImageActivity.getIntent().getStringExtra("dis_id");
                        Objects.requireNonNull(distId2);
                        RequestBody requestDistID = RequestBody.create(textType2, distId2);
                        editGalleryImageActivity.progress_bar.setVisibility(View.VISIBLE);
                        // Parts go in the order district id, brand id, order, image, record id,
                        // and EditGalleryImageCallback2 handles the reply.
                        ApiClient.getApiService().updateSliderImage(requestDistID, requestDistrictHome2, requestOrderHome2, multipartPhotoHome2, requestFromHome2).enqueue(new EditGalleryImageCallback2(editGalleryImageActivity));
                        break;
                    } else {
                        // Without a chosen image file nothing is uploaded; only a toast is shown.
                        Toast.makeText(editGalleryImageActivity, "Please Select Image", 0).show();
                        break;
                    }
                } else {
                    if (!editGalleryImageActivity.rdNo.isChecked()) {
                        if (editGalleryImageActivity.rdYes.isChecked()) {
                            s = "1";
                        } else {
                            s = "";
                        }
                    }
                    if (editGalleryImageActivity.imageFile != null) {
                        RequestBody requestFileHome = RequestBody.create(MediaType.parse("image/*"), editGalleryImageActivity.imageFile);
                        MultipartBody.Part multipartPhotoHome = MultipartBody.Part.createFormData("image", editGalleryImageActivity.imageFile.getName(), requestFileHome);
                        RequestBody requestFromHome = RequestBody.create(MediaType.parse("test/plain"), editGalleryImageActivity.id);
                        RequestBody requestDistrictHome = RequestBody.create(MediaType.parse("test/plain"), preferences.getBrandId(editGalleryImageActivity.getApplicationContext()));
                        RequestBody requestOrderHome = RequestBody.create(MediaType.parse("test/plain"), s);
                        MediaType textType = MediaType.parse("test/plain");
                        String distId = editGalleryImageActivity.getIntent().getStringExtra("dis_id");
                        Objects.requireNonNull(distId);
                        RequestBody requestOrderHome3 = RequestBody.create(textType, distId);
                        editGalleryImageActivity.progress_bar.setVisibility(View.VISIBLE);
                        // Same part order as the slider upload, but sent to updateGalleryImage
                        // with EditGalleryImageCallback.
                        ApiClient.getApiService().updateGalleryImage(requestOrderHome3, requestDistrictHome, requestOrderHome, multipartPhotoHome, requestFromHome).enqueue(new EditGalleryImageCallback(editGalleryImageActivity));
                        break;
                    } else {
                        Toast.makeText(editGalleryImageActivity, "Please Select Image", 0).show();
                        break;
                    }
                }
            case 7:
                EditSponsorActivity editSponsorActivity = (EditSponsorActivity) obj;
                editSponsorActivity.findViewById(R.id.imgMake).setBackgroundResource(R.drawable.ic_circle2);
                break;
            case 8:
                HomeImageSetActivity homeImageSetActivity = (HomeImageSetActivity) obj;
                // Codes 8, 10 and 12 all act as the screen's back button.
                homeImageSetActivity.onBackPressed();
                break;
            case 9:
                MainActivity mainActivity = (MainActivity) obj;
                // The drawer closes first, and both the FROMPROFILE extra and the stored
                // dist-post-from flag are set false before JobListingActivity starts.
                mainActivity.closeDrawer();
                // The intent uses the static MainActivity.instance as its context.
                Intent intent = new Intent(MainActivity.instance, JobListingActivity.class);
                intent.putExtra("FROMPROFILE", false);
                MainActivity.prefStore.setDistPostFrom(mainActivity.getApplicationContext(), false);
                mainActivity.startActivity(intent);
                break;
            case 10:
                NotificationImageCreationActivity notificationImageCreationActivity = (NotificationImageCreationActivity) obj;
                notificationImageCreationActivity.onBackPressed();
                break;
            case 11:
                StateActivity activity1 = (StateActivity) obj;
                // setText fires any text watcher on the search field, just as typing would.
                activity1.searchField.setText("");
                break;
            case 12:
                VisionImageActivity visionImageActivity = (VisionImageActivity) obj;
                visionImageActivity.onBackPressed();
                break;
            case 13:
                OfflineQuizActivity activity2 = (OfflineQuizActivity) obj;
                // Forwards the third option's text view and card, with the current question index,
                // to the shared answer handler.
                activity2.onOptionSelected(activity2.optionText3, activity2.cardOpt3, activity2.currentIndex);
                break;
            default:
                OnllineQuizActivity activity1a = (OnllineQuizActivity) obj;
                // Acts only while no questions are loaded; once questions exist, the click does
                // nothing.
                if (activity1a.questions.size() == 0) {
                    // Visibility 0 is View.VISIBLE: a shown player panel is hidden and the join
                    // row shown.
                    if (((RelativeLayout) activity1a.findViewById(R.id.relPlayer)).getVisibility() == 0) {
                        ((RelativeLayout) activity1a.findViewById(R.id.relPlayer)).setVisibility(View.GONE);
                        ((LinearLayout) activity1a.findViewById(R.id.lineJoin)).setVisibility(View.VISIBLE);
                        break;
                    } else {
                        // Showing the panel animates it in, hides the join row, clears the joined
                        // list and makes a single one-time read of the joined users, handled by
                        // OnlineQuizListCallback.
                        YoYo.with(Techniques.BounceInUp).playOn((RelativeLayout) activity1a.findViewById(R.id.relPlayer));
                        ((RelativeLayout) activity1a.findViewById(R.id.relPlayer)).setVisibility(View.VISIBLE);
                        ((LinearLayout) activity1a.findViewById(R.id.lineJoin)).setVisibility(View.GONE);
                        activity1a.joinedRows.clear();
                        activity1a.joinedUserRef.addListenerForSingleValueEvent(new OnlineQuizListCallback(activity1a));
                        break;
                    }
                }
                break;
        }
    }
}
