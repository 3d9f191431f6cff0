/*
 * Gathers visiting-card entries for each district in notiList, one district at a time. onCreate
 * queues the district request with NotiListCallback. loadDetail fetches one district's entries,
 * appends them to detailList, removes that district from notiList and starts the next request from
 * inside the response, so detail requests never overlap within a chain. When notiList empties, the
 * progress bar hides, the send button appears and the header shows the total. skipDetail retires a
 * failed district the same way, and processedCount is shared with CountingCallback.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BrandInfo;
import com.elverel.stepupgujarat.beans.District;

import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickListener;
import app.network.ApiClient;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailNotiListActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    public DetailNotiListActivity self;
    /**
     * Advanced only by CountingCallback, which compares it with detailList.size().
     */
    public int processedCount = 0;
    public TextView headerText;
    public ProgressBar progressBar;
    public Button sendButton, addNotiButton;
    public ArrayList<District> pendingList = new ArrayList<>();
    /**
     * Districts still waiting for a detail request. Each finished request removes its own id, and
     * the first remaining entry is fetched next.
     */
    public final ArrayList<District> notiList = new ArrayList<>();
    /**
     * Collects entries across all districts; nothing in this class clears it.
     */
    public final ArrayList<BrandInfo> detailList = new ArrayList<>();

    public DetailNotiListActivity() {
        new ArrayList<>();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_user_list);
        self = this;

        headerText = findViewById(R.id.txtLll);
        progressBar = findViewById(R.id.progress_bar);
        sendButton = findViewById(R.id.btnSend);
        addNotiButton = findViewById(R.id.btnAddNoti);

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText("Visiting Card Notification");
        toolbar.setNavigationOnClickListener(new ClickActionListener3(6, this));

        progressBar.setVisibility(View.VISIBLE);
        Call<String> call = ApiClient.getApi().getSateinDistrict();
        call.enqueue(new NotiListCallback(this));


        addNotiButton.setOnClickListener(new ClickListener(6, this));

        sendButton.setOnClickListener(new ClickActions(5, this));

    }

    /**
     * Each call shows the progress bar and sends one request. The chain continues only through its
     * callbacks, so calling this again while a request is pending starts a second chain over the
     * same lists.
     */
    public final void loadDetail(String detailId) {
        Log.e("INOF", "KJNKJNAAA " + detailId);

        progressBar.setVisibility(View.VISIBLE);
        Call<String> call = ApiClient.getApi().sendVisitingCardNotification(detailId);
        call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // An HTTP error or a failure retires the district and goes on, as a parse error does.
                if (response.isSuccessful()) {
                    try {
                        Log.e("INOF", "KJNKJNAAA " + detailId);
                        Log.e("INOF", "KJNKJNAAA " + detailId);
                        // The body must be a JSON array in which every element has all six keys. A
                        // missing key throws into the catch, where the partly built catList is
                        // dropped, so that district adds nothing to detailList.
                        JSONArray jsonArray = new JSONArray(response.body());
                        ArrayList<BrandInfo> catList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            catList.add(new BrandInfo(
                                    jsonArray.getJSONObject(i).getString("brand_name"),
                                    jsonArray.getJSONObject(i).getString("bran_add"),
                                    jsonArray.getJSONObject(i).getString("token"),
                                    jsonArray.getJSONObject(i).getString("other_village"),
                                    jsonArray.getJSONObject(i).getString("imagepath"),
                                    jsonArray.getJSONObject(i).getString("regi_no")));
                            Log.e("INOF", "KJNKJN " + detailId);
                            Log.e("INOF", "KJNKJN " + catList.get(i).getRegiNo());
                        }
                        detailList.addAll(catList);

                        // Every district id, including "0", is removed from notiList.
                        {

                            // Ids are compared ignoring case; this removes by object, while
                            // skipDetail removes by index.
                            for (int i = 0; i < notiList.size(); i++) {
                                if (notiList.get(i).getDistId().equalsIgnoreCase(detailId)) {
                                    notiList.remove(notiList.get(i));
                                }
                            }
                        }

                        // For districts A, B and C yielding 2, 0 and 5 entries, C's response
                        // empties notiList and the header shows 7.
                        if (notiList.size() == 0) {
                            progressBar.setVisibility(View.GONE);
                            sendButton.setVisibility(View.VISIBLE);
                            // Concatenating with "" makes a String; passing a bare int to setText
                            // would be read as a string resource id.
                            headerText.setText(detailList.size() + "");
                        } else {
                            // Started from this callback rather than a loop, so requests run
                            // strictly one after another.
                            loadDetail(notiList.get(0).getDistId());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        {

                            // Retires the district just as the success path does, so a malformed
                            // body does not stall the chain.
                            for (int i = 0; i < notiList.size(); i++) {
                                if (notiList.get(i).getDistId().equalsIgnoreCase(detailId)) {
                                    notiList.remove(notiList.get(i));
                                }
                            }
                        }

                        if (notiList.size() == 0) {
                            progressBar.setVisibility(View.GONE);
                            sendButton.setVisibility(View.VISIBLE);
                            headerText.setText(detailList.size() + "");
                        } else {
                            loadDetail(notiList.get(0).getDistId());
                        }
                    }
                } else {
                    skipDetail(detailId);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                skipDetail(detailId);
            }
        });
    }

    /** Retires a district whose request failed and goes on with the next, or ends the chain. */
    public final void skipDetail(String detailId) {
        // Removes by index; ids are compared ignoring case.
        for (int i = 0; i < notiList.size(); i++) {
            if (notiList.get(i).getDistId().equalsIgnoreCase(detailId)) {
                notiList.remove(i);
            }
        }
        // Uses the same end-or-continue step as loadDetail, so a failure on the last district
        // still shows the send button with the count collected so far.
        if (notiList.size() == 0) {
            progressBar.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
            headerText.setText(detailList.size() + "");
        } else {
            loadDetail(notiList.get(0).getDistId());
        }
    }

}
