/*
 * Gson-mapped record of a notification entry whose image, link, title, type and video fields are
 * each read from the JSON key named in its annotation. Each instance also owns a
 * NotificationOpener built around itself, which the adapter uses to keep per-row display state.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public final class VideoItem {

    @SerializedName("image")
    private String image;

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public final void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    @SerializedName("link")
    private String link;

    /**
     * Gson fills this field only from the key "nofiy_id" exactly as written, so changing the
     * annotation value changes which JSON key is read.
     */
    @SerializedName("nofiy_id")
    private String notifyId;

    @SerializedName("title")
    private String title;

    @SerializedName("type")
    private String type;

    @SerializedName("noti_video_id")
    private String videoId;

    @SerializedName("noti_video_img")
    private String videoImage;

    @SerializedName("video_link")
    private String videoLink;

    /**
     * Because a no-argument constructor exists, Gson uses it and this initializer also runs for
     * parsed items, and transient keeps Gson from writing or reading the field.
     */
    public final transient NotificationOpener media = new NotificationOpener(this);

    public VideoItem() {

    }

    /**
     * videoId and videoImage are not taken here and stay null until their setters are called.
     */
    public VideoItem(
            String notifyId, String title, String link, String videoLink, String type, String image
    ) {
        this.notifyId = notifyId;
        this.title = title;
        this.image = image;
        this.link = link;
        this.videoLink = videoLink;
        this.type = type;
    }

    public final String getImage() {
        return image;
    }

    public final String getLink() {
        return link;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final String getVideoImage() {
        return videoImage;
    }

    public final String getVideoLink() {
        return videoLink;
    }
}
