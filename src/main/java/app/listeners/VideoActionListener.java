package app.listeners;

/**
 * Marks the host of a recent-video list (VideoListFragment): the row listeners cast it back to
 * reach the list's screen for edit, share and the on/off switch.
 */
public interface VideoActionListener {
}
