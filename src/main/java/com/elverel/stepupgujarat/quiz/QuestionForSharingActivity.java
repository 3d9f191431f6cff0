/*
 * Opens the invitation screen for the quiz whose id is stored in preferences. It sends two
 * requests for that id, getLevelById and getTodayQuiz, whose responses go to
 * QuestionDetailCallback and QuestionForSharingCallback. The static instance field is set first so
 * that it can be passed to both callbacks. The progress bar is shown while the requests are
 * pending.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.QuestionBean;

import app.callbacks2.ClickDispatcher3;
import app.callbacks2.ViewClickListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.QuestionDetailCallback;

import java.util.ArrayList;

public class QuestionForSharingActivity extends AppCompatActivity

{

    public RecyclerView recyclerView;
    public final PreferenceStore prefsHelper = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    public ArrayList<QuestionBean> inviteList = new ArrayList<>();
    public TextView titleText, descText;
    public RelativeLayout fabCheckLayout;
    public int count = 0;

    /**
     * Holds the most recently created screen; it is set at the start of onCreate and never cleared
     * in this class.
     */
    @SuppressLint("StaticFieldLeak")
    public static QuestionForSharingActivity instance;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_question_list);
        instance = this;
        fabCheckLayout = findViewById(R.id.relFabCheck);
        recyclerView = findViewById(R.id.recycler_vew);
        progressBar = findViewById(R.id.progress);
        titleText = findViewById(R.id.txtTitleTop);
        descText = findViewById(R.id.txtDesc);
        titleText.setText("Accept the invitation");
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(llm);
        RelativeLayout relBack = findViewById(R.id.relBack);
        // Both click listeners receive this activity together with a fixed code.
        relBack.setOnClickListener(new ClickDispatcher3(13,QuestionForSharingActivity.this));

        fabCheckLayout.setOnClickListener(new ViewClickListener(17, this));

        // Both requests use the same quiz id and do not wait for each other. The progress bar is
        // shown after the first one is enqueued, and nothing in this class hides it again.
        ApiClient.getService().getLevelById(this.prefsHelper.getQuizId(instance.getApplicationContext())).enqueue(new QuestionDetailCallback(instance));
        this.progressBar.setVisibility(View.VISIBLE);
        ApiClient.getService().getTodayQuiz(this.prefsHelper.getQuizId(instance.getApplicationContext())).enqueue(new QuestionForSharingCallback(instance));


    }




}
