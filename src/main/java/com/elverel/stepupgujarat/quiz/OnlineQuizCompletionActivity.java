/*
 * Shows the result screen of an online quiz session. It builds a Firebase node key from the
 * intent's time and quiz id, saves that key to shared preferences, starts HelloService and fills
 * the header views from intent extras. A flag from the stored config list then picks one of two
 * paths: load an interstitial ad with the scroll view hidden, or show the scroll view, optionally
 * play a countdown sound and call loadScores. loadScores reads the 20 highest scores once, ranks
 * them, fills the current user's card and a top-three podium, and leaves the remaining ranks in
 * the RecyclerView. playerList is shared with the adapter, so it is filled, read by index and only
 * then trimmed.
 */
package com.elverel.stepupgujarat.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.handler.HelloService;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdRequest;
import app.callbacks2.ActionCallback3;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.prefs.PreferenceStore;
import com.plattysoft.leonids.ParticleSystem;
import app.quiz.CompletionBackListener;
import app.quiz.InterstitialLoadCallback;
import app.quiz.LeaderboardAdapter;
import app.quiz.LeaderboardEntry;
import app.quiz.ShareClickListener;
import app.callbacks.MediaUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Ranks the players of one quiz session; the view fields are looked up in onCreate before
 * loadScores or the click listeners use them.
 */
public class OnlineQuizCompletionActivity extends AppCompatActivity {
    /**
     * Shared singleton; onCreate replaces its editor field, so any other user of the same instance
     * gets the new editor.
     */
    public final PreferenceStore prefsHelper = PreferenceStore.getInstance();

    public CircularImageView mainAvatar, avatar1, avatar2, avatar3;
    public TextView titleTopText, name1Text, name2Text, name3Text, tagText, tag1Text, tag2Text, tag3Text, score0Text, score1Text, score2Text, score3Text, yourNameText, dateText;
    public RelativeLayout backLayout, mainProfileLayout, profile1Layout, profile2Layout, profile3Layout, mainLayout;
    public ProgressBar progressBar;

    public ImageView shareImage;
    public MediaPlayer countdownPlayer;

    public RecyclerView recyclerView;
    /**
     * Passed to the adapter in loadScores; it first holds every fetched entry in rank order, and
     * after the top three are removed it holds only ranks four and below.
     */
    public final ArrayList<LeaderboardEntry> playerList = new ArrayList<>();
    /**
     * Collects parsed query results in ascending score order, then is reversed in place so that
     * index 0 is the highest score.
     */
    public final ArrayList<LeaderboardEntry> sortedPlayers = new ArrayList<>();
    public boolean liveMode;

    public InterstitialAd interstitialAd;

    public ParticleSystem listener1, listener2, listener3, listener4, listener5;

    /**
     * Points at SCORE_PLAYER/<session key> for this quiz session and is read once by loadScores.
     */
    public DatabaseReference scoreQuery;
    public OnlineQuizCompletionActivity self;

    public NestedScrollView scrollView;

    public LeaderboardAdapter adapter;

