package com.elverel.stepupgujarat.quiz;

import java.util.List;

import app.quiz.QuizDetails;

/**
 * Same pattern as LevelListTypeToken: keeps List<QuizDetails> for Gson via b.
 */
public final class LevelsTypeToken extends oc.a_2<List<QuizDetails>>
{
}
