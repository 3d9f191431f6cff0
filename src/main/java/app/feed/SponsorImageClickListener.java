/*
 * A tap opens the zoom activity with the first sponsor's image under "PDF_NAME"; it relies on
 * HomeFragment's static activity and a non-empty sponsor list.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;

public final class SponsorImageClickListener
        implements View.OnClickListener
{
    @Override
    public final void onClick(View view)
    {
        Intent  intent = new Intent(HomeFragment.activity, ZoomFestivalActivity.class);
        intent.putExtra("PDF_NAME", HomeFragment.productCategories.get(0).getImage());
        intent.putExtra("FROMONETYPE",false);
        HomeFragment.activity.startActivity(intent);
    }
}
