/*
 * Backs an expandable list of visiting cards: groups come from a list of Banner2 and children from
 * each group's profiles. Each BusinessProfile's row is built once and kept in the rows map, and
 * building it fires a page check whose ServerStatusCallback receives that row's page label, layout
 * and progress bar. The static helpers take the presenter as an argument and start the further
 * server calls for a brand page, its header image, its view count and its gallery. showDetails
 * empties galleryImages before a page loads, and showGallery draws whatever that list then holds.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.GalleryImage;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callbacks2.ClickActionListener;
import app.callbacks2.DetailClickDispatcher;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import callbacks.SimpleCallback;
import callbacks.VisitingCardData;
import net.NetworkChecker;

/**
 * The visiting card list: one group per card title (null groups are empty ad slots), one row per
 * card with call, WhatsApp, e-mail, share, page and (own cards) edit and dashboard buttons. The
 * page button asks the server whether the brand has a page; with details enabled the brand page is
 * then shown inside the row.
 */
public final class BrandPresenter extends BaseExpandableListAdapter {
    public static int value, defaultValue, defaultMode, index, itemCount;

    public final boolean ownCards, detailsEnabled;
    public final Activity activity;
    public final ArrayList<Banner2> groups;
    public final VisitingCardData listener;
    public final String categoryName, districtId;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public final NetworkChecker connectionDetector;
    /**
     * showDetails empties this before each page load and showGallery draws whatever it holds at
     * that moment, so one presenter keeps the gallery of only one page.
     */
    public final List<GalleryImage> galleryImages = new ArrayList<>();
    /** Each card's row, kept with the page state its one getDetailsPageCheck gave it. */
    public final Map<BusinessProfile, View> rows = new HashMap<>();
    /**
     * The constructor picks from these: own cards get Open Page or Create Web Page, other cards
     * View Details or an empty string.
     */
    public final String openLabel = "Open Page", detailsLabel = "View Details", webPageLabel = "Create Web Page";
    public final String registeredText, unregisteredText;
    public boolean registered, responded, isShare;
    public String shareData = "";

    public BrandPresenter(boolean ownCards, Activity activity, ArrayList groups, VisitingCardData listener, String categoryName, boolean detailsEnabled) {
        this.ownCards = ownCards;
        this.activity = activity;
        this.groups = groups;
        this.listener = listener;
        this.categoryName = categoryName;
        this.detailsEnabled = detailsEnabled;
        // The district id comes from the first group only, and is empty when the list is empty or
        // starts with an ad slot.
        this.districtId = groups.isEmpty() || groups.get(0) == null ? "" : ((Banner2) groups.get(0)).getDistrictId();
        // The cast needs the activity to be a FragmentActivity; any other activity throws here.
        connectionDetector = new NetworkChecker((FragmentActivity) activity);
        registeredText = ownCards ? openLabel : detailsLabel;
        unregisteredText = ownCards ? webPageLabel : "";
    }

