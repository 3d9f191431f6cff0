/*
 * Supplies the List<QuizSummary> type that QuizAddCallback hands to Gson through its type field.
 */
package com.elverel.stepupgujarat.quiz;

import app.quiz.QuizSummary;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class QuizAddListType extends TypeTokenBase<List<QuizSummary>> {}
