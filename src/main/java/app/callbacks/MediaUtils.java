/*
 * Static helpers for Android screens. They capture views and compose share images that carry a
 * fixed banner, write those images to the app's primary external media directory and share them
 * through a FileProvider URI. They also parse YouTube links, build an embeddable player page,
 * check storage permissions, start Retrofit calls through ApiClient and launch view, dial and
 * store intents. The share path runs shareImageFromUrl, then Picasso, then buildLargeShareUri,
 * which calls buildLargeBanner and stackBitmaps, then the file, then the chooser. Several methods
 * write the same file name "steup_oo.png", so each write replaces the one before, and the save
 * methods reassign the shared editor field on the prefs singleton.
 */
package app.callbacks;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.elverel.stepupgujarat.R;

import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.squareup.picasso.Target;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import kotlin.text.StringsKt;

public final class MediaUtils {
    public static Class<?> targetClass;

    /**
     * Process-wide preference singleton; saveViewImage and saveBottomImage overwrite its public
     * editor field before writing, so the last writer's editor stays there.
     */
    public static final PreferenceStore prefs = PreferenceStore.getInstance();

    /**
     * Runs only when the isTested boolean resource is true, registering this device's ad test ID
     * with the Mobile Ads SDK so later ad requests are served as test ads.
     */
    public static void registerTestDevice(Activity c) {
        if (c.getResources().getBoolean(R.bool.isTested)) {
            // The ANDROID_ID is per app signing key and per user on newer platforms, so the
            // derived test ID is stable for this install only.
            String android_id = Settings.Secure.getString(c.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            // Stays empty if MD5 is unavailable, in which case an empty string is registered as
            // the test ID.
            String deviceId = "";

            try {
                MessageDigest digest = null;
                digest = MessageDigest.getInstance("MD5");
                digest.update(android_id.getBytes());
                // MD5 always yields 16 bytes, so the hex string below is 32 characters long.
                byte messageDigest[] = digest.digest();

                // Create Hex String
                StringBuffer hexString = new StringBuffer();
                for (int i = 0; i < messageDigest.length; i++) {
                    // Masking with 0xFF turns the signed byte into 0..255, so a byte of -1 becomes
                    // "ff" rather than a sign-extended "ffffffff".
                    String h = Integer.toHexString(0xFF & messageDigest[i]);
                    // Left-pads single digits so every byte takes two characters, for example 0x0A
                    // gives "a" and then "0a".
                    while (h.length() < 2)
                        h = "0" + h;
                    hexString.append(h);
                }

                deviceId = hexString.toString();
                // Md5 translation ends.
            } catch (NoSuchAlgorithmException e) {
            }

            // The SDK expects the upper-case hex form of the hashed ID, which is why the result is
            // upper-cased.
            List<String> tdl = Collections.singletonList(deviceId.toUpperCase());
            ArrayList<String> testDevices = new ArrayList<>();
            testDevices.clear();
            if (tdl != null) {
                testDevices.addAll(tdl);
            }

            // Replaces the SDK's global request configuration, so any earlier test-device list is
            // dropped.
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(testDevices).build());
        }
    }

