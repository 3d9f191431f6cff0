/*
 * Retrofit callback that loads sponsors into the shared HomeFragment.sponsorAds list and fills the
 * home sponsor area from the first one, much as AdsLoadCallback does. It differs in that it hides
 * the lock view once the body parses, builds each Sponsor without an end date, leaves sponsorAdvId
 * alone, wires BrandLinkClickListener to the link row and PdfOpenClickListener to the main image,
 * and requests no further load.
 */
package ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ImageText;
import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class SponsorAdsCallback implements Callback<String> {
    @Override
    public void onResponse(Call<String> call, Response<String> res) {
        if (res.isSuccessful()) {
            try {
                JSONArray arr = new JSONArray(res.body());
                // The lock view is hidden as soon as the body parses as a JSON array, even an
                // empty one; a body that fails to parse leaves it visible.
                HomeFragment.rootView.findViewById(R.id.relLock).setVisibility(View.GONE);

                for (int i = 0; i < arr.length(); i++) {
                    // Eleven string fields are read; a missing key throws JSONException, and
                    // sponsors parsed before it stay in the list.
                    Sponsor sponsor = new Sponsor(arr.getJSONObject(i).getString("adve_id"), arr.getJSONObject(i).getString("title"),
                            arr.getJSONObject(i).getString("text"), arr.getJSONObject(i).getString("dist_id"),
                            arr.getJSONObject(i).getString("type"), arr.getJSONObject(i).getString("logo"),
                            arr.getJSONObject(i).getString("image"), arr.getJSONObject(i).getString("is_display"),
                            arr.getJSONObject(i).getString("link"), arr.getJSONObject(i).getString("youtub_link"),
                            arr.getJSONObject(i).getString("date"));
                    HomeFragment.sponsorAds.add(sponsor);
                    JSONArray subArray = arr.getJSONObject(i).getJSONArray("spons_adsv");
                    ArrayList<ImageText> spAds = new Gson().fromJson(subArray.toString(), new SponsorAdsTypeToken().b);
                    // Index i matches the sponsor just added only when sponsorAds was empty before
                    // this response.
                    HomeFragment.sponsorAds.get(i).setImageTexts(spAds);

                }

                // Empty array: only the progress bar is reset, so the sponsor views keep their
                // earlier content.
                if (HomeFragment.sponsorAds.isEmpty()) {
                    HomeFragment.progressBar.setVisibility(View.GONE);
                    return;
                }
                if (!HomeFragment.sponsorAds.get(0).getLogo().equals("")) {
                    RequestCreator builder = Picasso.get().load(HomeFragment.sponsorAds.get(0).getLogo());
                    builder.fit();
                    builder.centerCrop();
                    builder.into((ImageView) HomeFragment.rootView.findViewById(R.id.imgBrandSpon), null);
                }
                // An empty link hides the link text, but the row's click listener is still set
                // below; BrandLinkClickListener ignores an empty link when tapped.
                if (HomeFragment.sponsorAds.get(0).getLink().equalsIgnoreCase("")) {
                    HomeFragment.rootView.findViewById(R.id.txtLinkSpon).setVisibility(View.GONE);
                } else {
                    ((TextView) HomeFragment.rootView.findViewById(R.id.txtLinkSpon)).setText(HomeFragment.sponsorAds.get(0).getLink());

                }
                HomeFragment.rootView.findViewById(R.id.lineLinkSpon).setOnClickListener(new BrandLinkClickListener());
                ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrandNameSpon)).setText(HomeFragment.sponsorAds.get(0).getTitle());
                ((TextView) HomeFragment.rootView.findViewById(R.id.txtDescSpon)).setText(HomeFragment.sponsorAds.get(0).getDescription());
                // The first sponsor's type selects one area: "1" the video web view, "2" the main
                // image, "3" the product list, hiding the other two; other values change nothing.
                if (HomeFragment.sponsorAds.get(0).getType().equalsIgnoreCase("1")) {
                    HomeFragment.rootView.findViewById(R.id.relVideoBottom).setVisibility(View.VISIBLE);
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setVisibility(View.GONE);
           HomeFragment.rootView.findViewById(R.id.recycler_viewMidleAds).setVisibility(View.GONE);
                    HomeFragment.loadVideoWebView();
                } else if (HomeFragment.sponsorAds.get(0).getType().equalsIgnoreCase("2")) {
                    HomeFragment.rootView.findViewById(R.id.relVideoBottom).setVisibility(View.GONE);
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setVisibility(View.VISIBLE);
           HomeFragment.rootView.findViewById(R.id.recycler_viewMidleAds).setVisibility(View.GONE);
                    // Picasso's fit and centerCrop scale the image to the view's laid-out size and
                    // crop what overflows.
                    if (!HomeFragment.sponsorAds.get(0).getImage().isEmpty()) {
                        RequestCreator builder = Picasso.get().load(HomeFragment.sponsorAds.get(0).getImage());
                        builder.fit();
                        builder.centerCrop();
                        builder.into((ImageView) HomeFragment.rootView.findViewById(R.id.imgMainBottom), null);
                    }
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setOnClickListener(new PdfOpenClickListener());
                }

                 else if (HomeFragment.sponsorAds.get(0).getType().equalsIgnoreCase("3")) {
                    HomeFragment.rootView.findViewById(R.id.relVideoBottom).setVisibility(View.GONE);
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setVisibility(View.GONE);
           HomeFragment.rootView.findViewById(R.id.recycler_viewMidleAds).setVisibility(View.VISIBLE);
                    HomeFragment.showProducts();
                }

                // Appends the same Sponsor objects to sponsorBanners, so both lists share them.
                HomeFragment.sponsorBanners.addAll(HomeFragment.sponsorAds);
                HomeFragment.progressBar.setVisibility(View.GONE);

            } catch (JSONException e) {
                e.printStackTrace();
                HomeFragment.progressBar.setVisibility(View.GONE);
            }
        } else {
            HomeFragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        // Network failure: trace printed and progress bar hidden; the lock and sponsor views are
        // untouched.
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
