package app.listeners;

/**
 * Marks the host of an owner's image list on SliderListActivity; the rows cast it back to reach
 * the screen.
 */
public interface SliderListener {
}
