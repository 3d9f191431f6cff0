/*
 * Holds an AlertController and two views, and on run() calls the static AlertController.b with the
 * controller's g field and both views, so that call can happen later wherever a Runnable is run.
 */
package app.support;

import android.view.View;

import androidx.appcompat.app.AlertController;

public final class AlertSetupTask implements Runnable {
    public final AlertController controller;
    public final View anchorView;
    public final View targetView;

    public AlertSetupTask(AlertController controller, View anchorView, View targetView) {
        this.controller = controller;
        this.anchorView = anchorView;
        this.targetView = targetView;
    }

    @Override
    public final void run() {
        AlertController.b(this.controller.g, this.anchorView, this.targetView);
    }
}
