/*
 * Opens a post dialog for one feed item when its menu control is clicked. The section's feature
 * code selects a second code for showPostDialog, which also gets the category id, the item's
 * subtitle and its current position. Feature codes not listed do nothing.
 */
package app.sync;

import android.view.View;

import app.dialog.DialogHelper;

public final class MenuItemClickListener implements View.OnClickListener {
    public final KanoNotificationAdapter adapter;
    /**
     * featureCode is compared ignoring case, which for these digit strings is plain equality; a
     * null code throws NullPointerException on click.
     */
    public final String featureCode;
    public final DialogHelper item;
    public final String categoryId;
    public final  KanoNotificationAdapter.NotificationViewHolder holder;

    @Override
    public void onClick(View v) {
        String key = categoryId;

        // The holder's position is read at click time, so it points at the item bound there now,
        // not the one bound when the listener was made.
        KanoNotificationAdapter.NotificationViewHolder vh = holder;
        // Mapping used below: 36 to 43, 53 to 52, 33 to 40, 39 to 70, 38 to 45, 37 to 44, 47 to
        // 46, 34 to 41, 49 to 48, 58 to 59, 35 to 42, 51 to 50. For example, the "49" section
        // built by BookCornerCallback opens the dialog with "48".
        if (featureCode.equalsIgnoreCase("36")) {
            // Every branch passes false as the last argument; only the code differs.
            adapter.showPostDialog(item, adapter.activity, "43",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("53")) {
            adapter.showPostDialog(item, adapter.activity, "52",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("33")) {
            adapter.showPostDialog(item, adapter.activity, "40",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("39")) {
            adapter.showPostDialog(item, adapter.activity, "70",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("38")) {
            adapter.showPostDialog(item, adapter.activity, "45",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("37")) {
            adapter.showPostDialog(item, adapter.activity, "44",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("47")) {
            adapter.showPostDialog(item, adapter.activity, "46",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("34")) {
            adapter.showPostDialog(item, adapter.activity, "41",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("49")) {
            adapter.showPostDialog(item, adapter.activity, "48",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("58")) {
            adapter.showPostDialog(item, adapter.activity, "59",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("35")) {
            adapter.showPostDialog(item, adapter.activity, "42",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        } else if (featureCode.equalsIgnoreCase("51")) {
            adapter.showPostDialog(item, adapter.activity, "50",
                    key, adapter.items.get(vh.getBindingAdapterPosition()).subtitle, vh.getBindingAdapterPosition(), false);
        }
    }

    /**
     * The constructor's last parameter is stored as holder, and each click reuses the same
     * adapter, dialog helper and holder.
     */
    public MenuItemClickListener(KanoNotificationAdapter adapter, String featureCode, DialogHelper item, String categoryId, KanoNotificationAdapter.NotificationViewHolder vh) {
        this.adapter = adapter;
        this.featureCode = featureCode;
        this.item = item;
        this.categoryId = categoryId;
        this.holder = vh;
    }
}
