/*
 * Lists sponsor advertisements fetched for the phone number stored in preferences. One phone
 * number gets an all-sponsors endpoint and every other number a per-user endpoint. loadSponsors
 * parses the raw JSON string response into Sponsor objects with attached ImageText lists and shows
 * them through a SponsorAdapter. It also wires a SponsorActionListener whose select, edit and
 * delete actions start further requests or the edit screen. Edits report back through
 * editLauncher, and deletions go through requestDelete, whose callback receives this activity. The
 * static instance and isVisible fields let other classes reach or check the screen.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;

import app.callbacks2.ActivityClickListener;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ResultAdListener;
import app.callbacks2.UserSponsorCallback;
import app.callbacks2.UserSponsorListCallback;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.SponsorAdapter;

import be.SponsorActionListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSponsorListActivity extends AppCompatActivity {

    /**
     * Set in onCreate; closeActivity finishes it, and it serves as the Context for the adapter and
     * edit intents.
     */
    @SuppressLint("StaticFieldLeak")
    public static UserSponsorListActivity instance;

    /**
     * Final list filled in place by loadSponsors; nothing in this class clears it.
     */
    public final ArrayList<Sponsor> sponsors = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Assigned once in the constructor, so it is ready before any lifecycle method runs.
     */
    public final PreferenceStore prefs;
    /**
     * One comparator shared by all instances; only the all-sponsors branch sorts with it.
     */
    public static final DateComparator dateComparator = new DateComparator();
    public ProgressBar progressBar;
    public TextView titleText;
    public RelativeLayout submitLayout, backLayout;

    public UserSponsorListActivity() {
        prefs = PreferenceStore.getInstance();
    }

    /**
     * Registered during construction, before STARTED, as the result API requires; ResultAdListener
     * receives this activity and the integer 3.
     */
    public final ActivityResultLauncher<Intent> editLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultAdListener(this, 3));

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lis_sponser);
        instance = this;

        progressBar = findViewById(R.id.progress_bar);
        titleText = findViewById(R.id.txtTitle);
        submitLayout = findViewById(R.id.relSubmit);
        backLayout = findViewById(R.id.relBack);
        recyclerView = findViewById(R.id.recycler_view);
        // A LinearLayoutManager lays rows out in a single vertical list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        backLayout.setOnClickListener(new ClickDispatcher2(12, this));
        // The submit bar stays hidden, and the title is fixed English text whatever the language
        // preference.
        submitLayout.setVisibility(View.GONE);
        titleText.setText("Sponsor Adv. Added By You");

        findViewById(R.id.relFab).setOnClickListener(new ActivityClickListener(14, this));

        // Called last, because its callbacks touch progressBar and recyclerView, which must
        // already be bound.
        loadSponsors();
    }

    public static void closeActivity() {
        instance.finish();
    }

    /**
     * Shows the progress bar, picks a matching request and callback pair, and enqueues it once at
     * the end. Every callback outcome hides the progress bar again: success, non-2xx response,
     * JSONException or network failure.
     */
    public final void loadSponsors() {
        progressBar.setVisibility(View.VISIBLE);
        Call<String> call;
        Callback<String> callback;
        // The admin account sees every sponsor, other users only their own
        if (prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("9000012345")) {
            // This endpoint also receives the stored phone number.
            call = ApiClient.getApi().getAdminSponAdvertisement(prefs.getOtpPhone(getApplicationContext()));
            callback = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A non-2xx response only hides the progress bar; the list and adapter stay as
                    // they were.
                    if (response.isSuccessful()) {
                        try {
                            // The body is a JSON array held in a String; anything else throws
                            // JSONException, which is caught below.
                            JSONArray jsonArray = new JSONArray(response.body());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString throws for any missing key, so one incomplete object
                                // stops the loop, although sponsors added before it stay in the
                                // list.
                                Sponsor sponsor = new Sponsor(
                                        jsonArray.getJSONObject(i).getString("adve_id"),
                                        jsonArray.getJSONObject(i).getString("title"),
                                        jsonArray.getJSONObject(i).getString("text"),
                                        jsonArray.getJSONObject(i).getString("dist_id"),
                                        jsonArray.getJSONObject(i).getString("type"),
                                        jsonArray.getJSONObject(i).getString("logo"),
                                        jsonArray.getJSONObject(i).getString("image"),
                                        jsonArray.getJSONObject(i).getString("is_display"),
                                        jsonArray.getJSONObject(i).getString("link"),
                                        jsonArray.getJSONObject(i).getString("youtub_link"),
                                        jsonArray.getJSONObject(i).getString("end_date"),
                                        jsonArray.getJSONObject(i).getString("date"));
                                sponsors.add(sponsor);

                                // The nested spons_adsv array is turned back into text and handed
                                // to Gson; the type token supplies List<ImageText>, which erasure
                                // hides at runtime.
                                JSONArray jsonArrayImg = jsonArray.getJSONObject(i).getJSONArray("spons_adsv");
                                Gson gson = new Gson();
                                Type type = new SponsorListToken().getType();
                                ArrayList<ImageText> imageTextArrayList = gson.fromJson(jsonArrayImg.toString(), type);
                                // Index i points to the sponsor just added only when the list was
                                // empty before the loop began.
                                sponsors.get(i).setImageTexts(imageTextArrayList);
                            }

                            // One listener serves every row; the adapter supplies each row's id
                            // and end date.
                            SponsorActionListener listener3 = new SponsorActionListener() {
                                @Override
                                public void onSelect(String getId, String getEndDate) {
                                    // Fetches the sponsor's mobile token by id;
                                    // UserSponsorCallback gets the end date along with this
                                    // activity.
                                    progressBar.setVisibility(View.VISIBLE);
                                    ApiClient.getApi()
                                            .getUserMobileToken(getId)
                                            .enqueue(new UserSponsorCallback(UserSponsorListActivity.this, getEndDate));
                                }

                                @Override
                                public void onEdit(String getId, boolean fromRenew) {
                                    // Uses the static instance as the Context, which is this
                                    // activity while it is the most recently created one.
                                    Intent intent = new Intent(UserSponsorListActivity.instance, EditSponsorActivity.class);
                                    intent.putExtra("FROMUSER", false);
                                    intent.putExtra("FROMHOME", true);
                                    intent.putExtra("ADV_ID", getId);
                                    intent.putExtra("fromRenew", fromRenew);
                                    // Launched through editLauncher so the returned result reaches
                                    // ResultAdListener.
                                    editLauncher.launch(intent);
                                }

                                @Override
                                public void onDelete(String getId, String getEndDate) {
                                    // Delegates to the static requestDelete so both branches share
                                    // one delete path.
                                    UserSponsorListActivity.requestDelete(UserSponsorListActivity.this, getId, getEndDate);
                                }
                            };

                            // Sorts ascending by date before the adapter is created; only this
                            // branch sorts, so per-user lists keep the server's order.
                            Collections.sort(sponsors, dateComparator);
                            SponsorAdapter sponsorAdapter = new SponsorAdapter(instance, sponsors, listener3);
                            recyclerView.setAdapter(sponsorAdapter);
                            // In this branch the add button is shown whatever the list size.
                            findViewById(R.id.relFab).setVisibility(View.VISIBLE);

                            progressBar.setVisibility(View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    } else
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            };
        } else {
            // The per-user endpoint, keyed by the stored phone number.
            call = ApiClient.getApi().getUserSponAdve(prefs.getOtpPhone(getApplicationContext()));
            callback = new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONArray jsonArray = new JSONArray(response.body());

                            for (int i = 0; i < jsonArray.length(); i++) {
                                Sponsor sponsor = new Sponsor(
                                        jsonArray.getJSONObject(i).getString("adve_id"),
                                        jsonArray.getJSONObject(i).getString("title"),
                                        jsonArray.getJSONObject(i).getString("text"),
                                        jsonArray.getJSONObject(i).getString("dist_id"),
                                        jsonArray.getJSONObject(i).getString("type"),
                                        jsonArray.getJSONObject(i).getString("logo"),
                                        jsonArray.getJSONObject(i).getString("image"),
                                        jsonArray.getJSONObject(i).getString("is_display"),
                                        jsonArray.getJSONObject(i).getString("link"),
                                        jsonArray.getJSONObject(i).getString("youtub_link"),
                                        jsonArray.getJSONObject(i).getString("end_date"),
                                        jsonArray.getJSONObject(i).getString("date"));
                                sponsors.add(sponsor);


                                JSONArray jsonArrayImg = jsonArray.getJSONObject(i).getJSONArray("spons_adsv");
                                Gson gson = new Gson();
                                // A different token class with the same List<ImageText> type, so
                                // the result is the same as in the other branch.
                                Type type = new SponsorListTokenAlt().getType();
                                ArrayList<ImageText> imageTextArrayList = gson.fromJson(jsonArrayImg.toString(), type);
                                sponsors.get(i).setImageTexts(imageTextArrayList);
                            }

                            // Same select, edit and delete behavior as the listener in the other
                            // branch.
                            SponsorActionListener listener3 = new SponsorActionListener() {
                                @Override
                                public void onSelect(String getId, String getEndDate) {
                                    progressBar.setVisibility(View.VISIBLE);
                                    ApiClient.getApi()
                                            .getUserMobileToken(getId)
                                            .enqueue(new UserSponsorCallback(UserSponsorListActivity.this, getEndDate));
                                }

                                @Override
                                public void onEdit(String getId, boolean fromRenew) {
                                    Intent intent = new Intent(UserSponsorListActivity.instance, EditSponsorActivity.class);
                                    intent.putExtra("FROMUSER", false);
                                    intent.putExtra("FROMHOME", true);
                                    intent.putExtra("ADV_ID", getId);
                                    intent.putExtra("fromRenew", fromRenew);
                                    editLauncher.launch(intent);
                                }

                                @Override
                                public void onDelete(String getId, String getEndDate) {
                                    UserSponsorListActivity.requestDelete(UserSponsorListActivity.this, getId, getEndDate);
                                }
                            };

                            // No sort here; rows appear in response order.
                            SponsorAdapter sponsorAdapter = new SponsorAdapter(instance, sponsors, listener3);
                            recyclerView.setAdapter(sponsorAdapter);
                            // The add button is shown only when the server returned no sponsors,
                            // for example a response of an empty array.
                            if (sponsors.size() == 0)
                                findViewById(R.id.relFab).setVisibility(View.VISIBLE);
                            else
                                findViewById(R.id.relFab).setVisibility(View.GONE);

                            progressBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    } else
                        progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            };
        }
        // Sends the request asynchronously; on Android, Retrofit delivers onResponse and onFailure
        // on the main thread, so they can touch views.
        call.enqueue(callback);

    }

    /**
     * Static so both listener branches can call it with the activity passed in. It shows progress
     * and sends the id, end date and stored phone number; hiding the progress bar is left to
     * UserSponsorListCallback.
     */
    public static void requestDelete(UserSponsorListActivity activity,
                                     String getId,
                                     String getEndDate) {
        activity.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApi().setSponAdverYesNo(getId, getEndDate,
                activity.prefs.getOtpPhone(activity.getApplicationContext()))
                .enqueue(new UserSponsorListCallback(activity));
    }

    /**
     * Static flag shared by all instances: set to true in onStart and also in onPause, and reset
     * to false only in onDestroy.
     */
    public static boolean isVisible = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isVisible = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isVisible = true;
    }

}
