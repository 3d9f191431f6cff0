/*
 * Screen that shows a random cached visiting card, the first stored notification and the user's
 * own brand details from the local database, an optional native ad, and a list of videos fetched
 * from the server. onAttach records the screen density used for list spacing, and onCreateView
 * inflates the layout. onViewCreated wires everything: local data is read synchronously, while the
 * video list arrives later through NotifyListCallback, which writes into notifyItems and the
 * public view fields. The static native ad is destroyed on pause, stop, resume and destroy.
 */
package ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import com.google.android.gms.ads.AdLoader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.BrandInfo;

import app.ui.NativeAdStyleCallback;
import app.network.ApiClient;
import app.network.ApiService;
import events.PageEvents;
import app.callbacks2.ActionClickListener3;
import app.callbacks.NoOpAdListener;
import app.callbacks2.ClickDispatcher;
import app.callbacks2.SwitchClickListener;
import app.sync.StringPair;
import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Call;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class PositiveWorldFragment extends Fragment implements FragmentHolder, PageEvents.Listener {
    /**
     * Set from getActivity() in onViewCreated and read by NotifyListCallback and the click
     * handlers, so it is only valid after the view has been created.
     */
    public FragmentActivity hostActivity;
    /**
     * Static, so one native ad object is shared across instances; the lifecycle methods below
     * destroy it whenever it is set.
     */
    public static NativeAd sharedTimer;
    public RecyclerView recyclerView;
    public PositiveWorldFragment fragment;
    public TemplateView adContainer;
    public RelativeLayout fabLayout, middleLayout, labelInfoLayout, labelLayout, brandLayout;
    public LinearLayout notiLayout, downloadLayout, shareLayout, phoneLayout, addressLayout;
    public ImageView brandImage;
    public RelativeLayout imgLayout;
    public ProgressBar progressBar;
    public TextView addressText, brandText, personText, phoneText;
    public VideoAdapter adapter;
    /**
     * Backs the VideoAdapter. NotifyListCallback appends to it, and the adapter sees the same list
     * object.
     */
    public final ArrayList<VideoItem> notifyItems = new ArrayList<>();
    public View rootView;
    /**
     * Display density captured in onAttach and used to turn dp spacing into pixels.
     */
    public float density;
    public final PreferenceStore session = PreferenceStore.getInstance();

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hostActivity = getActivity();
        rootView = view;
        final SimpleDraweeView draweeViewCard = view.findViewById(com.elverel.stepupgujarat.R.id.imgVisitingCmn);
        Random rand = new Random();
        // With no cached visiting card the banner (relVst) is hidden.
        ArrayList<Banner> cards = app.callbacks.PreferenceStore.getBannerList(hostActivity);
        // The card is picked at random, so each view creation may show a different one. For
        // example, with 3 cards nextInt(3) yields index 0, 1 or 2.
        Banner visitingCard = cards == null || cards.isEmpty() ? null : cards
                .get(rand.nextInt(cards.size()));
        // The same placeholder drawable is used while the image loads and if loading fails.
        final RequestCreator draweeImgCard = Picasso.get().load(visitingCard == null ? null : visitingCard.getImageUrl());
        draweeImgCard.placeholder(com.elverel.stepupgujarat.R.drawable.placeholder);
        draweeImgCard.error(com.elverel.stepupgujarat.R.drawable.placeholder);
        draweeImgCard.into(draweeViewCard, null);

        final RelativeLayout relVst = view.findViewById(com.elverel.stepupgujarat.R.id.relVst);
        relVst.setVisibility(visitingCard == null ? View.GONE : View.VISIBLE);
        // The listener reads visitingCard directly. relVst is visible, and so clickable, only when
        // a card was chosen.
        relVst.setOnClickListener(v -> {

            Intent intent = new Intent(hostActivity, DetailPageActivity.class);
            session.setDistPostFrom(hostActivity, false);
            intent.putExtra("FROMSTATUS", false);
            // isLoginWithNo tells the detail page whether the card's mobile number matches the
            // logged-in phone, compared case-insensitively.
            if (visitingCard.getMobileNumber().equalsIgnoreCase(session.getOtpPhone(hostActivity)))
                intent.putExtra("isLoginWithNo", true);
            else
                intent.putExtra("isLoginWithNo", false);
            intent.putExtra("DIST_ID", session.getDistrictId(hostActivity));
            intent.putExtra("brand_id", visitingCard.getBrandId());

            intent.putExtra("FROMDEEP", false);
            intent.putExtra("ISVERIFIED", "1");
            hostActivity.startActivity(intent);
        });

        notiLayout = view.findViewById(com.elverel.stepupgujarat.R.id.lineNoti);
        downloadLayout = view.findViewById(com.elverel.stepupgujarat.R.id.lineDwlnd);
        shareLayout = view.findViewById(com.elverel.stepupgujarat.R.id.lineShare);
        adContainer = view.findViewById(com.elverel.stepupgujarat.R.id.native_ad_container);

        phoneLayout = view.findViewById(com.elverel.stepupgujarat.R.id.linePhone);
        addressLayout = view.findViewById(com.elverel.stepupgujarat.R.id.lineAdd);
        middleLayout = view.findViewById(com.elverel.stepupgujarat.R.id.relMiddle);

        imgLayout = view.findViewById(com.elverel.stepupgujarat.R.id.relImg);
        brandLayout = view.findViewById(com.elverel.stepupgujarat.R.id.relBrand1);

        brandImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgDetail);
        LinearLayout lineWeb = view.findViewById(com.elverel.stepupgujarat.R.id.lineWeb);
        fabLayout = view.findViewById(com.elverel.stepupgujarat.R.id.relFab);

        recyclerView = view.findViewById(com.elverel.stepupgujarat.R.id.recyclerView);
        progressBar = view.findViewById(com.elverel.stepupgujarat.R.id.progressBar);
        NestedScrollView scroll = view.findViewById(com.elverel.stepupgujarat.R.id.scroll);

        labelInfoLayout = view.findViewById(com.elverel.stepupgujarat.R.id.relLblInfo);
        labelLayout = view.findViewById(com.elverel.stepupgujarat.R.id.relLbl);
        addressText = view.findViewById(com.elverel.stepupgujarat.R.id.txtAdd);
        brandText = view.findViewById(com.elverel.stepupgujarat.R.id.txtBrand);
        personText = view.findViewById(com.elverel.stepupgujarat.R.id.txtPerson);
        phoneText = view.findViewById(com.elverel.stepupgujarat.R.id.txtPhone);
        imgLayout.setVisibility(View.VISIBLE);

        // Both database reads run on the calling thread during view creation. Each opens a
        // readable database, copies every row into a list, then closes the cursor and the
        // database.
        SQLiteOpenHelper dbHelper = MainApplication.getDatabaseHelper(hostActivity);
        ArrayList<BrandInfo> brandItemArrayList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from NOTI_TAB_DETAIL_USER", null);
        if (cursor.moveToFirst()) {
            do {
                String brand = cursor.getString(cursor.getColumnIndex("DETAIL_USER_BRAND_NAME"));
                String branAdd = cursor.getString(cursor.getColumnIndex("DETAIL_USER_BRAND_ADD"));
                String branToken = cursor.getString(cursor.getColumnIndex("DETAIL_USER_BRAND_TOKEN"));
                String branVillage = cursor.getString(cursor.getColumnIndex("DETAIL_USER_BRAND_VILLAGE"));
                String imagepath = cursor.getString(cursor.getColumnIndex("DETAIL_USER_BRAND_IMG"));
                String regiNo = cursor.getString(cursor.getColumnIndex("DETAIL_USER_BRAND_REGNO"));

                BrandInfo itemInfo = new BrandInfo(brand, branAdd, branToken, branVillage, imagepath, regiNo);
                brandItemArrayList.add(itemInfo);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        // Only the first brand row is displayed below; any further rows are loaded but not shown.
        final ArrayList<BrandInfo> localList = new ArrayList<>(brandItemArrayList);

        SQLiteOpenHelper dbHelper1 = MainApplication.getDatabaseHelper(hostActivity);
        ArrayList<StringPair> notifyInfoList = new ArrayList<>();
        SQLiteDatabase db1 = dbHelper1.getReadableDatabase();
        // Rows come back in whatever order SQLite returns for an unordered select, and only the
        // first one is shown.
        Cursor cursor1 = db1.rawQuery("select * from USER_NOTI_TAB", null);
        if (cursor1.moveToFirst()) {
            do {
                String notifyText = cursor1.getString(cursor1.getColumnIndex("USER_NOTI_TEXT"));
                String user_noti_date = cursor1.getString(cursor1.getColumnIndex("USER_NOTI_DATE"));

                StringPair itemInfo = new StringPair(notifyText, user_noti_date);
                notifyInfoList.add(itemInfo);
            } while (cursor1.moveToNext());
        }
        cursor1.close();
        db1.close();
        final ArrayList<StringPair> localList1 = new ArrayList<>(notifyInfoList);

        // Uses the entry at index 28; a shorter or missing ad list shows no ad.
        ArrayList<BannerAd> fbList = app.callbacks.PreferenceStore.getFbList(hostActivity);
        BannerAd bannerAd = fbList == null || fbList.size() < 29 ? null : fbList.get(28);
        // The ad is shown only when that entry's display flag is "1"; otherwise adContainer keeps
        // the visibility set by the layout.
        if (bannerAd != null && bannerAd.getIsDisplay().equalsIgnoreCase("1")) {
            adContainer.setVisibility(View.VISIBLE);
            TemplateView templateView = adContainer;
            // Re-reads the stored ad list and takes the ad unit id from the same entry at index
            // 28.
            String adUnitId = ((BannerAd) app.callbacks.PreferenceStore.getFbList(hostActivity).get(28)).getBannerAdId();

            MediaUtils.registerTestDevice(hostActivity);
            // The ads SDK is initialized before the loader is built and the request is sent.
            MobileAds.initialize(hostActivity, new NoOpAdListener());

            // Native ad loader set up on the ads SDK's internal builder
            NativeAdStyleCallback loadedListener = new NativeAdStyleCallback(templateView, 2);
            new AdLoader.Builder(hostActivity, adUnitId).forNativeAd(loadedListener).build().loadAd(new AdRequest.Builder().build());
        }


        // With no stored notification the panel is hidden. Otherwise the text and date of the
        // first row are shown and the middle section is revealed.
        if (notifyInfoList.size() == 0) {
            notiLayout.setVisibility(View.GONE);
        } else {
            notiLayout.setVisibility(View.VISIBLE);
            middleLayout.setVisibility(View.VISIBLE);
            TextView txtNoti = view.findViewById(com.elverel.stepupgujarat.R.id.txtMsgStepup);
            txtNoti.setText(localList1.get(0).first);

            TextView txtDate = view.findViewById(com.elverel.stepupgujarat.R.id.txtDate1);
            txtDate.setText(localList1.get(0).second);
        }

        // With no stored brand row, the image and label panels are hidden, and the middle section
        // is left as the notification branch set it.
        if (localList.size() == 0) {
            imgLayout.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
        } else {
            middleLayout.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);

            // An empty village value switches to the personal layout. The phone, address and brand
            // rows are hidden, and the session's posted-by name is shown instead.
            if (localList.get(0).getOtherVillage().equalsIgnoreCase("")) {
                phoneLayout.setVisibility(View.GONE);
                addressLayout.setVisibility(View.GONE);
                brandLayout.setVisibility(View.GONE);
                personText.setVisibility(View.VISIBLE);
                view.findViewById(com.elverel.stepupgujarat.R.id.koko).setVisibility(View.VISIBLE);
                view.findViewById(com.elverel.stepupgujarat.R.id.kokoLogo).setVisibility(View.VISIBLE);
                personText.setText("" + session.getOtpPostedBy(hostActivity.getApplicationContext()));
            } else {
                phoneLayout.setVisibility(View.VISIBLE);
                addressLayout.setVisibility(View.VISIBLE);
                personText.setVisibility(View.GONE);
                brandLayout.setVisibility(View.VISIBLE);

                // The address is shown with the village in brackets: address A and village V give
                // "A (V) ". The phone row displays the registration number field.
                addressText.setText(localList.get(0).getBranAdd() + " (" + localList.get(0).getOtherVillage() + ") ");
                brandText.setText("" + localList.get(0).getBrandName());
                phoneText.setText("" + localList.get(0).getRegiNo());
            }
            // Glide delivers a bitmap so Palette can pick a dark vibrant colour from it for the
            // image panel background and the brand text. If the image has no such swatch, both
            // keep their existing colours.
            RequestBuilder glide = Glide.with(hostActivity).asBitmap();
            glide.load(localList.get(0).getImagepath());
            glide.into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    final Bitmap bitmap = (Bitmap) resource;
                    brandImage.setImageBitmap(bitmap);
                    Palette.Builder builder = Palette.from(bitmap);

                    // generate() runs synchronously on the thread that delivers the bitmap.
                    Palette p2 = builder.generate();
                    Target b = Target.DARK_VIBRANT;
                    Palette.Swatch s2 = p2.getSwatchForTarget(b);
                    if (s2 != null) {
                        int RGB = s2.getRgb();

                        imgLayout.setBackgroundColor(RGB);
                        brandText.setTextColor(RGB);
                    }

                }

                @Override
                public void onLoadCleared(Drawable drawable) {

                }
            });
        }


        // Each panel click is routed through a shared listener class that is given a numeric code
        // and this fragment.
        downloadLayout.setOnClickListener(new SwitchClickListener(13, this));

        progressBar = view.findViewById(com.elverel.stepupgujarat.R.id.progressBar);


        TextView topText = view.findViewById(com.elverel.stepupgujarat.R.id.txtTopTitle);
        topText.setText("\u0aa4\u0aae\u0abe\u0ab0\u0abe \u0aae\u0abe\u0a9f\u0ac7 \u0a86\u0a9c\u0aa8\u0ac0 \u0ab8\u0acb\u0ab6\u0abf\u0aaf\u0ab2 \u0aae\u0ac0\u0aa1\u0abf\u0aaf\u0abe \u0aaa\u0acb\u0ab8\u0acd\u0a9f.");

        shareLayout.setOnClickListener(new ActionClickListener3(12, this));


        imgLayout.setOnClickListener(new ClickDispatcher(11, this));


        // Adds spacing in pixels derived from density: the first item gets 4dp above it and every
        // item gets 10dp below. For example, at density 2.0 that is 8px on top and 20px at the
        // bottom, truncated by the int cast.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final int position = parent.getChildAdapterPosition(view);
                boolean isFirstItem = position == 0;

                if (isFirstItem) {
                    outRect.top = (int) (4 * density);
                }
                outRect.bottom = (int) (10 * density);
            }
        });

        fabLayout.setVisibility(View.GONE);

        recyclerView = view.findViewById(com.elverel.stepupgujarat.R.id.recyclerView);
        // Orientation 1 is vertical and not reversed. Nested scrolling is turned off so the outer
        // NestedScrollView handles scrolling.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), 1, false));
        recyclerView.setNestedScrollingEnabled(false);

        fragment = this;

        // Stays shown until NotifyListCallback hides it, whatever the outcome.
        progressBar.setVisibility(View.VISIBLE);

        ApiService service = ApiClient.getApiService();

        Call<String> callNotify = service.getAllNotifications(session.getDistrictId(hostActivity.getApplicationContext()));
        // The request is queued before the adapter exists. Retrofit delivers the callback on the
        // main thread, which is busy running this method, so the adapter below is set before the
        // reply is handled.
        callNotify.enqueue(new NotifyListCallback(this));

        NativeAd.OnNativeAdLoadedListener listener = new NativeAdStyleCallback(adContainer, 3);
        // The adapter wraps notifyItems directly, so items appended by the callback appear once it
        // re-attaches the adapter.
        adapter = new VideoAdapter(this, notifyItems, listener, hostActivity);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this fragment for callers that hold it as a FragmentHolder.
     */
    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Density is read here, before the view exists, so the item decoration always has a value.
        density = getResources().getDisplayMetrics().density;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(com.elverel.stepupgujarat.R.layout.activity_category_positive_world, container, false);

        return view;
    }

    /**
     * The page events from PageEvents.Listener are accepted but ignored.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageShown() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onDestroy() {
        // Destroying the shared native ad frees its resources; the field itself is left set.
        if (sharedTimer != null) {
            sharedTimer.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onPause() {
        if (sharedTimer != null) {
            sharedTimer.destroy();
        }

        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming also destroys any native ad that is held.
        if (sharedTimer != null) {
            sharedTimer.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (sharedTimer != null) {
            sharedTimer.destroy();
        }

    }

}
