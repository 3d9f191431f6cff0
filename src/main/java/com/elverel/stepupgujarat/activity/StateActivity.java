/*
 * Shows the states in a three-column grid with a search field that filters them by name. onCreate
 * sets the title and search hint for the stored language, shows the spinner and queues
 * getSateinDistrict with a StateCallback that receives this activity. Each text change builds a
 * new filtered list from stateList and binds a new StateAdapter, passing it the FROMFIRST flag
 * read from the STEPUPKUTCH preferences.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;

import app.ui.StateAdapter;
import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.StateCallback;
import app.callbacks2.ViewClickDispatcher3;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

public class StateActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts empty in onCreate; the search filter reads this list, so a search made before
     * anything adds to it shows an empty grid.
     */
    public ArrayList<District> stateList;
    public RecyclerView stateRecycler;
    public StateActivity hostActivity;
    public final PreferenceStore sessionHelper = PreferenceStore.getInstance();
    public CardView searchCard;
    public EditText searchField;
    public ProgressBar progressBar;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_states_with_toolbar);
        hostActivity = StateActivity.this;
        searchCard = findViewById(R.id.cardSearch1);
        searchField = findViewById(R.id.txtSearch);
        TextView headingText = findViewById(R.id.toolbar_title);
        // Languages 1, 3 and 2 select the guj, eng and hindi title and hint strings; other values
        // keep the layout's text. The "" prefix does not change the text.
        if (sessionHelper.getLanguage(getApplicationContext()) == 1) {
            headingText.setText("" + getResources().getString(R.string.lbl_state_guj));
            searchField.setHint("" + getResources().getString(R.string.state_guj));

        } else if (sessionHelper.getLanguage(getApplicationContext()) == 3) {
            headingText.setText("" + getResources().getString(R.string.lbl_state_eng));
            searchField.setHint("" + getResources().getString(R.string.state_eng));
        } else if (sessionHelper.getLanguage(getApplicationContext()) == 2) {
            headingText.setText("" + getResources().getString(R.string.lbl_state_hindi));
            searchField.setHint("" + getResources().getString(R.string.state_hindi));
        }

        //  toolbar home back keys
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(13, this));
        progressBar = findViewById(R.id.progress_bar);
        stateRecycler = findViewById(R.id.list_item);
        int mNoOfColumns = 3;
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, mNoOfColumns);
        stateRecycler.setLayoutManager(mLayoutManager);
        stateList = new ArrayList<>();
        // Shown before the request; this method does not hide it again.
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApi().getSateinDistrict().enqueue(new StateCallback(this));
        searchCard.setOnClickListener(new ActionClickListener5(12, this));
        searchField.setOnClickListener(new ViewClickDispatcher3(11, this));
        searchField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Matching is a substring test on lowercased names. For example, typing "GU" keeps
                // "Gujarat", and an empty query keeps every state.
                String text = s.toString().toLowerCase();
                ArrayList<District> stateListFilter = new ArrayList<District>();
                for (District dis : stateList) {
                    if (dis.getName().toLowerCase().contains(text)) {
                        stateListFilter.add(dis);
                    }
                }
                // FROMFIRST is read again on every keystroke and is false when unset.
                boolean fromFirst = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getBoolean("FROMFIRST", false);
                // A new adapter replaces the previous one on each change rather than updating it.
                StateAdapter categoryAdapter1 = new StateAdapter(hostActivity, stateListFilter, fromFirst);
                stateRecycler.setAdapter(categoryAdapter1);
            }

        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home item goes through the same back handling as the device back key and
        // reports the event as consumed.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
