/*
 * Screen that creates a book entry or edits an existing one: the user picks a category from a
 * spinner filled by a server request, enters a title, supplies a cover image and attaches either a
 * picked PDF or a cropped article image. Three activity-result launchers copy picked content into
 * temporary files in the app's external pictures directory and update the preview views.
 * currentImageMode, set before a picker is launched, decides which file field a result fills and
 * which upload branch the submit button takes. On submit, an edit made while neither file mode is
 * selected goes straight to the edit endpoints; otherwise the chosen file is first put into
 * Firebase Storage under "PDF/", with listener objects that receive this activity.
 * addBookWithImage and updateBook send the multipart book request with a file URI and, on success,
 * replace this screen with a fresh BookMainActivity.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.Book;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.cropview.BasicActivity;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import adlistener.AdListenerWrapper;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.AddBookCallback2;
import app.callbacks2.AddBookListener;
import app.callbacks2.AddBookResultCallback;
import app.callbacks2.AddBookTextWatcher;
import app.callbacks2.BookCornerCallback2;
import app.callbacks2.BookUploadCallback;
import app.callbacks2.BookUploadFailureListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.ClickListener;
import app.callbacks2.FontSizeSeekListener;
import app.callbacks2.LongClickHandler;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.TitleSyncWatcher;
import app.callbacks2.UploadProgressListener;
import app.callbacks2.UploadProgressListener2;
import app.callbacks2.UploadSuccessCallback;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickDispatcher3;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ViewClickListener;
import app.callbacks2.ViewClickListener2;
import helpers.AppHelper;
import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.firebase.storage.OnProgressListener;
import app.callbacks.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBookActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    // Loaded native ad, released when the screen is destroyed
    public static NativeAd nativeAd;
    /**
     * Shared preference store read for the language code, the OTP phone and the district fields
     * that go into requests and reports.
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Category id sent with every add or edit request; the empty string means no category is
     * chosen, and btnOk refuses to submit in that state.
     */
    public String selectedCategory = "";
    /**
     * Categories indexed by spinner position: onItemSelected reads categories.get(pos) for any
     * position above 0, so this list must line up with the spinner's entries.
     */
    public final ArrayList<Book> categories = new ArrayList<>();
    /**
     * Spinner labels; onCreate adds the localized "select category" hint as entry 0 before the
     * category request goes out, which is why position 0 means nothing chosen.
     */
    public final ArrayList<Book> categoryNames = new ArrayList<>();
    public ArrayList<Book> pendingCategories = new ArrayList<>();
    public AddBookActivity thisActivity;
    public Spinner categorySpinner;
    /**
     * Sent as the "image" part of add and edit requests. Filled by either picker's cover branch or
     * by rendering logoLayout on submit, and set back to null by the clear button; in edit mode it
     * stays null until a new cover is chosen, which picks the plain edit request over the
     * multipart one.
     */
    public File coverPhotoFile; // To hold the cover photo file
    public File articleFile; // To hold the article image file

    public File tempCoverFile; // To hold the cropped cover image file
    /**
     * Set from articleFile when the article picker finishes; the modePdf submit branch uploads
     * this file and quietly does nothing while it is null.
     */
    public File pdfFile; // To hold the article file chosen for upload
    /**
     * String form of the content URI the PDF came from; the modeBookPdf branch names the Storage
     * object after the text following its last '/'.
     */
    public String selectedFilePath;
    public RelativeLayout backLayout;
    public File pickedPdfFile; // To hold the copied pdf file
    /**
     * In edit mode these come from the launching intent's "id", "name", "cat_id" and "image"
     * extras; bookId is sent back on every edit request.
     */
    public String bookName, categoryId, imageUrl, bookId;
    /**
     * Taken from the "otp_number" extra in edit mode and sent as the otp_number field of both edit
     * requests.
     */
    public String otpNumber;
    public RelativeLayout btnOk;

    public String bookNameHint, addBookLabel, pdfOptionLabel, articleOptionLabel, fileTypeLabel, coverPhotoLabel, selectLabel, selectCropLabel, submitLabel;
    /**
     * File name of the copied article image, used as the Storage object name under "PDF/" when the
     * article is uploaded.
     */
    public String articlePdfName;
    /**
     * Counter increased on every non-placeholder spinner selection before the category id is read.
     */
    public int catagery = 0;
    public Typeface titilliumFont, xeronFont, xeroxNarrowFont, xLinesFont, scriptFont, xoxoxaFont, italicFont, shadowFont, skewFont, xxxFont;
    /**
     * Shown while categories load and while a book request is in flight; each request callback
     * hides it again.
     */
    public ProgressBar progressBar;
    public ScrollView scrollView;
    public TemplateView nativeAdView;

    public final ArrayList<BookItem> itemList = new ArrayList<>();

    // Which picker the next image result belongs to
    public final int modeCover = 1;
    public final int modeArticle = 2;
    public final int modeBookPdf = 3;
    public final int modePdf = 4;
    /**
     * 0 means no picker mode is active. modeCover sends the article picker's result to the cover,
     * modePdf and modeArticle send it to the article image, and on submit modePdf uploads pdfFile
     * while modeBookPdf uploads pickedPdfFile.
     */
    public int currentImageMode = 0;

    public TextView fontSetLabel;
    public TextView fontLabel1, fontLabel2, fontLabel3, fontLabel4, fontLabel5,
            fontLabel6, fontLabel7, fontLabel8, fontLabel9, fontLabel10;
    public CircularImageView colorSwatch1, colorSwatch2, colorSwatch3, colorSwatch4, colorSwatch5, colorSwatch6;
    public RadioButton selectImageRadio, createImageRadio, pdfRadio, articleRadio;
    public RelativeLayout logoLayout, imageOptionsLayout;
    public ImageView imageBackIcon;
    public SeekBar textSizeSeekBar;
    public LinearLayout createLayout, downloadLayout;
    public RelativeLayout clearCoverLayout, articleImageContainer, articleImageLayout, clearArticleLayout;
    public ImageView coverImage, articleImage;
    public EditText textEdit, titleEdit;
    public TextView articleLabel, coverLabel;
    public ImageView textSizeIcon;
    public TextInputLayout titleInputLayout;
    /**
     * URL of the book's current file from the "pdf" extra, re-sent unchanged when an edit uploads
     * no new file.
     */
    public String existingPdfUrl;
    /**
     * True when the intent carries FROMEDIT; it switches onCreate to prefilling the form and btnOk
     * to the edit endpoints.
     */
    public boolean editMode;
    public Button imageButton;
    public TextView downloadNameLabel;
    public RelativeLayout coverImageLayout;
    /**
     * When true, submit renders logoLayout into coverPhotoFile instead of using a picked image;
     * opening the image options or the article picker resets it to false.
     */
    public boolean cameraPending = false;

    /**
     * Receives the system document picker started from onRequestPermissionsResult. The chosen PDF
     * is copied into a new temp .pdf file so later steps work on a plain File, and its name is
     * shown in the download row.
     */
    public final ActivityResultLauncher<Intent> pdfPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object p1) {
            ActivityResult result = (ActivityResult) p1;
            AddBookActivity activity = AddBookActivity.this;
            // -1 is Activity.RESULT_OK; a cancelled picker returns another code and changes
            // nothing.
            if (result.getResultCode() == -1) {
                Intent data = result.getData();
                try {
                    Uri uri = data.getData(); // this is your pdf uri

                    try {
                        // If the temp file cannot be created, pickedPdfFile keeps its earlier
                        // value, null on the first pick, and a null makes the FileOutputStream
                        // below throw into the outer catch.
                        activity.pickedPdfFile = createTempPdfFile(activity);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }

                    InputStream input = activity.getContentResolver().openInputStream(uri);

                    // write the inputStream to a FileOutputStream
                    FileOutputStream out = new FileOutputStream(activity.pickedPdfFile);
                    // The whole document is copied before either stream is closed; an exception
                    // here skips the closes and lands in the outer catch.
                    copyStream(input, out);
                    out.close();
                    input.close();
                    // Recorded before the size check, so it is set whether or not the file passes.
                    activity.selectedFilePath = uri.toString();
                    // Limit is 5,000,000 bytes, so a 6,000,000-byte file only gets the toast and
                    // the download row stays as it was.
                    if (activity.pickedPdfFile.length() > 5000000L) {
                        Toast.makeText(activity.thisActivity, "Please Select File size below 5 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.downloadLayout.setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.txtClickText).setVisibility(View.VISIBLE);

                        // Show the name of the copied pdf file
                        String filename = activity.pickedPdfFile.toString().substring(activity.pickedPdfFile.toString().lastIndexOf("/") + 1);
                        // The text after the last '/' of the temp file's path, such as
                        // PDF_yyyyMMdd_HHmmss_ followed by random digits and .pdf; a non-empty
                        // label is one of the things submit checks for a PDF.
                        activity.downloadNameLabel.setText(filename);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    });

    /**
     * Receives the crop result from ImagePickerActivity launched by openImagePicker. The cropped
     * image is copied into a fresh temp file, re-encoded as JPEG and installed as the cover; this
     * callback does not look at currentImageMode.
     */
    public final ActivityResultLauncher<Intent> imagePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object p1) {
            ActivityResult result = (ActivityResult) p1;
            AddBookActivity activity = AddBookActivity.this;
            if (result.getResultCode() == -1) {
                Intent data = result.getData();
                try {
                    try {
                        // A new temp file is made for every result, so an earlier cover file is
                        // left on disk and only the field moves on.
                        activity.tempCoverFile = createTempImageFile(activity);
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }

                    // The cropper returns its output URI in the "path" extra; a missing extra
                    // fails requireNonNull and the outer catch leaves the cover view untouched.
                    Uri path = data.getParcelableExtra("path");
                    Objects.requireNonNull(path);
                    InputStream input = activity.getContentResolver().openInputStream(path);

                    FileOutputStream out = new FileOutputStream(activity.tempCoverFile);
                    copyStream(input, out);
                    out.close();
                    input.close();
                    File file = activity.tempCoverFile;
                    // decodeFile returns null for data it cannot decode; compress on null then
                    // throws a NullPointerException, which the inner IOException catch does not
                    // take, so the outer catch ends the update.
                    Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath());
                    try {
                        OutputStream fos = new FileOutputStream(file);
                        // Re-encodes over the same file as JPEG at quality 50 to shrink the
                        // upload, so the .png suffix from createTempImageFile no longer matches
                        // the content.
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.fromFile(file);

                    // Only after this assignment does submit see a cover; the views below swap the
                    // placeholder for the preview and show the clear button.
                    activity.coverPhotoFile = activity.tempCoverFile;
                    activity.coverImage.setImageURI(uri);
                    activity.coverImageLayout.setVisibility(View.GONE);
                    activity.coverImage.setBackground(null);
                    activity.clearCoverLayout.setVisibility(View.VISIBLE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    });

    /**
     * Receives the result of BasicActivity, launched from relImageArticle. currentImageMode, read
     * at each step, decides whether the image becomes the cover (tempCoverFile) or the article
     * (articleFile, later pdfFile); both paths copy the content, re-encode it as JPEG quality 50
     * and show the preview.
     */
    public final ActivityResultLauncher<Intent> articlePicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public final void onActivityResult(Object p1) {
            ActivityResult result = (ActivityResult) p1;
            AddBookActivity activity = AddBookActivity.this;
            if (result.getResultCode() == -1) {
                Intent data = result.getData();
                try {
                    try {
                        // relImageArticle sets modePdf just before launching, so the article
                        // branch is the normal one here; with mode 0 or modeBookPdf no target file
                        // is created.
                        if (activity.currentImageMode == activity.modeCover) {
                            activity.tempCoverFile = createTempImageFile(activity);
                        } else if (activity.currentImageMode == activity.modePdf | activity.currentImageMode == activity.modeArticle) {
                            activity.articleFile = createTempImageFile(activity);
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    // The picked URI arrives as a string in the "uriasas" extra; if it is absent,
                    // Uri.parse throws and the outer catch drops the result.
                    InputStream input = activity.getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                    if (activity.currentImageMode == activity.modeCover) {
                        FileOutputStream out = new FileOutputStream(activity.tempCoverFile);
                        copyStream(input, out);
                        out.close();
                        input.close();
                    } else if (activity.currentImageMode == activity.modePdf | activity.currentImageMode == activity.modeArticle) {
                        FileOutputStream out = new FileOutputStream(activity.articleFile);
                        copyStream(input, out);
                        out.close();
                        input.close();
                        // Text after the last '/' of the temp path, later the Storage object name.
                        activity.articlePdfName = activity.articleFile.toString().substring(activity.articleFile.toString().lastIndexOf("/") + 1);
                    }
                    // Stays null for any mode other than the three handled, and the
                    // getAbsolutePath call below then throws into the outer catch, so nothing is
                    // shown.
                    File file = null;
                    if (activity.currentImageMode == activity.modeCover) {
                        file = activity.tempCoverFile;
                    } else if (activity.currentImageMode == activity.modePdf | activity.currentImageMode == activity.modeArticle) {
                        file = activity.articleFile;
                    }

                    Bitmap thumbnail = BitmapFactory.decodeFile(file.getAbsolutePath());
                    try {
                        OutputStream fos = new FileOutputStream(file);
                        thumbnail.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Uri uri = Uri.fromFile(file);
                    // The cover branch returns early so the article fields are not touched.
                    if (activity.currentImageMode == activity.modeCover) {
                        activity.coverImage.setImageURI(uri);
                        activity.coverImageLayout.setVisibility(View.GONE);
                        activity.coverImage.setBackground(null);
                        activity.clearCoverLayout.setVisibility(View.VISIBLE);
                        activity.coverPhotoFile = activity.tempCoverFile;
                        return;
                    }
                    if (activity.currentImageMode == activity.modePdf | activity.currentImageMode == activity.modeArticle) {
                        activity.articleImage.setImageURI(uri);
                        activity.articleImageContainer.setVisibility(View.GONE);
                        activity.articleImageLayout.setBackground(null);
                        activity.clearArticleLayout.setVisibility(View.VISIBLE);
                        // Hands the article image to submit, whose modePdf branch uploads pdfFile.
                        activity.pdfFile = activity.articleFile;
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    });

    /**
     * Creates an empty file named "JPEG_" plus a seconds-resolution timestamp; File.createTempFile
     * inserts random digits before the ".png" suffix, so two calls in the same second still get
     * distinct names.
     */
    public static File createTempImageFile(AddBookActivity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir returns null when shared storage is unavailable, and createTempFile
        // then falls back to the JVM's default temp directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, /* prefix */
                ".png", /* suffix */
                storageDir /* directory */);
    }

    /**
     * Same as createTempImageFile with a "PDF_" prefix and ".pdf" suffix, in the same pictures
     * directory.
     */
    public static File createTempPdfFile(AddBookActivity activity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "PDF_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, /* prefix */
                ".pdf", /* suffix */
                storageDir /* directory */);
    }

    /**
     * setContentView must run before any findViewById. The steps then bind views, load fonts,
     * choose labels by language, wire listeners, either prefill for an edit or request the user's
     * book list, start the category request and, if configured, load a native ad.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_book_activity);
        // Storage permission is checked up front; the picker launches below check write permission
        // again before starting.
        MediaUtils.checkReadStoragePermission(this);
        MediaUtils.checkWriteStoragePermission(this);
        thisActivity = this;
        scrollView = this.findViewById(R.id.scroll);
        nativeAdView = this.findViewById(R.id.native_ad_container);
        categorySpinner = this.findViewById(R.id.spinner);
        categorySpinner.setOnItemSelectedListener(this);
        TextView fileTypeText = this.findViewById(R.id.txt);
        TextView submitText = this.findViewById(R.id.txtSubmit);
        selectImageRadio = this.findViewById(R.id.rdSelctimg);
        createImageRadio = this.findViewById(R.id.rdCreateimg);
        pdfRadio = this.findViewById(R.id.rdBookPdf);
        articleRadio = this.findViewById(R.id.rdArticleImg);
        articleLabel = this.findViewById(R.id.txtArt);
        coverLabel = this.findViewById(R.id.txtCover);
        textEdit = this.findViewById(R.id.edtText);
        logoLayout = this.findViewById(R.id.relLogo);
        textSizeIcon = this.findViewById(R.id.imgTextSize);
        imageBackIcon = this.findViewById(R.id.imgImgBack);
        fontLabel1 = this.findViewById(R.id.txt1);
        fontLabel2 = this.findViewById(R.id.txt2);
        fontLabel3 = this.findViewById(R.id.txt3);
        fontLabel4 = this.findViewById(R.id.txt4);
        fontLabel5 = this.findViewById(R.id.txt5);
        fontLabel6 = this.findViewById(R.id.txt6);
        fontLabel7 = this.findViewById(R.id.txt7);
        fontLabel8 = this.findViewById(R.id.txt8);
        fontLabel9 = this.findViewById(R.id.txt9);
        fontLabel10 = this.findViewById(R.id.txt10);

        fontSetLabel = this.findViewById(R.id.txtSet);
        colorSwatch1 = this.findViewById(R.id.img1);
        colorSwatch2 = this.findViewById(R.id.img2);
        colorSwatch3 = this.findViewById(R.id.img3);
        colorSwatch4 = this.findViewById(R.id.img4);
        colorSwatch5 = this.findViewById(R.id.img5);
        colorSwatch6 = this.findViewById(R.id.img6);
        // Typeface.createFromAsset reads each font file from the APK's assets folder by the exact
        // name given, so a renamed asset must be renamed here too.
        titilliumFont = Typeface.createFromAsset(getAssets(), "Titillium-Regular.otf");
        xeronFont = Typeface.createFromAsset(getAssets(), "Xeron.ttf");
        xeroxNarrowFont = Typeface.createFromAsset(getAssets(), "Xerox Serif Narrow Bold Italic.ttf");
        xLinesFont = Typeface.createFromAsset(getAssets(), "XLines.ttf");
        scriptFont = Typeface.createFromAsset(getAssets(), "SCRIPTBL.TTF");
        xoxoxaFont = Typeface.createFromAsset(getAssets(), "Xoxoxa.ttf");
        italicFont = Typeface.createFromAsset(getAssets(), "XPED Italic.ttf");
        shadowFont = Typeface.createFromAsset(getAssets(), "XPED Shadow.ttf");
        skewFont = Typeface.createFromAsset(getAssets(), "Xray Ted [skew].ttf");
        xxxFont = Typeface.createFromAsset(getAssets(), "XXX.ttf");

        // getTextSize is in pixels and is truncated to int, so a 42.5f px label gives progress 42;
        // SeekBar clamps values above its max.
        float bookSize = fontSetLabel.getTextSize();
        textSizeSeekBar = this.findViewById(R.id.seekbar);
        textSizeSeekBar.setProgress((int) bookSize);

        createLayout = this.findViewById(R.id.lineCreate);
        downloadLayout = this.findViewById(R.id.lineDwlnd);
        clearArticleLayout = this.findViewById(R.id.relClearArticle);
        articleImageLayout = this.findViewById(R.id.relImageArticle);
        articleImageLayout.setOnClickListener(this);
        articleImage = this.findViewById(R.id.imgArticle);
        imageButton = this.findViewById(R.id.btnImage);
        downloadNameLabel = this.findViewById(R.id.txtDwnldName);
        coverImageLayout = this.findViewById(R.id.relIMG);
        articleImageContainer = this.findViewById(R.id.relIMGArticle);
        titleInputLayout = this.findViewById(R.id.intBookName);
        imageOptionsLayout = this.findViewById(R.id.relImageV);

        titleEdit = this.findViewById(R.id.txtBookName);

        clearCoverLayout = this.findViewById(R.id.relClear);
        btnOk = this.findViewById(R.id.btnOk);
        coverImage = this.findViewById(R.id.relImage);

        clearCoverLayout.setOnClickListener(this);
        clearArticleLayout.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        progressBar = this.findViewById(R.id.progress_bar);

        TextView addText = this.findViewById(R.id.txtTitleTop);
        backLayout = this.findViewById(R.id.relBack);

        // Language code 3 takes the eng strings, 1 the guj strings and 2 the hindi strings; any
        // other value leaves these labels null, and the setText and setHint calls below then show
        // empty text.
        if (prefs.getLanguage(getApplicationContext()) == 3) {
            addBookLabel = AppHelper.localized(this, R.string.eng_book_add, new StringBuilder());
            bookNameHint = AppHelper.localized(this, R.string.eng_book_name, new StringBuilder());
            getResources().getString(R.string.book_pdf_eng);
            pdfOptionLabel = AppHelper.localized(this, R.string.book_pdf_eng, new StringBuilder());
            articleOptionLabel = AppHelper.localized(this, R.string.article_img_eng, new StringBuilder());
            fileTypeLabel = AppHelper.localized(this, R.string.select_file_type_eng, new StringBuilder());
            coverPhotoLabel = AppHelper.localized(this, R.string.cover_photo_eng, new StringBuilder());
            selectLabel = AppHelper.localized(this, R.string.select_eng, new StringBuilder());
            selectCropLabel = AppHelper.localized(this, R.string.select_cr_eng, new StringBuilder());
            submitLabel = new StringBuilder().append(getResources().getString(R.string.eng_submit)).toString();
        } else if (prefs.getLanguage(getApplicationContext()) == 1) {
            addBookLabel = AppHelper.localized(this, R.string.guj_book_add, new StringBuilder());
            bookNameHint = AppHelper.localized(this, R.string.guj_book_name, new StringBuilder());
            getResources().getString(R.string.book_pdf_guj);
            pdfOptionLabel = AppHelper.localized(this, R.string.book_pdf_guj, new StringBuilder());
            fileTypeLabel = AppHelper.localized(this, R.string.select_file_type_guj, new StringBuilder());
            articleOptionLabel = AppHelper.localized(this, R.string.article_img_guj, new StringBuilder());
            coverPhotoLabel = AppHelper.localized(this, R.string.cover_photo_guj, new StringBuilder());
            selectLabel = AppHelper.localized(this, R.string.select_guj, new StringBuilder());
            selectCropLabel = AppHelper.localized(this, R.string.select_cr_guj, new StringBuilder());
            submitLabel = new StringBuilder().append(getResources().getString(R.string.guj_submit)).toString();
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            addBookLabel = AppHelper.localized(this, R.string.hindi_book_add, new StringBuilder());
            bookNameHint = AppHelper.localized(this, R.string.hindi_book_name, new StringBuilder());
            submitLabel = AppHelper.localized(this, R.string.hindi_submit, new StringBuilder());
            getResources().getString(R.string.book_pdf_hindi);
            fileTypeLabel = AppHelper.localized(this, R.string.select_file_type_hindi, new StringBuilder());
            pdfOptionLabel = AppHelper.localized(this, R.string.book_pdf_hindi, new StringBuilder());
            articleOptionLabel = AppHelper.localized(this, R.string.article_img_hindi, new StringBuilder());
            coverPhotoLabel = AppHelper.localized(this, R.string.cover_photo_hindi, new StringBuilder());
            selectLabel = AppHelper.localized(this, R.string.select_hindi, new StringBuilder());
            selectCropLabel = AppHelper.localized(this, R.string.select_cr_hindi, new StringBuilder());
        }

        WebView webview = findViewById(R.id.webview);
        webview.setBackgroundColor(Color.TRANSPARENT);
        // HTML for the banner web view is stored under key "BookTEXT" in the private "STEPUPKUTCH"
        // preferences file; an absent key loads an empty page.
        SharedPreferences preferences = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
        String value = preferences.getString("BookTEXT", "");
        webview.loadData(value, "text/html", "utf-8");
        webview.setOnLongClickListener(new LongClickHandler(0));
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        // Labels are applied after the language branch so each view gets the string chosen above.
        titleInputLayout.setHint(bookNameHint);
        addText.setText(addBookLabel);
        pdfRadio.setText(pdfOptionLabel);
        articleRadio.setText(articleOptionLabel);
        coverLabel.setText(coverPhotoLabel);
        selectImageRadio.setText(selectLabel);
        createImageRadio.setText(selectCropLabel);
        submitText.setText(submitLabel);
        fileTypeText.setText(fileTypeLabel);
        coverImage.setOnClickListener(this);
        // Pixel size 280 x 400 matches the crop limits in openImagePicker, a 7:10 ratio (280 / 400
        // = 0.7), so a rendered cover and a cropped cover have the same shape.
        logoLayout.getLayoutParams().height = 400;
        logoLayout.getLayoutParams().width = 280;

        // Seek bar, text watchers and the click listeners below are separate classes that each
        // receive this activity, reaching its public fields directly, which is why those fields
        // are public.
        textSizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));

        titleEdit.addTextChangedListener(new TitleSyncWatcher(this));

        textEdit.addTextChangedListener(new AddBookTextWatcher(this));

        // Each font label, colour swatch, icon and radio button gets its own listener instance;
        // the numeric first argument is passed to each constructor as given.
        fontLabel1.setOnClickListener(new ViewClickHandler(this, 1));

        fontLabel2.setOnClickListener(new ViewClickDispatcher3(0, this));

        fontLabel3.setOnClickListener(new ActionClickListener6(0, this));

        fontLabel4.setOnClickListener(new ViewClickListener2(0, this));

        fontLabel5.setOnClickListener(new ClickDispatcher4(1, this));

        fontLabel6.setOnClickListener(new NavigationClickListener(1, this));

        fontLabel7.setOnClickListener(new ClickDispatcher5(1, this));

        fontLabel8.setOnClickListener(new SwitchClickListener2(0, this));

        fontLabel9.setOnClickListener(new ActionClickListener8(0, this));

        fontLabel10.setOnClickListener(new ViewClickListener(0, this));

        colorSwatch1.setOnClickListener(new ActionClickListener4(0, this));

        colorSwatch2.setOnClickListener(new ActionClickListener2(1, this));

        colorSwatch3.setOnClickListener(new ViewClickDispatcher(1, this));

        colorSwatch4.setOnClickListener(new ViewClickDispatcher2(1, this));

        colorSwatch5.setOnClickListener(new ClickActionListener3(1, this));

        colorSwatch6.setOnClickListener(new ClickListener(1, this));

        imageBackIcon.setOnClickListener(new ClickActions(1, this));

        textSizeIcon.setOnClickListener(new MultiClickListener(1, this));

        pdfRadio.setOnClickListener(new ClickActionListener(1, this));

        createImageRadio.setOnClickListener(new ActionClickListener(1, this));

        selectImageRadio.setOnClickListener(new ClickDispatcher2(1, this));

        articleRadio.setOnClickListener(new ActivityClickListener(1, this));
        // In edit mode the form is filled from the launching intent and the cover shown from its
        // URL; coverPhotoFile stays null, which later sends the edit without a new image part.
        editMode = getIntent().getBooleanExtra("FROMEDIT", false);
        if (editMode) {
            bookId = getIntent().getStringExtra("id");
            bookName = getIntent().getStringExtra("name");
            categoryId = getIntent().getStringExtra("cat_id");
            imageUrl = getIntent().getStringExtra("image");
            otpNumber = getIntent().getStringExtra("otp_number");
            existingPdfUrl = getIntent().getStringExtra("pdf");
            // String concatenation turns a missing "name" extra into the text "null".
            titleEdit.setText("" + bookName);
            findViewById(R.id.txtClickText).setVisibility(View.VISIBLE);
            createImageRadio.setChecked(false);
            selectImageRadio.setChecked(true);
            cameraPending = false;
            imageOptionsLayout.setVisibility(View.VISIBLE);
            createLayout.setVisibility(View.GONE);
            // Picasso loads the existing cover URL asynchronously into the cover view with no
            // callback.
            Picasso.get().load(imageUrl).into(coverImage, null);
            coverImageLayout.setVisibility(View.GONE);
            coverImage.setBackground(null);
        } else if (!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("5555550100")) {
            // When adding and the stored OTP phone differs from the fixed number, the form is
            // hidden while the user's book list is requested; BookCornerCallback2 receives the
            // reply.
            scrollView.setVisibility(View.GONE);
            ApiClient.getService().getUserBookList(prefs.getOtpPhone(getApplicationContext())).enqueue(new BookCornerCallback2(this));
        }

        // Passed to the category callback so it knows whether the form is in edit mode.
        boolean fromMainActivity = editMode;
        progressBar.setVisibility(View.VISIBLE);
        String languageCode = "";
        String selectCategoryHint = "";

        // The language code maps to the same 1, 2, 3 values as above and is sent as a string; for
        // any other code both stay empty, so the hint entry is blank and "" is sent.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            selectCategoryHint = getResources().getString(R.string.guj_selec_cate);
            languageCode = "1";
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            selectCategoryHint = getResources().getString(R.string.hindi_selec_cate);
            languageCode = "2";
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            selectCategoryHint = getResources().getString(R.string.eng_selec_cate);
            languageCode = "3";
        }

        categoryNames.add(new Book(selectCategoryHint));

        // BookCategoryCallback gets this activity and the edit flag; the progress bar made visible
        // above stays up until that callback acts.
        ApiClient.getService().getBookCategory(languageCode).enqueue(new BookCategoryCallback(this, fromMainActivity));

        TextView t = this.findViewById(R.id.txtClickText);
        t.setOnClickListener(new ActionClickListener5(0, this));

        // Entry 30 of the ad configuration list decides whether this screen shows a native ad; "1"
        // turns it on.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(thisActivity).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            AddBookActivity activity = thisActivity;
            String adId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(30)).getBannerAdId();
            MediaUtils.registerTestDevice(activity);
            MobileAds.initialize(activity, new AddBookListener());
            // Build and start the native ad loader
            AdListenerWrapper listener = new AdListenerWrapper(this);
            // The loader requests one native ad with the configured unit id; AdListenerWrapper,
            // built with this activity, receives it.
            new AdLoader.Builder(activity, adId).forNativeAd(listener).build().loadAd(new AdRequest.Builder().build());
        }

        getIntent().getBooleanExtra("FROMMAIN", false);

        // Back row handled by ClickDispatcher with this activity.
        backLayout.setOnClickListener(new ClickDispatcher(0, this));

    }

    /**
     * Single click handler for the views registered with this; it dispatches on view id, and the
     * integer ids need NonConstantResourceId suppressed because library-module R fields are not
     * compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches the form from the designed-cover area to the image options and stops a
            // rendered cover from replacing a picked one on submit.
            case R.id.btnImage:
                cameraPending = false;
                imageOptionsLayout.setVisibility(View.VISIBLE);
                createLayout.setVisibility(View.GONE);
                break;
            case R.id.btnOk: {
                // Checks run in this order: render the designed cover, require a category, require
                // a title, then for a new book require a file and a cover; the first failure shows
                // a toast and stops.
                String bookTitle = titleEdit.getText().toString();
                // A designed cover is rendered from the logo layout
                if (cameraPending && MediaUtils.checkWriteStoragePermission(thisActivity)) {
                    // Rendering happens before validation, so the designed cover is saved even
                    // when a later check stops the submit; without write permission nothing is
                    // rendered.
                    coverPhotoFile = MediaUtils.saveViewImage(thisActivity, logoLayout);
                }
                // selectedCategory is empty while the spinner rests on the placeholder at position
                // 0.
                if (selectedCategory.equalsIgnoreCase("")) {
                    Toast.makeText(thisActivity, "Please Select Category", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (bookTitle.isEmpty()) {
                    titleEdit.setError("Required");
                    Toast.makeText(thisActivity, "Please Add title", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!editMode) {
                    // The non-short-circuit & evaluates both sides; the toast appears only when no
                    // PDF name is shown and no article image is set, so either one satisfies the
                    // check.
                    if (downloadNameLabel.getText().toString().isEmpty() & pdfFile == null) {
                        Toast.makeText(this, "Please Select PDF File or Image For Article", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Covers can be picked or rendered; either path sets coverPhotoFile.
                    if (coverPhotoFile == null) {
                        Toast.makeText(this, "Please Select Cover Photo", Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else if (!((currentImageMode == modePdf) | (currentImageMode == modeBookPdf))) {
                    // Editing without a new file: update the book record only
                    Call<String> call;
                    // Reached in edit mode when neither modePdf nor modeBookPdf is selected: no
                    // upload is needed and existingPdfUrl is sent back as the file URL.
                    Callback<String> callback;
                    // A new cover means the multipart edit with an "image" part, handled by
                    // AddBookCallback2; without one the form-style edit is sent and
                    // AddBookResultCallback handles it.
                    if (coverPhotoFile != null) {
                        btnOk.setEnabled(false);
                        progressBar.setVisibility(View.VISIBLE);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), coverPhotoFile);
                        MultipartBody.Part body = MultipartBody.Part.createFormData("image", coverPhotoFile.getName(), requestFile);
                        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), titleEdit.getText().toString());
                        RequestBody otp_number = RequestBody.create(MediaType.parse("text/plain"), otpNumber);
                        RequestBody pdf = RequestBody.create(MediaType.parse("text/plain"), existingPdfUrl);
                        RequestBody cat_id = RequestBody.create(MediaType.parse("text/plain"), selectedCategory);
                        RequestBody bookIdBody = RequestBody.create(MediaType.parse("text/plain"), this.bookId);
                        call = ApiClient.getService().editBookCornerMultipart(bookIdBody, otp_number, pdf, body, name, cat_id);
                        callback = new AddBookCallback2(this);
                    } else {
                        // Same fields as the multipart edit minus the image; the server keeps the
                        // current cover.
                        call = ApiClient.getService().editBookCorner(bookId, otpNumber, existingPdfUrl, titleEdit.getText().toString(), selectedCategory);
                        callback = new AddBookResultCallback(this);
                    }
                    call.enqueue(callback);
                    break;
                }
                // Upload the article image or the pdf first; the listeners save the book afterwards
                UploadTask uploadRequest;
                // Both upload branches assign the task and the progress listener, and the else
                // branch breaks first, so the line after them never sees unassigned values.
                OnProgressListener<UploadTask.TaskSnapshot> uploadProgressCallback;
                if (currentImageMode == modePdf) {
                    // With no article image the submit ends here with no message.
                    if (pdfFile == null) {
                        break;
                    }
                    Uri file = Uri.fromFile(pdfFile);
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("Uploading");
                    progressDialog.show();
                    // Article images are stored under "PDF/" plus articlePdfName, the temp file's
                    // name, so each upload gets its own object.
                    StorageReference childRef = FirebaseStorage.getInstance().getReference().child("PDF/" + articlePdfName);
                    uploadRequest = childRef.putFile(file);
                    BookUploadCallback uploadSuccessCallback = new BookUploadCallback(this, progressDialog, childRef, bookTitle);
                    uploadRequest.addOnSuccessListener(uploadSuccessCallback);
                    BookUploadFailureListener uploadFailureCallback = new BookUploadFailureListener(this, progressDialog);
                    uploadRequest.addOnFailureListener(uploadFailureCallback);
                    uploadProgressCallback = new UploadProgressListener2(progressDialog);
                } else if (currentImageMode == modeBookPdf) {
                    Uri file = Uri.fromFile(pickedPdfFile);
                    if (!((selectedFilePath != null) & (!downloadNameLabel.getText().toString().equalsIgnoreCase("")))) {
                        break;
                    }
                    ProgressDialog progressDialog = new ProgressDialog(this);
                    progressDialog.setTitle("Uploading");
                    progressDialog.show();
                    StorageReference rootRef = FirebaseStorage.getInstance().getReference();
                    String path = selectedFilePath;
                    // The object name is the text after the last '/' of the content URI string, so
                    // ".../document/primary%3ADownload%2Fbook.pdf" becomes
                    // "PDF/primary%3ADownload%2Fbook.pdf", with the escapes kept.
                    StorageReference childRef = rootRef.child("PDF/" + path.substring(path.lastIndexOf('/') + 1));
                    uploadRequest = childRef.putFile(file);
                    UploadSuccessCallback uploadSuccessCallback = new UploadSuccessCallback(this, progressDialog, childRef, bookTitle);
                    uploadRequest.addOnSuccessListener(uploadSuccessCallback);
                    BookUploadFailureListener uploadFailureCallback = new BookUploadFailureListener(this, progressDialog);
                    uploadRequest.addOnFailureListener(uploadFailureCallback);
                    uploadProgressCallback = new UploadProgressListener(progressDialog);
                } else {
                    // Mode 0 or modeCover reaches here, which sends no request at all.
                    break;
                }
                // The success and failure listeners were added in the branch; progress updates go
                // to the same dialog they close.
                uploadRequest.addOnProgressListener(uploadProgressCallback);
                break;
            }
            // Resets the cover: clears the preview, drops both cover file fields so submit sees no
            // cover, and shows the placeholder again.
            case R.id.relClear:
                coverImage.setImageBitmap(null);
                coverImage.setImageURI(null);
                tempCoverFile = null;
                coverImageLayout.setVisibility(View.VISIBLE);
                clearCoverLayout.setVisibility(View.GONE);
                imageOptionsLayout.setVisibility(View.GONE);
                coverPhotoFile = null;
                break;
            case R.id.relClearArticle:
                // Mode 0 keeps a later submit out of both upload branches; the article preview and
                // its clear button are hidden.
                currentImageMode = 0;
                articleImage.setImageBitmap(null);
                articleImage.setImageURI(null);
                articleFile = null;
                clearArticleLayout.setVisibility(View.GONE);
                articleImageLayout.setVisibility(View.GONE);
                articleFile = null;
                break;
            case R.id.relImage:
                // The imagePicker callback does not read the mode; btnOk does. A chosen article or
                // pdf mode is kept so that submit still uploads it.
                if (currentImageMode != modePdf && currentImageMode != modeBookPdf) {
                    // Cover mode is only set when no file mode is active.
                    currentImageMode = modeCover;
                }
                openImagePicker();
                break;
            // Opens the article image flow: shows the article area, hides the PDF download row and
            // launches BasicActivity when write permission is held.
            case R.id.relImageArticle:
                cameraPending = false;
                imageOptionsLayout.setVisibility(View.VISIBLE);
                createLayout.setVisibility(View.GONE);

                articleLabel.setVisibility(View.VISIBLE);

                // Must be set before launching so articlePicker stores its result in articleFile
                // rather than the cover.
                currentImageMode = modePdf;
                articleImageLayout.setVisibility(View.VISIBLE);
                downloadLayout.setVisibility(View.GONE);

                // If permission is missing, nothing is launched and the mode stays at modePdf.
                if (MediaUtils.checkWriteStoragePermission(thisActivity)) {
                    Intent intent = new Intent(thisActivity, BasicActivity.class);
                    articlePicker.launch(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Creates a new book record from an uploaded file: newUri becomes the "pdf" field alongside
     * the cover image, title, poster's phone and category. Without a cover file nothing is sent
     * and the button is left as it was.
     */
    public final void addBookWithImage(Uri newUri, String bookName) {
        // The button is disabled while the request is open, which keeps a second tap from sending
        // a duplicate.
        if (coverPhotoFile != null) {
            btnOk.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), coverPhotoFile);
            MultipartBody.Part imageBody = MultipartBody.Part.createFormData("image", coverPhotoFile.getName(), requestBody);
            RequestBody name = RequestBody.create(MediaType.parse("text/plain"), bookName);
            // The poster is identified by the OTP phone in preferences, whereas edits send
            // otpNumber from the intent.
            RequestBody otpPostedBy = RequestBody.create(MediaType.parse("text/plain"), prefs.getOtpPhone(getApplicationContext()));
            // The file location is sent as the URI's string form.
            RequestBody pdf = RequestBody.create(MediaType.parse("text/plain"), newUri.toString());
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"), selectedCategory);
            ApiClient.getService().addBookPdf(otpPostedBy, pdf, imageBody, name, id).enqueue(new Callback<String>() {
                @Override
                public final void onFailure(Call<String> call, Throwable th) {
                    th.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    btnOk.setEnabled(true);
                }

                @Override
                public final void onResponse(Call<String> call, Response<String> response) {
                    // Non-2xx responses skip navigation and just re-enable the form.
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // JSONObject.getInt also accepts numeric strings, so {"book_id":"57"}
                            // gives "57"; a missing or non-numeric value throws JSONException and
                            // the screen stays open.
                            String chapterId = String.valueOf(jsonObject.getInt("book_id"));
                            // Reports the new book with a message built from the poster and
                            // district names, the literal code "49" and the new book id.
                            MediaUtils.submitDistrictData(prefs.getDistrictId(getApplicationContext()), "Book Added by " + prefs.getOtpPostedBy(getApplicationContext()) + " in " + prefs.getDistrictName(getApplicationContext()), "49", prefs.getOtpPhone(getApplicationContext()), prefs.getDistrictName(getApplicationContext()), chapterId);
                            Intent intent = new Intent(thisActivity, BookMainActivity.class);
                            intent.putExtra("FROMPROFILE", true);
                            // An open BookMainActivity is closed first so that the one started
                            // below is the only instance.
                            if (BookMainActivity.isForeground) {
                                BookMainActivity.closeActivity();
                            }
                            // finish comes before startActivity; the new screen opens with
                            // FROMPROFILE set.
                            finish();
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs on every response, successful or not, so the spinner and button are
                    // always restored.
                    progressBar.setVisibility(View.GONE);
                    btnOk.setEnabled(true);
                }
            });
        }
    }

    /**
     * Edit counterpart of addBookWithImage: sends the multipart edit with the book id, the
     * intent's otpNumber, newUri as the file, the cover image, title and category. It reads
     * coverPhotoFile without a null check, so callers must make sure a cover is set.
     */
    public final void updateBook(Uri newUri, String bookName) {
        btnOk.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), coverPhotoFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", coverPhotoFile.getName(), requestFile);
        RequestBody name = RequestBody.create(MediaType.parse("text/plain"), bookName);
        // otpNumber comes from the edit intent.
        RequestBody otp_number = RequestBody.create(MediaType.parse("text/plain"), otpNumber);
        RequestBody pdf = RequestBody.create(MediaType.parse("text/plain"), newUri.toString());
        RequestBody cat_id = RequestBody.create(MediaType.parse("text/plain"), selectedCategory);
        RequestBody bookIdBody = RequestBody.create(MediaType.parse("text/plain"), this.bookId);
        ApiClient.getService().editBookCornerMultipart(bookIdBody, otp_number, pdf, body, name, cat_id).enqueue(new Callback<String>() {
            @Override
            public final void onFailure(Call<String> call, Throwable th) {
                th.printStackTrace();
                progressBar.setVisibility(View.GONE);
                btnOk.setEnabled(true);
            }

            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed only to confirm it is JSON; a JSONException skips the
                        // report and navigation.
                        new JSONObject(response.body());
                        MediaUtils.submitDistrictData(prefs.getDistrictId(getApplicationContext()), "Book Updated by " + prefs.getOtpPostedBy(getApplicationContext()) + " in " + prefs.getDistrictName(getApplicationContext()), "49", prefs.getOtpPhone(getApplicationContext()), prefs.getDistrictName(getApplicationContext()), AddBookActivity.this.bookId);
                        Intent intent = new Intent(thisActivity, BookMainActivity.class);
                        intent.putExtra("FROMPROFILE", true);
                        if (BookMainActivity.isForeground) {
                            BookMainActivity.closeActivity();
                        }
                        finish();
                        startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
                btnOk.setEnabled(true);
            }
        });
    }

    /**
     * Copies until end of stream in 1024-byte chunks, writing only the bytes read, so a 2,500-byte
     * input is written as 1024 + 1024 + 452. Neither stream is closed here; callers close both.
     */
    public static void copyStream(InputStream input, FileOutputStream output) throws IOException {
        byte[] buffer = new byte[1024];

        int bytesRead;
        // read returns -1 only at end of stream; a 0-byte read loops again.
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }

    }

    /**
     * Starts ImagePickerActivity in crop mode for the cover; the result goes to imagePicker.
     * Without write permission nothing happens.
     */
    public final void openImagePicker() {
        if (MediaUtils.checkWriteStoragePermission(thisActivity)) {
            Intent intent = new Intent(thisActivity, ImagePickerActivity.class);
            // Option value 1 is passed to the picker as given.
            intent.putExtra("image_picker_option", 1);
            // crop to a fixed 7:10 cover of at most 280x400
            intent.putExtra("lock_aspect_ratio", true);
            // Caps the cropped bitmap at 280 x 400, the same size as logoLayout.
            intent.putExtra("set_bitmap_max_width_height", true);
            intent.putExtra("max_width", 280);
            intent.putExtra("max_height", 400);
            intent.putExtra("aspect_ratio_x", 7);
            intent.putExtra("aspect_ratio_Y", 10);
            imagePicker.launch(intent);
        }
    }

    /**
     * Request code 0 is the only one handled: a grant opens the system PDF picker, anything else
     * shows a toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            // An empty result array, as when the request is interrupted, counts as a denial.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Allow external storage reading", Toast.LENGTH_SHORT).show();
            } else {
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE limits choices to PDFs that can be
                // opened as streams, which pdfPicker relies on for openInputStream.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                pdfPicker.launch(intent);
            }
        }
    }

    /**
     * Default back handling; the activity finishes with no extra cleanup.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // nativeAd is static, so it is shared by every instance of this screen.
        if (nativeAd != null) {
            // Destroying the ad frees its resources once the screen goes.
            nativeAd.destroy();
        }
    }

    /**
     * Position 0 is the hint entry and clears the choice; for other positions on this spinner the
     * category id at the same index in categories is stored. For example pos 2 gives
     * categories.get(2).getCategoryId().
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (pos == 0) {
            this.selectedCategory = "";
            return;
        }
        // Selections from any other spinner are ignored.
        if (parent.getId() != R.id.spinner || ++catagery < 1) {
            return;
        }
        this.selectedCategory = categories.get(pos).getCategoryId();
    }

    /**
     * Nothing to do; the previous selection stays in selectedCategory.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Default stop handling.
     */
    @Override
    public final void onStop() {
        super.onStop();
    }

}
