/*
 * Turns a list of SectionBundle records into rows of one RecyclerView, where each row carries one
 * sub-view per kind of content. bindItem reads each bundle's `date` field as a type code, shows
 * the matching sub-view, hides the rest, and fills the shown one from the first element of that
 * kind's list. Each row's approve, reject and delete buttons get listener objects built from this
 * adapter, the type code, a fresh DialogHelper and the holder. showPostDialog builds an editable
 * notice in English, Gujarati or Hindi, chosen by the PreferenceStore language, and hands the
 * edited text to ConfirmDialogListener when OK is pressed. loadVerificationText asks a remote
 * endpoint about a brand's detail page and writes a status line into a TextView once the answer
 * arrives.
 */
package app.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.JobPosting;
import com.elverel.stepupgujarat.beans.NewsItem;
import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.beans.TourItem;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.handler.KanoNotificationActivity;
import com.elverel.stepupgujarat.photoview.PhotoView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.quiz.QuizDetails;

import app.callbacks2.ClickActionListener2;

import app.ui.MultiClickListener2;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

import ads.PostBean;
import ads.VideoPagerAdapter;
import ads.SocialMediaItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.prefs.PreferenceStore;
import app.network.ApiClient;
import app.callbacks.MediaUtils;
import app.ui.MultiActionClickListener;
import app.ui.MenuClickListener;
import app.ui.ItemActionClickListener;
import app.ui.ActionClickListener4;
import app.ui.HomeClickListener;
import app.feed.ActionClickListener;
import app.dialog.DialogHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Every row uses the same inflated layout, so each binding has to set the visibility of every
 * sub-view it cares about. A recycled holder otherwise keeps whatever the previous item left
 * visible, filled or clickable.
 */
