package com.elverel.stepupgujarat.quiz;

import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.beans.QuestionBean;

import java.util.List;

/**
 * The subclass keeps List<QuestionBean> at runtime so Gson can read the question array.
 */
public final class UserQuestionListToken extends TypeToken<List<QuestionBean>> {
}
