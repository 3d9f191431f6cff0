/*
 * Binds a list of quiz records to RecyclerView rows inflated from quiz_item_selection, one
 * QuizViewHolder each. Every bind sets admin icon visibility from the stored OTP phone, loads the
 * quiz image with Picasso and wires click listeners that get the adapter and holder. Rows whose
 * live value is "2" also get a flashing label, a formatted start date and a countdown. The
 * countdown parses the record's date and start-time strings into the holder's calendars, then runs
 * a CountdownTicker built from the holder and its timer views.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import app.callbacks.MediaUtils;
import app.callbacks2.DetailClickDispatcher;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.prefs.PreferenceStore;
import app.ui.ActionClickListener5;
import app.ui.MenuClickListener;
import app.ui.MultiActionClickListener;
import app.ui.MultiClickListener2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import android.view.LayoutInflater;

public final class QuizListAdapter extends RecyclerView.Adapter {
    /**
     * Backing list: its size is the item count and bind positions index it directly.
     */
    public final ArrayList<QuizDetails> quizzes;
    public final Activity activity;
    /**
     * Overwritten on every bind, so it is the last row bound, not necessarily the one tapped.
     */
    public QuizViewHolder currentHolder;
    public final PreferenceStore preferenceStore = PreferenceStore.getInstance();
    public final Marker listener;

    public QuizListAdapter(QuizListActivity quizListActivity, ArrayList quizzes, QuizListActivity.QuizItemListener quizItemListener) {
        this.quizzes = quizzes;
        this.activity = quizListActivity;
        this.listener = quizItemListener;
    }

    /**
     * Holds one row's views plus countdown state; because holders are recycled, fields a bind
     * skips, such as dateText, keep the previous quiz's values.
     */
    public static final class QuizViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public String dateText;
        public String dateTimeKey;
        public Handler handler;
        public Runnable ticker;
        public Date endDate;
        public boolean finished = false;
        public boolean running = false;
        public Date currentDate;
        public boolean quizStarted, startReached;

        /**
         * Reused across binds: dateCalendar and dateHourCalendar come from the record's date
         * string, startCalendar and targetCalendar from its start time.
         */
        public final Calendar dateCalendar = Calendar.getInstance();
        public final Calendar dateHourCalendar = Calendar.getInstance();
        public final Calendar startCalendar = Calendar.getInstance();
        public final Calendar targetCalendar = Calendar.getInstance();
        public final RelativeLayout lineQuiz;
        public final CardView cardJoin;
        public final TextView txtDate;
        public final TextView txtLive;
        public final TextView txtJoin;
        public final TextView txtTitle;
        public final TextView txtAmPm;
        public final LinearLayout lineShare;
        public final LinearLayout lineLogo;
        public final RelativeLayout relShare;
        public final TextView txtHour;
        public final TextView txtMinute;
        public final TextView txtSecond;
        public final TextView txtDay;
        public final TextView txtLine;
        public final ImageView img;
        public final ImageView imgDelete;
        public final ImageView imgNotification;

        public QuizViewHolder(View view) {
            super(view);
            this.lineQuiz = (RelativeLayout) view.findViewById(R.id.lineQuiz);
            this.cardJoin = (CardView) view.findViewById(R.id.cardJoin);
            this.txtDate = (TextView) view.findViewById(R.id.txtDate);
            this.txtLive = (TextView) view.findViewById(R.id.txtLive);
            this.txtJoin = (TextView) view.findViewById(R.id.txtJoin);
            this.txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            this.txtAmPm = (TextView) view.findViewById(R.id.txtAMPM);
            this.lineShare = (LinearLayout) view.findViewById(R.id.lineShare);
            this.lineLogo = (LinearLayout) view.findViewById(R.id.lineLogo);
            this.relShare = (RelativeLayout) view.findViewById(R.id.relShare);
            RelativeLayout relClick = (RelativeLayout) view.findViewById(R.id.relClick);
            this.txtHour = (TextView) view.findViewById(R.id.txtHour);
            this.txtMinute = (TextView) view.findViewById(R.id.txtMinute);
            this.txtSecond = (TextView) view.findViewById(R.id.txtSecond);
            this.txtDay = (TextView) view.findViewById(R.id.txtDay);
            this.txtLine = (TextView) view.findViewById(R.id.txtLine);
            this.img = (ImageView) view.findViewById(R.id.img);
            this.imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
            this.imgNotification = (ImageView) view.findViewById(R.id.imgNotification);
        }

        @Override
        public void onClick(View view) {
        }
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuizViewHolder holder = (QuizViewHolder) viewHolder;
        this.currentHolder = holder;
        // Defaults so every row has a main-thread handler and a no-op ticker; live rows replace
        // both below.
        holder.handler = new Handler(Looper.getMainLooper());
        holder.ticker = new Runnable() {
            @Override
            public final void run() {
            }
        };
        Context applicationContext = this.activity.getApplicationContext();
        String otpPhone = this.preferenceStore.getOtpPhone(applicationContext);
        ImageView imgNotification = holder.imgNotification;
        ImageView imgDelete = holder.imgDelete;
        // Admin-only controls
        if (otpPhone.equalsIgnoreCase("5550100100")) {
            // A null OTP phone from preferenceStore would throw on equalsIgnoreCase; only a
            // case-insensitive match with the fixed number shows both icons.
            imgDelete.setVisibility(View.VISIBLE);
            imgNotification.setVisibility(View.VISIBLE);
        } else {
            imgDelete.setVisibility(View.GONE);
            imgNotification.setVisibility(View.GONE);
        }
        // The integer given with the adapter and holder is passed to each listener class and not
        // interpreted here.
        imgNotification.setOnClickListener(new ActionClickListener5(this, 5, holder));
        imgDelete.setOnClickListener(new DetailClickDispatcher(this, 3, holder));
        // An empty image URL skips loading, so a recycled row keeps the previous image.
        if (!this.quizzes.get(position).getImage().equalsIgnoreCase("")) {
            // The placeholder shows both while loading and when the load fails.
            RequestCreator request = Picasso.get().load(this.quizzes.get(position).getImage());
            request.fit();
            request.centerCrop();
            request.placeholder(R.drawable.placeholder);
            request.error(R.drawable.placeholder);
            request.into(holder.img, null);
        }
        // Only a live value of "2" gets the label animation, start time and countdown; other rows
        // leave those views as last set.
        if (this.quizzes.get(position).getLive().equalsIgnoreCase("2")) {
            YoYo.with(Techniques.Flash).duration(2800L).repeat(-1).playOn(holder.txtLive);
            try {
                // Locale.ENGLISH lets the day and month names parse on any device locale.
                Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss:SSS Z yyyy", Locale.ENGLISH).parse(this.quizzes.get(position).getStartTime());
                String timeAmPm = new SimpleDateFormat("hh:mm a").format(date);
                String time24 = new SimpleDateFormat("HH:mm").format(date);
                holder.dateText = new SimpleDateFormat("dd-MM-yyyy").format(date);
                // For a 2:30 pm start the key is dateText followed by "14:30" with no separator,
                // and in an English locale txtAmPm reads " @ 02:30 PM".
                holder.dateTimeKey = holder.dateText + time24;
                holder.txtDate.setText("" + holder.dateText);
                holder.txtAmPm.setText(" @ " + timeAmPm);
            } catch (ParseException e) {
                // A parse failure is only logged; dateText and dateTimeKey keep their earlier
                // values, and the manual parsing below runs outside this try.
                e.printStackTrace();
            }
            holder.txtTitle.setText("\u25aa " + this.quizzes.get(position).getTitle());
            holder.txtLine.setVisibility(View.GONE);
            holder.getAdapterPosition();
            String quizDate = this.quizzes.get(position).getDate();
            String startTime = this.quizzes.get(position).getStartTime();
            TextView txtHour = holder.txtHour;
            TextView txtMinute = holder.txtMinute;
            TextView txtSecond = holder.txtSecond;
            TextView txtDay = holder.txtDay;
            TextView txtLine = holder.txtLine;
            RelativeLayout relShare = holder.relShare;
            // Quiz date: day-month-year hour:minute:second
            String[] dateParts = quizDate.split(" ");
            // The date string needs a dd-MM-yyyy part and an HH:mm:ss part split by a space; a
            // missing part or non-number throws ArrayIndexOutOfBoundsException or
            // NumberFormatException out of the bind.
            String[] timeParts = dateParts[1].split(":");
            String[] dayParts = dateParts[0].split("-");
            int hour = Integer.parseInt(timeParts[0]);
            int minute = Integer.parseInt(timeParts[1]);
            int second = Integer.parseInt(timeParts[2]);
            int year = Integer.parseInt(dayParts[2]);
            int month = Integer.parseInt(dayParts[1]);
            int day = Integer.parseInt(dayParts[0]);
            // Calendar months start at 0, so a month part of 3 becomes index 2.
            holder.dateCalendar.set(year, month - 1, day, hour, minute, second);
            Date time = holder.dateCalendar.getTime();
            Calendar dateHourCalendar = holder.dateHourCalendar;
            dateHourCalendar.setTime(time);
            // Field 11 is Calendar.HOUR_OF_DAY, set to the same hour already copied from
            // dateCalendar.
            dateHourCalendar.set(11, hour);
            // Start time: "EEE MMM dd HH:mm:ss:SSS Z yyyy"
            String[] startParts = startTime.split(" ");
            // Splitting on spaces gives day name, month name, day, HH:mm:ss:SSS, zone and year;
            // the zone token is never read, so the fields use the device's default time zone.
            String[] startTimeParts = startParts[3].split(":");
            int startHour = Integer.parseInt(startTimeParts[0]);
            int startMinute = Integer.parseInt(startTimeParts[1]);
            int startSecond = Integer.parseInt(startTimeParts[2]);
            long startMillis = Integer.parseInt(startTimeParts[3]);
            int startMonth = MediaUtils.parseMonth(startParts[1]);
            int startDay = Integer.parseInt(startParts[2]);
            int startYear = Integer.parseInt(startTime.substring(startTime.length() - 4));
            Calendar startCalendar = holder.startCalendar;
            // Seeding with a millisecond count under 1000 leaves the MILLISECOND field at that
            // value, because the set call below replaces only year through second.
            startCalendar.setTimeInMillis(startMillis);
            // The month from MediaUtils.parseMonth is reduced by one for Calendar's 0-based
            // months.
            holder.startCalendar.set(startYear, startMonth - 1, startDay, startHour, startMinute, startSecond);
            Date startDate = startCalendar.getTime();
            holder.targetCalendar.setTime(startDate);
            holder.handler = new Handler(Looper.getMainLooper());
            CountdownTicker countdownTicker = new CountdownTicker(this, holder, txtHour, txtMinute, txtSecond, txtDay, txtLine, relShare);
            holder.ticker = countdownTicker;
            // Run once right away so the timer views get values during the bind.
            countdownTicker.run();
            holder.relShare.setOnClickListener(new MultiActionClickListener(this, 4, holder));
        }
        holder.lineLogo.setVisibility(View.VISIBLE);
        this.quizzes.get(position).getQuizInfoId().equalsIgnoreCase("31");
        View lineQuiz = holder.lineQuiz;
        // lineQuiz is hidden on every bind; its SponsorClickListener gets only the adapter, not
        // the holder.
        lineQuiz.setVisibility(View.GONE);
        lineQuiz.setOnClickListener(new SponsorClickListener(this));
        holder.cardJoin.setOnClickListener(new MultiClickListener2(this, 7, holder));
        holder.img.setOnClickListener(new MenuClickListener(this, 4, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The int parameter is the view type and goes unused, as all rows share one layout;
        // attachToRoot is false because RecyclerView adds the view itself.
        return new QuizViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quiz_item_selection, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.quizzes.size();
    }
}
