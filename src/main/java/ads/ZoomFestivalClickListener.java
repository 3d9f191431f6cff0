/*
 * On click, opens ZoomFestivalActivity from HomeFragment.activity, passing the first shared
 * sponsor's image as "PDF_NAME" and false as "FROMONETYPE"; sponsorAds needs an entry.
 */
package ads;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;

public final class ZoomFestivalClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(HomeFragment.activity, ZoomFestivalActivity.class);
        intent.putExtra("PDF_NAME", HomeFragment.sponsorAds.get(0).getImage());

        intent.putExtra("FROMONETYPE", false);
        HomeFragment.activity.startActivity(intent);
    }
}
