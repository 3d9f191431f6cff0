/*
 * Gson model for one recommended video entry. It maps JSON keys such as rec_video_id and vid_img
 * onto private fields, with getters and setters for the flag, the video id and the thumbnail. A
 * field stays null when its key is missing from the JSON.
 */
package ads;

import com.google.gson.annotations.SerializedName;

public final class VideoItem3 {
    @SerializedName("rec_video_id")
    private String recVideoId;

    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    @SerializedName("flag")
    private String flag;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("vid_img")
    private String thumbnailUrl;

    /**
     * transient keeps Gson from reading or writing this helper. Because a no-argument constructor
     * exists, Gson builds instances through it, so this initializer also runs for parsed items,
     * and each item gets its own holder.
     */
    public final transient ImageRequestHolder binder = new ImageRequestHolder(this);

    /**
     * Gson uses this constructor; every JSON-backed field starts as null and is filled from the
     * matching key.
     */
    public VideoItem3() {
    }

    /**
     * videoId and thumbnailUrl stay null here until their setters are called.
     */
    public VideoItem3(String recVideoId, String text, String url, String flag) {
        this.recVideoId = recVideoId;
        this.text = text;
        this.url = url;
        this.flag = flag;
    }

    public final String getFlag() {
        return flag;
    }

    public final String getRecVideoId() {
        return recVideoId;
    }

    public final String getText() {
        return text;
    }

    public final String getUrl() {
        return url;
    }

    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public final String getVideoId() {
        return videoId;
    }

    public final void setFlag(String flag) {
        this.flag = flag;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
