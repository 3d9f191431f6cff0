/*
 * Shows one document or image whose URL, name, id and thumbnail arrive as intent extras. URLs
 * containing an image extension load into the zoomable PhotoView through Picasso; any other
 * non-Drive URL is URL-encoded and wrapped in the Google Docs gview embed, while Drive links load
 * unchanged in the WebView. The heart icon toggles the item's bookmark by saving a BookItem
 * flagged "1" or "0" to BookmarkStore. A banner ad is added when entry 21 of the stored ad list
 * has display flag "1", and the lifecycle overrides forward pause, resume and destroy to it.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.sync.BookmarkStore;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.photoview.PhotoView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class PdfActivity extends Activity  {


    /**
     * All but the two messages come from intent extras; the messages are set only when the stored
     * language is 1, 2 or 3.
     */
    public String pdfFile, pdfName, pdfId,pdfImage,addedMessage,removedMessage;

    public WebView pdfWebView;
    public ImageView bookmarkIcon;
    public TextView toolbarTitle;
    /**
     * Holds this activity so the anonymous click listeners can use it as a Context.
     */
    public PdfActivity activityContext;
    public BookmarkStore favouriteStore;
    public BookItem favouriteItem;
    /**
     * From the "isbookmark" extra; when false the heart icon is hidden, though its click listener
     * is still attached below.
     */
    public boolean isBookmark = false;
    public ProgressBar progressBar;
    public String encodedUrl;
    public final PreferenceStore languageSettings = PreferenceStore.getInstance();
    /**
     * URL the WebView is meant to show; PageWebViewClient compares finished URLs against it and
     * replaces it when a different page finishes.
     */
    public String viewerUrl;
    public PhotoView photoView;
    public RelativeLayout backButton;
    public AdView adView;
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        setContentView(R.layout.activity_pdf);
        bookmarkIcon = findViewById(R.id.imgBookmark);
        progressBar = findViewById(R.id.progress_bar);
        photoView = findViewById(R.id.photo);
        toolbarTitle = findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.relBack);
        isBookmark = getIntent().getBooleanExtra("isbookmark",false);
        pdfName = getIntent().getStringExtra("PDFNAME");
        pdfFile = getIntent().getStringExtra("PDFFILE");
        pdfId = getIntent().getStringExtra("PDFID");
        pdfImage = getIntent().getStringExtra("PDFIMG");
        // Callers that open a plain viewer pass no "isbookmark" extra, which defaults to false and
        // hides the heart.
        if (!isBookmark) {
            bookmarkIcon.setVisibility(View.GONE);
        }
        TextView txt = findViewById(R.id.txt) ;
        txt.setText(pdfName+ "");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Codes map 3 to English, 2 to Hindi and 1 to Gujarati; the title set here is replaced by
        // the PDF name just below, so only the toast messages stay language-specific.
        int language = languageSettings.getLanguage(this);
        if (language == 3) {
            toolbarTitle.setText(R.string.book_corner_eng);
            addedMessage = "Successfully added in your favourite list.";
            removedMessage = "Successfully removed from your favourite list.";
        } else if (language == 2) {
            toolbarTitle.setText(R.string.book_corner_hindi);
            addedMessage = "अपनी पसंदीदा सूची में सफलतापूर्वक जोड़ा गया।";
            removedMessage = "आपकी पसंदीदा सूची से सफलतापूर्वक निकाल दिया गया।";
        } else if (language == 1) {
            toolbarTitle.setText(R.string.book_corner_gujju);
            addedMessage = "સફળતાપૂર્વક તમારી પસંદની સૂચિમાં ઉમેર્યું.";
            removedMessage = "સફળતાપૂર્વક તમારી પસંદની સૂચિમાંથી દૂર કર્યું.";
        }
        // The toolbar shows the PDF name
        toolbarTitle.setText(pdfName + "");

        pdfWebView = findViewById(R.id.pdfView);

        // Matching is by case-sensitive substring, so "a.JPG" matches ".JPG" but "a.Jpg" matches
        // nothing and is treated as a document; an extension anywhere in the URL, such as in a
        // query string, also counts.
        String[] images = new String[]{".jpg",".png",".jpeg",".JPG",".PNG",".JPEG"};
        String imagesName = pdfFile + "";
        boolean isImage = false;


        // Drive links skip encoding and the gview wrapper and are used exactly as received.
        if (!imagesName.startsWith("https://drive.google.com/")) {
            try {
                encodedUrl = URLEncoder.encode(imagesName + "", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            for (int j = 0; j < images.length; j++) {
                if (imagesName.contains(images[j])){
                    isImage = true;
                    break;
                }
            }
            if (isImage) {
                viewerUrl = "" + getIntent().getStringExtra("PDFFILE");
            } else {
                viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + encodedUrl;
            }
        }else {
            viewerUrl = imagesName + "";
        }

        // Repeats the extension check so Drive URLs are classified too; for non-Drive URLs the
        // result is the same as above.
        for (int i = 0; i < images.length; i++) {
            if (imagesName.contains(images[i])) {
                isImage = true;
                break;
            }
        }

        if(isImage){
            photoView.setVisibility(View.VISIBLE);
            pdfWebView.setVisibility(View.GONE);
            // Load the image into the zoomable view
            RequestCreator request = Picasso.get().load(viewerUrl);
            // The placeholder is used both while loading and on failure, and no callback is
            // passed, so load errors are not reported.
            request.placeholder(R.drawable.placeholder);
            request.error(R.drawable.placeholder);
            request.into(photoView, null);
        }else {
           // The spinner stays visible until PageWebViewClient.onPageFinished hides it.
           progressBar.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            pdfWebView.setVisibility(View.VISIBLE);
            loadViewer(viewerUrl);
        }


        // Initial heart state is read from the store using pdfId as the key.
        favouriteStore = new BookmarkStore(activityContext);
        if (favouriteStore.isBookBookmarked(pdfId)) {
            bookmarkIcon.setBackgroundResource(R.drawable.ic_favorite_on);

        } else {
            bookmarkIcon.setBackgroundResource(R.drawable.ic_favorite_off);
        }

        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                YoYo.with(Techniques.ZoomIn).duration(700).playOn(bookmarkIcon);
                // State is re-read on every click, so the toggle follows the store rather than the
                // icon; flag "0" builds a removal entry and "1" an addition, and saveBook persists
                // whichever was built.
                if (favouriteStore.isBookBookmarked(pdfId)) {
                    favouriteItem = new BookItem(pdfId, pdfName, pdfImage, pdfFile, "0","");
                    Toast.makeText(activityContext, removedMessage + "", Toast.LENGTH_SHORT).show();
                    bookmarkIcon.setBackgroundResource(R.drawable.ic_favorite_off);
                } else {
                    favouriteItem = new BookItem(pdfId, pdfName, pdfImage, pdfFile, "1","");
                    Toast.makeText(activityContext, addedMessage + "", Toast.LENGTH_SHORT).show();
                    bookmarkIcon.setBackgroundResource(R.drawable.ic_favorite_on);
                }
                favouriteStore.saveBook(favouriteItem);
            }
        });


        // Banner display is gated on entry 21 of the list from app.callbacks.PreferenceStore, a
        // different class from the languageSettings store.
        if(app.callbacks.PreferenceStore.getFbList(activityContext).get(21).getIsDisplay().equalsIgnoreCase("1")){
            // This local is the container layout and shadows the field; this.adView below is the
            // banner placed inside it.
            RelativeLayout adView = findViewById(R.id.relAdv);//find it

            MediaUtils.registerTestDevice(activityContext);
            MobileAds.initialize(this, new CompletionCallback());
            // Create a new ad view.
            this.adView = new AdView(activityContext);
            // Ad size and unit id must both be set before loadAd is called.
            this.adView.setAdSize(AdSize.BANNER);

            this.adView.setAdUnitId(app.callbacks.PreferenceStore.getFbList(activityContext).get(21).getBannerAdId());
            // Add the new ad view to the ad container.
            adView.addView(this.adView);
            AdRequest adRequestBuilder = new AdRequest.Builder().build();

            // Start loading the ad in the background.
            this.adView.loadAd(adRequestBuilder);
        }

    }

    /**
     * Resets the WebView before loading: clears history, enables JavaScript for the viewer page
     * and the injected script, loads an empty URL, clears the cache and installs fresh clients.
     * Used by onCreate and by onPageFinished when a different page finishes.
     */
    public final void loadViewer(String viewerUrl) {

        pdfWebView = findViewById(R.id.pdfView);
        pdfWebView.clearHistory();
        pdfWebView.getSettings().setJavaScriptEnabled(true);
        pdfWebView.loadUrl("");
        pdfWebView.clearCache(true);

        pdfWebView.setWebChromeClient(new WebChromeClient());
        pdfWebView.setWebViewClient(new PageWebViewClient());
        pdfWebView.loadUrl(viewerUrl + "");
    }

    /**
     * Inner class that drives the outer progressBar and viewerUrl fields.
     */
    public final class PageWebViewClient extends WebViewClient {
        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is shown in this same WebView with the spinner on; returning true
            // stops the WebView from also handling the URL itself.
            progressBar.setVisibility(View.VISIBLE);
            try {
                view.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The script is injected only when the finished URL equals the WebView's current URL.
            // Otherwise that URL is reloaded as-is, not wrapped in the viewer, unless it was the
            // last URL loaded this way.
            if (view.getUrl().equalsIgnoreCase(url)) {
                // Hide an element of the embedded viewer page via JavaScript
                final String js = "javascript:(function() { "
                        + "document.getElementsByClassName('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none';"
                        + " })()";

                view.loadUrl(js);
            } else if (!url.equalsIgnoreCase(viewerUrl)) {
                // A different URL finished loading: load it through the viewer again
                viewerUrl = url;
                loadViewer(url);
            }
            // Runs after every finish, including one that just started a reload, so the spinner
            // can disappear while that reload is still running.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        // Pass the lifecycle event on to the banner
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onPause() {
        // Pass the lifecycle event on to the banner
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public final void onResume() {
        // Resume runs after super while pause and destroy run before it, mirroring the activity's
        // own order.
        super.onResume();
        // Pass the lifecycle event on to the banner
        if (adView != null) {
            adView.resume();
        }
    }
}
