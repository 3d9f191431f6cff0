/*
 * Drives a once-per-second clock for an online quiz that is waiting to start. Each run advances
 * the activity's timeCalendar by one second, rounds it down to whole seconds and compares it with
 * endTimeCalendar. An exact match reveals the quiz area and starts the question countdown. A later
 * time stops the clock and, if no data has been loaded, tells the user in the chosen language that
 * the quiz has already started. An earlier time shows the remaining days, hours, minutes and
 * seconds and, in join mode, announces one joined user per tick. Every run ends by posting the
 * activity's pendingTimerTask one second later on timerHandler.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class QuizClockTask implements Runnable {

    public final OnllineQuizActivity quizActivity;
    /**
     * Chooses between the join-screen layout and the plain countdown layout in each branch; the
     * constructor sets it to true.
     */
    public final boolean isJoin;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public final void run() {
        // timeCalendar is shared with the activity and changed in place, so each run moves the
        // tracked time forward by exactly one second, however late the handler actually fires.
        quizActivity.timeCalendar.add(Calendar.MILLISECOND, 1000);
        Calendar calUpdate = quizActivity.timeCalendar;
        int minute = calUpdate.get(Calendar.MINUTE);
        int hour = calUpdate.get(Calendar.HOUR_OF_DAY);
        int second = calUpdate.get(Calendar.SECOND);
        long mili = calUpdate.get(Calendar.MILLISECOND);
        int year = calUpdate.get(Calendar.YEAR);
        int day = calUpdate.get(Calendar.DAY_OF_MONTH);
        int month = calUpdate.get(Calendar.MONTH);
        // Calendar months are zero-based, hence month + 1, and each field is zero-padded so the
        // string fits the parse pattern below.
        String strDate =
                String.format("%02d", day) + "-" +
                        String.format("%02d", month + 1) + "-" +
                        String.format("%02d", year) + " " +
                        String.format("%02d", hour) + ":"
                        + String.format("%02d", minute) + ":"
                        + String.format("%02d", second) + ":"
                        + String.format("%03d", mili);
        // endTimeCalendar is read again on every run, so a change made by the activity between
        // ticks takes effect on the next comparison.
        Date endDate = quizActivity.endTimeCalendar.getTime();
        // the pattern has no millisecond field, so the trailing ":mmm" is ignored when parsing
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            // Parsing the string back yields a Date cut to whole seconds. equals below compares to
            // the millisecond, so a match needs endDate to carry no milliseconds either. If
            // parsing fails, startDate keeps its previous value.
            quizActivity.startDate = dateFormat.parse(strDate);
            dateFormat.format(quizActivity.startDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (quizActivity.startDate.equals(endDate)) {
            // dataLoaded records that the start moment was reached while this screen was waiting;
            // the later-time branch checks it to suppress the already-started dialog.
            quizActivity.dataLoaded = true;
            quizActivity.findViewById(R.id.relPr).setVisibility(View.VISIBLE);
            if (isJoin) {
                quizActivity.timerLayout.setVisibility(View.VISIBLE);
                quizActivity.joinQuizLayout.setVisibility(View.GONE);
                quizActivity.timeLayout.setVisibility(View.GONE);
                if (!quizActivity.finished) {
                    // The clock callback is removed before the question countdown begins, and
                    // nothing is started when finished is already set.
                    quizActivity.timerHandler.removeCallbacks(this);
                    ((RelativeLayout) quizActivity.findViewById(R.id.relPPPPPP)).setVisibility(View.VISIBLE);
                    quizActivity.timerLayout.setVisibility(View.VISIBLE);
                    quizActivity.startCountdown();
                }

            } else {
                ((RelativeLayout) quizActivity.findViewById(R.id.relPr)).setVisibility(View.VISIBLE);
                quizActivity.timeLayout.setVisibility(View.GONE);
                if (!quizActivity.finished) {
                    quizActivity.timerHandler.removeCallbacks(this);
                    ((RelativeLayout) quizActivity.findViewById(R.id.relPPPPPP)).setVisibility(View.VISIBLE);
                    quizActivity.startProgress.setVisibility(View.VISIBLE);
                    quizActivity.timerLayout.setVisibility(View.VISIBLE);
                    quizActivity.startCountdown();
                }
            }
        } else if (quizActivity.startDate.after(endDate)) {
            // Past the end time, every pending message on the handler is cleared and
            // pendingTimerTask is posted once more immediately. A new main-looper Handler and an
            // EmptyRunnable then replace both, so the post at the end of this run schedules the
            // EmptyRunnable on the new handler.
            quizActivity.timerHandler.removeCallbacksAndMessages(null);
            quizActivity.timerHandler.removeCallbacks(quizActivity.pendingTimerTask);
            quizActivity.timerHandler.postDelayed(quizActivity.pendingTimerTask, 0L);
            quizActivity.timerHandler = new Handler(Looper.getMainLooper());
            quizActivity.pendingTimerTask = new EmptyRunnable();
            if (!quizActivity.dataLoaded) {
                ((RelativeLayout) quizActivity.findViewById(R.id.linetimer)).setVisibility(View.GONE);
                AlertDialog.Builder builder = new AlertDialog.Builder(quizActivity.activityContext);
                // Language code 1 and any unlisted code each select a fixed non-English message,
                // and code 3 selects the English one.
                if (quizActivity.prefs.getLanguage(quizActivity.getApplicationContext()) == 1) {
                    builder.setMessage("\u0aae\u0abe\u0aab \u0a95\u0ab0\u0ab6\u0acb !! \u0a86 \u0a95\u0acd\u0ab5\u0abf\u0a9d \u0a9a\u0abe\u0ab2\u0ac1 \u0aa5\u0a88 \u0a97\u0a88 \u0a9b\u0ac7 \u0aa4\u0acb \u0aa4\u0ac7\u0aae\u0abe\u0a82 \u0ab9\u0ab5\u0ac7 \u0aad\u0abe\u0a97 \u0ab2\u0a88 \u0aa8\u0ab9\u0abf \u0ab6\u0a95\u0acb.");
                } else if (quizActivity.prefs.getLanguage(quizActivity.getApplicationContext()) == 3) {
                    builder.setMessage("Sorry!! This Quiz has already been Started...");
                } else {
                    builder.setMessage("\u092e\u093e\u092b \u0915\u0940\u091c\u093f\u090f ! \u092f\u0947 \u0915\u094d\u0935\u093f\u091c\u093c \u092b\u093f\u0930 \u0939\u093e\u0932 \u091a\u093e\u0932\u0942 \u0939\u0948 \u0924\u094b \u0906\u092a \u0909\u0938\u0947 \u091c\u0949\u0907\u0928 \u0928\u0908 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0964");
                }
                // The OK button's listener is built around this task.
                builder.setPositiveButton("OK", new QuitDialogListener(this));
                builder.create().show();
            }
        } else if (!quizActivity.startDate.after(endDate)) {
            // Example: a diff of 90,061,000 ms gives second1 = 90,061, so days = 1 with 3,661 s
            // left. That makes hours = 1 and seconds = 61, then minutes = 1 and seconds becomes 1,
            // shown as 01 01 01 01.
            long diff = endDate.getTime() - quizActivity.startDate.getTime();
            long second1 = diff / 1000;
            long days = second1 / (24 * 3600);
            second1 = second1 % (24 * 3600);
            long seconds = second1 % 3600;
            long hours = second1 / 3600;
            long minutes = seconds / 60;
            seconds %= 60;
            if (isJoin) {
                ((TextView) quizActivity.findViewById(R.id.txtHoursJoin)).setText(String.format("%02d", hours) + "");
                ((TextView) quizActivity.findViewById(R.id.txtDaysJoin)).setText(String.format("%02d", days) + "");
                ((TextView) quizActivity.findViewById(R.id.txtMinuteJoin)).setText(String.format("%02d", minutes) + "");
                ((TextView) quizActivity.findViewById(R.id.txtSecondJoin)).setText(String.format("%02d", seconds) + "");
                // scoreCount advances through joinedUsers by one entry per tick while it is below
                // joinedCount. With joinedCount 3, the first three entries slide in on three
                // consecutive ticks and later ticks show nothing new.
                if (quizActivity.joinedCount > 0) {
                    if (quizActivity.scoreCount <= quizActivity.joinedCount - 1) {
                        quizActivity.receivedLayout.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInRight).playOn(quizActivity.receivedLayout);
                        ((TextView) quizActivity.findViewById(R.id.txtGettng)).setText(quizActivity.joinedUsers.get(quizActivity.scoreCount).getName() + "");
                        // A user with an empty image URL gets a placeholder showing the uppercase
                        // first letter of their name. Any other user's image is loaded into the
                        // circular view, scaled to fit and centre-cropped.
                        if (quizActivity.joinedUsers.get(quizActivity.scoreCount).getImage().equalsIgnoreCase("")) {
                            ((RelativeLayout) quizActivity.findViewById(R.id.relProfile)).setVisibility(View.VISIBLE);
                            ((CircularImageView) quizActivity.findViewById(R.id.imgPPP)).setVisibility(View.GONE);
                            ((TextView) quizActivity.findViewById(R.id.txtTagTT)).setText("" + Character.toUpperCase(quizActivity.joinedUsers.get(quizActivity.scoreCount).getName().charAt(0)));
                        } else {
                            ((RelativeLayout) quizActivity.findViewById(R.id.relProfile)).setVisibility(View.GONE);
                            ((CircularImageView) quizActivity.findViewById(R.id.imgPPP)).setVisibility(View.VISIBLE);
                            RequestCreator loader = Picasso.get().load(quizActivity.joinedUsers.get(quizActivity.scoreCount).getImage());
                            loader.fit();
                            loader.centerCrop();
                            loader.into((CircularImageView) quizActivity.findViewById(R.id.imgPPP), null);
                        }
                        quizActivity.scoreCount += 1;
                    }
                }
            } else {
                ((TextView) quizActivity.findViewById(R.id.txtDay)).setText(String.format("%02d", days) + "");
                ((TextView) quizActivity.findViewById(R.id.txtHour)).setText(String.format("%02d", hours) + "");
                ((TextView) quizActivity.findViewById(R.id.txtMinute)).setText(String.format("%02d", minutes) + "");
                ((TextView) quizActivity.findViewById(R.id.txtSecond)).setText(String.format("%02d", seconds) + "");
            }
        } else {
            ((RelativeLayout) quizActivity.findViewById(R.id.relPr)).setVisibility(View.VISIBLE);
            if (isJoin) {
                quizActivity.timerLayout.setVisibility(View.VISIBLE);
                quizActivity.joinQuizLayout.setVisibility(View.GONE);
                quizActivity.timeLayout.setVisibility(View.GONE);
                if (!quizActivity.finished) {
                    quizActivity.timerHandler.removeCallbacksAndMessages(null);
                    quizActivity.timerHandler.removeCallbacks(quizActivity.pendingTimerTask);
                    quizActivity.timerHandler.postDelayed(quizActivity.pendingTimerTask, 0L);
                    quizActivity.timerHandler = new Handler(Looper.getMainLooper());
                    quizActivity.pendingTimerTask = new EmptyRunnable();
                    ((RelativeLayout) quizActivity.findViewById(R.id.relPPPPPP)).setVisibility(View.VISIBLE);
                    quizActivity.timerLayout.setVisibility(View.VISIBLE);
                    quizActivity.startCountdown();
                }
            } else {
                ((RelativeLayout) quizActivity.findViewById(R.id.relPr)).setVisibility(View.VISIBLE);
                quizActivity.timeLayout.setVisibility(View.GONE);
                if (!quizActivity.finished) {
                    quizActivity.timerHandler.removeCallbacksAndMessages(null);
                    quizActivity.timerHandler.removeCallbacks(quizActivity.pendingTimerTask);
                    quizActivity.timerHandler.postDelayed(quizActivity.pendingTimerTask, 0L);
                    quizActivity.timerHandler = new Handler(Looper.getMainLooper());
                    quizActivity.pendingTimerTask = new EmptyRunnable();
                    ((RelativeLayout) quizActivity.findViewById(R.id.relPPPPPP)).setVisibility(View.VISIBLE);
                    quizActivity.startProgress.setVisibility(View.VISIBLE);
                    quizActivity.timerLayout.setVisibility(View.VISIBLE);
                    quizActivity.startCountdown();
                }
            }
        }
        // This runs after every branch, including those that removed callbacks, so whatever
        // pendingTimerTask holds at this point is scheduled one second later.
        quizActivity.timerHandler.postDelayed(quizActivity.pendingTimerTask, 1000L);
    }

    public QuizClockTask(OnllineQuizActivity quizClockTask) {
        quizActivity = quizClockTask;
        isJoin = true;
    }
}
