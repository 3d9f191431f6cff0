/*
 * Binds TypeTokenBase to List<QuizDetails> for LevelsLoadCallback's Gson parsing.
 */
package com.elverel.stepupgujarat.quiz;

import java.util.List;

import app.quiz.QuizDetails;
import app.reflect.TypeTokenBase;

public final class LevelsTypeToken extends TypeTokenBase<List<QuizDetails>>
{
}
