/*
 * Fetches the image list of one post and shows it in a ViewPager with previous and next arrows.
 * onCreate wires the views and starts the request with RecentPostDetailLoadCallback. addImageViews
 * then sets the arrows and the starting page from imageUrls.
 */
package com.elverel.stepupgujarat.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.R;

import java.util.ArrayList;

import app.callbacks2.GalleryClickListener;
import app.callbacks2.RecentPostDetailLoadCallback;
import app.callbacks2.SwitchClickListener;
import app.network.ApiClient;

/** The images of one recent post (extras ID, TITLE, dis_id) in a pager with previous/next arrows. */
public class RecentPostDetailActivity extends AppCompatActivity {
    /**
     * Static, so every instance and caller shares one starting page; addImageViews jumps to it.
     */
    public static int START_POSITION = 0;
    public ViewPager viewPager;
    /**
     * Final, so it can only be filled in place, never swapped for another list.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();
    public View progressView;

    /** Called once the images are in the pager: the arrows show only when there is more than one. */
    public static void addImageViews(RecentPostDetailActivity activity) {
        // For example, 1 image hides both arrows and 3 show them; an empty list hides them too.
        int visibility = activity.imageUrls.size() > 1 ? View.VISIBLE : View.GONE;
        activity.findViewById(R.id.imgPrev).setVisibility(visibility);
        activity.findViewById(R.id.imgNext).setVisibility(visibility);
        // ViewPager clamps a position beyond its pages to the last page.
        activity.viewPager.setCurrentItem(START_POSITION);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_post_detail);
        viewPager = findViewById(R.id.viewPager);
        progressView = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.txtTitleTop)).setText(getIntent().getStringExtra("TITLE"));
        findViewById(R.id.relBack).setOnClickListener(new SwitchClickListener(8, this));
        // Both arrows use GalleryClickListener and differ only in the sign of the first argument.
        findViewById(R.id.imgPrev).setOnClickListener(new GalleryClickListener(-1, 0, this));
        findViewById(R.id.imgNext).setOnClickListener(new GalleryClickListener(1, 0, this));
        ApiClient.getService().getDetailsRecentMultiImage(getIntent().getStringExtra("dis_id"), getIntent().getStringExtra("ID"), "1")
                .enqueue(new RecentPostDetailLoadCallback(this));
    }
}
