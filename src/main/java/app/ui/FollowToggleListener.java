/*
 * Handles a user toggle of a quick link's switch. It stores "1" or "0" as that link's status in
 * QuickLinkAdapter.links and sends the same value, with the link id and the activity's district
 * id, through ApiClient. The activity's progress bar is shown first, then the request is queued
 * asynchronously with a QuickLinkCallback2.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import app.callbacks2.QuickLinkCallback2;
import app.network.ApiClient;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;

public final class FollowToggleListener implements
        CompoundButton.OnCheckedChangeListener {

    public final QuickLinkAdapter presenter;
    public final QuickLinkAdapter.QuickLinkViewHolder holder;

    public FollowToggleListener(
            QuickLinkAdapter presenter,
            QuickLinkAdapter.QuickLinkViewHolder holder
    ) {
        this.presenter = presenter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // isPressed filters out programmatic setChecked calls, such as those made while binding,
        // so only touches update the model and reach the server.
        if (buttonView.isPressed()) {

            String value = isChecked ? "1" : "0";

            int position = holder.getBindingAdapterPosition();

            presenter.links
                    .get(position)
                    .setStatus(value);

            String linkId =
                    presenter.links
                            .get(holder.getBindingAdapterPosition())
                            .getId();

            // Works only when presenter.listener is a
            // QuickLinkActivity.LinksCallback.ToggleListener; any other listener type makes this
            // cast throw.
            QuickLinkActivity activity =
                    ((QuickLinkActivity.LinksCallback.ToggleListener) presenter.listener)
                            .parent
                            .activity;

            activity.progressBar.setVisibility(View.VISIBLE);

            ApiClient.getService()
                    .setRecentPostLinkYesNo(activity.distId, linkId, value)
                    .enqueue(
                            new QuickLinkCallback2(
                                    activity
                            )
                    );
        }
    }
}
