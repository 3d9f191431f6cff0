/*
 * Shows quiz levels in a two-column grid. onCreate builds a QuizAdapter over the empty items list,
 * sets up the RecyclerView, shows the progress bar and starts an asynchronous request for the open
 * levels. The response goes to a LevelsLoadCallback that holds this activity. Back and open-card
 * clicks go to dispatcher objects that also receive the activity.
 */
package com.elverel.stepupgujarat.quiz;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;

import app.quiz.QuizAdapter;
import app.quiz.QuizDetails;
import app.callbacks2.ClickActionListener3;
import app.callbacks2.ViewClickDispatcher2;
import app.network.ApiClient;

import java.util.ArrayList;

public class GettingLevelActivity extends AppCompatActivity {


	public static final int startIndex = 0;
	public static int currentLevel;

	public CardView openCard;
	public ArrayList<QuizDetails> items = new ArrayList<>();
	public ArrayList<QuizDetails> pendingItems = new ArrayList<>();
	public QuizAdapter adapter;
	public GettingLevelActivity self;
	public RecyclerView userRecycler;
	public ImageView openImage;
	public ProgressBar progressBar;

	@SuppressLint("SetTextI18n")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_getting_level);

		self = this;

		// The same empty items list is passed in both list positions; the adapter is not attached
		// to userRecycler in this method.
		adapter = new QuizAdapter(false,items,this,items,true,false);

		RelativeLayout goBack = findViewById(R.id.relBack);
		goBack.setOnClickListener(new ViewClickDispatcher2(16, this));

		openCard = findViewById(R.id.cardOpen);
		openImage = findViewById(R.id.imgOpen);
		TextView openTitle = findViewById(R.id.txtTitle);
		openTitle.setText("User Quiz");

		progressBar = findViewById(R.id.progress_bar);
		userRecycler = findViewById(R.id.recycler_user);
		userRecycler.setHasFixedSize(true);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
		userRecycler.setLayoutManager(gridLayoutManager);
		// Shown before the request is queued, so it is visible while the call is in flight.
		progressBar.setVisibility(View.VISIBLE);
		// enqueue returns at once and the callback runs later, so onCreate finishes before any
		// level data exists.
		ApiClient.getApi().getOpenLevel().enqueue(new LevelsLoadCallback(this));

		openCard.setOnClickListener(new ClickActionListener3(17, this));


	}

}
