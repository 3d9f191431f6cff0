/*
 * Binds a list of PostBean items into RecyclerView rows inflated from one layout, and turns each
 * row into either a native ad slot or a post card. onBindViewHolder first puts localized hide/show
 * texts on the holder according to the stored language. It then branches on whether the post has a
 * social id: rows without one load a Google native ad. Other rows get click listeners, owner-only
 * controls and a layout chosen by post type: "4" is an image or pager, "3" an embedded video and
 * "1" text on a gradient. The canManage flag and the stored OTP phone together decide which
 * management controls appear.
 */
package app.postlist;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import com.google.android.gms.ads.AdLoader;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BannerAd;

import app.ui.NativeAdStyleCallback;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionCallback3;
import app.prefs.PreferenceStore;
import app.ui.DetailClickListener;
import app.ui.MultiClickListener;
import app.ui.NavigationClickListener;
import app.ui.NotificationActionClickListener;

import ads.AdCallClickListener;
import ads.AdDetailClickListener;
import ads.AdOpenClickListener;
import ads.ActionClickListener;
import ads.ActionClickListener2;
import ads.BookingClickListener;
import ads.DialogCallClickListener;
import ads.DialogOpenClickListener;
import ads.DialogClickListener2;
import ads.ItemClickListener;
import ads.ItemClickListener2;
import ads.PostBean;
import ads.PostViewHolder;
import ads.ReserveClickListener;
import ads.ReserveDialogClickListener;
import ads.SecondaryClickListener;
import ads.VideoPagerAdapter;
import ads.VideoPlayClickListener;

import app.listeners.PostActionListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;


import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Random;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.view.LayoutInflater;

