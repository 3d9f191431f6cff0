/*
 * Gson model for one quiz question.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

public final class QuizQuestion {
    @SerializedName("ans_1")
    private String ans1;
    @SerializedName("ans_2")
    private String ans2;
    @SerializedName("ans_3")
    private String ans3;
    @SerializedName("ans_4")
    private String ans4;
    @SerializedName("ans_5")
    private String ans5;
    @SerializedName("ans_6")
    private String ans6;
    @SerializedName("ans_time")
    private String ansTime;
    @SerializedName("correct_ans_time")
    private String correctAnsTime;
    @SerializedName("date")
    private String date;
    @SerializedName("explanation")
    private String explanation;
    @SerializedName("flag")
    private String flag;
    @SerializedName("image")
    private String image;
    @SerializedName("next_qus_time")
    private String nextQusTime;
    @SerializedName("point_question")
    private String pointQuestion;
    @SerializedName("que_id")
    private String queId;
    @SerializedName("question")
    private String question;
    @SerializedName("right_ans")
    private String rightAns;
    /**
     * The only numeric field, and the only one with a setter, so it can be filled in after the
     * object is built.
     */
    @SerializedName("right_ans_size")
    private int rightAnsSize;
    @SerializedName("start_time")
    private String startTime;

    /**
     * Takes 18 positional string arguments in this order: queId, question, image, ans1 to ans6,
     * explanation, rightAns, ansTime, nextQusTime, correctAnsTime, pointQuestion, date, startTime,
     * flag. The order of the assignments below differs but matches each name. Swapping two
     * arguments compiles without error and silently swaps the fields.
     */
    public QuizQuestion(String queId, String question, String image, String ans1, String ans2, String ans3, String ans4, String ans5, String ans6, String explanation, String rightAns, String ansTime, String nextQusTime, String correctAnsTime, String pointQuestion, String date, String startTime, String flag) {
        this.startTime = startTime;
        this.flag = flag;
        this.nextQusTime = nextQusTime;
        this.correctAnsTime = correctAnsTime;
        this.pointQuestion = pointQuestion;
        this.date = date;
        this.queId = queId;
        this.question = question;
        this.image = image;
        this.ans1 = ans1;
        this.ans2 = ans2;
        this.ans3 = ans3;
        this.ans4 = ans4;
        this.ans5 = ans5;
        this.ans6 = ans6;
        this.explanation = explanation;
        this.rightAns = rightAns;
        this.ansTime = ansTime;
    }

    /**
     * Leaves every field null and rightAnsSize at 0 until Gson or a setter fills them.
     */
    public QuizQuestion() {
    }

    public String getQueId() {
        return this.queId;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getImage() {
        return this.image;
    }

    public String getExplanation() {
        return this.explanation;
    }

    public String getRightAns() {
        return this.rightAns;
    }

    public String getAnsTime() {
        return this.ansTime;
    }

    public String getAns1() {
        return this.ans1;
    }

    public String getAns2() {
        return this.ans2;
    }

    public String getAns3() {
        return this.ans3;
    }

    public String getAns4() {
        return this.ans4;
    }

    public String getAns5() {
        return this.ans5;
    }

    public String getAns6() {
        return this.ans6;
    }

    public String getPointQuestion() {
        return this.pointQuestion;
    }

    public String getNextQusTime() {
        return this.nextQusTime;
    }

    public String getCorrectAnsTime() {
        return this.correctAnsTime;
    }

    /**
     * Stays 0 when the object comes from the string constructor, which never assigns it.
     */
    public int getRightAnsSize() {
        return this.rightAnsSize;
    }

    public void setRightAnsSize(int rightAnsSize) {
        this.rightAnsSize = rightAnsSize;
    }
}
