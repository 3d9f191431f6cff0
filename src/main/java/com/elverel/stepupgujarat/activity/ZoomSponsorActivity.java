/*
 * Shows ImageText entries in a full-screen pager, reading them from the JSON list stored under
 * ARRAY_ZOOM_Sponsor in default shared preferences. A PhotoPagerAdapter2 with a dot indicator
 * pages through them. Unlike the other zoom screens, it hides the whole toolbar as well as the add
 * button layout and sets no back or submit handler.
 */
package com.elverel.stepupgujarat.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.callbacks.NoticeTypeListToken;

import app.ui.PhotoPagerAdapter2;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ZoomSponsorActivity extends AppCompatActivity {
    public RelativeLayout toolbarLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoom_product_detail);
        WormDotsIndicator dotsIndicator = (WormDotsIndicator) findViewById(R.id.spring_dots_indicator);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ZoomSponsorActivity.this);
        Gson gson = new Gson();
        // The key is case-sensitive, so the writer must use this exact spelling; the copy below
        // needs a parsed list.
        String json = preferences.getString("ARRAY_ZOOM_Sponsor", "");
        Type type = new NoticeTypeListToken().b;
        ArrayList<ImageText> list = (ArrayList) gson.fromJson(json, type);
        ArrayList<ImageText> positiveList = new ArrayList<>(list);
        PhotoPagerAdapter2 pagerAdapter = new PhotoPagerAdapter2(ZoomSponsorActivity.this, positiveList);
        toolbarLayout = (RelativeLayout) findViewById(R.id.relToolbar);
         RelativeLayout fabLayout = (RelativeLayout) findViewById(R.id.relFab);
        fabLayout.setVisibility(View.GONE);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(pagerAdapter);
        dotsIndicator.setViewPager(mViewPager);
        // POSITION is an int page index that defaults to 1 when absent.
        mViewPager.setCurrentItem(getIntent().getIntExtra("POSITION", 1));
        toolbarLayout.setVisibility(View.GONE);
    }

}
