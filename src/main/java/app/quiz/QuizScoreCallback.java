/*
 * Builds the online quiz leaderboard from a Firebase Realtime Database read. Every child becomes a
 * LeaderboardEntry appended to scoreRowsCopy, which is then reversed so the last child delivered
 * comes first. The first five entries of that order are appended to scoreRows, and the adapter in
 * scoreStore is told to redraw. The code then finds the entry whose userId matches the activity's
 * stored phone value and fills the bottom panel with that player's rank, score, counts and a
 * breakdown of the latest question's score taken from activity fields. Both lists are only
 * appended to here, so a repeated call adds to what is already there.
 */
package app.quiz;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import java.util.Collections;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import java.util.Iterator;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DataSnapshot;

public final class QuizScoreCallback implements ValueEventListener {
    /**
     * Set to true by the only constructor, so the adapter refresh below runs on every successful
     * read.
     */
    public final boolean showAd;
    public final OnllineQuizActivity activity;

    public QuizScoreCallback(OnllineQuizActivity activity) {
        this.activity = activity;
        this.showAd = true;
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        if (snapshot.exists()) {
            OnllineQuizActivity activity = this.activity;
            Iterator<DataSnapshot> iterator = snapshot.getChildren().iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }

                DataSnapshot next = iterator.next();
                DataSnapshot child = next;

                // Every child must hold all seven fields; score must parse as a long and the three
                // counts as int, or parsing throws and the loop stops.
                Object scoreObj = child.child("score").getValue();
                Object nameObj = child.child("name").getValue();
                Object imageObj = child.child("img").getValue();
                Object correctObj = child.child("correct_ans").getValue();
                Object timeObj = child.child("ans_strc").getValue();
                Object wrongObj = child.child("ans_strc_int").getValue();
                Object deviceObj = child.child("device_id").getValue();

                LeaderboardEntry entry = new LeaderboardEntry();
                entry.score = Long.parseLong(scoreObj.toString());
                entry.name = nameObj.toString();
                entry.photoUrl = imageObj.toString();
                entry.correctCount = Integer.parseInt(correctObj.toString());
                entry.timeTaken = Integer.parseInt(timeObj.toString());
                entry.wrongCount = Integer.parseInt(wrongObj.toString());
                entry.userId = deviceObj.toString();

                activity.scoreRowsCopy.add(entry);
            }

            // The reversal happens in place, so both the top-five copy and the rank search below
            // use the reversed order.
            Collections.reverse(activity.scoreRowsCopy);

            // At most five entries are copied: with 3 entries all 3 are copied, and with 8 entries
            // only indexes 0 to 4 are.
            if (activity.scoreRowsCopy.size() <= 5) {
                for (int index = 0; index < activity.scoreRowsCopy.size(); ++index) {
                    activity.scoreRows.add((LeaderboardEntry) activity.scoreRowsCopy.get(index));
                }
            } else {
                for (int index = 0; index < 5; ++index) {
                    activity.scoreRows.add((LeaderboardEntry) activity.scoreRowsCopy.get(index));
                }
            }

            if (this.showAd) {
                activity.scoreStore.notifyDataSetChanged();
            }