public final class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, and positions index straight into it, so any change to this list must be
     * followed by the matching RecyclerView notify call.
     */
    public final ArrayList<PostBean> items;
    public final Activity activity;
    /**
     * Set from the constructor's first argument. It decides whether topLayout shows and, together
     * with the phone match, the owner controls.
     */
    public final boolean canManage;
    /**
     * Handed to the notify-icon and delete, booking and reserve listeners, which report post
     * actions through it.
     */
    public final PostActionListener callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same video_item layout; what a row shows is settled later
        // in onBindViewHolder by toggling view visibility.
        return new PostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it belongs to the slot and not to the post in it.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is never handed
        // to a different position.
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        PostViewHolder holder = (PostViewHolder) viewHolder;


        PostBean postBean = this.items.get(position);


        // Storing the holder as the root view's tag lets code that has only the view get back to
        // the holder.
        holder.rootView.setTag(holder);

        PreferenceStore prefs = holder.prefs;
        // Language code from preferences: 3, 2 and 1 select the eng_, hin_ and guj_ string sets.
        // Any other value leaves the holder's four texts as they were.
        int language = prefs.getLanguage(activity.getApplicationContext());

        if (language == 3) {
            holder.titleForActive = activity.getString(R.string.eng_hide_post);
            holder.titleForOther = activity.getString(R.string.eng_show_post);
            holder.messageForActive = activity.getString(R.string.eng_hide_post_str);
            holder.messageForOther = activity.getString(R.string.eng_show_post_str);
        } else if (language == 2) {
            holder.titleForActive = activity.getString(R.string.hin_hide_post);
            holder.titleForOther = activity.getString(R.string.hin_show_post);
            holder.messageForActive = activity.getString(R.string.hin_hide_post_str);
            holder.messageForOther = activity.getString(R.string.hin_show_post_str);
        } else if (language == 1) {
            holder.titleForActive = activity.getString(R.string.guj_hide_post);
            holder.titleForOther = activity.getString(R.string.guj_show_post);
            holder.messageForActive = activity.getString(R.string.guj_hide_post_str);
            holder.messageForOther = activity.getString(R.string.guj_show_post_str);
        }
        if (!TextUtils.isEmpty(postBean.getVideoImg())) {
            // imageUri is only set while it is still null, so a later bind keeps the first Uri. A
            // parse failure is swallowed and leaves it null.
            if (holder.imageUri == null) {
                try {
                    holder.imageUri = Uri.parse(postBean.getVideoImg());
                } catch (Exception e) {

                }
            }
        }

        /// Advertizementt

        if (postBean.getSocialId() == null) {
            // A null social id marks an ad row: every post layout is hidden and only adTemplate is
            // shown.
            holder.adTemplate.setVisibility(View.VISIBLE);
            holder.videoLayout.setVisibility(View.GONE);
            holder.bbbLayout.setVisibility(View.GONE);
            holder.topLayout.setVisibility(View.GONE);
            holder.adTopLayout1.setVisibility(View.GONE);
            holder.adCard.setVisibility(View.GONE);
            holder.adTopLayout.setVisibility(View.GONE);
            // The ad unit id is read from index 8 of the list returned by getFbList, cast to
            // BannerAd.
            String UNIT_ID = ((BannerAd) app.callbacks.PreferenceStore.getFbList(activity).get(8)).getBannerAdId();
            MediaUtils.registerTestDevice(activity);

            // Initialization and a new AdLoader run on every bind of an ad row, so each rebind
            // starts a fresh native ad request into adTemplate.
            MobileAds.initialize(activity, new ActionCallback3(2));

            // The callback receives the loaded native ad with mode 4 and fills holder.adTemplate.
            NativeAdStyleCallback listener = new NativeAdStyleCallback(holder.adTemplate, 4);
            new AdLoader.Builder(activity, UNIT_ID).forNativeAd(listener).build().loadAd(new AdRequest.Builder().build());


        } else {
            // Post rows hide the ad views; the post layouts shown further down depend on the type.
            holder.adTemplate.setVisibility(View.GONE);
            holder.adTopLayout.setVisibility(View.GONE);
            holder.bannerContainer.setVisibility(View.GONE);
            // The three notify icons show only when the stored OTP phone equals this fixed string.
            // The same comparison comes back below for the delete, edit and pager controls.
            if (prefs.getOtpPhone(activity).equalsIgnoreCase("5550123456")) {
                holder.notifyIcon.setVisibility(View.VISIBLE);
                holder.notifyIconB.setVisibility(View.VISIBLE);
                holder.notifyIconC.setVisibility(View.VISIBLE);
            } else {
                holder.notifyIcon.setVisibility(View.GONE);
                holder.notifyIconB.setVisibility(View.GONE);
                holder.notifyIconC.setVisibility(View.GONE);
            }

            // & binds tighter than |, so this reads (type 4 and exactly one subitem) or type 3 or
            // type 1. Example: type "4" with three subitems gives false, false, false and hides
            // the share buttons. The non-short-circuit operators run every call, including
            // subItems.size(), whatever the type.
            if (postBean.getType().equalsIgnoreCase("4") & postBean.subItems.size() == 1 | postBean.getType().equalsIgnoreCase("3") | postBean.getType().equalsIgnoreCase("1")) {
                holder.shareButton.setVisibility(View.VISIBLE);
                holder.shareButton1.setVisibility(View.VISIBLE);
                holder.shareButton2.setVisibility(View.VISIBLE);
            } else {
                holder.shareButton.setVisibility(View.GONE);
                holder.shareButton1.setVisibility(View.GONE);
                holder.shareButton2.setVisibility(View.GONE);
            }

            // Listeners are attached again on every bind so they capture this row's postBean
            // rather than one from an earlier bind of the holder.
            holder.shareButton.setOnClickListener(new AdDetailClickListener(holder, activity, postBean));
            holder.shareButton1.setOnClickListener(new ReserveDialogClickListener(holder, activity, postBean));
            holder.shareButton2.setOnClickListener(new SecondaryClickListener(holder, activity, postBean));
            holder.editButton1.setOnClickListener(new ActionClickListener2(holder, activity, postBean));
            holder.editButtonB.setOnClickListener(new AdCallClickListener(holder, activity, postBean));
            holder.editButtonC.setOnClickListener(new AdOpenClickListener(holder, activity, postBean));
            holder.notifyIcon.setOnClickListener(new DialogClickListener2(holder, callback, postBean));

            holder.notifyIconB.setOnClickListener(new DialogCallClickListener(holder, callback, postBean));
            holder.notifyIconC.setOnClickListener(new DialogOpenClickListener(holder, callback, postBean));



            // categoryLayout navigates with mode 1 for this post.
            holder.categoryLayout.setOnClickListener(new NavigationClickListener(holder, activity, postBean, 1));

            if (!prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("")) {
                if (prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550123456")) {
                }
            }

            // The four status cards are reset to hidden on every bind, before the type branches
            // run, so a reused holder cannot keep them visible from an earlier post.
            holder.statusCard1.setVisibility(View.GONE);
            holder.statusCard2.setVisibility(View.GONE);
            holder.statusCard3.setVisibility(View.GONE);
            holder.statusCard4.setVisibility(View.GONE);
            holder.statusCard1.setOnClickListener(new ActionClickListener(holder, activity, postBean, 0));
            holder.statusCard2.setOnClickListener(new DetailClickListener(holder, activity, postBean, 1));
            holder.statusCard3.setOnClickListener(new ItemClickListener(holder, activity, postBean));
            holder.statusCard4.setOnClickListener(new MultiClickListener(holder, activity, postBean, 2));


            int visibility;
            // An empty postedBy hides all three "Posted By" labels, though their text is still set
            // below. The visibility variable is reused later for the owner checks.
            if (postBean.getPostedBy().equalsIgnoreCase("")) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }

            holder.postedByText.setVisibility(visibility);
            holder.postedByTextFirst.setVisibility(visibility);
            holder.postedByTextSecond.setVisibility(visibility);

            holder.postedByTextSecond.setText("Posted By : " + postBean.getPostedBy());
            holder.postedByTextFirst.setText("Posted By : " + postBean.getPostedBy());
            holder.postedByText.setText("Posted By : " + postBean.getPostedBy());

            // deleteLayout is always hidden here, yet it still gets an ItemClickListener2 below,
            // the same as deleteLayoutAlt.
            holder.deleteLayout.setVisibility(View.GONE);

            // When the bool resource ifForAdmin is true, deleteLayoutAlt and deleteLayout1 always
            // show, and the three edit buttons keep whatever visibility they had before. Otherwise
            // all five follow the owner rule.
            if (activity.getResources().getBoolean(R.bool.ifForAdmin)) {
                holder.deleteLayoutAlt.setVisibility(View.VISIBLE);
                holder.deleteLayout1.setVisibility(View.VISIBLE);
            } else {
                // Owner rule: visible if the stored phone is the fixed string, or if the post's
                // OTP number matches the stored phone and canManage is true. Example: stored phone
                // X, post number X, canManage false gives GONE.
                if (prefs.getOtpPhone(activity).equalsIgnoreCase("5550123456") || (postBean.getOtpNumber().equalsIgnoreCase(prefs.getOtpPhone(activity)) && canManage)) {
                    visibility = View.VISIBLE;
                } else {
                    visibility = View.GONE;
                }
                holder.deleteLayoutAlt.setVisibility(visibility);
                holder.deleteLayout1.setVisibility(visibility);
                holder.editButton1.setVisibility(visibility);
                holder.editButtonC.setVisibility(visibility);
                holder.editButtonB.setVisibility(visibility);
            }

            // ItemClickListener2 goes on deleteLayout and deleteLayoutAlt, BookingClickListener on
            // deleteLayout1 and ReserveClickListener on deleteLayout2. Each of them receives the
            // adapter's callback.
            holder.deleteLayout.setOnClickListener(new ItemClickListener2(holder, activity, postBean, callback));
            holder.deleteLayoutAlt.setOnClickListener(new ItemClickListener2(holder, activity, postBean, callback));
            holder.deleteLayout1.setOnClickListener(new BookingClickListener(holder, activity, postBean, callback));
            holder.deleteLayout2.setOnClickListener(new ReserveClickListener(holder, activity, postBean, callback));
            // categoryText shows the raw string from getSocCatId, not a looked-up name.
            TextView socCatText = holder.categoryText;
            String socCatId = postBean.getSocCatId();
            socCatText.setText(socCatId);
            // Tapping the photo runs NotificationActionClickListener with mode 4 for this post.
            holder.photoView.setOnClickListener(new NotificationActionClickListener(activity, 4, postBean));
            String isDisplay = postBean.getIsDisplay();


            // An isDisplay of "1" gives all four controls the hide label and the delete icon
            // tinted deep orange. Any other value gives the show label and the eye icon tinted
            // green. This is the same "1" test PostStatusClickListener uses to pick hide or show
            // dialog texts.
            if (isDisplay.equalsIgnoreCase("1")) {
                holder.deleteIconTop.setText(activity.getString(R.string.hide));
                holder.deleteIconMiddle.setText(activity.getString(R.string.hide));
                holder.deleteIconBottom.setText(activity.getString(R.string.hide));
                holder.deleteIconAlt.setText(activity.getString(R.string.hide));
                holder.deleteButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
                holder.deleteButton1.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
                holder.deleteButton2.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
                holder.deleteButtonAlt.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
                holder.deleteButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
                holder.deleteButton1.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
                holder.deleteButton2.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
                holder.deleteButtonAlt.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
            } else {
                holder.deleteButton.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
                holder.deleteButtonAlt.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
                holder.deleteButton1.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
                holder.deleteButton2.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
                holder.deleteIconTop.setText(activity.getString(R.string.show));
                holder.deleteIconMiddle.setText(activity.getString(R.string.show));
                holder.deleteIconAlt.setText(activity.getString(R.string.show));
                holder.deleteIconBottom.setText(activity.getString(R.string.show));
                holder.deleteButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
                holder.deleteButtonAlt.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
                holder.deleteButton1.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
                holder.deleteButton2.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));
            }


            // An empty title hides the three title views. A non-empty title sets text and shows
            // them.
            if (postBean.getPostTitle().equalsIgnoreCase("")) {
                holder.postTitleText1.setVisibility(View.GONE);
                holder.postTitleText.setVisibility(View.GONE);
                holder.postTitleText2.setVisibility(View.GONE);
            } else {
                holder.postTitleText1.setVisibility(View.VISIBLE);
                holder.postTitleText.setVisibility(View.VISIBLE);
                holder.postTitleText2.setVisibility(View.VISIBLE);
                holder.postTitleText1.setText(postBean.getPostTitle());
                holder.postTitleText.setText(postBean.getPostTitle());
                holder.postTitleText2.setText(postBean.getPostTitle());
            }

            // The category field is used as the avatar image URL. Glide center-crops it, caches on
            // disk with strategy ALL, shows ic_book_place while loading and skips the animation.
            // An empty value skips the load, so the avatar keeps what the holder last showed.
            if (!postBean.getCategory().equalsIgnoreCase("")) {
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(activity).load(postBean.getCategory()).centerCrop();
                requestBuilder.dontAnimate();
                ((RequestBuilder) ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_book_place)).into(holder.avatarImage);
            }


            // Type "4" with exactly one subitem shows a single image in altLayout; any other count
            // shows the bbbLayout pager. Types other than 4, 3 and 1 take no branch, so those
            // layouts keep the visibility they had from the holder's last bind.
            if (postBean.getType().equalsIgnoreCase("4")) {
                if (postBean.subItems.size() == 1) {
                    holder.altLayout.setVisibility(View.VISIBLE);
                    holder.bbbLayout.setVisibility(View.GONE);
                    if (canManage) {
                        holder.topLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.topLayout.setVisibility(View.GONE);
                    }

                    holder.statusCard4.setVisibility(View.GONE);
                    holder.statusCard3.setVisibility(View.GONE);

                    if (prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550123456")) {
                        holder.statusCard2.setVisibility(View.GONE);
                        holder.statusCard1.setVisibility(View.GONE);
                    } else {
                        holder.statusCard2.setVisibility(View.GONE);
                        holder.statusCard1.setVisibility(View.GONE);
                    }

                    holder.titleText.setVisibility(View.GONE);
                    holder.videoLayout.setVisibility(View.GONE);
                    holder.adCard.setVisibility(View.GONE);
                    holder.adTopLayout1.setVisibility(View.GONE);
                    holder.linkLayout.setVisibility(View.GONE);

                    // Picasso loads the first subitem's image into photoView, using ic_book_place
                    // both as placeholder and on error. An empty URL skips the load.
                    if (!postBean.subItems.get(0).getImageUrl().equalsIgnoreCase("")) {
                        RequestCreator item = Picasso.get().load(postBean.subItems.get(0).getImageUrl());
                        item.error(R.drawable.ic_book_place);
                        item.placeholder(R.drawable.ic_book_place);
                        item.into(holder.photoView, null);
                    }

                    if (prefs.getOtpPhone(activity).equalsIgnoreCase("5550123456")) {
                        holder.statusCard1.setVisibility(View.GONE);
                        holder.statusCard2.setVisibility(View.GONE);
                        holder.statusCard3.setVisibility(View.GONE);
                        holder.statusCard4.setVisibility(View.GONE);
                    }
                } else {
                    // Reached with zero or two or more subitems. Zero still builds the pager, just
                    // with no pages.
                    holder.linkLayout.setVisibility(View.GONE);
                    holder.adTopLayout1.setVisibility(View.GONE);
                    if (canManage) {
                        holder.topLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.topLayout.setVisibility(View.GONE);
                    }
                    holder.videoLayout.setVisibility(View.GONE);
                    holder.statusCard1.setVisibility(View.GONE);
                    holder.statusCard2.setVisibility(View.GONE);
                    holder.statusCard3.setVisibility(View.GONE);
                    holder.statusCard4.setVisibility(View.GONE);
                    holder.bbbLayout.setVisibility(View.VISIBLE);
                    // deleteLayout2 applies the owner rule only when the post has an OTP number;
                    // an empty number hides it outright.
                    if (!postBean.getOtpNumber().equalsIgnoreCase("")) {
                        if (prefs.getOtpPhone(activity).equalsIgnoreCase("5550123456") || (postBean.getOtpNumber().equalsIgnoreCase(prefs.getOtpPhone(activity)) && canManage)) {
                            visibility = View.VISIBLE;
                        } else {
                            visibility = View.GONE;
                        }
                        holder.deleteLayout2.setVisibility(visibility);
                    } else {
                        holder.deleteLayout2.setVisibility(View.GONE);
                    }
                    if (canManage) {
                        holder.topLayout.setVisibility(View.VISIBLE);
                    } else {
                        holder.topLayout.setVisibility(View.GONE);
                    }
                    // A new pager adapter over subItems is built on every bind, and the dots
                    // indicator is linked only after the pager has its adapter.
                    VideoPagerAdapter videoPagerAdapter = new VideoPagerAdapter(activity, postBean.subItems);
                    holder.viewPager.setAdapter(videoPagerAdapter);
                    holder.dotsIndicator.setViewPager(holder.viewPager);
                }


            } else if (postBean.getType().equalsIgnoreCase("3")) {
                // Type "3" hides the image and pager layouts and plays the post's video link in
                // the row's WebView.
                holder.linkLayout.setVisibility(View.GONE);
                holder.adTopLayout1.setVisibility(View.GONE);
                holder.bbbLayout.setVisibility(View.GONE);
                if (canManage) {
                    holder.topLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.topLayout.setVisibility(View.GONE);
                }

                holder.statusCard1.setVisibility(View.GONE);
                if (prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase("5550123456")) {
                    holder.statusCard2.setVisibility(View.GONE);
                    holder.statusCard3.setVisibility(View.GONE);
                    holder.statusCard4.setVisibility(View.GONE);
                } else {
                    holder.statusCard2.setVisibility(View.GONE);
                    holder.statusCard3.setVisibility(View.GONE);
                    holder.statusCard4.setVisibility(View.GONE);
                }


                // videoId stays empty if extraction throws MalformedURLException; the player HTML
                // and the zoom listener then receive the empty id.
                String videoId = "";
                try {
                    videoId = MediaUtils.extractVideoIdOrShort(postBean.getVideoLink());

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                holder.videoLayout.setVisibility(View.VISIBLE);
                holder.altLayout.setVisibility(View.GONE);
                holder.adCard.setVisibility(View.GONE);
                // JavaScript is switched on before loadData. A default WebViewClient keeps page
                // loads inside this WebView instead of handing them to a browser.
                holder.webView.getSettings().setJavaScriptEnabled(true);
                holder.webView.setWebViewClient(new WebViewClient());
                holder.webView.loadData(MediaUtils.buildYoutubePlayerHtml(videoId), "text/html", "utf-8");
                // zoomIcon opens the same extracted id through VideoPlayClickListener.
                holder.zoomIcon.setOnClickListener(new VideoPlayClickListener(activity, videoId));


            } else if (postBean.getType().equalsIgnoreCase("1")) {
                // Type "1" shows the post text as HTML over a random gradient background in
                // altLayout.
                holder.bbbLayout.setVisibility(View.GONE);
                holder.altLayout.setVisibility(View.VISIBLE);
                holder.statusCard1.setVisibility(View.GONE);
                holder.statusCard2.setVisibility(View.GONE);
                holder.statusCard3.setVisibility(View.GONE);
                holder.statusCard4.setVisibility(View.GONE);
                if (canManage) {
                    holder.topLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.topLayout.setVisibility(View.GONE);
                }


                // nextInt(4) returns 0 to 3, so gradientColors needs at least four entries; a draw
                // of 2 picks gradientColors[2]. A new draw happens on every bind, so the
                // background can change each time the row is rebound.
                Random random = new Random();
                int randomNumber = random.nextInt(4);
                int gradientRes = holder.gradientColors[randomNumber];
                holder.mainLayout.setBackgroundResource(gradientRes);
                holder.dagloIcon.setVisibility(View.VISIBLE);
                holder.titleText.setVisibility(View.VISIBLE);
                holder.videoLayout.setVisibility(View.GONE);
                holder.adCard.setVisibility(View.GONE);
                holder.adTopLayout1.setVisibility(View.GONE);
                holder.titleText.setBackgroundColor(Color.TRANSPARENT);
                // Html.fromHtml turns markup in the post text into styled text before it is set.
                holder.titleText.setText(Html.fromHtml(postBean.getText()));
                holder.linkLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The first flag becomes canManage, and the items list is stored as given, with no copy.
     */
    public PostAdapter(boolean isTapeNoticeBoard1, boolean ifForSales, Activity activity, ArrayList<PostBean> items, PostActionListener callback) {
        super();
        this.items = items;
        this.activity = activity;
        this.canManage = isTapeNoticeBoard1;
        this.callback = callback;
    }
}
