/*
 * Turns a click on a notification row into a post dialog. The adapter, a code string, a
 * DialogHelper, a type string and the row's view holder are all fixed when the listener is built.
 * On click, the code is matched, ignoring case, against thirteen fixed values, each paired with
 * its own title string. The row's SectionBundle is read from the adapter's items at the holder's
 * current binding position. The title, the type, the bundle's subtitle and that position then go
 * to the adapter's showPostDialog. A code outside the set makes the click do nothing.
 */
package app.sync;

import android.app.Activity;
import android.view.View;

import app.dialog.DialogHelper;

import com.elverel.stepupgujarat.beans.SectionBundle;

/**
 * ActionClickListener
 *
 * <p>Handles notification item click actions on the Notifications screen.
 * Routes to different post dialog flows based on the notification type code.</p>
 */
public final class ActionClickListener implements View.OnClickListener {
    public final KanoNotificationAdapter adapter;
    /**
     * Compared case-insensitively in onClick. It alone picks the dialog title and decides whether
     * the click does anything at all.
     */
    public final String code;
    public final DialogHelper dialogHelper;
    /**
     * Passed through unchanged to showPostDialog; onClick never inspects it.
     */
    public final String type;
    /**
     * The binding position is read when the click happens, not when the listener is made, so the
     * lookup follows any moves in the list since then.
     */
    public final KanoNotificationAdapter.NotificationViewHolder holder;
    public ActionClickListener(KanoNotificationAdapter adapter, String code, DialogHelper dialogHelper, String type, KanoNotificationAdapter.NotificationViewHolder holder) {
        this.adapter = adapter;
        this.code = code;
        this.dialogHelper = dialogHelper;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String dialogTitle;

        SectionBundle topic;

        KanoNotificationAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        DialogHelper dialogHelper = this.dialogHelper;
        String type = this.type;

        // Each branch pairs one code with one title, and the title differs from the code: code
        // "58" gives title "59", code "31" gives "72". Every matched branch does the same item
        // lookup.
        if (code.equalsIgnoreCase("58")) {
            dialogTitle = "59";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("36")) {
            dialogTitle = "43";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("53")) {
            dialogTitle = "52";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("33")) {
            dialogTitle = "40";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("39")) {
            dialogTitle = "70";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("38")) {
            dialogTitle = "45";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("37")) {
            dialogTitle = "44";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("47")) {
            dialogTitle = "46";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("34")) {
            dialogTitle = "41";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("49")) {
            dialogTitle = "48";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("35")) {
            dialogTitle = "42";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("51")) {
            dialogTitle = "50";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else if (code.equalsIgnoreCase("31")) {
            dialogTitle = "72";
            topic = adapter.items.get(holder.getBindingAdapterPosition());
        } else {
            // An unmatched code returns before any item lookup or dialog.
            return;
        }

        // The last argument is true for every code. The position is read from the holder again
        // here rather than reused from the lookup.
        adapter.showPostDialog(dialogHelper, activity, dialogTitle, type, topic.subtitle, holder.getBindingAdapterPosition(), true);
    }
}
