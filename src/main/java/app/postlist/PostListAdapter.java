/*
 * Binds PostBean items into rows of one layout. Each row shows a native ad, a sponsor card or a
 * regular post, chosen by switching the visibility of the holder's sections. onBindViewHolder
 * first picks hide and show strings from the language preference. It then chooses the row kind
 * from the post's admin-ad flag, its Sponsor, the display flag of entry 8 in the fetched list and
 * the position, and ad and sponsor rows return early. Regular posts get owner and admin controls
 * from the stored OTP phone, then text, image, pager or video content by post type.
 */
package app.postlist;

import android.app.Activity;
import com.google.android.gms.ads.AdLoader;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Sponsor;

import ads.PostBean;
import ads.VideoPagerAdapter;

import app.callbacks.MediaUtils;
import app.callbacks2.ActionCallback2;
import app.callbacks2.ClickHandler;
import app.listeners.PostActionListener;
import app.prefs.PreferenceStore;
import app.ui.AdvertAdapter;
import app.ui.ConfirmOrPdfClickListener;
import app.ui.MultiActionClickListener2;
import app.ui.NativeAdStyleCallback;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Random;
import android.view.LayoutInflater;

public final class PostListAdapter extends RecyclerView.Adapter<PostViewHolder> {

	/**
	 * Overwritten on every bind with the bound post's sponsor, so it reflects only the most
	 * recently bound row.
	 */
	public Sponsor currentAd = null;
	public final Activity activity;
	public final ArrayList<PostBean> posts;
	public final PostActionListener postService;
	/**
	 * Shared with the click listeners, which reach it through this adapter.
	 */
	public final PreferenceStore prefs = PreferenceStore.getInstance();
	/**
	 * Backgrounds for text posts. The random index drawn from nextInt(4) relies on this array
	 * holding exactly four entries.
	 */
	public final Integer[] gradientDrawables = {R.drawable.gredient_col4, R.drawable.gredient_col2,
			R.drawable.gredient_col7, R.drawable.gredient_col5};
    /**
     * Set on each bind from the language preference. For a language value other than 1, 2 or 3,
     * they keep their previous values, or null before any match.
     */
    public String hideLabel, showLabel, hideDescription, showDescription;

	public PostListAdapter(Activity activity, ArrayList<PostBean> posts, PostActionListener postService) {
		this.posts = posts;
		this.activity = activity;
		this.postService = postService;
	}

	@Override
	public int getItemCount() {
		return posts.size();
	}

