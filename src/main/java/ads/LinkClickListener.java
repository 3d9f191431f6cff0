/*
 * Opens the first shared sponsor's link when its row is tapped; HomeFragment.sponsorAds must hold
 * at least one entry.
 */
package ads;

import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;

public final class LinkClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

        ArrayList<Sponsor> sponsors = HomeFragment.sponsorAds;
        // An empty link does nothing; a non-empty link that URLUtil.isValidUrl rejects shows a
        // short toast instead of being opened.
        if (!sponsors.get(0).getLink().equalsIgnoreCase("")) {
            if(URLUtil.isValidUrl(sponsors.get(0).getLink())){
                MediaUtils.openUrl(HomeFragment.activity, sponsors.get(0).getLink());
            }else{
                Toast.makeText(HomeFragment.activity,"Link is not Valid",Toast.LENGTH_SHORT).show();
            }
        }
    }
}
