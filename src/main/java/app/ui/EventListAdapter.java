/*
 * Binds an event list to RecyclerView rows, drawing null entries as native ad rows and all others
 * as event cards. For a card it loads the image with Glide, sets name, district and end date,
 * picks hide or show styling from the display flag, decides from the stored phone and fromProfile
 * which controls the user sees, and refreshes the language-dependent hide and show labels. Card
 * and hide clicks go to listeners given this adapter and the holder, while the notification
 * buttons call postCallback with the bound event's id and name.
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
import com.elverel.stepupgujarat.beans.EventItem;

import app.callbacks2.MultiClickListener2;
import app.listeners.EventNotifier;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

/**
 * Event cards of one grid of EventActivity. A null entry is a full-width native ad row (view
 * type 0). allowEdit marks the all-Gujarat grid, whose events are hidden through deleteEvent.
 */
public final class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so it is shared by every adapter and replaced by the ad each ad row loads.
     */
    public static NativeAd nativeAd;
    public final Activity activity;
    public final ArrayList<EventItem> postList;
    public final EventNotifier postCallback;
    public final boolean allowEdit, fromProfile;
    public final PreferenceStore preferences = PreferenceStore.getInstance();
    /**
     * Shared by all rows and rewritten on each bind from the current language; for a language
     * other than 1, 2 or 3 they keep earlier values, null before any bind.
     */
    public String hidePostLabel, hidePostStrLabel, showPostLabel, showPostStrLabel;

    public EventListAdapter(boolean fromProfile, Activity activity, ArrayList<EventItem> postList, EventNotifier postCallback, boolean allowEdit) {
        this.fromProfile = fromProfile;
        this.activity = activity;
        this.postList = postList;
        this.postCallback = postCallback;
        this.allowEdit = allowEdit;
    }

    /**
     * Reports the first count rows as removed; postList must already be short by that many, or
     * getItemCount will disagree with the list.
     */
    public final void notifyRemoved(int count) {
        notifyItemRangeRemoved(0, count);
    }

    @Override
    public int getItemCount() {
        return postList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // These values are the ones onCreateViewHolder checks to choose the layout.
        return postList.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ad_row, parent, false));
        }
        return new EventViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_event_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdViewHolder) {
            // Entry 15 of the ad settings both inserts these rows and names their ad unit.
            TemplateView adView = ((AdViewHolder) viewHolder).adView;
            // A new ad is requested on every bind of an ad row, rebinds after scrolling included.
            AdLoader.Builder builder = new AdLoader.Builder(activity, app.callbacks.PreferenceStore.getFbList(activity).get(15).getBannerAdId());
            builder.forNativeAd(ad -> {
                nativeAd = ad;
                adView.setNativeAd(ad);
            });
            builder.build().loadAd(new AdRequest.Builder().build());
            return;
        }
        EventViewHolder holder = (EventViewHolder) viewHolder;
        EventItem event = postList.get(position);
        // Glide keeps both the original and the resized image on disk, and shows the placeholder
        // while it loads.
        Glide.with(activity).load(event.getImage()).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.placeholder).into(holder.eventImage);
        holder.nameText.setText(event.getEventNamVill());
        holder.districtText.setText(event.getDistrictName() + "  " + event.getEndDate());
        // A shown event ("1") offers Hide with the delete icon in deep orange; any other value
        // offers Show with the eye icon in green. A null flag throws here.
        if (event.getIsDisplay().equalsIgnoreCase("1")) {
            holder.visibilityText.setText(activity.getString(R.string.hide));
            holder.deleteImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
            holder.deleteImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
        } else {
            holder.visibilityText.setText(activity.getString(R.string.show));
            holder.deleteImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
            holder.deleteImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
        }
        // As in the event pager: the admin number may hide and notify any event, others hide only
        // their own events from the profile list.
        String phone = preferences.getOtpPhone(activity.getApplicationContext());
        // Admin rights come only from the stored phone matching one fixed number.
        boolean admin = phone.equalsIgnoreCase("5550100199");
        holder.notiImage.setVisibility(admin ? View.VISIBLE : View.GONE);
        holder.notiCityImage.setVisibility(admin ? View.VISIBLE : View.GONE);
        // Hidden when the event has no owner number; otherwise the admin always sees it, and
        // anyone else only for an own event on the profile list. For example, a non-admin whose
        // number matches but with fromProfile false sees nothing.
        if (event.getOtpNumber().equalsIgnoreCase("") || (!admin && (!event.getOtpNumber().equalsIgnoreCase(phone) || !fromProfile))) {
            holder.deleteContainer.setVisibility(View.GONE);
        } else {
            holder.deleteContainer.setVisibility(View.VISIBLE);
        }
        int language = preferences.getLanguage(activity.getApplicationContext());
        // 3, 2 and 1 select the eng_, hin_ and guj_ string sets.
        if (language == 3) {
            hidePostLabel = activity.getString(R.string.eng_hide_post);
            showPostLabel = activity.getString(R.string.eng_show_post);
            hidePostStrLabel = activity.getString(R.string.eng_hide_post_str);
            showPostStrLabel = activity.getString(R.string.eng_show_post_str);
        } else if (language == 2) {
            hidePostLabel = activity.getString(R.string.hin_hide_post);
            showPostLabel = activity.getString(R.string.hin_show_post);
            hidePostStrLabel = activity.getString(R.string.hin_hide_post_str);
            showPostStrLabel = activity.getString(R.string.hin_show_post_str);
        } else if (language == 1) {
            hidePostLabel = activity.getString(R.string.guj_hide_post);
            showPostLabel = activity.getString(R.string.guj_show_post);
            hidePostStrLabel = activity.getString(R.string.guj_hide_post_str);
            showPostStrLabel = activity.getString(R.string.guj_show_post_str);
        }
        // Card and hide clicks receive the adapter and holder, not the event; the notification
        // lambdas below instead capture the event of this bind, and each rebind replaces them.
        holder.cardView.setOnClickListener(new MultiClickListener2(this, 2, holder));
        holder.deleteContainer.setOnClickListener(new NotificationActionClickListener(this, 0, holder));
        holder.notiImage.setOnClickListener(v -> postCallback.promptNewEvent(event.getEveId(), event.getEventNamVill()));
        holder.notiCityImage.setOnClickListener(v -> postCallback.promptNewCityEvent(event.getEveId(), event.getEventNamVill()));
    }

    public static final class EventViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView eventImage, deleteImage, notiImage, notiCityImage;
        public final LinearLayout deleteContainer;
        public final TextView nameText, districtText, visibilityText;

        /**
         * Each view is looked up once per holder and reused on every bind.
         */
        public EventViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.cardEvent);
            eventImage = view.findViewById(R.id.imgEvent);
            nameText = view.findViewById(R.id.txtEventName);
            districtText = view.findViewById(R.id.txtDistrict);
            deleteContainer = view.findViewById(R.id.lineDelete);
            deleteImage = view.findViewById(R.id.imgDel);
            visibilityText = view.findViewById(R.id.imgDelete);
            notiImage = view.findViewById(R.id.imgNoti);
            notiCityImage = view.findViewById(R.id.imgNotiCity);
        }
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public final TemplateView adView;

        /**
         * The template is found once; each bind of this holder sets a newly loaded ad on it.
         */
        public AdViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.native_ad_container);
        }
    }
}
