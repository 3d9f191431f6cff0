/*
 * The private constructor keeps this class as a holder for Listener: one callback gives the
 * selected position, and two take no arguments.
 */
package events;

/** Page visibility events of a fragment shown in a pager. */
public final class PageEvents {
    private PageEvents() {
    }

    public interface Listener {
        void onPageSelected(int position);

        void onPageShown();

        void onPageHidden();
    }
}
