/*
 * Starts one of two screens depending on kind. Kind 0 opens the feedback screen for a brand, and
 * any other kind opens the daily feed for a post's category. The three constructor objects are
 * cast by position according to kind, so each caller must pass them in the order that case reads.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import ads.PostBean;
import ads.PostViewHolder;

import com.elverel.stepupgujarat.activity.FeedbackActivity;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final Object first;
    public final Object third;

    /**
     * Here kind is the last argument, unlike ItemActionClickListener and MenuClickListener, where
     * it sits in the middle.
     */
    public NavigationClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object second;
    public final int kind;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BrandDetailCallback brandDetailCallback = (BrandDetailCallback) first;
                // For kind 0, second is the dis id and third is the brand id, so swapping them
                // sends each value under the other's key.
                String disId = (String) second;
                String brandId = (String) third;
                BrandPresenter presenter = brandDetailCallback.presenter;
                Intent feedIntent = new Intent(presenter.activity, FeedbackActivity.class);
                feedIntent.putExtra("BRAND_ID", brandId);
                feedIntent.putExtra("dis_id", disId);
                feedIntent.putExtra("FROMDETAIL", true);
                presenter.activity.startActivity(feedIntent);
                break;
            default:
                PostViewHolder viewHolder = (PostViewHolder) first;
                Activity activity = (Activity) second;
                PostBean postBean = (PostBean) third;
                Intent intent = new Intent(activity, DailyFeedActivity.class);
                intent.putExtra("FROMKANO", false);
                intent.putExtra("CATEGORYSELECT", true);
                // The category id is saved through the view holder's prefs before the launch,
                // while CATNAME carries the post's getSocCatId value.
                viewHolder.prefs.setCatPositive(activity.getApplicationContext(), postBean.getCategoryId());
                intent.putExtra("FROMPROFILE", false);
                intent.putExtra("CATNAME", postBean.getSocCatId());
                activity.startActivity(intent);
                break;
        }
    }

}