            // The search covers the whole reversed list, not just the top five, so a player ranked
            // sixth or lower still gets the panel. There is no break, so if several rows match,
            // the last match fills the panel.
            for (int i = 0; i < activity.scoreRowsCopy.size(); ++i) {
                if (((LeaderboardEntry) activity.scoreRowsCopy.get(i)).userId.equalsIgnoreCase(
                        activity.prefs.getOtpPhone(activity.getApplicationContext()))) {

                    // Rank is the 1-based position in the reversed list.
                    int rank = i + 1;
                    // The array is indexed by the last digit: 1 maps to st, 2 to nd, 3 to rd and
                    // every other digit to th.
                    String[] suffixes = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
                    String rankText;
                    // Numbers ending in 11, 12 or 13 take th regardless of their last digit: rank
                    // 12 gives 12th, while 22 gives 22nd and 101 gives 101st.
                    switch (rank % 100) {
                        case 11:
                        case 12:
                        case 13:
                            rankText = rank + "th";
                            break;
                        default:
                            rankText = rank + suffixes[rank % 10];
                    }

                    ((TextView) activity.findViewById(R.id.txtMainRank)).setText(rankText);
                    ((TextView) activity.findViewById(R.id.txtNo)).setText(String.valueOf(rank));
                    ((TextView) activity.findViewById(R.id.txtName)).setText(((LeaderboardEntry) activity.scoreRowsCopy.get(i)).name);
                    ((TextView) activity.findViewById(R.id.txtName)).setTextColor(Color.parseColor("#c31f3a"));
                    ((TextView) activity.findViewById(R.id.txtScore)).setText(String.valueOf(((LeaderboardEntry) activity.scoreRowsCopy.get(i)).score));
                    ((TextView) activity.findViewById(R.id.txtCorrect)).setText(String.valueOf(((LeaderboardEntry) activity.scoreRowsCopy.get(i)).correctCount));
                    ((TextView) activity.findViewById(R.id.txtAnsTracc)).setText(String.valueOf(((LeaderboardEntry) activity.scoreRowsCopy.get(i)).wrongCount));

                    ((RelativeLayout) activity.findViewById(R.id.lineScoreBottom)).setVisibility(View.VISIBLE);

                    // total is the sum of the parts shown in the three breakdown labels.
                    long total;
                    TextView txtTextBehind = (TextView) activity.findViewById(R.id.txtTextBehind);
                    StringBuilder sb = new StringBuilder("Your score of this question : ");
                    // The bonus counts only when allSelected is true. For example, with bonusTime
                    // 3, scoreDelta 10 and lastTimeValue 5, the total is 18 when it is true and 15
                    // when it is false, and the bonus label then shows 0.
                    if (activity.allSelected) {
                        ((TextView) activity.findViewById(R.id.txtBouns)).setText(String.valueOf(activity.bonusTime));
                        ((TextView) activity.findViewById(R.id.txtAnstrackInt)).setText(String.valueOf(activity.scoreDelta));
                        ((TextView) activity.findViewById(R.id.txtCorrectPoint)).setText(String.valueOf(activity.lastTimeValue));
                        total = activity.bonusTime + activity.scoreDelta + activity.lastTimeValue;
                        txtTextBehind.setText(sb.append(total).toString());
                    } else {
                        ((TextView) activity.findViewById(R.id.txtBouns)).setText("0");
                        ((TextView) activity.findViewById(R.id.txtAnstrackInt)).setText(String.valueOf(activity.scoreDelta));
                        ((TextView) activity.findViewById(R.id.txtCorrectPoint)).setText(String.valueOf(activity.lastTimeValue));
                        total = activity.scoreDelta + 0 + activity.lastTimeValue;
                        txtTextBehind.setText(sb.append(total).toString());
                    }

                    // The score line is made visible only when the player is not first; at rank 1
                    // its visibility stays as the layout left it.
                    if (i != 0) {
                        ((TextView) activity.findViewById(R.id.txtTextBehind)).setVisibility(View.VISIBLE);
                    }

                    // An empty photo URL swaps the image for a letter badge made from the first
                    // character of the name, which must not be empty.
                    if (((LeaderboardEntry) activity.scoreRowsCopy.get(i)).photoUrl.equalsIgnoreCase("")) {
                        ((CircularImageView) activity.findViewById(R.id.imgProfile)).setVisibility(View.GONE);
                        ((RelativeLayout) activity.findViewById(R.id.relProfile)).setVisibility(View.VISIBLE);
                        ((TextView) activity.findViewById(R.id.txtTag)).setText(
                                String.valueOf(Character.toUpperCase(((LeaderboardEntry) activity.scoreRowsCopy.get(i)).name.charAt(0)))
                        );
                    } else {
                        ((CircularImageView) activity.findViewById(R.id.imgProfile)).setVisibility(View.VISIBLE);
                        ((RelativeLayout) activity.findViewById(R.id.relProfile)).setVisibility(View.GONE);
                        RequestCreator request = Picasso.get().load(((LeaderboardEntry) activity.scoreRowsCopy.get(i)).photoUrl);
                        // fit waits for the view's measured size and scales the photo to it, and
                        // centerCrop trims whatever overflows.
                        request.fit();
                        request.centerCrop();
                        request.into((CircularImageView) activity.findViewById(R.id.imgProfile), null);
                    }
                }
            }
        }
    }

    /**
     * A cancelled read leaves the lists and the panel unchanged.
     */
    @Override
    public final void onCancelled(DatabaseError e) {
        // no-op
    }
}
