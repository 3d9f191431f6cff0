/*
 * Handles the online quiz details response for OnllineQuizActivity. It reads the first object of
 * the JSON array, saves its date to preferences and starts the activity's clock. It then swaps the
 * recycler layout for the join layout and fills the image, marquee rule line, scrolling
 * description and title. Next it turns the start time into a key and builds Firebase references
 * for scores, played users and joined users under that key plus the quiz id. Finally it registers
 * a listener that collects played users and calls joinQuiz. A missing JSON field stops the work at
 * that point. A start-time parse error skips the Firebase setup and joinQuiz but keeps the filled
 * UI.
 */
package com.elverel.stepupgujarat.quiz;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.quiz.PlayerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ChildEventListener;

public final class OnlineQuizDetailsCallback implements Callback<String>
{
    public final OnllineQuizActivity activity;
    
    public OnlineQuizDetailsCallback(final OnllineQuizActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(final Call<String> call, final Throwable t) {
        // Only logs; no UI state is changed, so the screen keeps its pre-request layout.
        t.printStackTrace();
    }
    
    @Override
    public final void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Only element 0 is read; an empty array throws JSONException, which is logged,
                // and nothing else on the screen changes.
                final JSONObject jsonObject = new JSONArray(response.body()).getJSONObject(0);
                final PreferenceStore prefs = this.activity.prefs;
                prefs.setQuizDate(this.activity.getApplicationContext(), jsonObject.getString("date1"));
                // startClock receives the raw start_time and date1 strings before the formatted
                // date and key below exist.
                this.activity.startClock(jsonObject.getString("start_time"), jsonObject.getString("date1"));
                this.activity.recyclerLayout.setVisibility(View.GONE);
                this.activity.joinQuizLayout.setVisibility(View.VISIBLE);
                this.activity.joinedUserText.setVisibility(View.VISIBLE);
                ((LinearLayout)this.activity.findViewById(R.id.lineLogo)).setVisibility(View.VISIBLE);
                final RequestCreator request = Picasso.get().load(jsonObject.getString("image"));
                request.fit();
                request.centerCrop();
                request.error(R.drawable.placeholder);
                request.placeholder(R.drawable.placeholder);
                request.into(this.activity.joinImage, null);
                ((TextView)this.activity.findViewById(R.id.txtRuleLine)).setText(jsonObject.getString("rule_line"));
                ((TextView)this.activity.findViewById(R.id.txtRuleLine)).setSelected(true);
                this.activity.descText.setText(jsonObject.getString("desc"));
                // ScrollingMovementMethod lets a long description scroll inside its fixed-size
                // TextView.
                this.activity.descText.setMovementMethod(new ScrollingMovementMethod());
                ((TextView)this.activity.findViewById(R.id.txtTitle)).setText(jsonObject.getString("title"));
                // quizId comes from preferences rather than the response, while quizTitle comes
                // from the response.
                this.activity.quizId = prefs.getQuizId(this.activity.getApplicationContext());
                this.activity.quizTitle = jsonObject.getString("title");
                try {
                    // start_time must match this pattern exactly, including milliseconds after a
                    // colon and a numeric zone offset; any other shape throws ParseException, and
                    // the Firebase setup below is skipped.
                    final Date parse = new SimpleDateFormat("EEE MMM dd HH:mm:ss:SSS Z yyyy", Locale.ENGLISH).parse(jsonObject.getString("start_time"));
                    // These two formatters take no locale and so use the device's default locale
                    // and time zone; the key therefore reflects device-local time.
                    final String format = new SimpleDateFormat("HH:mm").format(parse);
                    final String format2 = new SimpleDateFormat("dd-MM-yyyy").format(parse);
                    final StringBuilder sb = new StringBuilder();
                    sb.append(format2);
                    sb.append(format);
                    final String string = sb.toString();
                    // Date and time are joined with no separator, then dashes and colons become
                    // underscores; for a start at 18:30 the key is the date as dd_MM_yyyy followed
                    // by 18_30.
                    final String replace = string.replace('-', '_').replace(':', '_').replace(' ', '_');
                    this.activity.dateString = format2;
                    // firebaseTime keeps the form with dashes and the colon, unlike the
                    // underscored Firebase key.
                    this.activity.firebaseTime = string;
                    // The score, played-user and joined-user nodes share the key of underscored
                    // time plus quiz id, so players of the same quiz and start share nodes; scores
                    // are split further per OTP phone.
                    this.activity.scorePlayerRef = FirebaseDatabase.getInstance().getReference("SCORE_PLAYER").child(replace + prefs.getQuizId(this.activity.getApplicationContext())).child(prefs.getOtpPhone(this.activity.activityContext));
                    this.activity.playedUserRef = FirebaseDatabase.getInstance().getReference("GETTING_PLAYED_USER").child(replace + prefs.getQuizId(this.activity.getApplicationContext()));
                    this.activity.joinedUserRef = FirebaseDatabase.getInstance().getReference("GETTING_JOINED_USER").child(replace + prefs.getQuizId(this.activity.getApplicationContext()));
                    (this.activity.scorePlayerQuery = FirebaseDatabase.getInstance().getReference("SCORE_PLAYER").child(replace + prefs.getQuizId(this.activity.getApplicationContext()))).orderByChild("score");
                    // scorePlayerQuery is the score node without the per-phone child, so it covers
                    // every player's score.
                    final DatabaseReference playedUserRef = this.activity.playedUserRef;
                    // Only added and changed children are handled; cancellation, moves and
                    // removals are ignored.
                    final ChildEventListener listener = new ChildEventListener() {
                        @Override
                        public final void onCancelled(DatabaseError error) {
                        }
                        
                        @Override
                        public final void onChildChanged(final DataSnapshot snapshot, String previousChildName) {
                            // Each child needs image, name and quextionIndex; a missing one makes
                            // getValue return null, and toString then throws inside the listener.
                            final String string = snapshot.child("image").getValue().toString();
                            final String string2 = snapshot.child("name").getValue().toString();
                            final String string3 = snapshot.child("quextionIndex").getValue().toString();
                            // Changed children are appended like new ones, so playedUsers can hold
                            // several entries for one player and playedCount counts entries.
                            OnlineQuizDetailsCallback.this.activity.playedUsers.add(new PlayerInfo(string2, string3, string));
                            final OnllineQuizActivity activity = OnlineQuizDetailsCallback.this.activity;
                            activity.playedCount = activity.playedUsers.size();
                        }
                        
                        @Override
                        public final void onChildMoved(DataSnapshot snapshot, String previousChildName) {
                        }
                        
                        @Override
                        public final void onChildAdded(final DataSnapshot snapshot, String previousChildName) {
                            final String string = snapshot.child("image").getValue().toString();
                            final String string2 = snapshot.child("name").getValue().toString();
                            final String string3 = snapshot.child("quextionIndex").getValue().toString();
                            // Firebase calls onChildAdded once for each existing child and then
                            // for each new one, so playedCount grows while the initial list loads.
                            OnlineQuizDetailsCallback.this.activity.playedUsers.add(new PlayerInfo(string2, string3, string));
                            final OnllineQuizActivity activity = OnlineQuizDetailsCallback.this.activity;
                            activity.playedCount = activity.playedUsers.size();
                        }
                        
                        @Override
                        public final void onChildRemoved(DataSnapshot snapshot) {
                        }
                    };
                    // Registers the child listener on the played-users reference
                    playedUserRef.addChildEventListener(listener);
                    // joinQuiz runs only after the Firebase references are assigned.
                    this.activity.joinQuiz();
                }
                catch (ParseException ex) {
                    // On a bad start_time the filled UI stays, but the Firebase references stay
                    // unset and joinQuiz is not called.
                    ex.printStackTrace();
                }
            }
            catch (JSONException ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
