/*
 * Shows a two-column grid for choosing a taluka in the stored district. onCreate sets the toolbar
 * title by language setting and wires back navigation. It then shows the progress bar and requests
 * the taluka list for the district id and language code. The reply goes to TalukaSearchCallback,
 * which receives this activity. The public recyclerView and progressBar fields are set before that
 * request is sent.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.util.ArrayList;

public class SearchbyTalukaActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ProgressBar progressBar;

    public final PreferenceStore settings = PreferenceStore.getInstance();
    public SearchbyTalukaActivity thisActivity;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taluka);
        thisActivity = this;

        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        // Settings other than 1, 2 and 3 keep the title from the layout.
        if (settings.getLanguage(getApplicationContext()) == 1) {
            toolbarTitle.setText(getResources().getString(R.string.lbl_search_gujju_));
        }
        else if (settings.getLanguage(getApplicationContext()) == 3) {
            toolbarTitle.setText(getResources().getString(R.string.lbl_search));
        } else if (settings.getLanguage(getApplicationContext()) == 2) {
            toolbarTitle.setText(getResources().getString(R.string.lbl_search_hindi2_));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.list_item);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        final ArrayList<SubCategoryItem> items = new ArrayList<>();

        progressBar.setVisibility(View.VISIBLE);
        // Stays "" when the setting is not 1, 2 or 3, and the request then sends an empty language
        // code.
        String languageCode = "";
        if (settings.getLanguage(getApplicationContext()) == 1) {
            languageCode = "1";
        } else if (settings.getLanguage(getApplicationContext()) == 2) {
            languageCode = "2";
        } else if (settings.getLanguage(getApplicationContext()) == 3) {
            languageCode = "3";
        }
        ApiClient
                .api()
                .getTaluka(settings.getDistrictId(getApplicationContext()), languageCode)
                .enqueue(new TalukaSearchCallback(this));
    }

    /**
     * Handles the action bar's home item as back. The toolbar's navigation click goes to the same
     * onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
