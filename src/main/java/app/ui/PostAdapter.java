/*
 * Binds the book corner's list. Book cards get a cover, name, bookmark state and owner or admin
 * controls, and null slots become native ad rows that request a fresh ad every time they are
 * bound. The language and the localized labels are fixed once in the constructor, while the
 * signed-in phone and the bookmarks are read again on every bind. Taps, long-presses and control
 * clicks all go to separate listener classes that receive this adapter and the holder. The most
 * recently loaded list ad is kept in a static field shared by all instances.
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

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.BookItem;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.callbacks2.ActionClickListener7;
import app.listeners.PostActionListener;
import app.prefs.PreferenceStore;
import app.sync.BookmarkStore;

/**
 * The book rows of the book corner: a cover card that opens PdfActivity, a bookmark thumb (tap or
 * long-press) and, for the book's owner in the profile view or the admin, edit, hide/show and
 * notify controls. A null item is a native ad row (view type 0) spanning the whole grid row.
 */
public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static and overwritten by every ad row load, so it holds only the latest native ad across
     * all PostAdapter instances.
     */
    public static NativeAd listNativeAd;
    public final boolean fromProfile, favourites, grid;
    public final Activity activity;
    public final ArrayList<BookItem> posts;
    public final PostActionListener postActions;
    /**
     * One BookmarkStore per adapter, asked on every bind whether a book id is bookmarked.
     */
    public final BookmarkStore thumbHelper;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public BookItem lastPost;
    /**
     * Set once in the constructor, so a language change takes effect only when a new adapter is
     * built.
     */
    public String favouriteAddedMessage, favouriteRemovedMessage;
    public String hidePostLabel, hidePostText, showPostLabel, showPostText;

    public PostAdapter(boolean fromProfile, boolean favourites, Activity activity, ArrayList<BookItem> posts, PostActionListener postActions, boolean grid) {
        this.fromProfile = fromProfile;
        this.favourites = favourites;
        this.activity = activity;
        this.posts = posts;
        this.postActions = postActions;
        this.grid = grid;
        this.thumbHelper = new BookmarkStore(activity);
        // Language 1 is Gujarati, 2 Hindi and any other value English.
        int language = prefs.getLanguage(activity.getApplicationContext());
        boolean guj = language == 1, hin = language == 2;
        favouriteAddedMessage = activity.getString(guj ? R.string.guj_fav_added : hin ? R.string.hin_fav_added : R.string.eng_fav_added);
        favouriteRemovedMessage = activity.getString(guj ? R.string.guj_fav_removed : hin ? R.string.hin_fav_removed : R.string.eng_fav_removed);
        hidePostLabel = activity.getString(guj ? R.string.guj_hide_post : hin ? R.string.hin_hide_post : R.string.eng_hide_post);
        hidePostText = activity.getString(guj ? R.string.guj_hide_post_str : hin ? R.string.hin_hide_post_str : R.string.eng_hide_post_str);
        showPostLabel = activity.getString(guj ? R.string.guj_show_post : hin ? R.string.hin_show_post : R.string.eng_show_post);
        showPostText = activity.getString(guj ? R.string.guj_show_post_str : hin ? R.string.hin_show_post_str : R.string.eng_show_post_str);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A null slot gives type 0 (ad row) and a book gives 1; onCreateViewHolder and
        // onBindViewHolder both branch on this.
        return posts.get(position) == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new AdHolder(inflater.inflate(R.layout.single_book_ad, parent, false));
        }
        View view = inflater.inflate(R.layout.single_book_item, parent, false);
        // Grid cells fill their column; the horizontal strips keep the layout's fixed width.
        if (grid) {
            view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return new PostHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof AdHolder) {
            TemplateView adView = ((AdHolder) viewHolder).adView;
            // The ad unit comes from entry 14 of the stored ad settings list.
            BannerAd setting = app.callbacks.PreferenceStore.getFbList(activity).get(14);
            // Each bind sends its own request. When an ad arrives it is stored in listNativeAd and
            // shown in the TemplateView captured at bind time.
            new AdLoader.Builder(activity, setting.getBannerAdId()).forNativeAd(nativeAd -> {
                listNativeAd = nativeAd;
                adView.setNativeAd(nativeAd);
            }).build().loadAd(new AdRequest.Builder().build());
            return;
        }
        PostHolder holder = (PostHolder) viewHolder;
        BookItem book = posts.get(position);
        // Picasso shows the book placeholder while loading and also when loading fails.
        Picasso.get().load(book.getImage()).placeholder(R.drawable.ic_book_place).error(R.drawable.ic_book_place).into(holder.coverImage);
        holder.nameText.setText(book.getBookName());
        // The thumb is on only when BookmarkStore reports this book id as bookmarked; otherwise it
        // is grey.
        holder.thumbIcon.setBackgroundResource(thumbHelper.isBookBookmarked(book.getBookId()) ? R.drawable.ic_thumb_up_on : R.drawable.ic_thumb_grey);

        String phone = prefs.getOtpPhone(activity.getApplicationContext());
        boolean admin = phone.equalsIgnoreCase("5550000000");
        // Ownership needs both the profile view and a phone equal to the book's owner number, so
        // an owner browsing a list other than the profile sees no owner controls.
        boolean owner = fromProfile && phone.equalsIgnoreCase(book.getOtpNumber());
        // Example: the admin sees edit, hide/show and notify; an owner in the profile view sees
        // edit and hide/show but not notify; everyone else sees none of them.
        holder.editIcon.setVisibility(admin || owner ? View.VISIBLE : View.GONE);
        holder.deleteLayout.setVisibility(admin || owner ? View.VISIBLE : View.GONE);
        holder.notifyIcon.setVisibility(admin ? View.VISIBLE : View.GONE);
        // Any value other than exactly "0", including null, counts as displayed and offers Hide.
        // Only "0" offers Show with the green eye icon.
        if (!"0".equals(book.getIsDisplay())) {
            holder.deleteText.setText(activity.getString(R.string.hide));
            holder.deleteIcon.setBackgroundResource(R.drawable.ic_delete_white);
            holder.deleteIcon.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
        } else {
            holder.deleteText.setText(activity.getString(R.string.show));
            holder.deleteIcon.setBackgroundResource(R.drawable.ic_black_eye_view);
            holder.deleteIcon.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
        }

        // Listeners are rebuilt on every bind with this adapter and the current holder. Both the
        // tap and the long-press listener attach to the card.
        holder.card.setOnClickListener(new ItemActionClickListener(this, 0, holder));
        holder.thumbIcon.setOnClickListener(new MultiClickListener(this, holder, holder, 0));
        holder.card.setOnLongClickListener(new BookmarkLongClickListener(this, holder, holder));
        holder.editIcon.setOnClickListener(new ActionClickListener7(this, 1, holder));
        holder.deleteLayout.setOnClickListener(new ItemActionClickListener2(this, holder, holder, 0));
        holder.notifyIcon.setOnClickListener(new CardActionClickListener(this, 0, holder));
    }

    public static final class PostHolder extends RecyclerView.ViewHolder {
        public final CardView card;
        public final ImageView coverImage, likeIcon, thumbIcon, editIcon, notifyIcon, deleteIcon;
        public final TextView nameText, deleteText;
        public final LinearLayout deleteLayout;

        public PostHolder(View view) {
            super(view);
            card = view.findViewById(R.id.cardView);
            coverImage = view.findViewById(R.id.imageview_widget);
            nameText = view.findViewById(R.id.name_widget);
            // likeIcon and thumbIcon refer to the same view, so either field changes the one thumb
            // image.
            likeIcon = thumbIcon = view.findViewById(R.id.imgThumb);
            editIcon = view.findViewById(R.id.imgEdit);
            notifyIcon = view.findViewById(R.id.imgNoti);
            deleteLayout = view.findViewById(R.id.lineDelete);
            deleteIcon = view.findViewById(R.id.imgDel);
            deleteText = view.findViewById(R.id.imgDelete);
        }
    }

    /**
     * Holds the TemplateView that receives the loaded native ad.
     */
    public static final class AdHolder extends RecyclerView.ViewHolder {
        public final TemplateView adView;

        public AdHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.native_ad_container);
        }
    }
}
