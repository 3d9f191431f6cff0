/*
 * Shows the signed-in user's profile screen, with name and phone read from PreferenceStore and
 * section labels in the language chosen in preferences. Each tappable section gets its own
 * listener object, built from an integer and this activity. onCreate binds the views and sets the
 * labels. It then shows or hides two list rows depending on the stored phone number, and starts
 * two network requests whose callbacks receive this activity. The static instance and isVisible
 * fields let other classes reach or check the screen without holding a reference. A result
 * launcher reloads the picture and name from preferences when a launched activity returns
 * successfully.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import app.callbacks2.ActionClickListener3;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ClickActions;
import app.callbacks2.ViewClickDispatcher2;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.ActionClickListener;
import app.callbacks2.ViewClickDispatcher;
import app.callbacks2.ClickDispatcher3;
import app.callbacks2.ActionClickListener2;
import app.callbacks2.MultiClickListener;
import app.callbacks2.ViewClickListener;
import app.callbacks2.UserProfileCallback;
import app.callbacks2.ActionClickListener4;
import app.callbacks2.ClickListener;

import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class UserProfileActvity extends AppCompatActivity {

    public TextView nameText, phoneText;
    public LinearLayout detailLayout, visitingLayout;
    public RelativeLayout topLayout, backLayout;

    /**
     * Set in onCreate to the most recently created instance so static code such as closeActivity
     * can reach it; each later onCreate overwrites it.
     */
    @SuppressLint("StaticFieldLeak")
    public static UserProfileActvity instance;
    public ProgressBar progressBar;
    public CircularImageView profileImage;
    public int eventCount = 0, jobCount = 0, townCount = 0, newsCount = 0, bookCount = 0, positiveCount = 0, quizCount = 0;
    /**
     * items is not final and may be replaced as a whole, while cachedItems is final and can only
     * be filled or cleared in place.
     */
    public ArrayList<District> items = new ArrayList<>();
    public final ArrayList<District> cachedItems = new ArrayList<>();
    public FloatingActionButton verifyButton;

    /**
     * Process-wide store obtained once per activity; every read from it passes the application
     * context.
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later throws.
     */
    public final ActivityResultLauncher<Intent> photoPickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), r -> {
                // Any other result code, including a cancelled return, leaves the current picture
                // and name as they are.
                if (r.getResultCode() == Activity.RESULT_OK) {
                    // Loads whatever image location preferences now hold; fit() resizes to the
                    // view's measured size, centerCrop() fills it, and no completion callback is
                    // passed.
                    Picasso.get()
                            .load(prefs.getQuizProfileImage(getApplicationContext()))
                            .fit().centerCrop().into(profileImage, null);
                    nameText.setText(prefs.getOtpPostedBy(getApplicationContext()));
                }
            });

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or they return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_user);
        instance = this;

        topLayout = findViewById(R.id.relTop);
        visitingLayout = findViewById(R.id.lineVisiting);
        verifyButton = findViewById(R.id.fab_verify);
        detailLayout = findViewById(R.id.lineDetail);
        progressBar = findViewById(R.id.progress_bar);
        profileImage = findViewById(R.id.imgProfile);
        phoneText = findViewById(R.id.txtPhone);
        nameText = findViewById(R.id.txtName);
        backLayout = findViewById(R.id.relBack);
        // SRC_IN keeps the icon's alpha shape and replaces its colors with primary_red.
        verifyButton.setColorFilter(ContextCompat.getColor(instance, R.color.primary_red), PorterDuff.Mode.SRC_IN);

        // Each view gets its own listener object; the integer passed alongside the activity is
        // interpreted by that listener class, not here.
        backLayout.setOnClickListener(new ActionClickListener3(9, this));
        // relEdit and relTop both get ViewClickDispatcher2 with the same integer, so tapping
        // either one behaves identically; lineDetail uses a different class, ClickActions, with
        // the same number.
        findViewById(R.id.relEdit).setOnClickListener(new ViewClickDispatcher2(14, this));
        findViewById(R.id.clickNewspaper).setOnClickListener(new ViewClickDispatcher(15, this));
        topLayout.setOnClickListener(new ViewClickDispatcher2(14, this));
        visitingLayout.setOnClickListener(new ClickListener(16, this));
        detailLayout.setOnClickListener(new ClickActions(14, this));

        findViewById(R.id.clickQuiz).setOnClickListener(new MultiClickListener(12, this));
        // ViewClickHandler takes the activity first and the integer second, the reverse of the
        // other listener constructors.
        findViewById(R.id.clickEvent).setOnClickListener(new ViewClickHandler(this, 14));
        findViewById(R.id.clickBook).setOnClickListener(new ClickActionListener(12, this));
        findViewById(R.id.clickJob).setOnClickListener(new ClickDispatcher(8, this));
        findViewById(R.id.clickMyTown).setOnClickListener(new ActionClickListener(10, this));
        findViewById(R.id.clickPositive).setOnClickListener(new ClickDispatcher3(9, this));
        findViewById(R.id.clickSponsoner).setOnClickListener(new ViewClickListener(13, this));

        // One variable is reused for each section label within whichever branch runs.
        TextView title;
        // The language code is read again in each else-if. Code 3 writes English text; codes 2 and
        // 1 write escaped literals and use the resources named with hindi and guj/gujju. Any other
        // value keeps the text from the layout.
        if (prefs.getLanguage(getApplicationContext()) == 2) {
            TextView text = findViewById(R.id.lblSponsor);
            text.setText("\u0938\u094d\u092a\u0949\u0928\u094d\u0938\u0930 \u090f\u0921\u0935\u0930\u094d\u091f\u093e\u0907\u091c\u092e\u0947\u0902\u091f");
            TextView txtOthers = findViewById(R.id.lbl);
            txtOthers.setText("\u0905\u0928\u094d\u092f \u091c\u093e\u0928\u0915\u093e\u0930\u0940");
            TextView txBusi = findViewById(R.id.lblBusin);
            txBusi.setText("\u092c\u093f\u091c\u093c\u0928\u0947\u0938 \u092a\u094d\u0930\u094b\u092b\u093c\u093e\u0907\u0932");
            TextView txtVisit = findViewById(R.id.lblViii);
            txtVisit.setText("\u0906\u092a\u0915\u093e \u0935\u093f\u091c\u093f\u091f\u093f\u0902\u0917 \u0915\u093e\u0930\u094d\u0921 \u0914\u0930 \u0935\u0947\u092c \u092a\u0947\u091c / \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092a\u0947\u091c");

            title = findViewById(R.id.lblBook);
            // instance equals this here, because it was assigned earlier in onCreate.
            title.setText(instance.getResources().getString(R.string.book_corner_hindi));

            title = findViewById(R.id.lbTourist);
            title.setText(instance.getResources().getString(R.string.my_kutch_hindi));

            title = findViewById(R.id.lblNews);
            title.setText("" + instance.getResources().getString(R.string.hindi_news_corner));

            title = findViewById(R.id.lblJobCorner);
            title.setText(instance.getResources().getString(R.string.job_corner_hindi));

            title = findViewById(R.id.lblEvent);
            title.setText(instance.getResources().getString(R.string.hindi_event));

            title = findViewById(R.id.lblPositive);
            title.setText(instance.getResources().getString(R.string.hindi_social_diary));

            title = findViewById(R.id.lblQuiz);
            title.setText(instance.getResources().getString(R.string.hindi_quiz));

        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            TextView text = findViewById(R.id.lblSponsor);
            text.setText("Sponsor Advertisement");
            TextView txtOthers = findViewById(R.id.lbl);
            txtOthers.setText("Other Information");
            TextView txBusi = findViewById(R.id.lblBusin);
            txBusi.setText("Business Profile");
            TextView txtVisit = findViewById(R.id.lblViii);
            txtVisit.setText("Your Visiting card & Web page / Application Page");

            title = findViewById(R.id.lblBook);
            title.setText(instance.getResources().getString(R.string.book_corner_eng));

            title = findViewById(R.id.lbTourist);
            title.setText(instance.getResources().getString(R.string.my_kutch_eng));

            title = findViewById(R.id.lblNews);
            title.setText("" + instance.getResources().getString(R.string.news_corner));

            title = findViewById(R.id.lblJobCorner);
            title.setText(instance.getResources().getString(R.string.job_corner_eng));

            title = findViewById(R.id.lblEvent);
            title.setText(instance.getResources().getString(R.string.event_week_corner));

            title = findViewById(R.id.lblPositive);
            title.setText(instance.getResources().getString(R.string.eng_social_diary));

            title = findViewById(R.id.lblQuiz);
            title.setText(instance.getResources().getString(R.string.eng_quiz));

        } else if (prefs.getLanguage(getApplicationContext()) == 1) {
            TextView text = findViewById(R.id.lblSponsor);
            text.setText("\u0ab8\u0acd\u0aaa\u0acb\u0aa8\u0acd\u0ab8\u0ab0 \u0a8f\u0aa1\u0ab5\u0ab0\u0acd\u0a9f\u0abe\u0a87\u0a9d\u0aae\u0ac7\u0aa8\u0acd\u0a9f");
            TextView txtOthers = findViewById(R.id.lbl);
            txtOthers.setText("\u0a85\u0aa8\u0acd\u0aaf \u0a9c\u0abe\u0aa3\u0a95\u0abe\u0ab0\u0ac0");
            TextView txBusi = findViewById(R.id.lblBusin);
            txBusi.setText("\u0aac\u0abf\u0a9d\u0aa8\u0ac7\u0ab8 \u0aaa\u0acd\u0ab0\u0acb\u0aab\u0abe\u0a88\u0ab2");
            TextView txtVisit = findViewById(R.id.lblViii);
            txtVisit.setText("\u0aa4\u0aae\u0abe\u0ab0\u0ac1\u0a82 \u0ab5\u0ac0\u0a9d\u0ac0\u0a9f\u0ac0\u0a82\u0a97 \u0a95\u0abe\u0ab0\u0acd\u0aa1 \u0a85\u0aa8\u0ac7 \u0ab5\u0ac7\u0aac \u0aaa\u0ac7\u0a9c / \u0a8f\u0aaa\u0acd\u0ab2\u0abf\u0a95\u0ac7\u0ab6\u0aa8 \u0aaa\u0ac7\u0a9c");

            title = findViewById(R.id.lblBook);
            title.setText(instance.getResources().getString(R.string.book_corner_gujju));

            title = findViewById(R.id.lbTourist);
            title.setText(instance.getResources().getString(R.string.my_kutch_guj));

            title = findViewById(R.id.lblNews);
            title.setText("" + instance.getResources().getString(R.string.gujj_news_corner));

            title = findViewById(R.id.lblJobCorner);
            title.setText(instance.getResources().getString(R.string.job_corner_guj));

            title = findViewById(R.id.lblEvent);
            title.setText(instance.getResources().getString(R.string.gujju_event));

            title = findViewById(R.id.lblPositive);
            title.setText(instance.getResources().getString(R.string.guj_social_diary));

            title = findViewById(R.id.lblQuiz);
            title.setText(instance.getResources().getString(R.string.guj_quiz));

        }


        // Name and phone are set from preferences whatever the language branch did.
        nameText.setText(prefs.getOtpPostedBy(getApplicationContext()));

        phoneText.setText(prefs.getOtpPhone(getApplicationContext()));

        // Only the admin account sees the verification and positive lists
        if (prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("9000012345")){
            findViewById(R.id.viewKanoVerifyList).setVisibility(View.VISIBLE);
            findViewById(R.id.viewKanoPositiveist).setVisibility(View.VISIBLE);
            findViewById(R.id.lineVerifyList).setVisibility(View.VISIBLE);
            findViewById(R.id.linePositiveList).setVisibility(View.VISIBLE);
        }else{
            // GONE, unlike INVISIBLE, also removes the rows' space from the layout.
            findViewById(R.id.viewKanoVerifyList).setVisibility(View.GONE);
            findViewById(R.id.viewKanoPositiveist).setVisibility(View.GONE);
            findViewById(R.id.lineVerifyList).setVisibility(View.GONE);
            findViewById(R.id.linePositiveList).setVisibility(View.GONE);
        }
        // Listeners are attached even when the rows are GONE; hidden views receive no taps, so
        // only the matching phone number can reach these handlers.
        findViewById(R.id.lineVerifyList).setOnClickListener(new ActionClickListener4(10, this));

        findViewById(R.id.linePositiveList).setOnClickListener(new ActionClickListener2(13, this));

        // Nothing in this class hides the progress bar again, so it stays visible until code
        // holding this activity does so.
        progressBar.setVisibility(View.VISIBLE);
        // Requests the user's details for the stored phone number; the response goes to the
        // imported UserProfileCallback.
        ApiClient.getApi().getUserInfo(prefs.getOtpPhone(getApplicationContext()))
                .enqueue(new UserProfileCallback(this));

        // Fully qualified because the simple name UserProfileCallback is already imported from
        // app.callbacks2. Both requests run at the same time, and either may finish first.
        ApiClient.getApi().getSateinDistrict().enqueue(new com.elverel.stepupgujarat.activity.UserProfileCallback(this));
    }

    /**
     * Finishes whichever instance last ran onCreate, so it needs at least one instance to have
     * been created.
     */
    public static void closeActivity() {
        instance.finish();
    }

    /**
     * Static flag shared by all instances: set to true in onStart and also in onPause, and reset
     * to false only in onDestroy.
     */
    public static boolean isVisible = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        isVisible = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        isVisible = true;
    }

    @Override
    public final void onResume() {
        // Only calls through to the superclass; no state is refreshed on resume.
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        isVisible = true;
    }


}
