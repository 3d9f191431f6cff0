/*
 * Screen that lets the user add or edit a named download entry whose file is either an image or a
 * PDF. onCreate builds the UI, localizes labels by language, fills fields from intent extras in
 * edit mode, attaches click listeners and optionally loads a native ad. Picked content arrives
 * through the two launchers registered in the constructor, or through the legacy onActivityResult
 * for images. Each path copies the picked content with copyStream into a temp file in the app's
 * external Pictures directory and records it in selectedFile, while images are also recompressed
 * and previewed. A granted permission result for request code 0 opens the PDF picker.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;

import app.callbacks2.ResetCallback;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ViewClickListener;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ClickListener;
import app.callbacks.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class EditAddDownloadListActivity extends AppCompatActivity {
    /**
     * Static, so one loaded ad is shared across instances; set by the ad-loaded callback in
     * onCreate and destroyed in onDestroy.
     */
    public static NativeAd nativeAd;
    public ProgressBar progressBar;
    public LinearLayout pdfLayout;
    public TextView downloadNameText;
    public RelativeLayout imagePreviewLayout;
    public RelativeLayout imagePickLayout;
    /**
     * Both values are read from intent extras only in edit mode and stay null when adding.
     */
    public String downloadFileId;
    public String downloadFlag;
    public RelativeLayout backLayout;
    public TextView fileTypeText;
    public EditAddDownloadListActivity currentActivity;
    /**
     * imageFile is the local image copy, while selectedFile is whichever file, image or PDF, was
     * picked most recently.
     */
    public File imageFile;
    public File selectedFile;
    public RelativeLayout clearArticleLayout;
    public ImageView articleImage;
    public TemplateView nativeAdView;
    public AutoCompleteTextView fileNameInput;
    public TextInputLayout fileNameLayout;
    public RadioButton pdfRadio;
    public RadioButton imageRadio;
    /**
     * Singleton used here only to read the chosen language code in onCreate.
     */
    public final app.prefs.PreferenceStore preferences = app.prefs.PreferenceStore.getInstance();
    /**
     * Defaults to false when the "download_flag_edit" extra is absent, which selects add mode.
     */
    public boolean isEdit = false;
    /**
     * Request code matched by the legacy onActivityResult image path; set to 8 in the constructor.
     */
    public final int imageRequestCode;
    /**
     * Starts at 0, which matches neither imageType (1) nor pdfType (2); in this class only the
     * edit-mode prefill assigns it.
     */
    public int selectedType;
    public final int imageType;
    public final int pdfType;
    public final ActivityResultLauncher<Intent> imageLauncher;
    public final ActivityResultLauncher<Intent> pdfLauncher;

    /**
     * Builds a name from "PDF_", a yyyyMMdd_HHmmss timestamp, "_" and a random suffix added by
     * createTempFile, ending in ".pdf". If getExternalFilesDir returns null, createTempFile falls
     * back to the system temp directory.
     */
    public static File createPdfFile(EditAddDownloadListActivity activity) throws IOException {
        return File.createTempFile("PDF_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".pdf",
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * Same naming scheme as createPdfFile but with the "JPEG_" prefix and ".png" suffix, placed in
     * the same Pictures directory.
     */
    public final File createImageFile() throws IOException {
        return File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".png",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_add_edit_download);
        MediaUtils.checkWriteStoragePermission(this);
        MediaUtils.checkReadStoragePermission(this);
        // Kept as the context for the ad loader and the size toast.
        currentActivity = this;
        fileTypeText = (TextView) findViewById(R.id.txt);
        fileNameLayout = (TextInputLayout) findViewById(R.id.lblFileName);
        articleImage = (ImageView) findViewById(R.id.imgArticle);
        clearArticleLayout = (RelativeLayout) findViewById(R.id.relClearArticle);
        pdfLayout = (LinearLayout) findViewById(R.id.lineDwlnd);
        WebView webView = (WebView) findViewById(R.id.webview);
        // Color 0 is fully transparent, so the layout background shows behind the HTML.
        webView.setBackgroundColor(0);
        Context applicationContext = getApplicationContext();
        // The HTML comes from the private preferences file "STEPUPKUTCH" under key "DownTEXT";
        // with a null base URL, relative links in it have no base to resolve against.
        webView.loadDataWithBaseURL(null, applicationContext.getSharedPreferences("STEPUPKUTCH", 0).getString("DownTEXT", ""), "text/html",
                "utf-8", null);
        pdfRadio = (RadioButton) findViewById(R.id.rdBookPdf);
        imageRadio = (RadioButton) findViewById(R.id.rdArticleImg);
        downloadNameText = (TextView) findViewById(R.id.txtDwnldName);
        imagePickLayout = (RelativeLayout) findViewById(R.id.relIMGArticle);
        imagePreviewLayout = (RelativeLayout) findViewById(R.id.relImageArticle);
        fileNameInput = (AutoCompleteTextView) findViewById(R.id.txtFileName);
        isEdit = getIntent().getBooleanExtra("download_flag_edit", false);
        TextView titleText = (TextView) findViewById(R.id.txtTitleTop);
        // Any code other than 1, 2 or 3 matches no branch, so the title, hint and file-type label
        // keep their layout text.
        int language = preferences.getLanguage(getApplicationContext());
        // 1 = Gujarati, 2 = Hindi, 3 = English
        if (language == 1) {
            Resources titleResources;
            int titleId;
            if (isEdit) {
                titleResources = getResources();
                titleId = R.string.guj_dwnld_edit;
            } else {
                titleResources = getResources();
                titleId = R.string.guj_dwnld_add;
            }
            titleText.setText(titleResources.getString(titleId));
            fileNameLayout.setHint(getResources().getString(R.string.guj_book_name));
            fileTypeText.setText(getResources().getString(R.string.select_file_type_guj));
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            Resources titleResources;
            int titleId;
            if (isEdit) {
                titleResources = getResources();
                titleId = R.string.eng_dwnld_edit;
            } else {
                titleResources = getResources();
                titleId = R.string.eng_dwnld_add;
            }
            titleText.setText(titleResources.getString(titleId));
            fileNameLayout.setHint(getResources().getString(R.string.eng_book_name));
            fileTypeText.setText(getResources().getString(R.string.select_file_type_eng));
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            Resources titleResources;
            int titleId;
            if (isEdit) {
                titleResources = getResources();
                titleId = R.string.hindi_dwnld_edit;
            } else {
                titleResources = getResources();
                titleId = R.string.hindi_dwnld_add;
            }
            titleText.setText(titleResources.getString(titleId));
            fileNameLayout.setHint(getResources().getString(R.string.hindi_book_name));
            fileTypeText.setText(getResources().getString(R.string.select_file_type_hindi));
        }
        // Each listener is given an integer and this activity; the click handling itself lives in
        // those classes.
        imageRadio.setOnClickListener(new ViewClickListener(7, this));
        clearArticleLayout.setOnClickListener(new ActionClickListener4(5, this));
        articleImage.setOnClickListener(new ActionClickListener2(8, this));
        pdfRadio.setOnClickListener(new ViewClickDispatcher(8, this));
        backLayout = (RelativeLayout) findViewById(R.id.relBack);
        View shownLayout = (LinearLayout) findViewById(R.id.lineisShown);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        View okButton = (Button) findViewById(R.id.btnOk);
        // Edit mode shows the click text, prefills the name and decides image or PDF from the
        // existing file URL.
        if (isEdit) {
            findViewById(R.id.txtClickText).setVisibility(View.VISIBLE);
            shownLayout.setVisibility(View.GONE);
            downloadFileId = getIntent().getStringExtra("download_file_id");
            String fileName = getIntent().getStringExtra("download_file_name");
            String fileUrl = getIntent().getStringExtra("download_file");
            downloadFlag = getIntent().getStringExtra("download_flag");
            // The type is guessed from the file extension alone; for example "notes.jpg" gives
            // "image/jpeg" and takes the image branch, while "notes.pdf" or an unknown extension
            // (null) falls to the PDF branch.
            String contentType = URLConnection.guessContentTypeFromName(fileUrl);
            if (contentType != null && contentType.startsWith("image")) {
                selectedType = imageType;
                pdfRadio.setChecked(false);
                imageRadio.setChecked(true);
                imagePreviewLayout.setVisibility(View.VISIBLE);
                pdfLayout.setVisibility(View.GONE);
                imagePickLayout.setVisibility(View.GONE);
                // Clearing the background leaves only the Picasso image or placeholder visible.
                articleImage.setBackground(null);
                // fit and centerCrop scale the download to the view bounds, and the placeholder
                // drawable is shown while loading and again if loading fails.
                RequestCreator request = Picasso.get().load(fileUrl);
                request.fit();
                request.centerCrop();
                request.error(R.drawable.placeholder);
                request.placeholder(R.drawable.placeholder);
                request.into(articleImage, null);
            } else {
                selectedType = pdfType;
                pdfRadio.setChecked(true);
                pdfLayout.setVisibility(View.VISIBLE);
                imageRadio.setChecked(false);
                imagePreviewLayout.setVisibility(View.GONE);
                // Shows the text after the last "/"; for "docs/notes.pdf" that is "notes.pdf", and
                // with no slash lastIndexOf gives -1, so the whole string is shown.
                downloadNameText.setText(fileUrl.substring(fileUrl.lastIndexOf("/") + 1));
            }
            fileNameInput.setText(fileName);
        } else {
            // The extra layout is hidden in both modes; only the edit branch also reveals the
            // click text.
            shownLayout.setVisibility(View.GONE);
        }
        findViewById(R.id.txtClickText).setOnClickListener(new ViewClickDispatcher2(6, this));
        backLayout.setOnClickListener(new ClickActionListener3(8, this));
        okButton.setOnClickListener(new ClickListener(8, this));
        nativeAdView = (TemplateView) findViewById(R.id.native_ad_container);
        // The ad is shown only when entry 30 of the stored banner list has isDisplay equal to "1",
        // ignoring case; otherwise the container keeps its layout visibility.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(currentActivity).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            EditAddDownloadListActivity activity = currentActivity;
            String adUnitId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(30)).getBannerAdId();
            MediaUtils.registerTestDevice(activity);
            // The SDK is initialized before the loader is built so the request can be served.
            MobileAds.initialize(activity, new ResetCallback(0));
            // Keeps the ad in the static field so onDestroy can release it, and binds it to the
            // template view.
            NativeAd.OnNativeAdLoadedListener adLoadedListener = ad -> { nativeAd = ad; nativeAdView.setNativeAd(ad); };
            new AdLoader.Builder(activity, adUnitId).forNativeAd(adLoadedListener).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; it leads to the PDF picker when the first permission is
        // granted.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // OPEN_DOCUMENT with the OPENABLE category limits choices to content that can be
                // opened as a stream, and the MIME filter restricts it to PDFs; the result goes to
                // pdfLauncher.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                pdfLauncher.launch(intent);
            } else {
                Toast.makeText(this, "Allow external storage reading", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The launchers are registered here because AndroidX requires registerForActivityResult to be
     * called before the activity reaches STARTED, and as final fields they must be assigned in the
     * constructor.
     */
    public EditAddDownloadListActivity() {
        imageRequestCode = 8;
        selectedType = 0;
        imageType = 1;
        pdfType = 2;
        // Receives the picked image, stores it as a compressed local copy and shows it
        imageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                EditAddDownloadListActivity activity = EditAddDownloadListActivity.this;
                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    try {
                        try {
                            // If this fails, imageFile keeps its previous value, possibly null,
                            // and the stream steps below are still attempted.
                            activity.imageFile = activity.createImageFile();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        InputStream stream = activity.getContentResolver()
                                .openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                        FileOutputStream fileStream = new FileOutputStream(activity.imageFile);
                        EditAddDownloadListActivity.copyStream(stream, fileStream);
                        fileStream.close();
                        stream.close();
                        File file = activity.imageFile;
                        // The copied file is decoded, then overwritten in place as JPEG at quality
                        // 50, so the stored image is a smaller re-encoding of the pick.
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                        try {
                            OutputStream compressedStream = new FileOutputStream(file);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, compressedStream);
                            compressedStream.flush();
                            compressedStream.close();
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        // selectedFile is pointed at the same compressed copy, making the image
                        // the current selection in place of any earlier PDF.
                        Uri uri = Uri.fromFile(activity.selectedFile = activity.imageFile);
                        activity.articleImage.setImageURI(uri);
                        // Hides the pick prompt and shows the clear control once a preview exists.
                        activity.imagePickLayout.setVisibility(View.GONE);
                        activity.articleImage.setBackground(null);
                        activity.clearArticleLayout.setVisibility(View.VISIBLE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
        // Receives the picked PDF and copies it into a local file
        pdfLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                EditAddDownloadListActivity activity = EditAddDownloadListActivity.this;
                if (result.getResultCode() == RESULT_OK) {
                    Intent resultIntent = result.getData();
                    try {
                        // Unlike the image path, the PDF URI comes from the result intent's data.
                        Uri data = resultIntent.getData();
                        try {
                            activity.selectedFile = EditAddDownloadListActivity.createPdfFile(activity);
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        InputStream stream = activity.getContentResolver().openInputStream(data);
                        FileOutputStream fileStream = new FileOutputStream(activity.selectedFile);
                        EditAddDownloadListActivity.copyStream(stream, fileStream);
                        fileStream.close();
                        stream.close();
                        // The size is measured on the local copy, so the copy always happens
                        // first; for example 6,000,000 bytes exceeds 5,000,000 and shows the
                        // toast, while 4,900,000 bytes is accepted.
                        if (activity.selectedFile.length() > 5000000L) {
                            Toast.makeText(activity.currentActivity, "Please Select File size below 5 MB", Toast.LENGTH_SHORT).show();
                        } else {
                            activity.pdfLayout.setVisibility(View.VISIBLE);
                            activity.findViewById(R.id.txtClickText).setVisibility(View.VISIBLE);
                            // The label shows the temp file's own name, taken after the last "/",
                            // not the picked document's display name.
                            String name = activity.selectedFile.toString().substring(activity.selectedFile.toString().lastIndexOf("/") + 1);
                            activity.downloadNameText.setText(name);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; for example a 2500-byte stream is written
     * as 1024, 1024 and 452 bytes. Neither stream is closed here, so callers close both.
     */
    public static void copyStream(InputStream stream, FileOutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = stream.read(buffer);
            if (read == -1) {
                return;
            }
            output.write(buffer, 0, read);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            try {
                try {
                    imageFile = createImageFile();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                InputStream stream = getContentResolver().openInputStream(Uri.parse(intent.getStringExtra("uriasas")));
                FileOutputStream fileStream = new FileOutputStream(imageFile);
                copyStream(stream, fileStream);
                fileStream.close();
                stream.close();
                File file = imageFile;
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                try {
                    OutputStream compressedStream = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, compressedStream);
                    compressedStream.flush();
                    compressedStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                Uri uri = Uri.fromFile(selectedFile = imageFile);
                articleImage.setImageURI(uri);
                imagePickLayout.setVisibility(View.GONE);
                articleImage.setBackground(null);
                clearArticleLayout.setVisibility(View.VISIBLE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static, so it is shared by every instance of this activity and may be
        // released by whichever instance is destroyed first.
        NativeAd ad = nativeAd;
        // Null when the ad was turned off or never loaded, in which case nothing is released.
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public final void onStop() {
        // Adds nothing beyond the superclass stop handling.
        super.onStop();
    }
}
