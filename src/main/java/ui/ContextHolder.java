/*
 * Holds one Context passed at construction in a final public field.
 */
package ui;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
