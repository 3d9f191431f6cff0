/*
 * Shows the address in the PDF_NAME extra either as a zoomable image or by handing it to an
 * outside PDF viewer. With ISIMAGE true, Picasso loads it into the PhotoView and the screen stays
 * open. Otherwise an ACTION_VIEW intent typed application/pdf is started and this activity
 * finishes at once. The FROMPOST extra only picks the toolbar title.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.photoview.PhotoView;

import app.callbacks2.ActionClickListener5;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NotificationDetailActivity extends AppCompatActivity {

    public static final int NO_FLAG = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        PhotoView webview = findViewById(R.id.image);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getIntent().getBooleanExtra("FROMPOST", false) ? "Post" : "Notification");
        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new ActionClickListener5(11, this));
        if (getIntent().getBooleanExtra("ISIMAGE", false)) {
            // The same placeholder drawable is used while loading and when loading fails, so a bad
            // address shows the placeholder rather than an empty view.
            RequestCreator request = Picasso.get().load(getIntent().getStringExtra("PDF_NAME"));
            request.error(R.drawable.placeholder);
            request.placeholder(R.drawable.placeholder);
            request.into(webview, null);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(getIntent().getStringExtra("PDF_NAME")), "application/pdf");
            // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack once the user leaves
            // it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can show this document; just close this screen.
            }
            getIntent().getBooleanExtra("ISPUSH", false);
            // finish runs whether or not a viewer was found, so in the PDF case this screen never
            // stays open.
            finish();
        }
    }
}
