/*
 * Gson model of one quiz's details, read from JSON fields such as "quiz_info_id", "title",
 * "start_time", "live" and "isBookmark". Every value is a string except the boolean stop flag.
 * Only the bookmark can be changed after construction, through its setter.
 */
package app.quiz;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class QuizDetails implements Serializable
{
    @SerializedName("quiz_info_id")
    private String quizInfoId;

    @SerializedName("image")
    private String image;

    @SerializedName("desc")
    private String description;

    @SerializedName("rule_line")
    private String ruleLine;

    @SerializedName("start_time")
    private String startTime;

    @SerializedName("date1")
    private String date;

    @SerializedName("live")
    private String live;

    @SerializedName("title")
    private String title;

    @SerializedName("isStop")
    private boolean stopped;

    @SerializedName("isBookmark")
    private String bookmark;

    /**
     * Builds a short entry from id, image, title and bookmark. Description, rule line, start time,
     * date and live stay null, so their getters return null for such entries.
     */
    public QuizDetails(String quizInfoId, String image, String title, String bookmark)
    {
        this.quizInfoId = quizInfoId;
        this.image = image;
        this.title = title;
        this.bookmark = bookmark;
    }

    /**
     * Gson uses this no-argument constructor, so a JSON object without "isBookmark" leaves the
     * bookmark at "0".
     */
    public QuizDetails()
    {
        this.bookmark = "0";
    }

    public final String getDate()
    {
        return date;
    }

    public final String getDescription()
    {
        return description;
    }

    public final String getImage()
    {
        return image;
    }

    public final String getBookmark()
    {
        return bookmark;
    }

    public final String getLive()
    {
        return live;
    }

    public final String getQuizInfoId()
    {
        return quizInfoId;
    }

    public final String getRuleLine()
    {
        return ruleLine;
    }

    public final String getStartTime()
    {
        return startTime;
    }

    public final String getTitle()
    {
        return title;
    }

    /**
     * This is the only mutable field, so a bookmark toggle can update the object in place without
     * rebuilding it.
     */
    public final void setBookmark(String bookmark)
    {
        this.bookmark = bookmark;
    }
}
