/*
 * Runs the form for creating or editing a business visiting card. It sets every label from one of
 * three stored language choices. It then loads either the district list (create) or the existing
 * card (edit), and later the categories and keywords, through ApiClient calls whose responses go
 * to separate callback classes that receive this activity. Picked post and logo images come back
 * through three activity-result launchers. Each copies the returned content into a new
 * app-specific file, recompresses it as JPEG at quality 50 and shows it. Choosing a category
 * starts a keyword load, and the static helpers upload the card, post a notification and send a
 * thank-you text. Each of those helpers reads the state it needs from the public fields of the
 * activity it is given.
 */
package com.elverel.stepupgujarat.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdLoader;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.textfield.TextInputLayout;
import com.karumi.dexter.Dexter;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.KeywordEntry;
import com.elverel.stepupgujarat.beans.SubCategoryItem;
import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;
import com.elverel.stepupgujarat.customviews.MultiSpinnerSearch;

import app.callbacks2.ActivityTouchListener;
import app.callbacks2.AddEditVisitingCardCallback;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.ViewClickListener;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ActionCallback2;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ClickActions;
import app.callbacks2.ActionClickListener3;
import app.callbacks2.MultiClickListener;
import app.callbacks2.ClickListener;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.AddEditVisitingCardCallback2;
import app.callbacks2.ResultAdListener;
import app.callbacks2.PermissionsListener;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.VisitingCardLoadCallback;
import app.callbacks2.VisitingCardLongClickListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import java.util.Date;
import androidx.activity.result.contract.ActivityResultContracts;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

/**
 * The class is its own spinner listener and click listener. onItemSelected tells the category and
 * district spinners apart by view id. onClick handles only the cropped-image view and the clear
 * layout. Most other controls get separate listener objects built with this activity, which is why
 * so many fields are public.
 */
