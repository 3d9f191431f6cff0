/*
 * A limit listener that only carries a kind tag and an untyped callback object. No methods are
 * declared here, so anything using those fields reads them directly.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;

/**
 * The keyword picker's limit listener; ActionClickListener7 reaches the card editor through its
 * callback (a KeywordResponseCallback) to say that no more keywords can be chosen.
 */
public final class VisitingCardDelegate implements MultiSearchKeyword.LimitExceedListener {
    public final int kind;
    public final Object callback;

    public VisitingCardDelegate(int kind, Object callback) {
        this.kind = kind;
        this.callback = callback;
    }
}
