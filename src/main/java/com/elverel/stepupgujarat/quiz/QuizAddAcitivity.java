/*
 * Lets a user write multiple-choice questions one form at a time, keep them in a list that is
 * saved to preferences, move back through them to edit, and upload them to the server. onCreate
 * connects every view to a listener object that receives this activity and works on its public
 * fields and methods. It also restores any saved list and picks open-level, update or plain
 * authoring mode from intent extras. saveQuestion checks the form, then appends it or replaces the
 * entry at questionIndex, saves the list, and either stays on a cleared form or shows the list.
 * collectOptions must run before a QuestionBean is built from the form; showQuestion does the
 * reverse, loading the entry at questionIndex back into the form. uploadQuestions sends each
 * stored question as its own request, using multipart when it has an image.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.QuestionBean;

import com.squareup.picasso.Picasso;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.BackClickListener;
import app.quiz.ClearButtonWatcher;
import app.quiz.DescriptionTextWatcher;
import app.quiz.InputRangeFilter;
import app.quiz.QuizAddBackClickListener;
import app.quiz.QuizAddDecrementClickListener;
import app.quiz.QuizAddFinishCallback;
import app.quiz.QuizAddFirstCallback;
import app.quiz.QuizAddImageClickListener;
import app.quiz.QuizAddImageClickListener2;
import app.quiz.QuizAddOptionCheckListener;
import app.quiz.QuizAddOptionCheckListener2;
import app.quiz.QuizAddOptionCheckListener3;
import app.quiz.QuizAddOptionCheckListener4;
import app.quiz.QuizAddResetClickListener;
import app.quiz.QuizAddResetVisibilityClickListener;
import app.quiz.QuizAddResultListener;
import app.quiz.QuizAddStatusListener;
import app.quiz.QuizAddTextWatcher;
import app.quiz.QuizAddTextWatcher2;
import app.quiz.QuizAnswerCheckListener;
import app.quiz.QuizInfoCallback;
import app.quiz.QuizInputUtils;
import app.quiz.QuizNextClickListener;
import app.quiz.QuizSaveClickListener;
import app.quiz.QuizSubmitClickListener;
import app.quiz.QuizSummary;
import app.quiz.SubmitQuizClickListener;
import app.quiz.TitleTextWatcher;
import app.ui.QuestionListAdapter;
import app.util.QuestionItemListener;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import java.util.Date;
import android.text.TextUtils;

/**
 * Acts as the level spinner's selection listener. Most button, checkbox and text handling lives in
 * separate listener classes that are given this instance, so the public fields below are the state
 * those classes share with the activity's own methods.
 */
