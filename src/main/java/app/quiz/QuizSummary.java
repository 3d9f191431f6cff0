/*
 * Gson model holding a quiz's id and title from the "quiz_info_id" and "title" JSON fields; it has
 * no setters.
 */
package app.quiz;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

public final class QuizSummary implements Serializable
{
    @SerializedName("quiz_info_id")
    private String quizInfoId;

    @SerializedName("title")
    private String title;

    public final String getQuizInfoId()
    {
        return quizInfoId;
    }

    public final String getTitle()
    {
        return title;
    }
}
