/*
 * Plain data record for one leaderboard row; Firebase mapping skips any unknown keys.
 */
package app.quiz;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class LeaderboardEntry {

    public int correctCount;
    public long score;
    public String name;
    public String photoUrl;
    public int timeTaken;
    public int wrongCount;
    public String userId;
}
