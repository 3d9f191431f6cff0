/*
 * Implements TestimonialListener with an empty onItemSelected, so selections do nothing;
 * FeedbackActivity's first adapter uses it.
 */
package com.elverel.stepupgujarat.activity;

import app.listeners.TestimonialListener;

public final class NoOpStringListener implements TestimonialListener {
    @Override
    public final void onItemSelected(String value) {

    }
}
