package app.callbacks2;

/**
 * index picks a branch in a(), but 0 and every other value return without effect.
 */
public final class SelectorAction implements u6.c_2 {
    public final int index;

    public SelectorAction(int index) {
        this.index = index;
    }

    @Override
    public final void a() {
        // Neither action needs any work
        switch (this.index) {
            case 0:
                return;
            default:
                return;
        }
    }
}
