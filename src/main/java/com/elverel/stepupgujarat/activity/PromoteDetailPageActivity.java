/*
 * Shows a screen where a business is reviewed, given a plan and a banner image, and then submitted
 * for verification and promotion. onCreate reads the brand details from the launching Intent and
 * picks the starting image mode: the saved brand image, or a rendered banner view when there is
 * none. It then queues two server requests, handled by PromoteDetailCallback and
 * PromotePlansCallback, and sets the labels in Gujarati, English or Hindi. A picked image arrives
 * through imagePickerLauncher, which copies it into an app-owned file and switches the mode to
 * MODE_PICKED. submitPayment sends the verification request first; on success, saved-image mode
 * returns to the profile screen, and the other two modes go on to uploadPromotion, which sends the
 * image and brand fields as a multipart request.
 */
package com.elverel.stepupgujarat.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ViewPayment;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;

import app.callbacks2.CheckedChangeDispatcher;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.PromoteDetailCheckedListener;
import app.callbacks2.PromoteNavigationCallback;
import app.callbacks2.PromoteResponseCallback;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * State lives in public fields because the static helpers below, and the listener and callback
 * objects built with this activity, read and write it directly.
 */
public class PromoteDetailPageActivity extends AppCompatActivity {
    /**
     * onCreate checks exactly one of these two to match the starting image mode: getCheck when a
     * brand image exists, categoryCheck when it does not.
     */
    public CheckBox getCheck, categoryCheck;
    public RelativeLayout okButton;
    public TextView titleText, brandLabel, categoryLabel, districtLabel, bannerLabel, changeLabel, okText;
    public AutoCompleteTextView emailInput;
    public ProgressBar progressBar;
    public LinearLayout imageLine;
    public TextView districtText, brandNameText, categoryText;
    public TextView mainText, benefitText1, benefitText2, benefitText3, benefitText4, benefitText5;
    public String headingText, descriptionText;
    /**
     * Tenure in years, kept as text. shareByWhatsApp parses it with Integer.parseInt and
     * submitPayment sends it unchanged; with the default "0", the start and end dates in the
     * shared message are the same day.
     */
    public String tenureYears = "0";
    public Spinner planSpinner;
    public TextView planLabel;
    public String lastValue = "0";
    /**
     * 1 when an image is shown in relImageGet (the saved brand image or a freshly picked one), 0
     * when no image is shown.
     */
    public int imageSelected = 0;

    public static final int MODE_NONE = 0;
    // Image source: existing brand image, rendered banner view, or picked file
    public final int MODE_SAVED = 3;
    public final int MODE_CAPTURE = 1;
    public final int MODE_PICKED = 2;

