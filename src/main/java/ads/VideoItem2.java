/*
 * Gson-mapped video record for a tour. VideoListCallback builds each one from the tour id and
 * link, then sets the extracted video id and thumbnail address. Both constructors call
 * PreferenceStore.getInstance() and keep nothing from it.
 */
package ads;

import app.prefs.PreferenceStore;
import com.google.gson.annotations.SerializedName;

public final class VideoItem2 {
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("video_img")
    private String imageUrl;
    @SerializedName("video_tour_id")
    private String tourId;
    @SerializedName("video_link")
    private String link;

    public VideoItem2() {
        PreferenceStore.getInstance();
    }

    /**
     * Used by VideoListCallback; videoId and imageUrl stay null until their setters run.
     */
    public VideoItem2(String tourId, String link) {
        PreferenceStore.getInstance();
        this.tourId = tourId;
        this.link = link;
    }

    public String getLink() {
        return link;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
