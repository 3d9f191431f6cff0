package com.elverel.stepupgujarat.activity;

/**
 * Callback passed to q6.l_2.a from PdfActivity; it does nothing when called.
 */
public final class CompletionCallback implements u6.c_2 {

    @Override
    public final void a() {
    }
}
