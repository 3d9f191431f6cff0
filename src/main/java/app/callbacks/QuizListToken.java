/*
 * Keeps List<QuestionBean> as a generic supertype for reflection; getQuizList passes its type to
 * Gson.
 */
package app.callbacks;

import com.elverel.stepupgujarat.beans.QuestionBean;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class QuizListToken extends TypeTokenBase<List<QuestionBean>> {
}