    /**
     * Decides what uploadPromotion attaches and what submitPayment does after success. onCreate
     * replaces the initial value with MODE_CAPTURE or MODE_SAVED, and a successful pick sets
     * MODE_PICKED.
     */
    public int imageMode = MODE_NONE;
    /**
     * Local copy of the picked image written by imagePickerLauncher; it is uploaded only in
     * MODE_PICKED.
     */
    public File imageFile;
    /**
     * Points at the file whose path PreferenceStore holds after MediaUtils.saveViewImage renders
     * the banner view; it is uploaded in MODE_CAPTURE.
     */
    public File capturedFile;
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    /**
     * Self reference set in onCreate, so the static helpers can use it for startActivity and as a
     * context. It is null until onCreate runs.
     */
    public PromoteDetailPageActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_detail_page);
        activity = this;

        getCheck = findViewById(R.id.chkGet);
        categoryCheck = findViewById(R.id.chkCat);

        getIntent().getIntExtra("fromWhere", 0);
        mainText = findViewById(R.id.txtMain);
        benefitText1 = findViewById(R.id.txt1);
        benefitText2 = findViewById(R.id.txt2);
        benefitText3 = findViewById(R.id.txt3);
        benefitText4 = findViewById(R.id.txt4);
        benefitText5 = findViewById(R.id.txt5);

        emailInput = (AutoCompleteTextView) findViewById(R.id.txtEmail);

        RelativeLayout back = findViewById(R.id.relBack);
        back.setOnClickListener(new ClickListener(14, this));

        okButton = findViewById(R.id.btnOk);

        progressBar = findViewById(R.id.progress_bar);
        imageLine = findViewById(R.id.lineImage);
        districtText = findViewById(R.id.txtDistrict);
        brandNameText = findViewById(R.id.txtBrandName);
        categoryText = findViewById(R.id.txtCategory);
        ImageView brandImage = findViewById(R.id.relImage);

        // Concatenating with "" turns a missing extra into the text "null" instead of a null
        // value.
        districtText.setText("" + getIntent().getStringExtra("dis_name"));
        brandNameText.setText("" + getIntent().getStringExtra("brand_name"));
        categoryText.setText("" + getIntent().getStringExtra("brand_cate_name"));

        // A missing brand_image extra becomes "null", which is not empty, so it takes the
        // saved-image branch rather than MODE_CAPTURE.
        String imagePath = "" + getIntent().getStringExtra("brand_image");
        if (imagePath.equalsIgnoreCase("")) {
            imageMode = MODE_CAPTURE;
            imageSelected = 0;
            categoryCheck.setChecked(true);
            getCheck.setChecked(false);
        } else {
            imageSelected = 1;
            categoryCheck.setChecked(false);
            getCheck.setChecked(true);
            imageMode = MODE_SAVED;
        }
        Call<String> call;
        retrofit2.Callback<String> callback;

        String desc;
        String name;
        String address;
        // requireNonNull throws if city_village_id is absent. When it is present, it is appended
        // in parentheses; for example "Main Road" and "12" give "Main Road( 12 )", with no space
        // before the bracket.
        if (Objects.requireNonNull(getIntent().getStringExtra("city_village_id")).equalsIgnoreCase("")) {
            name = getIntent().getStringExtra("brand_cate");
            desc = getIntent().getStringExtra("brand_name");
            address = getIntent().getStringExtra("bran_add");
        } else {
            name = getIntent().getStringExtra("brand_cate");
            desc = getIntent().getStringExtra("brand_name");
            address = getIntent().getStringExtra("bran_add") + "( " + getIntent().getStringExtra("city_village_id") + " )";
        }
        String regNo = "" + getIntent().getStringExtra("regi_no");

        // The slider request is keyed by brand_cate, while the callback receives the brand name,
        // registration number and formatted address for its own use.
        call = ApiClient.getService().getHomeSliderImage(name);
        callback = new PromoteDetailCallback(PromoteDetailPageActivity.this, desc, regNo, address);
        call.enqueue(callback);

        // With no brand image the preview is hidden. Otherwise Picasso scales the image to the
        // view's bounds and crops it to fill them, with no completion callback.
        if (imagePath.equalsIgnoreCase("")) {
            findViewById(R.id.relImageGet).setVisibility(View.GONE);
        } else {
            findViewById(R.id.relImageGet).setVisibility(View.VISIBLE);
            RequestCreator request = Picasso.get().load(imagePath);
            request.fit();
            request.centerCrop();
            request.into((ImageView) findViewById(R.id.relImageGet), null);
        }
        if (Objects.requireNonNull(getIntent().getStringExtra("city_village_id")).equalsIgnoreCase("")) {
            address = getIntent().getStringExtra("bran_add");
        } else {
            address = getIntent().getStringExtra("bran_add") + "( " + getIntent().getStringExtra("city_village_id") + " )";
        }
        TextView category = findViewById(R.id.txtAddHome);
        category.setText("" + address);

        imageLine.setOnClickListener(new ClickActions(12, PromoteDetailPageActivity.this));
        // The progress bar is shown before the plan list request is queued.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getDistrictDetailsViewPayList().enqueue(new PromotePlansCallback(PromoteDetailPageActivity.this));
        okButton.setOnClickListener(new MultiClickListener(11, PromoteDetailPageActivity.this));


        getIntent().getStringExtra("brand_image");

        planLabel = findViewById(R.id.lblPlan);
        titleText = findViewById(R.id.txtTitleTop);
        brandLabel = findViewById(R.id.lblBrand);
        categoryLabel = findViewById(R.id.lblCat);
        districtLabel = findViewById(R.id.lblDist);
        bannerLabel = findViewById(R.id.lblBanner);
        changeLabel = findViewById(R.id.lblChng);
        okText = findViewById(R.id.txtOk);

        RelativeLayout layout = MainActivity.relAboutUs;
        // Only language codes 1, 3 and 2 set text here. Any other value leaves the layout's
        // default labels in place, and headingText and descriptionText stay null.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            headingText = "વેરિફિકેશન";
            descriptionText = "શું તમે તમારા વ્યવસાયને વેરિફાય કરવાની સાથે તેની જાહેરાત કરવા માંગો છો?";
            titleText.setText("વેરીફાઈ સાથે જાહેરાત");
            brandLabel.setText("બ્રાંડ નું નામ : ");
            categoryLabel.setText("પસંદ કરવામાં આવેલ કેટેગરી : ");
            districtLabel.setText("એડ માટે પસંદ કરવામાં આવેલ જિલ્લો : ");
            bannerLabel.setText("પસંદ કરવામાં આવેલ હોમ ઈમેજ.");
            changeLabel.setText("બદલો.");
            okText.setText("સબમિટ કરો");
            TextInputLayout price = findViewById(R.id.intPrice);
            price.setHint("કિંમત ");
            planLabel.setText("જાહેરાતની પોસ્ટ માટે યોગ્ય પ્લાનની પસંદગી કરો : ");
            TextInputLayout email = findViewById(R.id.intEmail);
            email.setHint(getResources().getString(R.string.email_guj));
            mainText.setText("તમારા વેબપેજને અહીં વેરીફાય તેમ જ પ્રમોટ કરવાના ફાયદા : ");
            benefitText1.setText("■ એપ્લિકેશનના ફ્રન્ટ પેજમાં તમારા વ્યવસાયની જાહેરાત.");
            benefitText2.setText("■ તમારા બિઝનેસની કેટેગરીમાં વેરિફાઇડ ટેગની સાથે લિસ્ટમાં ટોચ ઉપર સ્થાન.");
            benefitText3.setText("■ ગમે ત્યારે ગમે તેટલી વાર જાહેરાતના ઇમેજને બદલી શકો તેવી સુવિધા.");
            benefitText4.setText("■ રોજે રોજ એપ્લિકેશનના યુઝર્સની સંખ્યા મોનીટર કરી શકો છો.");
            benefitText5.setText("■ દર્શકોની સંખ્યાના બંધન વગર તમારી જાહેરાત નક્કી કરેલા સમય સુધી સતત લાઈવ રહે છે.");

        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            headingText = "Verification";
            descriptionText = "Do you want to advertise your business along with verifying it?";
            changeLabel.setText("Change");
            okText.setText("Submit");
            planLabel.setText("Select plan to publish your Advertisement : ");
            TextInputLayout price1 = findViewById(R.id.intPrice);
            price1.setHint("Price ");
            titleText.setText("Verification & Advertisement");
            TextInputLayout email1 = findViewById(R.id.intEmail);
            email1.setHint(getResources().getString(R.string.email_eng));
            brandLabel.setText("Name of Brand : ");
            categoryLabel.setText("Selected category : ");
            districtLabel.setText("District selected for Advertisement : ");
            bannerLabel.setText("Selected home image.");
            mainText.setText("The benefits of verifying and promoting your webpage here: ");
            benefitText1.setText("■ Advertise your business on the front page of the app.");
            benefitText2.setText("■ Top position in the list with verified tag in your business category.");
            benefitText3.setText("■ Feature to change the image of the ad anytime, anywhere.");
            benefitText4.setText("■ You can monitor the users of this Application on daily basis.");
            benefitText5.setText("■ Continuous promotion of your business until you reach the time you choose. (without any Viewer's limit.)");
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            headingText = "वेरिफिकेशन";
            descriptionText = "क्या आप अपने व्यवसाय को वेरीफाई करने के साथ-साथ उसका विज्ञापन करना चाहते हैं?";
            planLabel.setText("विज्ञापन दर्ज कराए रखनेका समय चयन कीजिए : ");
            titleText.setText("वेरिफिकेशन & विज्ञापन");
            brandLabel.setText("ब्रांड का नाम : ");
            categoryLabel.setText("चयन की गई कैटेगरी : ");
            districtLabel.setText("एड के लिए चयन किया गया जिला : ");
            bannerLabel.setText("चयन किया गया होम इमेज।");
            changeLabel.setText("बदलिए");
            okText.setText("सबमिट कीजिए");
            mainText.setText("अपने वेबपेजको यहाँ वेरिफाई करने और उसे बढ़ावा देने के लाभ : ");
            TextInputLayout email = findViewById(R.id.intEmail);
            email.setHint(getResources().getString(R.string.email_hindi));
            TextInputLayout price = findViewById(R.id.intPrice);
            price.setHint("कीमत ");
            benefitText1.setText("■ ऐप के फ्रंट पेज पर अपने व्यवसाय का विज्ञापन करें।");
            benefitText2.setText("■ अपनी व्यावसायिक श्रेणी में वेरिफाई टैग के साथ सूची में शीर्ष स्थान।");
            benefitText3.setText("■ विज्ञापन की छवि को कभी भी, कहीं भी बदलने की सुविधा।");
            benefitText4.setText("■ आप दैनिक आधार पर एप्लिकेशन यूजर्स की संख्या मोनिटर कर सकते हे ।");
            benefitText5.setText("■ आपके व्यवसाय का निरंतर प्रचार जब तक आपने चयन किए हुए समय तक नहीं पहुंचते। ( बिना किसी दर्शको की सीमा के )");
        }
        // The listeners are attached after the initial setChecked calls, so setting the starting
        // state does not fire them.
        categoryCheck.setOnCheckedChangeListener(new PromoteDetailCheckedListener(this));
        changeLabel.setOnClickListener(new ViewClickDispatcher2(12, this));
        getCheck.setOnCheckedChangeListener(new CheckedChangeDispatcher(PromoteDetailPageActivity.this, 1));
    }

    public final ArrayList<ViewPayment> itemList = new ArrayList<>();

    /**
     * Builds a name such as "JPEG_<yyyyMMdd_HHmmss>_", to which createTempFile adds random digits
     * and ".png", in the app-specific Pictures folder. If getExternalFilesDir returns null,
     * createTempFile falls back to the default temporary directory.
     */
    public static File createImageFile(PromoteDetailPageActivity promotePublishActivity) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = promotePublishActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    /**
     * Opens a WhatsApp chat whose text holds the brand, category and district from the Intent, the
     * given amount and a tenure range that runs from today to today plus tenureYears.
     */
    public static void shareByWhatsApp(PromoteDetailPageActivity promotePublishActivity, String string) {
        Calendar calendar = Calendar.getInstance();
        Date myDate = calendar.getTime();
        // parseInt runs outside the try block, so a non-numeric tenureYears throws
        // NumberFormatException to the caller. With "2", the end date is the same day and month
        // two years later.
        calendar.add(Calendar.YEAR, Integer.parseInt(promotePublishActivity.tenureYears));
        Date newDate = calendar.getTime();
        Format formatter = new SimpleDateFormat("dd-MM-yyyy");
        String dateKey = formatter.format(myDate);
        String dateKey1 = formatter.format(newDate);
        try {
            String str = "Hello Step up,\n" + "I want to advertise and verify my business in your App.\n" + "Name : " + promotePublishActivity.getIntent().getStringExtra("brand_name") + "\n" + "Category : " + promotePublishActivity.getIntent().getStringExtra("brand_cate_name") + "\n" + "District - " + promotePublishActivity.getIntent().getStringExtra("dis_name") + "\n" + "Amount - " + string + "rs" + "\n" + "Tenure - " + dateKey + " to " + dateKey1 + "\n" + "Please share your account detail.\n" + "Thank you";
            String urlyt = "http://api.whatsapp.com/send?phone=910000000000&text=" + str;
            // ACTION_VIEW on the link lets the system choose the handler. Any exception while
            // starting it is printed and otherwise ignored.
            Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
            sharingIntent.setData(Uri.parse(urlyt));
            promotePublishActivity.activity.startActivity(sharingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered as a field initializer so registration happens before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // -1 is Activity.RESULT_OK; a cancelled pick changes nothing.
        if (result.getResultCode() == -1) {
            final Intent cropImageData = result.getData();
            try {
                try {
                    // Each successful pick gets a new file, and imageFile is replaced by it.
                    imageFile = createImageFile(PromoteDetailPageActivity.this);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final ContentResolver cr = getContentResolver();

                // The picker returns the image Uri in the "path" extra. If it is missing,
                // requireNonNull throws, and the catch below leaves the mode unchanged.
                final Uri path = cropImageData.getParcelableExtra("path");
                Objects.requireNonNull(path);
                final InputStream is = cr.openInputStream(path);
                final FileOutputStream out = new FileOutputStream(imageFile);
                final byte[] buf = new byte[1024];
                int len;
                // Copies the stream in chunks of up to 1024 bytes until read returns -1.
                while ((len = is.read(buf)) != -1) {
                    out.write(buf, 0, len);
                }
                out.close();
                is.close();
                Uri.fromFile(imageFile);
                // Decodes the local copy rather than the source Uri, so the preview shows exactly
                // the bytes that will be uploaded.
                final Bitmap bitmap3 = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                final ImageView image = findViewById(R.id.relImageGet);
                image.setImageBitmap(bitmap3);
                findViewById(R.id.relImageGet).setVisibility(View.VISIBLE);
                // The flags change only after the copy and the preview succeed; an exception
                // anywhere above keeps the previous image mode.
                imageSelected = 1;
                imageMode = MODE_PICKED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    });


    /**
     * With a maximum of 800 by 425 and a 32:17 ratio the limits agree exactly, since 800 / 32 = 25
     * and 25 * 17 = 425. Nothing opens when MediaUtils.checkWriteStoragePermission returns false.
     */
    public final void openImagePicker() {
        if (MediaUtils.checkWriteStoragePermission(activity)) {
            // The extras below configure ImagePickerActivity, and its result comes back through
            // imagePickerLauncher.
            final Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra("max_width", 800);
            intent.putExtra("max_height", 425);
            intent.putExtra("aspect_ratio_x", 32);
            intent.putExtra("aspect_ratio_Y", 17);
            intent.putExtra("image_picker_option", 1);

            intent.putExtra("lock_aspect_ratio", true);
            intent.putExtra("set_bitmap_max_width_height", true);
            imagePickerLauncher.launch(intent);
        }
    }

    /**
     * Builds the multipart fields from the Intent and preferences, then either adds a new slider
     * entry with a price or updates the existing one; forTenSec is passed on to the chosen
     * callback.
     */
    public static void uploadPromotion(final PromoteDetailPageActivity promotePublishActivity, final boolean forTenSec, final String amount) {
        MultipartBody.Part img = null;
        RequestBody img_id;

        // In MODE_SAVED and MODE_NONE, img stays null.
        if (promotePublishActivity.imageMode == promotePublishActivity.MODE_PICKED) {
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), promotePublishActivity.imageFile);
            img = MultipartBody.Part.createFormData("image", promotePublishActivity.imageFile.getName(), requestFile1);
        } else if (promotePublishActivity.imageMode == promotePublishActivity.MODE_CAPTURE) {
            // The banner view must be rendered and saved first, because the path read from
            // preferences on the next line is the one that call stores.
            MediaUtils.saveViewImage(promotePublishActivity.activity, promotePublishActivity.findViewById(R.id.relBackSet));
            promotePublishActivity.capturedFile = new File(promotePublishActivity.preferences.getImgPath(promotePublishActivity.getApplicationContext()));
            RequestBody requestFile1 = RequestBody.create(MediaType.parse("image/*"), promotePublishActivity.capturedFile);
            img = MultipartBody.Part.createFormData("image", promotePublishActivity.capturedFile.getName(), requestFile1);
        }

        // A missing brand_id or dist_id_brand extra throws NullPointerException here, before any
        // request is queued.
        RequestBody desc_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(promotePublishActivity.getIntent().getStringExtra("brand_id")));
        RequestBody dist_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(promotePublishActivity.getIntent().getStringExtra("dist_id_brand")));
        RequestBody mob_no = RequestBody.create(MediaType.parse("test/plain"), promotePublishActivity.preferences.getOtpPhone(promotePublishActivity.getApplicationContext()));
        RequestBody extra = RequestBody.create(MediaType.parse("test/plain"), "");

        RequestBody price = RequestBody.create(MediaType.parse("test/plain"), amount);

        // A missing prm_img_id extra also throws here.
        img_id = RequestBody.create(MediaType.parse("test/plain"), Objects.requireNonNull(promotePublishActivity.getIntent().getStringExtra("prm_img_id")));

        Call<String> call;
        retrofit2.Callback<String> callback;
        // An empty prm_img_id means no slider entry exists yet, so the add call sends the price.
        // Otherwise the update call sends img_id in place of the price.
        if ((Objects.requireNonNull(promotePublishActivity.getIntent().getStringExtra("prm_img_id"))).equalsIgnoreCase("")) {
            call = ApiClient.getService().addHomeSliderMultipart(dist_id, img, desc_id, mob_no, extra, price);
            callback = new PromoteResponseCallback(promotePublishActivity, forTenSec);
        } else {
            call = ApiClient.getService().updateHomeSlider(dist_id, img, desc_id, mob_no, extra, img_id);
            callback = new PromoteNavigationCallback(promotePublishActivity, forTenSec);
        }
        // The request runs asynchronously, and its result is handled only by the chosen callback.
        call.enqueue(callback);
    }

    /**
     * Sends the verification with the district, brand, tenure and amount in rows. Only after that
     * succeeds does it either return to the profile screen or go on to upload the banner.
     */
    public final void submitPayment(String rows) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().setVisitingCardVerification(getIntent().getStringExtra("dist_id_brand"), getIntent().getStringExtra("brand_id"), tenureYears, rows).enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed only to confirm that it is JSON, and the object is
                        // discarded. A JSONException hides the progress bar and stops here.
                        new JSONObject(response.body());
                        // In saved-image mode there is nothing to upload, so the screen closes
                        // straight away.
                        if (imageMode == MODE_SAVED) {
                            finish();
                            // Closes the dashboard and any open profile screen before starting a
                            // new profile screen, so only one profile screen stays on the back
                            // stack.
                            if (DashBoardActivity.isForeground) {
                                DashBoardActivity.instance.finish();
                            }
                            if (VisitingCardProfileActivity.isActive) {
                                VisitingCardProfileActivity.closeActivity();
                            }
                            startActivity(new Intent(activity, VisitingCardProfileActivity.class));
                            progressBar.setVisibility(View.GONE);
                        } else if (imageMode == MODE_CAPTURE | imageMode == MODE_PICKED) {
                            uploadPromotion(PromoteDetailPageActivity.this, true, rows);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    // A non-2xx response only hides the progress bar.
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {
                // On a network or conversion failure the bar is hidden and the error is printed.
                progressBar.setVisibility(View.GONE);
                t.printStackTrace();
            }
        });

    }

    /**
     * Only calls super; picker results arrive through imagePickerLauncher instead.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
