/*
 * Parses the pro_img array of a response into HomeFragment.visitingCards with Gson and copies each
 * entry into HomeFragment.visitingCardList as a new District. It then calls checkVisitingCard with
 * the first entry's district id. Unsuccessful responses and network failures change nothing, and a
 * body without a pro_img array is logged and leaves both lists as they were.
 */
package app.feed;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.District;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProImageCallback
        implements Callback<String>
{
    @Override
    public final void onResponse(Call<String> call,
                                 Response<String> response) {
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray jsonArray = jsonObject.getJSONArray("pro_img");
                // Gson needs the element type to build a generic list, and ProImageListType
                // supplies List<District> through its b field. An empty array gives an empty list.
                HomeFragment.visitingCards = new Gson().fromJson(jsonArray.
                        toString(), new ProImageListType().b);
                // Each entry is copied into a new District. visitingCardList is cleared first, so
                // a repeated response replaces the earlier entries.
                HomeFragment.visitingCardList.clear();
                for (int i = 0; i < HomeFragment.visitingCards.size(); i++) {
                    // For example, with three entries the list ends with three new District
                    // objects in response order, and checkVisitingCard gets the first one's
                    // distId.
                    District tool = new District(HomeFragment.visitingCards.get(i).getDistId(),
                            HomeFragment.visitingCards.get(i).getName(), HomeFragment.visitingCards.get(i).getLangName(),
                            HomeFragment.visitingCards.get(i).getHinName(), HomeFragment.visitingCards.get(i).getIsData(),
                            HomeFragment.visitingCards.get(i).getStateId());
                    HomeFragment.visitingCardList.add(tool);
                }
                // checkVisitingCard runs only when visitingCardList holds at least one entry,
                // since get(0) on an empty list throws IndexOutOfBoundsException.
                if (!HomeFragment.visitingCardList.isEmpty()) {
                    HomeFragment.checkVisitingCard(HomeFragment.visitingCardList.get(0).getDistId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call,
                                Throwable t) {
        t.printStackTrace();
    }
}
