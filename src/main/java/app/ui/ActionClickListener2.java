/*
 * Routes one click to one of six behaviours chosen by an integer action code that is fixed when
 * the listener is built, so a single listener class serves several adapters, a presenter and a
 * home fragment. The owner and data fields are untyped, and each case casts them to the pair it
 * expects, so the code and the objects passed with it must match or the cast throws
 * ClassCastException. Each case starts an activity, forwards item fields to a callback, or starts
 * an activity and then dismisses a dialog.
 */
package app.ui;

import android.content.Intent;

import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.NotificationDetailActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.TourImage;

import app.feed.HomeFragment;
import ads.SocialMediaItem;
import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener2 implements android.view.View.OnClickListener {
    public final int action;
    public final Object data;
    public final Object owner;

    @Override
    public final void onClick(android.view.View v) {
        // Codes 0 to 4 are matched explicitly, and any other value, not only 5, falls into the
        // default branch and opens the visiting card screen.
        switch (action) {
            case 0: {
                EmergencyContactAdapter adapter = (EmergencyContactAdapter) owner;
                android.widget.TextView view = (android.widget.TextView) data;
                adapter.getClass();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed. The number is whatever text the TextView
                // shows at click time, prefixed with tel:.
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(android.net.Uri.parse("tel:" + view.getText()));
                adapter.activity.startActivity(intent);
                return;
            }
            case 1: {
                PostAdapter2 adapter = (PostAdapter2) owner;
                SocialMediaItem item = (SocialMediaItem) data;
                // editMode is read at click time, so toggling it on the adapter changes what
                // existing listeners do without rebinding. In edit mode the adapter's listener
                // must be an AddPositiveWorldActivity.PostActionHandler or the cast fails.
                if (adapter.editMode) {
                    AddPositiveWorldActivity.PostActionHandler cb = (AddPositiveWorldActivity.PostActionHandler) adapter.listener;
                    cb.onEdit(item);
                } else {
                    Intent i = new Intent(adapter.context, NotificationDetailActivity.class);
                    // The post's image URL travels under the PDF_NAME key, and ISIMAGE and
                    // FROMPOST are set true with ISPUSH false. Any key renamed here must match
                    // what NotificationDetailActivity looks up.
                    i.putExtra("PDF_NAME", item.getImageUrl());
                    i.putExtra("ISIMAGE", true);
                    i.putExtra("FROMPOST", true);
                    i.putExtra("ISPUSH", false);
                    adapter.context.startActivity(i);
                }
                return;
            }
            case 2: {
                TourismImageAdapter adapter = (TourismImageAdapter) owner;
                TourImage tourImg = (TourImage) data;
                adapter.getClass();
                String tourImgId = tourImg.getTourImgId();
                String image = tourImg.getImage();
                // The adapter's label goes first, then the image id and URL read from this item.
                adapter.listener.onImageClick(adapter.label, tourImgId, image);
                return;
            }
            case 3: {
                BrandPresenter presenter = (BrandPresenter) owner;
                Banner2 banner = (Banner2) data;
                // Banner fields are merged with the presenter's districtId and categoryName, read
                // at click time, into one six-argument call in the order id, district, title,
                // category, image, link.
                presenter.listener.onBannerClick(banner.getId(), presenter.districtId, banner.getTitle(),
                        presenter.categoryName, banner.getImage(), banner.getLink());
                return;
            }
            case 4: {
                HomeFragment fragment = (HomeFragment) owner;
                AlertDialog dialog = (AlertDialog) data;
                android.view.View player = HomeFragment.rootView;
                fragment.getClass();
                // The intent is built from the static HomeFragment.activity but launched through
                // the fragment's own startActivity, and the dialog is dismissed only after that
                // call returns.
                android.content.Intent intent = new android.content.Intent(HomeFragment.activity, AddBookActivity.class);
                intent.putExtra("FROMMAIN", true);
                fragment.startActivity(intent);
                dialog.dismiss();
                return;
            }
            default: {
                HomeFragment fragment = (HomeFragment) owner;
                AlertDialog dialog = (AlertDialog) data;
                android.view.View player = HomeFragment.rootView;
                fragment.getClass();
                // Same sequence as case 4, but with no extra on the intent.
                android.content.Intent intent = new android.content.Intent(HomeFragment.activity,
                        VisitingCardProfileActivity.class);
                fragment.startActivity(intent);
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Argument order is owner, action, data, which differs from the field order. Swapping owner
     * and data only shows up as a ClassCastException on click.
     */
    public ActionClickListener2(Object owner, int action, Object data) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }
}
