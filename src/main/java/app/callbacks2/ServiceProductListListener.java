/*
 * Holds a ServiceProductListActivity in its activity field for a ServiceProductListener; the class
 * defines no methods beyond its constructor.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.ServiceProductListActivity;

import app.listeners.ServiceProductListener;

public final class ServiceProductListListener implements ServiceProductListener {
    public final ServiceProductListActivity activity;

    public ServiceProductListListener(ServiceProductListActivity activity) {
        this.activity = activity;
    }

}
