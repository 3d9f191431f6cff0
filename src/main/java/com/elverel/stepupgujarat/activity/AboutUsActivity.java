/*
 * Shows an about screen: a web view plays a YouTube video whose id is chosen by a stored flag, the
 * toolbar title follows the saved language code, and the menu icons are tinted white. Each menu
 * row gets its own click listener, built with index 0 and this activity. A zoom icon opens
 * YouTubeAPIActivity with the current video id. onCreate stores the activity in hostActivity,
 * which the no-connection dialog and the zoom click then use as their context, so both depend on
 * onCreate having run first.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import net.NetworkChecker;
import app.callbacks.MediaUtils;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.AboutUsDialogListener3;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ClickActions;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ClickListener;
import app.callbacks2.MultiClickListener;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickHandler;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;

public class AboutUsActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Fetched once when the activity is constructed, then read in onCreate for the video flag and
     * the language code.
     */
    public final PreferenceStore preferenceHelper = PreferenceStore.getInstance();
    public String label;
    public WebView webView;
    public ImageView contactIcon;
    public String subtitle;
    public ImageView detailIcon;
    public NetworkChecker contactHelper;
    public String summary;
    /**
     * Null until onCreate assigns this activity; the dialog builder and the zoom intent use it as
     * their context.
     */
    public AboutUsActivity hostActivity;
    /**
     * Default video id, kept whenever the preference flag turns out false in onCreate.
     */
    public String videoId = "4ckb_9PaWkE";
    public String txtaddedit, txtok, txtcancel;

    /**
     * Builds the alert from hostActivity, so calling it before onCreate would pass a null context;
     * the OK button gets an AboutUsDialogListener3 built with index 0.
     */
    public final void showNoConnectionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("Connection Not Found");
        builder.setMessage("Internet Connection Require");
        builder.setPositiveButton(android.R.string.ok, new AboutUsDialogListener3(0));
        builder.show();
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onCreate(Bundle savedInstanceState) {
        LinearLayout CallLayout;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        hostActivity = this;
        webView = findViewById(R.id.webViewCommon);
        // When getFirebaseVersion returns true, the id comes from the video_id string resource;
        // otherwise the literal default is kept.
        videoId = preferenceHelper.getFirebaseVersion(hostActivity) ? getString(R.string.video_id) : "4ckb_9PaWkE";
        WebSettings webSettings = webView.getSettings();
        // JavaScript is switched on before loadData, so the player markup loaded below runs with
        // scripts enabled.
        webSettings.setJavaScriptEnabled(true);

        // A plain WebViewClient keeps page navigation inside this web view instead of handing the
        // link to another app.
        WebViewClient webViewClient = new WebViewClient();
        webView.setWebViewClient(webViewClient);
        // The page is built from videoId as set a few lines above, so the stored flag decides
        // which video plays.
        webView.loadData(MediaUtils.buildYoutubePlayerHtml(videoId), "text/html", "utf-8");
        ImageView imgZoom = findViewById(R.id.imgZoom);
        imgZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoId is read when the click happens, and it travels under the extra key
                // "VIDEOID", which the receiving activity has to use to read it.
                Log.e("VID ID : ", "" + videoId);
                Intent intent = new Intent(hostActivity, YouTubeAPIActivity.class);
                intent.putExtra("VIDEOID", videoId);
                startActivity(intent);
            }
        });
        RelativeLayout relVisiting = findViewById(R.id.lineVisiting);
        RelativeLayout RelativeLayout1 = findViewById(R.id.relPositive);
        RelativeLayout relQuiz = findViewById(R.id.lineQuiz);
        TextView txtPolicy = findViewById(R.id.txtPolicy);
        TextView toolbar_title = findViewById(R.id.toolbar_title);
        LinearLayout linYt = findViewById(R.id.lineYt);


        // language codes: 3 = English, 1 = Gujarati, 2 = Hindi
        if (preferenceHelper.getLanguage(getApplicationContext()) == 3) {
            // Each branch calls getLanguage again; a value outside 1 to 3 matches no branch, and
            // the title keeps the text the layout gives it.
            toolbar_title.setText("" + getResources().getString(R.string.eng_about));
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 1) {
            toolbar_title.setText("" + getResources().getString(R.string.guj_about));
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 2) {
            toolbar_title.setText("" + getResources().getString(R.string.hindi_about));
        }


        Toolbar toolbar1 = findViewById(R.id.toolbar_top);
        // Only the back-arrow icon is set here; taps on it go to the ClickActions listener
        // attached further down.
        toolbar1.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);

        final LinearLayout lineCall = findViewById(R.id.linCall);

        CallLayout = findViewById(R.id.lineEmail);

        // Created early but attached only later, to the web row.
        ViewClickHandler clickListener = new ViewClickHandler(this, 0);
        RelativeLayout1.setOnClickListener(new ActionClickListener2(0, this));
        // Built after hostActivity has been assigned, so it receives this activity as its context.
        contactHelper = new NetworkChecker(hostActivity);

        detailIcon = findViewById(R.id.imgDetail);

        contactIcon = findViewById(R.id.imgContact);

        RelativeLayout relJob = findViewById(R.id.relJob);
        RelativeLayout relTourism = findViewById(R.id.relTourism);
        RelativeLayout relBook = findViewById(R.id.lineBook);
        RelativeLayout relNewspaper = findViewById(R.id.relNewspaper);
        RelativeLayout relEvent = findViewById(R.id.relUpcomingEvent);

        // The detail icon gets a background drawable, while the other icons below are tinted white
        // with a color filter.
        detailIcon.setBackgroundResource(R.drawable.screen);

        contactIcon.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgQuiz = findViewById(R.id.imgQuiz);
        imgQuiz.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgBook = findViewById(R.id.imgBook);
        imgBook.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgJob = findViewById(R.id.imgJob);
        imgJob.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgTourism = findViewById(R.id.imgTourism);
        imgTourism.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgNewspaper = findViewById(R.id.imgNewsPaper);
        imgNewspaper.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgNewspaper1 = findViewById(R.id.imgNewsPaper1);
        imgNewspaper1.setColorFilter(getResources().getColor(R.color.white));

        ImageView imgEv = findViewById(R.id.imgEvv);
        imgEv.setColorFilter(getResources().getColor(R.color.white));

        // Every row listener from here on is a separate instance built with index 0 and this
        // activity.
        relVisiting.setOnClickListener(new ClickListener(0, this));

        relQuiz.setOnClickListener(new ClickActionListener3(0, this));

        toolbar1.setNavigationOnClickListener(new ClickActions(0, this));

        txtPolicy.setOnClickListener(new MultiClickListener(0, this));

        CallLayout.setOnClickListener(new ClickActionListener(0, this));

        final LinearLayout lineWeb2 = findViewById(R.id.lineWeb);

        lineWeb2.setOnClickListener(clickListener);

        relBook.setOnClickListener(new ActionClickListener(0, this));

        relTourism.setOnClickListener(new ClickDispatcher2(0, this));

        relJob.setOnClickListener(new ActivityClickListener(0, this));

        relNewspaper.setOnClickListener(new ViewClickDispatcher(0, this));

        // Last of the row bindings; the event row gets its own ViewClickDispatcher2 instance.
        relEvent.setOnClickListener(new ViewClickDispatcher2(0, this));
    }
}
