/*
 * Fills a news feed. Each non-null NewsItem becomes a card loaded with Glide, and the null entry
 * becomes a sponsor banner picked at random and loaded with Picasso. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree that null means type 0 and the banner holder.
 * Card binds read the stored phone and language from the PreferenceStore singleton to choose which
 * controls show and to refresh the shared label fields. Click listeners receive the holder itself.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceStore;

import app.callbacks2.DetailClickDispatcher;

import listeners.NewsCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.NewsItem;


import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * News cards with one sponsor banner row: the null entry of newsList (placed before the eighth
 * item) is the banner, and every position indexes newsList directly by adapter position.
 */
public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string and drawable lookups, for Glide, and for starting DetailPageActivity from
     * the banner.
     */
    public final Activity activity;
    public final NewsCallback callback;
    /**
     * Overwritten on each card bind for languages 1 to 3. Any other language leaves the old values
     * in place, which are null at first.
     */
    public String hideLabel, hidePostLabel, showPostLabel, showPostStrLabel;
    public final List<NewsItem> newsList;
    /**
     * Lets an entry's owner see the edit and hide controls; the hard-coded phone comparison
     * ignores it.
     */
    public final boolean showEditControls;

    public final PreferenceStore sessionManager = PreferenceStore.getInstance();

    public NewsAdapter(boolean isForEditNews, NewsActivity activity, ArrayList<NewsItem> banners, NewsCallback callback) {
        this.activity = activity;
        this.newsList = banners;
        this.callback = callback;
        this.showEditControls = isForEditNews;
        LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        // The sponsor row is the null entry inside newsList, so there is one row per entry.
        return newsList.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so IDs shift when rows are inserted or removed before
        // it.
        return i;
    }

    @Override
    public int getItemViewType(int i) {
        // Must agree with onCreateViewHolder and onBindViewHolder, which both treat the null entry
        // and type 0 as the banner.
        return newsList.get(i) == null ? 0 : 1;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final Activity activity = this.activity;
        // Banner rows are recognised by the null entry. The cast below holds only because
        // getItemViewType returned 0 for this position.
        if (newsList.get(i) == null) {
            VisitingSponsorViewHolder holder = (VisitingSponsorViewHolder) viewHolder;
            Random random = new Random();
            // A banner is picked at random on every bind, so a rebound banner row can show a
            // different sponsor. The banner list must be non-empty, because Random.nextInt(0)
            // throws IllegalArgumentException.
            Banner item = (Banner) app.callbacks.PreferenceStore.getBannerList(activity).get(random.nextInt(app.callbacks.PreferenceStore.getBannerList(activity).size()));
            RequestCreator request = Picasso.get().load(item.getImageUrl());
            request.placeholder(R.drawable.placeholder);
            request.error(R.drawable.placeholder);
            request.into(holder.image, null);
            // The lambda captures this bind's banner, so a click opens the sponsor currently
            // shown.
            View.OnClickListener listener = view -> {
                Intent intent = new Intent(activity, DetailPageActivity.class);
                sessionManager.setDistPostFrom(activity.getApplicationContext(), false);
                intent.putExtra("FROMSTATUS", false);
                // isLoginWithNo is true only when the banner's mobile number matches the stored
                // phone, ignoring case.
                if (item.getMobileNumber().equalsIgnoreCase(sessionManager.getOtpPhone(activity.getApplicationContext()))) {
                    intent.putExtra("isLoginWithNo", true);
                } else {
                    intent.putExtra("isLoginWithNo", false);
                }
                intent.putExtra("DIST_ID", sessionManager.getDistrictId(activity.getApplicationContext()));
                intent.putExtra("brand_id", item.getBrandId());
                intent.putExtra("FROMDEEP", false);
                intent.putExtra("ISVERIFIED", "1");
                activity.startActivity(intent);
            };

            holder.container.setOnClickListener(listener);
            return;
        }
        // From here on the code uses the holder's binding position rather than i; during a bind
        // both name the same entry.
        final int adapterPosition = viewHolder.getBindingAdapterPosition();
        if (newsList.get(adapterPosition) != null) {
            NewsViewHolder holder = (NewsViewHolder) viewHolder;
            // Flag "1" shows the hide action with a deep orange delete icon; any other value shows
            // the show action with a green eye icon. The flag must not be null.
            if (newsList.get(holder.getBindingAdapterPosition()).getIsDisplay().equalsIgnoreCase("1")) {
                holder.visibilityText.setText(activity.getString(R.string.hide));
                holder.deleteImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
                holder.deleteImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
            } else {
                holder.deleteImage.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
                holder.visibilityText.setText(activity.getString(R.string.show));
                holder.deleteImage.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
            }
            // Both are set on every bind because holders are reused: the card is shown and the
            // native ad template is hidden.
            holder.cardView.setVisibility(View.VISIBLE);
            holder.adView.setVisibility(View.GONE);
            RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity)
                    .load(newsList.get(holder.getBindingAdapterPosition()).getImage())
                    .centerCrop();
            // dontAnimate turns off Glide's transition, and DiskCacheStrategy.ALL caches both the
            // source and the transformed image.
            requestBuilder.dontAnimate();
            ((RequestBuilder) ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder)).into(holder.newsImage);

            // Each listener is given the holder rather than a position captured at bind time.
            holder.cardView.setOnClickListener(new ActionClickListener5(this, 1, holder));

            holder.notiImage.setOnClickListener(new DetailClickDispatcher(this, 1, holder));
            // Entries with an empty OTP number hide all three controls. Otherwise the hard-coded
            // phone sees edit, hide and notification, and an owner sees edit and hide only when
            // showEditControls is true. Example: an owner with showEditControls false sees none of
            // them.
            if (!newsList.get(holder.getBindingAdapterPosition()).getOtpNumber().equalsIgnoreCase("")) {
                if (sessionManager.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550100000")) {
                    holder.editImage.setVisibility(View.VISIBLE);
                    holder.deleteContainer.setVisibility(View.VISIBLE);
                    holder.notiImage.setVisibility(View.VISIBLE);
                } else {
                    if (newsList.get(holder.getBindingAdapterPosition()).getOtpNumber().equalsIgnoreCase(sessionManager.getOtpPhone(activity.getApplicationContext()))
                            && showEditControls) {
                        holder.editImage.setVisibility(View.VISIBLE);
                        holder.deleteContainer.setVisibility(View.VISIBLE);
                    } else {
                        holder.editImage.setVisibility(View.GONE);
                        holder.deleteContainer.setVisibility(View.GONE);
                    }
                    holder.notiImage.setVisibility(View.GONE);
                }
            } else {
                holder.editImage.setVisibility(View.GONE);
                holder.deleteContainer.setVisibility(View.GONE);
                holder.notiImage.setVisibility(View.GONE);
            }
            holder.editImage.setOnClickListener(new MultiActionClickListener(this, 1, holder));

            // The labels do not depend on the row, so whichever card binds last decides them.
            int language = sessionManager.getLanguage(activity.getApplicationContext());
            if (language == 3) {
                hidePostLabel = activity.getString(R.string.eng_hide_post);
                showPostLabel = activity.getString(R.string.eng_show_post);
                hideLabel = activity.getString(R.string.eng_hide_post_str);
                showPostStrLabel = activity.getString(R.string.eng_show_post_str);
            } else if (language == 2) {
                hidePostLabel = activity.getString(R.string.hin_hide_post);
                showPostLabel = activity.getString(R.string.hin_show_post);
                hideLabel = activity.getString(R.string.hin_hide_post_str);
                showPostStrLabel = activity.getString(R.string.hin_show_post_str);
            } else if (language == 1) {
                hidePostLabel = activity.getString(R.string.guj_hide_post);
                showPostLabel = activity.getString(R.string.guj_show_post);
                hideLabel = activity.getString(R.string.guj_hide_post_str);
                showPostStrLabel = activity.getString(R.string.guj_show_post_str);
            }
            holder.deleteContainer.setOnClickListener(new MultiClickListener2(this, 0, holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 0 only comes from the null entry in getItemViewType.
        if (viewType == 0) {
            // The banner layout holds only the sponsor image and its container.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_visiting_sponsor_common, parent, false);
            return new NewsAdapter.VisitingSponsorViewHolder(v);
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_news_corner, parent, false);
        return new NewsAdapter.NewsViewHolder(view2);
    }

    /**
     * Caches a news card's views. The root view is registered with this holder's click handler,
     * which does nothing; the card and icons get their own listeners during binding.
     */
    public static final class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView notiImage, deleteImage, newsImage, editImage;
        public final LinearLayout deleteContainer;
        public final CardView cardView;
        public final TemplateView adView;
        public final TextView visibilityText;

        public NewsViewHolder(View view) {
            super(view);
            // imgDelete is the hide/show text, imgDel is its icon, and cardKutchMitra is the card
            // that gets the main click.
            visibilityText = view.findViewById(com.elverel.stepupgujarat.R.id.imgDelete);
            adView = view.findViewById(com.elverel.stepupgujarat.R.id.native_ad_container);
            newsImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgNews);
            notiImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgNoti);
            deleteImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgDel);
            editImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgEdit);
            deleteContainer = view.findViewById(com.elverel.stepupgujarat.R.id.lineDelete);
            cardView = view.findViewById(com.elverel.stepupgujarat.R.id.cardKutchMitra);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Holds the sponsor image and the container that receives the banner click.
     */
    public static final class VisitingSponsorViewHolder extends RecyclerView.ViewHolder {
        public final RelativeLayout container;
        public final SimpleDraweeView image;

        public VisitingSponsorViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.imgVisitingCmn);
            container = view.findViewById(R.id.relVst);
        }
    }
}
