/*
 * Shows SocialMediaItem entries in a full-screen pager. onCreate reads the list stored as JSON
 * under ARRAY_ZOOM_POSI in default shared preferences and copies it into a new list for a
 * PhotoPagerAdapter with a dot indicator. It hides the add button layout, opens the page given by
 * POSITION, shows the IMG extra as the title and wires the back layout.
 */
package com.elverel.stepupgujarat.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.callbacks.TemplateListToken;
import ads.SocialMediaItem;

import app.callbacks2.ClickDispatcher3;

import app.ui.PhotoPagerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ZoomPositiveActivity extends AppCompatActivity {
    public RelativeLayout submitLayout;
    public static final int DEFAULT_INDEX = 0;
    public RelativeLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoom_product_detail);
        WormDotsIndicator dotsIndicator = (WormDotsIndicator) findViewById(R.id.spring_dots_indicator);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZoomPositiveActivity.this);
        Gson gson = new Gson();
        String json = preferences.getString("ARRAY_ZOOM_POSI", "");
        Type type = new TemplateListToken().b;
        ArrayList<SocialMediaItem> list = (ArrayList) gson.fromJson(json, type);
        // The caller must store the list under ARRAY_ZOOM_POSI before launch, since the copy needs
        // a parsed list.
        ArrayList<SocialMediaItem> positiveList = new ArrayList<>(list);
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(ZoomPositiveActivity.this, positiveList);
        submitLayout = (RelativeLayout) findViewById(R.id.relSubmit);

        backLayout = (RelativeLayout) findViewById(R.id.relBack);

        RelativeLayout fabLayout = (RelativeLayout) findViewById(R.id.relFab);
        fabLayout.setVisibility(View.GONE);

        // INVISIBLE keeps the submit layout's space while hiding it.
        submitLayout.setVisibility(View.INVISIBLE);

        ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(pagerAdapter);

        dotsIndicator.setViewPager(mViewPager);
        // Here POSITION is an int page index, not an id, and it defaults to 1, the second page,
        // when the extra is absent.
        mViewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 1));
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtTitle.setText(getIntent().getStringExtra("IMG"));
        backLayout.setOnClickListener(new ClickDispatcher3(11, this));
    }

}
