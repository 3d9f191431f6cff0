/*
 * Carries one quiz question with up to six options, its explanation, right-answer text and answer
 * time, either parsed by Gson from the ans_n style keys or built through the eleven-argument
 * constructor. It is Serializable and holds only String fields. equals and hashCode both use all
 * twelve fields, so beans with the same content behave as one key in hash-based collections.
 */
package com.elverel.stepupgujarat.beans;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.Objects;

/**
 * A question as written by its author (the play bean is app.quiz.QuizQuestion). optionsText
 * holds the right answers joined by '#'. Equal content means equal beans.
 */
public final class QuestionBean implements Serializable {

    @SerializedName("que_id")
    private String questionId;
    @SerializedName("question")
    private String question;
    @SerializedName("image")
    private String imagePath;
    @SerializedName("ans_1")
    private String option1;
    @SerializedName("ans_2")
    private String option2;
    @SerializedName("ans_3")
    private String option3;
    @SerializedName("ans_4")
    private String option4;
    @SerializedName("ans_5")
    private String option5;
    @SerializedName("ans_6")
    private String option6;
    @SerializedName("explanation")
    private String explanation;
    /**
     * The JSON key right_ans maps to optionsText, not to a field named after it.
     */
    @SerializedName("right_ans")
    private String optionsText;
    @SerializedName("ans_time")
    private String answerTime;

    /**
     * Parameters come in a different order from the fields: imagePath is last and there is no
     * option6 parameter, so option6 is left null here and is filled when Gson reads ans_6.
     */
    public QuestionBean(String questionId, String question, String option1, String option2, String option3, String option4, String option5, String explanation, String optionsText, String answerTime, String imagePath) {
        this.questionId = questionId;
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.explanation = explanation;
        this.optionsText = optionsText;
        this.answerTime = answerTime;
        this.imagePath = imagePath;
    }

    public final String getQuestionId() {
        return this.questionId;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getOption1() {
        return this.option1;
    }

    public final String getOption2() {
        return this.option2;
    }

    public final String getOption3() {
        return this.option3;
    }

    public final String getOption4() {
        return this.option4;
    }

    public final String getOption5() {
        return this.option5;
    }

    public final String getOption6() {
        return this.option6;
    }

    public final String getExplanation() {
        return this.explanation;
    }

    public final String getOptionsText() {
        return this.optionsText;
    }

    public final String getAnswerTime() {
        return this.answerTime;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof QuestionBean)) return false;
        QuestionBean q = (QuestionBean) o;
        // Objects.equals treats two nulls as equal, so beans missing the same options still match;
        // a difference in any one of the twelve fields, answerTime included, makes them unequal.
        return Objects.equals(questionId, q.questionId) && Objects.equals(question, q.question)
                && Objects.equals(imagePath, q.imagePath) && Objects.equals(option1, q.option1)
                && Objects.equals(option2, q.option2) && Objects.equals(option3, q.option3)
                && Objects.equals(option4, q.option4) && Objects.equals(option5, q.option5)
                && Objects.equals(option6, q.option6)
                && Objects.equals(explanation, q.explanation) && Objects.equals(optionsText, q.optionsText)
                && Objects.equals(answerTime, q.answerTime);
    }

    @Override
    public final int hashCode() {
        // Hashes the same twelve fields that equals compares, so equal beans always get equal
        // hashes; a field added to one method must be added to the other.
        return Objects.hash(questionId, question, imagePath, option1, option2, option3, option4, option5, option6,
                explanation, optionsText, answerTime);
    }

}
