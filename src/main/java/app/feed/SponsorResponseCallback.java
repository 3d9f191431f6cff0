/*
 * Handles the sponsor advert reply: the body is parsed as a JSON array, each element becomes a
 * Sponsor carrying its "spons_adsv" ads as ImageText items, and every Sponsor is appended to
 * HomeFragment's static productCategories list. Element 0 alone then fills the sponsor section of
 * HomeFragment's static rootView with logo, link, title, description and one of three layouts
 * picked by its type. Each outcome the code handles, whether network failure, HTTP error, JSON
 * error or success, ends by hiding HomeFragment's progress bar, so rootView and progressBar must
 * already be set.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Sponsor;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.squareup.picasso.MemoryPolicy;

public final class SponsorResponseCallback
        implements Callback<String>
{
    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        // Retrofit calls this for transport or conversion failures; only the stack trace is logged
        // and no sponsor view is touched.
        th.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> loginModelResponse) {
        if (loginModelResponse.isSuccessful()) {
            try {
                JSONArray multiple_sposnsor = new JSONArray(loginModelResponse.body());
                multiple_sposnsor.getJSONObject(0); // no advert (an empty array) drops to the catch too
                for (int i = 0; i < multiple_sposnsor.length(); i++) {
                    // All twelve keys are read with getString, which throws JSONException when a
                    // key is absent; get(i) below pairs the ads with the Sponsor just added only
                    // if the list started empty.
                    HomeFragment.productCategories.add(new Sponsor(
                            multiple_sposnsor.getJSONObject(i).getString("adve_id"),
                            multiple_sposnsor.getJSONObject(i).getString("title"),
                            multiple_sposnsor.getJSONObject(i).getString("text"),
                            multiple_sposnsor.getJSONObject(i).getString("dist_id"),
                            multiple_sposnsor.getJSONObject(i).getString("type"),
                            multiple_sposnsor.getJSONObject(i).getString("logo"),
                            multiple_sposnsor.getJSONObject(i).getString("image"),
                            multiple_sposnsor.getJSONObject(i).getString("is_display"),
                            multiple_sposnsor.getJSONObject(i).getString("link"),
                            multiple_sposnsor.getJSONObject(i).getString("youtub_link"),
                            multiple_sposnsor.getJSONObject(i).getString("end_date"),
                            multiple_sposnsor.getJSONObject(i).getString("date")));

                    JSONArray spons_adsv = multiple_sposnsor.getJSONObject(i).getJSONArray("spons_adsv");
                    Gson gson = new Gson();
                    // Gson reads the ad array as List<ImageText> through the type held by
                    // SponsorAdsTypeToken.
                    ArrayList text_images =
                            gson.fromJson(spons_adsv.toString(),new SponsorAdsTypeToken().type);
                    HomeFragment.productCategories.get(i).setImageTexts(text_images);

                }

                // Only element 0 is shown and recorded as pendingLabel, even when the array holds
                // several sponsors.
                HomeFragment.pendingLabel = HomeFragment.productCategories.get(0).getAdveId();
                if (HomeFragment.productCategories.get(0).getIsDisplay().equalsIgnoreCase("1")) {

                }

                // An empty logo address skips the load and leaves imgBrandSpon as it was; NO_CACHE
                // skips Picasso's memory-cache lookup, so a changed image at the same address is
                // fetched again.
                if (!HomeFragment.productCategories.get(0).getLogo().equals("")) {
                        RequestCreator
                               load = Picasso.get().load(HomeFragment.productCategories.get(0).getLogo());
                        load.noFade();
                        load.memoryPolicy(MemoryPolicy.NO_CACHE);
                        load.into((android.widget.ImageView) HomeFragment.rootView.findViewById(R.id.imgBrandSpon),
                                null);


                }
                // An empty link hides the link text, yet the row's click listener is still set
                // below; SponsorLinkClickListener does nothing for an empty link.
                if (HomeFragment.productCategories.get(0).getLink().equalsIgnoreCase("")) {
                    HomeFragment.rootView.findViewById(R.id.txtLinkSpon).setVisibility(View.GONE);
                }
                else {
                    ((TextView) HomeFragment.rootView.findViewById(R.id.txtLinkSpon)).setText(HomeFragment.productCategories.get(0).getLink());
                }

                HomeFragment.rootView.findViewById(R.id.lineLinkSpon).setOnClickListener(new SponsorLinkClickListener());
                ((TextView) HomeFragment.rootView.findViewById(R.id.txtBrandNameSpon)).setText(HomeFragment.productCategories.get(0).getTitle());
                ((TextView) HomeFragment.rootView.findViewById(R.id.txtDescSpon)).setText(HomeFragment.productCategories.get(0).getDescription());


                // Type "1" shows the video block, "2" the main image with a zoom listener, "3" the
                // ad list; any other value changes none of the three views.
                if (HomeFragment.productCategories.get(0).getType().equalsIgnoreCase("1")) {
                    HomeFragment.rootView.findViewById(R.id.relVideoBottom).setVisibility(View.VISIBLE);
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setVisibility(View.GONE);
                    HomeFragment.rootView.findViewById(R.id.recycler_viewMidleAds).setVisibility(View.GONE);
                    HomeFragment.loadVideo();
                } else if (HomeFragment.productCategories.get(0).getType().equalsIgnoreCase("2")) {
                    HomeFragment.rootView.findViewById(R.id.relVideoBottom).setVisibility(View.GONE);
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setVisibility(View.VISIBLE);
                    HomeFragment.rootView.findViewById(R.id.recycler_viewMidleAds).setVisibility(View.GONE);
                    // An empty image address leaves the image view visible but not loaded, and the
                    // tap listener is attached either way.
                    if (!HomeFragment.productCategories.get(0).getImage().isEmpty()) {
                        RequestCreator
                                load = Picasso.get().load(HomeFragment.productCategories.get(0).getImage());
                        load.noFade();
                        load.memoryPolicy(MemoryPolicy.NO_CACHE);
                        load.into((android.widget.ImageView) HomeFragment.rootView.findViewById(R.id.imgMainBottom),
                                null);
                    }
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setOnClickListener(new SponsorImageClickListener());

                }else  if (HomeFragment.productCategories.get(0).getType().equalsIgnoreCase("3")) {
                    HomeFragment.rootView.findViewById(R.id.relVideoBottom).setVisibility(View.GONE);
                    HomeFragment.rootView.findViewById(R.id.imgMainBottom).setVisibility(View.GONE);
                    HomeFragment.rootView.findViewById(R.id.recycler_viewMidleAds).setVisibility(View.VISIBLE);
                    HomeFragment.showProducts();
                }

                HomeFragment.progressBar.setVisibility(View.GONE);
            }
            catch (JSONException e) {
                e.printStackTrace();
                HomeFragment.progressBar.setVisibility(View.GONE);
            }
        }
        else {
            // A non-2xx status parses nothing and only hides the progress bar.
            HomeFragment.progressBar.setVisibility(View.GONE);
        }
    }
}
