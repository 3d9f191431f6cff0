/*
 * Drives the per-second countdown on one quiz list row. Each run advances holder.dateHourCalendar
 * by one second, turns it into holder.currentDate cut to whole seconds, and compares that with
 * holder.startCalendar. Before the start it fills the days, hours, minutes and seconds views with
 * the time left. At or after the start it swaps holder.handler and holder.ticker for a new
 * main-looper Handler and an EmptyRunnable, so the final post schedules that runnable instead of
 * this ticker. The holder is shared state whose calendars, handler and ticker must be set before
 * the first run.
 */
package app.quiz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.prefs.PreferenceStore;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Countdown tick for one quiz list row. Each run re-posts holder.ticker on holder.handler one
 * second later, so the row keeps ticking until a branch below swaps them for an IdleRunnable.
 */
public final class CountdownTicker implements Runnable
{
    /**
     * Supplies the activity and preferenceStore used for the context and language once the start
     * time has passed.
     */
    public final QuizListAdapter                adapter;
    /**
     * Row state that this ticker both reads and replaces: the clock and start calendars, the
     * handler, the ticker and the started flags.
     */
    public final QuizListAdapter.QuizViewHolder holder;
    public final TextView                       hoursView;
    public final TextView                       minutesView;
    public final TextView                       secondsView;
    public final TextView                       daysView;
    public final TextView                       statusView;
    public final RelativeLayout                 quizLayout;


