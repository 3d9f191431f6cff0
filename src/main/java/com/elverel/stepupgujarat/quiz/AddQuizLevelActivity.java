/*
 * Shows a form for entering a quiz's title, description, date, time and cover image, with labels
 * in the language the preference store reports. onCreate finds the views, sets labels by language
 * code, and attaches click listeners that each receive this activity. It then prefills the form
 * from one of two sources: the first quiz in a JSON list in default preferences (OPENQUIZ extra)
 * or a serialized QuizDetails extra (FROMEDIT). The static instance and isActive fields let other
 * code close the screen or check its state without holding a reference.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.R;

import com.squareup.picasso.Picasso;
import app.quiz.QuizDetails;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.ClickDispatcher4;
import app.callbacks2.ViewClickListener2;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.ClickDispatcher5;
import app.callbacks2.SwitchClickListener2;
import app.callbacks2.ActionClickListener8;
import app.prefs.PreferenceStore;
import androidx.activity.result.contract.ActivityResultContracts;
import app.quiz.CoverImageCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AddQuizLevelActivity extends AppCompatActivity {

    /**
     * Holds the most recently created activity and is set in onCreate, so finishActivity called
     * before any onCreate throws a NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    public static AddQuizLevelActivity instance;
    /**
     * Static flag readable from other classes; it becomes false only in onDestroy.
     */
    public static boolean isActive = false;
    public ImageView imgImg, btnBrowse;
    public ProgressBar progressBar;
    /**
     * Registered as a field initializer, so it exists before the activity reaches STARTED, which
     * androidx requires for registerForActivityResult; the result goes to CoverImageCallback with
     * this activity.
     */
    public final ActivityResultLauncher<Intent> launchSomeActivity =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CoverImageCallback(this));

    /**
     * Shared preference store; onCreate reads the language code from it to choose the label set.
     */
    public final PreferenceStore preferenceStore = PreferenceStore.getInstance();
    public TextView txtTitleTop, lbl, txtQuizTime;
    public EditText txtQuizTitle, txtQuizDesc, txtQuizDate;
    public RecyclerView recyclerViewTimeSlot;
    public boolean isFromEdit, isOpenQuiz;
    public Button btnSubmt;
    public TextView txtTTT;

    public File imageFile;
    public Uri uri;
    /**
     * Filled from preferences in open-quiz mode or from the intent in edit mode; stays null in
     * other cases, which the image block at the end of onCreate checks.
     */
    public QuizDetails quizDetails;
    public RelativeLayout relClear;
    public CardView cardView, cardDate;

    /**
     * Static so that code without a reference to the screen can close it, through the instance
     * captured in onCreate.
     */
    public static void finishActivity() {
        instance.finish();
    }

    /**
     * The prefix has the form JPEG_yyyyMMdd_HHmmss_, with the date in the default locale, and
     * createTempFile appends unique digits and the .png suffix. The file goes into the app's
     * external Pictures folder. If getExternalFilesDir returns null, createTempFile falls back to
     * the system temp directory; it throws IOException when the file cannot be created.
     */
    public final File getImageFile() throws IOException {
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        return File.createTempFile(imageFileName, ".png",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_quiz_level);
        // Captured after setContentView, so finishActivity works from this point on.
        instance = this;
        txtTTT = findViewById(R.id.txtTTT);
        recyclerViewTimeSlot = findViewById(R.id.recycler_view);
        progressBar = findViewById(R.id.progress_bar);
        LinearLayout lineTime = findViewById(R.id.lineTime);
        cardView = findViewById(R.id.cardTime);
        cardDate = findViewById(R.id.cardDate);
        txtTitleTop = findViewById(R.id.txtTitleTop);
        lbl = findViewById(R.id.lbl);
        txtQuizTime = findViewById(R.id.txtQuizTime);
        btnSubmt = findViewById(R.id.btnSubmt);
        imgImg = findViewById(R.id.imgPicImg);
        btnBrowse = findViewById(R.id.btnBrowse);
        txtQuizTitle = findViewById(R.id.txtQuizTitle);
        txtQuizDesc = findViewById(R.id.txtQuizDesc);
        txtQuizDate = findViewById(R.id.txtQuizDate);
        relClear = findViewById(R.id.relClear);

        RelativeLayout relBack = findViewById(R.id.relBack);
        relBack.setOnClickListener(new ViewClickListener2(18, this));
        // Caps the title at 150 and the description at 600 characters; TextView applies filters in
        // setText as well, so a longer prefilled value is cut to the limit.
        txtQuizTitle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(150)});
        txtQuizDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(600)});
        // Language codes: 1 = Gujarati, 3 = English, 2 = Hindi
        if (preferenceStore.getLanguage(getApplicationContext()) == 1) {

            // Each language branch sets the same views; a code other than 1, 2 or 3 leaves the
            // texts from the layout as they are.
            txtTitleTop.setText("\u0a95\u0acd\u0ab5\u0ac0\u0a9d \u0ab5\u0abf\u0ab6\u0ac7\u0aa8\u0ac0 \u0aae\u0abe\u0ab9\u0abf\u0aa4\u0ac0 \u0a89\u0aae\u0ac7\u0ab0\u0acb.");
            txtQuizTitle.setHint("\u0a95\u0acd\u0ab5\u0abf\u0a9d \u0aa8\u0ac1\u0a82 \u0ab6\u0ac0\u0ab0\u0acd\u0ab7\u0a95");
            txtQuizDesc.setHint("\u0a95\u0acd\u0ab5\u0abf\u0a9d \u0aa8\u0ac1\u0a82 \u0ab5\u0ab0\u0acd\u0aa3\u0aa8");
            lbl.setText("\u0a95\u0acd\u0ab5\u0abf\u0a9d \u0aa8\u0ac1\u0a82 \u0ab5\u0ab0\u0acd\u0aa3\u0aa8");
            txtQuizDate.setHint("\u0a95\u0acd\u0ab5\u0abf\u0a9d \u0ab0\u0aae\u0abe\u0aa1\u0ab5\u0abe\u0aa8\u0acb \u0aa6\u0abf\u0ab5\u0ab8 \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0acb.");
            txtQuizTime.setHint("\u0a95\u0acd\u0ab5\u0abf\u0a9d \u0ab0\u0aae\u0abe\u0aa1\u0ab5\u0abe\u0aa8\u0acb \u0ab8\u0aae\u0aaf \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0acb.");
            btnSubmt.setText("\u0ab8\u0aac\u0aae\u0abf\u0a9f \u0a95\u0ab0\u0acb.");
            // The time slot and cover labels are not kept in fields, so each branch looks them up
            // itself.
            TextView lblTimeSlot = findViewById(R.id.lblTimeSlot);
            lblTimeSlot.setText("\u0a95\u0acd\u0ab5\u0abf\u0a9d \u0ab0\u0aae\u0abe\u0aa1\u0ab5\u0abe\u0aa8\u0acb \u0ab8\u0aae\u0aaf");
            // Same view as the txtTTT field, looked up again.
            TextView textView = findViewById(R.id.txtTTT);
            textView.setText("\u0ab8\u0aae\u0aaf \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0acb.");
            TextView lblCover = findViewById(R.id.lblCover);
            lblCover.setText("\u0a95\u0ab5\u0ab0 \u0a88\u0aae\u0ac7\u0a9c \u0aaa\u0ab8\u0a82\u0aa6 \u0a95\u0ab0\u0acb.");

        } else if (preferenceStore.getLanguage(getApplicationContext()) == 3) {

            txtTitleTop.setText("Add Quiz Information.");
            txtQuizTitle.setHint("Title of Quiz");
            txtQuizDesc.setHint("Description regarding Quiz");
            lbl.setText("Description regarding Quiz");
            txtQuizDate.setHint("Choose the day for your Quiz.");
            txtQuizTime.setHint("Choose the time for your Quiz.");
            btnSubmt.setText("Submit");
            TextView lblTimeSlot = findViewById(R.id.lblTimeSlot);
            lblTimeSlot.setText("Select time slot");
            TextView textView = findViewById(R.id.txtTTT);
            textView.setText("Time");
            TextView lblCover = findViewById(R.id.lblCover);
            lblCover.setText("Choose cover image.");

        } else if (preferenceStore.getLanguage(getApplicationContext()) == 2) {

            txtTitleTop.setText("\u0915\u094d\u0935\u093f\u091c\u093c \u0915\u0947 \u092c\u093e\u0930\u0947 \u092e\u0947\u0902 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u092c\u0924\u093e\u0907\u090f\u0964");
            txtQuizTitle.setHint("\u0915\u094d\u0935\u093f\u091c\u093c \u0915\u093e \u0936\u0940\u0930\u094d\u0937\u0915");
            txtQuizDesc.setHint("\u0915\u094d\u0935\u093f\u091c\u093c \u0915\u093e \u0935\u0930\u094d\u0923\u0928");
            lbl.setText("\u0915\u094d\u0935\u093f\u091c\u093c \u0915\u093e \u0935\u0930\u094d\u0923\u0928");
            txtQuizDate.setHint("\u0915\u094d\u0935\u093f\u091c\u093c \u0916\u0947\u0932\u0928\u0947 \u0915\u093e \u0926\u093f\u0928 \u091a\u092f\u0928 \u0915\u0930\u0947\u0964");
            txtQuizTime.setHint("\u0915\u094d\u0935\u093f\u091c\u093c \u0916\u0947\u0932\u0928\u0947 \u0915\u093e \u0938\u092e\u092f \u091a\u092f\u0928 \u0915\u0930\u0947\u0964");
            btnSubmt.setText("\u0938\u092c\u092e\u093f\u091f \u0915\u0930\u0947 \u0964");
            TextView lblTimeSlot = findViewById(R.id.lblTimeSlot);
            lblTimeSlot.setText("\u0915\u094d\u0935\u093f\u091c\u093c \u0916\u0947\u0932\u0928\u0947 \u0915\u093e \u0938\u092e\u092f");
            TextView textView = findViewById(R.id.txtTTT);
            textView.setText("\u0938\u092e\u092f \u092a\u0938\u0902\u0926 \u0915\u0930\u093f\u090f\u0964");
            TextView lblCover = findViewById(R.id.lblCover);
            lblCover.setText("\u0915\u0935\u0930 \u0907\u092e\u0947\u091c \u092a\u0938\u0902\u0926 \u0915\u0930\u093f\u090f \u0964 ");

        }
        txtQuizTime.setOnClickListener(new ClickDispatcher4(16, this));
        // In HORIZONTAL orientation the span count of 4 gives rows, and items fill columns that
        // scroll sideways; for example, 10 time slots make three columns holding 4, 4 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.HORIZONTAL, false);
        recyclerViewTimeSlot.setLayoutManager(gridLayoutManager);
        txtQuizDate.setOnClickListener(new NavigationClickListener(14, this));
        txtQuizTime.setOnClickListener(new ClickDispatcher5(18, this));
        btnBrowse.setOnClickListener(new SwitchClickListener2(14, this));
        relClear.setOnClickListener(new ActionClickListener8(14, this));
        btnSubmt.setOnClickListener(new SwitchClickListener(15, this));
        // Both flags default to false. OPENQUIZ is checked first, so it wins when both are true.
        isFromEdit = getIntent().getBooleanExtra("FROMEDIT", false);
        isOpenQuiz = getIntent().getBooleanExtra("OPENQUIZ", false);
        if (isOpenQuiz) {
            // The quiz being opened is stored as a JSON list in the default preferences
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(instance);
            // Requires a non-empty JSON list of QuizDetails under ARRAY_QUIZOPEN in the default
            // preferences; only the first element is used.
            quizDetails = (QuizDetails) ((ArrayList) new Gson().fromJson(
                    defaultSharedPreferences.getString("ARRAY_QUIZOPEN", ""),
                    new TypeToken<ArrayList<QuizDetails>>() {
                    }.getType())).get(0);
            // Concatenating with an empty string turns the value into text, so a null title would
            // appear as the word null.
            txtQuizTitle.setText("" + quizDetails.getTitle());
            txtQuizDesc.setText("" + quizDetails.getDescription());
            // Open-quiz mode shows both the time and date cards.
            cardView.setVisibility(View.VISIBLE);
            cardDate.setVisibility(View.VISIBLE);
        } else if (isFromEdit) {
            // Edit mode always shows the date card and hides the time card only when no
            // QuizDetails extra arrived, since getSerializableExtra returns null for a missing
            // key.
            cardDate.setVisibility(View.VISIBLE);
            quizDetails = (QuizDetails) getIntent().getSerializableExtra("QUESTION_LEVEL");
            if (null == quizDetails) {
                cardView.setVisibility(View.GONE);
            } else {
                txtQuizTitle.setText("" + quizDetails.getTitle());
                txtQuizDesc.setText("" + quizDetails.getDescription());
            }

        }
        if (null != quizDetails) {
            // Requires getImage to be non-null; an empty string means there is no cover, so the
            // preview and clear control stay as the layout sets them.
            if (!quizDetails.getImage().equalsIgnoreCase("")) {
                relClear.setVisibility(View.VISIBLE);
                imgImg.setVisibility(View.VISIBLE);
                // Picasso loads the image asynchronously, and the null callback means no success
                // or error handling follows.
                Picasso.get().load(quizDetails.getImage()).into(imgImg, null);
            }
        }
    }

    @Override
    protected void onStart() {
        isActive = true;
        super.onStart();
    }

    @Override
    protected void onResume() {
        isActive = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isActive = true;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // This is the only place the static flag is cleared, so it reflects destruction of
        // whichever instance finished last.
        isActive = false;
        super.onDestroy();
    }

}
