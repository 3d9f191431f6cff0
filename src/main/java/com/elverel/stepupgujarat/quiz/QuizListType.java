/*
 * Supplies the List<QuizDetails> type that QuizListCallback hands to Gson through its type field.
 */
package com.elverel.stepupgujarat.quiz;

import app.quiz.QuizDetails;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class QuizListType extends TypeTokenBase<List<QuizDetails>> {}
