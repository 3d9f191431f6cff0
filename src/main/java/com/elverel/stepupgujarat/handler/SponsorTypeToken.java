/*
 * Holds the List<QuizDetails> type Gson uses to parse sponsor replies.
 */
package com.elverel.stepupgujarat.handler;

import app.quiz.QuizDetails;

import java.util.List;

import app.reflect.TypeTokenBase;

public class SponsorTypeToken extends TypeTokenBase<List<QuizDetails>> {}
