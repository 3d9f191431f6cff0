/*
 * Opens the first shared sponsor's link with MediaUtils.openUrl when it is non-empty, with no URL
 * check; sponsorAds must hold at least one entry.
 */
package ads;

import android.view.View;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;

public final class BrandLinkClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ArrayList<Sponsor> sponsors = HomeFragment.sponsorAds;

        if (!sponsors.get(0).getLink().equalsIgnoreCase("")) {
            MediaUtils.openUrl(HomeFragment.activity, sponsors.get(0).getLink());

        }
    }
}
