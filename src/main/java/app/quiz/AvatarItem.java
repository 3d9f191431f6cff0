/*
 * Gson model for one avatar entry that maps the JSON keys avtar_id and image to fields. A field
 * stays null when its key is absent.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

public final class AvatarItem {
    @SerializedName("avtar_id")
    private String avatarId;
    @SerializedName("image")
    private String image;

    public final String getImage() {
        return this.image;
    }

    public final String getAvtarId() {
        return this.avatarId;
    }
}
