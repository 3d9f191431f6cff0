/*
 * Shows a news list in a RecyclerView by fetching JSON strings through ApiClient and parsing each
 * entry of the "news_corner" array into a NewsItem. loadNews fetches a single district's news, or
 * makes a separate request when the FROMPROFILE extra is set, while updatePosts works through
 * pendingPosts one district at a time and collects every result. fetchedNews holds all parsed
 * items, and newsItems is the adapter's backing list, rebuilt from fetchedNews with a null entry
 * inserted at index 7. A NewsCallback given to the adapter routes its actions back to
 * submitNewsAction and showNewsDialog. A RESULT_OK from a launched activity, or an onStart with
 * the from-OTP flag set, clears both lists and reloads.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.NewsAdapter;

import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickListener;
import app.callbacks2.DialogCancelListener;
import app.callbacks2.DialogConfirmClickListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.NewsResponseCallback2;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.NewsItem;

import listeners.NewsCallback;

import app.network.ApiClient;

import app.prefs.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity {

    /**
     * Static flag set true in onStart and onPause and false in onDestroy, so it can be read
     * without a reference to the activity.
     */
    public static boolean isInForeground;
    /**
     * Static handle to the latest created activity, assigned in onCreate; the adapter, the dialog
     * builder and the toasts use it instead of a local reference.
     */
    @SuppressLint("StaticFieldLeak")
    public static NewsActivity instance;

    public final PreferenceStore preferences = PreferenceStore.getInstance();
    public RecyclerView newsList;
    public ProgressBar progressBar;
    public RelativeLayout fabContainer;
    /**
     * Adapter's backing list, so clearing or refilling it must be followed by a notify call or a
     * new adapter.
     */
    public ArrayList<NewsItem> newsItems;
    /**
     * Parsed items in server order; responses append to it, so callers clear it before a fresh
     * load or old items are repeated.
     */
    public final ArrayList<NewsItem> fetchedNews = new ArrayList<>();
    public ArrayList<District> postList = new ArrayList<>();
    /**
     * Districts that updatePosts still has to request; each finished response removes its district
     * and requests the first one left.
     */
    public final ArrayList<District> pendingPosts = new ArrayList<>();
    public NewsAdapter adapter;

    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a RESULT_OK return triggers a reload; cancelled results leave the list as
                // it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // The size is read before clearing so notifyItemRangeRemoved covers every old
                    // row; e.g. 9 rows gives notifyItemRangeRemoved(0, 9).
                    int size = newsItems.size();
                    newsItems.clear();
                    fetchedNews.clear();
                    if (adapter != null) {
                        adapter.notifyItemRangeRemoved(0, size);
                    }
                    // fetchedNews was cleared above, so the reload does not append onto the
                    // previous items.
                    loadNews();
                }
            });

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_cornertest_activity);
        TextView title = findViewById(R.id.txtTitle);
        RelativeLayout rel_submit = findViewById(R.id.relSubmit);
        RelativeLayout back = findViewById(R.id.relBack);

        back.setOnClickListener(new ClickListener(13, this));
        rel_submit.setOnClickListener(new ClickActions(11, this));

        // Language code 1 picks gujj_news_corner, 3 picks news_corner, 2 picks hindi_news_corner;
        // any other value keeps the layout's default title.
        if (preferences.getLanguage(getApplicationContext()) == 1) {
            title.setText(R.string.gujj_news_corner);
        } else if (preferences.getLanguage(getApplicationContext()) == 3) {
            title.setText(R.string.news_corner);
        } else if (preferences.getLanguage(getApplicationContext()) == 2) {
            title.setText(R.string.hindi_news_corner);
        }
        instance = this;
        newsList = findViewById(R.id.listNews);
        newsList.setHasFixedSize(true);
        newsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        progressBar = findViewById(R.id.progress_bar);
        fabContainer = findViewById(R.id.relFab);
        newsItems = new ArrayList<>();
        // The add button is hidden whenever the block preference is set, and loadNews may hide it
        // again for the profile view.
        if (preferences.isBlock(getApplicationContext())) {
            fabContainer.setVisibility(View.GONE);
        } else {
            fabContainer.setVisibility(View.VISIBLE);
        }
        // onStart loads the news itself while the from-OTP flag is set.
        if (!preferences.isFromOtp(getApplicationContext())) {
            loadNews();
        }

        fabContainer.setOnClickListener(new MultiClickListener(10, this));

        LinearLayout relMyPost = findViewById(R.id.relMyPost);
        // The My Post row is shown only when an OTP phone is stored, meaning the stored string is
        // not empty.
        if (!preferences.getOtpPhone(getApplicationContext()).equalsIgnoreCase("")) {
            relMyPost.setVisibility(View.VISIBLE);
        }

        // Opening from the profile hides the row even if a phone is stored, because this check
        // runs after the one above.
        if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
            relMyPost.setVisibility(View.GONE);
        }
        relMyPost.setOnClickListener(new ClickActionListener3(12, this));
    }



    /**
     * The progress bar is shown first, and every callback path hides it, whether the response
     * succeeds, fails to parse or the request fails.
     */
    public final void loadNews() {
        progressBar.setVisibility(View.VISIBLE);
        String distId;

        // The district comes from the dist-post preference when that mode is on, otherwise from
        // the user's district id.
        if (preferences.isDistPostFrom(getApplicationContext())) {
            distId = preferences.getDistPost(getApplicationContext());
        } else {
            distId = preferences.getDistrictId(getApplicationContext());
        }
        String distIdFinal = distId;
        if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
            fabContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // In the profile view the add button is hidden and the response goes to
            // MyNewsResponseCallback, so the parsing below is skipped.
            ApiClient.getInstance().getSateinDistrict().enqueue(new MyNewsResponseCallback(this));
        } else {
            ApiClient.getInstance().getAllNewsCorner(distId).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            JSONArray jsonArray = jsonObject.getJSONArray("news_corner");
                            // Any missing key throws JSONException, which ends the loop and leads
                            // to the "no data" toast, while items already added stay in
                            // fetchedNews.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                NewsItem item = new NewsItem(jsonArray.getJSONObject(i).getString("news_id"), jsonArray.getJSONObject(i).getString("url"),
                                        jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("image"),
                                        jsonArray.getJSONObject(i).getString("applink"), jsonArray.getJSONObject(i).getString("otp_number"),
                                        jsonArray.getJSONObject(i).getString("is_display"));
                                // Each item is tagged with the district that was requested, not a
                                // value from the response.
                                item.setDistId(distIdFinal);
                                fetchedNews.add(item);
                            }

                            // Traced with 10 fetched items: newsItems ends with 11 entries, the
                            // null at index 7 and fetchedNews[7] at index 8; with 7 or fewer items
                            // no null is added.
                            for (int i = 0; i < fetchedNews.size(); i++) {

                                if (i == 7) {
                                    // a null entry is placed before the eighth item
                                    newsItems.add(null);
                                    newsItems.add(fetchedNews.get(i));
                                } else {
                                    newsItems.add(fetchedNews.get(i));
                                }
                            }

                            // The adapter raises these two events, and the activity handles them
                            // through the static helpers.
                            NewsCallback newsCallback = new NewsCallback() {
                                @Override
                                public void onSubmitNews(String s, String s1, String s2, String s3) {
                                    submitNewsAction(NewsActivity.this, s, s1, s2, s3);
                                }

                                @Override
                                public void onNotifyNews(String s, String s1, String s2) {
                                    showNewsDialog(NewsActivity.this, s, s1, s2);
                                }
                            };
                            // A new adapter is built on each successful load instead of notifying
                            // the old one, so any reference to the previous adapter goes stale.
                            adapter = new NewsAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), NewsActivity.instance, newsItems, newsCallback);
                            newsList.setAdapter(adapter);
                            progressBar.setVisibility(View.GONE);
                            // The return skips the shared ending below, so the toast appears only
                            // when the response is unsuccessful or fails to parse.
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(instance, "There is no any data", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onCreate skips loadNews while this flag is set, so exactly one load happens here, and
        // clearing the flag afterwards stops later restarts from reloading.
        if (preferences.isFromOtp(getApplicationContext())) {
            // Both lists are emptied because loadNews appends to fetchedNews and rebuilds
            // newsItems from it.
            newsItems.clear(); fetchedNews.clear();
            loadNews();
            preferences.setFromOtp(getApplicationContext(), false);
        }
        isInForeground = true;
    }

    @Override
    public final void onPause() {
        isInForeground = true;
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        isInForeground = false;
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    public static void showNewsDialog(NewsActivity context, String s, String s1, String s2) {

        // The dialog is built on the static instance, while the passed context goes only to the
        // confirm listener.
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(NewsActivity.instance);
        EditText title = new EditText(NewsActivity.instance);
        alertBuilder.setMessage("Enter Your Message");
        alertBuilder.setTitle("Enter Your Title");
        alertBuilder.setView(title);
        // The edit field is prefilled with the second argument so the user can change the text
        // before confirming.
        title.setText("New News Available : " + s1);
        // The confirm listener receives the edit field itself, so it reads whatever text is there
        // when Ok is pressed.
        alertBuilder.setPositiveButton("Ok", new DialogConfirmClickListener(context, title, s2, s, 1));
        alertBuilder.setNegativeButton("Cancel", new DialogCancelListener(1));
        alertBuilder.show();
    }

    public static void submitNewsAction(NewsActivity context, String s, String s1, String s2, String s3) {
        // Only the progress bar is changed here; the result goes to NewsResponseCallback2 with the
        // arguments in a different order.
        context.progressBar.setVisibility(View.VISIBLE);

        // The request takes (s1, s, s3), which is not the order in which the parameters are
        // declared.
        ApiClient.getInstance().setNewsYesNo(s1, s, s3)
                .enqueue(new NewsResponseCallback2(context, s3, s1, s2, s));
    }

    /**
     * position is 0 on the first call, which creates the adapter, and the current newsItems size
     * on each chained call, which reuses it; a first call with a non-zero position needs an
     * adapter to exist already.
     */
    public final void updatePosts(int position, String distrct) {
        String mobile = preferences.getOtpPhone(getApplicationContext());
        ApiClient.getInstance().getUserNewsPaper(distrct, mobile).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONArray jsonArray = jsonObject.getJSONArray("news_corner");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            NewsItem item = new NewsItem(jsonArray.getJSONObject(i).getString("news_id"), jsonArray.getJSONObject(i).getString("url"),
                                    jsonArray.getJSONObject(i).getString("name"), jsonArray.getJSONObject(i).getString("image"),
                                    jsonArray.getJSONObject(i).getString("applink"), jsonArray.getJSONObject(i).getString("otp_number"),
                                    jsonArray.getJSONObject(i).getString("is_display"));
                            // Items are tagged with the requested district so the pendingPosts
                            // cleanup below can match them.
                            item.setDistId(distrct);
                            fetchedNews.add(item);
                        }

                        // Rebuilding from the start keeps the single null at index 7 for the
                        // combined list instead of adding one per district.
                        newsItems.clear(); // fetchedNews holds every district loaded so far
                        for (int i = 0; i < fetchedNews.size(); i++) {

                            if (i == 7) {
                                // a null entry is placed before the eighth item
                                newsItems.add(null);
                                newsItems.add(fetchedNews.get(i));
                            } else {
                                newsItems.add(fetchedNews.get(i));
                            }
                        }

                        NewsCallback newsCallback = new NewsCallback() {
                            @Override
                            public void onSubmitNews(String s, String s1, String s2, String s3) {
                                submitNewsAction(NewsActivity.this, s, s1, s2, s3);
                            }

                            @Override
                            public void onNotifyNews(String s, String s1, String s2) {
                                showNewsDialog(NewsActivity.this, s, s1, s2);
                            }
                        };
                        // Chained calls pass newsItems.size(), which is non-zero once items exist,
                        // so they refresh the existing adapter in place.
                        if (position != 0) {
                            adapter.notifyDataSetChanged();

                        } else {
                            adapter = new NewsAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), NewsActivity.instance, newsItems, newsCallback);
                            newsList.setAdapter(adapter);
                        }


                        // drop the district just loaded and continue with the next pending one
                        for (int i = 0; i < pendingPosts.size(); i++) {
                            if (pendingPosts.get(i).getDistId().equalsIgnoreCase(distrct)) {
                                pendingPosts.remove(pendingPosts.get(i--));
                            }
                        }
                        if (pendingPosts.size() != 0) {
                            // The next district is requested with the current row count, so this
                            // chain runs one request at a time until the queue is empty.
                            updatePosts(newsItems.size(), pendingPosts.get(0).getDistId());
                            return;
                        } else {
                            // The limit of 5 counts newsItems, and that list only includes the
                            // null entry when there are at least 8 items, so the null never
                            // affects it; e.g. 5 posts hide the add button and 4 show it.
                            int bannerCount = newsItems.size();
                            if (bannerCount >= 5) {
                                fabContainer.setVisibility(View.GONE);
                                String msg;
                                // Language 3 gets the English note, 1 the Gujarati note and every
                                // other value the Hindi note, all stating the same limit.
                                if (preferences.getLanguage(getApplicationContext()) == 3) {
                                    msg = "Here is a limit of maximum " + 5 + " posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. ";
                                } else if (preferences.getLanguage(NewsActivity.this.getApplicationContext()) == 1) {
                                    msg = "અહીં તમે મહત્તમ " + 5 + " પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ.";
                                } else {
                                    msg = "यहां आप अधिकतम " + 5 + " पोस्ट डाल सकते हैं।\n" +
                                            "कृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                                }
                                // For the phone number equal to this literal, the add button is
                                // still hidden but the note is not shown.
                                if (!preferences.getOtpPhone(NewsActivity.this.getApplicationContext()).equalsIgnoreCase("5550000000")) {
                                    TextView txtNote = findViewById(R.id.txtNote);
                                    txtNote.setText(msg);
                                    findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                                }
                            } else {
                                findViewById(R.id.txtNote).setVisibility(View.GONE);
                                fabContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        return;
                    } catch (JSONException e) {
                        // A parse error still removes this district and continues with the queue,
                        // so one bad response does not stop the remaining districts.
                        e.printStackTrace();
                        for (int i = 0; i < pendingPosts.size(); i++) {
                            if (pendingPosts.get(i).getDistId().equalsIgnoreCase(distrct)) {
                                pendingPosts.remove(pendingPosts.get(i--));
                            }
                        }
                        if (pendingPosts.size() != 0) {
                            updatePosts(newsItems.size(), pendingPosts.get(0).getDistId());
                            return;
                        } else {
                            int bannerCount = newsItems.size();
                            // The same limit check runs here so the button and note match whatever
                            // items were loaded before the error.
                            if (bannerCount >= 5) {
                                fabContainer.setVisibility(View.GONE);
                                String msg;
                                if (preferences.getLanguage(getApplicationContext()) == 3) {
                                    msg = "Here is a limit of maximum 5 posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. ";
                                } else if (preferences.getLanguage(NewsActivity.this.getApplicationContext()) == 1) {
                                    msg = "અહીં તમે મહત્તમ 5 પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ.";
                                } else {
                                    msg = "यहां आप अधिकतम 5 पोस्ट डाल सकते हैं।\n" +
                                            "कृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                                }
                                if (!preferences.getOtpPhone(NewsActivity.this.getApplicationContext()).equalsIgnoreCase("5550000000")) {
                                    TextView txtNote = findViewById(R.id.txtNote);
                                    txtNote.setText(msg);
                                    findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                                }
                            } else {
                                findViewById(R.id.txtNote).setVisibility(View.GONE);
                                fabContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                }
                // Reached only for an unsuccessful HTTP response, and in that case pendingPosts is
                // left unchanged and no further district is requested.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(NewsActivity.instance, "There is no any data", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure also stops the chain, so any districts still in pendingPosts
                // are not requested.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