public class QuizAddAcitivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Set to this activity in onCreate. The static methods use it as the Context for toasts and
     * for the preference-backed list store, so it is null until onCreate runs.
     */
    public QuizAddAcitivity activityContext;

    /**
     * Read from the OPENLEVEL extra. When true, onCreate hides the specific-level section and
     * requests the open level name. When false and an update extra is set, the question passed in
     * QUESTIONOBJ is loaded into the form.
     */
    public boolean openLevel=false;

    public LinearLayout mainLayout ;
    public TextView countText;
    public TextView labelText;

    public EditText questionEdit;
    public EditText option1Edit;
    public EditText option2Edit;
    public EditText option3Edit;
    public EditText option4Edit;
    public EditText option5Edit;
    public EditText explanationEdit;
    public EditText answerTimeEdit;
    public Button submitButton;
    public Button nextQuestionButton;
    public Button saveQuestionButton;
    public ProgressBar progressBar;

    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox3;
    public CheckBox checkBox4;
    public CheckBox checkBox5;

    /**
     * Singleton store; within this class it is only read for the language code that chooses the
     * label texts.
     */
    public final PreferenceStore preferences;

    public final Random random = new Random();

    /**
     * Level id sent with every uploaded question and passed to each list adapter; it stays ""
     * unless other code assigns it.
     */
    public String levelId="";

    public Spinner levelSpinner;
    public RecyclerView recyclerView;
    public CardView explanationCard;
    public Button updateButton;
    public TextView titleText;

    /**
     * Correct options joined with '#', written by collectOptions; for example, options "Red" and
     * "Blue" both ticked give "Red#Blue".
     */
    public String optionsText = "";

    public int lastIndex = 0;
    /**
     * Position in questions that the form is editing. A value equal to questions.size() means the
     * form holds a new, unsaved question; saveQuestion appends in that case and replaces the entry
     * otherwise, and showQuestion reads the entry at this index.
     */
    public int questionIndex = 0;
    /**
     * Index that onBackPressed returns to when leaving the list view.
     */
    public static final int INITIAL_INDEX = 0;
    public static int requestCode;


    /**
     * Background drawables; random.nextInt(4) picks one each time the form is created, cleared,
     * loaded for update or filled by showQuestion.
     */
    public final Integer[] backgroundResIds = {
            R.drawable.quiz_back1,
            R.drawable.quiz_back2,
            R.drawable.quiz_back4,
            R.drawable.quiz_back6
    };

    public Button backButton;
    public Button prevButton;
    public Button nextButton;
    public ImageView backImage;
    public RelativeLayout clearLayout;

    /**
     * Local copy of the last picked image, written and then recompressed by the picker callback;
     * clearForm sets it back to null.
     */
    public File tempImageFile;

    public String imagePath = "";
    /**
     * File URI of an image picked since the last clearForm, or null if none was picked.
     * saveQuestion's replace branch uses null to decide whether to keep the stored image path.
     */
    public Uri imageUri;
    public ImageView picImage;

    public String answerTime = "";
    public String instructionText;

    public int selectedIndex = 0;
    /**
     * In-memory question list. Every save writes it to the preference store, and the list adapters
     * receive this same reference.
     */
    public final ArrayList<QuestionBean> questions;

    /**
     * Read by onItemSelected using the spinner position as the index, so its order must match the
     * spinner's items.
     */
    public ArrayList<QuizSummary> levels = new ArrayList<>();

    /**
     * Runs before any view exists, so it sets up only the list, the preference singleton and the
     * mode flag; the views are bound in onCreate.
     */
    public QuizAddAcitivity() {

        questions = new ArrayList<>();
        preferences = PreferenceStore.getInstance();
        openLevel =false;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_add_quiz_test);
        activityContext =QuizAddAcitivity.this;

        levelSpinner = findViewById(R.id.spnLevel);
        // Spinner selections are delivered to onItemSelected on this activity.
        levelSpinner.setOnItemSelectedListener(QuizAddAcitivity.this);

        titleText = findViewById(R.id.txtTitle);
        // Title text comes from the shared preferences file "STEPUPKUTCH" under key "QuizTitle",
        // and is empty when the key is absent.
        titleText.setText(getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("QuizTitle", ""));


        openLevel =getIntent().getBooleanExtra("OPENLEVEL",false);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setVisibility(View.GONE);
        updateButton = findViewById(R.id.btnUpdate);
        backImage  = findViewById(R.id.imgBack);
        backImage.setVisibility(View.GONE);

        backImage.setOnClickListener(new QuizAddResetVisibilityClickListener(QuizAddAcitivity.this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        labelText = findViewById(R.id.txtLable);
        progressBar  = (ProgressBar) findViewById(R.id.progress_bar);
        backButton = findViewById(R.id.back_button);

         Button addButton = findViewById(R.id.btnAdd);
         submitButton = findViewById(R.id.btnSubmit);
         saveQuestionButton = findViewById(R.id.btnSaveQue);
         nextQuestionButton = findViewById(R.id.btnNexttt);

         prevButton = findViewById(R.id.btnPrev);
         nextButton = findViewById(R.id.btnNxt);
         ScrollView scrollView = findViewById(R.id.scroll);
         mainLayout = findViewById(R.id.lineMain);
         countText= findViewById(R.id.txtCount);
         clearLayout= findViewById(R.id.relClear);
         backButton.setOnClickListener(new BackClickListener(QuizAddAcitivity.this));

         option1Edit = findViewById(R.id.txtOpt1);
         option2Edit = findViewById(R.id.txtOpt2);
         option3Edit = findViewById(R.id.txtOpt3);
         option4Edit = findViewById(R.id.txtOpt4);
         option5Edit = findViewById(R.id.txtOpt5);

         answerTimeEdit = findViewById(R.id.txtAnsTime);
         // The answer-time field gets InputRangeFilter as its only input filter, replacing any
         // filters the layout set.
         InputFilter[] filterArray = {new InputRangeFilter()};
         answerTimeEdit.setFilters(filterArray);

         questionEdit = findViewById(R.id.txtQuestion);
        explanationEdit = findViewById(R.id.txtExplaination);
         explanationCard = findViewById(R.id.cardExp);

         checkBox1 = findViewById(R.id.chk1);
         checkBox2 = findViewById(R.id.chk2);
         checkBox3 = findViewById(R.id.chk3);
         checkBox4 = findViewById(R.id.chk4);
         checkBox5 = findViewById(R.id.chk5);


        // Each of the five checkboxes gets its own listener class, and each listener holds this
        // activity.
        checkBox1.setOnCheckedChangeListener(new QuizAnswerCheckListener(QuizAddAcitivity.this)
        );
        checkBox2.setOnCheckedChangeListener(
                new QuizAddOptionCheckListener(QuizAddAcitivity.this));
        checkBox3.setOnCheckedChangeListener(
                new QuizAddOptionCheckListener2(QuizAddAcitivity.this));
        checkBox4.setOnCheckedChangeListener(
                new QuizAddOptionCheckListener3(QuizAddAcitivity.this));
        checkBox5.setOnCheckedChangeListener(
                new QuizAddOptionCheckListener4(QuizAddAcitivity.this));

        // Each option field has its own text watcher class, again built around this activity.
        option1Edit.addTextChangedListener(new QuizAddTextWatcher(QuizAddAcitivity.this));
        option2Edit.addTextChangedListener(new QuizAddTextWatcher2(QuizAddAcitivity.this));
        option3Edit.addTextChangedListener(new ClearButtonWatcher(QuizAddAcitivity.this));
        option4Edit.addTextChangedListener(new TitleTextWatcher(QuizAddAcitivity.this));
        option5Edit.addTextChangedListener(new DescriptionTextWatcher(QuizAddAcitivity.this));


        submitButton.setOnClickListener(new QuizSubmitClickListener(QuizAddAcitivity.this));

        saveQuestionButton.setOnClickListener(new QuizSaveClickListener(QuizAddAcitivity.this));

        nextQuestionButton.setOnClickListener(new QuizAddBackClickListener(QuizAddAcitivity.this));


        // Picks one of the four backgrounds at random; the same pick is repeated in clearForm,
        // showQuestion and the update load.
        int randomIndex = random.nextInt(backgroundResIds.length);
        LinearLayout linearLayout = findViewById(R.id.lineBack);
        linearLayout.setBackgroundResource(backgroundResIds[randomIndex]);
        TextView txt = (TextView) findViewById(R.id.txtImg);
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping the paint flags already
        // set.
        txt.setPaintFlags(txt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG); // Add the underline flag
        txt.setOnClickListener(new QuizAddImageClickListener(QuizAddAcitivity.this));    // Attach a click listener

        picImage = findViewById(R.id.imgPicImg);
        picImage.setOnClickListener(new QuizAddImageClickListener2(QuizAddAcitivity.this));
        clearLayout.setOnClickListener(new QuizAddResetClickListener(QuizAddAcitivity.this));

        prevButton.setOnClickListener(new QuizAddDecrementClickListener(QuizAddAcitivity.this));

        nextButton.setOnClickListener(new QuizNextClickListener(QuizAddAcitivity.this));

            // Restores a saved draft. questionIndex is set to the last position, so showQuestion
            // puts the most recently saved entry into the form.
            ArrayList<QuestionBean> openQuestions = app.callbacks.PreferenceStore.getQuizList(activityContext);
            if (openQuestions != null)
            {
                ArrayList<QuestionBean> questionBeans = app.callbacks.PreferenceStore.getQuizList(activityContext);
                questions.addAll(questionBeans);
                questionIndex = questions.size()-1;
                showQuestion();
            }

        // Open-level mode shows the progress bar while the level-name request runs, and
        // QuizInfoCallback receives the answer. The specific-level section is hidden in this mode.
        if(openLevel)
        {
            progressBar   .setVisibility(View.VISIBLE);

            ApiClient.getApi().getOpenLevelName()
                    .enqueue(new QuizInfoCallback(QuizAddAcitivity.this));
            submitButton.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.GONE);
            findViewById(R.id.lineSpecific).setVisibility(View.GONE);
        }else {

            submitButton.setVisibility(View.VISIBLE);

            labelText.setVisibility(View.GONE);
        }

        // Both update extras edit a single question, so the navigation and save buttons are hidden
        // below. FROMUSERUPDATE also hides the spinner. ISUPDATE alone shows the spinner and
        // fetches all levels through QuizAddCallback, with the progress bar visible.
        if (getIntent().getBooleanExtra("FROMUSERUPDATE",false) || getIntent().getBooleanExtra("ISUPDATE",false)) {
                if (getIntent().getBooleanExtra("FROMUSERUPDATE",false))
                {
                    findViewById(R.id.cardSpinner).setVisibility(View.GONE);
                     submitButton.setVisibility(View.GONE);

                }else
                {
                    findViewById(R.id.cardSpinner).setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                    progressBar   .setVisibility(View.VISIBLE);
                    ApiClient.getApi().getAllLevelList()
                            .enqueue(new QuizAddCallback(QuizAddAcitivity.this));
                }

            nextButton.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            saveQuestionButton.setVisibility(View.GONE);
            nextQuestionButton.setVisibility(View.GONE);
            labelText.setVisibility(View.GONE);
                    findViewById(R.id.btnSave).setVisibility(View.GONE);

        // In update mode without openLevel, the question to edit must come in the QUESTIONOBJ
        // extra; its fields are copied into the form and the count label is hidden.
        if (!openLevel) {

            titleText.setText("Update Question");
            QuestionBean questionBean = (QuestionBean) getIntent().getSerializableExtra("QUESTIONOBJ");

            questionEdit.setText(questionBean.getQuestion() + "");

            countText.setVisibility(View.GONE);
            option1Edit.setText(questionBean.getOption1());

            option2Edit.setText(questionBean.getOption2());

            option3Edit.setText(questionBean.getOption3());

            option4Edit.setText(questionBean.getOption4());

            option5Edit.setText(questionBean.getOption5());


            if (questionBean.getExplanation().equalsIgnoreCase("")) ;
            {
                explanationCard.setVisibility(View.GONE);


            }

            explanationEdit.setText(questionBean.getExplanation());

            answerTimeEdit.setText(questionBean.getAnswerTime());

            if (!questionBean.getExplanation().equalsIgnoreCase("")) {

                explanationCard.setVisibility(View.VISIBLE);

                explanationEdit.setText(questionBean.getExplanation() + "");

            }

            // Splits the stored answers on '#' and ticks every box whose option text equals a
            // token, ignoring case. Because of the else-if chain, each token ticks at most one
            // box, the first that matches. Example: "Red#Blue" with options Red, Green, Blue ticks
            // boxes 1 and 3.
            String[] numbers = questionBean.getOptionsText().split("#");

            ArrayList<String> numberList = new ArrayList<>(Arrays.asList(numbers));

            for (int i = 0; i < numberList.size(); i++) {

                if (numberList.get(i).equalsIgnoreCase(questionBean.getOption1())) {

                    checkBox1.setChecked(true);

                } else if (numberList.get(i).equalsIgnoreCase(questionBean.getOption2())) {

                    checkBox2.setChecked(true);

                } else if (numberList.get(i).equalsIgnoreCase(questionBean.getOption3())) {

                    checkBox3.setChecked(true);

                } else if (numberList.get(i).equalsIgnoreCase(questionBean.getOption4())) {

                    checkBox4.setChecked(true);

                } else if (numberList.get(i).equalsIgnoreCase(questionBean.getOption5())) {

                    checkBox5.setChecked(true);

                }
            }

            // Draws a fresh random background for the update screen.
            int randomIndex2 = random.nextInt(backgroundResIds.length);
            LinearLayout linearLayout2 = findViewById(R.id.lineBack);
            linearLayout2.setBackgroundResource(backgroundResIds[randomIndex2]);

            // The update button is shown for the single question being edited.
            updateButton.setVisibility(View.VISIBLE);
            // An empty stored path hides the preview and its clear control; otherwise the stored
            // URI string is parsed and loaded through Picasso.
            if (questionBean.getImagePath().equalsIgnoreCase("")) {

                picImage.setVisibility(View.GONE);

                clearLayout.setVisibility(View.GONE);
            } else {
                picImage.setVisibility(View.VISIBLE);

                clearLayout.setVisibility(View.VISIBLE);

                Uri imageUriInternal = Uri.parse(questionBean.getImagePath());

                Picasso.get()
                        .load(imageUriInternal)
                        .into(picImage, null);
            }
                    }
                }

        // The update button gets its handler in every mode, not only in update mode.
        updateButton.setOnClickListener(new SubmitQuizClickListener(QuizAddAcitivity.this));
        // getLanguage is read once per test, up to three times. Values 1, 3 and 2 each set
        // instructionText and the labels in one language. Any other value keeps the layout's texts
        // and leaves instructionText null. The submit label is then overwritten after this block
        // in every case.
        if(preferences.getLanguage(getApplicationContext())==1) {

            instructionText = "સાચો વિકલ્પ પસંદ કરો.";
            ((TextView) findViewById(R.id.txtQuess)).setText("પ્રશ્ન*");
            ((TextView) findViewById(R.id.txtImg)).setText("ઈમેજ પસંદ કરો.");
            ((Button) findViewById(R.id.btnSubmit)).setText("સબમિટ કરો.");
            ((TextView) findViewById(R.id.lblSec)).setText("જવાબ આપવાનો સમય ( સેકન્ડ માં )*");
            ((TextView) findViewById(R.id.txtOption)).setText("વિકલ્પો");
            ((TextView) findViewById(R.id.txtCorrectIS)).setText("સાચો ઉત્તર ?*");
            ((TextView) findViewById(R.id.lblExp)).setText("જવાબનું વર્ણન ( મરજિયાત )");
        }else  if(preferences.getLanguage(getApplicationContext())==3) {

            instructionText = "Choose the correct answer.";

            ((TextView) findViewById(R.id.txtQuess)).setText("Questions *");
            ((TextView) findViewById(R.id.txtImg)).setText("Select image");
            ((Button) findViewById(R.id.btnSubmit)).setText("Submit");
            ((TextView) findViewById(R.id.lblSec)).setText("Time to answer a question ( in second )");
            ((TextView) findViewById(R.id.txtOption)).setText("Options");
            ((TextView) findViewById(R.id.txtCorrectIS)).setText("Correct Answer ? ");
            ((TextView) findViewById(R.id.lblExp)).setText("Explanation of answer ( optional )");
        }else if(preferences.getLanguage(getApplicationContext())==2) {

            instructionText = "सही विकल्प का चयन करे।";

            ((TextView) findViewById(R.id.txtQuess)).setText("प्रश्न*");
            ((TextView) findViewById(R.id.txtImg)).setText("इमेज पसंद करे।");
            ((Button) findViewById(R.id.btnSubmit)).setText("सबमिट करे ।");
            ((TextView) findViewById(R.id.lblSec)).setText("उत्तर देने का समय ( सेकंड में )*");
            ((TextView) findViewById(R.id.txtOption)).setText("विकल्प");
            ((TextView) findViewById(R.id.txtCorrectIS)).setText("सही उत्तर ?*");
            ((TextView) findViewById(R.id.lblExp)).setText("उत्तर का वर्णन ( ऑप्शनल )");

        }

        ((Button) findViewById(R.id.btnSubmit)).setText("Review All Questions");

        // Adds the saved list a second time only if questions is still empty, so entries restored
        // earlier in onCreate are never added twice.
        ArrayList<QuestionBean> openQuestions2 = app.callbacks.PreferenceStore.getQuizList(activityContext);
        if (openQuestions2 != null && questions.isEmpty())
        {
            ArrayList<QuestionBean> questionBeans = app.callbacks.PreferenceStore.getQuizList(activityContext);
            questions.addAll(questionBeans);
        }

     }

    /**
     * Returns how many of the five answer boxes are ticked, from 0 to 5; saveQuestion requires at
     * least one.
     */
    public final int countCorrectOptions() {

        int correctCount = 0;

        if (checkBox1.isChecked()) {
            correctCount++;
        }

        if (checkBox2.isChecked()) {
            correctCount++;
        }

        if (checkBox3.isChecked()) {
            correctCount++;
        }

        if (checkBox4.isChecked()) {
            correctCount++;
        }

        if (checkBox5.isChecked()) {
            correctCount++;
        }

        return correctCount;
    }

    /**
     * Copies form state into the fields used to build a QuestionBean: optionsText from the ticked
     * boxes in order 1 to 5, answerTime from its field, and imagePath from imageUri. saveQuestion
     * calls it only after at least one box is ticked; with none ticked the loop never runs and
     * optionsText keeps its previous value.
     */
    public final void collectOptions() {

        ArrayList<String> correctOptionList = new ArrayList<>();

        int countOption = 0;

        if (checkBox1.isChecked()) {
            countOption++;
            correctOptionList.add(option1Edit.getText().toString());

        }

        if (checkBox2.isChecked()) {
            countOption++;
            correctOptionList.add(option2Edit.getText().toString());

        }

        if (checkBox3.isChecked()) {

            countOption++;

            correctOptionList.add(option3Edit.getText().toString());

        }

        if (checkBox4.isChecked()) {
            countOption++;
            correctOptionList.add(option4Edit.getText().toString());
        }

        if (checkBox5.isChecked()) {
            countOption++;
            correctOptionList.add(option5Edit.getText().toString());
        }

        // Answer time is kept as the raw field text and is not parsed as a number here.
        answerTime  = answerTimeEdit.getText().toString();

        // Joins in box order. For example, boxes 2 and 5 holding "Delhi" and "Pune" give "Delhi"
        // at i=0 and "Delhi#Pune" at i=1.
        for (int i = 0; i < countOption; i++) {

            if (i == 0) {
                optionsText = correctOptionList.get(i);
            } else {
                optionsText = optionsText + "#" + correctOptionList.get(i);
            }

        }

        // Only a newly picked image yields a path; with none picked since the last clear,
        // imagePath becomes "".
        imagePath = imageUri == null ? "" : imageUri.toString();

    }

    /**
     * Resets the form for a new question. The answer time goes back to 30 and the boxes are
     * unticked. imageUri and tempImageFile become null, so the next save sees no new image. A new
     * random background is drawn.
     */
    public final void clearForm() {

        // Focus is moved to the question field so typing can start there right away.
        questionEdit.requestFocus();
        answerTimeEdit.setText("30");
        explanationEdit.setText("");
        questionEdit.setText("");
        option1Edit.setText("");
        option2Edit.setText("");
        option3Edit.setText("");
        option4Edit.setText("");
        option5Edit.setText("");

        picImage.setVisibility(View.GONE);

        clearLayout.setVisibility(View.GONE);

        tempImageFile = null;

        imageUri = null;

        checkBox1.setChecked(false);

        checkBox2.setChecked(false);

        checkBox3.setChecked(false);

        checkBox4.setChecked(false);

        checkBox5.setChecked(false);

        int randomIndex = random.nextInt(backgroundResIds.length);

        LinearLayout linearLayout1 = findViewById(R.id.lineBack);

        linearLayout1.setBackgroundResource(backgroundResIds[randomIndex]);

    }

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Only a RESULT_OK result changes anything; a cancelled
     * pick leaves the form as it was.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            if (((ActivityResult) o).getResultCode() == AppCompatActivity.RESULT_OK) {
                Intent data = ((ActivityResult) o).getData();
                try {

                    try {
                        // A new temporary file is created for each pick. If creation fails, the
                        // error is only printed and the copy below runs with whatever
                        // tempImageFile already held.
                        tempImageFile = createImageFile(QuizAddAcitivity.this);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // The source is read from the string extra "uriasas" of the result intent, not
                    // from the intent's data URI.
                    InputStream inputStream = getContentResolver().openInputStream(Uri.parse(data.getStringExtra("uriasas")));

                    OutputStream outputStream = new java.io.FileOutputStream(tempImageFile);
                    // Copies the image in 1024-byte chunks until read returns -1 at end of stream.
                    byte[] buffer = new byte[1024];
                    int length;

                    while ((length = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }

                    outputStream.close();
                    inputStream.close();

                    // Decodes the copy and writes it back over the same file as JPEG at quality 50
                    // to shrink it. Any exception in this block or above is caught at the end, so
                    // imageUri and the preview change only when every step succeeded.
                    Bitmap bitmap = BitmapFactory.decodeFile(tempImageFile.getAbsolutePath());

                    // Compress the bitmap
                    try {
                        OutputStream fOut = new FileOutputStream(tempImageFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fOut); // 50 is the compression quality (0-100)
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    // The file URI is kept in imageUri; collectOptions later turns it into the
                    // question's imagePath string.
                    imageUri = Uri.fromFile(tempImageFile);
                    picImage.setVisibility(View.VISIBLE);
                    picImage.setImageURI(imageUri);
                    clearLayout.setVisibility(View.VISIBLE);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    });


    /**
     * Builds the name prefix "JPEG_" plus the current time as yyyyMMdd_HHmmss. createTempFile adds
     * unique characters and the ".png" suffix, so two picks within the same second still get
     * different files. The directory is the app-specific external Pictures folder; if that is
     * null, createTempFile uses the default temporary directory.
     */
    public static File createImageFile(QuizAddAcitivity quizAddAcitivity) throws IOException {

        String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir =

                quizAddAcitivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return File.createTempFile(imageFileName, ".png", storageDir);

    }

    /**
     * While the list view is showing (the form is hidden), Back returns to the form at the first
     * question instead of closing the activity.
     */
    @Override
    public final void onBackPressed() {

        if (mainLayout.getVisibility()==View.GONE){
            mainLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            backImage.setVisibility(View.GONE);


            saveQuestionButton.setVisibility(View.GONE);
            nextQuestionButton.setVisibility(View.GONE);



            // Resets to INITIAL_INDEX, so showQuestion puts the first list entry into the form.
            questionIndex =INITIAL_INDEX;
            showQuestion();

        }else{
            super.onBackPressed();

        }      }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Retrieve the selected level
        QuizSummary quizSummary = levels.get(position);

    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Walks the list in order and enqueues one asynchronous call per question. The loop does not
     * wait for any response, so callbacks may arrive in any order. Both request forms send levelId
     * and the literal "2" in the same final positions.
     */
    public static void uploadQuestions(QuizAddAcitivity quizAddAcitivity) {

        for (QuestionBean questionBean : quizAddAcitivity.questions) {

            Call<String> call ;

            Callback<String> first;

            // Questions without an image use the plain call, with "" in the image position and in
            // the ninth position, and finish through QuizAddFinishCallback.
            if (questionBean.getImagePath().equalsIgnoreCase(""))
            {
                call = ApiClient.getApi().addQuestionUser("",questionBean.getExplanation(),questionBean.getQuestion(),questionBean.getOption1(),questionBean.getOption2(),questionBean.getOption3(),
                        questionBean.getOption4(),questionBean.getOption5(),"",questionBean.getOptionsText(),questionBean.getAnswerTime(),quizAddAcitivity.levelId,"2");

                first = new QuizAddFinishCallback(quizAddAcitivity);
            } else{

                // The stored path is parsed as a URI and its path taken as a local file; this
                // matches the file URIs that the picker stores through Uri.fromFile.
                Uri imageUri = Uri.parse(questionBean.getImagePath());

                File imageFile = new File(imageUri.getPath());

                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imageFile);

                // The image goes in a form part named "image" that carries the file's own name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("image", imageFile.getName(), requestFile);

                // Each text field becomes its own request body, in the same order as the arguments
                // of the plain call.
                RequestBody explanation = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getExplanation());

                RequestBody question = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getQuestion());

                RequestBody option1 = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getOption1());

                RequestBody option2 = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getOption2());

                RequestBody option3 = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getOption3());

                RequestBody option4 = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getOption4());

                RequestBody option5 = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getOption5());

                RequestBody optionsText = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getOptionsText());

                RequestBody ansTime = RequestBody.create(
                        MediaType.parse("test/plain"),
                        questionBean.getAnswerTime());

                RequestBody emptyText = RequestBody.create(
                        MediaType.parse("test/plain"),
                        "");

                RequestBody sid = RequestBody.create(
                        MediaType.parse("test/plain"),
                        quizAddAcitivity.levelId);

                RequestBody type = RequestBody.create(
                        MediaType.parse("test/plain"),
                        "2");

                // Questions with an image use the multipart call and finish through
                // QuizAddFirstCallback.
                call = ApiClient.getApi().addQuestionUserMultipart(body,explanation,question,option1,option2,option3,option4,option5,emptyText,optionsText,ansTime,sid,type);
                first = new QuizAddFirstCallback(quizAddAcitivity);

                        }

            // enqueue returns at once; the network work and the callback run later.
            call.enqueue(first);
        }


    }


    /**
     * Saves the form into questions and the preference store. A from value of 0 keeps the user on
     * the cleared form; any other value switches to the list view.
     */
    public static void saveQuestion(QuizAddAcitivity quizAddAcitivity, int from){

        // A blank form past the first question only stores and lists what is already there
        boolean isEmpty = quizAddAcitivity.questionIndex != 0 & TextUtils.equals(quizAddAcitivity.questionEdit.getText().toString(), "") & quizAddAcitivity.countFilledOptions() == 0 & quizAddAcitivity.countCorrectOptions() == 0;

        if (!isEmpty) {

            // The else-if chain reports only the first failing rule. The order is: question text,
            // at least two filled options, at least one ticked answer, answer time, and then ten
            // pairwise duplicate checks.
            boolean canSaveQuestion = true;
            ArrayList<QuestionBean> myArrayList = quizAddAcitivity.questions;
            if (TextUtils.equals(quizAddAcitivity.questionEdit.getText().toString(), "")){
                quizAddAcitivity.questionEdit.setError("Required");
                canSaveQuestion = false;
            }else
                if (quizAddAcitivity.countFilledOptions()<2){


                    Toast.makeText(quizAddAcitivity.activityContext, "Please Enter Options", Toast.LENGTH_SHORT).show();
                    canSaveQuestion = false;

                }else
                    if (quizAddAcitivity.countCorrectOptions()==0){

                    Toast.makeText(quizAddAcitivity.activityContext, "Please Select right Options", Toast.LENGTH_SHORT).show();
                    canSaveQuestion = false;

                }else
                    if (TextUtils.equals(quizAddAcitivity.answerTimeEdit.getText().toString(), "")) {
                    quizAddAcitivity.answerTimeEdit.setError("Required");
                    canSaveQuestion = false;
                }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option2Edit, quizAddAcitivity.option1Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "")){
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option2Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option3Edit, quizAddAcitivity.option1Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "")){
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option3Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option1Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")){
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option1Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option1Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")){
                quizAddAcitivity.option1Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option3Edit, quizAddAcitivity.option2Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "")){
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option3Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option2Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")){
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option2Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option2Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")){
                quizAddAcitivity.option2Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option4Edit, quizAddAcitivity.option3Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")){
                quizAddAcitivity.option3Edit.setError("Same option");
                quizAddAcitivity.option4Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option3Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option3Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")){
                quizAddAcitivity.option3Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
                canSaveQuestion = false;
            }else if (QuizInputUtils.isTextEqual(quizAddAcitivity.option5Edit, quizAddAcitivity.option4Edit.getText().toString())&!TextUtils.equals(quizAddAcitivity.option4Edit.getText().toString(), "")&!TextUtils.equals(quizAddAcitivity.option5Edit.getText().toString(), "")){
                quizAddAcitivity.option4Edit.setError("Same option");
                quizAddAcitivity.option5Edit.setError("Same option");
                canSaveQuestion = false;
            }


            // Reached only when every check passed; otherwise the form and list stay as they were.
            if (canSaveQuestion) {
                int i;

                // questionIndex equal to the list size means the form holds a new question, which
                // is appended. Any smaller index points at an entry already in the list; the
                // else branch replaces that entry with the form and moves the index to the end
                // of the list, so the cleared form holds a new question.
                if (quizAddAcitivity.questionIndex==myArrayList.size()) {

                    quizAddAcitivity.collectOptions();
                    // A new entry's id is its index as a string, so the first question added to an
                    // empty list gets "0".
                    myArrayList.add(new QuestionBean(quizAddAcitivity.questionIndex + "", quizAddAcitivity.questionEdit.getText().toString(), quizAddAcitivity.option1Edit.getText().toString(), quizAddAcitivity.option2Edit.getText().toString(), quizAddAcitivity.option3Edit.getText().toString(), quizAddAcitivity.option4Edit.getText().toString(), quizAddAcitivity.option5Edit.getText().toString(), quizAddAcitivity.explanationEdit.getText().toString(), quizAddAcitivity.optionsText, quizAddAcitivity.answerTime, quizAddAcitivity.imagePath));

                    // Copying through a LinkedHashSet drops entries that QuestionBean's equals and
                    // hashCode treat as equal, keeping the first occurrence and the original
                    // order.
                    LinkedHashSet<QuestionBean> set = new LinkedHashSet<>(myArrayList);

                    ArrayList<QuestionBean> unique = new ArrayList<>(set);

                    myArrayList.clear();

                    myArrayList.addAll(unique);
                    // The whole list is saved after each change, which is what onCreate restores
                    // on the next launch.
                    app.callbacks.PreferenceStore.saveQuizList(quizAddAcitivity.activityContext,myArrayList);

                    // Example: with an empty list and index 0, the add makes the size 1 and the
                    // index 1, and the label reads "Q. 2", the number of the next new question.
                    quizAddAcitivity.questionIndex++;

                    i =quizAddAcitivity. questionIndex + 1;

                    // With the FROMEDIT extra the label always reads "Q. 1", whatever the index.
                    if (quizAddAcitivity.getIntent().getBooleanExtra("FROMEDIT",false)){
                        quizAddAcitivity.countText.setText("Q. " + 1 );

                    }else {

                        quizAddAcitivity.countText.setText("Q. " + i );
                    }
                    quizAddAcitivity. clearForm();
                    // A from value of 0 ends here with a cleared form ready for the next question.
                    if (from==0) {
                        return;
                    }
                    // Otherwise the form is hidden and the list is shown in the RecyclerView, with
                    // the save button and back image visible.
                    quizAddAcitivity.mainLayout.setVisibility(View.GONE);
                    quizAddAcitivity.recyclerView.setVisibility(View.VISIBLE);
                    quizAddAcitivity.saveQuestionButton.setVisibility(View.VISIBLE);
                    quizAddAcitivity.nextQuestionButton.setVisibility(View.GONE);
                    quizAddAcitivity.backImage.setVisibility(View.VISIBLE);
                    // This branch builds the adapter with QuizAddStatusListener; the replace
                    // branch uses QuestionItemListener and the blank-form branch uses
                    // QuizAddResultListener.
                    QuestionListAdapter adapter = new QuestionListAdapter(quizAddAcitivity.activityContext, myArrayList,true, new QuizAddStatusListener(quizAddAcitivity),true,false,quizAddAcitivity.levelId,false);
                    quizAddAcitivity. recyclerView.setAdapter(adapter);
                }else {
                    quizAddAcitivity.collectOptions();
                    // Replacing an entry keeps its original questionId.
                    QuestionBean old = myArrayList.get(quizAddAcitivity.questionIndex);
                    // Image rule: a new pick wins. If there is no new pick but the preview is
                    // still visible, the old path is kept. If the preview is hidden, the image is
                    // dropped as "".
                    String image = quizAddAcitivity.imageUri != null ? quizAddAcitivity.imagePath : quizAddAcitivity.picImage.getVisibility() == View.VISIBLE ? old.getImagePath() : "";
                    myArrayList.set(quizAddAcitivity.questionIndex, new QuestionBean(old.getQuestionId(), quizAddAcitivity.questionEdit.getText().toString(), quizAddAcitivity.option1Edit.getText().toString(), quizAddAcitivity.option2Edit.getText().toString(), quizAddAcitivity.option3Edit.getText().toString(), quizAddAcitivity.option4Edit.getText().toString(), quizAddAcitivity.option5Edit.getText().toString(), quizAddAcitivity.explanationEdit.getText().toString(), quizAddAcitivity.optionsText, quizAddAcitivity.answerTime, image));
                    app.callbacks.PreferenceStore.saveQuizList(quizAddAcitivity.activityContext, myArrayList);
                    // Moving the index to the list size makes the cleared form a new question, as
                    // on the append path.
                    quizAddAcitivity.questionIndex = myArrayList.size();



                    i = quizAddAcitivity.questionIndex + 1;

                    int size = myArrayList.size();


                    if (quizAddAcitivity.getIntent().getBooleanExtra("FROMEDIT",false)){
                        quizAddAcitivity.countText.setText("Q. " + 1 );
                    }else {

                        quizAddAcitivity.countText.setText("Q. " + i);
                    }
                    quizAddAcitivity.clearForm();

                    if (from==0) {
                        return;
                    }
                    quizAddAcitivity.mainLayout.setVisibility(View.GONE);
                    quizAddAcitivity.recyclerView.setVisibility(View.VISIBLE);
                    quizAddAcitivity.saveQuestionButton.setVisibility(View.VISIBLE);
                    quizAddAcitivity. nextQuestionButton.setVisibility(View.GONE);
                    quizAddAcitivity.backImage.setVisibility(View.VISIBLE);

                    QuestionListAdapter adapter = new QuestionListAdapter(quizAddAcitivity.activityContext, myArrayList,true, new QuestionItemListener(),true,false,quizAddAcitivity.levelId,false);
                    quizAddAcitivity.recyclerView.setAdapter(adapter);
                }



            }


    }else {

            // A blank form past the first question adds nothing; the existing list is deduplicated
            // and saved as it stands.
            LinkedHashSet<QuestionBean> set = new LinkedHashSet<>(quizAddAcitivity.questions);

            ArrayList<QuestionBean> unique = new ArrayList<>(set);

            quizAddAcitivity.questions.clear();

            quizAddAcitivity.questions.addAll(unique);
            app.callbacks.PreferenceStore.saveQuizList(quizAddAcitivity.activityContext,quizAddAcitivity.questions);

            // The label shows the current index plus one, since a blank form does not advance the
            // index.
            int i = quizAddAcitivity.questionIndex + 1;


            if (quizAddAcitivity.getIntent().getBooleanExtra("FROMEDIT",false)){
                quizAddAcitivity.countText.setText("Q. " + 1 );

            }else {

                quizAddAcitivity.countText.setText("Q. " + i);
            }

                quizAddAcitivity.clearForm();
                if (from==0) {
                    return;
                }
                quizAddAcitivity.mainLayout.setVisibility(View.GONE);
                quizAddAcitivity.recyclerView.setVisibility(View.VISIBLE);

                quizAddAcitivity.saveQuestionButton.setVisibility(View.VISIBLE);
                quizAddAcitivity. nextQuestionButton.setVisibility(View.GONE);
                quizAddAcitivity.backImage.setVisibility(View.VISIBLE);

                QuestionListAdapter adapter = new QuestionListAdapter(quizAddAcitivity.activityContext, quizAddAcitivity.questions, true,new QuizAddResultListener(quizAddAcitivity),true,false,quizAddAcitivity.levelId,false);
                quizAddAcitivity.recyclerView.setAdapter(adapter);

        }  }

    /**
     * Counts option fields whose text is not exactly empty. Text made only of spaces counts as
     * filled, because the only comparison is with "".
     */
    public final int countFilledOptions() {

        int filledCount = 0;

        if (!TextUtils.equals(option1Edit.getText().toString(), "")) {

            filledCount++;

        }

        if (!TextUtils.equals(option2Edit.getText().toString(), "")) {

            filledCount++;

        }

        if (!TextUtils.equals(option3Edit.getText().toString(), "")) {

            filledCount++;

        }

        if (!TextUtils.equals(option4Edit.getText().toString(), "")) {

            filledCount++;

        }

        if (!TextUtils.equals(option5Edit.getText().toString(), "")) {

            filledCount++;

        }

        return filledCount;
    }

    /**
     * Fills the form from questions at questionIndex, which must lie between 0 and size-1. Unlike
     * clearForm, it leaves imageUri untouched.
     */
    public final void showQuestion() {

        int i = questionIndex + 1;

        ArrayList<QuestionBean> myArrayList = questions;
        int size = myArrayList.size();

        if (getIntent().getBooleanExtra("FROMEDIT",false)){
            // This label adds " )": index 2 shows "Q. 3 )", while saveQuestion writes "Q. 3".
            countText.setText("Q. " + 1 + " )");

        }else {

            countText.setText("Q. " + i + " )");
        }
        questionEdit.setText(questions.get(questionIndex).getQuestion());

        option1Edit.setText(questions.get(questionIndex).getOption1());

        option2Edit.setText(questions.get(questionIndex).getOption2());

        option3Edit.setText(questions.get(questionIndex).getOption3());

        option4Edit.setText(questions.get(questionIndex).getOption4());

        option5Edit.setText(questions.get(questionIndex).getOption5());

        explanationEdit.setText(questions.get(questionIndex).getExplanation());

        answerTimeEdit.setText(questions.get(questionIndex).getAnswerTime());

        // The explanation card is only made visible here and is never hidden, so for an empty
        // explanation it keeps its previous visibility.
        if (!questions.get(questionIndex).getExplanation().equalsIgnoreCase("")) {

            explanationCard.setVisibility(View.VISIBLE);

            explanationEdit.setText(questions.get(questionIndex).getExplanation() + "");

        }

        String[] numbers = questions.get(questionIndex).getOptionsText().split("#");

        ArrayList<String> numberList = new ArrayList<>(Arrays.asList(numbers));

        // All boxes are unticked first so that ticks from the previously shown question do not
        // carry over.
        checkBox1.setChecked(false);

        checkBox2.setChecked(false);

        checkBox3.setChecked(false);

        checkBox4.setChecked(false);

        checkBox5.setChecked(false);

        // Uses the same '#' token matching as the update load in onCreate: case is ignored, and
        // each token ticks at most one box.
        for (int j = 0; j < numberList.size(); j++) {

            if (numberList.get(j).equalsIgnoreCase(questions.get(questionIndex).getOption1())) {
                checkBox1.setChecked(true);

            } else if (numberList.get(j).equalsIgnoreCase(questions.get(questionIndex).getOption2())) {
                checkBox2.setChecked(true);

            } else if (numberList.get(j).equalsIgnoreCase(questions.get(questionIndex).getOption3())) {
                checkBox3.setChecked(true);

            } else if (numberList.get(j).equalsIgnoreCase(questions.get(questionIndex).getOption4())) {
                checkBox4.setChecked(true);

            } else if (numberList.get(j).equalsIgnoreCase(questions.get(questionIndex).getOption5())) {
                checkBox5.setChecked(true);

            }
        }
        int randomIndex1 = random.nextInt(backgroundResIds.length);

        LinearLayout linearLayout3 = findViewById(R.id.lineBack);

        linearLayout3.setBackgroundResource(backgroundResIds[randomIndex1]);
        // The stored path is shown directly with setImageURI; an empty path hides the preview and
        // its clear control.
        if (questions.get(questionIndex).getImagePath().equalsIgnoreCase("")) {


            picImage.setVisibility(View.GONE);

            clearLayout.setVisibility(View.GONE);
        } else {
            picImage.setVisibility(View.VISIBLE);

            clearLayout.setVisibility(View.VISIBLE);

            Uri imageUriInternal = Uri.parse(questions.get(questionIndex).getImagePath());


            picImage.setImageURI(imageUriInternal);
        }          }   }
