/*
 * Shares a generated image once the server returns its source URL. The first element of the JSON
 * array body gives an "image" URL, which is passed with the first three constructor strings to
 * createSliderImage to produce a file. That file is decoded to a bitmap, handed to saveShareImage
 * for the stream extra, and sent through a share chooser. The chooser's text is the fourth string
 * followed by the activity's share text. The progress bar is hidden on every outcome.
 */
package app.callbacks2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.annotation.NonNull;

import com.elverel.stepupgujarat.activity.DetailPageActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ShareImageCallback implements Callback<String> {
    public final DetailPageActivity activity;
    public final String extra1;
    public final String extra2;
    public final String extra3;
    public final String extra4;

    public ShareImageCallback(DetailPageActivity activity, String extra1, String extra2, String extra3, String extra4) {
        this.activity = activity;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
    }

    @Override
    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONArray shareImageResponse = new JSONArray(response.body());
                JSONObject shareImageObject = shareImageResponse.getJSONObject(0);
                String url = shareImageObject.getString("image");
                String subCategoryId = extra1;
                String gujaratiText = extra2;
                String hindiText = extra3;
                String gujmsg = extra4;
                // The extras are used by position: the first three go to createSliderImage, and
                // the fourth becomes the share message.
                File file = activity.createSliderImage(url, subCategoryId, gujaratiText, hindiText);
                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_STREAM, activity.saveShareImage(bitmap));
                // One blank line separates the message from the share text: "Hi" and "link" give
                // "Hi\n\nlink".
                intent.putExtra(Intent.EXTRA_TEXT, gujmsg + "\n\n" + activity.shareText);
                // The chooser lets the user pick the receiving app each time instead of using a
                // default.
                activity.startActivity(Intent.createChooser(intent, "Share Image"));
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
        t.printStackTrace();
    }
}