	@Override
	public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v =
				LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_video_list_item, parent, false);
		return new PostViewHolder(v);
	}

	@Override
	public void onBindViewHolder(final PostViewHolder holder, int pos) {
        int currentLan = prefs.getLanguage(activity.getApplicationContext());

        // Each value loads its own resource set: 3 the eng_ strings, 2 the hin_ strings, 1 the
        // guj_ strings.
        if (currentLan == 3) {
            hideLabel = activity.getString(R.string.eng_hide_post);
            showLabel = activity.getString(R.string.eng_show_post);
            hideDescription = activity.getString(R.string.eng_hide_post_str);
            showDescription = activity.getString(R.string.eng_show_post_str);
        } else if (currentLan == 2) {
            hideLabel = activity.getString(R.string.hin_hide_post);
            showLabel = activity.getString(R.string.hin_show_post);
            hideDescription = activity.getString(R.string.hin_hide_post_str);
            showDescription = activity.getString(R.string.hin_show_post_str);
        } else if (currentLan == 1) {
            hideLabel = activity.getString(R.string.guj_hide_post);
            showLabel = activity.getString(R.string.guj_show_post);
            hideDescription = activity.getString(R.string.guj_hide_post_str);
            showDescription = activity.getString(R.string.guj_show_post_str);
        }

		currentAd = posts.get(pos).sponsor;
		// True only for a non-admin post while entry 8's display flag is "0". The single &
		// evaluates both sides, so the list is read even for admin posts.
		boolean showAds = !posts.get(pos).isAdminAdData() &
				app.callbacks.PreferenceStore.getFbList(activity).get(8).getIsDisplay().equalsIgnoreCase("0");

		// A post carrying a sponsor never takes the plain branch at the bottom. It always goes
		// through the slot logic below.
		showAds = showAds & currentAd == null;

		if (!showAds) {
			// Slots fall at positions 0, 11, 22 and so on. For example, pos 22 gives 22 % 11 == 0,
			// while pos 23 is not a slot.
			boolean showZeroBanner = pos == 0 | pos % 11 == 0;
			boolean condition3 = currentAd != null;
			// On this first pass, a sponsor shows only at a slot and only while its post is not
			// marked loaded.
			boolean showSponsor = showZeroBanner & condition3 & !posts.get(pos).isLoaded();

			if (!showSponsor) {
				boolean displayBanner = app.callbacks.PreferenceStore.getFbList(activity).get(8).getIsDisplay()
						.equalsIgnoreCase("1");

				//Condition for show google native banners
				if ((displayBanner | currentAd == null) & showZeroBanner) {

					// This is reached at a slot when the display flag is "1" or the post has no
					// sponsor. The post content is hidden and a native ad is loaded into the
					// template with entry 8's banner unit id.
					holder.nativeAdTemplate.setVisibility(View.VISIBLE);
					holder.contentLayout.setVisibility(View.GONE);

					String unitId = app.callbacks.PreferenceStore.getFbList(activity).get(8).getBannerAdId();

					MediaUtils.registerTestDevice(activity);
					// The SDK is initialized, and the test device registered, on every bind that
					// reaches a native-ad slot.
					MobileAds.initialize(activity, new ActionCallback2(5));

					NativeAdStyleCallback templateClick = new NativeAdStyleCallback(
							holder.nativeAdTemplate,
							1);
					new AdLoader.Builder(activity, unitId).forNativeAd(templateClick).build().loadAd(new AdRequest.Builder().build());
					// Returns early, so none of the post binding below runs for this row.
					return;
				}

				// Recomputed without the isLoaded test. At a slot with a sponsor and a flag other
				// than "1", the sponsor therefore shows even when the post is already loaded.
				showSponsor = showZeroBanner & currentAd != null;
				if (!showSponsor) {
					// Outside slots, the row falls through to regular post binding with the
					// content visible.
					holder.contentLayout.setVisibility(View.VISIBLE);
					holder.nativeAdTemplate.setVisibility(View.GONE);
				}
			}

			if (showSponsor) {
				holder.nativeAdTemplate.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.VISIBLE);
				Sponsor ad = currentAd;
                holder.sponsorLayout.setVisibility(View.VISIBLE);
                holder.postLayout.setVisibility(View.GONE);

				// The WhatsApp button needs a non-empty stored OTP phone. That phone must also
				// equal either the fixed string below or the sponsor's phone.
				boolean canShowWhatsAppButton = !prefs.getOtpPhone(activity.getApplicationContext()).
						equalsIgnoreCase("");

				if (canShowWhatsAppButton) {
					canShowWhatsAppButton = prefs.getOtpPhone(activity.getApplicationContext())
							.equalsIgnoreCase("5550100100") ||
							prefs.getOtpPhone(activity.getApplicationContext()).
									equalsIgnoreCase(ad.getPhone());
				}

				holder.whatsAppButton.setVisibility(canShowWhatsAppButton ? View.VISIBLE : View.GONE);
				String sponsorName = ad.getName();
				holder.sponsorNameText.setText(sponsorName);
				holder.titleText.setText(ad.getTitle());
				holder.whatsAppButton.setOnClickListener(new MultiActionClickListener2(activity, 2
                        , ad));

				String url = ad.getLogo();
				// With a null or empty logo URL, no request is made, so sponsorLogo keeps whatever
				// image the recycled holder last had.
				if (url != null && !url.equalsIgnoreCase("")) {
					RequestCreator req = Picasso.get().load(url);
					req.fit();
					req.centerCrop();
					req.placeholder(R.drawable.placeholder);
					req.error(R.drawable.placeholder);
					req.into(holder.sponsorLogo, null);
				}

				// getLink is dereferenced directly, so a sponsor must carry a non-null link.
				if (ad.getLink().equalsIgnoreCase("")) {
					holder.postedByText.setVisibility(View.GONE);
				} else {
					holder.postedByText.setText(ad.getLink());
				}

				holder.postedByText.setOnClickListener(new ClickHandler(ad, 3,
						activity));

				// A sponsor without a type ends binding here, with its text filled in and the
				// media sections left as they were.
				String adType = ad.getType();
				if (adType == null)
					return;

				// Sponsor types: "1" plays a video in the WebView, "2" shows one image, and "3"
				// shows a horizontal list through AdvertAdapter.
				boolean isYouTubeType = adType.equalsIgnoreCase("1");
				if (isYouTubeType) {
					holder.videoLayout.setVisibility(View.VISIBLE);
					holder.mediaLayout.setVisibility(View.VISIBLE);
					holder.photoView.setVisibility(View.GONE);
					holder.pagerLayout.setVisibility(View.GONE);

					try {
						// When the firebase-version preference is set, the id is extracted from an
						// empty string instead of the sponsor's link.
						String vid = prefs.getFirebaseVersion(activity) ? MediaUtils.extractVideoId("") : MediaUtils.extractVideoId(ad.getYoutubeLink());
						holder.webView.setWebViewClient(new WebViewClient());

						WebSettings setting = holder.webView.getSettings();
						setting.setUseWideViewPort(true);
						setting.setJavaScriptEnabled(true);
						String data = MediaUtils.buildYoutubePlayerHtml(vid);

						holder.webView.loadData(data, "text/html", "utf-8");
						// The play button hands the same extracted id to VideoPlayListener.
						holder.playButton.setOnClickListener(new VideoPlayListener(vid, activity));
					} catch (MalformedURLException e) {
					}

				} else if (ad.getType().equalsIgnoreCase("2")) {
					final String requestedPostUrl = ad.getImage();
					holder.photoView.setVisibility(View.VISIBLE);
					holder.mediaLayout.setVisibility(View.VISIBLE);
					holder.advertList.setVisibility(View.GONE);
					holder.videoLayout.setVisibility(View.GONE);

					RequestCreator req = Picasso.get().load(requestedPostUrl);
					req.fit();
					req.centerCrop();
					req.placeholder(R.drawable.placeholder);
					req.error(R.drawable.placeholder);
					req.into(holder.photoView, null);

					holder.photoView.setOnClickListener(new ConfirmOrPdfClickListener(activity, 1,
							requestedPostUrl));
				} else if (ad.getType().equalsIgnoreCase("3")) {
					holder.advertList.setVisibility(View.VISIBLE);
					holder.videoLayout.setVisibility(View.GONE);
					holder.pagerLayout.setVisibility(View.GONE);
					holder.photoView.setVisibility(View.GONE);
					holder.mediaLayout.setVisibility(View.VISIBLE);

					holder.advertList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
					holder.advertList.setAdapter(new AdvertAdapter(activity, ad.getImageTexts(), ad.getLink()));
				}
				// Sponsor rows stop here, so the regular post fields and listeners below are never
				// bound for them.
				return;
			}
		} else {
			holder.nativeAdTemplate.setVisibility(View.GONE);
			holder.contentLayout.setVisibility(View.VISIBLE);
		}

		// From here on, the row shows the post itself, whether it came through the plain branch or
		// a non-slot position.
		final PostBean post = posts.get(pos);
		holder.advertList.setVisibility(View.GONE);
        holder.sponsorLayout.setVisibility(View.GONE);
        holder.postLayout.setVisibility(View.VISIBLE);

		// A display flag of "1" shows the hide label with a delete icon. Any other value shows the
		// show label with an eye icon.
		if (post.getIsDisplay().equalsIgnoreCase("1")) {
			holder.hideText.setText(activity.getString(R.string.hide));
			holder.hideIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_delete_white));
			holder.hideIcon.setBackgroundTintList(activity.getResources().getColorStateList(R.color.deep_orange_800));
		} else {
			holder.hideIcon.setBackground(activity.getResources().getDrawable(R.drawable.ic_black_eye_view));
			holder.hideText.setText(activity.getString(R.string.show));
			holder.hideIcon.setBackgroundTintList(activity.getResources().getColorStateList(R.color.green));

		}

		// Status and edit buttons appear when the post's OTP number matches the stored phone or
		// the stored phone is the fixed string. The variable is then reused, so delete and
		// download require the fixed string alone.
		boolean isAdminPhone = (post.getOtpNumber().equalsIgnoreCase(prefs.getOtpPhone(activity)) |
				prefs.getOtpPhone(activity).equalsIgnoreCase("5550100100"));

		holder.statusButton.setVisibility(isAdminPhone ? View.VISIBLE : View.GONE);
		holder.editButton.setVisibility(isAdminPhone ? View.VISIBLE : View.GONE);
		isAdminPhone = prefs.getOtpPhone(activity).equalsIgnoreCase("5550100100");

		holder.deleteButton.setVisibility(isAdminPhone ? View.VISIBLE : View.GONE);
		holder.downloadButton.setVisibility(isAdminPhone ? View.VISIBLE : View.GONE);
		holder.categoryText.setText(post.getSocCatId());

		String image = post.getCategory();
		if (image != null && !image.equalsIgnoreCase("")) {
			RequestCreator req = Picasso.get().load(image);
			req.fit();
			req.centerCrop();
			req.placeholder(R.drawable.placeholder);
			req.error(R.drawable.placeholder);
			req.into(holder.categoryImage, null);
		}

		if (post.getPostedBy().equalsIgnoreCase("")) {
			holder.postedByText.setVisibility(View.GONE);
		} else {
			holder.postedByText.setVisibility(View.VISIBLE);
			holder.postedByText.setText(post.getPostedBy());
		}

		if (post.getPostTitle().equalsIgnoreCase("")) {
			holder.titleText.setVisibility(View.GONE);
		} else {
			holder.titleText.setVisibility(View.VISIBLE);
			holder.titleText.setText(post.getPostTitle());
		}
		// Listeners are recreated on every bind, so each one holds the post now in this holder,
		// not one from an earlier bind.
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, activity, post, holder));

		holder.downloadButton.setOnClickListener(new DownloadClickListener(this, postService, post));
		holder.statusButton.setOnClickListener(new PostStatusClickListener(this, post, activity, postService));
		holder.editButton.setOnClickListener(new EditPostListener(this, activity, post));
		holder.textBackground.setVisibility(View.GONE);

		// Post types: "3" video, "4" images, "1" text. Any other type leaves the media sections as
		// an earlier bind of this holder set them.
		if (post.getType().equalsIgnoreCase("3")) {
			//YouTube Video
			holder.videoLayout.setVisibility(View.VISIBLE);
			holder.mediaLayout.setVisibility(View.VISIBLE);
			holder.photoView.setVisibility(View.GONE);
			holder.pagerLayout.setVisibility(View.GONE);

			try {
				// As with sponsors, the firebase-version preference replaces the post's video link
				// with an empty string before extraction.
				String vid = prefs.getFirebaseVersion(activity) ? MediaUtils.extractVideoId("") : MediaUtils.extractVideoId(post.getVideoLink());
				Log.e("INFO", "VIDEO "+vid);
				WebSettings setting = holder.webView.getSettings();
				setting.setJavaScriptEnabled(true);
				holder.webView.setWebViewClient(new WebViewClient());

				String data = MediaUtils.buildYoutubePlayerHtml(vid);

				holder.webView.loadData(data, "text/html", "utf-8");
				holder.playButton.setOnClickListener(new VideoPlayListener(vid, activity));
			} catch (MalformedURLException e) {
			}

		} else if (post.getType().equalsIgnoreCase("4")) {
			// Multiple Image
			holder.videoLayout.setVisibility(View.GONE);
			holder.photoView.setVisibility(View.VISIBLE);
			holder.mediaLayout.setVisibility(View.VISIBLE);
			holder.pagerLayout.setVisibility(View.GONE);


			// With exactly one sub item, its image goes into photoView, and HidePostCallback hides
			// the media area and reports the post if loading fails. With zero or several items,
			// the pager takes the list and the delete button is hidden.
			if (post.subItems.size() == 1) {
				holder.shareButton.setVisibility(View.VISIBLE);
				holder.mediaLayout.setVisibility(View.VISIBLE);

				// An empty URL skips loading, leaving photoView with its previous image.
				if (!post.subItems.get(0).getImageUrl().equalsIgnoreCase("")) {
					RequestCreator req = Picasso.get().load(post.subItems.get(0).getImageUrl());
					req.error(R.drawable.placeholder);
					req.placeholder(R.drawable.placeholder);
					req.into(holder.photoView, new HidePostCallback(holder, postService, post));

				}
			} else {
				holder.shareButton.setVisibility(View.GONE);
				holder.videoLayout.setVisibility(View.GONE);
				holder.photoView.setVisibility(View.GONE);
				holder.mediaLayout.setVisibility(View.VISIBLE);
				holder.deleteButton.setVisibility(View.GONE);
				holder.pagerLayout.setVisibility(View.VISIBLE);
				VideoPagerAdapter adapter2 = new VideoPagerAdapter(activity, post.subItems);
				holder.viewPager.setAdapter(adapter2);
				holder.pageIndicator.setViewPager(holder.viewPager);
			}
		} else if (post.getType().equalsIgnoreCase("1")) {
			// Text Post
			int i = new Random().nextInt(4);
			int resId = gradientDrawables[i];
			holder.textBackground.setBackgroundResource(resId);
			holder.textBackground.setVisibility(View.VISIBLE);

			holder.videoLayout.setVisibility(View.GONE);
			holder.photoView.setVisibility(View.GONE);
			holder.mediaLayout.setVisibility(View.VISIBLE);
			holder.pagerLayout.setVisibility(View.GONE);

			holder.postText.setBackgroundColor(0);
			// The post text is treated as HTML markup, not plain text.
			holder.postText.setText(Html.fromHtml(post.getText()));
		}

		// Every regular post gets a share listener, but only the single-image case makes the share
		// button visible here.
		holder.shareButton.setOnClickListener(new ShareClickListener(this, activity, post, holder));
	}
}
