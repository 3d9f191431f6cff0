/*
 * Handles a dialog button press, chosen by actionId. Case 0 uploads the image of a
 * NotificationImageCreationActivity as multipart form data, with the String extra as a text part.
 * Any other id treats the target as a PostBean and the extra as a PostActionListener and asks that
 * listener to flip the post's display status. The constructor takes the target before the id.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;

import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;

import ads.PostBean;
import app.callbacks.MediaUtils;
import app.listeners.PostActionListener;
import app.network.ApiClient;

import java.io.File;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;
    public final Object extra;

    public DialogActionListener(Object target, int actionId, Object extra) {
        this.actionId = actionId;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (actionId) {
            case 0: {
                NotificationImageCreationActivity activity = (NotificationImageCreationActivity) target;
                String extra1 = (String) extra;
                // With no file yet, the share layout is first rendered and saved, and the file
                // path is then read back from connectionHelper. A file already set is reused as
                // is.
                if (activity.imageFile == null) {
                    MediaUtils.saveViewImage(activity.activity, activity.shareLayout);
                    activity.imageFile = new File(activity.connectionHelper.getImgPath(activity.getApplicationContext()));
                }
                RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), activity.imageFile);
                // the file part also carries the actual file name
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", activity.imageFile.getName(), fbody);
                // text part
                RequestBody fname = RequestBody.create(MediaType.parse("test/plain"), extra1);

                // The progress bar is shown before the upload is enqueued;
                // NotificationImageCallback receives the result.
                activity.progressBar.setVisibility(View.VISIBLE);
                ApiClient.getApi().addQuoteBackImage(body, fname).enqueue(new NotificationImageCallback(activity));
            }
            break;

            default: {
                PostBean bean = (PostBean) target;
                PostActionListener listener = (PostActionListener) extra;
                // Requests the opposite status: is_display "1" gives "0", and any other value
                // gives "1". The dialog is dismissed only after the listener is called.
                String requestCode = bean.getIsDisplay().equalsIgnoreCase("1") ? "0" : "1";
                listener.onStatusChanged(bean.getSocialId(), requestCode, false);
                dialog.dismiss();
            }
            break;
        }
    }
}
