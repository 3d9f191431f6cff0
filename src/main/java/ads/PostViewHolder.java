/*
 * Holds the views of one post row in a RecyclerView feed, together with the actions that row
 * offers: notify, edit, confirm a display toggle, share and add a status. The constructor only
 * looks up views by id. Each action method takes an Activity and a PostBean from the caller and
 * passes the work on to intents, dialogs, preferences, MediaUtils or a PostActionListener. The
 * four dialog title and message fields must be assigned from outside before showConfirmDialog
 * runs, because it reads them as they stand.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.customviews.CircularImageView;
import com.elverel.stepupgujarat.photoview.PhotoView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import app.callbacks.MediaUtils;
import app.callbacks2.ShareDialogClickListener;
import app.callbacks2.DialogClickListener;
import app.listeners.PostActionListener;
import app.prefs.PreferenceStore;

import java.io.File;
import java.util.ArrayList;

public final class PostViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final ImageView shareButton;
    public final View rootView;
    public Uri imageUri;
    public final LinearLayout linkLayout;
    public final ImageView shareButton1, shareButton2;
    public final LinearLayout deleteLayout, deleteLayout2, deleteLayout1, deleteLayoutAlt;
    public final ImageView dagloIcon;
    /**
     * Four gradient drawable resource ids, boxed as Integers, so valid indexes run from 0 to 3.
     */
    public final Integer[] gradientColors = {R.drawable.gredient_col4, R.drawable.gredient_col2, R.drawable.gredient_col7, R.drawable.gredient_col5};
    public final LinearLayout bannerContainer;
    public final LinearLayout bbbLayout, categoryLayout;
    public final ViewPager viewPager;
    public final WormDotsIndicator dotsIndicator;
    public final TemplateView adTemplate;
    public final ImageView deleteButton, deleteButton1, deleteButton2, deleteButtonAlt;
    public final ImageView editButton1, editButtonB, editButtonC, notifyIcon, notifyIconB, notifyIconC;
    public final TextView deleteIconTop, deleteIconMiddle, deleteIconBottom, deleteIconAlt;
    public final TextView postedByText, postedByTextFirst, postedByTextSecond;
    public final RelativeLayout adTopLayout1, adTopLayout;
    public final TextView categoryText, titleText, postTitleText1, postTitleText2;
    public final RelativeLayout topLayout, mainLayout;
    public final TextView postTitleText;
    public final CardView adCard, statusCard1, statusCard2, statusCard3, statusCard4;
    public final CircularImageView avatarImage;
    public final SimpleDraweeView imageView;
    public final PhotoView photoView;
    public final WebView webView;
    public final ImageView zoomIcon;
    /**
     * The PreferenceStore singleton, fetched once per holder; sharePost and openEditScreen read
     * the language, the image path and the category through it.
     */
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Title and message that showConfirmDialog uses when the post's isDisplay value equals "1";
     * they are null until assigned.
     */
    public String titleForActive;
    public String messageForActive;
    /**
     * Title and message that showConfirmDialog uses for every other isDisplay value, including an
     * empty one.
     */
    public String titleForOther;
    public String messageForOther;
    public final RelativeLayout videoLayout;
    public final RelativeLayout altLayout;

    /**
     * findViewById searches only this row's tree and returns null for an id it does not find
     * there, so any field whose view the inflated layout lacks stays null.
     */
    public PostViewHolder(View itemView) {

        super(itemView);
        rootView = itemView;

        RelativeLayout rel = itemView.findViewById(R.id.rel);
        adTemplate = itemView.findViewById(R.id.native_ad_container);
        deleteIconTop = itemView.findViewById(R.id.imgDelete);
        deleteIconMiddle = itemView.findViewById(R.id.imgDelete1);
        deleteIconBottom = itemView.findViewById(R.id.imgDelete2);
        deleteIconAlt = itemView.findViewById(R.id.imgDeleteDel);

        deleteButton = itemView.findViewById(R.id.imgDel);
        deleteButton1 = itemView.findViewById(R.id.imgDel1);
        deleteButton2 = itemView.findViewById(R.id.imgDel2);
        deleteButtonAlt = itemView.findViewById(R.id.imgDelDel);
        bannerContainer = itemView.findViewById(R.id.banner_container);
        LinearLayout lineLayout = itemView.findViewById(R.id.lineTitle1);

        dotsIndicator = itemView.findViewById(R.id.spring_dots_indicator);

        LinearLayout lineSocial = itemView.findViewById(R.id.lineSocial);
        LinearLayout lineTitle = itemView.findViewById(R.id.lineTitle);
        bbbLayout = itemView.findViewById(R.id.lineBBB);
        categoryLayout = itemView.findViewById(R.id.lineCat);
        viewPager = itemView.findViewById(R.id.view_pager);
        deleteLayout = itemView.findViewById(R.id.lineDelete);
        notifyIcon = itemView.findViewById(R.id.imgNoti1);

        shareButton = itemView.findViewById(R.id.imgShare);
        shareButton1 = itemView.findViewById(R.id.imgShare1);
        shareButton2 = itemView.findViewById(R.id.imgShare2);
        editButton1 = itemView.findViewById(R.id.imgEdit1);
        editButtonB = itemView.findViewById(R.id.imgEdit11);
        editButtonC = itemView.findViewById(R.id.imgEdit12);
        notifyIconB = itemView.findViewById(R.id.imgNoti11);
        notifyIconC = itemView.findViewById(R.id.imgNoti12);
        deleteLayout2 = itemView.findViewById(R.id.lineDelete2);
        deleteLayout1 = itemView.findViewById(R.id.lineDelete1);
        deleteLayoutAlt = itemView.findViewById(R.id.lineDeleteDel);
        dagloIcon = itemView.findViewById(R.id.imgDaglo);
        TextView link = itemView.findViewById(R.id.txtLIINK);
        postedByTextSecond = itemView.findViewById(R.id.txtPostBy2);
        postedByTextFirst = itemView.findViewById(R.id.txtPostBy1);
        postedByText = itemView.findViewById(R.id.txtPostBy);
        TextView adv = itemView.findViewById(R.id.txtAdv);
        ImageView imgEditSponsor = itemView.findViewById(R.id.imgEditSponsor);
        TextView disView = itemView.findViewById(R.id.txtDisView);
        adTopLayout1 = itemView.findViewById(R.id.relAdvTop1);
        TextView brandName = itemView.findViewById(R.id.txtBrandName);
        TextView brandName1 = itemView.findViewById(R.id.txtBrandName1);
        CircularImageView brandImage1 = itemView.findViewById(R.id.imgBrand1);
        adTopLayout = itemView.findViewById(R.id.relAdvTop);
        ImageView adsImage = itemView.findViewById(R.id.imgSingle);
        RecyclerView recyclerViewads = itemView.findViewById(R.id.recycler_viewAds);
        CircularImageView brandImage = itemView.findViewById(R.id.imgBrand);
        TextView linkLabel = itemView.findViewById(R.id.txtLink);
        TextView linkLabelAlt = itemView.findViewById(R.id.txtLink1);
        TextView desc = itemView.findViewById(R.id.txtDesc);
        TextView descAlt = itemView.findViewById(R.id.txtDesc1);
        TextView linkText = itemView.findViewById(R.id.link);
        LinearLayout lineLink = itemView.findViewById(R.id.lineLink);
        linkLayout = itemView.findViewById(R.id.lineLink1);
        adCard = itemView.findViewById(R.id.cardAdv);
        webView = itemView.findViewById(R.id.webViewCommon);
        SimpleDraweeView imageAds = itemView.findViewById(R.id.imageAds);
        imageView = itemView.findViewById(com.elverel.stepupgujarat.R.id.image);
        topLayout = itemView.findViewById(R.id.relTop1);
        mainLayout = itemView.findViewById(R.id.relMain);
        videoLayout = itemView.findViewById(R.id.relVideo);
        RelativeLayout videoMain = itemView.findViewById(R.id.relVideoAds);
        altLayout = itemView.findViewById(R.id.relAlt);
        categoryText = itemView.findViewById(R.id.txtCat1);
        postTitleText1 = itemView.findViewById(R.id.txtPostTitle1);
        postTitleText = itemView.findViewById(R.id.txtPostTitle);
        postTitleText2 = itemView.findViewById(R.id.txtPostTitle2);
        titleText = itemView.findViewById(R.id.txtTitle);
        avatarImage = itemView.findViewById(R.id.img1);
        photoView = itemView.findViewById(R.id.imgToday);
        zoomIcon = itemView.findViewById(R.id.imgZoom);
        statusCard1 = itemView.findViewById(R.id.imgStatusDirect1);
        statusCard2 = itemView.findViewById(R.id.imgStatusDirect11);
        statusCard3 = itemView.findViewById(R.id.imgStatusDirect12);
        statusCard4 = itemView.findViewById(R.id.imgStatusDirect13);
        ImageView playButton = itemView.findViewById(R.id.play_button);

    }

    /**
     * Passes the post's social id, social category id and category id to onNotifyPost in that
     * order; it touches no holder state, which is why it can be static.
     */
    public static void submitPost(PostBean post, PostActionListener listener) {
        listener.onNotifyPost(post.getSocialId(), post.getSocCatId(), post.getCategoryId());
    }

    /**
     * Opens AddPositiveWorldActivity in edit mode. The ids and the OTP phone go as intent extras,
     * the sub-item list goes as JSON into the default SharedPreferences, and the category is
     * stored through PreferenceStore. All of this is written before startActivity so the edit
     * screen finds it when it starts.
     */
    public final void openEditScreen(Activity activity, PostBean acl) {
        Intent intent = new Intent(activity, AddPositiveWorldActivity.class);
        intent.putExtra("FROMEDIT", true);
        intent.putExtra("POSTID", acl.getSocialId());
        intent.putExtra("CATID", acl.getCategoryId());
        intent.putExtra("OTP_PHONE", acl.getOtpNumber());
        intent.putExtra("isFromHome", false);
        ArrayList<SocialMediaItem> albumList = acl.subItems;
        int mode = DEFAULT_TYPE;
        // Media list is handed to the edit screen through the default preferences as JSON
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // Gson writes a null subItems list as the text null and an empty list as [].
        editor.putString("ARRAY_ZOOM_POSI", new Gson().toJson(albumList));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the activity started next already reads the new ARRAY_ZOOM_POSI value.
        editor.apply();
        prefs.setCatPositive(activity.getApplicationContext(), acl.getCategoryId());
        activity.startActivity(intent);
    }

    public final void showConfirmDialog(Activity activity, PostBean acl, PostActionListener listener) {
        String title;
        String message;
        // getIsDisplay must not be null. For example, "1" selects titleForActive and
        // messageForActive, while "0" selects titleForOther and messageForOther.
        if (acl.getIsDisplay().equalsIgnoreCase("1")) {
            title = titleForActive;
            message = messageForActive;
        } else {
            title = titleForOther;
            message = messageForOther;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("Yes", new ToggleClickListener(acl, listener));
        builder.setNegativeButton("No", new DialogDismissListener(1));
        builder.show();
    }

    /**
     * First picks store-link text from the saved language, then shares by post type. Type "3"
     * sends the video link and that text as plain text. Type "4" shares the first sub-item's image
     * through MediaUtils. Type "1" saves mainLayout as an image and shares that file. Any other
     * type shares nothing.
     */
    public final void sharePost(Activity activity, PostBean post) {

        String appLink = "";
        // Language 3 reads text_play_store, 2 reads txt_play_hindi and 1 reads txt_play_gujju. Any
        // other value leaves appLink empty, so the shared text then holds only the post content.
        int language = prefs.getLanguage(activity);
        if (language == 3) {
            appLink = activity.getResources().getString(R.string.text_play_store);
        } else if (prefs.getLanguage(activity) == 2) {
            appLink = activity.getResources().getString(R.string.txt_play_hindi);
        } else if (prefs.getLanguage(activity) == 1) {
            appLink = activity.getResources().getString(R.string.txt_play_gujju);
        }
        if (post.getType().equalsIgnoreCase("3")) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, post.getVideoLink() + "\n" + appLink);
            activity.startActivity(share);

        } else if (post.getType().equalsIgnoreCase("4")) {
            // With zero sub-items or with two or more, a type "4" post shares nothing.
            if (post.subItems.size() == 1)
                MediaUtils.shareImageFromUrl(activity, post.subItems.get(0).getImageUrl(), appLink);
        } else if (post.getType().equalsIgnoreCase("1")) {

            // The layout is saved first, and only then is the file to share taken from the image
            // path held in PreferenceStore.
            MediaUtils.saveViewImage(activity, mainLayout);
            File imagePath = new File(prefs.getImgPath(activity));

            // The permission check comes after the save, so when it fails no share sheet is shown.
            if (MediaUtils.checkWriteStoragePermission(activity)) {
                Intent shareIntent = new Intent();
                // The authority must match a FileProvider declared as the package name plus
                // ".fileprovider"; getUriForFile throws IllegalArgumentException for a file
                // outside that provider's configured paths.
                Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", imagePath);
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "" + activity.getResources().getString(com.elverel.stepupgujarat.R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, appLink + "");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/png");
                // Without this read grant, the app that receives the share could not open the
                // content URI passed in EXTRA_STREAM.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(shareIntent, "Share using"));
            }
        }
    }

    /**
     * Asks for confirmation before adding a status. setCancelable(false) stops back presses and
     * outside taps from closing the dialog, so the user must answer Yes or No. Yes passes the
     * post, the activity and this holder to ShareDialogClickListener together with 3.
     */
    public final void showAddStatusDialog(Activity activity, PostBean acl) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Are you sure you want to add status?");
        builder.setCancelable(false);

        builder.setPositiveButton("Yes", new ShareDialogClickListener(null, acl, activity, this, 3));
        builder.setNegativeButton("No", new DialogClickListener(3));
        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
