/*
 * Implements ActionCallback with a switch on kind whose cases 0 and 1 and default branch all
 * return without effect, so onAction does nothing for any kind.
 */
package app.callbacks2;

import actions.ActionCallback;

/**
 * Action callback whose handlers, selected by `kind`, do nothing.
 */
public final class DeferredStaticAction implements ActionCallback {
    public final int kind;
    public DeferredStaticAction(int kind) { this.kind = kind; }

    @Override
    public final void onAction() {
        switch (kind) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
            default: {
                break;
            }
        }
    }
}
