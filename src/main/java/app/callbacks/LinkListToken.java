/*
 * Keeps List<QuizDetails> as a generic supertype for reflection, for Gson deserialisation.
 */
package app.callbacks;

import app.quiz.QuizDetails;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class LinkListToken extends TypeTokenBase<List<QuizDetails>> {
}
