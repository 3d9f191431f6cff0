/*
 * Supplies the List<QuestionBean> type that QuestionForSharingCallback hands to Gson through its
 * type field.
 */
package com.elverel.stepupgujarat.quiz;

import com.elverel.stepupgujarat.beans.QuestionBean;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class QuestionForSharingListType extends TypeTokenBase<List<QuestionBean>> {}
