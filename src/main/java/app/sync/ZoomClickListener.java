/*
 * One click listener class serving two RecyclerView adapters, chosen by the action number given at
 * construction. Action 0 casts the adapter and holder to the notification types and serialises the
 * clicked item's event list to JSON with Gson. It stores that JSON in the default shared
 * preferences under "ARRAY_ZOOM_EVENT". It then starts the event activity with an "IMG" extra of
 * "Event" and a "POSITION" extra holding the first event's id. Any other action casts the adapter
 * to QuizAdapter and calls openQuiz with the holder.
 */
package app.sync;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.QuizAdapter;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.ZoomEventActivity;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.SectionBundle;

import java.util.ArrayList;

/**
 * ZoomClickListener
 *
 * <p>Click listener shared by two adapters: action 0 opens the Zoom event screen
 * for a notification item, any other action is passed on to the quiz adapter.</p>
 */
public final class ZoomClickListener implements View.OnClickListener {
    /**
     * Decides which casts onClick makes, so it must match the types of the adapter and holder
     * passed in, or the cast throws ClassCastException.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public ZoomClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0: {
                KanoNotificationAdapter notificationAdapter = (KanoNotificationAdapter) adapter;
                KanoNotificationAdapter.NotificationViewHolder viewHolder = (KanoNotificationAdapter.NotificationViewHolder) holder;
                Activity activity = notificationAdapter.activity;
                Intent intent = new Intent(activity, ZoomEventActivity.class);
                ArrayList<SectionBundle> items = notificationAdapter.items;
                ArrayList<EventItem> events = items.get(viewHolder.getBindingAdapterPosition()).topics;
                // The event list is handed to the Zoom screen through the default preferences
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("ARRAY_ZOOM_EVENT", new Gson().toJson(events));
                // apply() updates the in-memory preferences at once, so the activity started below
                // can read the key from the same preferences.
                editor.apply();
                intent.putExtra("IMG", "Event");
                // Takes the first event of the item's topics list, so the list needs at least one
                // element or get(0) throws IndexOutOfBoundsException.
                intent.putExtra("POSITION", items.get(viewHolder.getBindingAdapterPosition()).topics.get(0).getEveId());
                activity.startActivity(intent);
                break;
            }
            default:
                ((QuizAdapter) adapter).openQuiz((QuizAdapter.QuizViewHolder) holder);
                break;
        }
    }
}
