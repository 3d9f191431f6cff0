/*
 * Shows the district's important contacts from the server, grouped by category, in an expandable
 * list. onCreate sets the title by language, wires the buttons and list listeners, starts the
 * first load and may request a native ad. loadContacts turns the JSON reply into ItemList groups
 * of ImportantContact, attaches an adapter, and hands it callbacks that post a contact choice or
 * open a notification dialog. The list reloads when the editor returns RESULT_OK or when onStart
 * finds the fromOtp preference set. Both reload paths clear contactGroups first, because
 * loadContacts only appends. The static fields instance, isPaused and nativeAd expose state to
 * other classes.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CustomExpandableListView;
import com.elverel.stepupgujarat.beans.ImportantContact;
import com.elverel.stepupgujarat.beans.ItemList;

import ads.NativeAdListener;
import interfaces.EventNotifier;
import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;
import app.ui.EmergencyContactAdapter;
import app.network.ApiClient;

import app.callbacks2.ActionClickListener;
import app.callbacks2.ChildClickListener;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.EmergencyContactDialogListener;
import app.callbacks2.EmergencyContactDialogListener2;
import app.callbacks2.EmergencyContactRefreshCallback;
import app.callbacks2.EmergencyGroupClickListener;
import listeners.EmergencyGroupCollapseListener;
import app.callbacks2.EmergencyGroupExpandListener;
import app.callbacks2.EmergencyGroupExpandListener2;
import app.callbacks2.ActivityStaticResetTask;
import app.callbacks2.ViewClickHandler;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmergencyContactActivity extends AppCompatActivity {
    @SuppressLint("StaticFieldLeak")
    public static EmergencyContactActivity instance;
    /**
     * Becomes true in onPause and returns to false only in onDestroy.
     */
    public static boolean isPaused = false;
    /**
     * Static, so its destroy() call runs on onDestroy of any instance.
     */
    public static NativeAd nativeAd;
    /**
     * The adapter is given this same list, so it must be cleared before every reload, or groups
     * would repeat.
     */
    public final ArrayList<ItemList> contactGroups = new ArrayList<>();
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    public RelativeLayout fabLayout;

    public CustomExpandableListView contactListView;
    public ProgressBar progressBar;
    public TemplateView nativeAdContainer;
    /**
     * Starts at -1, before any group index is stored.
     */
    public int selectedIndex = -1;
    /**
     * Points at the contact list of the last group parsed, which is also the items list of that
     * group in contactGroups.
     */
    public ArrayList<ImportantContact> currentContacts;
    public final ActivityResultLauncher<Intent> contactEditorLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // -1 equals Activity.RESULT_OK; any other result keeps the current list without a
                // reload.
                if (result.getResultCode() == -1) {
                    contactGroups.clear();
                    if (currentContacts != null) {
                        currentContacts.clear();
                    }
                    loadContacts();
                }
            }
    );

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fragment_emergency);

        instance = this;

        TextView tvTitle = findViewById(R.id.txtTitle);

        progressBar = findViewById(R.id.progress_bar);
        fabLayout = findViewById(R.id.relFab);

        // Language 1, 3 and 2 choose the matching title resource; any other value keeps the title
        // from the layout.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            tvTitle.setText(getResources().getString(R.string.lbl_emwergency_guj_));
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            tvTitle.setText(getResources().getString(R.string.lbl_emwergency_eng));
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            tvTitle.setText(getResources().getString(R.string.lbl_emwergency_hindi_));
        }

        RelativeLayout relSubmit = findViewById(R.id.relSubmit);

        RelativeLayout relBack = findViewById(R.id.relBack);
        // Each click handler gets this activity and an integer selector; their behaviour is
        // defined in those classes.
        relBack.setOnClickListener(new ViewClickHandler(this, 9));

        relSubmit.setOnClickListener(new ActionClickListener(4, this));

        // Set FAB layout onclick Listener
        fabLayout.setOnClickListener(new ClickDispatcher2(9, this));

        // Setup ExpandableListView
        contactListView = findViewById(R.id.expListview);
        // This expand listener is replaced once contacts load, when a group click listener is also
        // added.
        contactListView.setExpanded(true);
        contactListView.setOnGroupExpandListener(new EmergencyGroupExpandListener2());
        contactListView.setOnGroupCollapseListener(new EmergencyGroupCollapseListener());
        contactListView.setOnChildClickListener(new ChildClickListener());

        // The add button is hidden when the block flag is set in preferences.
        if (preferences.isBlock(getApplicationContext())) {
            fabLayout.setVisibility(View.GONE);
        } else {
            fabLayout.setVisibility(View.VISIBLE);
        }
        loadContacts();
        // Clears the flag after the first load, so the onStart that follows onCreate does not load
        // the list a second time.
        preferences.setFromOtp(getApplicationContext(), false);

        initializeBanner();
    }

    private void initializeBanner() {
        nativeAdContainer = findViewById(R.id.native_ad_container);
        // Entry 31 of the stored list controls this screen's ad. Only an isDisplay value of "1"
        // (any case) shows the container and requests an ad; otherwise the container keeps its
        // layout visibility.
        if (app.callbacks.PreferenceStore.getFbList(instance).get(31).getIsDisplay().equalsIgnoreCase("1")) {
            nativeAdContainer.setVisibility(View.VISIBLE);
            EmergencyContactActivity activity = instance;
            String AD_UNIT_ID = app.callbacks.PreferenceStore.getFbList(activity).get(31).getBannerAdId();
            MediaUtils.registerTestDevice(activity);
            // The SDK is initialised before the loader below sends its first request.
            MobileAds.initialize(activity, new ActivityStaticResetTask(0));

            String testDeviceId = "B3EEABB8EE11C2BE770B684D95219ECB";

            // Build the native ad loader and request an ad
            NativeAdListener nativeAdListener = new NativeAdListener(this);
            // The listener receives this activity, so a loaded ad is handled outside this method.
            new AdLoader.Builder(activity, AD_UNIT_ID).forNativeAd(nativeAdListener).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Appends to contactGroups without clearing it first, so callers that reload must clear the
     * list themselves. The progress bar is hidden on every path except a throwable raised outside
     * the JSON parsing.
     */
    public final void loadContacts() {
        // Stays empty when the stored language is not 1, 2 or 3.
        String lang = "";

        progressBar.setVisibility(View.VISIBLE);

        if (preferences.getLanguage(getApplicationContext()) == 1) {
            lang = "1";
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            lang = "2";
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            lang = "3";
        }

        // Uses the district post when isDistPostFrom is set, otherwise the district id;
        // onContactSelected chooses the same way.
        String DIST_POST = preferences.isDistPostFrom(getApplicationContext()) ?
                preferences.getDistPost(getApplicationContext()) :
                preferences.getDistrictId(getApplicationContext());

        ApiClient.getService().getImportantContact(DIST_POST, lang).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // Each key of "visitingcard" becomes one group titled by that key. For
                        // example, {"visitingcard":{"Police":[a,b],"Fire":[c]}} gives two groups,
                        // with two contacts and one contact.
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject item = jsonObject.getJSONObject("visitingcard");
                        Iterator<String> itr = item.keys();
                        while (itr.hasNext()) {
                            String key = itr.next();
                            ItemList it = new ItemList();
                            it.title = key;
                            // A new list per key, so each group owns its own contacts.
                            currentContacts = new ArrayList<>();
                            JSONArray jsonArray = item.getJSONArray(key);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dataJson = jsonArray.getJSONObject(i);
                                ImportantContact obj = new ImportantContact();
                                // getString throws JSONException if a field is missing, which
                                // drops to the catch and shows the not-found toast. Groups already
                                // appended stay in contactGroups.
                                obj.setImpId(dataJson.getString("imp_id"));
                                obj.setEngName(dataJson.getString("eng_name"));
                                obj.setPhoneNo(dataJson.getString("phone_no"));
                                obj.setOtpNumber(dataJson.getString("otp_number"));
                                currentContacts.add(obj);
                            }
                            it.items = currentContacts;
                            contactGroups.add(it);
                        }
                        EventNotifier listener = new EventNotifier() {
                            @Override
                            public void onContactMessage(String phone, String msg) {
                            }

                            @Override
                            public void onContactSelected(String phone) {
                                // Shows the progress bar before posting the chosen phone together
                                // with the stored OTP phone; the result goes to
                                // EmergencyContactRefreshCallback.
                                progressBar.setVisibility(View.VISIBLE);
                                String DIST_POST;
                                DIST_POST = EmergencyContactActivity.this.preferences.isDistPostFrom(getApplicationContext()) ?
                                        EmergencyContactActivity.this.preferences.getDistPost(getApplicationContext()) :
                                        EmergencyContactActivity.this.preferences.getDistrictId(getApplicationContext());
                                ApiClient.getService().setImportantContactYesNo(DIST_POST, phone, EmergencyContactActivity.this.preferences.getOtpPhone(getApplicationContext())).enqueue(new EmergencyContactRefreshCallback(EmergencyContactActivity.this));
                            }

                            @Override
                            public void onPostNotification(String id, String msg) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(EmergencyContactActivity.instance);
                                // The EditText is prefilled with the posted message. OK passes
                                // this activity, the field and the contact id to the dialog
                                // listener.
                                EditText text = new EditText(EmergencyContactActivity.instance);
                                builder.setMessage("Enter Your Message");
                                builder.setTitle("Enter Your Title");
                                builder.setView(text);
                                text.setText("New Govt Contact is posted : " + msg);
                                builder.setPositiveButton("Ok", new EmergencyContactDialogListener(EmergencyContactActivity.this, text, id));
                                builder.setNegativeButton("Cancel", new EmergencyContactDialogListener2());
                                builder.show();
                            }

                            @Override
                            public void onCountUpdated(String count) {
                            }
                        };
                        // With no groups the adapter is not replaced, so any earlier list stays on
                        // screen.
                        if (contactGroups.size() != 0) {
                            EmergencyContactAdapter adapter = new EmergencyContactAdapter(EmergencyContactActivity.this, contactGroups, listener);
                            contactListView.setAdapter(adapter);

                            // Set listeners
                            contactListView.setOnGroupExpandListener(new EmergencyGroupExpandListener(EmergencyContactActivity.this));
                            contactListView.setOnGroupClickListener(new EmergencyGroupClickListener(EmergencyContactActivity.this));
                        }
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-2xx reply shows the same not-found toast as a parse error.
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.data_not_found), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the progress bar and gives the user no message.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isPaused = false;
        // nativeAd is shared by all instances, so destroying one instance releases whatever ad is
        // stored there.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public final void onPause() {
        isPaused = true;
        super.onPause();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The fromOtp flag asks for a fresh load on return to this screen. It is reset after the
        // load starts, so the next onStart does not repeat it.
        if (preferences.isFromOtp(getApplicationContext())) {
            // Cleared before loading because loadContacts appends to this list.
            contactGroups.clear();
            if (currentContacts != null) {
                currentContacts.clear();
            }
            loadContacts();
            preferences.setFromOtp(getApplicationContext(), false);
        }
    }
}
