/*
 * Shows a sideways-scrolling grid of subcategory tiles, fetched in the language stored in
 * PreferenceStore and filtered live from the search box. onCreate reads the title, taluka id and
 * the ISTALUKA and ISHOME flags from the Intent. It then queues one of three requests and passes
 * this activity to CategoryCallback, CategoryLoadCallback or CategoryCallback2 to handle the
 * response. The search watcher rebuilds the adapter from the categories list on every keystroke,
 * so that list has to hold the full, unfiltered set for the filter to work.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.CategoryCallback;
import app.callbacks2.CategoryCallback2;
import app.callbacks2.CategoryLoadCallback;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.CategoryAdapter2;

import java.util.ArrayList;

import retrofit2.Call;

public class CategoryActivity extends AppCompatActivity {

    public static final int DEFAULT_COUNT = 0;
    public CategoryActivity self;
    public final ArrayList<SubCategoryItem> items = new ArrayList<>();
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public String languageCode = "";
    public RecyclerView recyclerView;
    /**
     * The search filter reads this full list and never changes it, so clearing the search brings
     * every item back.
     */
    public ArrayList<SubCategoryItem> categories;
    /**
     * Replaced by a new CategoryAdapter2 on each search change, so read the current adapter from
     * this field rather than keeping an older reference.
     */
    public CategoryAdapter2 adapter;
    public RelativeLayout fabLayout;
    public CardView searchCard;
    public EditText searchInput;
    public String searchText;
    public String lastText;
    public String talukaId;
    public boolean isTaluka;
    public boolean isHome;
    public String selectedName, pendingName;

    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categoryleft);
        // Kept so the anonymous TextWatcher below can pass the activity to the adapter, since
        // plain this inside it would mean the watcher.
        self = this;
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.recycleview);
        // Must exist before the adapter below is built, because the adapter is given this list.
        categories = new ArrayList<>();

        String categoryName = getIntent().getStringExtra("CAT_NAME");
        talukaId = getIntent().getStringExtra("TALUKA_ID");
        // Both flags default to false when the extra is absent.
        isTaluka = getIntent().getBooleanExtra("ISTALUKA", false);
        isHome = getIntent().getBooleanExtra("ISHOME", false);

        searchCard = findViewById(R.id.cardSearch1);
        searchInput = findViewById(R.id.txtSearch);

        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        TextView title = findViewById(R.id.toolbar_title);
        title.setText(categoryName);
        toolbar.setNavigationOnClickListener(new ViewClickListener(5, this));

        fabLayout = findViewById(R.id.relFab);
        // The FAB row's visibility is decided again from the stored preference each time the
        // activity is created.
        if (prefs.isFabHidden(getApplicationContext())) {
            fabLayout.setVisibility(View.GONE);
        } else {
            fabLayout.setVisibility(View.VISIBLE);
        }

        fabLayout.setOnClickListener(new ActionClickListener4(4, this));

        int numberOfColumn = 4;
        // The span count is 4 and orientation 0 is RecyclerView's horizontal value, so the four
        // spans are rows and the grid scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, numberOfColumn, 0, false);

        recyclerView.setLayoutManager(layoutManager);
        // Built on the still-empty categories list, with the taluka id and flag that every adapter
        // in this class receives.
        adapter = new CategoryAdapter2(self, categories, talukaId, isTaluka);
        // 1 = Gujarati, 2 = Hindi, 3 = English
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            languageCode = "1";
            searchInput.setHint(getResources().getString(R.string.cat_type_guj));
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            languageCode = "2";
            searchInput.setHint(getResources().getString(R.string.cat_type_hindi));
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            languageCode = "3";
            searchInput.setHint(getResources().getString(R.string.cat_type_eng));
        }
        // Shown before the request is queued; nothing in this class hides it again.
        progressBar.setVisibility(View.VISIBLE);
        Call<String> call;
        // isHome is tested first, so if both extras are true the home branch wins. The home and
        // taluka branches send the same getSubCategory request and differ only in which callback
        // handles it.
        if (isHome) {
            call = ApiClient.getApi().getSubCategory(languageCode);
            call.enqueue(new CategoryCallback(this));

        } else if(isTaluka) {
            call = ApiClient.getApi().getSubCategory(languageCode);
            call.enqueue(new CategoryLoadCallback(this));

        } else {
            // With neither flag set, the id saved in preferences is sent with languageCode and a
            // fixed third argument.
            String id = prefs.getSelectedId(getApplicationContext());
            call = ApiClient.getApi().getMainToSubcategory(languageCode, id, "34");
            call.enqueue(new CategoryCallback2(this));
        }

        searchCard.setOnClickListener(new ActionClickListener2(6, this));
        searchInput.setOnClickListener(new ViewClickDispatcher(6, this));
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Lowercased so matching ignores case; an empty text is contained in every name,
                // so an empty box keeps all items.
                final String text = s.toString().toLowerCase();

                // Filters the full categories list each time, not the previous result, so deleting
                // characters widens the match again. For example, "ra" keeps "Surat" because
                // "surat" contains "ra", but "rax" drops it.
                ArrayList<SubCategoryItem> catList = new ArrayList<>();
                for (int i = 0; i < categories.size(); i++) {
                    // The blank head item of the taluka grid (the govt tile) has no name and always stays.
                    if (categories.get(i).getName() == null || categories.get(i).getName().toLowerCase().contains(text)) {
                        catList.add(categories.get(i));
                    }
                }
                // A new adapter is built and set on each change instead of updating the old one.
                adapter = new CategoryAdapter2(self, catList, talukaId, isTaluka);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public final void onBackPressed() {
        // Only delegates; final keeps subclasses from changing back handling.
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item goes to onBackPressed, and returning true marks the event
        // handled; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
