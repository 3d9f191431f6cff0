package app.quiz;

import java.io.Serializable;

/**
 * Quiz id and title pair with no setters. getTitle supplies the text of each spinner row.
 */
public final class QuizSummary implements Serializable
{
    @mc.b_2("quiz_info_id")
    private String quizInfoId;

    @mc.b_2("title")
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
