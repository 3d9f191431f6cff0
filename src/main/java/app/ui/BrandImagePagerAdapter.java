/*
 * Builds one page per EventItem for a ViewPager. Each page shows either a zoomable image or a
 * video in a WebView, plus the event title, an optional phone row, and share, message and call
 * actions. instantiateItem inflates the page, fills it from the item at that position, adds it to
 * the container and returns the view itself as the page key, which isViewFromObject and
 * destroyItem rely on. currentVideoId and callback are static, so every instance shares them, and
 * each constructor call replaces the callback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.photoview.PhotoView;

import be.ZoomEventCallback;
import app.callbacks.MediaUtils;
import app.callbacks2.ZoomEventListener;
import app.prefs.PreferenceStore;

import java.net.MalformedURLException;
import java.util.ArrayList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import androidx.viewpager.widget.PagerAdapter;

public final class BrandImagePagerAdapter extends PagerAdapter {
   public final ArrayList<EventItem> items;
    public final Activity activity;
    public final LayoutInflater inflater;
    /**
     * instantiateItem writes this for each video page it builds. The pager builds pages beside the
     * visible one, so the field holds the id of the last video page built, which need not be the
     * one on screen.
     */
    public static String currentVideoId="";
    public static final PreferenceStore dbHelper=PreferenceStore.getInstance();
    public static ZoomEventCallback callback;
    public BrandImagePagerAdapter(Activity activity, ArrayList<EventItem> items, ZoomEventListener callback) {
        this.activity=activity;
        inflater = LayoutInflater.from(activity);
        this.items=items;
        BrandImagePagerAdapter.callback=callback;
    }
    @Override
    public final int getCount() {
        return items.size();
    }
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE (-2) makes the pager drop and rebuild every page after
        // notifyDataSetChanged, so changes to items appear.
        return -2;
    }
    @Override
    public final Object instantiateItem(ViewGroup view, int position) {
        View viewLayout = inflater.inflate(R.layout.single_zoom_event, view, false);
        PhotoView imageView = (PhotoView) viewLayout.findViewById(com.elverel.stepupgujarat.R.id.image);
        ImageView imgShare = viewLayout.findViewById(R.id.imgShare);
        ImageView imageImgShareMsg = viewLayout.findViewById(R.id.imgShareNoti);
        ImageView imgPlay = viewLayout.findViewById(R.id.imageVid);
        ImageView imgZoom = viewLayout.findViewById(R.id.imgZoom);
        TextView txtTitle = viewLayout.findViewById(R.id.txtTitle);
        TextView txtphNum = viewLayout.findViewById(R.id.txtRef);
        LinearLayout relVedio = viewLayout.findViewById(R.id.line);
        RelativeLayout relImage = viewLayout.findViewById(R.id.rel);
        WebView webView = viewLayout.findViewById(R.id.webViewCommon);

        Context applicationContext = activity.getApplicationContext();
        String otpPhone = dbHelper.getOtpPhone(applicationContext);
        // The share-message icon is visible only when the stored OTP phone matches this fixed
        // number. INVISIBLE keeps its layout space otherwise, and its listener is attached in both
        // cases.
        if (otpPhone.equalsIgnoreCase("5550100199")) {
            imageImgShareMsg.setVisibility(View.VISIBLE);
        } else {
            imageImgShareMsg.setVisibility(View.INVISIBLE);
        }
        imageImgShareMsg.setOnClickListener(new ZoomMessageClickListener(items,position));
        // An empty video link selects image mode. If the image link is also empty, the PhotoView
        // gets no load.
        if (items.get(position).getVideoLink().equalsIgnoreCase("")) {
            relImage.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            if ((items.get(position).getImage().equalsIgnoreCase(""))) {
            } else {
                // Glide loads the image centre-cropped and without animation, caches it on disk,
                // and shows the placeholder until it arrives.
                RequestBuilder request = (RequestBuilder) Glide.with(activity).load(items.get(position).getImage()).centerCrop();
                request.dontAnimate();
                ((RequestBuilder) ((RequestBuilder) request.diskCacheStrategy(DiskCacheStrategy.ALL)).placeholder(R.drawable.ic_book_place)).into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
            relImage.setVisibility(View.VISIBLE);
            try {
                // The video id comes from a string resource when the OTP flag is set. Otherwise it
                // is extracted from the item's link, which can throw MalformedURLException; the
                // trace is then printed and the page is still built.
                if (dbHelper.isFromOtp(activity)) {
                    currentVideoId = activity.getString(R.string.video_id);
                } else {
                    currentVideoId = MediaUtils.extractVideoId(items.get(position).getVideoLink());
                }
                // JavaScript is enabled and a plain WebViewClient is set, so the generated player
                // HTML runs and any navigation stays inside this WebView.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                webView.loadData(MediaUtils.buildYoutubePlayerHtml(currentVideoId), "text/html", "utf-8");
            } catch (MalformedURLException e2) {
                e2.printStackTrace();
            }
            // The id is copied into the listener now, because the static field is overwritten as
            // other pages are built.
            imgZoom.setOnClickListener(new VideoClickListener(activity, currentVideoId));
        }
        // The phone row appears only when the item has a WhatsApp number. Tapping that row starts
        // CallClickListener.
        if (items.get(position).getWhatsappNo().equalsIgnoreCase("")) {
            relVedio.setVisibility(View.GONE);
        } else {
            relVedio.setVisibility(View.VISIBLE);
            txtphNum.setText(items.get(position).getWhatsappNo());
        }
        imgShare.setOnClickListener(new ShareClickListener(position,activity,items));
        relVedio.setOnClickListener(new CallClickListener(position,activity,items));
        txtTitle.setText(items.get(position).getEventNamVill());
        view.addView(viewLayout);
        return viewLayout;
    }
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
