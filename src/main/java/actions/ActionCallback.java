/*
 * Holds one deferred action; the caller invokes onAction when the action should run.
 */
package actions;

/** A deferred action with no arguments. */
public interface ActionCallback {
    void onAction();
}
