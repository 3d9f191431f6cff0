/*
 * Shows events in a full-screen pager. onCreate reads the event list stored as JSON under
 * ARRAY_ZOOM_EVENT in default shared preferences and copies it into a new list. A
 * BrandImagePagerAdapter and a dot indicator page through that list. The screen hides the add
 * button layout, opens the page whose event id matches the POSITION extra, shows the IMG extra as
 * the title and wires the back layout.
 */
package com.elverel.stepupgujarat.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.EventItem;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.callbacks.ProfileListToken;
import app.callbacks2.ActionClickListener6;
import app.callbacks2.ZoomEventListener;

import app.prefs.PreferenceStore;

import app.ui.BrandImagePagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ZoomEventActivity extends AppCompatActivity {
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    public RelativeLayout submitLayout;
    public static final int DEFAULT_INDEX = 0;
    public RelativeLayout backLayout;
    public ZoomEventActivity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       setContentView(R.layout.activity_zoom_product_detail);
       activity = ZoomEventActivity.this;
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        WormDotsIndicator dotsIndicator = (WormDotsIndicator) findViewById(R.id.spring_dots_indicator);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZoomEventActivity.this);
        Gson gson = new Gson();
        String json = preferences.getString("ARRAY_ZOOM_EVENT", "");
        Type type = new ProfileListToken().b;
        // The caller must store the list under this key before launching, since the copy on the
        // next line needs the parse to yield a list.
        ArrayList<EventItem> list = (ArrayList) gson.fromJson(json, type);
        ArrayList<EventItem> eveList =  new ArrayList<>(list);
        ZoomEventListener listener = new ZoomEventListener(ZoomEventActivity.this);
        BrandImagePagerAdapter pagerAdapter=new BrandImagePagerAdapter(ZoomEventActivity.this,eveList,listener);
        submitLayout = (RelativeLayout) findViewById(R.id.relSubmit);
        backLayout = (RelativeLayout) findViewById(R.id.relBack);
        RelativeLayout fabLayout=(RelativeLayout)findViewById(R.id.relFab);
        fabLayout.setVisibility(View.GONE);
        // INVISIBLE rather than GONE hides the submit layout while keeping the space it takes in
        // the layout.
        submitLayout.setVisibility(View.INVISIBLE);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(mViewPager);
        // open the page of the requested event
        int pos  = 1;
        // A null POSITION extra matches nothing, because equalsIgnoreCase returns false for null.
        // With no match the pager opens at index 1, and with duplicate ids the last match wins
        // because the loop does not stop.
        for(int i=0;i<eveList.size();i++){
            if(eveList.get(i).getEveId().equalsIgnoreCase(getIntent().getStringExtra("POSITION")))
                pos = i;
        }
        mViewPager.setCurrentItem(pos);
        TextView txtTitle  = (TextView)findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("IMG"));
        backLayout.setOnClickListener(new ActionClickListener6(11, this));
    }

}
