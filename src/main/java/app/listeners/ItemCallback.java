package app.listeners;

/**
 * Marks the host of MultiplePostAdapter (MultiplePostActivity); the rows cast it back to reach
 * the screen for edit and the on/off switch.
 */
public interface ItemCallback {
}
