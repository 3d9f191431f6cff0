package ads;

import prefs.PreferenceStore;

/**
 * Fields carry their JSON names in annotations. The two-argument constructor sets only the tour id
 * and link, and VideoListCallback sets the id and thumbnail afterwards.
 */
public final class VideoItem2 {
    @mc.b_2("video_id")
    private String videoId;
    @mc.b_2("video_img")
    private String imageUrl;
    @mc.b_2("video_tour_id")
    private String tourId;
    @mc.b_2("video_link")
    private String link;

    public VideoItem2() {
        PreferenceStore.getInstance();
    }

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
