/*
 * Gives Gson the generic type List<TestimonialBean> through its type field, which fetchFeedback
 * reads.
 */
package com.elverel.stepupgujarat.activity;

import com.elverel.stepupgujarat.beans.TestimonialBean;

import java.util.List;

import app.reflect.TypeTokenBase;

public final class FeedbackListTypeToken extends TypeTokenBase<List<TestimonialBean>> {
}
