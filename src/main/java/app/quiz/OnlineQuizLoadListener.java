/*
 * Chains two Firebase reads: when the first value event arrives, its snapshot is ignored and a
 * one-time read of the activity's scorePlayerQuery, ordered by the score child, starts with a
 * QuizScoreCallback.
 */
package app.quiz;

import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public final class OnlineQuizLoadListener implements ValueEventListener {

    public final OnllineQuizActivity activity;

    public OnlineQuizLoadListener(OnllineQuizActivity onllineQuizActivity) {
        activity = onllineQuizActivity;
    }

    @Override
    public void onDataChange(DataSnapshot result) {
        OnllineQuizActivity onllineQuizActivity = activity;
        onllineQuizActivity.scorePlayerQuery.orderByChild("score").addListenerForSingleValueEvent(new QuizScoreCallback(onllineQuizActivity));
    }

    /**
     * A cancelled read does nothing, so the score query is then never started.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
