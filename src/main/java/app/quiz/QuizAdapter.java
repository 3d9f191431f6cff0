/*
 * Fills a RecyclerView with quiz rows, with an optional sponsor banner in the third slot, and
 * opens the matching quiz screen when a row is started. getItemViewType, onCreateViewHolder and
 * onBindViewHolder share one rule: position 2 holding a null entry in levels is a sponsor row, and
 * every other position is a quiz row. For quiz rows, onBindViewHolder loads the thumbnail, sets
 * the bookmark and flag icons from BookmarkStore, and wires listeners that are handed this adapter
 * and the holder. The flags fromProfile, fromUserEdit and isAdmin are fixed at construction and
 * decide which controls are shown and which screen openQuiz launches.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.OfflineQuizActivity;
import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;

import app.callbacks.MediaUtils;
import app.callbacks2.ClickActionListener2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.prefs.PreferenceStore;
import app.sync.BookmarkStore;
import app.sync.ListItemClickListener;
import app.sync.ZoomClickListener;
import app.ui.ActionClickListener4;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import android.view.LayoutInflater;

public final class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<QuizDetails> allLevels;
    public final Activity activity;
    public final boolean fromProfile;
    public final boolean fromUserEdit;
    public final boolean isAdmin;
    public QuizDetails lastLevel;
    /**
     * Backing list for every row. A null entry at index 2 stands for the sponsor banner, and that
     * entry is counted as a row like any other.
     */
    public final ArrayList<QuizDetails> levels;
    /**
     * Shared preference store, used here for the logged-in OTP phone, the district id and the
     * saved image path.
     */
    public final PreferenceStore session = PreferenceStore.getInstance();

    /**
     * Holds the views of one quiz row so they are looked up once per holder rather than on every
     * bind.
     */
    public static final class QuizViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final LinearLayout bottomLayout;
        /**
         * Replaced on every bind, then queried with the row's quiz id for both icon states.
         */
        public BookmarkStore bookmarks;
        public final ImageView bookmarkButton;
        public final TextView liveDateText;
        /**
         * Set during bind to the quiz start time formatted as dd-MM-yyyy. It keeps its old value
         * when the start time fails to parse.
         */
        public String lastPlayed;
        public final TextView liveLabel;
        public final TextView liveTitleText;
        public final ImageView otherButton;
        public final LinearLayout shareButton;
        public final ImageView thumbnail;
        public final LinearLayout startQuizButton;


        public QuizViewHolder(View view) {
            super(view);
            this.bottomLayout = (LinearLayout) view.findViewById(R.id.lineBottom);
            this.liveLabel = (TextView) view.findViewById(R.id.txLive);
            TextView hourText = (TextView) view.findViewById(R.id.txtHour);
            TextView minuteText = (TextView) view.findViewById(R.id.txtMinute);
            TextView secondText = (TextView) view.findViewById(R.id.txtSecond);
            TextView dayText = (TextView) view.findViewById(R.id.txtDay);
            this.thumbnail = (ImageView) view.findViewById(R.id.img);
            this.startQuizButton = (LinearLayout) view.findViewById(R.id.lineStartQuiz);
            this.shareButton = (LinearLayout) view.findViewById(R.id.lineShare);
            this.otherButton = (ImageView) view.findViewById(R.id.imgOther);
            this.bookmarkButton = (ImageView) view.findViewById(R.id.imgBookmark);
            this.liveDateText = (TextView) view.findViewById(R.id.txLiveDate);
            this.liveTitleText = (TextView) view.findViewById(R.id.txLiveTitle);
            view.setOnClickListener(this);
        }


        @Override // View.OnClickListener
        public final void onClick(View v) {
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // Counts the null sponsor placeholder as well, so when a banner slot exists there is one
        // more row than there are quizzes.
        return this.levels.size();
    }

    /**
     * Binds either the sponsor banner or a quiz row. Quiz data is read through the holder's
     * current binding position, not through the position argument.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Activity context = this.activity;
        // This is the same test as getItemViewType, so this branch only ever receives a
        // SponsorViewHolder. The && skips get(2) unless position is 2, and RecyclerView only binds
        // position 2 when the list has at least three entries.
        if (position == 2 && this.levels.get(2) == null) {
            SponsorViewHolder sponsorViewHolder = (SponsorViewHolder) viewHolder;
            Random random = new Random();
            // Picks one banner uniformly from the stored list, which is read twice (once for its
            // size). The list must hold at least one banner, because nextInt needs a positive
            // bound.
            final Banner banner = app.callbacks.PreferenceStore.getBannerList(context).get(random.nextInt(app.callbacks.PreferenceStore.getBannerList(context).size()));
            // The placeholder shows while the image loads and again if the load fails.
            RequestCreator imageRequest = Picasso.get().load(banner.getImageUrl());
            imageRequest.placeholder(R.drawable.placeholder);
            imageRequest.error(R.drawable.placeholder);
            imageRequest.into(sponsorViewHolder.sponsorImage, null);
            sponsorViewHolder.sponsorLayout.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    Intent intent = new Intent(QuizAdapter.this.activity, (Class<?>) DetailPageActivity.class);
                    QuizAdapter.this.session.setDistPostFrom(QuizAdapter.this.activity.getApplicationContext(), false);
                    intent.putExtra("FROMSTATUS", false);
                    // isLoginWithNo is true only when the banner's mobile number matches the
                    // logged-in OTP phone, ignoring case.
                    if (banner.getMobileNumber().equalsIgnoreCase(QuizAdapter.this.session.getOtpPhone(QuizAdapter.this.activity.getApplicationContext()))) {
                        intent.putExtra("isLoginWithNo", true);
                    } else {
                        intent.putExtra("isLoginWithNo", false);
                    }
                    intent.putExtra("DIST_ID", QuizAdapter.this.session.getDistrictId(QuizAdapter.this.activity.getApplicationContext()));
                    intent.putExtra("brand_id", banner.getBrandId());
                    intent.putExtra("FROMDEEP", false);
                    intent.putExtra("ISVERIFIED", "1");
                    QuizAdapter.this.activity.startActivity(intent);
                }
            });
            return;
        }
        if (this.levels.get(viewHolder.getBindingAdapterPosition()) != null) {
            final QuizViewHolder quizViewHolder = (QuizViewHolder) viewHolder;
            // An empty image string skips Picasso entirely, so the row keeps whatever thumbnail it
            // already shows.
            if (!this.levels.get(quizViewHolder.getBindingAdapterPosition()).getImage().equalsIgnoreCase("")) {
                RequestCreator imageRequest2 = Picasso.get().load(this.levels.get(quizViewHolder.getBindingAdapterPosition()).getImage());
                imageRequest2.error(R.drawable.placeholder);
                imageRequest2.placeholder(R.drawable.placeholder);
                imageRequest2.into(quizViewHolder.thumbnail, null);
            }
            Context applicationContext = context.getApplicationContext();
            String otpPhone = this.session.getOtpPhone(applicationContext);
            // Bookmark and flag buttons are shown only to the admin account
            boolean showAdminButtons = otpPhone.equalsIgnoreCase("5550100123") & this.isAdmin;
            if (showAdminButtons) {
                quizViewHolder.bookmarkButton.setVisibility(View.VISIBLE);
                quizViewHolder.otherButton.setVisibility(View.VISIBLE);
            }
            if (this.fromProfile) {
                quizViewHolder.shareButton.setVisibility(View.VISIBLE);
                quizViewHolder.bottomLayout.setVisibility(View.VISIBLE);
            }
            // A fresh store is created on each bind; both icon checks below use the same quiz id.
            quizViewHolder.bookmarks = new BookmarkStore(context);
            ArrayList<QuizDetails> list = this.levels;
            // The filled heart marks a bookmarked quiz and the outline marks one that is not; the
            // flag icon below follows the same on/off pattern.
            if (quizViewHolder.bookmarks.isQuizBookmarked(list.get(quizViewHolder.getBindingAdapterPosition()).getQuizInfoId())) {
                quizViewHolder.bookmarkButton.setBackgroundResource(R.drawable.ic_favorite_red_on);
            } else {
                quizViewHolder.bookmarkButton.setBackgroundResource(R.drawable.ic_favorite_red_off);
            }
            ArrayList<QuizDetails> list2 = this.levels;
            if (quizViewHolder.bookmarks.isQuizMarkedTwo(list2.get(quizViewHolder.getBindingAdapterPosition()).getQuizInfoId())) {
                quizViewHolder.otherButton.setBackgroundResource(R.drawable.ic_other_on_24);
            } else {
                quizViewHolder.otherButton.setBackgroundResource(R.drawable.ic_other_off_24);
            }
            quizViewHolder.otherButton.setOnClickListener(new ActionClickListener4(this, quizViewHolder, 3));
            quizViewHolder.bookmarkButton.setOnClickListener(new ClickActionListener2(this, 2, quizViewHolder));
            // Profile rows also show the quiz title and a last-played stamp taken from the start
            // time.
            if (this.fromProfile) {
                quizViewHolder.liveDateText.setVisibility(View.VISIBLE);
                quizViewHolder.liveTitleText.setVisibility(View.VISIBLE);
                TextView textView2 = quizViewHolder.liveTitleText;
                StringBuilder sb = new StringBuilder();
                ArrayList<QuizDetails> list3 = this.levels;
                sb.append("" + list3.get(quizViewHolder.getBindingAdapterPosition()).getTitle());
                textView2.setText(sb.toString());
                try {
                    // The start time must match this English pattern, with milliseconds after a
                    // colon and a numeric zone. The output formats use the device's default zone
                    // and locale. For example, a time that resolves to 14:05 on the device shows
                    // as "02:05 PM" after the dd-MM-yyyy day.
                    Date parse = new SimpleDateFormat("EEE MMM dd HH:mm:ss:SSS Z yyyy", Locale.ENGLISH).parse(list3.get(quizViewHolder.getBindingAdapterPosition()).getStartTime());
                    String format = new SimpleDateFormat("hh:mm a").format(parse);
                    String format2 = new SimpleDateFormat("HH:mm").format(parse);
                    quizViewHolder.lastPlayed = new SimpleDateFormat("dd-MM-yyyy").format(parse);
                    quizViewHolder.liveDateText.setText("Last Played : " + quizViewHolder.lastPlayed + " @ " + format);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            quizViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View v) {
                    ArrayList<QuizDetails> list4 = QuizAdapter.this.levels;
                    // The shared link carries the quiz id of the row at click time.
                    String str = "https://app.example/quiz_share?quiz=" + list4.get(quizViewHolder.getBindingAdapterPosition()).getQuizInfoId();
                    try {
                        Intent intent = new Intent();
                        // Saves the thumbnail image first, then reads the bitmap from the path
                        // held in the session and turns it into a smaller share Uri. Any
                        // IOException along the way is logged and nothing is shared.
                        MediaUtils.saveViewImage(QuizAdapter.this.activity, quizViewHolder.thumbnail);
                        Uri fromFile = Uri.fromFile(new File(QuizAdapter.this.session.getImgPath(QuizAdapter.this.activity.getApplicationContext())));
                        Uri uriBuildSmallShareUri = MediaUtils.buildSmallShareUri(MediaStore.Images.Media.getBitmap(QuizAdapter.this.activity.getContentResolver(), fromFile), QuizAdapter.this.activity);
                        intent.setAction("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.SUBJECT", "" + QuizAdapter.this.activity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
                        intent.putExtra("android.intent.extra.TEXT", str);
                        intent.putExtra("android.intent.extra.STREAM", uriBuildSmallShareUri);
                        intent.setType("image/png");
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // the stream Uri.
                        intent.addFlags(1);
                        QuizAdapter.this.activity.startActivity(Intent.createChooser(intent, "Share using"));
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            });
            // The live label is hidden on every quiz row.
            quizViewHolder.liveLabel.setVisibility(View.GONE);
            quizViewHolder.startQuizButton.setOnClickListener(new ListItemClickListener(this, quizViewHolder, 1));
            quizViewHolder.thumbnail.setOnClickListener(new ZoomClickListener(this, quizViewHolder, 1));
        }
    }

    /**
     * Picks the target screen by flag, checking fromProfile first, so a profile list opens
     * ShowQuestionActivity even if fromUserEdit is also set. Edit mode opens AddQuizLevelActivity,
     * and the default opens OfflineQuizActivity. Row data comes from the holder's current binding
     * position.
     */
    public final void openQuiz(QuizViewHolder viewHolder) {
        Activity context = this.activity;
        ArrayList<QuizDetails> list = this.levels;
        if (this.fromProfile) {
            Intent intent = new Intent(context, (Class<?>) ShowQuestionActivity.class);
            intent.putExtra("FROMPROFILE", this.fromProfile);
            // Passes the whole QuizDetails object as an extra, and also the title and id as
            // separate extras.
            intent.putExtra("QUESTION_LEVEL", list.get(viewHolder.getBindingAdapterPosition()));
            intent.putExtra("TITLE", list.get(viewHolder.getBindingAdapterPosition()).getTitle());
            intent.putExtra("LEVEL_ID", list.get(viewHolder.getBindingAdapterPosition()).getQuizInfoId());
            context.startActivity(intent);
            return;
        }
        if (this.fromUserEdit) {
            Intent intent2 = new Intent(context, (Class<?>) AddQuizLevelActivity.class);
            // Opens the level screen in edit mode: FROMEDIT is true, and FROMUSEREDIT and OPENQUIZ
            // are false.
            intent2.putExtra("FROMUSEREDIT", false);
            intent2.putExtra("FROMEDIT", true);
            intent2.putExtra("OPENQUIZ", false);
            intent2.putExtra("QUESTION_LEVEL", list.get(viewHolder.getBindingAdapterPosition()));
            context.startActivity(intent2);
            return;
        }
        // Default path: the offline quiz screen gets only the title, id and image string, not the
        // QuizDetails object.
        Intent intent3 = new Intent(context, (Class<?>) OfflineQuizActivity.class);
        intent3.putExtra("TITLE", list.get(viewHolder.getBindingAdapterPosition()).getTitle());
        intent3.putExtra("ID", list.get(viewHolder.getBindingAdapterPosition()).getQuizInfoId());
        intent3.putExtra("IMAGE", list.get(viewHolder.getBindingAdapterPosition()).getImage());
        context.startActivity(intent3);
    }

    /**
     * Keeps the given lists themselves rather than copies, so changes the caller makes show up
     * after a notify.
     */
    public QuizAdapter(boolean isAdmin, ArrayList<QuizDetails> allLevels, Activity activity, ArrayList<QuizDetails> levels, boolean fromUserEdit, boolean fromProfile) {
        this.levels = levels;
        this.allLevels = allLevels;
        this.activity = activity;
        this.fromUserEdit = fromUserEdit;
        this.isAdmin = isAdmin;
        this.fromProfile = fromProfile;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 comes only from the sponsor slot in getItemViewType; any other type gets a
        // quiz row.
        if (viewType == 0) {
            return new SponsorViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_visiting_sponsor_common, parent, false));
        }
        return new QuizViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.quiz_item_selection2, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // For example, levels of size 5 with index 2 null gives types 1, 1, 0, 1, 1. A non-null
        // entry at index 2 makes every row type 1.
        return position == 2 && this.levels.get(2) == null ? 0 : 1;

    }

    /**
     * Holds the banner image and its clickable container for the sponsor row.
     */
    public static final class SponsorViewHolder extends RecyclerView.ViewHolder {
        public final SimpleDraweeView sponsorImage;
        public final RelativeLayout sponsorLayout;

        public SponsorViewHolder(View view) {
            super(view);
            this.sponsorImage = (SimpleDraweeView) view.findViewById(R.id.imgVisitingCmn);
            this.sponsorLayout = (RelativeLayout) view.findViewById(R.id.relVst);
        }
    }
}