    /**
     * Returns a page that loads the YouTube IFrame API, builds a player in the "player" div with
     * inline playback and no fullscreen button, starts it when ready, and stops it 10000 ms after
     * it first reaches the playing state. The videoId is pasted verbatim between single quotes in
     * the script, so it must not itself contain a quote or a line break.
     */
    public static String buildYoutubePlayerHtml(String videoId) {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "  <body>\n" +
                "    <!-- 1. The <iframe> (and video player) will replace this <div> tag. -->\n" +
                "    <div id=\"player\"></div>\n" +
                "\n" +
                "    <script>\n" +
                "      // 2. This code loads the IFrame Player API code asynchronously.\n" +
                "      var tag = document.createElement('script');\n" +
                "\n" +
                "      tag.src = \"https://www.youtube.com/iframe_api\";\n" +
                "      var firstScriptTag = document.getElementsByTagName('script')[0];\n" +
                "      firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);\n" +
                "\n" +
                "      // 3. This function creates an <iframe> (and YouTube player)\n" +
                "      //    after the API code downloads.\n" +
                "      var player;\n" +
                "      function onYouTubeIframeAPIReady() {\n" +
                "        player = new YT.Player('player', {\n" +
                "          height: '195',\n" +
                "          width: '100%',\n" +
                "          videoId: '" + videoId + "',\n" +
                "          playerVars: {\n" +
                "            'playsinline': 1,\n" +
                "            'fs': 0\n" +
                "          },\n" +
                "          events: {\n" +
                "            'onReady': onPlayerReady,\n" +
                "            'onStateChange': onPlayerStateChange\n" +
                "          }\n" +
                "        });\n" +
                "      }\n" +
                "\n" +
                "function setupListener (){\n" +
                "$('button').addEventListener('click', playFullscreen);\n" +
                "}\n" +
                "function playFullscreen (){\n" +
                "  player.playVideo();//won't work on mobile\n" +
                "\n" +
                "  var requestFullScreen = iframe.requestFullScreen || iframe.mozRequestFullScreen || iframe.webkitRequestFullScreen;\n" +
                "  if (requestFullScreen) {\n" +
                "    requestFullScreen.bind(iframe)();\n" +
                "  }\n" +
                "}\n" +
                "      // 4. The API will call this function when the video player is ready.\n" +
                "      function onPlayerReady(event) {\n" +
                "        event.target.playVideo();\n" +
                "        setupListener(); \n" +
                "      }\n" +
                "\n" +
                "      // 5. The API calls this function when the player's state changes.\n" +
                "      //    The function indicates that when playing a video (state=1),\n" +
                "      //    the player should play for six seconds and then stop.\n" +
                "      var done = false;\n" +
                "      function onPlayerStateChange(event) {\n" +
                "        if (event.data == YT.PlayerState.PLAYING && !done) {\n" +
                "          setTimeout(stopVideo, 10000);\n" +
                "          done = true;\n" +
                "        }\n" +
                "      }\n" +
                "      function stopVideo() {\n" +
                "        player.stopVideo();\n" +
                "      }\n" +
                "    </script>\n" +
                "  </body>\n" +
                "</html>";
    }

