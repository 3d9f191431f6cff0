/*
 * Drives a form that adds a new job posting or edits an existing one, either as text fields or as
 * an image. onCreate binds the views, picks labels by the stored language, and then either
 * prefills the form from the JOBOBJECT parcel (when ISEDIT is set) or prefills the contact fields
 * for a new job. In edit mode, and for one specific session phone value in add mode, loadDistricts
 * fetches districts into the district spinner. Both spinners report to onItemSelected, which keeps
 * the selected district and experience current. A picked image arrives through pickImageLauncher
 * or onActivityResult; it is copied to a temp file, re-encoded as JPEG and shown.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import com.google.android.gms.ads.AdRequest;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import app.ui.LocalizedArrayAdapter;
import app.ui.StringListAdapter;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdLoader;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.JobPosting;
import app.callbacks.MediaUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener3;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ActionDispatchListener;
import app.callbacks2.AddJobCallback7;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.LongClickHandler;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickListener;
import crash.nativesession.NativeAdTask;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.Date;

/**
 * One instance listens to both the district spinner and the experience spinner, and onItemSelected
 * tells them apart by view id.
 */
public class AddJobActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    /**
     * Order matters: the experience spinner's positions map one-to-one onto this array, so
     * onItemSelected and the edit prefill both index it directly.
     */
    public final String[] experienceOptions = {"Fresher", "1-3 Years", "3-5 Years", "5-10 Years", "above 10 years"};
    /**
     * Set only at the end of a successful image pick. Until then it stays null, or keeps the
     * previous pick.
     */
    public File pickedImageFile;
    public AutoCompleteTextView postField, whatsAppField, salaryField, qualificationField, emailField, companyField, skillField, phoneField, webField;
    /**
     * Kept current by onItemSelected. They also start from the session store in onCreate, and
     * sendJobNotification reads the district pair.
     */
    public String selectedDistrictName, selectedDistrictCode, selectedExperience;
    public RelativeLayout imageLayout, textLayout;
    public ImageView selectedImage;
    /**
     * Read from the ISEDIT intent extra in onCreate. It chooses between prefilling from editingJob
     * and starting a new job, and between the "Updated" and "Added" wording in
     * sendJobNotification.
     */
    public boolean isEditing = false;
    /**
     * Holds the newest file made by createImageFile during an image pick. The picked bytes are
     * copied into it and then re-encoded in place.
     */
    public File tempImageFile;
    /**
     * Replaced wholesale by loadDistricts. Its indexes must match the district spinner's adapter
     * positions, because onItemSelected reads it by position.
     */
    public ArrayList<District> districts = new ArrayList<>();
    public ImageView pickImageButton;
    public AutoCompleteTextView noteField;
    public EditText addressField, dateField;
    public ImageView postImage, imageIcon, textIcon;
    public RadioButton allRadio, specificRadio;
    public CheckBox statusCheck;
    public Spinner districtSpinner;
    public ScrollView scrollContainer;
    public ProgressBar progressBar;
    public RelativeLayout imageContainer;
    public LinearLayout textContainer;
    public TextView selectJobText;
    public Spinner experienceSpinner;
    public final ArrayList<JobPosting> jobList = new ArrayList<>();
    /**
     * Starts at 0, which matches none of the mode constants below. onCreate sets it to modeText or
     * modeImage only when editing.
     */
    public int editMode = 0;
    /**
     * Values for editMode. In edit mode, onCreate picks modeText when the job has an empty image
     * string and modeImage otherwise.
     */
    public final int modeNone = 1, modeText = 2, modeImage = 3;
    /**
     * Assigned to this in onCreate, so that callbacks and adapters can use the activity as their
     * Context.
     */
    public AddJobActivity activityRef;
    /**
     * Shared preference-backed session: it supplies the OTP phone, the posted-by name, the
     * district defaults and the language code.
     */
    public final PreferenceStore sessionStore = PreferenceStore.getInstance();
    /**
     * The parcel read from the JOBOBJECT extra, present only when isEditing is true. Its image
     * string decides text versus image mode.
     */
    public JobPosting editingJob;
    /**
     * Localized label strings chosen in onCreate by the language code. They are used as
     * TextInputLayout hints and titles.
     */
    public String endDateLabel, postLabel, companyLabel, qualificationLabel, experienceLabel, salaryLabel, skillLabel, phoneLabel, submitLabel, webLabel, emailLabel, selectJobLabel;
    public String addLabel, whatsAppLabel;
    public TemplateView adTemplate;
    /**
     * Static, so one value is shared by every instance. onDestroy releases it when it is set.
     */
    public static NativeAd nativeAd;
    /**
     * Registered in the constructor because registerForActivityResult has to be called before the
     * activity reaches STARTED. Registering later throws.
     */
    public final ActivityResultLauncher<Intent> pickImageLauncher;

    /**
     * Reports a job change for the selected district through MediaUtils.submitDistrictData. It
     * passes the district code, a message naming the OTP poster and district, a fixed "34", the
     * session OTP phone, the district name and the caller's detail. It depends on
     * selectedDistrictCode and selectedDistrictName already being set.
     */
    public static void sendJobNotification(AddJobActivity activity, String detail) {
        String msg;
        // The two branches differ only in the message verb: "Updated" when editing, "Added"
        // otherwise.
        if (activity.isEditing) {
            msg = activity.selectedDistrictCode;
            String posted = "Job Updated by " + activity.sessionStore.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.selectedDistrictName;
            MediaUtils.submitDistrictData(msg, posted, "34", activity.sessionStore.getOtpPhone(activity.getApplicationContext()), activity.selectedDistrictName, detail);
        } else {
            msg = activity.selectedDistrictCode;
            String posted = "Job Added by " + activity.sessionStore.getOtpPostedBy(activity.getApplicationContext()) + " in " + activity.selectedDistrictName;
            MediaUtils.submitDistrictData(msg, posted, "34", activity.sessionStore.getOtpPhone(activity.getApplicationContext()), activity.selectedDistrictName, detail);
        }
    }

    /**
     * The constructor only registers the image-pick launcher. Views are not available until
     * onCreate.
     */
    public AddJobActivity() {
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public final void onActivityResult(Object obj) {
                ActivityResult result = (ActivityResult) obj;
                AddJobActivity ctx = AddJobActivity.this;
                // -1 is Activity.RESULT_OK. A cancelled or failed pick returns at once and leaves
                // the current image untouched.
                if (result.getResultCode() != -1) return;

                Intent data = result.getData();
                try {
                    try {
                        NativeAd releaser = AddJobActivity.nativeAd;
                        // Each pick gets a fresh temp file. If creation throws, the error is only
                        // printed.
                        tempImageFile = createImageFile();
                    } catch (IOException e) {

                        e.printStackTrace();
                    }

                    // The source location comes as a URI string in the "uriasas" extra. A null
                    // intent or a missing extra throws here, and the outer catch then swallows it.
                    InputStream in = ctx.getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                    FileOutputStream fos = new FileOutputStream(tempImageFile);

                    // Copies the stream in chunks of up to 1024 bytes. read returns -1 only at end
                    // of stream, and each write uses the actual count read, so a short last chunk
                    // is copied exactly.
                    byte[] bis = new byte[1024];
                    int read;
                    while ((read = in.read(bis)) != -1) {
                        fos.write(bis, 0, read);
                    }

                    // Both streams must be closed before decodeFile reads the file back, so that
                    // all bytes are flushed to disk.
                    fos.close();
                    in.close();

                    File picture = tempImageFile;

                    // Decodes the full copied file. If the data is not a decodable image the
                    // result is null, so the compress call below throws and the outer catch
                    // handles it.
                    Bitmap pic = BitmapFactory.decodeFile(picture.getAbsolutePath());

                    // Save over the existing image
                    try {
                        // Rewrites the same file as JPEG at quality 50, so the file on disk ends
                        // up smaller than the copy it replaces.
                        FileOutputStream out = new FileOutputStream(picture);
                        pic.compress(Bitmap.CompressFormat.JPEG, 50, out);
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    Uri pictureUri = Uri.fromFile(picture);

                    // Set the picture in the ui
                    pickedImageFile = tempImageFile;

                    // The preview shows the new image, and postImage (the placeholder) is hidden.
                    selectedImage.setImageURI(pictureUri);
                    postImage.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        NativeAd releaser = nativeAd;
        if (releaser != null) {
            releaser.destroy();
        }

    }

    /**
     * Fetches the district list, binds it to the district spinner and preselects the entry whose
     * id equals distId. The progress bar is shown for the whole request and hidden on every exit
     * path: success, JSON error, HTTP error or network failure.
     */
    public final void loadDistricts(final String distId) {
        progressBar.setVisibility(View.VISIBLE);
        // enqueue runs the call asynchronously and delivers the callbacks on the main thread, so
        // touching views inside them is allowed.
        ApiClient.getService().getSateinDistrict().enqueue(new Callback<String>() {
            @Override
            public final void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response skips parsing and goes straight to hiding the progress bar.
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject((String) response.body());
                        // The districts are read from the "pro_img" array of the response object.
                        // A missing key throws JSONException, which leaves the spinner and the
                        // district list unchanged.
                        JSONArray data = json.getJSONArray("pro_img");
                        Gson g = new Gson();
                        // The token supplies the List<District> generic type, which Gson needs in
                        // order to build District objects instead of untyped maps.
                        Type listType = new JobListTypeToken().type;
                        districts = (ArrayList) g.fromJson(data.toString(), listType);
                        // The adapter is built over the same districts list, so spinner position i
                        // is districts.get(i).
                        LocalizedArrayAdapter dataAdapter = new LocalizedArrayAdapter(activityRef, R.layout.spinner_item, districts);
                        districtSpinner.setAdapter(dataAdapter);

                        // Linear search for distId. For example, if the third district's id
                        // matches, position 2 is selected. If nothing matches, the spinner stays
                        // on its default first position.
                        for (int i = 0; i < districtSpinner.getCount(); ++i) {
                            if (((District) districts.get(i)).getDistId().equals(distId)) {
                                districtSpinner.setSelection(i);
                                break;
                            }
                        }

                        progressBar.setVisibility(View.GONE);
                        // Returns early so the shared hide call below is reached only on failure
                        // paths. The success path has already hidden the bar.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public final void onFailure(Call<String> call, Throwable throwable) {
                throwable.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Creates a uniquely named empty file in the app's external Pictures directory. The name is
     * "JPEG_" plus a yyyyMMdd_HHmmss timestamp, then random characters added by createTempFile,
     * then ".png". If getExternalFilesDir returns null, createTempFile falls back to the default
     * temp directory.
     */
    public final File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // createTempFile adds random characters between the prefix and the suffix, so two calls
        // within the same second still get distinct files.
        return File.createTempFile(imageFileName, ".png", storageDir);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            // -1 is Activity.RESULT_OK, so only a successful result is processed.
            if (resultCode == -1) {
                try {
                    try {
                        tempImageFile = createImageFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Reads the same "uriasas" URI extra as the launcher path. Any failure up to
                    // the preview is caught by the outer catch and only printed.
                    InputStream in = this.getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));
                    FileOutputStream fos = new FileOutputStream(tempImageFile);

                    byte[] bis = new byte[1024];

                    int read;
                    while ((read = in.read(bis)) != -1) {
                        fos.write(bis, 0, read);
                    }

                    fos.close();
                    in.close();
                    File picture = tempImageFile;
                    Bitmap pic = BitmapFactory.decodeFile(picture.getAbsolutePath());

                    // Save over the existing image
                    try {
                        FileOutputStream out = new FileOutputStream(picture);
                        // JPEG at quality 50, written over the copied file.
                        pic.compress(Bitmap.CompressFormat.JPEG, 50, out);
                        out.flush();
                        out.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                    Uri pictureUri = Uri.fromFile(picture);

                    // Set the picture in the ui
                    pickedImageFile = tempImageFile;
                    selectedImage.setImageURI(pictureUri);
                    postImage.setVisibility(View.GONE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_job_edit);
        // Must be set before the adapters and the district loading below, because they use
        // activityRef as their Context.
        this.activityRef = this;
        getIntent().getBooleanExtra("FROMMAIN", false);
        scrollContainer = (ScrollView) findViewById(R.id.scroll);
        imageIcon = (ImageView) findViewById(R.id.imgImg);
        textIcon = (ImageView) findViewById(R.id.imgText);
        allRadio = (RadioButton) findViewById(R.id.rdAll);
        specificRadio = (RadioButton) findViewById(R.id.rdSpecific);
        statusCheck = (CheckBox) findViewById(R.id.chkStat);
        imageContainer = (RelativeLayout) findViewById(R.id.relImageV);
        selectedImage = (ImageView) findViewById(R.id.relImage);
        postImage = (ImageView) findViewById(R.id.imgPost);
        districtSpinner = (Spinner) findViewById(R.id.spinnerDistrict);
        // Both spinners share this activity as their listener, and onItemSelected dispatches on
        // the view id.
        this.districtSpinner.setOnItemSelectedListener(this);
        this.textContainer = (LinearLayout) findViewById(R.id.lineTExt);
        this.imageLayout = (RelativeLayout) findViewById(R.id.relImg);
        this.textLayout = (RelativeLayout) findViewById(R.id.reltext);
        this.pickImageButton = (ImageView) findViewById(R.id.img);
        TextView title = (TextView) findViewById(R.id.txtTitleTop);
        TextView expTitle = (TextView) findViewById(R.id.txtEx);
        TextView submitText = (TextView) findViewById(R.id.txtSubmit);
        this.selectJobText = (TextView) findViewById(R.id.txtSelect);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.addressField = (EditText) findViewById(R.id.txtAddress);
        this.dateField = (EditText) findViewById(R.id.txtDate);
        this.postField = (AutoCompleteTextView) findViewById(R.id.txtPost);
        this.whatsAppField = (AutoCompleteTextView) findViewById(R.id.txtWtsApps);
        this.emailField = (AutoCompleteTextView) findViewById(R.id.txtEmail);
        this.companyField = (AutoCompleteTextView) findViewById(R.id.txtCompanyName);
        this.qualificationField = (AutoCompleteTextView) findViewById(R.id.txtQualification);
        this.salaryField = (AutoCompleteTextView) findViewById(R.id.txtSalary);
        this.skillField = (AutoCompleteTextView) findViewById(R.id.txtSkill);
        this.phoneField = (AutoCompleteTextView) findViewById(R.id.txtPhone);
        this.webField = (AutoCompleteTextView) findViewById(R.id.txtWeb);
        RelativeLayout cancelButton = (RelativeLayout) findViewById(R.id.relBack);
        RelativeLayout submitButton = (RelativeLayout) findViewById(R.id.btnOk);
        this.noteField = (AutoCompleteTextView) findViewById(R.id.txtNote);
        TextInputLayout tilEmail = (TextInputLayout) findViewById(R.id.intEmail);
        TextInputLayout tilAdd = (TextInputLayout) findViewById(R.id.intAdd);
        TextInputLayout tilPost = (TextInputLayout) findViewById(R.id.intPost);
        TextInputLayout tilWtsApp = (TextInputLayout) findViewById(R.id.intWtsApp);
        TextInputLayout tilDate = (TextInputLayout) findViewById(R.id.intDate);
        TextInputLayout tilCompany = (TextInputLayout) findViewById(R.id.intCompany);
        TextInputLayout tilQual = (TextInputLayout) findViewById(R.id.intQual);
        TextInputLayout tilExpr = (TextInputLayout) findViewById(R.id.intExpr);
        TextInputLayout tilSalary = (TextInputLayout) findViewById(R.id.intSalary);
        TextInputLayout tilSkill = (TextInputLayout) findViewById(R.id.intSkill);
        TextInputLayout tilPhone = (TextInputLayout) findViewById(R.id.intPhone);
        TextInputLayout tilWeb = (TextInputLayout) findViewById(R.id.intWeb);
        TextInputLayout tilNote = (TextInputLayout) findViewById(R.id.intNote);
        this.experienceSpinner = (Spinner) findViewById(R.id.spinner);
        this.experienceSpinner.setOnItemSelectedListener(this);
        // The adapter is built from experienceOptions, keeping spinner positions aligned with the
        // array.
        StringListAdapter experienceAdapter = new StringListAdapter(this.activityRef, this.experienceOptions);
        this.experienceSpinner.setAdapter(experienceAdapter);
        String otpPhone = sessionStore.getOtpPhone(getApplicationContext());
        // The all and specific radio buttons are shown only when the session OTP phone equals this
        // one value, compared ignoring case.
        if (otpPhone.equalsIgnoreCase("9000000000")) {
            allRadio.setVisibility(View.VISIBLE);
            specificRadio.setVisibility(View.VISIBLE);
        } else {
            allRadio.setVisibility(View.GONE);
            specificRadio.setVisibility(View.GONE);
        }
        pickImageButton.setOnClickListener(new ActionClickListener3(1, this));

        // When the district-post flag is set, only the district code comes from the session.
        // selectedDistrictName then stays unset until a district is selected or edit mode supplies
        // one.
        if (sessionStore.isDistPostFrom(getApplicationContext())) {
            selectedDistrictCode = sessionStore.getDistPost(getApplicationContext());
        } else {
            selectedDistrictName = sessionStore.getDistrictName(getApplicationContext());
            selectedDistrictCode = sessionStore.getDistrictId(getApplicationContext());
        }
        findViewById(R.id.web_button).setOnClickListener(new ClickDispatcher(2, this));
        WebView webView = findViewById(R.id.webview);
        webView.setBackgroundColor(0);
        // HTML read from the "STEPUPKUTCH" preferences under "JOBTEXT". It defaults to an empty
        // string when absent.
        String jobText = getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("JOBTEXT", "");
        // The stored string is rendered inline as utf-8 HTML over a transparent background, which
        // was set just above.
        webView.loadData(jobText, "text/html", "utf-8");
        webView.setOnLongClickListener(new LongClickHandler(2));
        this.imageLayout.setOnClickListener(new ViewClickListener(3, this));
        this.imageContainer.setOnClickListener(new ActionClickListener4(3, this));

        this.textLayout.setOnClickListener(new ActionClickListener2(4, this));

        // 2 selects the hindi_* resources, 1 the guj_* resources, and any other value falls back
        // to the eng_* resources.
        int language = sessionStore.getLanguage(getApplicationContext());
        if (language == 2) {
            title.setText(getResources().getString(R.string.add_job_hindi) + "");
            this.postLabel = getResources().getString(R.string.hindi_post);
            this.companyLabel = this.getResources().getString(R.string.hindi_company);
            this.qualificationLabel = this.getResources().getString(R.string.hindi_qualification);
            this.experienceLabel = this.getResources().getString(R.string.hindi_exp);
            this.salaryLabel = this.getResources().getString(R.string.hindi_salary);
            this.skillLabel = this.getResources().getString(R.string.hindi_skill);
            this.addLabel = this.getResources().getString(R.string.hindi_add);
            this.phoneLabel = this.getResources().getString(R.string.hindi_phone_no);
            this.emailLabel = this.getResources().getString(R.string.email_hindi);
            this.webLabel = this.getResources().getString(R.string.web_hindi);
            this.submitLabel = getResources().getString(R.string.hindi_submit) + "";
            this.selectJobLabel = getResources().getString(R.string.hindi_select_job) + "";
            this.whatsAppLabel = getResources().getString(R.string.hindi_wtsapp_nu) + "";
            this.endDateLabel = getResources().getString(R.string.hindi_end_date_job) + "";
            tilNote.setHint("  " + getResources().getString(R.string.hindi_note) + " : ");
            ((TextView) findViewById(R.id.txtlb1)).setText("टेक्स्ट");
            ((TextView) findViewById(R.id.txtlb2)).setText("इमेज");
        } else if (language == 1) {
            title.setText(getResources().getString(R.string.add_job_guj) + "");
            this.submitLabel = getResources().getString(R.string.guj_submit) + "";
            ((TextView) findViewById(R.id.txtlb1)).setText("લખાણ");
            ((TextView) findViewById(R.id.txtlb2)).setText("ઇમેજ");
            this.postLabel = this.getResources().getString(R.string.guj_post);
            this.companyLabel = this.getResources().getString(R.string.guj_company);
            this.qualificationLabel = this.getResources().getString(R.string.guj_qualification);
            this.experienceLabel = this.getResources().getString(R.string.guj_exp);
            this.salaryLabel = this.getResources().getString(R.string.guj_salary);
            this.skillLabel = this.getResources().getString(R.string.guj_skill);
            this.addLabel = this.getResources().getString(R.string.guj_add);
            this.phoneLabel = this.getResources().getString(R.string.guj_phone_no);
            this.emailLabel = this.getResources().getString(R.string.email_guj);
            this.webLabel = this.getResources().getString(R.string.web_guj);
            this.selectJobLabel = getResources().getString(R.string.guj_select_job) + "";
            this.whatsAppLabel = this.getResources().getString(R.string.guj_wtsapp_nu) + "";
            tilNote.setHint("  " + this.getResources().getString(R.string.guj_note) + " : ");
            this.endDateLabel = this.getResources().getString(R.string.guj_end_date_job) + "";
        } else {
            ((TextView) findViewById(R.id.txtlb1)).setText("Text");
            ((TextView) findViewById(R.id.txtlb2)).setText("Image");
            title.setText(getResources().getString(R.string.add_job_eng) + "");
            this.submitLabel = getResources().getString(R.string.eng_submit) + "";
            this.postLabel = this.getResources().getString(R.string.eng_post);
            this.companyLabel = this.getResources().getString(R.string.eng_company);
            this.selectJobLabel = getResources().getString(R.string.eng_select_job) + "";
            this.qualificationLabel = this.getResources().getString(R.string.eng_qualification);
            this.experienceLabel = this.getResources().getString(R.string.eng_exp);
            this.salaryLabel = this.getResources().getString(R.string.eng_salary);
            this.skillLabel = this.getResources().getString(R.string.eng_skill);
            this.addLabel = this.getResources().getString(R.string.eng_add);
            this.phoneLabel = this.getResources().getString(R.string.eng_phone_no);
            this.emailLabel = this.getResources().getString(R.string.email_eng);
            this.webLabel = this.getResources().getString(R.string.web_eng);
            this.whatsAppLabel = getResources().getString(R.string.eng_wtsapp_nu) + "";
            tilNote.setHint("  " + this.getResources().getString(R.string.eng_note) + " : ");
            this.endDateLabel = this.getResources().getString(R.string.eng_end_date_job) + "";
        }

        // Every hint is padded with two leading spaces. All but the WhatsApp and date hints end in
        // " : ".
        tilPost.setHint("  " + this.postLabel + " : ");
        tilCompany.setHint("  " + this.companyLabel + " : ");
        tilQual.setHint("  " + this.qualificationLabel + " : ");
        tilExpr.setHint("  " + this.experienceLabel + " : ");
        tilSalary.setHint("  " + this.salaryLabel + " : ");
        tilSkill.setHint("  " + this.skillLabel + " : ");
        tilAdd.setHint("  " + this.addLabel + " : ");
        tilPhone.setHint("  " + this.phoneLabel + " : ");
        tilWeb.setHint("  " + this.webLabel + " : ");
        tilEmail.setHint("  " + this.emailLabel + " : ");
        tilWtsApp.setHint("  " + this.whatsAppLabel);
        tilDate.setHint("  " + this.endDateLabel);

        expTitle.setText(this.experienceLabel + " : ");
        submitText.setText(this.submitLabel);
        this.selectJobText.setText(this.selectJobLabel);

        // Submit and cancel are handled by separate dispatcher objects. The date field opens its
        // own handler on click, not the keyboard.
        submitButton.setOnClickListener(new ViewClickDispatcher(3, this));
        cancelButton.setOnClickListener(new ViewClickDispatcher2(3, this));
        this.dateField.setOnClickListener(new ClickActionListener3(4, this));
        // Defaults to false, so an intent without ISEDIT opens the add-job form.
        this.isEditing = getIntent().getBooleanExtra("ISEDIT", false);
        if (this.isEditing) {
            Bundle jobObject = getIntent().getExtras();
            // Fails fast with a NullPointerException if an edit was requested without extras,
            // before JOBOBJECT is read.
            Objects.requireNonNull(jobObject);
            this.editingJob = jobObject.getParcelable("JOBOBJECT");

            // An empty image string means a text job. Any other value is treated as the URL of an
            // image job.
            if (this.editingJob.getImage().equalsIgnoreCase("")) {
                this.editMode = this.modeText;
                this.textIcon.setBackground(this.getResources().getDrawable(R.drawable.ic_text));
                this.imageIcon.setBackground(this.getResources().getDrawable(R.drawable.ic_placeholder_light_grey));
                ((TextView) findViewById(R.id.txtlb2)).setTextColor(Color.parseColor("#959595"));
                ((TextView) findViewById(R.id.txtlb1)).setTextColor(Color.parseColor("#4d4d4c"));
                this.statusCheck.setChecked(false);
                this.textContainer.setVisibility(View.VISIBLE);
                this.imageContainer.setVisibility(View.GONE);
                this.whatsAppField.setText(this.editingJob.getWhatsappNo());
                this.companyField.setText(this.editingJob.getCompanyName());
                this.emailField.setText(this.editingJob.getEmail());
                this.noteField.setText(this.editingJob.getNote());
                this.addressField.setText(this.editingJob.getPlace());

                this.salaryField.setText(this.editingJob.getSalary());
                this.skillField.setText(this.editingJob.getSkillRequired());
                this.qualificationField.setText(this.editingJob.getQualification());
                this.phoneField.setText(this.editingJob.getPhone());
                this.webField.setText(this.editingJob.getWebLink());
                this.postField.setText(this.editingJob.getPost());
                this.dateField.setText(this.editingJob.getDate());
                String experience = this.editingJob.getExperience();

                // Matches the stored experience against the options ignoring case. For example,
                // "3-5 years" selects position 2. With no match, the spinner keeps its default
                // first option.
                for (int index = 0; index < this.experienceOptions.length; ++index) {
                    if (experience.equalsIgnoreCase(this.experienceOptions[index])) {
                        this.experienceSpinner.setSelection(index);
                    }
                }
            } else {
                // An image job shows the image container and hides the text fields. Only the
                // WhatsApp number and the date are prefilled.
                this.editMode = this.modeImage;
                this.textIcon.setBackground(this.getResources().getDrawable(R.drawable.ic_text_light_grey));
                this.imageIcon.setBackground(this.getResources().getDrawable(R.drawable.ic_placeholder_grey));
                ((TextView) findViewById(R.id.txtlb1)).setTextColor(Color.parseColor("#959595"));
                ((TextView) findViewById(R.id.txtlb2)).setTextColor(Color.parseColor("#4d4d4c"));
                this.statusCheck.setChecked(true);
                this.whatsAppField.setText(this.editingJob.getWhatsappNo());
                this.dateField.setText(this.editingJob.getDate());
                this.textContainer.setVisibility(View.GONE);
                this.postImage.setVisibility(View.GONE);
                this.imageContainer.setVisibility(View.VISIBLE);
                /* Load image */
                Picasso.get().load(this.editingJob.getImage()).into(this.selectedImage, null);
            }
            // The edited job's district overrides the session default. It is then passed to
            // loadDistricts, so the spinner preselects that district.
            selectedDistrictCode = this.editingJob.getDistId();
            String districtId = selectedDistrictCode;
            this.loadDistricts(districtId);
        } else {
            // A new job starts with both the phone field and the WhatsApp field set to the session
            // OTP phone.
            this.phoneField.setText(sessionStore.getOtpPhone(this.getApplicationContext()) + "");
            this.whatsAppField.setText(sessionStore.getOtpPhone(this.getApplicationContext()) + "");
            // For any phone other than the one special value, the form is hidden and the user's
            // jobs are requested. AddJobCallback7 handles the response. Only the special phone
            // goes straight to loading districts.
            if (!sessionStore.getOtpPhone(this.getApplicationContext()).equalsIgnoreCase("9000000000")) {
                this.scrollContainer.setVisibility(View.GONE);
                ApiClient.getService().getUserJob(sessionStore.getOtpPhone(this.getApplicationContext())).enqueue(new AddJobCallback7(this));
            } else {
                String districtId = selectedDistrictCode;
                this.loadDistricts(districtId);
            }
        }
        this.adTemplate = findViewById(R.id.native_ad_container);

        // Entry 30 of the stored ad list controls this screen. The ad loads only when its display
        // flag is "1".
        if (((BannerAd) app.callbacks.PreferenceStore.getFbList(this.activityRef).get(30)).getIsDisplay().equalsIgnoreCase("1")) {
            this.adTemplate.setVisibility(View.VISIBLE);
            AddJobActivity adContext = this.activityRef;
            String adUnitId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(adContext).get(30)).getBannerAdId();

            MediaUtils.registerTestDevice(adContext);
            // Initializes the Mobile Ads SDK before a native ad is requested from the configured
            // ad unit.
            MobileAds.initialize(adContext, new ActionDispatchListener(0));
            NativeAdTask nativeAdTask = new NativeAdTask(1, this);
            // NativeAdTask receives the loaded native ad.
            new AdLoader.Builder(adContext, adUnitId).forNativeAd(nativeAdTask).build().loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        int viewId = adapterView.getId();
        if (viewId == R.id.spinnerDistrict) {
            this.selectedDistrictName = districts.get(i).getLangName();
            this.selectedDistrictCode = districts.get(i).getDistId();
        }

        if (adapterView.getId() == R.id.spinner) {
            this.selectedExperience = experienceOptions[i];
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
