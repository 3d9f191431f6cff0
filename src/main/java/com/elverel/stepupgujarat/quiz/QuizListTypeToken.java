package com.elverel.stepupgujarat.quiz;

import app.quiz.QuizDetails;

import oc.a_2;

import java.util.List;

/**
 * Its type argument fixes List<QuizDetails> as the type loadQuizzes parses the live response into.
 */
public final class QuizListTypeToken extends a_2<List<QuizDetails>> {
    public QuizListTypeToken() {
    }
}
