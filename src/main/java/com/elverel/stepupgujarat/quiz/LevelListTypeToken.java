package com.elverel.stepupgujarat.quiz;

import java.util.List;

import app.quiz.QuizDetails;

/**
 * Subclassing keeps List<QuizDetails> at runtime for Gson, read through b.
 */
public final class LevelListTypeToken extends oc.a_2<List<QuizDetails>>
{
}
