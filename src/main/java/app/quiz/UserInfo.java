/*
 * Serializable user record holding a name, a device id and an image. Gson annotations map it to
 * JSON keys, and toMap maps it to a Firebase Realtime Database node. IgnoreExtraProperties lets
 * Firebase skip unknown keys when reading, and the no-argument constructor lets Firebase create
 * instances.
 */
package app.quiz;

import java.io.Serializable;
import java.util.HashMap;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public final class UserInfo implements Serializable {
    @SerializedName("image")
    private String image;
    @SerializedName("name")
    private String name;
    @SerializedName("device_id")
    private String deviceId;

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDeviceId(String str) {
        this.deviceId = str;
    }

    public final void setImage(String str) {
        this.image = str;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public UserInfo() {
    }

    /**
     * Exclude stops Firebase from treating toMap as a property when serializing. The map keys
     * match the Gson names.
     */
    @Exclude
    public final HashMap toMap() {
        HashMap hashMap = new HashMap<>();
        hashMap.put("name", this.name);
        hashMap.put("device_id", this.deviceId);
        hashMap.put("image", this.image);
        return hashMap;
    }

    /**
     * Arguments come in the order name, deviceId, image, which differs from the order the fields
     * are declared.
     */
    public UserInfo(String str, String str2, String str3) {
        this.image = str3;
        this.name = str;
        this.deviceId = str2;
    }
}
