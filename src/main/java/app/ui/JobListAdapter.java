/*
 * Turns a shared list of job postings into RecyclerView rows: each null slot becomes a native ad
 * row that requests its own ad on every bind, and every other slot becomes a job card. When a card
 * is bound, the signed-in phone and the language are read from PreferenceStore again, so the
 * visible controls and the hide/show wording follow the current settings rather than those at
 * construction. Clicks are not handled here; each bind attaches new listener objects that receive
 * this adapter and the row's holder. The list is held by reference, so callers edit it and then
 * call notifyItemsRemoved or refreshItems.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.JobPosting;

import app.callbacks2.ClickHandler;
import app.callbacks2.JobListingCallback3;
import app.callbacks2.TourismScrollAdListener;
import app.prefs.PreferenceStore;
import listeners.JobListingListener;

import java.util.ArrayList;

/**
 * Job cards of one grid of JobListingActivity. A null entry is a full-width native ad row (view
 * type 0). allGujarat marks the all-Gujarat grid, whose jobs are hidden by id alone.
 */
public final class JobListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every instance shares one listener. Each constructor call replaces it, and the
     * adapter built last receives the events of all of them.
     */
    public static JobListingListener listener;
    public static NativeAd nativeAd;
    public final Activity activity;
    public final ArrayList<JobPosting> jobs;
    /**
     * adminData is always equal to allGujarat, since both are set from the same constructor
     * argument.
     */
    public final boolean allGujarat, fromProfile, adminData;
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    /**
     * Filled in while cards are bound and overwritten on every card bind, so they hold the wording
     * of the last language read. A language other than 1, 2 or 3 leaves them as they were, which
     * is null if no earlier bind matched.
     */
    public String hidePostLabel, hidePostMessage, showPostLabel, showPostMessage;

    public JobListAdapter(Activity activity, JobListingCallback3 callback, ArrayList<JobPosting> jobs, boolean allGujarat, boolean fromProfile) {
        this.activity = activity;
        // The caller's list itself is kept, not a copy, so its later edits appear on the next
        // notify call.
        this.jobs = jobs;
        this.allGujarat = allGujarat;
        this.adminData = allGujarat;
        this.fromProfile = fromProfile;
        listener = callback;
    }

    /**
     * Reports that the first count positions are gone. jobs must already be count items shorter,
     * because RecyclerView checks the new size against the reported removal. For example, with 10
     * jobs and a count of 3, jobs should hold 7 when this runs.
     */
    public final void notifyItemsRemoved(int count) {
        notifyItemRangeRemoved(0, count);
    }

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return jobs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a null slot (ad row) and 1 is a real posting; onCreateViewHolder and
        // onBindViewHolder both branch on this split.
        return jobs.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new NativeAdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ad_row, parent, false));
        }
        return new JobViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_job_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NativeAdViewHolder) {
            // Entry 17 of the ad settings both inserts these rows and names their ad unit.
            AdLoader.Builder builder = new AdLoader.Builder(activity, app.callbacks.PreferenceStore.getFbList(activity).get(17).getBannerAdId());
            builder.forNativeAd(new TourismScrollAdListener(2, viewHolder));
            // A new request is sent every time the row is bound, including when a recycled ad row
            // scrolls back into view, so the same slot may fetch several ads.
            builder.build().loadAd(new AdRequest.Builder().build());
            return;
        }
        JobViewHolder holder = (JobViewHolder) viewHolder;
        JobPosting job = jobs.get(position);
        // An empty image string shows the text block in place of the picture; only a non-empty
        // string is passed to Glide.
        if (job.getImage().equals("")) {
            holder.jobImage.setVisibility(View.GONE);
            holder.textLayout.setVisibility(View.VISIBLE);
        } else {
            holder.textLayout.setVisibility(View.GONE);
            holder.jobImage.setVisibility(View.VISIBLE);
            // The book placeholder shows while the image loads. DiskCacheStrategy.ALL keeps both
            // the original and the resized image on disk for later binds.
            Glide.with(activity).load(job.getImage()).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_book_place).into(holder.jobImage);
        }
        holder.postText.setText(job.getPost());
        holder.companyText.setText(job.getCompanyName());
        holder.placeText.setText(job.getPlace());
        // Date and district name are joined by two spaces into one line.
        holder.dateText.setText(job.getDate() + "  " + job.getDistrictName());
        // Only an is_display of "1", in any case, counts as shown: the row then offers Hide with
        // the deep-orange delete icon. Any other value offers Show with the green eye icon.
        if (job.getIsDisplay().equalsIgnoreCase("1")) {
            holder.visibilityText.setText(activity.getString(R.string.hide));
            holder.deleteImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
            holder.deleteImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
        } else {
            holder.visibilityText.setText(activity.getString(R.string.show));
            holder.deleteImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
            holder.deleteImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
        }
        // As in the job pager: the admin number may hide and notify any job, others hide only
        // their own jobs from the profile list.
        String phone = preferences.getOtpPhone(activity.getApplicationContext());
        boolean admin = phone.equalsIgnoreCase("5550000000");
        // Only the admin sees the notify icon, whichever list this adapter serves.
        holder.notiImage.setVisibility(admin ? View.VISIBLE : View.GONE);
        // The hide/show control is hidden when the job has no owner number. Otherwise the admin
        // always gets it, and anyone else gets it only when the number matches theirs and the list
        // is the profile list. Example: a non-admin whose number matches the job sees it with
        // fromProfile true but not with fromProfile false.
        if (job.getOtpNumber().equalsIgnoreCase("") || (!admin && (!job.getOtpNumber().equalsIgnoreCase(phone) || !fromProfile))) {
            holder.deleteContainer.setVisibility(View.GONE);
        } else {
            holder.deleteContainer.setVisibility(View.VISIBLE);
        }
        // The values 3, 2 and 1 pick English, Hindi and Gujarati wording. The choice does not
        // depend on the row, but it is repeated for every card.
        int language = preferences.getLanguage(activity.getApplicationContext());
        if (language == 3) {
            hidePostLabel = activity.getString(R.string.eng_hide_post);
            showPostLabel = activity.getString(R.string.eng_show_post);
            hidePostMessage = activity.getString(R.string.eng_hide_post_str);
            showPostMessage = activity.getString(R.string.eng_show_post_str);
        } else if (language == 2) {
            hidePostLabel = activity.getString(R.string.hin_hide_post);
            showPostLabel = activity.getString(R.string.hin_show_post);
            hidePostMessage = activity.getString(R.string.hin_hide_post_str);
            showPostMessage = activity.getString(R.string.hin_show_post_str);
        } else if (language == 1) {
            hidePostLabel = activity.getString(R.string.guj_hide_post);
            showPostLabel = activity.getString(R.string.guj_show_post);
            hidePostMessage = activity.getString(R.string.guj_hide_post_str);
            showPostMessage = activity.getString(R.string.guj_show_post_str);
        }
        // Each bind builds new listeners holding this adapter and the current holder, so a
        // recycled view never keeps a listener from its previous row. The integer argument selects
        // the action within each listener class.
        holder.cardView.setOnClickListener(new ClickHandler(this, 1, holder));
        holder.deleteContainer.setOnClickListener(new ConfirmOrPdfClickListener(this, 0, holder));
        holder.notiImage.setOnClickListener(new MultiActionClickListener2(this, 0, holder));
    }

    /**
     * Views of one job card, looked up once when the row is created and reused as the holder is
     * recycled.
     */
    public static final class JobViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView jobImage, deleteImage, notiImage;
        public final LinearLayout textLayout, deleteContainer;
        public final TextView postText, companyText, placeText, dateText, visibilityText;

        public JobViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardJob);
            jobImage = view.findViewById(R.id.imgJob);
            textLayout = view.findViewById(R.id.lineText);
            postText = view.findViewById(R.id.txtPost);
            companyText = view.findViewById(R.id.txtCompany);
            placeText = view.findViewById(R.id.txtPlace);
            dateText = view.findViewById(R.id.txtDate);
            deleteContainer = view.findViewById(R.id.lineDelete);
            deleteImage = view.findViewById(R.id.imgDel);
            visibilityText = view.findViewById(R.id.imgDelete);
            notiImage = view.findViewById(R.id.imgNoti);
        }
    }

    /**
     * Holds only the TemplateView in which a loaded native ad is shown.
     */
    public static final class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public final TemplateView adView;

        public NativeAdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.native_ad_container);
        }
    }
}
