/*
 * Click handler shared by a detail pager and two slider adapters, with the held object's role
 * chosen by type. Type 0 treats the object as a RecentPostDetailActivity and moves its ViewPager
 * one page forward when position is positive, else one page back, stopping at either end. Other
 * types open EditGalleryImageActivity in edit mode through SliderListActivity's galleryLauncher,
 * taking id, flag and image from the adapter item at position.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import app.ui.BannerSliderAdapter;
import app.ui.SliderListAdapter;

import com.elverel.stepupgujarat.activity.EditGalleryImageActivity;
import com.elverel.stepupgujarat.activity.RecentPostDetailActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;

import java.util.Objects;

public final class GalleryClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Cast according to type: RecentPostDetailActivity for 0, SliderListAdapter or
     * BannerSliderAdapter otherwise; a mismatch throws ClassCastException on click.
     */
    public final Object activity;
    /**
     * For type 0 only its sign matters; for the adapters it indexes the item list.
     */
    public final int position;

    public GalleryClickListener(int position, int type, Object activity) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int currentPosition;
        switch (type) {
            case 0: {
                RecentPostDetailActivity activity1 = (RecentPostDetailActivity) activity;
                currentPosition = activity1.viewPager.getCurrentItem();
                if (position > 0) {
                    // Example: with 5 pages the last index is 4, so from page 4 nothing moves;
                    // requireNonNull throws if no adapter is set.
                    if (currentPosition < Objects.requireNonNull(activity1.viewPager.getAdapter()).getCount() - 1) {
                        activity1.viewPager.setCurrentItem(activity1.viewPager.getCurrentItem() + 1);
                    }
                } else {
                    // Zero or a negative position moves back.
                    if (currentPosition > 0) {
                        activity1.viewPager.setCurrentItem(activity1.viewPager.getCurrentItem() - 1);
                    }
                }
                break;
            }
            default: {
                // A SliderListAdapter row opens the same editor for a slider image.
                if (activity instanceof SliderListAdapter) {
                    SliderListAdapter sliders = (SliderListAdapter) activity;
                    // The host activity is reached through the adapter's listener, which must be a
                    // SliderListListener.
                    SliderListActivity host = ((SliderListListener) sliders.listener).activity;
                    host.galleryLauncher.launch(new Intent(host, EditGalleryImageActivity.class).putExtra("isEdit", true)
                            .putExtra("id", sliders.items.get(position).getCommSliderId()).putExtra("flag", sliders.items.get(position).getFlag())
                            .putExtra("img", sliders.items.get(position).getImage()).putExtra("dis_id", host.getIntent().getStringExtra("dis_id"))
                            .putExtra("fromGallery", false));
                    break;
                }
                // Any object that is not a SliderListAdapter must be a BannerSliderAdapter whose
                // listener is a SliderListListener2.
                BannerSliderAdapter adapter = (BannerSliderAdapter) activity;
                String id = adapter.banners.get(position).getGallaryImgId();
                String image = adapter.banners.get(position).getImage();
                String flag = adapter.banners.get(position).getFlag();
                SliderListActivity sliderListActivity = ((SliderListListener2) adapter.listener).activity;
                Intent intent = new Intent(sliderListActivity, EditGalleryImageActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("id", id);
                intent.putExtra("flag", flag);
                intent.putExtra("img", image);
                // dis_id is copied from the intent that started the host activity.
                intent.putExtra("dis_id", sliderListActivity.getIntent().getStringExtra("dis_id"));
                // fromGallery is true for banner items and false for slider items, telling the
                // editor which kind it opened.
                intent.putExtra("fromGallery", true);
                sliderListActivity.galleryLauncher.launch(intent);
            }
        }
    }
}
