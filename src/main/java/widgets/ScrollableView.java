package widgets;

/** A page view that scrolls its own content (ExtendedViewPager checks for it); no view implements it yet. */
public interface ScrollableView {
}
