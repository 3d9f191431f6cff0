/*
 * Three host callbacks for post rows. The status change carries the display flag and a silent
 * switch that controls the progress bar.
 */
package app.listeners;

/**
 * Row actions of the post and book lists: a plain selection, the notify action and the
 * hide/show (display flag) change; silent skips the progress bar.
 */
public interface PostActionListener {
    void onPostSelected(String id, String name);

    void onNotifyPost(String socialId, String socCatId, String categoryId);

    void onStatusChanged(String socialId, String isDisplay, boolean silent);
}
