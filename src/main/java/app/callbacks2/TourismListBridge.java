/*
 * Passes each BookCallback event unchanged to a static handler of TourismListActivity, with the
 * stored activity as first argument: status changes go to updateTourismStatus and tour selections
 * go to showShareDialog.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.TourismListActivity;

import app.listeners.BookCallback;

/**
 * Forwards list item events to the static handlers of TourismListActivity.
 */
public final class TourismListBridge implements BookCallback {

    public final TourismListActivity activity;

    public TourismListBridge(TourismListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChange(String dialogText, String status, String infoText, String itemId) {
        TourismListActivity.updateTourismStatus(activity, dialogText, status, infoText, itemId);
    }

    @Override
    public void onTourSelected(String link, String title, String templateName) {
        TourismListActivity.showShareDialog(activity, link, title, templateName);
    }
}
