/*
 * Four host callbacks keyed by event id. The two prompt methods also carry the event name for the
 * dialog.
 */
package app.listeners;

/**
 * Event row actions of EventListAdapter, implemented by EventNotifications: hide an event of the
 * all-Gujarat list or of a district list, and the two admin notify dialogs.
 */
public interface EventNotifier {
    void deleteEvent(String eventId);

    void deleteDistrictEvent(String eventId);

    void promptNewEvent(String eventId, String eventName);

    void promptNewCityEvent(String eventId, String eventName);
}
