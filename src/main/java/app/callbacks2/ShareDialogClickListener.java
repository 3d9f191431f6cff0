/*
 * Handles a dialog button in one of two modes fixed at construction, with the four Object fields
 * cast according to the mode. Mode 0 completes the three address fields of the visiting-card
 * editor from whichever ones were filled. Any other mode shares a feed post as a user status.
 * Image posts are rendered from their row view into a file and uploaded as multipart, and video
 * posts send their link. In both share branches a progress dialog is shown and handed to the
 * request callback.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;

import java.io.File;

import ads.PostBean;
import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.postlist.AddUserStatusCallback;
import app.postlist.AddUserStatusRetryCallback;
import app.postlist.PostListAdapter;
import app.postlist.PostViewHolder;
import retrofit2.Call;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {

    public final int mode;
    /**
     * In mode 0 these four fields hold the activity and its English, Gujarati and Hindi fields. In
     * other modes they hold the adapter, the post, the activity and the row's view holder.
     */
    public final Object target;
    public final Object data;
    public final KeyEvent.Callback view;
    public final Object extra;

    public ShareDialogClickListener(Object target, Object data, KeyEvent.Callback view, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.view = view;
        this.extra = extra;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (mode) {
            case 0: {
                AddEditVisitingCardActivity activity = (AddEditVisitingCardActivity) target;
                AutoCompleteTextView engField = (AutoCompleteTextView) data;
                AutoCompleteTextView gujField = (AutoCompleteTextView) view;
                AutoCompleteTextView hinField = (AutoCompleteTextView) extra;
                String eng = engField.getText().toString();
                String guj = gujField.getText().toString();
                String hin = hinField.getText().toString();
                // Fill each empty address field from one of the others.
                if (eng.isEmpty()) {
                    eng = !guj.isEmpty() ? guj : hin;
                }
                // The fills run in order, and later ones see earlier results. With only Hindi "H"
                // set, English becomes "H" and then Gujarati becomes "H". If all three are empty,
                // they stay empty.
                if (guj.isEmpty()) {
                    guj = !hin.isEmpty() ? hin : eng;
                }
                if (hin.isEmpty()) {
                    hin = !guj.isEmpty() ? guj : eng;
                }
                activity.engAddField.setText(eng);
                activity.gujAddField.setText(guj);
                activity.hinAddField.setText(hin);
                // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
                dialog.cancel();
                break;
            }
            default: {
                PostListAdapter adapter = (PostListAdapter) target;
                PostBean post = (PostBean) data;
                Activity activity = (Activity) view;
                // ads.PostViewHolder rows (the daily feed) capture their image view or whole row.
                boolean feedRow = extra instanceof ads.PostViewHolder;
                // Any other holder type throws ClassCastException. The app.postlist holder exposes
                // contentView where the feed holder has mainLayout.
                android.view.View single = feedRow ? ((ads.PostViewHolder) extra).photoView : ((PostViewHolder) extra).photoView;
                android.view.View whole = feedRow ? ((ads.PostViewHolder) extra).mainLayout : ((PostViewHolder) extra).contentView;
                // Types "4" and "1" are shared as images and "3" as a video link; any other type
                // does nothing.
                if (post.getType().equalsIgnoreCase("4") | post.getType().equalsIgnoreCase("1")) {
                    ProgressDialog pd = new ProgressDialog(activity);
                    pd.setMessage("Share Status");
                    pd.show();
                    // A type "4" post with exactly one sub-item captures only its photo. Otherwise
                    // the whole row is captured, for example for a type "4" post with three
                    // sub-items.
                    File imageFile = MediaUtils.saveViewImage(activity,
                            post.getType().equalsIgnoreCase("4") & post.subItems.size() == 1
                                    ? single : whole);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", imageFile.getName(), imageBody);
                    RequestBody textBody = RequestBody.create(MediaType.parse("test/plain"), post.getPostTitle());
                    RequestBody emptyBody = RequestBody.create(MediaType.parse("test/plain"), "");
                    // The part named categoryBody carries the stored OTP phone, matching catId in
                    // the video branch.
                    RequestBody categoryBody = RequestBody.create(MediaType.parse("test/plain"), app.prefs.PreferenceStore.getInstance().getOtpPhone(activity));
                    RequestBody zero1 = RequestBody.create(MediaType.parse("test/plain"), "0");
                    RequestBody zero2 = RequestBody.create(MediaType.parse("test/plain"), "0");
                    RequestBody zero3 = RequestBody.create(MediaType.parse("test/plain"), "0");
                    // Both requests send the title first, the phone fifth and "0" in the second,
                    // sixth and seventh slots. The multipart call puts the image third where the
                    // video call sends an empty string, and sends empty text fourth where the
                    // video call sends the link.
                    Call<String> call = ApiClient.getService().addUserStatusMultipart(textBody, zero2, imagePart, emptyBody, categoryBody, zero1, zero3);
                    // The two branches use different callbacks, and each receives the progress
                    // dialog created just above it.
                    call.enqueue(new AddUserStatusRetryCallback(activity, pd));
                } else if (post.getType().equalsIgnoreCase("3")) {
                    ProgressDialog pd = new ProgressDialog(activity);
                    pd.setMessage("Share Status");
                    pd.show();
                    String title = post.getPostTitle();
                    String videoLink = post.getVideoLink();
                    String catId = app.prefs.PreferenceStore.getInstance().getOtpPhone(activity);
                    Call<String> call = ApiClient.getService().addUserStatus(title, "0", "", videoLink, catId, "0", "0");
                    call.enqueue(new AddUserStatusCallback(activity, pd));
                }
                break;
            }
        }
    }
}
