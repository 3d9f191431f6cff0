package app.feed;

import com.elverel.stepupgujarat.beans.TestimonialBean;

import java.util.List;

import app.reflect.TypeTokenBase;

/** Type token for parsing a list of testimonial beans. */
public final class FeedbackListType extends TypeTokenBase<List<TestimonialBean>> {}
