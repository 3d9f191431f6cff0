/*
 * Parses the "keyword" array of a successful response into the activity's cardList, copies it into
 * cardListCopy and configures the keyword search view, which is looked up by id on each response.
 * When hasSelectedKeywords is set, entries whose id appears in the comma-separated
 * selectedKeywords are marked selected before the list goes to the view with setItems. The view's
 * limit is then set to 7 with a VisitingCardDelegate as limit listener, and select-all is turned
 * off. The progress bar is hidden after parsing, on a JSONException, on an unsuccessful response
 * and on failure.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.MultiSearchKeyword;

import app.callbacks2.CompatHelper;
import app.callbacks2.VisitingCardDelegate;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the multi-select keyword search of
 * {@link AddEditVisitingCardActivity} from the keyword list response.
 */
public final class KeywordResponseCallback implements Callback<String> {

    public final AddEditVisitingCardActivity activity;
    /**
     * hasSelectedKeywords gates the use of selectedKeywords; when it is false the string is never
     * read.
     */
    public final boolean hasSelectedKeywords;
    public final String selectedKeywords;

    public KeywordResponseCallback(AddEditVisitingCardActivity activity,
                                   boolean hasSelectedKeywords,
                                   String selectedKeywords) {
        this.activity = activity;
        this.hasSelectedKeywords = hasSelectedKeywords;
        this.selectedKeywords = selectedKeywords;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        AddEditVisitingCardActivity a = activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray catArray = jsonObject.getJSONArray("keyword");
                Gson gson = new Gson();
                Type type = new KeywordListType().b;
                a.cardList = gson.fromJson(catArray.toString(), type);
                a.cardListCopy.clear(); // a later answer replaces the list, as it does cardList
                // cardListCopy is the list that gets marked and handed to the view.
                a.cardListCopy.addAll(a.cardList);

                a.keywordSearch = a.findViewById(R.id.multipleItemSelectionSpinnerKeyWord);
                a.keywordSearch.setSearchEnabled(true);
                a.keywordSearch.setSearchHint(a.searchKeywordHint);
                a.keywordSearch.setHintText(a.selectKeywordsTitle);
                a.keywordSearch.setFlag(a.langCode);
                a.keywordSearch.setEmptyTitle(a.noKeywordsMsg);
                a.keywordSearch.setShowSelectAllButton(true);
                a.keywordSearch.setClearText("Clear");

                // Pre-select the keywords already stored on the card
                if (hasSelectedKeywords) {
                    // Ids are split on commas and trimmed, then compared exactly: "4, 9" marks the
                    // entries with ids "4" and "9", and unmatched ids are ignored.
                    String[] keywords = this.selectedKeywords.split(",");
                    for (int i = 0; i < a.cardListCopy.size(); i++) {
                        for (String s : keywords) {
                            if (a.cardListCopy.get(i).getKeywordId().equals(s.trim())) {
                                a.cardListCopy.get(i).selected = true;
                            }
                        }
                    }
                }

                // Marking runs before this call, so the entries reach the view with their selected
                // state already set.
                a.keywordSearch.setItems(a.cardListCopy, new CompatHelper());

                MultiSearchKeyword keyword = a.keywordSearch;
                // The limit listener is given 2 and this callback; the limit of 7 differs from the
                // 5 used for categories.
                VisitingCardDelegate limitListener = new VisitingCardDelegate(2, this);
                keyword.limit = 7;
                keyword.limitListener = limitListener;
                keyword.selectAllEnabled = false;

                a.progressBar.setVisibility(View.GONE);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        a.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
