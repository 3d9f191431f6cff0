/*
 * Firebase data record holding a player's name and photo URL.
 */
package app.quiz;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class PlayerInfo {

    public String name;
    public String photoUrl;

    /**
     * No-argument constructor for Firebase deserialization.
     */
    public PlayerInfo() { }

    public PlayerInfo(String name, String uid, String photoUrl) {
        this.name = name;
        this.photoUrl = photoUrl;
    }
}
