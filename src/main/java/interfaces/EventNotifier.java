/*
 * Every callback passes only Strings, including the count, so parsing is up to the implementer.
 */
package interfaces;

/** Row actions of the government contact list (EmergencyContactAdapter), served by its screen. */
public interface EventNotifier {
    void onContactMessage(String phone, String msg);

    void onContactSelected(String id);

    void onPostNotification(String id, String name);

    void onCountUpdated(String count);
}
