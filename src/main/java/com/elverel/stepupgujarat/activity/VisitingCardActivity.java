/*
 * Shows business visiting cards in an expandable list grouped per card, loading them from a remote
 * service along one of several request paths chosen from intent extras. onCreate reads the extras
 * and preferences into fields, wires the click listeners and the callback object used for editing
 * and sharing, then calls refresh last. refresh picks a path: OTP phone lookup, web phone lookup,
 * a mode-3 name lookup when IS_CATEGORY is "0", or otherwise fetchCards. fetchCards parses the
 * JSON reply into Banner2 groups, each holding BusinessProfile entries, inserts null ad slots, and
 * hands the list to a BrandPresenter. The static instance and paused fields are shared outside the
 * activity, and editLauncher clears both group lists and reloads when an edit returns RESULT_OK.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.GroupExpandMeasurer;
import app.callbacks2.ViewClickListener;
import app.callbacks2.VisitingCardGroupExpandListener;
import app.callbacks2.VisitingCardResponseCallback;
import app.callbacks2.VisitingCardResponseHandler;

import app.prefs.PreferenceStore;
import app.network.ApiClient;
import app.callbacks.MediaUtils;
import app.ui.BrandPresenter;

import callbacks.VisitingCardData;
import com.squareup.picasso.Picasso;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import com.elverel.stepupgujarat.beans.District;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.activity.result.contract.ActivityResultContracts;

public class VisitingCardActivity extends AppCompatActivity {

    /**
     * Set true in both onStart and onPause and false in onStop, so it reads true from start until
     * the next stop.
     */
    public static boolean paused = false;
    public ImageView adImage;
    public RelativeLayout fab;
    /**
     * fetchCards replaces this with a fresh list for every group, so each group's profiles field
     * keeps its own list; the web path in refresh clears it before requesting.
     */
    public ArrayList<BusinessProfile> brandList = new ArrayList<>();
    public ExpandableListView listView;

    public BrandPresenter adapter;
    /**
     * cardGroups is the list handed to the adapter, with null entries as ad slots; groups holds
     * only the parsed groups. fetchCards appends to both without clearing them itself, and
     * editLauncher's handler clears both before reloading.
     */
    public final ArrayList<Banner2> cardGroups = new ArrayList<>();
    public final ArrayList<Banner2> groups = new ArrayList<>();
    // Group last expanded in the list, -1 when none
    public int selectedPosition = -1;
    public List<District> items;
    public final ArrayList<District> allItems = new ArrayList<>();
    public boolean pending;
    /**
     * Created in onCreate and passed to every BrandPresenter, giving the adapter the loading, edit
     * and share actions.
     */
    public VisitingCardData listener;
    /**
     * district is set in onCreate from either the district-post preference or the district id
     * preference, and is the first argument of most requests.
     */
    public String district, otpPhone, subCategoryId, brandKey, isCategory, subCat, adLink, addEditInfo, checkLabel, nameLabel, phoneLabel, phone;
    /**
     * mode comes from the FORVISITING extra; language becomes 1, 2 or 3 in onCreate to match the
     * preference and stays 0 otherwise.
     */
    public int mode, language = 0;
    public boolean fromOtp, fromWeb;
    public ProgressBar progressBar;
    @SuppressLint("StaticFieldLeak")
    public static VisitingCardActivity instance;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity is started. A RESULT_OK result clears both group lists, so the refresh
     * that follows rebuilds the list instead of appending to the old groups.
     */
    public final ActivityResultLauncher<Intent> editLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> { if (result.getResultCode() == RESULT_OK) { cardGroups.clear(); groups.clear(); refresh(); } });

    public TextView titleView;
    public LinearLayout postLayout;

    /**
     * Maps the language preference 1, 2 or 3 to the string "1", "2" or "3", leaving it empty for
     * any other value, then queries by registration number and phone. The response goes to a
     * handler built from prompt, self, otp, regiNo and phone.
     */
    public static void requestCards(int prompt, VisitingCardActivity self, String regiNo, String otp, String phone) {
        String language = "";
        if ((self.prefs.getLanguage(self.getApplicationContext()) == 1)) {
            language = "1";
        } else if ((self.prefs.getLanguage(self.getApplicationContext()) == 2)) {
            language = "2";
        } else if ((self.prefs.getLanguage(self.getApplicationContext()) == 3)) {
            language = "3";
        }

        Call<String> callProd = ApiClient.getService().getVisitingCardByNumber(regiNo, phone, language);
        callProd.enqueue(new VisitingCardResponseHandler(prompt, self, otp, regiNo, phone));
    }

    /**
     * Called after each new adapter is set in fetchCards, so the expand and click listeners are
     * attached to the list that holds that adapter.
     */
    public static void setGroupListeners(VisitingCardActivity context) {
        context.listView.setOnGroupExpandListener(new VisitingCardGroupExpandListener(context));
        context.listView.setOnGroupClickListener(new GroupExpandMeasurer(context));
    }

    /**
     * Chooses the request path with fromOtp taking precedence over fromWeb. Example: both true
     * hides postLayout and then runs only the OTP path; both false with mode 3 and IS_CATEGORY "0"
     * runs the name lookup; every other case reaches fetchCards.
     */
    public final void refresh() {
        // Both operands are plain booleans, so the non-short-circuit & gives the same result as
        // &&.
        if (fromWeb & fromOtp) {
            postLayout.setVisibility(View.GONE);
        }
        if (fromOtp) {
            String brandNme = otpPhone;
            progressBar.setVisibility(View.VISIBLE);
            // The unqualified VisitingCardCallback resolves within this package, so it is a
            // different class from the fully qualified app.callbacks2 one used in the mode-3
            // branch; it receives the OTP phone.
            Call<String> call = ApiClient.getService().getSateinDistrict();
            call.enqueue(new VisitingCardCallback(VisitingCardActivity.this, brandNme));
        } else {
            if (fromWeb) {
                String brandNme = phone;
                progressBar.setVisibility(View.VISIBLE);
                // The web path empties brandList and cardGroups first and then queries by district
                // and the PHONE extra.
                brandList.clear();
                cardGroups.clear();
                String language = "";
                if ((prefs.getLanguage(getApplicationContext()) == 1)) {
                    language = "1";
                } else if ((prefs.getLanguage(getApplicationContext()) == 2)) {
                    language = "2";
                } else if ((prefs.getLanguage(getApplicationContext()) == 3)) {
                    language = "3";
                }

                Call<String> callProd = ApiClient.getService().getVisitingCardByNumber(district, brandNme, language);
                callProd.enqueue(new VisitingCardResponseCallback(VisitingCardActivity.this));
            } else {
                // In mode 3 the title shows brandKey. IS_CATEGORY "0" triggers the name lookup and
                // returns early, skipping fetchCards; any other value swaps in SUB_CAT as
                // subCategoryId before fetchCards runs.
                if (mode == 3) {
                    titleView.setText(brandKey);
                    // isCategory is assigned in onCreate only when mode is 3, which is the only
                    // branch that reads it.
                    if (isCategory.equalsIgnoreCase("0")) {
                        progressBar.setVisibility(View.VISIBLE);
                        // Falls back to "1" for an unknown language
                        String language = "1";
                        if ((prefs.getLanguage(getApplicationContext()) == 1)) {
                            language = "1";
                        } else if ((prefs.getLanguage(getApplicationContext()) == 2)) {
                            language = "2";
                        } else if ((prefs.getLanguage(getApplicationContext()) == 3)) {
                            language = "3";
                        }

                        // Puts a backslash before each single quote, e.g. "Sai's Shop" becomes
                        // "Sai\'s Shop".
                        String nme = brandKey.replace("'", "\\'");
                        Call<String> updateBrand = ApiClient.getService().getNewDetailsPageName(district, nme, language);
                        updateBrand.enqueue(new app.callbacks2.VisitingCardCallback(VisitingCardActivity.this));
                        return;
                    }

                    subCategoryId = subCat;
                }
                fetchCards();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_visitingcard);
        // Assigned before anything else that reads instance, such as the listener created below.
        instance = this;
        Intent intent = getIntent();

        subCategoryId = intent.getStringExtra("SUB_CATEGORY_ID");

        brandKey = getIntent().getStringExtra("KEY_BRAND");
        fromOtp = getIntent().getBooleanExtra("FROMOTP", false);
        // otpPhone is only read when FROMOTP is true and phone only when FROMWEB is true, matching
        // the refresh branches that use them.
        if (fromOtp) {
            otpPhone = getIntent().getStringExtra("PHONENO");
        }
        fromWeb = getIntent().getBooleanExtra("FROMWEB", false);
        if (fromWeb) {
            phone = getIntent().getStringExtra("PHONE");
        }
        mode = getIntent().getIntExtra("FORVISITING", 0);
        if (mode == 3) {
            isCategory = getIntent().getStringExtra("IS_CATEGORY");
            subCat = getIntent().getStringExtra("SUB_CAT");
        }
        fab = this.findViewById(R.id.relFab);
        listView = this.findViewById(R.id.expListview);
        progressBar = this.findViewById(R.id.progress_bar);
        adImage = (ImageView) this.findViewById(R.id.imgAds);
        titleView = (TextView) this.findViewById(R.id.txtTitle);
        LinearLayout layout = (LinearLayout) this.findViewById(R.id.line);
        postLayout = (LinearLayout) this.findViewById(R.id.relMyPost);
        // The My Post layout is made visible when a non-empty OTP phone is stored; refresh hides
        // it again when both fromWeb and fromOtp are set.
        if (!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("")) {
            postLayout.setVisibility(View.VISIBLE);
        }
        postLayout.setOnClickListener(new ClickDispatcher(9, this));

        // A stored district-post flag selects the district-post value over the regular district
        // id; onStop and onDestroy reset that flag.
        if (prefs.isDistPostFrom(this.getApplicationContext())) {
            district = prefs.getDistPost(this.getApplicationContext());
        } else {
            district = prefs.getDistrictId(this.getApplicationContext());
        }

        View header = this.findViewById(R.id.view1);
        header.setVisibility(View.GONE);
        // In mode 3, refresh later replaces this title with brandKey.
        titleView.setText(getIntent().getStringExtra("SUB_CATEGORY_NAME"));

        listener = new VisitingCardData() {

            @Override
            public void setLoading(boolean isLoading) {
                progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            }

            // Opens the edit screen with FROMEDIT and FROMMAIN true and FROMWEB false. Launching
            // it through editLauncher is what triggers the clear-and-reload on RESULT_OK.
            @Override
            public void editCard(String regiNo, boolean fromProfile, String distId, String subId, String otpno, String isVerified) {
                Intent intent = new Intent(instance, AddEditVisitingCardActivity.class);
                intent.putExtra("FROMEDIT", true);
                intent.putExtra("PHONENO", regiNo);
                intent.putExtra("FROMWEB", false);
                intent.putExtra("fromProfile", fromProfile);
                intent.putExtra("Dist_id", distId);
                intent.putExtra("subCatId", subId);
                intent.putExtra("otp_no", otpno);
                intent.putExtra("FROMMAIN", true);
                intent.putExtra("ISVERIFIED", isVerified);
                editLauncher.launch(intent);
            }

            // Finds the on-screen row for child 0 of group position: the packed position becomes a
            // flat list position, and subtracting the first visible position gives the child index
            // among the laid-out rows. Example: flat position 9 with first visible position 6
            // gives getChildAt(3).
            @Override
            public void shareCard(int position) {
                String path = prefs.getImgPath(getApplicationContext());
                File savedImg = new File(path);
                long packedPosition = ExpandableListView.getPackedPositionForChild(position, 0);
                int index = listView.getFlatListPosition(packedPosition) - listView.getFirstVisiblePosition();
                View v = listView.getChildAt(index);
                MediaUtils.saveBottomImage(instance, v);

                // The bottom image path is read directly from the STEPUPKUTCH preferences under
                // IMGPATHBB, while the top image path comes from PreferenceStore.
                String path1 = getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("IMGPATHBB", "");
                File imgBB = new File(path1);
                Bitmap bit = BitmapFactory.decodeFile(imgBB.getPath());

                Bitmap top = BitmapFactory.decodeFile(savedImg.getPath());
                // The canvas takes the top image's width and the sum of both heights. Example: top
                // 1080x600 and bottom 1080x400 give 1080x1000, with the bottom drawn from y = 600;
                // any part of a wider bottom image beyond 1080 is cut off.
                int width, height = 0;

                width = top.getWidth();
                height = top.getHeight() + bit.getHeight();


                Bitmap combinedImg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

                Canvas comboImage = new Canvas(combinedImg);

                String bgColor = "#ffffff";
                // The white fill covers whatever neither bitmap draws over, such as the margin
                // beside a narrower bottom image.
                comboImage.drawColor(Color.parseColor(bgColor));
                comboImage.drawBitmap(top, 0f, 0f, null);

                comboImage.drawBitmap(bit, 0f, top.getHeight(), null);


                // Uses the first external media directory and creates it if missing; the fixed
                // file name means every share overwrites the previous image.
                File[] externalDirs = instance.getExternalMediaDirs();
                if (!externalDirs[0].exists()) {
                    externalDirs[0].mkdir();
                }
                String extraStorage = externalDirs[0].getAbsolutePath();
                File dest = new File(extraStorage, "steup_oo.png");
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(dest);
                    // PNG is lossless, so the quality value is ignored
                    combinedImg.compress(Bitmap.CompressFormat.PNG, 50, out);
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Sharing only starts when the permission check returns true; otherwise the image
                // is still written but nothing is shown.
                if (MediaUtils.checkWriteStoragePermission(instance)) {
                    String link = "https://play.google.com/store/apps/details?id=" + instance.getPackageName();
                    Intent intent = new Intent();
                    File file = dest;
                    // The authority, package name plus ".fileprovider", has to match a
                    // FileProvider declared in the manifest, or getUriForFile throws.
                    Uri imageUrl = FileProvider.getUriForFile(instance, instance.getPackageName() + ".fileprovider", file);

                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "" + instance.getResources().getString(R.string.app_name));

                    String phone = prefs.getOtpPhone(getApplicationContext());

                    // When the stored OTP phone equals this one number, a fixed message is put
                    // before the store link; every other phone shares only the link.
                    if ((phone.equalsIgnoreCase("5550100000"))) {
                        String msg = "\u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0ab8\u0a82\u0aaa\u0ab0\u0acd\u0a95 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0ab8\u0acd\u0a9f\u0ac7\u0aaa \u0a85\u0aaa \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8\u0aae\u0abe\u0a82 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0a95\u0ab0\u0ab5\u0abe\u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2\u0ac0 \u0a9b\u0ac7.\n" +
                                "\u0a85\u0ab9\u0ac0\u0a82 \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2\u0ac0 \u0ab2\u0abf\u0a82\u0a95 \u0aa6\u0acd\u0ab5\u0abe\u0ab0\u0abe \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0ac0 \u0a86 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0\u0aae\u0abe\u0a82 \u0aaf\u0acb\u0a97\u0acd\u0aaf \u0ab8\u0ac1\u0aa7\u0abe\u0ab0\u0abe \u0ab5\u0aa7\u0abe\u0ab0\u0abe \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb \u0aa4\u0ac7\u0aae \u0a9c \u0aab\u0acd\u0ab0\u0ac0 \u0aae\u0abe\u0a82 \u0ab5\u0ac7\u0aac \u0aaa\u0ac7\u0a9c /\u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aaa\u0ac7\u0a9c \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0aa4\u0ac7\u0aa8\u0ac1\u0a82 \u0a93\u0aa8\u0ab2\u0abe\u0a87\u0aa8 \u0aaa\u0acd\u0ab0\u0aae\u0acb\u0ab6\u0aa8 \u0a95\u0ab0\u0ab5\u0abe \u0a89\u0aaa\u0ab0\u0abe\u0a82\u0aa4 \u0a85\u0aa8\u0ac7\u0a95 \u0aab\u0abe\u0aaf\u0aa6\u0abe \u0aa4\u0ac7\u0aae \u0a9c \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0aae\u0ac7\u0ab3\u0ab5\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb. \u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6... ";
                        intent.putExtra(Intent.EXTRA_TEXT, "" + msg + link);
                    } else {
                        intent.putExtra(Intent.EXTRA_TEXT, "" + link);
                    }

                    intent.putExtra(Intent.EXTRA_STREAM, imageUrl);
                    intent.setType("image/png");
                    // Grants the receiving app read access to the content URI, which it needs to
                    // open the image.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    instance.startActivity(Intent.createChooser(intent, "Share using"));
                }
            }
        };

        RelativeLayout mainScreen = (RelativeLayout) findViewById(R.id.relSubmit);
        RelativeLayout relBack = (RelativeLayout) this.findViewById(R.id.relBack);
        // Each click handler gets a numeric code plus this activity; what each code does is
        // decided inside those listener classes.
        relBack.setOnClickListener(new ClickDispatcher3(10, VisitingCardActivity.this));

        mainScreen.setOnClickListener(new ViewClickListener(14, this));
        adImage.setOnClickListener(new ActionClickListener4(11, this));

        // Sets the labels and the language field for preference values 1 to 3; for any other value
        // the labels stay null and language stays 0.
        if ((prefs.getLanguage(getApplicationContext()) == 1)) {
            addEditInfo = getResources().getString(R.string.guj_add_edit_info);
            checkLabel = getResources().getString(R.string.guj_chk);
            getResources().getString(R.string.guj_can);
            phoneLabel = getResources().getString(R.string.guj_phone_no);
            language = 1;
            nameLabel = "\u0a9c\u0abf\u0ab2\u0acd\u0ab2\u0abe\u0aa8\u0ac1\u0a82 \u0aa8\u0abe\u0aae : ";
        } else if ((prefs.getLanguage(getApplicationContext()) == 2)) {
            addEditInfo = getResources().getString(R.string.hindi_add_edit_info);
            checkLabel = getResources().getString(R.string.hindi_chk);
            getResources().getString(R.string.hindi_can);
            phoneLabel = getResources().getString(R.string.hindi_phone_no);
            language = 2;
            nameLabel = "जिले का नाम : ";
        } else if ((prefs.getLanguage(getApplicationContext()) == 3)) {
            addEditInfo = getResources().getString(R.string.eng_add_edit_info);
            phoneLabel = getResources().getString(R.string.eng_phone_no);
            checkLabel = getResources().getString(R.string.eng_chk);
            getResources().getString(R.string.eng_can);
            language = 3;
            nameLabel = "District Name : ";
        }
        fab.setOnClickListener(new ActionClickListener2(14, this));

        // The floating button is hidden when the block preference is set and shown otherwise.
        fab.setVisibility((prefs.isBlock(getApplicationContext())) ? View.GONE : View.VISIBLE);

        refresh();
    }

    /**
     * Requests cards for district, subCategoryId and the language string ("" for an unknown
     * language). The reply must hold a "distric" array whose first object has "name", a
     * "visitingcard" object of per-card arrays, and an "ads_imge" array whose first object has
     * "image" and "web_link".
     */
    public final void fetchCards() {
        progressBar.setVisibility(View.VISIBLE);
        String language = "";
        if ((prefs.getLanguage(getApplicationContext()) == 1)) {
            language = "1";
        } else if ((prefs.getLanguage(getApplicationContext()) == 2)) {
            language = "2";
        } else if ((prefs.getLanguage(getApplicationContext()) == 3)) {
            language = "3";
        }
        Call<String> viewBrands = ApiClient.getService().getVisitingCard(district, subCategoryId, language);
        viewBrands.enqueue(
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.isSuccessful()) {
                            try {

                                Log.e("INF", "TESTEM " + response.body());

                                String jsonResponse = response.body();
                                JSONObject object = new JSONObject(jsonResponse);
                                String distname = object.getJSONArray("distric").getJSONObject(0).getString("name");
                                JSONObject visitingObj = object.getJSONObject("visitingcard");
                                JSONArray ads_array = object.getJSONArray("ads_imge");
                                String ads_img = ads_array.getJSONObject(0).getString("image");
                                adLink = ads_array.getJSONObject(0).getString("web_link");
                                // The ad banner is shown and loaded only for a non-empty image
                                // URL; adLink is stored in either case.
                                if (!ads_img.equals("")) {
                                    adImage.setVisibility(View.VISIBLE);
                                    Picasso.get().load(ads_img).into(adImage, null);
                                } else {
                                    adImage.setVisibility(View.GONE);
                                }

                                // Each key of visitingcard becomes one group titled with the text
                                // before its first "~", e.g. "Tea Stall~12" gives "Tea Stall";
                                // every key has to contain a "~".
                                Iterator<String> keys = visitingObj.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    Banner2 group = new Banner2();
                                    int x = key.indexOf("~");
                                    String cate = key.substring(0, x);
                                    group.setTitle(cate);
                                    group.setDistrictId(district);

                                    brandList = new ArrayList<>();
                                    JSONArray brandArray = visitingObj.getJSONArray(key);
                                    // Group-level fields come from the first element of the array,
                                    // so an empty array raises JSONException and ends in the
                                    // data-not-found toast.
                                    group.setCityVillage(brandArray.getJSONObject(0).getString("city_village"));
                                    group.setVerified(brandArray.getJSONObject(0).getString("verified"));
                                    group.setRegiNo(brandArray.getJSONObject(0).getString("regi_no"));
                                    group.setOtpNumber(brandArray.getJSONObject(0).getString("otp_number"));

                                    for (int i = 0; i < brandArray.length(); i++) {
                                        JSONObject brandObj = brandArray.getJSONObject(i);
                                        BusinessProfile brand = new BusinessProfile();
                                        brand.setBrandId(brandObj.getString("brand_id"));
                                        brand.setBrandName(brandObj.getString("brand_name"));
                                        brand.setBranAdd(brandObj.getString("bran_add"));
                                        brand.setCityVillage(brandObj.getString("city_village"));
                                        brand.setRegiNo(brandObj.getString("regi_no"));
                                        brand.setMo1(brandObj.getString("mo_1"));
                                        brand.setSubCateid(brandObj.getString("sub_cateid"));
                                        brand.setKeywordId(brandObj.getString("keyword_id"));
                                        // setVerified2 receives the "verified" field while
                                        // setVerified receives "oth_keyword".
                                        brand.setVerified2(brandObj.getString("verified"));
                                        brand.setVerified(brandObj.getString("oth_keyword"));
                                        brand.setImage(brandObj.getString("image"));
                                        brand.setSubCateName(brandObj.getString("sub_cate_name"));
                                        brand.setEmail(brandObj.getString("email"));
                                        brand.setDistId(district);
                                        // Every profile carries the district name taken from the
                                        // first "distric" entry.
                                        brand.extraInfo = distname;
                                        brandList.add(brand);
                                    }
                                    group.profiles = brandList;
                                    groups.add(group);
                                }

                                // A null entry marks an ad slot in the list
                                for (int i = 0; i < groups.size(); i++) {
                                    // A single null is inserted before the sixth group. Example: 7
                                    // groups give g0..g4, null, g5, g6, which is 8 entries.
                                    if (i == 5) {
                                        cardGroups.add(null);
                                    }
                                    cardGroups.add(groups.get(i));
                                }

                                ArrayList<Banner2> newList = new ArrayList<>();
                                // When entry 18 of the flag list has isDisplay "1", a second pass
                                // adds a null before each index that is a nonzero multiple of 8.
                                // Example: 10 entries get a null before index 8, giving 11. The
                                // pass builds the result from a copy because cardGroups is cleared
                                // and refilled.
                                if (app.callbacks.PreferenceStore.getFbList(VisitingCardActivity.instance).get(18).getIsDisplay().equalsIgnoreCase("1")) {
                                    ArrayList<Banner2> newList1 = new ArrayList<>(cardGroups);
                                    for (int i = 0; i < newList1.size(); i++) {
                                        if (i % 8 == 0 && i != 0) {
                                            newList.add(null);
                                        }
                                        newList.add(newList1.get(i));
                                    }
                                    ArrayList<Banner2> newList2 = new ArrayList<>(newList);
                                    cardGroups.clear();

                                    cardGroups.addAll(newList2);
                                }

                                // With no entries, no adapter is set, so the list keeps whatever
                                // adapter it already had.
                                if (cardGroups.size() != 0) {
                                    adapter = new BrandPresenter(false, VisitingCardActivity.this, cardGroups, listener, subCategoryId, false);

                                    listView.setAdapter(adapter);
                                    setGroupListeners(VisitingCardActivity.this);
                                }

                                progressBar.setVisibility(View.GONE);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // A non-successful HTTP status shows the same toast as a parse
                            // failure.
                            Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        t.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );

    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        Context ctx = getApplicationContext();
        prefs.setDistPostFrom(ctx, false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Context ctx = getApplicationContext();
        if (prefs.isFromOtp(ctx)) {
            refresh();
            prefs.setFromOtp(getApplicationContext(), false);
        }
        paused = true;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The district-post flag is also reset on stop, not only on destroy.
        paused = false;
        prefs.setDistPostFrom(getApplicationContext(), false);
    }
}