    public static Activity getActivity(BrandPresenter presenter) {
        return presenter.activity;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        Banner2 group = groups.get(groupPosition);
        // Null groups and groups without a profile list both report 0 children, so ad slots never
        // expand into rows.
        return group == null || group.profiles == null ? 0 : group.profiles.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A null group would throw here; getChildrenCount gives such groups 0 children, so the
        // list has no child position to ask for under them.
        return groups.get(groupPosition).profiles.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is ignored and a new group header is inflated each time.
        View view = LayoutInflater.from(activity).inflate(R.layout.visiting_card_group, parent, false);
        Banner2 group = groups.get(groupPosition);
        // An ad slot still returns a view, but GONE, so it takes no space in the list.
        if (group == null) {
            view.setVisibility(View.GONE);
            return view;
        }
        ((TextView) view.findViewById(R.id.txtGroupTitle)).setText(group.getTitle());
        View verified = view.findViewById(R.id.imgGroupVerified);
        // The badge shows only when the field equals "1" ignoring case; calling equalsIgnoreCase
        // on the constant makes a null field count as not verified.
        verified.setVisibility("1".equalsIgnoreCase(group.getVerified()) ? View.VISIBLE : View.GONE);
        verified.setOnClickListener(new ClickActionListener(14, this));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        BusinessProfile profile = (BusinessProfile) getChild(groupPosition, childPosition);
        // Rows are keyed by the profile object through BusinessProfile's equals and hashCode, so
        // scrolling back reuses the row instead of inflating it and calling getDetailsPageCheck
        // again; entries are never removed while the presenter lives.
        View kept = rows.get(profile);
        if (kept != null) {
            return kept; // this card's row, already holding its page state: asked once
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.visiting_card_item, parent, false);
        rows.put(profile, view);
        ((TextView) view.findViewById(R.id.txtCardName)).setText(profile.getBrandName());
        ((TextView) view.findViewById(R.id.txtCardCategory)).setText(profile.getSubCateName());
        ((TextView) view.findViewById(R.id.txtCardAddress)).setText(profile.getBranAdd() + " (" + profile.getCityVillage() + ")");
        ((TextView) view.findViewById(R.id.txtCardPhone)).setText(profile.getMo1().isEmpty() ? profile.getRegiNo() : profile.getRegiNo() + ", " + profile.getMo1());
        ((TextView) view.findViewById(R.id.txtCardEmail)).setText(profile.getEmail());
        ImageView photo = view.findViewById(R.id.imgCardPhoto);
        // With no image the photo is hidden and gets no click handler; otherwise Picasso shows the
        // placeholder until the load finishes.
        if (profile.getImage() == null || profile.getImage().isEmpty()) {
            photo.setVisibility(View.GONE);
        } else {
            Picasso.get().load(profile.getImage()).placeholder(R.drawable.placeholder).into(photo);
            photo.setOnClickListener(new DetailClickDispatcher(this, 2, profile));
        }
        View verified = view.findViewById(R.id.imgCardVerified);
        verified.setVisibility("1".equalsIgnoreCase(profile.getVerified2()) ? View.VISIBLE : View.GONE);
        verified.setOnClickListener(new ClickActionListener(14, this));
        view.findViewById(R.id.relCardCall).setOnClickListener(new MenuClickListener(this, 1, profile));
        view.findViewById(R.id.relCardWhatsApp).setOnClickListener(new ActionClickListener5(this, 2, profile));
        view.findViewById(R.id.relCardEmail).setOnClickListener(new ActionClickListener6(this, 2, profile));
        // The share handler receives the row's top section, the group position and the parent
        // list.
        view.findViewById(R.id.relCardShare).setOnClickListener(new RemoveItemClickListener(this, view.findViewById(R.id.relCardTop), groupPosition, parent));
        View edit = view.findViewById(R.id.relCardEdit);
        View dashboard = view.findViewById(R.id.relCardDashboard);
        // Edit and dashboard appear only when the presenter was built for the user's own cards.
        edit.setVisibility(ownCards ? View.VISIBLE : View.GONE);
        dashboard.setVisibility(ownCards ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(v -> listener.editCard(profile.getRegiNo(), ownCards, profile.getDistId(),
                profile.getSubCateid(), prefs.getOtpPhone(activity), profile.getVerified2())); // the owner: the logged-in user
        dashboard.setOnClickListener(new MultiActionClickListener(this, 2, profile));
        TextView pageText = view.findViewById(R.id.txtCardPage);
        RelativeLayout pageLayout = view.findViewById(R.id.relCardPage);
        ProgressBar pageProgress = view.findViewById(R.id.progressCardPage);
        // The page button starts unclickable with its progress shown; both views go to
        // ServerStatusCallback along with the row.
        pageLayout.setClickable(false);
        pageLayout.setOnClickListener(new DetailClickListener(this, pageText, profile, 0));
        pageProgress.setVisibility(View.VISIBLE);
        ApiClient.getApi().getDetailsPageCheck(profile.getDistId(), profile.getBrandId())
                .enqueue(new ServerStatusCallback(this, pageText, view, profile, pageLayout, pageProgress));
        return view;
    }

    /** Loads the brand page of one card into its row (the lineDetailShow section). */
    public static void showDetails(BrandPresenter presenter, String distId, String brandId, View view) {
        // Loading is switched on before the request; share is where this presenter switches it
        // off.
        presenter.listener.setLoading(true);
        presenter.galleryImages.clear();
        HorizontalScrollView scroller = view.findViewById(R.id.scrollerTopCategory);
        // Posting defers the scroller's runnable until the view's message queue reaches it, after
        // the current layout pass.
        scroller.post(new ScrollRunnable(presenter, scroller));
        // The stored language number is sent as a string, and distId is handed on to
        // BrandDetailCallback.
        ApiClient.getApi().getNewDetailsPage(distId, brandId, String.valueOf(presenter.prefs.getLanguage(presenter.activity.getApplicationContext())))
                .enqueue(new BrandDetailCallback(presenter, view, distId));
    }

    /** Draws the brand's banner (home slider image of the category with name, phone, address); with share it is sent out. */
    public static void bindBrandHeader(BrandPresenter presenter, Activity activity, String message, String subCategoryId, String brandName,
                                       String address, String phone, boolean share, View view, ImageView imageView) {
        ApiClient.getApi().getHomeSliderImage(subCategoryId).enqueue(
                new BrandImageCallback(presenter, activity, view, brandName, phone, address, share, message, imageView));
    }

    /** The owner looking at the own page counts the view, as the brand page does. */
    public static void showEditOptions(BrandPresenter presenter, String brandId, String distId) {
        // SimpleCallback receives the response; nothing here reads it.
        ApiClient.getApi().getDetailsPageCount(distId, brandId).enqueue(new SimpleCallback());
    }

    /** The page's gallery: the brand's images, or the keyword images when the first has flag "1". */
    public static void bindBrandDetails(View view, BrandPresenter presenter, String distId, String subCategoryId, String brandId, String keywordId) {
        ApiClient.getApi().getDashGalleryImage(distId, brandId, subCategoryId)
                .enqueue(new GalleryResponseCallback(view, presenter, subCategoryId, distId, keywordId, brandId));
    }

    /**
     * Rebuilds the gallery from scratch: old images are removed, then one square, centre-cropped
     * ImageView per entry is added.
     */
    public static void showGallery(View view, BrandPresenter presenter) {
        LinearLayout gallery = view.findViewById(R.id.lineGallery);
        gallery.removeAllViews();
        // getDimension returns pixels as a float; the cast drops the fraction, so each side is
        // margin_190dp rounded down.
        int size = (int) presenter.activity.getResources().getDimension(R.dimen.margin_190dp);
        for (GalleryImage image : presenter.galleryImages) {
            ImageView imageView = new ImageView(presenter.activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.get().load(image.getImage()).placeholder(R.drawable.placeholder).into(imageView);
            gallery.addView(imageView);
        }
    }

    /** Shares the link of a brand page that has just been created. */
    public static void share(BrandPresenter presenter, String distId, String brandId, String shareData) {
        // Loading is switched off before the chooser opens; only shareData is sent, as plain text.
        presenter.listener.setLoading(false);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareData);
        presenter.activity.startActivity(Intent.createChooser(intent, "Share using"));
    }
}
