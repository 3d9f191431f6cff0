/*
 * Runs a search screen whose labels, query hint and empty-state message follow the stored language
 * setting, and whose first request depends on the launch extras. onCreate reads the extras, wires
 * the back, taluka and voice buttons, and sends one category request whose reply handler is chosen
 * by ISHOME and ISTALUKA. Typed, submitted and spoken queries all go through search(), which calls
 * searchByKey with the stored district id, parses the reply into results and shows it in listView
 * through a fresh SearchAdapter. Typing cancels the pending searchCall before the next search
 * starts.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.SearchResultItem;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import app.callbacks2.SearchCategoriesCallback;
import app.callbacks2.SearchItemClickListener;
import app.callbacks2.SearchResponseCallback;

import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.CategoryAdapter2;
import app.ui.SearchAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements
        SearchView.OnQueryTextListener {
    public RecyclerView resultsView;
    /**
     * Each successful reply swaps in a new list from Gson, so any reference taken to the old list
     * is left behind.
     */
    public ArrayList<SearchResultItem> results = new ArrayList<>();
    public SearchAdapter listAdapter;
    public SearchView searchView;
    public ListView listView;
    public ProgressBar progressBar;

    public final PreferenceStore settings = PreferenceStore.getInstance();

    public SearchActivity thisActivity;

    /**
     * Holds the latest search request so that onQueryTextChange can cancel it before starting the
     * next one.
     */
    public Call<String> searchCall;
    public final ArrayList<SubCategoryItem> talukaItems = new ArrayList<>();
    public CategoryAdapter2 adapter;
    public TextView emptyMessage;
    /**
     * Set to "1", "2" or "3" from the language setting; it stays "" for any other setting and is
     * then sent as it is.
     */
    public String languageCode = "";
    public boolean isTaluka;
    public boolean isHome;
    public ArrayList<SubCategoryItem> items = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    public Button talukaButton;
    public String talukaId;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        thisActivity = this;
        talukaId = getIntent().getStringExtra("TALUKA_ID");
        isTaluka = getIntent().getBooleanExtra("ISTALUKA", false);
        isHome = getIntent().getBooleanExtra("ISHOME", false);
        talukaButton = findViewById(R.id.btnTaluka);
        progressBar = findViewById(R.id.progress_bar);
        resultsView = findViewById(R.id.recycler_category);
        emptyMessage = findViewById(R.id.txtTop);
        // Four spans with orientation 0, which is RecyclerView.HORIZONTAL, so the spans are rows
        // and the grid scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 4, 0, false);
        resultsView.setLayoutManager(manager);

        adapter = new CategoryAdapter2(
                thisActivity,
                talukaItems,
                talukaId,
                isTaluka
        );

        listView = findViewById(R.id.listview);

        ImageView backButton = findViewById(R.id.imgBack);
        ImageView voiceButton = findViewById(R.id.imgVoice);

        backButton.setOnClickListener(v -> onBackPressed());
        talukaButton.setOnClickListener(v -> startActivity(new Intent(this, SearchbyTalukaActivity.class)));

        // The message texts below show that setting 1 is Gujarati, 2 is Hindi and 3 is English;
        // any other value leaves the button text from the layout.
        if (settings.getLanguage(getApplicationContext()) == 1) {
            talukaButton.setText(getResources().getString(R.string.lbl_search_gujju));
        } else if (settings.getLanguage(getApplicationContext()) == 2) {
            talukaButton.setText(getResources().getString(R.string.lbl_search_hindi2));
        } else if (settings.getLanguage(getApplicationContext()) == 3) {
            talukaButton.setText(getResources().getString(R.string.lbl_search));
        }
        searchView = findViewById(R.id.search);
        ((TextView) searchView.findViewById(R.id.search_src_text))
                .setTextSize(TypedValue.COMPLEX_UNIT_SP, getResources().getDimension(R.dimen._5ssp));
        // Also sets languageCode, which the category request at the end of onCreate needs, so this
        // block has to run before it.
        if (settings.getLanguage(getApplicationContext()) == 1) {
            searchView.setQueryHint(getResources().getString(R.string.lbl_search_guj) + "");
            languageCode = "1";
            emptyMessage.setText("માફ કરશો ! આ પ્રકારની કોઈ માહિતી ઉપલબ્ધ નથી.");
        } else if (settings.getLanguage(getApplicationContext()) == 3) {
            searchView.setQueryHint(getResources().getString(R.string.lbl_search_eng) + "");
            languageCode = "3";
            emptyMessage.setText("We are sorry ! There is no information available like " +
                    "this.");
        } else if (settings.getLanguage(getApplicationContext()) == 2) {
            searchView.setQueryHint(getResources().getString(R.string.lbl_search_hindi) + "");
            languageCode = "2";
            emptyMessage.setText("माफी चाहते है ! यहां पे इस तरह की कोई माहिती उपलब्ध नहीं है।");
        }
        searchView.setOnQueryTextListener(this);
        // The recognizer result comes back through voiceLauncher, not through onActivityResult.
        voiceButton.setOnClickListener(v -> {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            voiceLauncher.launch(intent);
        });

        // Text spoken on the home screen arrives as SearchText. setQuery with submit true also
        // notifies the query listener registered above, which calls search as well, so this
        // explicit call sends a further request for the same text.
        if ((getIntent().getBooleanExtra("FROMHOMEMIKE", false))) {
            String searchText = getIntent().getStringExtra("SearchText");
            searchView.setQuery(searchText, true);
            search(searchText);

        }
        progressBar.setVisibility(View.VISIBLE);
        // ISHOME is tested first and wins when both flags are set. Both flag cases send
        // getSubCategory and differ only in the handler. The else case uses the
        // SearchCategoriesCallback of this package, written fully qualified because the simple
        // name is taken by the app.callbacks2 import.
        if (isHome) {
            ApiClient.api().getSubCategory(languageCode).enqueue(new SearchResponseCallback(this));
        } else if (isTaluka) {
            ApiClient.api().getSubCategory(languageCode).enqueue(new SearchCategoriesCallback(this));
        } else {
            ApiClient.api().getMainToSubcategory(languageCode,
                    settings.getDistrictId(getApplicationContext()),"34").enqueue(new com.elverel.stepupgujarat.activity.SearchCategoriesCallback(this));
        }
    }

    /**
     * Hides the grid and shows the progress bar, then either ends at once for empty text or starts
     * an asynchronous request whose handler restores the views.
     */
    public void search(String searchText) {
        resultsView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        results.clear();

        // Empty text, for example after clearing the box, sends no request: the grid comes back,
        // the progress bar goes and results stays empty.
        if (searchText.equals("")) {

            resultsView.setVisibility(View.VISIBLE);
            results.clear();
            progressBar.setVisibility(View.GONE);
            return;
        }

        // Only the district id and the text are sent; languageCode is not part of this request.
        searchCall = ApiClient.api().searchByKey(settings.getDistrictId(getApplicationContext()),
                searchText);
        // Inside the handler, this is the callback itself; its activity field is how
        // SearchItemClickListener reaches the screen.
        searchCall.enqueue(new SearchCallback() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    try {
                        emptyMessage.setVisibility(View.GONE);
                        resultsView.setVisibility(View.GONE);
                        // Parsing into a JSONArray first means a body that is not a JSON array
                        // throws JSONException and ends in the empty-state branch. Only
                        // JSONException is caught here.
                        JSONArray imagesArray = new JSONArray(response.body());
                        results.clear();
                        Gson gson = new Gson();
                        Type type = new SearchResultListType().getType();
                        results = gson.fromJson(imagesArray.toString(), type);
                        listAdapter = new SearchAdapter(thisActivity, results);
                        listView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.GONE);

                        listView.setOnItemClickListener(new SearchItemClickListener(this));

                        // Returning here skips the empty-state lines that follow, which run only
                        // for a non-success status or a parse error.
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                resultsView.setVisibility(View.VISIBLE);
                emptyMessage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                resultsView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /** The search reply handler; SearchItemClickListener reads the screen through activity. */
    public abstract class SearchCallback implements Callback<String> {
        public final SearchActivity activity = SearchActivity.this;
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts, as registerForActivityResult requires. Only the first
     * recognizer alternative is searched.
     */
    public final ActivityResultLauncher<Intent> voiceLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            {
                                ArrayList<String> result1 = result.getData().getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                                if (!result1.isEmpty()) {
                                    searchView.setQuery(result1.get(0), true);
                                    search(result1.get(0));
                                    resultsView.setVisibility(View.GONE);
                                } else {
                                    // An empty result list sends no search and just shows the grid
                                    // again.
                                    resultsView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });


    /**
     * Handles speech results that come back under MainActivity.REQ_CODE_SPEECH_INPUT; the logic
     * matches the voiceLauncher handler.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == MainActivity.REQ_CODE_SPEECH_INPUT && resultCode == Activity.RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (!result.isEmpty()) {
                searchView.setQuery(result.get(0), true);
                search(result.get(0));
                resultsView.setVisibility(View.GONE);
            } else {
                resultsView.setVisibility(View.VISIBLE);
            }
        }

        // Calling super is required: the AndroidX activity passes results on to registered
        // launchers from here, so without it voiceLauncher would receive nothing.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on every edit. The previous request is cancelled first, so its reply goes to onFailure
     * instead of overwriting the list for the newer text. Returning false leaves the SearchView's
     * default handling in place.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        if (searchCall != null) {
            searchCall.cancel();
        }
        search(s);
        return false;
    }

    /**
     * Does not cancel a pending call. Returning false lets the SearchView carry out its own submit
     * handling.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {

        search(s);

        return false;
    }
}
