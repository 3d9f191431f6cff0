/*
 * Two callbacks for tour rows: one reports a display-flag change, the other a tour chosen for
 * notification.
 */
package app.listeners;

/**
 * Row actions of the tourism grid (BookAdapter): the hide/show change and the admin notify dialog.
 */
public interface BookCallback {
    void onStatusChange(String tourId, String distId, String number, String isDisplay);

    void onTourSelected(String tourId, String name, String distId);
}
