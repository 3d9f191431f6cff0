package com.elverel.stepupgujarat.quiz;

import u6.c_2;

/**
 * Passed when ads are initialised in onCreate. Its callback does nothing, and the banner is
 * requested without waiting for it.
 */
public final class AdInitListener implements c_2 {
    public AdInitListener() {
    }

    @Override
    public final void a() {
    }
}
