/*
 * Binds TypeTokenBase to List<QuizDetails> for LevelListCallback's Gson parsing.
 */
package com.elverel.stepupgujarat.quiz;

import java.util.List;

import app.quiz.QuizDetails;
import app.reflect.TypeTokenBase;

public final class LevelListTypeToken extends TypeTokenBase<List<QuizDetails>>
{
}
