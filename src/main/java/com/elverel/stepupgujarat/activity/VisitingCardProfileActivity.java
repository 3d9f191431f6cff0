/*
 * Lists the visiting cards fetched for the stored phone number in an expandable list, with the
 * title, note and district label chosen by the stored language code (1, 2 or 3). onCreate builds
 * the card callbacks and the adapter, then calls loadCards. loadCards requests the district list
 * when no home district is stored; otherwise it calls fetchCards, whose response callback gets
 * this activity. A list row can share a composed card image through the system chooser, open the
 * edit screen through editLauncher, or toggle the progress bar. The static activeInstance lets
 * other classes reach the screen, so onCreate must run before closeActivity or the row callbacks.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.elverel.stepupgujarat.R;

import app.ui.BrandPresenter;

import app.network.ApiClient;

import app.callbacks2.ActivityActionListener;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ActionClickListener;
import app.callbacks2.VisitingCardResponseCallback2;

import callbacks.VisitingCardData;

import app.prefs.PreferenceStore;

import app.callbacks.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class VisitingCardProfileActivity extends AppCompatActivity {

    /**
     * Holds the matched language code (1, 2 or 3) after onCreate; it stays 0 for any other stored
     * code.
     */
    public int languageId = 0;

    public RelativeLayout verifyLayout;
    public RelativeLayout questionLayout;
    public String label;
    public RelativeLayout fabLayout;
    public String savedText;
    public TextView displayView;
    public String savedKey;
    /**
     * Row callbacks handed to the adapter; created in onCreate.
     */
    public VisitingCardData cardListener;
    /**
     * The most recently created instance, set in onCreate; closeActivity and the row callbacks act
     * on it.
     */
    @SuppressLint("StaticFieldLeak")
    public static VisitingCardProfileActivity activeInstance;
    /**
     * Set true in onStart and onPause and false only in onDestroy, so it stays true while the
     * screen is paused or stopped.
     */
    public static boolean isActive;
    public BrandPresenter adapter;
    public ExpandableListView listView;
    public ProgressBar progressBar;
    /**
     * These four lists are emptied together before a reload from editLauncher.
     */
    public ArrayList<com.elverel.stepupgujarat.beans.BusinessProfile> cardItems = new ArrayList<>();
    public List<com.elverel.stepupgujarat.beans.District> cards = new ArrayList<>();
    /**
     * Backs the adapter built in onCreate.
     */
    public final ArrayList<com.elverel.stepupgujarat.beans.Banner2> pendingCards = new ArrayList<>();
    public final ArrayList<com.elverel.stepupgujarat.beans.District> savedCards = new ArrayList<>();
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    // Returning from the edit screen either closes this screen or reloads the cards
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> editLauncher = 
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result acts; a cancelled edit leaves the list as it is.
            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                // The FROMEDITCARD flag in the "STEPUPKUTCH" preferences decides between closing
                // and reloading, and defaults to reloading.
                if (getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getBoolean("FROMEDITCARD", false)) {
                    finish();
                } else {
                    // All four lists are emptied first, so loadCards starts from no cards.
                    cardItems.clear();
                    cards.clear();
                    pendingCards.clear();
                    savedCards.clear();
                    loadCards();
                }
            }
        });

    /**
     * Result handling is delegated to ActivityActionListener, built with this activity and the
     * code 4.
     */
    public final androidx.activity.result.ActivityResultLauncher<android.content.Intent> resultLauncher =
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new ActivityActionListener(this, 4));

    /**
     * Loads the district list first when no home district is stored, otherwise the cards of the home district.
     */
    public final void loadCards() {
        // An empty stored home district means none is chosen yet. Only this path shows the
        // progress bar here.
        if (preferences.getDistrictHome(getApplicationContext()).equalsIgnoreCase("")) {
            progressBar.setVisibility(View.VISIBLE);

            // VisitingCardProfileCallback gets this activity to act on the district response.
            ApiClient.getService().getSateinDistrict().enqueue(new VisitingCardProfileCallback(this));

        } else {
            // The district name comes from the same preferences file and is passed as areaValue,
            // with isFrom set to 1.
            String areaListId = getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("DistrictHomeNAME", "");
            fetchCards(preferences.getDistrictHome(getApplicationContext()), 1, areaListId);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView (R.layout.fragment_visitingcard);
        // Set before cardListener and the adapter are built, because both reach the activity
        // through it.
        activeInstance = VisitingCardProfileActivity.this;
        ImageView imgEdit = (ImageView) findViewById(R.id.imgEdit);
        fabLayout = (RelativeLayout) findViewById(R.id.relFab);
        questionLayout = (RelativeLayout) findViewById(R.id.imgQuestion);
        verifyLayout = (RelativeLayout) findViewById(R.id.relVerify);
        displayView = (TextView) findViewById(R.id.viewDisplay);
        listView = (ExpandableListView) findViewById(R.id.expListview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        ImageView imgAds = (ImageView) findViewById(R.id.imgAds);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        TextView txt = (TextView) findViewById(R.id.txt);

        txt.setVisibility(View.VISIBLE);

        questionLayout.setOnClickListener(new ClickActionListener(13, this));
            // The codes 3, 1 and 2 each set the note, title and label. Any other code leaves label
            // null, languageId 0 and the layout's own texts.
            if (preferences.getLanguage(getApplicationContext())== 3) {
                txt.setText("Note : You can create one visiting card / webpage from one number.");
                txtTitle.setText("Visiting Card And Web/App Page");
                label = "District Name : ";
                languageId=3;
            } else if (preferences.getLanguage(getApplicationContext())== 1) {
                label = "\u0a9c\u0abf\u0ab2\u0acd\u0ab2\u0abe\u0aa8\u0ac1\u0a82 \u0aa8\u0abe\u0aae : ";
                languageId=1;
                txtTitle.setText("\u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab5\u0ac0\u0a9d\u0ac0\u0a9f\u0ac0\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1  \u0a85\u0aa8\u0ac7 \u0ab5\u0ac7\u0aac \u0aaa\u0ac7\u0a9c/ \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aaa\u0ac7\u0a9c");
                txt.setText("\u0aa8\u0acb\u0a82\u0aa7 : \u0a8f\u0a95 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0aa8\u0a82\u0aac\u0ab0 \u0a89\u0aaa\u0ab0\u0aa5\u0ac0 \u0a8f\u0a95 \u0a9c \u0ab5\u0ac0\u0a9d\u0ac0\u0a9f\u0ac0\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1 / \u0ab5\u0ac7\u0aac \u0aaa\u0ac7\u0a9c \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb .");

            } else if (preferences.getLanguage(getApplicationContext()) == 2) {
                txt.setText("\u0938\u0942\u091a\u0928\u093e : \u090f\u0915 \u092e\u094b\u092c\u093e\u0907\u0932 \u0928\u0902\u092c\u0930 \u0938\u0947 \u090f\u0915 \u0939\u0940 \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 / \u0935\u0947\u092c \u092a\u0947\u091c \u092c\u0928\u093e \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0964");
                txtTitle.setText("\u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 \u0914\u0930 \u0935\u0947\u092c \u092a\u0947\u091c / \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092a\u0947\u091c");
                label = "\u091c\u093f\u0932\u0947 \u0915\u093e \u0928\u093e\u092e : ";
                languageId=2;

            }
        cardListener = new VisitingCardData() {

            @Override
            public void shareCard(int childPosition) {
                File appImage = new File(preferences.getImgPath(getApplicationContext()));

                ExpandableListView mExpandableListView = listView;
                // Converts the child index in group 0 into a flat list position, then subtracts
                // the first visible position to get the on-screen child index. For example, with
                // group 0 expanded, child 2 is at flat position 3; if position 1 is the first
                // visible, getChildAt(2) is used. getChildAt only covers rows that are laid out,
                // so the row must be on screen.
                View view = mExpandableListView.getChildAt(mExpandableListView.getFlatListPosition(ExpandableListView.getPackedPositionForChild(childPosition, 0)) - mExpandableListView.getFirstVisiblePosition());
                View lineCapture = view.findViewById(R.id.lineCapture);

                MediaUtils.saveBottomImage(activeInstance, lineCapture);

                // Stack the captured card image on top of the saved bottom image
                File qrimage = new File(getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("IMGPATHBB", ""));
                Bitmap bm = BitmapFactory.decodeFile(qrimage.getPath());
                Bitmap bm1 = BitmapFactory.decodeFile(appImage.getPath());

                // The output takes the width of the getImgPath image and the summed heights of
                // both images; 720x400 over 720x300 gives 720x700. The IMGPATHBB image is drawn at
                // y equal to the first image's height, so it sits directly below it, and any part
                // wider than the first image is cut off.
                int width = bm1.getWidth();
                int height = bm1.getHeight();

                Bitmap combined = Bitmap.createBitmap(width, height + bm.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(combined);
                // The white fill shows wherever the lower image is narrower than the upper one,
                // instead of transparent pixels.
                canvas.drawColor(Color.parseColor("#ffffff"));
                canvas.drawBitmap(bm1, 0f, 0f, null);
                canvas.drawBitmap(bm, 0f, bm1.getHeight(), null);

                // Uses the first external media directory and creates it if it is absent.
                File[] dirs = activeInstance.getExternalMediaDirs();
                if (!dirs[0].exists()) {
                    dirs[0].mkdir();
                }

                // The fixed name means each share overwrites the previous file.
                String filename = "steup_oo.png";
                String path = dirs[0].getAbsolutePath();
                File dest = new File(path, filename);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(dest);
                    // For PNG, Bitmap.compress ignores the quality value, so 50 has no effect.
                    combined.compress(Bitmap.CompressFormat.PNG, 50, out);
                    out.flush();
                    out.close();

                } catch (Exception e) {
                    e.printStackTrace();

                }

                // Nothing is shared unless MediaUtils.checkWriteStoragePermission returns true.
                if (MediaUtils.checkWriteStoragePermission(activeInstance)) {
                    String packname = activeInstance.getPackageName();

                    String shareLink = "https://play.google.com/store/apps/details?id=" + packname;

                    Intent share = new Intent();
                    // The authority is the package name plus ".fileprovider". It must match a
                    // FileProvider declared in the manifest, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(activeInstance, activeInstance.getPackageName() + ".fileprovider", dest);
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_SUBJECT, "" + activeInstance.getResources().getString(R.string.app_name));
                    // When the stored OTP phone equals the fixed number "9000000000", a longer
                    // message comes before the store link; for any other number the text is just
                    // the link.
                    share.putExtra(Intent.EXTRA_TEXT, "" + ((preferences.getOtpPhone(getApplicationContext())).equalsIgnoreCase("9000000000")? "\u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0ab8\u0a82\u0aaa\u0ab0\u0acd\u0a95 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0ab8\u0acd\u0a9f\u0ac7\u0aaa \u0a85\u0aaa \u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4 \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8\u0aae\u0abe\u0a82 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0a95\u0ab0\u0ab5\u0abe\u0aae\u0abe\u0a82 \u0a86\u0ab5\u0ac7\u0ab2\u0ac0 \u0a9b\u0ac7.\n\u0a85\u0ab9\u0ac0\u0a82 \u0aa8\u0ac0\u0a9a\u0ac7 \u0a86\u0aaa\u0ac7\u0ab2\u0ac0 \u0ab2\u0abf\u0a82\u0a95 \u0aa6\u0acd\u0ab5\u0abe\u0ab0\u0abe \u0aae\u0acb\u0aac\u0abe\u0a88\u0ab2 \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aa1\u0abe\u0a89\u0aa8\u0ab2\u0acb\u0aa1 \u0a95\u0ab0\u0ac0 \u0a86 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0\u0aae\u0abe\u0a82 \u0aaf\u0acb\u0a97\u0acd\u0aaf \u0ab8\u0ac1\u0aa7\u0abe\u0ab0\u0abe \u0ab5\u0aa7\u0abe\u0ab0\u0abe \u0a95\u0ab0\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb \u0aa4\u0ac7\u0aae \u0a9c \u0aab\u0acd\u0ab0\u0ac0 \u0aae\u0abe\u0a82 \u0ab5\u0ac7\u0aac \u0aaa\u0ac7\u0a9c /\u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aaa\u0ac7\u0a9c \u0aac\u0aa8\u0abe\u0ab5\u0ac0 \u0aa4\u0ac7\u0aa8\u0ac1\u0a82 \u0a93\u0aa8\u0ab2\u0abe\u0a87\u0aa8 \u0aaa\u0acd\u0ab0\u0aae\u0acb\u0ab6\u0aa8 \u0a95\u0ab0\u0ab5\u0abe \u0a89\u0aaa\u0ab0\u0abe\u0a82\u0aa4 \u0a85\u0aa8\u0ac7\u0a95 \u0aab\u0abe\u0aaf\u0aa6\u0abe \u0aa4\u0ac7\u0aae \u0a9c \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0aae\u0ac7\u0ab3\u0ab5\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb. \u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6... " + shareLink:shareLink));
                    share.putExtra(Intent.EXTRA_STREAM, uri);
                    share.setType("image/png");
                    // Lets the receiving app read the content URI of the image.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                     activeInstance.startActivity(Intent.createChooser(share, "Share using"));
                }

            }
            @Override
            public void editCard(String phoneNo, boolean isPro, String DistId, String subCat, String phone, String isVerified) {

                Intent i = new Intent(activeInstance, AddEditVisitingCardActivity.class);
                i.putExtra("FROMEDIT", true);
                i.putExtra("PHONENO", phoneNo);
                i.putExtra("FROMWEB", false);
                i.putExtra("fromProfile", isPro);
                i.putExtra("Dist_id", DistId);
                i.putExtra("subCatId", subCat);
                i.putExtra("otp_no", phone);
                i.putExtra("FROMMAIN", true);

                i.putExtra("ISVERIFIED", isVerified);
                editLauncher.launch(i);
            }
            @Override
            public void setLoading(boolean isVisible) {
                progressBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        };

            // The adapter reads pendingCards, so that list's contents decide what the list shows.
            adapter = new BrandPresenter (true, activeInstance, pendingCards, cardListener, "", true);
            listView.setAdapter(adapter);


        //submit
        RelativeLayout Submit=(RelativeLayout) findViewById(R.id.relSubmit);
        RelativeLayout relBack=(RelativeLayout) findViewById(R.id.relBack);
        relBack.setOnClickListener(new ViewClickHandler(this, 15));
        Submit.setOnClickListener(new ActionClickListener(11, this));
        imgAds.setOnClickListener(new ClickDispatcher2(13, this));



    if(preferences.getLanguage(getApplicationContext())==1){
            getResources().getString(R.string.guj_add_edit_info);
            getResources().getString(R.string.guj_chk);
            getResources().getString(R.string.guj_can);
            getResources().getString(R.string.guj_phone_no);

        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            getResources().getString(R.string.hindi_add_edit_info);
            getResources().getString(R.string.hindi_chk);
            getResources().getString(R.string.hindi_can);
            getResources().getString(R.string.hindi_phone_no);

        } else if (preferences.getLanguage(getApplicationContext())==3) {
            getResources().getString(R.string.eng_add_edit_info);
            getResources().getString(R.string.eng_phone_no);
            getResources().getString(R.string.eng_chk);
            getResources().getString(R.string.eng_can);
        }
        fabLayout.setVisibility(View.GONE);

        // Called last, after progressBar and the adapter exist, because loadCards and its
        // callbacks use them.
        loadCards();
    }

    /**
     * Finishes whichever instance activeInstance holds, which requires onCreate to have run at
     * least once.
     */
    public static void closeActivity()
    {
        activeInstance.finish();
    }

    /**
     * Maps language codes 1, 2 and 3 to "1", "2" and "3"; any other code sends "". Requests cards
     * for filterValue and the stored OTP phone. The callback gets isFrom, this activity, areaValue
     * and filterValue.
     */
    public final void fetchCards(String filterValue, int isFrom, String areaValue)
    {

        String langId = "";

        if (preferences.getLanguage(getApplicationContext()) == 1) {
            langId = "1";
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            langId = "2";
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            langId = "3";
        }

        ApiClient.getService().getVisitingCardByNumber(filterValue, preferences.getOtpPhone(getApplicationContext()), langId)
                .enqueue(new VisitingCardResponseCallback2(isFrom, VisitingCardProfileActivity.this, areaValue, filterValue));

    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back button.
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
        isActive = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onStart() {
        super.onStart();
        // Reloads once after a return from the OTP flow, then clears the flag so that later starts
        // skip the reload.
        if (preferences.isFromOtp(getApplicationContext())) {
            loadCards();
            preferences.setFromOtp(getApplicationContext(), false);
        }
        isActive = true;
    }
    @Override
    public final void onStop() {
        super.onStop();
        // The DistPostFrom flag is reset on both stop and destroy.
        preferences.setDistPostFrom(getApplicationContext(), false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isActive = false;
        preferences.setDistPostFrom(getApplicationContext(), false);
    }
}
