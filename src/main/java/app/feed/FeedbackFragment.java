/*
 * Shows the feedback list for the dist_id and BRAND_ID passed in the fragment arguments, and lets
 * the user delete entries. onCreateView wires the views and toolbar, sets the title from the
 * stored language code, then calls loadFeedback. loadFeedback fetches a JSON string and parses its
 * details_feedback array with Gson into feedbackList. It then decides whether the add layout or a
 * 10-post limit note is shown, shuffles the list and binds it. A delete goes through
 * SubmitCallback, which clears feedbackList and calls loadFeedback again. loadFeedback therefore
 * relies on progressBar, recyclerView, addLayout and rootView already being set by onCreateView.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.TestimonialBean;

import app.callbacks2.ViewClickListener;

import app.ui.TestimonialAdapter;

import app.prefs.PreferenceStore;

import app.network.ApiClient;
import app.network.ApiService;

import app.listeners.TestimonialListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFragment  extends Fragment {


    /**
     * Each successful load replaces this list with the Gson result, and SubmitCallback clears it
     * before reloading.
     */
    public ArrayList<TestimonialBean> feedbackList;
    public FragmentActivity activity;
    public RelativeLayout addLayout;
    public ProgressBar progressBar;

    public RecyclerView recyclerView;
    public static final int DEFAULT_FLAG = 0;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // All views used later, including txtNote in the response handler, are looked up in this
        // inflated layout through rootView.
        rootView = inflater.inflate(R.layout.fragment_download_dashboard, container, false);
        activity = getActivity();


        addLayout = (RelativeLayout) rootView.findViewById(R.id.relAdd);

        feedbackList = new ArrayList<>();
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        // Toolbar
        final TextView txtTitle = rootView.findViewById(R.id.toolbar_title);

        Toolbar myToolbar = rootView.findViewById(R.id.toolbar_top);
        myToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        myToolbar.setNavigationOnClickListener(new ViewClickListener(16, this));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Language code 1 gives the Gujarati title, 3 the English one and 2 the Hindi one; any
        // other code leaves the layout's own title text.
        if (prefs.getLanguage(activity.getApplicationContext()) == 1) {
            txtTitle.setText(getResources().getString(R.string.guj_feedback));

        } else if (prefs.getLanguage(activity.getApplicationContext()) == 3) {
            txtTitle.setText(getResources().getString(R.string.eng_feedback));

        } else if (prefs.getLanguage(activity.getApplicationContext()) == 2)
        {
            txtTitle.setText(getResources().getString(R.string.hindi_feedback));
        }

        // The request is asynchronous, so the GONE below takes effect first, and onResponse may
        // later make the add layout visible.
        loadFeedback();

        addLayout.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * Shows the progress bar and queues the fetch; each branch of the callback hides the bar
     * again.
     */
    public final void loadFeedback() {
        progressBar.setVisibility(View.VISIBLE);

        ApiService apiService = ApiClient.getService();
        // Both ids come from the fragment arguments; a missing BRAND_ID fails at requireNonNull
        // and a non-numeric one fails in parseInt, both before any request is queued.
        String distId = getArguments().getString("dist_id");
        String brandId = requireArguments().getString("BRAND_ID");
        Objects.requireNonNull(brandId);
        Call<String> feedCall = apiService.getDetailsPageFeedback(distId,
                Integer.parseInt(brandId));

        feedCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    try {

                        // A malformed body or a missing details_feedback key throws JSONException,
                        // which is handled in the catch below.
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONArray feedbackArray = jsonObject.getJSONArray("details_feedback");

                        // Parsing json
                        Gson gson = new Gson();
                        // FeedbackListType carries the List<TestimonialBean> generic type so that
                        // Gson can build typed beans instead of plain maps.
                        Type listType = new FeedbackListType().type;
                        feedbackList = gson.fromJson(feedbackArray.toString(), listType);
                        // The add layout appears when the stored OTP phone equals the fixed value
                        // or when fewer than 10 posts exist; for example, 9 posts show it, while
                        // 12 posts with any other phone lead to the limit note.
                        if (prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100000") || feedbackList.size() < 10) {
                            addLayout.setVisibility(View.VISIBLE);
                        } else {
                            String note;
                            // The note follows the same language codes as the title, except that
                            // any code other than 3 or 1 gets the Hindi text.
                            if (prefs.getLanguage(activity.getApplicationContext()) == 3) {
                                note = "Here is a limit of maximum 10 posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. ";
                            } else if (prefs.getLanguage(activity.getApplicationContext()) == 1) {
                                note = "અહીં તમે મહત્તમ 10 પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ.";
                            } else {
                                note = "यहां आप अधिकतम 10 पोस्ट डाल सकते हैं।\n" +
                                        "कृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                            }

                            if (!prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100000")) {
                                ((TextView) rootView.findViewById(R.id.txtNote)).setText(note);
                                ((TextView) rootView.findViewById(R.id.txtNote)).setVisibility(View.VISIBLE);
                                addLayout.setVisibility(View.GONE);
                            }
                        }

                        // Showing feedback
                        TestimonialListener testimonialListener = new TestimonialListener() {
                            @Override
                            public void onItemSelected(String feedbackId) {

                                progressBar.setVisibility(View.VISIBLE);

                                ApiService apiService = ApiClient.getService();
                                Call<String> deleteCall = apiService
                                        .deleteFeedUser(getArguments().getString("dist_id"),
                                                prefs.getBrandId(activity.getApplicationContext()),
                                                feedbackId);

                                deleteCall.enqueue(new SubmitCallback(FeedbackFragment.this));

                            }
                        };

                        // The list is shuffled on every load, so the display order changes after
                        // each refresh or delete.
                        Collections.shuffle(feedbackList);
                        TestimonialAdapter mAdapter = new TestimonialAdapter(getActivity(), feedbackList, true, testimonialListener);
                        recyclerView.setAdapter(mAdapter);

                        progressBar.setVisibility(View.GONE);
                        // Returning here skips the no-data toast that follows for the error paths.
                        return;
                    } catch (JSONException e) {
                        // When parsing fails, feedbackList still holds its earlier contents, so
                        // the add-layout decision uses that list; control then falls through to
                        // the toast below.
                        e.printStackTrace();
                        // Add layout
                        if (prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100000") || feedbackList.size() < 10) {
                            addLayout.setVisibility(View.VISIBLE);
                        } else {
                            addLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // Reached for an unsuccessful response and after a JSON error.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, "There is no any data", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only hides the progress bar and shows no message.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
