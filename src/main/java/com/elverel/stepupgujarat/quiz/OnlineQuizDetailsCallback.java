package com.elverel.stepupgujarat.quiz;

import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;

import dd.t_2;
import dd.x_2;

import eb.o_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.quiz.PlayerInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sets up the join screen from the first quiz in the reply, then the lookups keyed by its start
 * time.
 */
public final class OnlineQuizDetailsCallback implements Callback<String>
{
    public final OnllineQuizActivity activity;
    
    public OnlineQuizDetailsCallback(final OnllineQuizActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onFailure(final Call<String> call, final Throwable t) {
        // Only logged; the views are left as they were.
        t.printStackTrace();
    }
    
    @Override
    public final void onResponse(final Call<String> call, final Response<String> response) {
        if (response.isSuccessful()) {
            try {
                // Only element 0 is read. An empty array throws JSONException here, and nothing on
                // screen changes.
                final JSONObject jsonObject = new JSONArray(response.body()).getJSONObject(0);
                final PreferenceStore prefs = this.activity.prefs;
                // A missing key below throws JSONException midway and leaves the views already
                // changed as they are.
                prefs.setQuizDate(this.activity.getApplicationContext(), jsonObject.getString("date1"));
                this.activity.startCountdownTo(jsonObject.getString("start_time"), jsonObject.getString("date1"));
                // 8 is View.GONE and 0 is View.VISIBLE, so the list hides and the join views show.
                this.activity.recyclerLayout.setVisibility(8);
                this.activity.joinQuizLayout.setVisibility(0);
                this.activity.joinedUserText.setVisibility(0);
                ((LinearLayout)this.activity.findViewById(R.id.lineLogo)).setVisibility(0);
                final x_2 request = t_2.d().f(jsonObject.getString("image"));
                request.h();
                request.g();
                request.b(R.drawable.placeholder);
                request.i(R.drawable.placeholder);
                request.e(this.activity.joinImage, null);
                ((TextView)this.activity.findViewById(R.id.txtRuleLine)).setText(jsonObject.getString("rule_line"));
                ((TextView)this.activity.findViewById(R.id.txtRuleLine)).setSelected(true);
                this.activity.descText.setText(jsonObject.getString("desc"));
                // Lets a long description scroll inside its TextView.
                this.activity.descText.setMovementMethod(new ScrollingMovementMethod());
                ((TextView)this.activity.findViewById(R.id.txtTitle)).setText(jsonObject.getString("title"));
                // The quiz id comes from stored preferences, not from this reply.
                this.activity.quizId = prefs.getQuizId(this.activity.getApplicationContext());
                this.activity.quizTitle = jsonObject.getString("title");
                try {
                    // start_time must match this pattern, with milliseconds after a colon.
                    // Otherwise a ParseException skips all lookups and onQuizDetailsLoaded.
                    final Date parse = new SimpleDateFormat("EEE MMM dd HH:mm:ss:SSS Z yyyy").parse(jsonObject.getString("start_time"));
                    // Both parts use the device's default time zone, not the offset in the string.
                    final String format = new SimpleDateFormat("HH:mm").format(parse);
                    final String format2 = new SimpleDateFormat("dd-MM-yyyy").format(parse);
                    final StringBuilder sb = new StringBuilder();
                    sb.append(format2);
                    sb.append(format);
                    final String string = sb.toString();
                    // Date then time with no separator: "dd-MM-yyyy" + "HH:mm" gives firebaseTime
                    // "dd-MM-yyyyHH:mm" and key "dd_MM_yyyyHH_mm".
                    final String replace = string.replace('-', '_').replace(':', '_').replace(' ', '_');
                    this.activity.dateString = format2;
                    this.activity.firebaseTime = string;
                    // All four lookups use the same replace + quiz id string, so changing the
                    // format above changes every one.
                    this.activity.scorePlayerRef = za.i_2.a().c("SCORE_PLAYER").e(replace + prefs.getQuizId(this.activity.getApplicationContext())).e(prefs.getOtpPhone(this.activity.activityContext));
                    this.activity.playedUserRef = za.i_2.a().c("GETTING_PLAYED_USER").e(replace + prefs.getQuizId(this.activity.getApplicationContext()));
                    this.activity.joinedUserRef = za.i_2.a().c("GETTING_JOINED_USER").e(replace + prefs.getQuizId(this.activity.getApplicationContext()));
                    (this.activity.scorePlayerQuery = za.i_2.a().c("SCORE_PLAYER").e(replace + prefs.getQuizId(this.activity.getApplicationContext()))).c();
                    final za.m_2 playedUserRef = this.activity.playedUserRef;
                    final za.a_2 listener = new za.a_2() {
                        @Override
                        public final void a() {
                        }
                        
                        @Override
                        public final void b(final za.c_2 snapshot) {
                            // Field names must match the stored data, including the spelling
                            // quextionIndex.
                            final String string = snapshot.a("image").c().toString();
                            final String string2 = snapshot.a("name").c().toString();
                            final String string3 = snapshot.a("quextionIndex").c().toString();
                            // PlayerInfo takes name, index, image, which is not the order read
                            // above.
                            OnlineQuizDetailsCallback.this.activity.playedUsers.add(new PlayerInfo(string2, string3, string));
                            // playedCount always equals the list size; nothing here removes
                            // entries.
                            final OnllineQuizActivity activity = OnlineQuizDetailsCallback.this.activity;
                            activity.playedCount = activity.playedUsers.size();
                        }
                        
                        @Override
                        public final void c() {
                        }
                        
                        @Override
                        public final void d(final za.c_2 snapshot) {
                            final String string = snapshot.a("image").c().toString();
                            final String string2 = snapshot.a("name").c().toString();
                            final String string3 = snapshot.a("quextionIndex").c().toString();
                            // Same as b. It appends again, so a player reported through both b and
                            // d is counted twice.
                            OnlineQuizDetailsCallback.this.activity.playedUsers.add(new PlayerInfo(string2, string3, string));
                            final OnllineQuizActivity activity = OnlineQuizDetailsCallback.this.activity;
                            activity.playedCount = activity.playedUsers.size();
                        }
                        
                        @Override
                        public final void e() {
                        }
                    };
                    // Registers the child listener on the played-users reference
                    final eb.k_2 queryPath = playedUserRef.b;
                    final jb.j_2 queryParams = playedUserRef.c;
                    final jb.k_2 querySpec = new jb.k_2(queryPath, queryParams);
                    final o_2 repo = playedUserRef.a;
                    playedUserRef.a(new eb.a_2(repo, listener, querySpec));
                    // Runs only after the date parsed and the listener was added.
                    this.activity.onQuizDetailsLoaded();
                }
                catch (ParseException ex) {
                    ex.printStackTrace();
                }
            }
            catch (JSONException ex2) {
                ex2.printStackTrace();
            }
        }
    }
}