public class AddEditVisitingCardActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Kept in a static field, so it is shared by every instance of the screen. onDestroy releases
     * it whenever it is non-null.
     */
    public static NativeAd nativeAd;
    /**
     * Created empty in onCreate and cleared again by fetchCategories. onItemSelected indexes it by
     * category-spinner position, so its order must match the order of the spinner's entries.
     */
    public ArrayList<SubCategoryItem> categoryList;
    public String noKeywordsMsg;
    public String maxCategoriesMsg;
    public ProgressBar progressBar;
    public String maxKeywordsMsg;
    public String brandNameLabel;
    public String addressLabel;
    public String altPhoneLabel;
    public Spinner districtSpinner;
    public String submitLabel;
    public Spinner categorySpinner;
    public String visitingPhoneLabel;
    public MultiSearchKeyword keywordSearch;
    public String keywordLabel;
    public MultiSpinnerSearch categorySearch;
    public String categoryLabel;
    public RelativeLayout okLayout;
    public String villageLabel;
    public boolean fromMain;
    public String otherKeywordHint;
    public EditText altPhoneField;
    public String businessCategoryHint;
    public AutoCompleteTextView villageField;
    public TextInputLayout villageLayout;
    public AutoCompleteTextView gujBrandField;
    public TextInputLayout engBrandLayout;
    public AutoCompleteTextView hinBrandField;
    public TextInputLayout hinBrandLayout;
    public AutoCompleteTextView engBrandField;
    public TextInputLayout gujBrandLayout;
    public AutoCompleteTextView otherKeywordField;
    public TextInputLayout gujAddLayout;
    public AutoCompleteTextView phoneField;
    public TextInputLayout engAddLayout;
    public AutoCompleteTextView topListField;
    public TextInputLayout hinAddLayout;
    public EditText hinAddField;
    public TextInputLayout otherLayout;
    public EditText engAddField;
    public TextInputLayout phoneLayout;
    public EditText gujAddField;
    public TextInputLayout altPhoneLayout;
    public TextView updateButton;
    public LinearLayout imageLayout;
    public TextView titleText;
    public Uri cropUri;
    public TextView extraAddText;
    public Uri logoUri;
    /**
     * Target of the post image that cameraLauncher or galleryLauncher writes. onClick sets it back
     * to null when the clear layout is tapped.
     */
    public File cropFile;
    /**
     * Written only by logoLauncher. uploadVisitingCard checks it for null to choose between the
     * plain request and the multipart request that carries the logo.
     */
    public File logoFile;
    /**
     * Set by the district spinner: an empty string for position 0, otherwise the id at the same
     * index of districtList. uploadVisitingCard sends it as the first argument.
     */
    public String districtId;
    public ImageView postImage;
    public String pendingName;
    public String pendingText, pendingKeyword, brandId;
    public ImageView logoEditImage;
    public ImageView cropImage;
    public String phoneNo;
    public LinearLayout brandLayout;
    public String pendingValue;
    public LinearLayout addLayout;
    public String subCategoryId;
    public RelativeLayout clearLayout;
    public String otpNo;
    public RadioButton gujRadio;
    public boolean fromEdit;
    public RadioButton englishRadio;
    public RadioButton hindiRadio;
    public RadioButton addHindiRadio;
    public TextView otherCategoryLabel;
    public RadioButton addEnglishRadio;
    public String yesLabel;
    public RadioButton addGujRadio;
    public String deleteConfirmMsg;
    public String cancelLabel;
    /**
     * Taken in onCreate from the saved home district if one exists, otherwise from the intent
     * extra "Dist_id". It is used for the edit-mode card lookup and for sendCardNotification.
     */
    public String distId;
    public AddEditVisitingCardActivity activityRef;
    public ImageView editImage;
    public EditText emailField;
    public TemplateView adContainer;
    public String headerInfoText;
    public String phoneHint;
    public String secondaryCategoryTitle;
    public String searchKeywordHint;
    public TextView logoText;
    public String selectKeywordsTitle;
    public RelativeLayout backLayout;
    public String searchCategoryHint;
    public String noCategoryMsg;
    /**
     * Keyword entries for the current categories. loadKeywords clears both this list and its copy
     * before each request, so stale keywords never mix with the new response.
     */
    public ArrayList<KeywordEntry> cardList = new ArrayList<>();
    public final ArrayList<KeywordEntry> cardListCopy = new ArrayList<>();
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    public final ArrayList<SubCategoryItem> selectedCategories = new ArrayList<>();
    public final ArrayList<District> districtList = new ArrayList<>();
    public final ArrayList<District> districtListCopy = new ArrayList<>();
    public ArrayList<District> filterList = new ArrayList<>();
    /**
     * Id of the category picked in the category spinner. It always comes first in the
     * comma-separated id list that onItemSelected passes to loadKeywords.
     */
    public String categoryId = "";
    public String searchKeywords = "";
    /**
     * Comma-separated keyword ids. When non-empty, onItemSelected appends them after categoryId
     * for the keyword request.
     */
    public String selectedKeywords = "";
    public String langCode = "";
    public String selectedKeywordIds = "";
    /**
     * Marks that a post image has been stored. The launchers set cropState to this value after a
     * successful copy, and the clear action puts cropState back to 1.
     */
    public final int cropStateDone = 2;
    /**
     * Starts at 1, which means no post image is stored yet.
     */
    public int cropState = 1;
    public String imagePath = "";

    /**
     * Handles a camera result. It reads a content Uri from the "path" extra, copies it into a new
     * file, recompresses that file in place and shows it. Any failure inside the outer try is only
     * printed, so the screen keeps its previous image state.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    try {
                        try {
                            // If file creation fails, the error is only logged and the previous
                            // cropFile value is used for the copy below.
                            cropFile = createImageFile(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File copyCropFile = cropFile;
                        // requireNonNull throws when the "path" extra is missing. The outer catch
                        // absorbs that, so the result is dropped.
                        InputStream in = getContentResolver().openInputStream(Objects.requireNonNull(intent.getParcelableExtra("path")));
                        FileOutputStream fos = new FileOutputStream(copyCropFile);
                        // The content is copied to a real file first because
                        // BitmapFactory.decodeFile below needs a filesystem path.
                        copyStream(in, fos);
                        fos.close();
                        in.close();
                        File f = copyCropFile;

                        // The whole bitmap is decoded into memory before the same file is reopened
                        // for writing. Opening it for writing truncates it, so decoding afterwards
                        // would find an empty file.
                        Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());

                        OutputStream outStream = null;
                        try {
                            outStream = new FileOutputStream(f);
                            // The file is rewritten as JPEG at quality 50, whatever the .png
                            // suffix from createImageFile says. This shrinks the image that is
                            // later shown and uploaded.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                            outStream.flush();
                            outStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // A file Uri for the rewritten image. It is used to show the image in the
                        // cropped-image view.
                        cropUri = Uri.fromFile(copyCropFile);

                        cropImage.setBackground(null);
                        // Hides the placeholder and shows the clear control, the reverse of what
                        // the clear branch in onClick does.
                        postImage.setVisibility(View.GONE);
                        clearLayout.setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.quick_start_cropped_image)).setImageURI(cropUri);
                        // Marks that a post image is now present. onClick resets this to 1 when
                        // the user clears the image.
                        cropState = cropStateDone;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    /**
     * Same copy, recompress and preview pipeline as cameraLauncher. The source here is a Uri
     * string read from the "uriasas" extra and parsed with Uri.parse rather than a parcelable Uri.
     */
    public final ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    try {
                        try {
                            // A new file is created for each result, so a second pick does not
                            // overwrite the file from the first. Only the newest one stays
                            // referenced by cropFile.
                            cropFile = createImageFile(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        File copyCropFile = cropFile;
                        InputStream in = getContentResolver().openInputStream(
                                Uri.parse(intent.getStringExtra("uriasas")));
                        FileOutputStream fos = new FileOutputStream(copyCropFile);
                        copyStream(in, fos);
                        fos.close();
                        in.close();
                        File f = copyCropFile;

                        // Decoded fully before the file is truncated by the rewrite below, as in
                        // the camera handler.
                        Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());

                        OutputStream outStream;
                        try {
                            outStream = new FileOutputStream(f);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                            outStream.flush();
                            outStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // After this point the preview and cropState update match the camera path
                        // exactly.
                        cropUri = Uri.fromFile(copyCropFile);

                        cropImage.setBackground(null);
                        postImage.setVisibility(View.GONE);
                        clearLayout.setVisibility(View.VISIBLE);
                        ((ImageView) findViewById(R.id.quick_start_cropped_image)).setImageURI(cropUri);
                        cropState = cropStateDone;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    /**
     * Logo variant of the same pipeline. It stores the image in logoFile and never touches
     * cropState. Once this succeeds, logoFile is non-null, which switches uploadVisitingCard to
     * the multipart request.
     */
    public final ActivityResultLauncher<Intent> logoLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    try {
                        try {
                            logoFile = createImageFile(this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // The local name is shared with the post-image handlers, but here it is
                        // the logo file.
                        File copyCropFile = logoFile;
                        InputStream in = getContentResolver().openInputStream(Objects.requireNonNull(intent.getParcelableExtra("path")));
                        FileOutputStream fos = new FileOutputStream(copyCropFile);
                        copyStream(in, fos);
                        fos.close();
                        in.close();
                        File f = copyCropFile;

                        // Decoded before the rewrite truncates the file, as in the handlers above.
                        Bitmap bmp = BitmapFactory.decodeFile(f.getAbsolutePath());

                        OutputStream outStream = null;
                        try {
                            outStream = new FileOutputStream(f);
                            bmp.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                            outStream.flush();
                            outStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Makes the logo clear control visible and shows the new logo in the edit
                        // image.
                        logoUri = Uri.fromFile(copyCropFile);
                        findViewById(R.id.relClearLogo).setVisibility(View.VISIBLE);
                        logoEditImage.setImageURI(logoUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * Copies the input to the output in 1024-byte chunks until read returns -1. For example, a
     * 2500-byte source typically takes writes of 1024, 1024 and 452 bytes. Neither stream is
     * closed here, so the caller must close both.
     */
    public static void copyStream(InputStream x0, FileOutputStream x1) throws IOException {
        byte[] buf = new byte[1024];
        while (true) {
            int len = x0.read(buf);
            if (len != -1) {
                x1.write(buf, 0, len);
            } else {
                return;
            }
        }
    }

    /**
     * Creates a new empty file in the app-specific external Pictures directory. The name starts
     * with "JPEG_" plus a timestamp with seconds resolution. createTempFile also adds its own
     * unique part, so two calls in the same second still get different files. If
     * getExternalFilesDir returns null, createTempFile falls back to the default temporary
     * directory.
     */
    public static File createImageFile(AddEditVisitingCardActivity activity) throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".png",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * Clears both category lists and shows the progress bar before starting the sub-category
     * request for the current langCode. The response, and the user name and phone, go to
     * CategoryResponseCallback. This means langCode must already be set before this is called.
     */
    public static void fetchCategories(AddEditVisitingCardActivity activity, String userName, String userPhone) {
        activity.categoryList.clear();
        activity.selectedCategories.clear();
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getSubCategory(activity.langCode).enqueue(new com.elverel.stepupgujarat.activity.CategoryResponseCallback(
                activity, userName, userPhone));
    }

    /**
     * Submits the main card data. Without a logo it sends plain string arguments. With a logo it
     * wraps every value as a RequestBody and adds the file as a form part named "image". Both
     * paths report to AddEditVisitingCardCallback2 with the same category name and phone.
     */
    public static void uploadVisitingCard(AddEditVisitingCardActivity activity, String catName, String phone) {
        Call<String> call;
        Callback<String> callback;
        if (activity.logoFile == null) {
            call = ApiClient.getService().addMainInfo(
                    activity.districtId, catName, "", phone, "", "", phone
            );
            callback = new AddEditVisitingCardCallback2(activity, catName, phone);
        } else {
            // The multipart call keeps the argument order of the plain call. The logo part takes
            // the fifth slot, where the plain call passes an empty string.
            RequestBody logoBody = RequestBody.create(
                    MediaType.parse("image/*"), activity.logoFile);

            MultipartBody.Part logoPart =
                    MultipartBody.Part.createFormData("image", activity.logoFile.getName(), logoBody);

            RequestBody distBody = RequestBody.create(
                    MediaType.parse("test/plain"), activity.districtId);
            RequestBody phnBody = RequestBody.create(
                    MediaType.parse("test/plain"), phone);
            RequestBody catBody = RequestBody.create(
                    MediaType.parse("test/plain"), catName);
            // One empty body fills both remaining empty slots, matching the empty strings of the
            // plain call.
            RequestBody emptyBody = RequestBody.create(
                    MediaType.parse("test/plain"), "");
            call = ApiClient.getService().addMainInfoMultipart(
                    distBody, catBody, emptyBody, phnBody, logoPart, emptyBody, phnBody
            );
            callback = new AddEditVisitingCardCallback2(activity, catName, phone);
        }
        call.enqueue(callback);
    }

    /**
     * Builds the message "Visiting Card Update by …" when editing, or "Visiting Card Added by …"
     * when creating. The name and district come from stored preferences. The message is posted
     * through MediaUtils.submitDistrictData with distId, the fixed code "38", the phone, the
     * district name read again through the application context, and the category name.
     */
    public static void sendCardNotification(AddEditVisitingCardActivity activity, String catName, String phone) {
        String otpBy = activity.preferences.getOtpPostedBy(activity.activityRef);
        String district = activity.preferences.getDistrictName(activity.activityRef);

        String message;
        if (activity.fromEdit) {
            message = "Visiting Card Update by " + otpBy + " in " + district;
        } else {
            message = "Visiting Card Added by " + otpBy + " in " + district;
        }

        String districtName = activity.preferences.getDistrictName(activity.getApplicationContext());

        MediaUtils.submitDistrictData(activity.distId, message, "38", phone, districtName, catName);
    }

    /**
     * Sends the card's category and bidding names with the phone, which appears twice, and empty
     * strings in the other slots. The fixed thank-you text is the final argument.
     * AddEditVisitingCardCallback receives the phone.
     */
    public static void sendThankYouMessage(AddEditVisitingCardActivity activity, String biddingName, String catName, String phone) {
        ApiClient.getService().updateOtherInfo(
                catName, biddingName, phone, "", phone, "", "", "", "", "",
                "Thank you for visiting our Webpage / Application Page. Please Contact us through WhatsApp if you have any question."
        ).enqueue(new AddEditVisitingCardCallback(activity, phone));
    }

    /**
     * Tapping the cropped-image view asks Dexter for camera and storage-write permissions, and
     * PermissionsListener handles the outcome. Tapping the clear layout removes the post image.
     * Clicks from any other view id fall through both cases and do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quick_start_cropped_image:
                Dexter.withContext(this).withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new PermissionsListener(this)).check();
                break;

            case R.id.relClear:
                // Returns to the no-image state so the done marker set by the launchers no longer
                // applies, then restores the placeholder and hides the clear control.
                cropState = 1;
                cropImage.setImageBitmap(null);
                cropImage.setImageURI(null);
                cropFile = null;
                postImage.setVisibility(View.VISIBLE);
                clearLayout.setVisibility(View.GONE);
                cropImage.setVisibility(View.VISIBLE);
                cropImage.setImageBitmap(null);
                cropImage.setImageURI(null);
                cropFile = null;
                break;
        }
    }

    /**
     * setContentView must run before any findViewById call. The language branch sets langCode and
     * every label before they are applied to the views and before any request is started. The
     * fromEdit branch then decides between loading an existing card and loading the district list
     * for a new one.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_visiting_card);
        activityRef = this;
        fromMain = getIntent().getBooleanExtra("FROMMAIN", false);
        // Storage permissions are checked at startup, separately from the camera and write request
        // made when the image is tapped.
        MediaUtils.checkWriteStoragePermission(activityRef);
        MediaUtils.checkReadStoragePermission(activityRef);
        emailField = findViewById(R.id.txtEmail);
        ImageView webImage = findViewById(R.id.imgTextSize);
        ImageView backImage = findViewById(R.id.imgImgBack);
        CardView keywordCard = findViewById(R.id.cardKeyword);
        TextView textTitle = findViewById(R.id.txt1);
        otherCategoryLabel = findViewById(R.id.lblOthrCat);
        addLayout = findViewById(R.id.lineAdd);
        brandLayout = findViewById(R.id.lineBrand);
        villageField = findViewById(R.id.txtOtherVillage);
        gujBrandField = findViewById(R.id.txtGujBrandName);
        engBrandField = findViewById(R.id.txtEngBrandName);
        hinBrandField = findViewById(R.id.txtHinBrandName);
        hinAddField = findViewById(R.id.txtHinAdd);
        gujAddField = findViewById(R.id.txtGujAdd);
        engAddField = findViewById(R.id.txtEngAdd);
        hinAddLayout = findViewById(R.id.intHinAdd);
        engAddLayout = findViewById(R.id.intEngAdd);
        gujAddLayout = findViewById(R.id.intGujAdd);
        gujBrandLayout = findViewById(R.id.intGujBrandName);
        hinBrandLayout = findViewById(R.id.intHinBrandName);
        engBrandLayout = findViewById(R.id.intEngBrandName);
        villageLayout = findViewById(R.id.intOtherVillage);
        gujRadio = findViewById(R.id.rdGuj);
        englishRadio = findViewById(R.id.rdEnglish);
        hindiRadio = findViewById(R.id.rdHindi);
        addHindiRadio = findViewById(R.id.rdAddHindi);
        addEnglishRadio = findViewById(R.id.rdAddEnglish);
        addGujRadio = findViewById(R.id.rdAddGuj);
        imageLayout = findViewById(R.id.lineImage);
        LinearLayout keywordLayout = findViewById(R.id.lineKeyword);
        postImage = findViewById(R.id.imgPost);
        logoEditImage = findViewById(R.id.imgEditLogo);
        cropImage = findViewById(R.id.quick_start_cropped_image);
        clearLayout = findViewById(R.id.relClear);
        categorySpinner = findViewById(R.id.spinnerCategory);
        districtSpinner = findViewById(R.id.spinnerDistrict);
        // The category spinner also gets a touch listener built with this activity, in addition to
        // the item-selection listener set below.
        categorySpinner.setOnTouchListener(new ActivityTouchListener(this, 0));
        okLayout = findViewById(R.id.btnOk);
        AutoCompleteTextView nameField = findViewById(R.id.txtYourName);
        otherKeywordField = findViewById(R.id.txtOtherKeyword);
        phoneField = findViewById(R.id.txtPhone);
        altPhoneField = findViewById(R.id.txtAltPhone);
        topListField = findViewById(R.id.txtTopList);
        gujAddField = findViewById(R.id.txtGujAdd);
        engBrandLayout = findViewById(R.id.intEngBrandName);
        otherLayout = findViewById(R.id.intOther);
        TextInputLayout addInputLayout = findViewById(R.id.intAdd);
        phoneLayout = findViewById(R.id.intPhone);
        altPhoneLayout = findViewById(R.id.intAltPhone);
        updateButton = findViewById(R.id.txtUpdate);
        titleText = findViewById(R.id.txtTit);
        extraAddText = findViewById(R.id.txtTExtAdd);
        categorySpinner.setOnItemSelectedListener(this);
        districtSpinner.setOnItemSelectedListener(this);
        clearLayout.setOnClickListener(this);
        cropImage.setOnClickListener(this);
        Context applicationContext = getApplicationContext();
        // Only the administrator account sees the top list field
        if (preferences.getOtpPhone(applicationContext).equalsIgnoreCase("9000000001")) {
            findViewById(R.id.intTopList).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.intTopList).setVisibility(View.GONE);
        }
        progressBar = findViewById(R.id.progress_bar);
        TextView titleTopText = findViewById(R.id.txtTitleTop);
        RelativeLayout logoLayout = findViewById(R.id.relLogo);
        logoText = findViewById(R.id.txtLogo);
        backLayout = findViewById(R.id.relBack);
        categoryList = new ArrayList<>();
        cardList = new ArrayList<>();
        // Language 1 sets Gujarati texts, 2 sets Hindi and 3 sets English, and langCode becomes
        // the same digit as a string. For any other stored value no branch runs, so langCode stays
        // empty and the label fields stay null.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            langCode = "1";
            secondaryCategoryTitle = "માધ્યમિક કેટેગરી";
            searchKeywordHint = "તમારા કીવર્ડ્સ શોધો";
            selectKeywordsTitle = "કીવર્ડ્સ શોધો";
            searchCategoryHint = "તમારી કેટેગરી શોધો";
            noCategoryMsg = "કેટેગરી મળી નથી";
            noKeywordsMsg = "કીવર્ડ્સ નથી";
            maxCategoriesMsg = "5 થી વધુ કેટેગરીઓ પસંદ કરી શકાશે નહિ";
            maxKeywordsMsg = "7 થી વધુ કીવર્ડ્સ પસંદ કરી શકાશે નહિ";
            headerInfoText = getResources().getString(R.string.guj_add_edit_info);
            phoneHint = getResources().getString(R.string.guj_phone);
            brandNameLabel = getResources().getString(R.string.guj_br_naem);
            addressLabel = getResources().getString(R.string.guj_add);
            altPhoneLabel = getResources().getString(R.string.guj_alt_no);
            otherKeywordHint = "અન્ય કીવર્ડ (For Ex: માર્કેટિંગ,એકાઉન્ટ સર્વિસ,etc...)";
            villageLabel = "ગામ / શહેરના વિસ્તારનું નામ";
            visitingPhoneLabel = getResources().getString(R.string.guj_visi_pho);
            keywordLabel = getResources().getString(R.string.guj_key);
            deleteConfirmMsg = "શું તમે ખરેખર તમારા વિઝિટિંગ કાર્ડને કાઢી નાખવા માંગો છો ??";
            categoryLabel = getResources().getString(R.string.guj_selec_cate)+ " : ";
            getResources().getString(R.string.guj_ex_key);
            getResources().getString(R.string.guj_vill_select);
            submitLabel = getResources().getString(R.string.guj_submit);
            cancelLabel = "રદ કરો";
            yesLabel = "હા";
            businessCategoryHint = "અન્ય વ્યવસાય સાથે જોડાયેલ હોય તો તેમને લગતી કેટેગરી પસંદ કરો.";
            ((TextView) findViewById(R.id.lblDistr)).setText("જીલ્લો પસંદ કરો : ");
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            langCode = "2";
            secondaryCategoryTitle = "माध्यमिक केटेगरी";
            searchKeywordHint = "अपने कीवर्ड्स खोजें";
            selectKeywordsTitle = "कीवर्ड्स खोजें";
            searchCategoryHint = "अपनी केटेगरी खोजें";
            noCategoryMsg = "केटेगरी नहीं मिली";
            noKeywordsMsg = "कीवर्ड्स नहीं हे";
            maxCategoriesMsg = "5 से अधिक केटेगरीयों का चयन नहीं कर सकते";
            maxKeywordsMsg = "7 से अधिक कीवर्ड्स का चयन नहीं कर सकते";
            businessCategoryHint = "आप अन्य व्यवसाय से जुड़े हुए है तो उसके संबंधित केटेगरी चुनिए।";
            deleteConfirmMsg = "क्या आप सुनिश्चित हैं कि आप अपने विजिटिंग कार्ड को हटाना चाहते हैं ??";
            otherKeywordHint = "अन्य कीवर्ड (For Ex: मार्केटिंग,अकाऊंट सर्विस,etc.)";
            headerInfoText = getResources().getString(R.string.hindi_add_edit_info);
            phoneHint = getResources().getString(R.string.hindi_phone);
            brandNameLabel = getResources().getString(R.string.hindi_br_naem);
            visitingPhoneLabel = getResources().getString(R.string.hindi_visi_pho);
            villageLabel  = "गांव / शहर के विस्तारका नाम";
            keywordLabel = getResources().getString(R.string.hindi_key);
            ((TextView) findViewById(R.id.lblDistr)).setText("जिले का चयन करें : ");
            categoryLabel = getResources().getString(R.string.hindi_selec_cate) + " : ";
            getResources().getString(R.string.hindi_ex_key);
            getResources().getString(R.string.hindi_vill_select);
            addressLabel = getResources().getString(R.string.hindi_add);
            cancelLabel = "रद्द करें";
            yesLabel = "हाँ";
            deleteConfirmMsg = "क्या आप सुनिश्चित हैं कि आप अपने विजिटिंग कार्ड को हटाना चाहते हैं ??";
            altPhoneLabel = getResources().getString(R.string.hindi_alt_no);
            submitLabel = getResources().getString(R.string.hindi_submit);
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            langCode = "3";
            selectKeywordsTitle = "Select keywords";
            secondaryCategoryTitle = "Secondary Category";
            searchKeywordHint = "Search your Keywords";
            searchCategoryHint = "Search your Category";
            noCategoryMsg = "No Category Found";
            noKeywordsMsg = "No Keywords Found";
            maxCategoriesMsg = "Cannot select more than 5 categories";
            maxKeywordsMsg = "Cannot select more than 7 keywords";
            cancelLabel = "Cancel";
            businessCategoryHint = "Choose Other business categories if you associated with.";
            yesLabel = "Yes";
            otherKeywordHint = "Other keywords (For ex: Marketing,Account Services,etc.)";
            headerInfoText = getResources().getString(R.string.eng_add_edit_info);
            phoneHint = getResources().getString(R.string.eng_phone);
            brandNameLabel = getResources().getString(R.string.eng_br_naem);
            villageLabel  = "Village / City Area Name";
            visitingPhoneLabel = getResources().getString(R.string.eng_visi_pho);
            keywordLabel = getResources().getString(R.string.eng_key);
            deleteConfirmMsg = "Are You Sure You want to Delete your Visiting Card??";
            categoryLabel = getResources().getString(R.string.eng_selec_cate) + " : ";
            getResources().getString(R.string.eng_ex_key);
            getResources().getString(R.string.eng_vill_select);
            addressLabel = getResources().getString(R.string.eng_add);
            altPhoneLabel = getResources().getString(R.string.eng_alt_no);
            submitLabel = getResources().getString(R.string.eng_submit);
            ((TextView) findViewById(R.id.lblDistr)).setText("Select District : ");
        }
        ((TextView) findViewById(R.id.lblCat)).setText(Html.fromHtml(categoryLabel + "<font color=\"#ff1744\">" + "*" + "</font>"));
        // Each required label gets a red "*" through an HTML font tag. Html.fromHtml turns that
        // into a styled span rather than literal markup.
        titleText.setText(Html.fromHtml(brandNameLabel + " :<font color=\"#ff1744\">"+ "*" + "</font>"));
        extraAddText.setText(Html.fromHtml(addressLabel + " :<font color=\"#ff1744\">"+ "*" + "</font>"));
        otherCategoryLabel.setText(Html.fromHtml(businessCategoryHint));
        villageLayout.setHint(Html.fromHtml(villageLabel + " :<font color=\"#ff1744\">" + "*" + "</font>"));
        // Hints for the optional fields are set as plain strings without the asterisk.
        phoneLayout.setHint(phoneHint);
        altPhoneLayout.setHint(altPhoneLabel);
        otherLayout.setHint(otherKeywordHint);
        titleTopText.setText(headerInfoText);
        updateButton.setText(submitLabel);
        ((TextView) findViewById(R.id.txt)).setText(visitingPhoneLabel);
        ((TextView) findViewById(R.id.txt1)).setText(Html.fromHtml(keywordLabel + "<font color=\"#ff1744\">" + "*" + "</font>"));
        // Each brand and address field gets its own listener object built with this activity.
        engBrandField.setOnClickListener(new ClickActionListener3(2, this));
        gujBrandField.setOnClickListener(new ClickActions(2, this));
        hinBrandField.setOnClickListener(new ClickListener(2, this));
        engAddField.setOnClickListener(new ClickActionListener(2, this));
        hinAddField.setOnClickListener(new MultiClickListener(2, this));
        gujAddField.setOnClickListener(new ViewClickHandler(this, 2));
        adContainer = findViewById(R.id.native_ad_container);
        // The native ad is loaded only when the entry at index 30 of the stored ad list has
        // isDisplay equal to "1". That same entry supplies the ad unit id. The test device is
        // registered and MobileAds is initialized before the load, and ResultAdListener receives
        // the loaded ad.
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(activityRef).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            adContainer.setVisibility(View.VISIBLE);
            AddEditVisitingCardActivity context = activityRef;
            String adUnitId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(context).get(30)).getBannerAdId();
            MediaUtils.registerTestDevice(context);
            MobileAds.initialize(context, new ActionCallback2(0));
            ResultAdListener adLoadedListener = new ResultAdListener(this, 0);
            new AdLoader.Builder(context, adUnitId).forNativeAd(adLoadedListener).build().loadAd(new AdRequest.Builder().build());
        }
        // Prefers the saved home district. Only when none is saved does the intent extra decide.
        distId = preferences.isDistrictSaved(activityRef) ? preferences.getDistrictHome(activityRef) : getIntent().getStringExtra("Dist_id");
        categorySearch = findViewById(R.id.multipleItemSelectionSpinner);
        WebView resultWeb = findViewById(R.id.webview);
        editImage = findViewById(R.id.imgEdit);
        // A color value of 0 is fully transparent, so the page background shows through the
        // WebView.
        resultWeb.setBackgroundColor(0);
        // Shows HTML stored under "VisitingTEXT" in private shared preferences. When nothing is
        // stored, the empty-string default leaves the page blank.
        resultWeb.loadDataWithBaseURL(null, activityRef.getSharedPreferences("STEPUPKUTCH", 0).getString("VisitingTEXT", ""), "text/html",
                "utf-8", null);
        resultWeb.setOnLongClickListener(new VisitingCardLongClickListener());
        editImage.setOnClickListener(new SwitchClickListener2(1, this));
        findViewById(R.id.relClearLogo).setOnClickListener(new ActionClickListener8(1, this));
        subCategoryId = getIntent().getStringExtra("subCatId");
        englishRadio.setOnClickListener(new SwitchClickListener(0, this));
        // Mirrors the English brand name into the logo preview as it is typed. The horizontal end
        // of the gradient is the measured text width and its vertical end is the text size. For
        // example, text measuring 120 px wide at 40 px size gets a diagonal gradient from (0,0) to
        // (120,40). CLAMP repeats the edge colors beyond that range.
        engBrandField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                logoText.setText(engBrandField.getText().toString());
                float textWidth = logoText.getPaint().measureText(engBrandField.getText().toString());
                Shader textShader = new LinearGradient(0, 0, textWidth, logoText.getTextSize(),
                        new int[]{
                                Color.parseColor("#4d4d4c"),
                                Color.parseColor("#c31f3a")
                        }, null, Shader.TileMode.CLAMP);
                logoText.getPaint().setShader(textShader);
                logoText.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same preview as for the English field. Whichever of the three brand fields changed last
        // decides what the logo preview shows.
        gujBrandField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                logoText.setText(gujBrandField.getText().toString());
                float textWidth = logoText.getPaint().measureText(gujBrandField.getText().toString());
                Shader textShader = new LinearGradient(0, 0, textWidth, logoText.getTextSize(),
                        new int[]{
                                Color.parseColor("#4d4d4c"),
                                Color.parseColor("#c31f3a")
                        }, null, Shader.TileMode.CLAMP);
                logoText.getPaint().setShader(textShader);
                logoText.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same preview update for the Hindi brand field.
        hinBrandField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                logoText.setText(hinBrandField.getText().toString());
                float textWidth = logoText.getPaint().measureText(hinBrandField.getText().toString());
                Shader textShader = new LinearGradient(0, 0, textWidth, logoText.getTextSize(),
                        new int[]{
                                Color.parseColor("#4d4d4c"),
                                Color.parseColor("#c31f3a")
                        }, null, Shader.TileMode.CLAMP);
                logoText.getPaint().setShader(textShader);
                logoText.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The language radio buttons each get their own listener object, created with an index and
        // this activity.
        gujRadio.setOnClickListener(new ActionClickListener3(0, this));
        hindiRadio.setOnClickListener(new ClickDispatcher(1, this));
        addEnglishRadio.setOnClickListener(new ClickDispatcher3(0, this));
        addGujRadio.setOnClickListener(new ViewClickListener(1, this));
        addHindiRadio.setOnClickListener(new ActionClickListener4(1, this));
        // In edit mode the create button and district picker are hidden, because the district
        // comes from distId. The card is then fetched by distId and phone, and
        // VisitingCardLoadCallback gets the response. In create mode the delete button is hidden
        // and the district list is requested instead.
        fromEdit = getIntent().getBooleanExtra("FROMEDIT", false);
        if (fromEdit) {
            findViewById(R.id.relCreate).setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            brandLayout.setVisibility(View.VISIBLE);
            otpNo = getIntent().getStringExtra("otp_no");
            phoneNo = getIntent().getStringExtra("PHONENO");
            // Falls back to the phone stored after OTP verification when the intent carries no
            // "PHONENO" extra.
            if (phoneNo == null) {
                phoneNo = preferences.getOtpPhone(activityRef);
            }
            String phoneAsString = phoneNo;
            progressBar.setVisibility(View.VISIBLE);
            ApiClient.getService().getVisitingCardNumber(
                    distId, phoneAsString).enqueue(new VisitingCardLoadCallback(this));
            // The displayed phone comes from the "PHONE" extra, while the lookup above used
            // "PHONENO". The two can therefore differ when both extras are sent.
            if (getIntent().getStringExtra("PHONE") == null) {
                phoneField.setText("" + preferences.getOtpPhone(activityRef));
            } else {
                phoneField.setText("" + getIntent().getStringExtra("PHONE"));
            }
            findViewById(R.id.cardDistrict).setVisibility(View.GONE);
            findViewById(R.id.lblDistr).setVisibility(View.GONE);
        } else {
            findViewById(R.id.relDelete).setVisibility(View.GONE);
            findViewById(R.id.relCreate).setVisibility(View.VISIBLE);
            findViewById(R.id.cardDistrict).setVisibility(View.VISIBLE);
            findViewById(R.id.lblDistr).setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // Seeds districtListCopy with a District(0) entry before the list arrives.
            // onItemSelected treats position 0 of the district spinner as no district chosen.
            districtListCopy.add(new District(0));
            ApiClient.getService().getSateinDistrict().enqueue(
                    new com.elverel.stepupgujarat.activity.ProImageCallback(this));
            phoneNo = getIntent().getStringExtra("PHONENO");
            if (phoneNo == null) {
                phoneNo = preferences.getOtpPhone(activityRef);
            }
            // In create mode the shown phone is the same value resolved into phoneNo.
            phoneField.setText("" + phoneNo);
        }
        // The phone is read-only for everyone except the account checked in the condition below.
        phoneField.setEnabled(false);
        // Delete, back and OK are wired last, after the mode-specific visibility has been set.
        findViewById(R.id.relDelete).setOnClickListener(new ActionClickListener2(2, this));
        if (preferences.getOtpPhone(activityRef).equalsIgnoreCase("9000000001")) {
            phoneField.setEnabled(true);
            phoneField.setClickable(true);
        }
        backLayout.setOnClickListener(new NavigationClickListener(2, this));
        okLayout.setOnClickListener(new ClickDispatcher5(2, this));
    }

    /**
     * Both spinners share this method. For the category spinner it records the chosen id. If the
     * secondary list is already filled, it rebuilds that list without the chosen category and
     * refreshes its summary text. It then always starts a keyword load. For the district spinner
     * it only updates districtId.
     */
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerCategory) {
            categoryId = categoryList.get(position).getSubCateId();
            // An empty secondary list is left alone, so its first population is left to other
            // code.
            if (selectedCategories.size() != 0) {
                selectedCategories.clear();
                // The same SubCategoryItem objects are reused, so the flag values of items already
                // chosen carry over into the rebuilt list.
                selectedCategories.addAll(categoryList);
                // The primary choice is removed by object, so it cannot also be picked as a
                // secondary category.
                selectedCategories.remove(categoryList.get(position));
                MultiSpinnerSearch spinner = categorySearch;
                // A no-op listener replaces any earlier one, so changes made through the rebuilt
                // list trigger nothing here.
                MultiSpinnerSearch.MultiSpinnerListener listener = items -> { };
                spinner.items = selectedCategories;
                spinner.listener = listener;
                StringBuilder spinnerBuffer = new StringBuilder();
                // Joins the names of flagged items with ", ". For example, flagged A and B give
                // "A, B, ", which the trimming below cuts to "A, B".
                for (int i = 0; i < selectedCategories.size(); i++) {
                    if (selectedCategories.get(i).flag) {
                        spinnerBuffer.append(selectedCategories.get(i).getSubCateName());
                        spinnerBuffer.append(", ");
                    }
                }
                String spinnerText = spinnerBuffer.toString();
                // A length of 2 or less means nothing was flagged, so the hint is shown instead of
                // an empty summary.
                if (spinnerText.length() > 2)
                    spinner.spinnerText = spinnerText.substring(0, spinnerText.length() - 2);
                else {
                    spinner.spinnerText = spinner.getHintText();
                }
                // A one-item adapter makes the spinner show just the summary string as its only
                // entry.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(),
                        R.layout.textview_for_spinner, new String[]{spinner.spinnerText});
                spinner.setAdapter(adapter);
            }
            // With categoryId "12" and selectedKeywords "4,9" the request ids become "12,4,9";
            // with no selected keywords they are just "12". The second argument passed here is
            // searchKeywords.
            loadKeywords(!selectedKeywords.equalsIgnoreCase("") ?
                            categoryId + "," + selectedKeywords : categoryId, searchKeywords, fromEdit);

        } else if (parent.getId() == R.id.spinnerDistrict) {
            // Position 0 means no district is chosen, so districtId becomes empty. Any other
            // position reads the id at that index of districtList.
            if (position == 0) {
                districtId = "";
            } else
                districtId = districtList.get(position).getDistId();
        }
    }

    /**
     * Clears both keyword lists and shows progress before the async request. Because the clearing
     * happens first, an old list cannot survive into the new result. The category ids go to the
     * server as a comma-separated string with the current langCode. KeywordResponseCallback
     * receives fromEdit and the keyword string.
     */
    public final void loadKeywords(String categoryIds, String selectedKeywords, boolean fromEdit) {
        cardList.clear();
        cardListCopy.clear();
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getSubcategoryToKeyword(categoryIds, langCode).enqueue(
                new KeywordResponseCallback(this, fromEdit, selectedKeywords));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Releases the native ad after the base class finishes its own teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