    public CardView cardLayout;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz_completion_activity);
        // self is used wherever a Context or this activity is handed on, including inside the
        // anonymous listener in loadScores.
        self = OnlineQuizCompletionActivity.this;

        // The intent must carry FIREBASETIME, since replace is called on it directly. Dashes,
        // colons and spaces become underscores, so "x-y z:w" turns into "x_y_z_w". QUIZ_ID is then
        // appended with no separator, giving "x_y_z_wQ7" for quiz id "Q7".
        String clientTime = getIntent().getStringExtra("FIREBASETIME").replace('-', '_').replace(':', '_').replace(' ', '_');

        scoreQuery = FirebaseDatabase.getInstance().getReference("SCORE_PLAYER").child(clientTime + "" + getIntent().getStringExtra("QUIZ_ID"));

        Intent intent = new Intent(self, HelloService.class);
        Context applicationContext = self;

        // The key is written and applied before startService; apply updates the in-memory
        // preferences at once, so reads made after this point in the process see the new
        // QuizFirebaseID.
        this.prefsHelper.editor = applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        this.prefsHelper.editor.putString("QuizFirebaseID", clientTime + "" + getIntent().getStringExtra("QUIZ_ID"));
        this.prefsHelper.editor.apply();
        startService(intent);

        scrollView = findViewById(R.id.nested);
        progressBar = findViewById(R.id.progress_bar);
        backLayout = findViewById(R.id.relBack);
        cardLayout = findViewById(R.id.rel1);

        TextView quiz_title = findViewById(R.id.txtQuizTitle);
        quiz_title.setText(getIntent().getStringExtra("QUIZ_TITLE"));

        recyclerView = findViewById(R.id.recycler_view);
        mainAvatar = findViewById(R.id.imgMain);
        avatar2 = findViewById(R.id.imgProfile2);
        avatar1 = findViewById(R.id.imgProfile1);
        avatar3 = findViewById(R.id.imgProfile3);
        mainProfileLayout = findViewById(R.id.imgProfileMain);
        titleTopText = findViewById(R.id.txtTitleTop);
        yourNameText = findViewById(R.id.txtYourName);
        name1Text = findViewById(R.id.txtName1);
        shareImage = findViewById(R.id.imgShare);
        name2Text = findViewById(R.id.txtName2);
        dateText = findViewById(R.id.xtt);
        name3Text = findViewById(R.id.txtName3);
        tag1Text = findViewById(R.id.txtTag1);
        tag2Text = findViewById(R.id.txtTag2);
        tag3Text = findViewById(R.id.txtTag3);
        tagText = findViewById(R.id.txtTag);
        TextView quiz_quote = findViewById(R.id.txQuizQuote);
        // Empty when no QuizQuote has been stored.
        quiz_quote.setText(getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).getString("QuizQuote", "") + "");
        score0Text = findViewById(R.id.txtScore);
        score1Text = findViewById(R.id.txtScore1);
        score2Text = findViewById(R.id.txtScore2);
        score3Text = findViewById(R.id.txtScore3);

        profile1Layout = findViewById(R.id.profile1);
        profile2Layout = findViewById(R.id.profile2);
        profile3Layout = findViewById(R.id.profile3);
        mainProfileLayout = findViewById(R.id.imgProfileMain);
        mainLayout = findViewById(R.id.relMain);
        TextView totle=findViewById(R.id.txtTitleOut);
        // Shows " / 0" when TOTALQUE is missing.
        totle.setText(" / "+getIntent().getIntExtra("TOTALQUE",0));
        dateText.setText(getIntent().getStringExtra("DATE__"));
        // Stays hidden until loadScores has filled the rank and podium views.
        mainLayout.setVisibility(View.GONE);
        titleTopText.setText("Live Quiz / Game");

        // Live mode is on only when the entry at position 33 of the stored list has isDisplay
        // equal to "1", ignoring case; the same entry supplies the ad unit id in the live branch.
        liveMode = ((BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(33)).getIsDisplay().equalsIgnoreCase("1");

        backLayout.setOnClickListener(new CompletionBackListener(self));
        // This branch hides the scroll view and loads an interstitial ad, passing this activity to
        // InterstitialLoadCallback for the result; it does not call loadScores itself.
        if (liveMode) {
            scrollView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            MediaUtils.registerTestDevice(self);
            ActionCallback3 listener = new ActionCallback3(3);
            Context context = self;
            MobileAds.initialize(context, listener);
            AdRequest.Builder b = new AdRequest.Builder();
            AdRequest request = b.build();
            BannerAd adConfig = (BannerAd) app.callbacks.PreferenceStore.getFbList(self).get(33);
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
            InterstitialAd.load(this, adConfig.getBannerAdId(), request, loadCallback);
        } else {
            // Without live mode the scores are fetched right away, and the countdown sound plays
            // only if the music setting is on.
            scrollView.setVisibility(View.VISIBLE);
            if (prefsHelper.isMusic(getApplicationContext())) {
                playCountdown();
            }
            loadScores();
        }

        shareImage.setOnClickListener(new ShareClickListener(this));

    }

    /**
     * Plays the countdown clip unless the notification stream volume is 0. The player is created
     * on first use and kept in countdownPlayer, so later calls reuse it.
     */
    public final void playCountdown() {
        AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audio.getStreamVolume(AudioManager.STREAM_NOTIFICATION) == 0) {
        } else {

            if (countdownPlayer == null)
                countdownPlayer = MediaPlayer.create(self, R.raw.countdown10sec);
            // MediaPlayer.create returns null when it cannot prepare the clip, so start is called
            // only on a real player.
            if (countdownPlayer != null) {
                countdownPlayer.start();
            }
        }
    }

    /**
     * Binds the adapter and runs a single read of the session's scores; every view update happens
     * later in onDataChange, once the data arrives.
     */
    public final void loadScores() {

        progressBar.setVisibility(View.VISIBLE);

        // playerList is handed to the adapter and later filled and trimmed in place, with
        // notifyDataSetChanged after each change.
        adapter = new LeaderboardAdapter(this.self, this.playerList, true);
        recyclerView.setAdapter(adapter);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(llm);

        // Read only the last 20 entries of the ordered scores
        {
            // Firebase returns children in ascending order of score, so limitToLast(20) keeps the
            // 20 highest, still lowest first; with scores 5, 9 and 12 the loop sees 5, then 9,
            // then 12.
            Query d = this.scoreQuery.orderByChild("score").limitToLast(20);
            d.addListenerForSingleValueEvent(new ValueEventListener() {
                // A cancelled read changes nothing: the progress bar stays visible and mainLayout
                // stays hidden.
                @Override
                public final void onCancelled(DatabaseError error) {

                }

                @Override
                public final void onDataChange(DataSnapshot data) {
                    // With no data at this node the screen also stays in its loading state.
                    if (data.exists()) {
                        Iterable<DataSnapshot> querySnapshot = data.getChildren();


                        Iterator<DataSnapshot> it = querySnapshot.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            DataSnapshot doc = it.next();
                            DataSnapshot d = doc;
                            // Every entry must have all seven children, and score, correct_ans,
                            // ans_strc and ans_strc_int must hold numbers. A missing child makes
                            // toString throw, and a non-numeric value makes the parse throw,
                            // inside this callback.
                            Object score = d.child("score").getValue();
                            Object o_name = d.child("name").getValue();
                            Object o_photo = d.child("img").getValue();
                            Object o_count = d.child("correct_ans").getValue();
                            Object o_time = d.child("ans_strc").getValue();
                            Object o_wrong = d.child("ans_strc_int").getValue();
                            Object o_phone = d.child("device_id").getValue();

                            LeaderboardEntry item = new LeaderboardEntry();
                            item.score = Long.parseLong(score.toString());
                            item.name = o_name.toString();
                            item.photoUrl = o_photo.toString();
                            item.correctCount = Integer.parseInt(o_count.toString());
                            item.timeTaken = Integer.parseInt(o_time.toString());
                            item.wrongCount = Integer.parseInt(o_wrong.toString());
                            item.userId = o_phone.toString();

                            sortedPlayers.add(item);
                        }

                        // Reversing the ascending order puts the highest score first, so 5, 9, 12
                        // becomes 12, 9, 5, and index u holds rank u + 1.
                        Collections.reverse(sortedPlayers);


                        // Always 0; it is the charAt index, so each badge shows the first letter
                        // of the name.
                        int i = 0;


                        // playerList becomes a full copy of the ranking here, so playerList.get(u)
                        // below matches sortedPlayers.get(u). The podium entries are removed only
                        // after this loop, which keeps those indexes aligned.
                        playerList.addAll(sortedPlayers);
                        for (int u = 0; u < sortedPlayers.size(); u++) {

                            // The current user is found by comparing userId with the stored OTP
                            // phone, ignoring case. If several entries match, each one overwrites
                            // the card, so the last match, which has the lowest rank, is what
                            // stays shown.
                            if (sortedPlayers.get(u).userId.equalsIgnoreCase(prefsHelper.getOtpPhone(getApplicationContext() ))) {
                                TextView txtMainRank = findViewById(R.id.txtMainRank);
                                // Index 0 is shown as rank 1.
                                txtMainRank.setText(u+1 + "");

                                score0Text.setText(playerList.get(u).score + "");
                                yourNameText.setText(playerList.get(u).name + "");

                                TextView txtTitleOut1 = findViewById(R.id.txtTitleOut1);
                                txtTitleOut1.setText(playerList.get(u).correctCount + "");


                                // An empty photo URL shows the letter badge instead of an image;
                                // the name must then be non-empty, or charAt(0) throws.
                                if (sortedPlayers.get(u).photoUrl.equalsIgnoreCase("")) {

                                    mainAvatar.setVisibility(View.GONE);
                                    mainProfileLayout.setVisibility(View.VISIBLE);
                                    tagText.setText(Character.toUpperCase(playerList.get(u).name.charAt(i)) + "");

                                } else {

                                    mainAvatar.setVisibility(View.VISIBLE);
                                    mainProfileLayout.setVisibility(View.GONE);
                                    Picasso.get().load(playerList.get(u).photoUrl).into(mainAvatar, null);
                                }

                            }
                        }
                        // Started once the user's card is filled and before the podium is set.
                        OnlineCompletionStarTimer timer = new OnlineCompletionStarTimer(self);
                        timer.start();
                        // This refresh runs on the untrimmed list.
                        adapter.notifyDataSetChanged();


                        // Each podium slot is filled only when that rank exists. The current
                        // user's slot reads "Me" in the highlight color, and other slots get their
                        // name with the color reset, so a reused view does not keep the highlight.
                        if (playerList.size() >= 1) {

                            if (playerList.get(0).userId.equalsIgnoreCase(prefsHelper.getOtpPhone(getApplicationContext()))) {
                                name1Text.setText("Me");
                                name1Text.setTextColor(Color.parseColor("#18720c"));
                            } else {
                                name1Text.setTextColor(Color.parseColor("#212121"));
                                name1Text.setText(playerList.get(0).name + "");
                            }

                            score1Text.setText(playerList.get(0).score + "");
                            TextView txtRight1 = findViewById(R.id.txtRight1);
                            txtRight1.setText(playerList.get(0).correctCount + "");


                            if (playerList.get(0).photoUrl.equalsIgnoreCase("")) {

                                avatar1.setVisibility(View.GONE);
                                profile1Layout.setVisibility(View.VISIBLE);
                                tag1Text.setText(Character.toUpperCase(playerList.get(0).name.charAt(i)) + "");

                            } else {

                                avatar1.setVisibility(View.VISIBLE);
                                profile1Layout.setVisibility(View.GONE);
                                Picasso.get().load(playerList.get(0).photoUrl).into(avatar1, null);
                            }
                        }

                        if (playerList.size() >= 2) {
                            if (playerList.get(1).userId.equalsIgnoreCase(prefsHelper.getOtpPhone(getApplicationContext()))) {
                                name2Text.setText("Me");
                                name2Text.setTextColor(Color.parseColor("#18720c"));
                            } else {
                                name2Text.setTextColor(Color.parseColor("#212121"));
                                name2Text.setText(playerList.get(1).name + "");
                            }
                            score2Text.setText(playerList.get(1).score + "");
                            TextView txtRight2 = findViewById(R.id.txtRight2);
                            txtRight2.setText(playerList.get(1).correctCount + "");


                            if (playerList.get(1).photoUrl.equalsIgnoreCase("")) {
                                avatar2.setVisibility(View.GONE);
                                profile2Layout.setVisibility(View.VISIBLE);
                                tag2Text.setText(Character.toUpperCase(playerList.get(1).name.charAt(i)) + "");
                            } else {
                                avatar2.setVisibility(View.VISIBLE);
                                profile2Layout.setVisibility(View.GONE);
                                Picasso.get().load(playerList.get(1).photoUrl).into(avatar2, null);
                            }

                        }
                        if (playerList.size() >= 3) {
                            if (playerList.get(2).userId.equalsIgnoreCase(prefsHelper.getOtpPhone(getApplicationContext()))) {
                                name3Text.setText("Me");
                                name3Text.setTextColor(Color.parseColor("#18720c"));

                            } else {
                                name3Text.setTextColor(Color.parseColor("#212121"));
                                name3Text.setText(playerList.get(2).name + "");
                            }
                            score3Text.setText(playerList.get(2).score + "");
                            TextView txtRight3 = findViewById(R.id.txtRight3);
                            txtRight3.setText(playerList.get(2).correctCount + "");

                            if (playerList.get(2).photoUrl.equalsIgnoreCase("")) {
                                avatar3.setVisibility(View.GONE);
                                profile3Layout.setVisibility(View.VISIBLE);
                                tag3Text.setText(Character.toUpperCase(playerList.get(2).name.charAt(i)) + "");
                            } else {
                                avatar3.setVisibility(View.VISIBLE);
                                profile3Layout.setVisibility(View.GONE);
                                Picasso.get().load(playerList.get(2).photoUrl).into(avatar3, null);
                            }
                        }


                        // The top three are shown above the list, so they are taken out of it
                        if (playerList.size() == 1) {
                            // With one player only the first slot is used, so the second and third
                            // slots and relImages are hidden and the list becomes empty.
                            playerList.remove(0);
                            RelativeLayout rel33=findViewById(R.id.relThird);
                            rel33.setVisibility(View.INVISIBLE);
                            RelativeLayout rel22=findViewById(R.id.relSecond);
                            rel22.setVisibility(View.INVISIBLE);
                            RelativeLayout rel=findViewById(R.id.relImages);
                            rel.setVisibility(View.INVISIBLE);
                        }
                        else if(playerList.size()==2){
                            // With two players the third slot and relImages are hidden, and both
                            // entries leave the list.
                            playerList.remove(0);
                            playerList.remove(0);
                            RelativeLayout rel3=findViewById(R.id.relThird);
                            rel3.setVisibility(View.INVISIBLE);
                            RelativeLayout rel2=findViewById(R.id.relImages);
                            rel2.setVisibility(View.INVISIBLE);
                        }
                        else if (playerList.size() == 3) {
                            // With exactly three players every slot is used and relImages is
                            // hidden; the list ends up empty.
                            playerList.remove(0);
                            playerList.remove(0);
                            playerList.remove(0);

                            RelativeLayout rel2=findViewById(R.id.relImages);
                            rel2.setVisibility(View.INVISIBLE);

                        } else if (playerList.size() > 3) {
                            // Removing index 0 three times drops ranks 1 to 3; with 20 entries the
                            // list keeps 17, ranks 4 to 20.
                            playerList.remove(0);
                            playerList.remove(0);
                            playerList.remove(0);

                        }


                        // Second refresh, this time after the top three were removed.
                        adapter.notifyDataSetChanged();
                        // The content is shown only now, after every rank view is set; the card
                        // then flashes for 800 ms and the progress bar is hidden.
                        mainLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.Flash)
                                .duration(800)
                                .playOn(cardLayout);
                        progressBar.setVisibility(View.GONE);

                    }
                }
            });
        }

    }


}