public final class KanoNotificationAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the listeners, which receive the adapter itself. getItemCount returns its size,
     * and bindItem indexes it by the holder's binding position, so any change to it must be
     * followed by the usual RecyclerView notify calls.
     */
    public final ArrayList<SectionBundle> items;
    /**
     * Used for layout inflation, Glide requests, string resources and language lookups. Glide
     * loads are only started while this activity is not destroyed.
     */
    public final Activity activity;
    /**
     * Built in the constructor as a non-cancelable dialog with a fixed "please wait" message; it
     * is not shown from within this class.
     */
    public final ProgressDialog progressDialog;
    /**
     * Process-wide preference singleton. getLanguage returns 3 for the English texts, 1 for
     * Gujarati and 2 for Hindi, and getFirebaseVersion decides whether video thumbnails use a
     * fixed resource id or an id taken from the item's link.
     */
    public final PreferenceStore localeStore = PreferenceStore.getInstance();
    /**
     * When non-null, this single request is reused for the thumbnail of every video-type Positive
     * World row. When null, each such row posts an ImageLoadRunnable to its view instead.
     */
    public ImageRequest callerContext;

    /**
     * Binds one row by type code: 58 sponsor ad, 53 social activity, 51 quiz, 35 tourism, 49 book,
     * 33 event, 38 visiting card, 39 Positive World, 37 news, 34 job and 31 detail-page
     * verification. A code matching none of these still sets up the three action buttons but
     * leaves every sub-view as the previous binding left it.
     */
    @SuppressLint("SetTextI18n")
    public final void bindItem(NotificationViewHolder holder) {
        // A new DialogHelper is made on every bind and captured by all three button listeners of
        // this row.
        DialogHelper dialogHelper = new DialogHelper(activity);
        // The position is re-read from the holder on each access rather than taken from
        // onBindViewHolder's argument. Both agree while binding runs, because bindItem is only
        // called from there.
        String type = this.items.get(holder.getBindingAdapterPosition()).date;
        // The bundle's footer is passed to the reject and approve listeners as a sub-type; the
        // delete listener does not receive it.
        String subType = this.items.get(holder.getBindingAdapterPosition()).footer;
        RelativeLayout layout = MainActivity.relAboutUs;

        // Code "31" marks a detail-page verification entry. For those rows the reject button is
        // hidden, leaving only approve and delete.
        boolean moffer = type.equalsIgnoreCase("31");

        // Both branches set the visibility explicitly because a recycled holder may come from a
        // "31" row where the button was hidden.
        if (moffer) {
            holder.rejectButton.setVisibility(View.GONE);
        } else {
            holder.rejectButton.setVisibility(View.VISIBLE);
        }
        // New listeners are built on each bind so that they capture this row's type, sub-type and
        // holder instead of those of the item the holder showed before.
        holder.rejectButton.setOnClickListener(new MenuItemClickListener(this, type, dialogHelper, subType, holder));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, dialogHelper, holder, type));
        // Fully qualified so that it refers to the app.sync listener; the job branch below uses a
        // different class with the same simple name from app.feed.
        holder.approveButton.setOnClickListener(new app.sync.ActionClickListener(this, type, dialogHelper, subType, holder));


        // Every branch repeats the same pattern: make its own sub-view visible, set all the others
        // to GONE, then set the top label. Forgetting one GONE would let content from a recycled
        // row show through.
        if (type.equalsIgnoreCase("58")) {
            holder.sponsorView.setVisibility(View.VISIBLE);
            holder.distEventView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.topLabel.setText("Sponsor Adv.");
            // Only the first sponsor in the options list is rendered; an empty list makes get(0)
            // throw IndexOutOfBoundsException before anything else is drawn.
            ArrayList<Sponsor> sponsorArray = items.get(holder.getBindingAdapterPosition()).options;
            // With an empty logo, no load is started and the ImageView keeps whatever bitmap the
            // recycled holder already showed.
            if (!sponsorArray.get(0).getLogo().equals("")) {
                // fit() resizes to the ImageView's measured bounds and centerCrop() fills them;
                // the null second argument means no success or error callback.
                RequestCreator imageLoader = Picasso.get().load(sponsorArray.get(0).getLogo());
                imageLoader.fit();
                imageLoader.centerCrop();
                imageLoader.into((ImageView) holder.itemView.findViewById(R.id.imgBrandSpon), null);
            }
            // An empty link hides the link text. A non-empty link is written into it, but the text
            // is not made visible again here.
            if (sponsorArray.get(0).getLink().equalsIgnoreCase("")) {
                ((TextView) holder.itemView.findViewById(R.id.txtLinkSpon)).setVisibility(View.GONE);
            } else {
                ((TextView) holder.itemView.findViewById(R.id.txtLinkSpon)).setText(sponsorArray.get(0).getLink());
            }
            ((LinearLayout) holder.itemView.findViewById(R.id.lineLinkSpon)).setOnClickListener(new MultiActionClickListener(this, 3, sponsorArray));
            ((TextView) holder.itemView.findViewById(R.id.txtBrandNameSpon)).setText(sponsorArray.get(0).getTitle());
            ((TextView) holder.itemView.findViewById(R.id.txtDescSpon)).setText(sponsorArray.get(0).getDescription());
            // Sponsor type "1" shows the video block, "2" a single image and "3" a horizontal
            // product strip. Each of these branches shows one of the three containers and hides
            // the other two, and any other type leaves all three as they were.
            if (sponsorArray.get(0).getType().equalsIgnoreCase("1")) {
                ((RelativeLayout) holder.itemView.findViewById(R.id.relVideoBottom)).setVisibility(View.VISIBLE);
                ((ImageView) holder.itemView.findViewById(R.id.imgMainBottom)).setVisibility(View.GONE);
                ((HorizontalScrollView) holder.itemView.findViewById(R.id.recycler_viewMidleAds)).setVisibility(View.GONE);
                // Both start as null so that, if extraction throws, the Picasso request below is
                // made with a null Uri.
                String videoId = null;
                Uri url = null;
                try {
                    // When the preference flag is set, the video id comes from a fixed string
                    // resource instead of the sponsor's own link.
                    if (localeStore.getFirebaseVersion(activity)) {

                        videoId = activity.getString(R.string.video_id);
                    } else {
                        // extractVideoId declares MalformedURLException, which is why this block
                        // is wrapped in try/catch. A failure is only printed, and url stays null.
                        videoId = MediaUtils.extractVideoId(sponsorArray.get(0).getYoutubeLink());
                    }
                    // Builds the YouTube still-image URL from the id. For example, id "abc" gives
                    // a URL whose path is /vi/abc/0.jpg.
                    url = Uri.parse("https://img.youtube.com/vi/" + videoId + "/0.jpg");
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                // The view named webview is an ImageView that shows only the thumbnail; tapping it
                // hands the id to MultiClickListener2 with action code 5.
                ImageView webview = (ImageView) holder.itemView.findViewById(R.id.webview);
                RequestCreator imageLoader1 = Picasso.get().load(url);
                imageLoader1.fit();
                imageLoader1.centerCrop();
                imageLoader1.placeholder(R.drawable.placeholder);
                imageLoader1.error(R.drawable.placeholder);
                imageLoader1.into(webview);
                String finalVideoId = videoId;
                webview.setOnClickListener(new MultiClickListener2(this, 5, finalVideoId));

            } else if (sponsorArray.get(0).getType().equalsIgnoreCase("2")) {
                ((RelativeLayout) holder.itemView.findViewById(R.id.relVideoBottom)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.imgMainBottom)).setVisibility(View.VISIBLE);
                ((HorizontalScrollView) holder.itemView.findViewById(R.id.recycler_viewMidleAds)).setVisibility(View.GONE);

                // Uses isEmpty(), unlike the equalsIgnoreCase("") checks elsewhere; both treat
                // only a zero-length string as empty.
                if (!sponsorArray.get(0).getImage().isEmpty()) {
                    RequestCreator imageLoader1 = Picasso.get().load(sponsorArray.get(0).getImage());
                    imageLoader1.fit();
                    imageLoader1.centerCrop();
                    imageLoader1.into((ImageView) holder.itemView.findViewById(R.id.imgMainBottom));
                }

                ((ImageView) holder.itemView.findViewById(R.id.imgMainBottom)).setOnClickListener(new MenuClickListener(this, 3, sponsorArray));
            } else if (sponsorArray.get(0).getType().equalsIgnoreCase("3")) {
                ((RelativeLayout) holder.itemView.findViewById(R.id.relVideoBottom)).setVisibility(View.GONE);
                ((ImageView) holder.itemView.findViewById(R.id.imgMainBottom)).setVisibility(View.GONE);
                ((HorizontalScrollView) holder.itemView.findViewById(R.id.recycler_viewMidleAds)).setVisibility(View.VISIBLE);
                // lin holds the product tiles and scroller is the horizontal container wrapped
                // around them. Both are looked up from the row on every bind.
                LinearLayout lin = (LinearLayout) holder.itemView.findViewById(R.id.linearProduct);
                HorizontalScrollView scroller = (HorizontalScrollView) holder.itemView.findViewById(R.id.recycler_viewMidleAds);

                // Clearing first is required because the holder is recycled; without it, rebinding
                // would append a second set of tiles after the old ones.
                lin.removeAllViews();
                // One tile is inflated per ImageText, with attachToRoot false so that addView
                // below controls when it is inserted. A sponsor with three image texts therefore
                // yields exactly three tiles.
                for (int i = 0; i < sponsorArray.get(0).getImageTexts().size(); i++) {
                    View view = activity.getLayoutInflater().inflate(R.layout.single_product_detailpage, lin, false);
                    TextView txtTitle = view.findViewById(R.id.txtTitle);
                    ImageView imageProduct = view.findViewById(R.id.imgProduct);
                    View viewline = view.findViewById(R.id.view);

                    // Tiles show only the picture: the title and divider in the shared product
                    // layout are hidden.
                    txtTitle.setVisibility(View.GONE);
                    viewline.setVisibility(View.GONE);
                    // Tiles whose image string is empty are still added, without a picture but
                    // with a click listener.
                    if (!((ImageText) sponsorArray.get(0).getImageTexts().get(i)).getImg().equalsIgnoreCase("")) {

                        // The "" concatenation turns the value into a String before parsing; a
                        // null image would become the text "null" at this point.
                        Uri uri = Uri.parse("" + ((ImageText) sponsorArray.get(0).getImageTexts().get(i)).getImg());
                        // Glide refuses to start a load for a destroyed activity, so binding stops
                        // here. Tiles already added stay in place and the rest of bindItem is
                        // skipped.
                        if (activity.isDestroyed()) return;
                        // The casts keep the raw RequestBuilder chain compiling. Disk caching ALL
                        // keeps both the source and the transformed image, so scrolling back
                        // reuses them.
                        RequestBuilder productRequest = (RequestBuilder) Glide.with(activity).load(uri).centerCrop();
                        productRequest.dontAnimate();
                        ((RequestBuilder) ((RequestBuilder) productRequest.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder)).into(imageProduct);
                    }

                    // Every tile gets the same listener with action 3 and the whole sponsor list;
                    // the tile index is not passed.
                    imageProduct.setOnClickListener(new ItemActionClickListener(this, 3, sponsorArray));


                    lin.addView(view);
                    // One ScrollRunnable is posted per tile, so a strip of four tiles queues four
                    // runs, each executed after the pending layout pass of the scroller.
                    scroller.post(new ScrollRunnable(this, scroller));
                }

            }
        } else if (type.equalsIgnoreCase("53")) {
            // Social Activity rows switch their sub-views and label first, so the exception below
            // is raised with the row already in this state.
            holder.distEventView.setVisibility(View.VISIBLE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.topLabel.setText("Social Activity");
            // The result of this read is not used; with an empty extras list it throws
            // IndexOutOfBoundsException before the throw that follows.
            items.get(holder.getBindingAdapterPosition()).extras.get(0);
            // social activity items are not rendered; this type always fails
            throw new NullPointerException();
        } else if (type.equalsIgnoreCase("51")) {
            // Quiz rows show the first section's title and picture; a tap on the whole row goes to
            // ActionClickListener4 with action 2.
            holder.quizView.setVisibility(View.VISIBLE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.topLabel.setText("Quiz");
            // Concatenating with "" means a null title is shown as the text "null" rather than
            // throwing.
            String time = "" + items.get(holder.getBindingAdapterPosition()).sections.get(0).getTitle();
            holder.liveTitle.setText(time);
            if (!items.get(holder.getBindingAdapterPosition()).sections.get(0).getImage().equalsIgnoreCase("")) {
                // The same first section is read again through getSections() and cast to
                // QuizDetails to obtain its image URL.
                RequestCreator imageLoader = Picasso.get().load(((QuizDetails) items.get(holder.getBindingAdapterPosition()).getSections().get(0)).getImage());
                imageLoader.fit();
                imageLoader.centerCrop();
                imageLoader.error(R.drawable.placeholder);
                imageLoader.placeholder(R.drawable.placeholder);
                imageLoader.into(holder.quizImage);
            }
            // Replaces the holder's own no-op click listener on the row for as long as this
            // binding lasts.
            holder.itemView.setOnClickListener(new ActionClickListener4(this, holder, 2));

        } else if (type.equalsIgnoreCase("35")) {
            holder.tourismView.setVisibility(View.VISIBLE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.topLabel.setText("Tourism");
            // Only the first tour item is drawn, but the whole list is handed to the click
            // listener.
            ArrayList<TourItem> tourItems = items.get(holder.getBindingAdapterPosition()).getBanners();

            // No empty check here: the error drawable covers a failed load, and the same drawable
            // doubles as placeholder.
            RequestCreator imageLoader = Picasso.get().load(tourItems.get(0).getImage());
            imageLoader.error(R.drawable.ic_book_place);
            imageLoader.placeholder(R.drawable.ic_book_place);
            imageLoader.into(holder.widgetImage);
            // Example: name "Lake" and subtitle "North" display as "Lake (North)".
            holder.nameWidget.setText(tourItems.get(0).getName() + " (" + items.get(holder.getBindingAdapterPosition()).getSubtitle() + ")");
            holder.itemView.setOnClickListener(new ClickActionListener2(this, 1, tourItems));
        } else if (type.equalsIgnoreCase("49")) {
            holder.bookView.setVisibility(View.VISIBLE);
            holder.tourismView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.topLabel.setText("Book Corner");


            // Book rows load the first category's image with Glide, center-cropped and fully
            // disk-cached, with a book placeholder while loading.
            RequestBuilder bookRequest = (RequestBuilder) Glide.with(activity).load(((BookItem) items.get(holder.getBindingAdapterPosition()).getCategories().get(0)).getImage()).centerCrop();
            bookRequest.dontAnimate();
            ((RequestBuilder) ((RequestBuilder) bookRequest.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_book_place)).into(holder.bookImage);
            // Only the book area, not the whole row, is clickable for this type.
            holder.bookLine.setOnClickListener(new ListItemClickListener(this, holder, 0));

        } else if (type.equalsIgnoreCase("33")) {
            // Event rows hide the other sub-views in a different order from the other branches,
            // but cover the same set.
            holder.eventView.setVisibility(View.VISIBLE);
            holder.bookView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);


            holder.tourismView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.topLabel.setText("Upcoming Event");

            // The district name is written only when non-empty, so an empty one leaves the text
            // from the previous binding.
            if (!((EventItem) items.get(holder.getBindingAdapterPosition()).getTopics().get(0)).getDistrictName().equalsIgnoreCase("")) {

                String districtname = ((EventItem) items.get(holder.getBindingAdapterPosition()).getTopics().get(0)).getDistrictName();
                holder.districtName.setText(districtname);
            }
            // Without a video link the play badge is hidden and the event's own image is loaded.
            if (((EventItem) items.get(holder.getBindingAdapterPosition()).getTopics().get(0)).getVideoLink().equalsIgnoreCase("")) {
                holder.playImage.setVisibility(View.GONE);

                RequestCreator imageLoader = Picasso.get().load(((EventItem) items.get(holder.getBindingAdapterPosition()).getTopics().get(0)).getImage());
                imageLoader.placeholder(R.drawable.ic_book_place);
                imageLoader.error(R.drawable.ic_book_place);
                imageLoader.into(holder.image);

            } else {
                // With a video link, the play badge is shown and the picture becomes the video's
                // thumbnail, built the same way as in the sponsor branch.
                holder.playImage.setVisibility(View.VISIBLE);
                String videoId = "";
                String url1 = "";

                try {
                    if (localeStore.getFirebaseVersion(activity)) {

                        videoId = activity.getString(R.string.video_id);
                    } else {
                        videoId = MediaUtils.extractVideoId(((EventItem) items.get(holder.getBindingAdapterPosition()).getTopics().get(0)).getVideoLink());

                    }
                    url1 = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
                    RequestCreator imageLoader = Picasso.get().load(url1);
                    imageLoader.placeholder(R.drawable.placeholder);
                    imageLoader.error(R.drawable.placeholder);
                    // resize(600, 600) fixes the decode size; centerCrop's argument is a gravity
                    // value, and 17 equals Gravity.CENTER, so the crop stays centered.
                    imageLoader.resize(600, 600);
                    imageLoader.centerCrop(17);

                    imageLoader.into(holder.image);

                } catch (MalformedURLException e) {
                    // On extraction failure nothing is loaded and the image keeps its previous
                    // content, while the play badge stays visible.
                    e.printStackTrace();
                }


            }
            // The whole row opens through ZoomClickListener with index 0.
            holder.itemView.setOnClickListener(new ZoomClickListener(this, holder, 0));

        } else if (type.equalsIgnoreCase("38")) {
            // Visiting-card rows render the first entry's HTML title, its village line and the
            // first business profile attached to it.
            holder.visitingCardView.setVisibility(View.VISIBLE);
            holder.newsView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.topLabel.setText("Visiting Card");
            // The title is parsed as HTML, so markup such as <b> is styled rather than shown as
            // text.
            Spanned htmlAsSpanned = Html.fromHtml(((Banner2) items.get(holder.getBindingAdapterPosition()).getEntries().get(0)).getTitle());
            holder.headerLabel.setText(htmlAsSpanned);
            String add = ((Banner2) items.get(holder.getBindingAdapterPosition()).getEntries().get(0)).getCityVillage();
            holder.villageLabel.setText(add);

            // Only the first profile of the first entry is used; both lists must be non-empty.
            BusinessProfile item = (BusinessProfile) ((Banner2) items.get(holder.getBindingAdapterPosition()).getEntries().get(0)).profiles.get(0);

            if (item.getImage().equalsIgnoreCase("")) {
                holder.visitingImage.setVisibility(View.GONE);
            } else {
                holder.visitingImage.setVisibility(View.VISIBLE);
                RequestCreator imageLoader = Picasso.get().load(item.getImage());
                imageLoader.placeholder(R.drawable.placeholder);
                imageLoader.fit();
                imageLoader.centerCrop();
                imageLoader.error(R.drawable.placeholder);
                imageLoader.into(holder.visitingImage);
            }

            // An empty email hides its whole line, and a non-empty one shows it again, so recycled
            // rows stay consistent.
            if (item.getEmail().equalsIgnoreCase("")) {

                holder.emailLine.setVisibility(View.GONE);
            } else {
                holder.emailLine.setVisibility(View.VISIBLE);
                String email = "" + item.getEmail();
                holder.emailText.setText(email);
            }

            // "0" triggers an asynchronous status lookup that fills the button text later; "1"
            // shows a fixed string resource straight away.
            if (item.getVerified2().equalsIgnoreCase("0")) {
                holder.detailButton.setVisibility(View.VISIBLE);
                loadVerificationText(item.getBrandId(), holder.detailButton, item.getDistId());


            } else if (item.getVerified2().equalsIgnoreCase("1")) {
                holder.detailButton.setVisibility(View.VISIBLE);
                holder.detailButton.setText(activity.getResources().getString(R.string.eng_detail_text1));
            }
            // Starts as GONE; the block after the phone fields decides the final visibility of the
            // detail button and logo from this value.
            int visibility = View.GONE;
            String key = item.getKeywordId();
            String v1 = item.getVerified();
            // Non-empty verified text gets a leading bullet: "A,B" becomes "● A,B", which the
            // replace below expands further.
            if (v1.equalsIgnoreCase("") | v1.isEmpty()) {
                v1 = "";
            } else
                v1 = "\u25CF " + v1;


            // Each comma becomes two HTML line breaks and a new bullet. Keywords "x,y" become
            // "x<br /><br/>● y", and the leading bullet is added when htmlTextS is built.
            String userKey = key.replace(",", "<br /><br/>\u25CF ");
            String userV = v1.replace(",", "<br /><br/>\u25CF ");
            String htmlTextS = " ";
            // Three layouts: no keywords gives only the verified list; keywords plus verified text
            // gives both, separated and followed by breaks; keywords alone gives the keyword list
            // with nothing after the breaks.
            if (item.getKeywordId().equalsIgnoreCase("")) {
                htmlTextS = "" + userV;
            } else if (!userV.isEmpty()) {
                htmlTextS = " \u25CF " + userKey + " <br/> <br/> " + userV + " <br/> ";

            } else {
                htmlTextS = " \u25CF " + userKey + " <br/> <br/> " + userV;

            }

            // The HTML is parsed and then reduced to plain text with toString(), so the <br> tags
            // survive as line breaks while any styling spans are dropped.
            Spanned htmlAsSpanned1 = Html.fromHtml(htmlTextS);
            holder.key.setText(htmlAsSpanned1.toString());
            // The box is shown unless both keywords and verified text are empty; it is not hidden
            // again here.
            if (!(item.getKeywordId().equalsIgnoreCase("") & v1.equalsIgnoreCase(""))) {
                holder.boxLayout.setVisibility(View.VISIBLE);
            }

            // A missing registration number hides the first phone field; the text is still set to
            // the empty value below.
            if (item.getRegiNo().equalsIgnoreCase("")) {
                holder.phone1.setVisibility(View.GONE);
            }

            String addres = item.getBranAdd();
            // Example: address "Main Rd" and city "Town" give "Main Rd (Town )", including the
            // space before the closing parenthesis.
            String v = addres + " (" + item.getCityVillage() + " )";
            holder.address.setText(v);

            holder.phone1.setText(item.getRegiNo());
            holder.phone2.setText(item.getMo1());
            // The separator between the two numbers is hidden as soon as either one is empty.
            if (item.getRegiNo().equalsIgnoreCase("") | item.getMo1().equalsIgnoreCase("")) {
                holder.commaText.setVisibility(View.GONE);
            }
            // For "1" the detail button and logo end VISIBLE. For "0" both end GONE, even though
            // the button was made visible and its lookup started above. Any other value returns
            // before either view is touched here.
            if (item.getVerified2().equals("1")) {
                visibility = View.VISIBLE;
            } else if (item.getVerified2().equals("0")) {

            } else {

                return;
            }
            holder.detailButton.setVisibility(visibility);
            holder.logoImage.setVisibility(visibility);
        } else if (type.equalsIgnoreCase("39")) {

            // Positive World rows hide every other sub-view and the PPR block, then branch on the
            // post's own type.
            holder.newsView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.VISIBLE);
            holder.pprLayout.setVisibility(View.GONE);
            holder.topLabel.setText("Positive World");


            // The first photo entry is cast to PostBean; its type decides which of the image,
            // video-pager, video or alternate layouts is shown.
            PostBean item = (PostBean) items.get(holder.getBindingAdapterPosition()).getPhotos().get(0);
            int visibilit;
            // One visibility value drives all six "posted by" and title labels, so they appear or
            // disappear together.
            if (item.getPostedBy().equalsIgnoreCase("")) {
                visibilit = View.GONE;
            } else {
                visibilit = View.VISIBLE;
            }
            holder.postedBy.setVisibility(visibilit);
            holder.postedBy1.setVisibility(visibilit);
            holder.postedBy2.setVisibility(visibilit);
            holder.postTitle2.setVisibility(visibilit);
            holder.postTitle1.setVisibility(visibilit);
            holder.postTitle.setVisibility(visibilit);
            holder.adTopLayout.setVisibility(View.GONE);
            holder.adTopLayout1.setVisibility(View.GONE);

            // All six labels get the same "Posted By : name" text; with poster "Ravi" each reads
            // "Posted By : Ravi".
            String s2 = "Posted By : " + item.getPostedBy();
            holder.postedBy2.setText(s2);
            String s21 = "Posted By : " + item.getPostedBy();
            holder.postedBy1.setText(s21);
            String s1 = "Posted By : " + item.getPostedBy();
            holder.postedBy.setText(s1);
            s2 = "Posted By : " + item.getPostedBy();
            holder.postTitle2.setText(s2);
            s2 = "Posted By : " + item.getPostedBy();
            holder.postTitle.setText(s2);
            s2 = "Posted By : " + item.getPostedBy();
            holder.postTitle1.setText(s2);


            // The category label shows getSocCatId, while getCategory supplies the avatar image
            // URL loaded just below.
            holder.category.setText(item.getSocCatId());
            if (!item.getCategory().equalsIgnoreCase("")) {
                RequestBuilder avatarRequest = (RequestBuilder) Glide.with(activity).load(item.getCategory()).centerCrop();
                avatarRequest.dontAnimate();
                ((RequestBuilder) ((RequestBuilder) avatarRequest.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_book_place)).into(holder.postAvatar);
            }

            // Post type "2" is a single image, "4" a swipeable video pager, "3" a single video
            // thumbnail, and anything else the alternate layout.
            if (item.getType().equalsIgnoreCase("2")) {

                holder.topLayout1.setVisibility(View.VISIBLE);
                holder.altLayout.setVisibility(View.VISIBLE);
                holder.bbbLine.setVisibility(View.GONE);
                holder.statusCard4.setVisibility(View.GONE);
                holder.statusCard3.setVisibility(View.GONE);
                holder.statusCard2.setVisibility(View.GONE);
                holder.statusCard1.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.GONE);
                holder.adCard.setVisibility(View.GONE);
                holder.linkLine1.setVisibility(View.GONE);
                List<SocialMediaItem> socialMediaItems = item.getSubItems();
                // An empty image URL for the first sub-item ends binding early, leaving todayImage
                // with its previous picture.
                if (socialMediaItems.get(0).getImageUrl().equalsIgnoreCase("")) {
                    return;
                }
                RequestCreator imageLoader = Picasso.get().load(socialMediaItems.get(0).getImageUrl());
                imageLoader.error(R.drawable.ic_book_place);
                imageLoader.placeholder(R.drawable.ic_book_place);
                imageLoader.into(holder.todayImage);
            } else if (item.getType().equalsIgnoreCase("4")) {
                holder.linkLine1.setVisibility(View.GONE);
                holder.topLayout1.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.GONE);
                holder.statusCard1.setVisibility(View.GONE);
                holder.statusCard2.setVisibility(View.GONE);
                holder.statusCard3.setVisibility(View.GONE);
                holder.statusCard4.setVisibility(View.GONE);
                holder.bbbLine.setVisibility(View.VISIBLE);
                holder.deleteLine2.setVisibility(View.GONE);
                holder.topLayout1.setVisibility(View.VISIBLE);
                // A new pager adapter is made on every bind from the post's sub-items, so the
                // pager never keeps pages from the item it showed before.
                VideoPagerAdapter videoAdapter = new VideoPagerAdapter(activity, item.getSubItems());

                holder.viewPager.setAdapter(videoAdapter);
                // The indicator is attached after the adapter is set, so it takes its page count
                // from the new adapter.
                holder.dotsIndicator.setViewPager(holder.viewPager);

            } else if (item.getType().equalsIgnoreCase("3")) {
                holder.linkLine1.setVisibility(View.GONE);
                holder.bbbLine.setVisibility(View.GONE);
                holder.topLayout1.setVisibility(View.GONE);
                holder.statusCard1.setVisibility(View.GONE);
                holder.statusCard3.setVisibility(View.GONE);
                holder.statusCard4.setVisibility(View.GONE);
                holder.statusCard2.setVisibility(View.GONE);
                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.altLayout.setVisibility(View.GONE);
                holder.adCard.setVisibility(View.GONE);
                // The video's preview image URL is parsed once and used by both the posted loader
                // and nothing else in this branch.
                Uri imageUri = Uri.parse(item.getVideoImg());
                SimpleDraweeView simpleDraweeView = holder.photoImage;
                // 1.7777778 is 16/9, so a view 320 pixels wide is given a height of 180.
                simpleDraweeView.setAspectRatio(1.7777778f);


                // Without a shared request, loading is posted to the view so that it runs after
                // the view is laid out; ImageLoadRunnable receives the Uri and the holder.
                if (callerContext == null) {
                    simpleDraweeView.post(new ImageLoadRunnable(this, imageUri, holder));
                } else {
                    // Passing the old controller lets Fresco reuse the existing controller instead
                    // of replacing it on every rebind.
                    PipelineDraweeControllerBuilder build = Fresco.newDraweeControllerBuilder();
                    build.setImageRequest(callerContext);
                    build.setOldController(simpleDraweeView.getController());
                    simpleDraweeView.setController(build.build());
                }

            } else {

                // Unknown post types fall back to the alternate layout with the video block
                // hidden; the other status views keep their previous state.
                holder.videoLayout.setVisibility(View.GONE);

                holder.altLayout.setVisibility(View.VISIBLE);

            }
        } else if (type.equalsIgnoreCase("37")) {
            // News rows load the first group's image and make the card, not the whole row,
            // clickable.
            holder.newsView.setVisibility(View.VISIBLE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.topLabel.setText("News Corner");
            // The same Glide chain as the book and job branches, but with the general placeholder
            // drawable.
            RequestBuilder newsRequest = (RequestBuilder) Glide.with(activity).load(((NewsItem) items.get(holder.getBindingAdapterPosition()).getGroups().get(0)).getImage()).centerCrop();
            newsRequest.dontAnimate();
            ((RequestBuilder) ((RequestBuilder) newsRequest.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.placeholder)).into(holder.newsImage);


            // HomeClickListener gets action 2 and the holder, from which it can read the bound
            // position.
            holder.kutchMitraCard.setOnClickListener(new HomeClickListener(this, 2, holder));
        } else if (type.equalsIgnoreCase("34")) {
            // Job rows show either a ready-made job image or a text layout built from the first
            // posting's fields.
            holder.jobView.setVisibility(View.VISIBLE);
            holder.newsView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.GONE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.eventView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.pprLayout.setVisibility(View.GONE);
            holder.topLabel.setText("Job Corner");

            // Only the first posting is drawn, but the whole list goes to the row's click
            // listener.
            ArrayList<JobPosting> jobPostings = items.get(holder.getBindingAdapterPosition()).getTags();
            // An empty post title leaves jobTitle with the previous binding's text.
            if (jobPostings.get(0).getPost().equalsIgnoreCase("")) {
            } else {
                String slist = "" + jobPostings.get(0).getPost();
                holder.jobTitle.setText(slist);
            }

            // Without an image, the text layout is used instead, with its labels taken from the
            // language-specific string resources.
            if (jobPostings.get(0).getImage().equalsIgnoreCase("")) {

                holder.jobImage.setVisibility(View.GONE);
                holder.textLine.setVisibility(View.VISIBLE);

                // Language 3 uses the English resources, 1 Gujarati and 2 Hindi; any other value
                // leaves the labels and district text unchanged.
                if (localeStore.getLanguage(activity.getApplicationContext()) == 3) {
                    String s = activity.getResources().getString(R.string.eng_dis_name) + ": ";
                    holder.label2.setText(s);
                    String per = activity.getResources().getString(R.string.eng_post) + ": ";
                    holder.label.setText(per);
                    // The bundle's subtitle fills the district field, which is labelled with the
                    // district-name string.
                    String district = items.get(holder.getBindingAdapterPosition()).getSubtitle();
                    holder.postTextSecond.setText(district);
                } else if (localeStore.getLanguage(activity.getApplicationContext()) == 1) {
                    String s = activity.getResources().getString(R.string.guj_dis_name) + ": ";
                    holder.label2.setText(s);
                    String per = activity.getResources().getString(R.string.guj_post) + ": ";
                    holder.label.setText(per);
                    String district = items.get(holder.getBindingAdapterPosition()).getSubtitle();
                    holder.postTextSecond.setText(district);
                } else if (localeStore.getLanguage(activity.getApplicationContext()) == 2) {
                    String s = activity.getResources().getString(R.string.hin_dis_name) + ": ";
                    holder.label2.setText(s);
                    String per = activity.getResources().getString(R.string.hindi_post) + ": ";
                    holder.label.setText(per);
                    String district = items.get(holder.getBindingAdapterPosition()).getSubtitle();
                    holder.postTextSecond.setText(district);
                }


                // The post field gets the same raw post title as jobTitle, without HTML parsing
                // despite the variable's name.
                String htmlAsSpanned1 = jobPostings.get(0).getPost();
                holder.postText.setText(htmlAsSpanned1);
                String content = jobPostings.get(0).getCompanyName();
                holder.companyName.setText(content);

            } else {
                // With an image, the text layout is hidden and the picture alone represents the
                // posting.
                holder.jobImage.setVisibility(View.VISIBLE);
                holder.textLine.setVisibility(View.GONE);

                RequestBuilder jobRequest = (RequestBuilder) Glide.with(activity).load(jobPostings.get(0).getImage()).centerCrop();
                jobRequest.dontAnimate();
                ((RequestBuilder) ((RequestBuilder) jobRequest.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_book_place)).into(holder.jobImage);
            }
            // This ActionClickListener is the app.feed class, built with the posting list and
            // action 1. The approve button above uses the app.sync class of the same simple name.
            holder.itemView.setOnClickListener(new ActionClickListener(this, holder, jobPostings, 1));

        } else if (type.equalsIgnoreCase("31")) {
            // Verification rows show only the description text; their reject button was already
            // hidden earlier in this method.
            holder.eventView.setVisibility(View.GONE);
            holder.verifyText.setVisibility(View.VISIBLE);
            holder.sponsorView.setVisibility(View.GONE);
            holder.bookView.setVisibility(View.GONE);
            holder.tourismView.setVisibility(View.GONE);
            holder.quizView.setVisibility(View.GONE);
            holder.usefulLinkView.setVisibility(View.GONE);
            holder.visitingCardView.setVisibility(View.GONE);
            holder.newsView.setVisibility(View.GONE);
            holder.offerView.setVisibility(View.GONE);
            holder.positiveWorldView.setVisibility(View.GONE);
            holder.pprLayout.setVisibility(View.GONE);
            holder.distEventView.setVisibility(View.GONE);
            holder.jobView.setVisibility(View.GONE);
            holder.topLabel.setText("Detail page Verification");
            // The "" prefix turns a null description into the text "null".
            holder.verifyText.setText("" + items.get(holder.getBindingAdapterPosition()).description);
        }
    }

    /**
     * Builds and shows the message dialog for an approve or remove action. `date` here is a notice
     * code (40, 41, 42, 43, 44, 45, 46, 48, 50, 52, 59, 70 or 72), which is a different set from
     * the row type codes, and `res` chooses the success text over the removal text.
     */
    public final void showPostDialog(DialogHelper dialogHelper, Activity activity, String date, String myBrandId, String districtname, int position, boolean res) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("Set Message for user");
        // Inflated with a null parent because AlertDialog provides the container; the root's own
        // layout parameters are therefore not applied.
        View promptsView = activity.getLayoutInflater().inflate(
                R.layout.custom_layout_alert_kano_notification, null);
        alertDialogBuilder.setView(promptsView);
        // The generated notice is placed in an editable field, so the user can change it before
        // confirming; the listener receives the EditText itself rather than its current text.
        EditText edtText = (EditText) promptsView.findViewById(R.id.edtText);
        RelativeLayout layout = MainActivity.relAboutUs;
        String s = null;
        // Each language block maps the notice code to a localized content name and then fills a
        // template. A language value other than 1, 2 or 3 leaves s null, and the field then shows
        // no text.
        if (localeStore.getLanguage(activity.getApplicationContext()) == 3) {
            String msg = null;
            // A code outside the mapped set leaves msg null, so the message contains the word
            // "null" where the content name belongs.
            if (date.equalsIgnoreCase("40")) {

                msg = "Upcoming Events";
            } else if (date.equalsIgnoreCase("41")) {

                msg = "Job";
            } else if (date.equalsIgnoreCase("46")) {


                msg = "Useful Link";
            } else if (date.equalsIgnoreCase("43")) {

                msg = "Offer";
            } else if (date.equalsIgnoreCase("42")) {

                msg = "Tourism Place";
            } else if (date.equalsIgnoreCase("48")) {

                msg = "Book/Article";
            } else if (date.equalsIgnoreCase("44")) {

                msg = "Newspaper";
            } else if (date.equalsIgnoreCase("45")) {

                msg = "Visiting Card";
            } else if (date.equalsIgnoreCase("50")) {

                msg = "Quiz";
            } else if (date.equalsIgnoreCase("52")) {

                msg = "Social Activity";
            } else if (date.equalsIgnoreCase("70")) {

                msg = "Positive world";
            } else if (date.equalsIgnoreCase("59")) {

                msg = "Sponsor Adv";
            } else if (date.equalsIgnoreCase("72")) {

                msg = "Detail Page";
            }
            // Example: English, code "41", res true and district "North" gives "Your post in Job
            // has been successfully added in North." followed by the fixed closing lines.
            if (res) {
                s = "Congratulations !!!\n" +
                        "Your post in " + msg + " has been successfully added in " + districtname + ".\n" +
                        "It will be removed automatically on the date you selected.\n" +
                        "Thank you for posting your information here.\n" +
                        "Have a nice day.";
            } else {
                // The removal text uses the content name twice, once for what was removed and once
                // in the suggestion to post it as a status instead.
                s = "Sorry !\n" +
                        "Information about the " + msg + " posted by you has been removed from " + districtname + " district.\n" +
                        "Kind Request: This type of information you can post in your Status instead of the " + msg + ".\n" +
                        "Thanks.\n" +
                        "Have a nice day ...";
            }

        } else if (localeStore.getLanguage(activity.getApplicationContext()) == 1) {
            String msg = null;
            if (date.equalsIgnoreCase("40")) {

                msg = "આગામી ઇવેન્ટ";
            } else if (date.equalsIgnoreCase("41")) {

                msg = "જોબ";
            } else if (date.equalsIgnoreCase("46")) {

                msg = "ઉપયોગી લિંક";
            } else if (date.equalsIgnoreCase("43")) {

                msg = "ઓફર";
            } else if (date.equalsIgnoreCase("42")) {

                msg = "પર્યટન સ્થળ";
            } else if (date.equalsIgnoreCase("48")) {

                msg = "પુસ્તક/લેખ";
            } else if (date.equalsIgnoreCase("44")) {

                msg = "સમાચારપત્ર";
            } else if (date.equalsIgnoreCase("45")) {

                msg = "વિઝિટિંગ કાર્ડ";
            } else if (date.equalsIgnoreCase("50")) {

                msg = "ક્વિઝ";
            } else if (date.equalsIgnoreCase("52")) {

                msg = "સામાજીક પ્રવૃત્તિઓ";
            } else if (date.equalsIgnoreCase("70")) {

                msg = "પોઝિટિવ વર્લ્ડ";
            } else if (date.equalsIgnoreCase("59")) {

                // Codes 59 and 72 keep English names even in the Gujarati and Hindi blocks.
                msg = "Sponsor Adv";
            } else if (date.equalsIgnoreCase("72")) {
                msg = "Detail Page";
            }
            if (res) {
                s = "અભિનંદન ! \n\n" +
                        "તમારા દ્વારા પોસ્ટ કરવામાં આવેલી " + msg + " વિશેની માહિતી " + districtname + " જિલ્લામાં સફળતાપૂર્વક મૂકવામાં આવેલી છે.\n" +
                        "નિર્ધારિત સમય થતાં ત્યાંથી તે પોસ્ટ હટાવી દેવામાં આવશે.\n" +
                        "ધન્યવાદ.\n" +
                        "આપનો દિવસ શુભ રહે...";
            } else {
                s =
                        "માફ કરશો !\n" +
                                "તમારા દ્વારા પોસ્ટ કરવામાં આવેલી " + msg + " વિશેની માહિતી " + districtname + " જિલ્લામાંથી કાઢવામાં આવેલી છે.\n" +
                                "નમ્ર વિનંતી : આ પ્રકારની માહિતી તમે આગામી ઇવેન્ટની જગ્યાએ તમારા સ્ટેટ્સમાં પોસ્ટ કરી શકો છો..\n" +
                                "ધન્યવાદ.\n" +
                                "આપનો દિવસ શુભ રહે...";


            }

        } else if (localeStore.getLanguage(activity.getApplicationContext()) == 2) {
            String msg = null;
            if (date.equalsIgnoreCase("40")) {

                msg = "आगामी कार्यक्रम";
            } else if (date.equalsIgnoreCase("41")) {

                msg = "जॉब";
            } else if (date.equalsIgnoreCase("46")) {

                msg = "उपयोगी लिंक";
            } else if (date.equalsIgnoreCase("43")) {

                msg = "ऑफर";
            } else if (date.equalsIgnoreCase("42")) {

                msg = "पर्यटन स्थल";
            } else if (date.equalsIgnoreCase("48")) {

                msg = "किताब/लेख";
            } else if (date.equalsIgnoreCase("44")) {

                msg = "समाचार पत्र";
            } else if (date.equalsIgnoreCase("45")) {

                msg = "विजिटिंग कार्ड";
            } else if (date.equalsIgnoreCase("50")) {

                msg = "क्विज़";
            } else if (date.equalsIgnoreCase("52")) {

                msg = "सामाजिक गतिविधियां";
            } else if (date.equalsIgnoreCase("70")) {

                msg = "पोसिटिव वर्ल्ड";
            } else if (date.equalsIgnoreCase("59")) {

                msg = "Sponsoro Adv";
            } else if (date.equalsIgnoreCase("72")) {
                msg = "Detail Page";
            }
            if (res) {
                // The Hindi success text places the district name directly before the word for
                // district, with no space in between.
                s = "अभिनंदन !\n" +
                        "आपके द्वारा पोस्ट किए गए " + msg + " की जानकारी सफलतापूर्वक " + districtname + "जिले में रखी गई है।\n" +
                        "वहां से निर्धारित समय पर उस पोस्ट को हटा दिया जाएगा।\n" +
                        "धन्यवाद।\n" +
                        "आपका दिन शुभ हो ...";

            } else {
                s =
                        "माफ़ करना !\n" +
                                " आपके द्वारा पोस्ट किए गए " + msg + "की जानकारी  " + districtname + " जिले से निकाली गई है। \n" +
                                "कृपया अनुरोध करें: आप इस प्रकार की जानकारी  " + msg + " के बजाय अपने स्टेटस में पोस्ट कर सकते हैं। \n" +
                                "धन्यवाद। \n" +
                                "आपका दिन शुभ हो ...";

            }

        }

        // The text is set after every branch, so the field always reflects the chosen language,
        // code and outcome, or stays empty for an unknown language.
        edtText.setText(s);

        // Only a positive button is registered: OK runs ConfirmDialogListener with the row
        // position, code, brand id, edited field and outcome, and the dialog closes.
        alertDialogBuilder.setPositiveButton("OK",
                new ConfirmDialogListener(this, dialogHelper, position, date, activity, myBrandId, edtText, res));

        // create() must come before show(); the dialog instance is not kept, so it cannot be
        // dismissed from here later.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Takes the notification activity and the live list; the list is stored as given, so outside
     * changes to it appear in the adapter.
     */
    public KanoNotificationAdapter(KanoNotificationActivity activity, ArrayList<SectionBundle> items) {
        this.items = items;
        this.activity = activity;
        progressDialog = new ProgressDialog(activity);
        // Non-cancelable, so once shown it stays until dismissed in code, and back presses do not
        // close it.
        progressDialog.setMessage("Please wait... It takes some time!!!");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, attached to the parent only by
        // RecyclerView and not at inflation time.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_kano_noti_item, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public final int getItemCount() {
        // Returns the size of the shared list; an empty list shows no rows and bindItem is never
        // called.
        return this.items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position argument is not passed on; bindItem asks the holder for its binding
        // position instead.
        bindItem((NotificationViewHolder) holder);
    }

    /**
     * Clears the button text, then issues an asynchronous detail-page check for the brand in the
     * given district. Retrofit on Android delivers the callback on the main thread, so the
     * TextView can be updated directly there.
     */
    public static void loadVerificationText(final String myBrandId, final TextView detailButton, String distId) {
        // Clearing first keeps a recycled button from showing the previous row's status while the
        // request is pending.
        detailButton.setText("");
        Call<String> call = ApiClient.getApiService().getDetailsPageCheck(distId, myBrandId);

        call.enqueue(new Callback<String>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An unsuccessful HTTP status leaves the text empty.
                if (response.isSuccessful()) {
                    try {
                        // Expects a JSON object whose "user_id" array holds at least one object
                        // with a "success" string; any other shape is caught as JSONException and
                        // printed.
                        JSONObject root = new JSONObject(response.body());
                        JSONArray usersArray = root.getJSONArray("user_id");
                        JSONObject userObject = usersArray.getJSONObject(0);
                        final String success = userObject.getString("success");
                        // "404" and "200" map to two fixed messages; any other value leaves the
                        // text empty.
                        if (success.equalsIgnoreCase("404")) {

                            detailButton.setText("Web page not available");
                        } else if (success.equalsIgnoreCase("200")) {
                            detailButton.setText("Change your Details and Verify...");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }


            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failures are only printed, so the button stays blank.
                t.printStackTrace();
            }

        });
    }

    /**
     * Holds direct references to every sub-view that bindItem changes, found once by id when the
     * row is created. Several ids are looked up in the constructor without being kept.
     */
    public static final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView verifyText;
        public final TextView liveTitle;
        public final TextView nameWidget;
        public final TextView companyName;
        public final TextView postTextSecond;
        public final TextView postText;
        public final TextView label;
        public final TextView label2;
        public final RelativeLayout bookLine;
        public final LinearLayout textLine;
        public final WormDotsIndicator dotsIndicator;
        public final LinearLayout bbbLine;
        public final ViewPager viewPager;
        public final ImageView jobImage;
        public final ImageView bookImage;
        public final ImageView widgetImage;
        public final LinearLayout deleteLine2;
        public final TextView postedBy2;
        public final TextView postedBy1;
        public final TextView postedBy;
        public final RelativeLayout adTopLayout1;
        public final RelativeLayout adTopLayout;
        public final LinearLayout linkLine1;
        public final CardView adCard;
        public final SimpleDraweeView photoImage;
        public final RelativeLayout topLayout1;
        public final RelativeLayout videoLayout;
        public final RelativeLayout altLayout;
        public final TextView category;
        public final TextView postTitle1;
        public final TextView postTitle;
        public final TextView postTitle2;
        public final CircularImageView postAvatar;
        public final PhotoView todayImage;
        public final CardView statusCard1;
        public final CardView statusCard2;
        public final CardView statusCard3;
        public final CardView statusCard4;
        public final TextView deleteButton;
        public final TextView approveButton;
        public final TextView rejectButton;
        public final TextView villageLabel;
        public final TextView headerLabel;
        public final TextView address;
        public final TextView phone1;
        public final TextView phone2;
        public final RelativeLayout boxLayout;
        public final TextView key;
        public final TextView jobTitle;
        public final TextView emailText;
        public final ImageView visitingImage;
        public final TextView commaText;
        public final ImageView logoImage;
        public final LinearLayout emailLine;
        public final RelativeLayout pprLayout;
        public final TextView detailButton;
        public final TextView districtName;
        /**
         * Title strip whose text each type branch replaces, such as "Quiz" or "Job Corner".
         */
        public final TextView topLabel;
        /**
         * The root of each content section in the shared layout; exactly one of these is made
         * visible for each recognised type code.
         */
        public final View visitingCardView;
        public final View newsView;
        public final View eventView;
        public final View sponsorView;
        public final View offerView;
        public final View jobView;
        public final View bookView;
        public final View distEventView;
        public final View tourismView;
        public final View usefulLinkView;
        public final View quizView;
        public final View positiveWorldView;
        public final CardView kutchMitraCard;
        public final ImageView newsImage;
        public final ImageView image;
        public final ImageView quizImage;
        public final ImageView playImage;

        /**
         * Empty handler; it stays active only until a binding puts its own listener on itemView,
         * as the quiz, tourism, event and job branches do.
         */
        @Override
        public void onClick(View view) {

        }


        /**
         * Looks up each view once so that binding does not repeat findViewById for these fields;
         * the sponsor branch still looks up its own views on each bind.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            verifyText = itemView.findViewById(R.id.txtVerifyText);
            liveTitle = itemView.findViewById(R.id.txLiveTitle);
            TextView txtUsefulTitle = itemView.findViewById(R.id.txtUsefulTitle);
            ImageView imgSub = itemView.findViewById(R.id.imgSub);

            TextView txtCity = itemView.findViewById(R.id.txtCity);
            nameWidget = itemView.findViewById(R.id.name_widget);
            companyName = itemView.findViewById(R.id.txtCompanyName);
            RecyclerView recyclerView = itemView.findViewById(R.id.recycler_view);
            postTextSecond = itemView.findViewById(R.id.txtPost2);
            postText = itemView.findViewById(R.id.txtPost);
            label = itemView.findViewById(R.id.lbl);
            label2 = itemView.findViewById(R.id.lbl2);
            bookLine = itemView.findViewById(R.id.lineBook);
            textLine = itemView.findViewById(R.id.lineTExt);
            LinearLayout banner_container = itemView.findViewById(R.id.banner_container);
            dotsIndicator = itemView.findViewById(R.id.spring_dots_indicator);
            LinearLayout lineSocial = itemView.findViewById(R.id.lineSocial);
            LinearLayout lineTitle = itemView.findViewById(R.id.lineTitle);
            bbbLine = itemView.findViewById(R.id.lineBBB);
            LinearLayout lineCat = itemView.findViewById(R.id.lineCat);
            viewPager = itemView.findViewById(R.id.view_pager);
            TextView imgDelete = itemView.findViewById(R.id.imgDelete);
            ImageView imgNoti1 = itemView.findViewById(R.id.imgNoti1);
            jobImage = itemView.findViewById(R.id.imgJob);
            bookImage = itemView.findViewById(R.id.imgBook);
            widgetImage = itemView.findViewById(R.id.imageview_widget);
            ImageView imgEdit1 = itemView.findViewById(R.id.imgEdit1);
            ImageView imgEdit11 = itemView.findViewById(R.id.imgEdit11);
            ImageView imgEdit12 = itemView.findViewById(R.id.imgEdit12);
            ImageView imgDistrict = itemView.findViewById(R.id.imgDistrict);
            ImageView imgNoti11 = itemView.findViewById(R.id.imgNoti11);
            ImageView imgNoti12 = itemView.findViewById(R.id.imgNoti12);
            deleteLine2 = itemView.findViewById(R.id.lineDelete2);
            LinearLayout lineDelete1 = itemView.findViewById(R.id.lineDelete1);
            LinearLayout lineDelete = itemView.findViewById(R.id.lineDelete);
            ImageView imgDaglo = itemView.findViewById(R.id.imgDaglo);

            TextView txtLIINK = itemView.findViewById(R.id.txtLIINK);
            TextView txtCnt = itemView.findViewById(R.id.txtCnt);

            postedBy2 = itemView.findViewById(R.id.txtPostBy2);
            postedBy1 = itemView.findViewById(R.id.txtPostBy1);
            postedBy = itemView.findViewById(R.id.txtPostBy);
            TextView txtAdv = itemView.findViewById(R.id.txtAdv);
            ImageView imgLike = itemView.findViewById(R.id.imgLike);

            ImageView imgEdit = itemView.findViewById(R.id.imgEditSponsor);

            TextView txtDisView = itemView.findViewById(R.id.txtDisView);
            adTopLayout1 = itemView.findViewById(R.id.relAdvTop1);
            TextView txtBrandName = itemView.findViewById(R.id.txtBrandName);
            TextView txtBrandName1 = itemView.findViewById(R.id.txtBrandName1);
            CircularImageView imgBrand1 = itemView.findViewById(R.id.imgBrand1);
            adTopLayout = itemView.findViewById(R.id.relAdvTop);
            ImageView imgSingle = itemView.findViewById(R.id.imgSingle);
            RecyclerView recycler_viewAds = itemView.findViewById(R.id.recycler_viewAds);
            CircularImageView imgBrand = itemView.findViewById(R.id.imgBrand);
            TextView txtLink = itemView.findViewById(R.id.txtLink);
            TextView txtLink1 = itemView.findViewById(R.id.txtLink1);
            TextView txtDesc = itemView.findViewById(R.id.txtDesc);
            TextView txtDesc1 = itemView.findViewById(R.id.txtDesc1);
            TextView link = itemView.findViewById(R.id.link);
            LinearLayout lineLink = itemView.findViewById(R.id.lineLink);
            linkLine1 = itemView.findViewById(R.id.lineLink1);
            adCard = itemView.findViewById(R.id.cardAdv);
            SimpleDraweeView imageAds = itemView.findViewById(R.id.imageAds);
            // photoImage reads the id "image", while the field named image below reads the
            // different id "img".
            photoImage = (SimpleDraweeView) itemView.findViewById(com.elverel.stepupgujarat.R.id.image);
            topLayout1 = itemView.findViewById(R.id.relTop1);
            RelativeLayout relMain = itemView.findViewById(R.id.relMain);
            videoLayout = itemView.findViewById(R.id.relVideo);
            RelativeLayout relVideoAds = itemView.findViewById(R.id.relVideoAds);
            altLayout = itemView.findViewById(R.id.relAlt);
            category = itemView.findViewById(R.id.txtCat1);
            postTitle1 = itemView.findViewById(R.id.txtPostTitle1);
            postTitle = itemView.findViewById(R.id.txtPostTitle);
            postTitle2 = itemView.findViewById(R.id.txtPostTitle2);
            postAvatar = (CircularImageView) itemView.findViewById(R.id.img1);
            todayImage = (PhotoView) itemView.findViewById(R.id.imgToday);
            statusCard1 = (CardView) itemView.findViewById(R.id.imgStatusDirect1);
            statusCard2 = (CardView) itemView.findViewById(R.id.imgStatusDirect11);
            statusCard3 = (CardView) itemView.findViewById(R.id.imgStatusDirect12);
            statusCard4 = (CardView) itemView.findViewById(R.id.imgStatusDirect13);
            ImageView play_button = itemView.findViewById(R.id.play_button);
            deleteButton = itemView.findViewById(R.id.txtDelete_kano);
            approveButton = itemView.findViewById(R.id.txtApprove);
            rejectButton = itemView.findViewById(R.id.txtReject);
            villageLabel = itemView.findViewById(R.id.lblListVillage);
            headerLabel = itemView.findViewById(R.id.lblListHeader);
            address = itemView.findViewById(R.id.txtAddress11);
            phone1 = itemView.findViewById(R.id.txtPhoneNo1);
            phone2 = itemView.findViewById(R.id.txtPhoneNo2);
            boxLayout = itemView.findViewById(R.id.relBox);
            key = itemView.findViewById(R.id.txtKey1);
            jobTitle = itemView.findViewById(R.id.txtTitleJob);
            emailText = itemView.findViewById(R.id.txtEmailV);
            visitingImage = itemView.findViewById(R.id.imgVisiting);
            commaText = itemView.findViewById(R.id.txtComma);
            logoImage = itemView.findViewById(R.id.imgLogo1);
            emailLine = itemView.findViewById(R.id.lineEmailV);
            pprLayout = itemView.findViewById(R.id.relPPR);
            detailButton = itemView.findViewById(R.id.btnDetail);
            districtName = itemView.findViewById(R.id.txtDisName);

            // The shared top label; every type branch writes it, and a row with an unrecognised
            // code keeps the old label.
            topLabel = itemView.findViewById(R.id.label_top);

            // Each section root below is found by its own id; their visibility is the only thing
            // bindItem switches at this level.
            visitingCardView = itemView.findViewById(R.id.view_visiting_card);


            newsView = itemView.findViewById(R.id.view_news);
            eventView = itemView.findViewById(R.id.view_event);
            sponsorView = itemView.findViewById(R.id.view_sponsor_adv);
            offerView = itemView.findViewById(R.id.view_offer);
            jobView = itemView.findViewById(R.id.view_job_corner);
            bookView = itemView.findViewById(R.id.view_book_corner);
            distEventView = itemView.findViewById(R.id.view_dist_event);
            tourismView = itemView.findViewById(R.id.view_tourism);
            usefulLinkView = itemView.findViewById(R.id.view_useful_link);
            quizView = itemView.findViewById(R.id.view_quiz);
            positiveWorldView = itemView.findViewById(R.id.view_positive_world);
            kutchMitraCard = itemView.findViewById(R.id.cardKutchMitra);


            LinearLayout linearProduct = itemView.findViewById(R.id.linearProduct);
            HorizontalScrollView recyclerViewMidleAds = itemView.findViewById(R.id.scrollerTopCategory);
            ImageView imgProduct = itemView.findViewById(R.id.imgProduct);
            newsImage = itemView.findViewById(R.id.imgNews);
            image = itemView.findViewById(R.id.img);
            quizImage = itemView.findViewById(R.id.img_quiz);
            playImage = itemView.findViewById(R.id.imgPlay);

            // Registers the empty handler as the row's default click target until a binding
            // replaces it.
            itemView.setOnClickListener(this);


        }
    }
}
