/*
 * Fixes the type List<QuizDetails> that Gson uses to parse the level-list JSON array.
 */
package com.elverel.stepupgujarat.quiz;

import app.quiz.QuizDetails;

import app.reflect.TypeTokenBase;

import java.util.List;

public final class QuizListTypeToken extends TypeTokenBase<List<QuizDetails>> {
    public QuizListTypeToken() {
    }
}