    /**
     * Returns true at once below API 23, where storage access is granted at install time, or when
     * the permission is already held. Otherwise it returns false and starts a request, with
     * request code 123, that the activity sees later in onRequestPermissionsResult. The context
     * must be an Activity because of the casts.
     */
    public static boolean checkReadStoragePermission(final Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // When the user has already declined once, a dialog explains the need first and
                // the system prompt appears only after the positive button; dismissing the dialog
                // sends no request.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
                }
                // False here only means "not yet granted"; the result of the prompt arrives
                // asynchronously, so callers must redo the action from the permission callback.
                return false;
            } else
                return true;
        } else {
            return true;
        }
    }

    /**
     * Same flow as checkReadStoragePermission but for write access and request code 126, so the
     * activity's permission callback can tell the two requests apart by code.
     */
    public static boolean checkWriteStoragePermission(final Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 126);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 126);
                }
                // Returned both when the dialog is shown and when the system prompt is launched
                // directly.
                return false;
            } else
                return true;
        } else {
            return true;
        }
    }

    /**
     * Renders the view into a PNG named "steup_oo.png" in the first external media directory,
     * stores that path under "IMGPATH" and asks the media scanner to index it. Because
     * buildLargeBanner, buildSmallBanner and the share-URI builders write the same name, any of
     * them can replace this image.
     */
    public static File saveViewImage(Context c, View v) {
        // Index 0 is the primary shared storage volume; other entries, if any, belong to removable
        // volumes.
        File[] file = c.getExternalMediaDirs();
        if (!file[0].exists())
            file[0].mkdir();

        File fileMain = new File(file[0].getAbsolutePath(), "steup_oo.png");


        // The path is saved before the bitmap is written, so the preference can point to a stale
        // or missing file if the write below fails.
        prefs.editor = c.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
        prefs.editor.putString("IMGPATH", fileMain.getAbsolutePath());
        prefs.editor.apply();
        File imageFile = new File(fileMain.getAbsolutePath());

        // The view must already be laid out; a width or height of 0 makes Bitmap.createBitmap
        // throw.
        Bitmap b = captureView(v);
        try {
            imageFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // PNG is a lossless format, the compression factor is ignored
            b.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
        }
        // Scanning runs even after a failed write, and the File is returned in either case.
        scanMediaFile(c, imageFile.getAbsolutePath());
        return imageFile;
    }

    /**
     * Same as saveViewImage but writes "steup_bottom.png" and stores its path under "IMGPATHBB",
     * so it never collides with the shared "steup_oo.png" file, and it returns nothing.
     */
    public static void saveBottomImage(AppCompatActivity c, View v) {
        File[] file = c.getExternalMediaDirs();
        if (!file[0].exists())
            file[0].mkdir();

        File fileMain = new File(file[0].getAbsolutePath(), "steup_bottom.png");


        prefs.editor = c.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
        prefs.editor.putString("IMGPATHBB", fileMain.getAbsolutePath());
        prefs.editor.apply();
        File imageFile = new File(fileMain.getAbsolutePath());

        Bitmap b = captureView(v);
        try {
            imageFile.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // PNG is a lossless format, the compression factor is ignored
            b.compress(Bitmap.CompressFormat.PNG, 50, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue saving the image.");
        }
        scanMediaFile(c, imageFile.getAbsolutePath());
    }

    /**
     * Produces an ARGB_8888 bitmap the size of the view. The background is drawn first, or white
     * when there is none, so transparent areas come out white instead of clear in the saved PNG.
     */
    public static Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        // View.draw also draws the view's own background, so a background drawable is painted
        // twice, which leaves opaque backgrounds unchanged.
        v.draw(c);
        return b;
    }

    /**
     * Sends the three given values plus the literal strings "number", "district_name" and "id" to
     * the same endpoint as submitDistrictData; the call runs asynchronously and its result is not
     * used.
     */
    public static void requestDistrictName(String first, String second, String third) {
        Call<String> request = ApiClient.getService().sendAllNotification(first, second, third,
                "number", "district_name", "id");
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only evaluates the success flag; the response body is dropped.
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Fire-and-forget call with all six values passed positionally; failures are only printed.
     */
    public static void submitDistrictData(String first, String second, String third, String fourth, String fifth,
            String sixth) {
        Call<String> request = ApiClient.getService().sendAllNotification(first, second, third, fourth, fifth, sixth);
        request.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asynchronous call whose outcome is handled entirely by ToastCallback built with the given
     * activity.
     */
    public static void fetchWithActivity(Activity activity, String first, String second, String third) {
        ApiClient.getService().sendUserConfirmNotification(first, second, third)
                .enqueue(new ToastCallback(activity));
    }

    /**
     * Shows the bar before the request and hands it to StatusToastCallback. This method never
     * hides the bar itself, so hiding it depends on that callback. The quiz id comes from
     * preferences and the third argument is the literal "0".
     */
    public static void loadVideoWithProgress(String questionId, android.widget.ProgressBar bar, AppCompatActivity activity) {

        bar.setVisibility(android.view.View.VISIBLE);
        ApiClient.getService().deleteQuestionMain(questionId,
                prefs.getQuizId(activity.getApplicationContext()), "0")
                .enqueue(new StatusToastCallback(activity, bar));

    }

    // Picasso holds a target only weakly; this keeps the latest share's target until it is called.
    static Target shareTarget;

    /**
     * Downloads the image at the given URL, adds the large banner under it and opens a share
     * chooser with the picture and the text s. A blocking, non-cancelable dialog covers the wait
     * and is dismissed on both success and failure.
     */
    public static void shareImageFromUrl(final Activity activity, String bitmap, final String s) {

        // The result is ignored, so loading goes ahead even while the permission prompt is still
        // showing.
        checkReadStoragePermission(activity);
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        final Picasso imageLoader = Picasso.get();

        // The assignment to the static field holds the anonymous target strongly for the duration
        // of the load; a second share started before the first finishes replaces the reference.
        imageLoader.load(bitmap).into(shareTarget = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                progressDialog.dismiss();
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                // buildLargeShareUri can return null after an IOException, and then the intent
                // carries no usable stream.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, buildLargeShareUri(bitmap, activity));
                sharingIntent.putExtra(Intent.EXTRA_TEXT, s);
                activity.startActivity(Intent.createChooser(sharingIntent, "Share Image"));

                progressDialog.cancel();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds the URL of the full-size default thumbnail, "/0.jpg", from the extracted id; a link
     * with no recognised id yields a URL containing "error", and a null input yields one
     * containing "null".
     */
    public static String getYoutubeThumbnail(String url) {
        try {
        String imageUrl = "https://img.youtube.com/vi/" + extractVideoId(url) + "/0.jpg";
        return imageUrl;
        } catch (MalformedURLException e) { return null; }
    }

    /**
     * Same as getYoutubeThumbnail but uses extractVideoIdOrShort, so Shorts links also resolve; a
     * failure inside extraction puts an empty id into the URL.
     */
    public static String getYoutubeThumbnailOrShort(String url) {
        try {
        String imageUrl = "https://img.youtube.com/vi/" + extractVideoIdOrShort(url) + "/0.jpg";
        return imageUrl;
        } catch (MalformedURLException e) { return null; }
    }

    /**
     * setBounds to the full target size stretches the drawable to fill it, whatever its intrinsic
     * size or aspect ratio.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Draws a 120-pixel-high dark grey strip as wide as b, with the logo at the left, the store
     * icon near the right edge and three lines of white text, and writes it to "steup_oo.png".
     * Only b's width is used.
     */
    public static Bitmap buildLargeBanner(Bitmap b, Activity activity) {

        int width = b.getWidth();

        Bitmap bmpImage = Bitmap.createBitmap(width, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpImage);
        canvas.drawColor(Color.parseColor("#4d4d4d"));

        Paint paint = new Paint();
        Paint paint_bg = new Paint();
        paint_bg.setColor(Color.WHITE);
        paint_bg.setStrokeWidth(1);
        paint_bg.setStyle(Paint.Style.FILL_AND_STROKE);
        paint_bg.setShader(new RadialGradient(width / 2, 60, 40, Color.parseColor("#4d4d4d"),
                Color.parseColor("#4d4d4d"),
                Shader.TileMode.MIRROR));

        int factor = 120;
        // Rasterised straight at 120x120, so the createBitmap call below crops the full area with
        // an identity matrix and yields a same-size copy.
        Bitmap original = drawableToBitmap(
                activity.getResources().getDrawable(R.drawable.bindi_100_100_logo_border),
                120, 120);
        Bitmap scaledBitmap = Bitmap.createBitmap(original, 0, 0, factor, factor, new Matrix(), true);
        canvas.drawBitmap(scaledBitmap, 0, 0, null);

        factor = 100;
        Bitmap original_instagram = drawableToBitmap(
                activity.getResources().getDrawable(R.drawable.ic_play_store),
                100, 100);
        Bitmap scaledBitmap_instagram = Bitmap.createBitmap(original_instagram, 0, 0, factor, factor, new Matrix(), true);
        // The 100-pixel icon sits at x = width - 120 and y = 10, leaving 20 pixels to the right
        // edge and 10 to the bottom; for a 720-wide image it spans x 600 to 700.
        canvas.drawBitmap(scaledBitmap_instagram, width - 120, 10, null);

        Paint textPaint = new Paint();

        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.LEFT);
        // Size 16 is in raw pixels, not scaled by screen density, so the text is the same pixel
        // size on every device.
        textPaint.setTextSize(16);
        // The three lines start at x 140, 150 and 160 with baselines at 20, 53 and 90, clearing
        // the 120-pixel logo; long lines run past the icon on narrow images, since nothing
        // measures or wraps them.
        canvas.drawText("\u0a86 \u0aaa\u0acd\u0ab0\u0a95\u0abe\u0ab0\u0aa8\u0ac0 \u0a85\u0aa8\u0acd\u0aaf \u0a89\u0aaa\u0aaf\u0acb\u0a97\u0ac0 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0aae\u0ac7\u0ab3\u0ab5\u0ab5\u0abe \u0a86\u0a9c\u0ac7 \u0a9c \u0a97\u0ac1\u0a97\u0ab2 \u0aaa\u0acd\u0ab2\u0ac7\u0ab8\u0acd\u0a9f\u0acb\u0ab0\u0aae\u0abe\u0a82 ", 140, 20, textPaint);

        canvas.drawText("\u0a9c\u0a88\u0aa8\u0ac7 ' Step up Gujarat ' \u0a9f\u0abe\u0a88\u0aaa \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0a85\u0aa5\u0ab5\u0abe \u0aa8\u0ac0\u0a9a\u0ac7\u0aa8\u0ac0 \u0ab2\u0abf\u0a82\u0a95 ", 150, 53, textPaint);

        canvas.drawText("\u0a89\u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aab\u0acd\u0ab0\u0ac0 \u0aae\u0abe\u0a82 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0acb.", 160, 90, textPaint);


        File[] file = activity.getExternalMediaDirs();
        if (!file[0].exists())
            file[0].mkdir();

        File fileMain = new File(file[0].getAbsolutePath(), "steup_oo.png");

        // This file is replaced by the combined image when the banner is built through
        // buildLargeShareUri.
        try (FileOutputStream out = new FileOutputStream(fileMain)) {

            bmpImage.compress(Bitmap.CompressFormat.PNG, 70, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmpImage;
    }

    /**
     * Small version of buildLargeBanner: a 50-pixel strip with a 50x50 logo, a 35x35 icon at x =
     * width - 50, y = 10, and 8-pixel text starting at x 60, 65 and 70 with baselines at 10, 25
     * and 40. It writes the same "steup_oo.png" file.
     */
    public static Bitmap buildSmallBanner(Bitmap b, Activity activity) {

        int width = b.getWidth();

        Bitmap bmpImage = Bitmap.createBitmap(width, 50, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpImage);
        canvas.drawColor(Color.parseColor("#4d4d4d"));

        Paint paint = new Paint();
        Paint paint_bg = new Paint();
        paint_bg.setColor(Color.WHITE);
        paint_bg.setStrokeWidth(1);
        paint_bg.setStyle(Paint.Style.FILL_AND_STROKE);
        paint_bg.setShader(new RadialGradient(width / 2, 25, 16, Color.parseColor("#4d4d4d"),
                Color.parseColor("#4d4d4d"),
                Shader.TileMode.MIRROR));

        int factor = 50;
        Bitmap original = drawableToBitmap(
                activity.getResources().getDrawable(R.drawable.bindi_100_100_logo_border),
                50, 50);
        Bitmap scaledBitmap = Bitmap.createBitmap(original, 0, 0, factor, factor, new Matrix(), true);
        canvas.drawBitmap(scaledBitmap, 0, 0, null);

        factor = 35;
        Bitmap original_instagram = drawableToBitmap(
                activity.getResources().getDrawable(R.drawable.ic_play_store),
                35, 35);
        Bitmap scaledBitmap_instagram = Bitmap.createBitmap(original_instagram, 0, 0, factor, factor, new Matrix(), true);
        canvas.drawBitmap(scaledBitmap_instagram, width - 50, 10, null);

        Paint textPaint = new Paint();

        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextSize(8);
        canvas.drawText("\u0a86 \u0aaa\u0acd\u0ab0\u0a95\u0abe\u0ab0\u0aa8\u0ac0 \u0a85\u0aa8\u0acd\u0aaf \u0a89\u0aaa\u0aaf\u0acb\u0a97\u0ac0 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0aae\u0ac7\u0ab3\u0ab5\u0ab5\u0abe \u0a86\u0a9c\u0ac7 \u0a9c \u0a97\u0ac1\u0a97\u0ab2 \u0aaa\u0acd\u0ab2\u0ac7\u0ab8\u0acd\u0a9f\u0acb\u0ab0\u0aae\u0abe\u0a82 ", 60, 10, textPaint);

        canvas.drawText("\u0a9c\u0a88\u0aa8\u0ac7 ' Step up Gujarat ' \u0a9f\u0abe\u0a88\u0aaa \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0a85\u0aa5\u0ab5\u0abe \u0aa8\u0ac0\u0a9a\u0ac7\u0aa8\u0ac0 \u0ab2\u0abf\u0a82\u0a95 ", 65, 25, textPaint);

        canvas.drawText("\u0a89\u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aab\u0acd\u0ab0\u0ac0 \u0aae\u0abe\u0a82 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0acb.", 70, 40, textPaint);


        File[] file = activity.getExternalMediaDirs();
        if (!file[0].exists())
            file[0].mkdir();

        File fileMain = new File(file[0].getAbsolutePath(), "steup_oo.png");

        try (FileOutputStream out = new FileOutputStream(fileMain)) {

            bmpImage.compress(Bitmap.CompressFormat.PNG, 70, out);
            out.flush();
            out.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bmpImage;
    }

    public static String extractVideoId(String ytUrl) throws MalformedURLException {

        try {
            String vId = null;
            Pattern youTubeUrlRegExPattern = Pattern.compile(
                    "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
            Matcher matcher = youTubeUrlRegExPattern.matcher(ytUrl);

            if (matcher.find()) {
                vId = matcher.group();
            } else {
                vId = "error";
            }
            return vId;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String extractVideoIdOrShort(String ytUrl) throws MalformedURLException {

        try {
            String vId = null;
            Pattern youTubeUrlRegExPattern = Pattern.compile(
                    "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
            Matcher matcher = youTubeUrlRegExPattern.matcher(ytUrl);

            if (matcher.find()) {
                vId = matcher.group();
            } else {
                if (ytUrl.contains("?feature=share")) {
                    vId = StringsKt.substringBefore(StringsKt.substringAfter(ytUrl, "https://youtube.com/shorts/", ytUrl), "?feature=share", ytUrl);
                } else {
                    vId = StringsKt.substringAfter(ytUrl, "shorts/", ytUrl);
                }
            }
            return vId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Stacks the large banner under b, overwrites "steup_oo.png" with the combined PNG and returns
     * a content URI for it. The authority packageName + ".fileprovider" must match the
     * FileProvider declared in the manifest, or getUriForFile throws IllegalArgumentException.
     * Returns null if writing fails.
     */
    public static Uri buildLargeShareUri(Bitmap b, Activity activity) {
        Uri screenshotUri = null;
        try {
            Bitmap bg = buildLargeBanner(b, activity);
            b = stackBitmaps(b, bg);
            File[] file = activity.getExternalMediaDirs();
            if (!file[0].exists())
                file[0].mkdir();

            File fileMain = new File(file[0].getAbsolutePath(), "steup_oo.png");

            // The stream is closed only on success; an exception from compress or close skips
            // straight to the catch.
            FileOutputStream out = new FileOutputStream(fileMain);
            b.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            screenshotUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileMain);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return screenshotUri;
    }

    /**
     * Same as buildLargeShareUri but with the 50-pixel banner from buildSmallBanner, and it writes
     * the same file name, so the two calls replace each other's output.
     */
    public static Uri buildSmallShareUri(Bitmap b, Activity activity) {
        Uri screenshotUri = null;
        try {
            Bitmap bg = buildSmallBanner(b, activity);
            b = stackBitmaps(b, bg);
            File[] file = activity.getExternalMediaDirs();
            if (!file[0].exists())
                file[0].mkdir();

            File fileMain = new File(file[0].getAbsolutePath(), "steup_oo.png");

            FileOutputStream out = new FileOutputStream(fileMain);
            b.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            screenshotUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", fileMain);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return screenshotUri;
    }

    /**
     * Maps an English three-letter month abbreviation, in any case, to 1 to 12, so "jan" gives 1.
     * A full name such as "January" or any other text gives 0, and a null argument throws
     * NullPointerException.
     */
    public static int parseMonth(String month) {
        if (month.equalsIgnoreCase("Jan"))
            return 1;
        else if (month.equalsIgnoreCase("Feb"))
            return 2;
        else if (month.equalsIgnoreCase("Mar"))
            return 3;
        else if (month.equalsIgnoreCase("Apr"))
            return 4;
        else if (month.equalsIgnoreCase("May"))
            return 5;
        else if (month.equalsIgnoreCase("Jun"))
            return 6;
        else if (month.equalsIgnoreCase("Jul"))
            return 7;
        else if (month.equalsIgnoreCase("Aug"))
            return 8;
        else if (month.equalsIgnoreCase("Sep"))
            return 9;
        else if (month.equalsIgnoreCase("Oct"))
            return 10;
        else if (month.equalsIgnoreCase("Nov"))
            return 11;
        else if (month.equalsIgnoreCase("Dec"))
            return 12;
        else
            return 0;
    }

    /**
     * The result takes the top bitmap's width and config and the summed height. For example a
     * 720x1280 image over a 720x120 banner gives 720x1400. A wider bottom bitmap is cropped on the
     * right, and a narrower one leaves the rest of its rows transparent.
     */
    public static Bitmap stackBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {
        int width = topBitmap.getWidth();
        int height = topBitmap.getHeight();

        Bitmap result = Bitmap.createBitmap(width, (bottomBitmap.getHeight() + height), topBitmap.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(topBitmap, new Matrix(), null);
        canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), null);

        return result;
    }

    /**
     * Asynchronous flag request whose handling, including any use of the text, is left to
     * AccountRedirectCallback.
     */
    public static void fetchListData(Activity context, String text) {
        ApiClient.getService().getSmsFlag().enqueue(new AccountRedirectCallback(context, text));
    }

    /**
     * Starts whatever app handles the URI; with no handler, startActivity throws
     * ActivityNotFoundException, which is not caught here.
     */
    public static void openUrl(Activity activity, String url) {

        Uri uri = Uri.parse(url);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        activity.startActivity(likeIng);

    }

    /**
     * The result comes only from the platform's check that the string is a global phone number
     * made of dialable characters, which does not enforce any national length or leading digit.
     */
    public static boolean isValidPhoneNumber(String phoneStr) {
        Pattern p = Pattern.compile("[6-9][0-9]{9}");
        Matcher m = p.matcher(phoneStr);
        return PhoneNumberUtils.isGlobalPhoneNumber(phoneStr);
    }

    public static boolean isYoutubeUrl(String youTubeURl) {
        boolean success;
        if (youTubeURl == null) {
            return false;
        }
        if (URLUtil.isValidUrl(youTubeURl)) {
            Uri uri = Uri.parse(youTubeURl);
            success = youTubeURl.contains("www.youtube.com") || youTubeURl.contains("youtu.be");

            return success;
        } else {
            return false; // It is not valid
        }
    }

    // Specific to redirect to google home page
    public static void openGoogleHome(AppCompatActivity activity) {

        // Fixed address, so this always opens in the default handler for web links, typically a
        // browser.
        Uri uri = Uri.parse("https://www.google.com/");
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

        activity.startActivity(likeIng);

    }

    /**
     * Opens the messaging service's send link with country code 91 put before the number, so the
     * number must not already carry it: "9876543210" becomes phone=919876543210. Any failure,
     * including no app to handle the link, is only printed.
     */
    public static void openWhatsAppChat(Activity activity, String number) {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "91" + number + "&text="));
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as openWhatsAppChat but adds text after "&text=" exactly as given, so spaces and
     * reserved characters must already be URL-encoded by the caller.
     */
    public static void openWhatsAppChatWithText(Activity activity, String number, String text) {
        try {
            Intent sendIntent = new Intent("android.intent.action.VIEW");
            sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "91" + number + "&text=" + text));
            activity.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openYoutubeApp(AppCompatActivity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://www.youtube.com/"));
        // Limiting the intent to the YouTube app package means startActivity throws
        // ActivityNotFoundException when that app is missing, instead of falling back to a
        // browser.
        intent.setPackage("com.google.android.youtube");
        activity.startActivity(intent);
    }

    public static void openDialer(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialer and needs no CALL_PHONE permission; the number is
        // put in the URI without encoding.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    // appSite is the package name of the app to install.
    public static void openPlayStore(Activity activity, String appSite) {
        // The market scheme opens a store app; on a device with none installed this throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appSite)));
    }

    /**
     * MainActivity calls this at start and ignores the result. The app ships no JSON asset, so
     * there is nothing to read and it returns null.
     */
    public static String loadJSONFromAsset(Context context) {
        return null;
    }

    /**
     * Uses floor(log10) to get the digit count minus one and divides by 3 to pick the suffix. For
     * example 1500 gives 3, then base 1 and 1500/1000 = 1.5, so "1.5k". 1234567 gives 6, then base
     * 2, so "1.2M". Values under 1000, such as 999, take the else branch and print as "999" with
     * grouping.
     */
    public static String formatCompactNumber(Integer number) {
        char[] c = new char[]{' ', 'k', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number;
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < c.length) {
            return new DecimalFormat("#0.0").format(numValue / Math.pow(10, base * 3)) + c[base];
        } else {
            return new DecimalFormat("#,##0").format(numValue);
        }
    }

    /**
     * Reads the OTP phone, poster, district id, token and language from preferences and sends them
     * with the given bytes string in one registration call. Its outcome goes to
     * RegisterImageCallback.
     */
    public static void uploadUserInfo(FragmentActivity act, String bytes) {

        ApiClient.getService().registerUser(
                prefs.getOtpPhone(act.getApplicationContext()),
                prefs.getOtpPostedBy(act.getApplicationContext()),
                prefs.getDistrictId(act.getApplicationContext()),
                prefs.getFirebaseToken(act.getApplicationContext()),
                String.valueOf(prefs.getLanguage(act.getApplicationContext())),
                bytes
        ).enqueue(new RegisterImageCallback(act));

    }

    /**
     * Writes the bitmap as quality-100 JPEG into an app-private directory, which getDir names
     * "app_.Images". The file name starts with the current time in milliseconds, so repeated saves
     * keep separate files. The File is returned even if the write failed.
     */
    public static File saveSliderImage(Bitmap bitmap, AppCompatActivity activity) {
        ContextWrapper cw = new ContextWrapper(activity);
        File directory = cw.getDir(".Images", Context.MODE_PRIVATE);
        File file = new File(directory, System.currentTimeMillis() + "Slider.jpg");

        try {
            OutputStream stream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            stream.flush();
            stream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        Uri savedImageURI = Uri.parse(file.getAbsolutePath());

        return file;
    }

    /**
     * Asks the media scanner to index the file so it shows in gallery apps. The call returns at
     * once and the scan runs in the background. Null MIME types let the scanner infer the type
     * from the extension, and the completion listener does nothing.
     */
    public static void scanMediaFile(Context c, String path) {
        try {

            MediaScannerConnection.scanFile(
                    c,
                    new String[]{path},
                    null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    }
            );

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", "There was an issue scanning gallery.");
        }
    }

}