    public CountdownTicker(QuizListAdapter adapter, QuizListAdapter.QuizViewHolder holder, TextView
            hoursView, TextView minutesView, TextView secondsView, TextView daysView, TextView statusView, RelativeLayout quizLayout)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.hoursView = hoursView;
        this.minutesView = minutesView;
        this.secondsView = secondsView;
        this.daysView = daysView;
        this.statusView = statusView;
        this.quizLayout = quizLayout;
    }

    // Advances the holder's clock by one second and updates the countdown until the quiz start time.
    public void run()
    {
        // Adds exactly one second per run, however late the handler fires, so the clock counts
        // ticks rather than following wall time.
        holder.dateHourCalendar.add(Calendar.MILLISECOND, 1000);
        Calendar calendar = holder.dateHourCalendar;
        int minute = calendar.get(Calendar.MINUTE);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int second = calendar.get(Calendar.SECOND);
        long millis = calendar.get(Calendar.MILLISECOND);
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, hence month + 1; for example, 5 March 2024 14:07:09.250
        // gives "05-03-2024 14:07:09:250".
        String now = String.format("%02d", Integer.valueOf(day)) + "-" + String.format("%02d", Integer.valueOf(month + 1))
                + "-" + String.format("%02d", Integer.valueOf(year)) + " "
                + String.format("%02d", Integer.valueOf(hour)) + ":" + String.format("%02d", Integer.valueOf(minute)) + ":"
                + String.format("%02d", Integer.valueOf(second)) + ":" + String.format("%03d", Long.valueOf(millis));
        Date startTime = holder.startCalendar.getTime();
        // The pattern has no millisecond field, so parse stops after the seconds and ignores the
        // trailing ":250", leaving currentDate at zero milliseconds.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try
        {
            // If parsing fails, holder.currentDate keeps its previous value and the comparison
            // below runs on that value.
            format.format(holder.currentDate = format.parse(now));
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        // After a successful parse, equality needs startTime to fall on a whole second; otherwise
        // the clock moves from the countdown branch straight to the started branch.
        if (holder.currentDate.compareTo(startTime) == 0)
        {
            holder.quizStarted = false;
            holder.handler.removeCallbacksAndMessages(null);
            holder.handler.removeCallbacks(holder.ticker);
            holder.handler.postDelayed(holder.ticker, 0L);
            holder.handler = new Handler(Looper.getMainLooper());
            holder.ticker = new EmptyRunnable();
            if (!holder.startReached)
            {
                // This branch sets startReached but leaves quizStarted false and leaves the
                // countdown views unchanged.
                holder.startReached = true;
            }
        }
        else if (!holder.currentDate.after(startTime))
        {
            holder.quizStarted = false;
            // Worked example: 90,061,000 ms left gives days 1, then 3,661,000 ms gives hours 1,
            // then 61,000 ms gives minutes 1 and seconds 1; any remainder under a second is
            // dropped.
            long remaining = startTime.getTime() - holder.currentDate.getTime();
            long days = remaining / 86400000L;
            long afterDays = remaining - 86400000L * days;
            long hours = afterDays / 3600000L;
            long afterHours = afterDays - 3600000L * hours;
            long minutes = afterHours / 60000L;
            long seconds = (afterHours - 60000L * minutes) / 1000L;
            hoursView.setVisibility(View.VISIBLE);
            minutesView.setVisibility(View.VISIBLE);
            secondsView.setVisibility(View.VISIBLE);
            // %02d pads only to at least two digits, so 100 or more days shows three digits.
            daysView.setText("" + String.format("%02d", Long.valueOf(days)));
            hoursView.setText(" : " + String.format("%02d", Long.valueOf(hours)));
            minutesView.setText(" : " + String.format("%02d", Long.valueOf(minutes)));
            secondsView.setText(" : " + String.format("%02d", Long.valueOf(seconds)));
        }
        else
        {
            // Past the start, the row stops ticking, shows the status message and hides the join
            // card and every countdown view.
            holder.quizStarted = true;
            holder.handler.removeCallbacksAndMessages(null);
            holder.handler.removeCallbacks(holder.ticker);
            holder.handler.postDelayed(holder.ticker, 0L);
            holder.handler = new Handler(Looper.getMainLooper());
            holder.ticker = new EmptyRunnable();
            statusView.setVisibility(View.VISIBLE);
            holder.cardJoin.setVisibility(View.GONE);
            Context context = adapter.activity;
            Context applicationContext = context.getApplicationContext();
            PreferenceStore preferences = adapter.preferenceStore;
            int language = preferences.getLanguage(applicationContext);
            // Language values 1 and 3 each pick their own message, and any other value falls
            // through to the last string.
            statusView.setText(language == 1
                    ? "\u0aae\u0abe\u0aab \u0a95\u0ab0\u0ab6\u0acb !! \u0a86 \u0a95\u0acd\u0ab5\u0abf\u0a9d \u0a9a\u0abe\u0ab2\u0ac1 \u0aa5\u0a88 \u0a97\u0a88 \u0a9b\u0ac7 \u0aa4\u0acb \u0aa4\u0ac7\u0aae\u0abe\u0a82 \u0ab9\u0ab5\u0ac7 \u0aad\u0abe\u0a97 \u0ab2\u0a88 \u0aa8\u0ab9\u0abf \u0ab6\u0a95\u0acb."
                    : preferences.getLanguage(context.getApplicationContext()) == 3 ? "Sorry!! This Quiz has already been Started..."
                    : "\u092e\u093e\u092b \u0915\u0940\u091c\u093f\u090f ! \u092f\u0947 \u0915\u094d\u0935\u093f\u091c\u093c \u092b\u093f\u0930 \u0939\u093e\u0932 \u091a\u093e\u0932\u0942 \u0939\u0948 \u0924\u094b \u0906\u092a \u0909\u0938\u0947 \u091c\u0949\u0907\u0928 \u0928\u0908 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0964");
            hoursView.setVisibility(View.GONE);
            minutesView.setVisibility(View.GONE);
            secondsView.setVisibility(View.GONE);
            daysView.setVisibility(View.GONE);
            quizLayout.setVisibility(View.GONE);
        }
        // Runs on every branch: it re-posts this ticker during the countdown, or the newly
        // installed EmptyRunnable after either stop branch.
        holder.handler.postDelayed(holder.ticker, 1000L);
    }
}
