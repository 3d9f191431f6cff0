/*
 * A tap on the sponsor link row opens the first sponsor's link through MediaUtils when URLUtil
 * accepts it, and does nothing when the link is empty.
 */
package app.feed;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;

public final class SponsorLinkClickListener
        implements View.OnClickListener
{
    @Override
    public final void onClick(View view) {
        ArrayList<Sponsor> list = HomeFragment.productCategories;
        if (!list.get(0)
                .getLink()
                .equalsIgnoreCase("")) {
            if (URLUtil.isValidUrl(list.get(0).getLink())) {
                MediaUtils.openUrl(HomeFragment.activity,
                        list.get(0).getLink());
                // The return skips the toast below, which is reached only for a non-empty link
                // that URLUtil rejects.
                return;
            }
            Toast.makeText(HomeFragment.activity, "Link is not Valid", Toast.LENGTH_SHORT).show();
        }
    }
}
