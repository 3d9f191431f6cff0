package app.sync;

import android.view.View;

import app.dialog.DialogHelper;

/**
 * DeleteClickListener
 *
 * <p>Handles the Delete button click on a notification item:
 * removes the entry through {@link DialogHelper}, drops it from the adapter
 * and refreshes the list.</p>
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final KanoNotificationAdapter adapter;
    public final DialogHelper dialogHelper;
    public final KanoNotificationAdapter.NotificationViewHolder holder;
    public final String type;
    public DeleteClickListener(KanoNotificationAdapter adapter, DialogHelper dialogHelper, KanoNotificationAdapter.NotificationViewHolder holder, String type) {
        this.adapter = adapter;
        this.dialogHelper = dialogHelper;
        this.holder = holder;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        KanoNotificationAdapter adapter = this.adapter;

        // Both fields are read before the entry is removed below, because removal shifts later
        // items to lower indexes.
        String imageUrl = adapter.items.get(holder.getBindingAdapterPosition()).imageUrl;
        String description = adapter.items.get(holder.getBindingAdapterPosition()).description;
        this.dialogHelper.deleteNotification(imageUrl, type, description);
        adapter.items.remove(this.holder.getBindingAdapterPosition());
        // The refresh follows the removal so the list redraws without the deleted entry.
        adapter.notifyDataSetChanged();
    }
}
