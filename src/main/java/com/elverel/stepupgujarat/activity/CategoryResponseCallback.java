/*
 * Parses the "all_category" array of a successful response into the activity's categoryList, shows
 * it in the category spinner and prepares the multi-select category search from the same item
 * objects. A non-empty subCategoryId picks the matching spinner row, and in edit mode the
 * comma-separated selectedCategoryIds mark items as flagged. The search's submit and clear
 * listeners then call loadKeywords on the activity, so keyword loading follows category selection.
 * The progress bar is hidden once parsing finishes, after a JSONException, on an unsuccessful
 * response and on a failed call.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.customviews.MultiSpinnerSearch;

import app.ui.VisitingCardSpinnerAdapter;
import transport.storage.MultiCallback;
import com.elverel.stepupgujarat.beans.SubCategoryItem;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the category spinner and the multi-select category search of
 * {@link AddEditVisitingCardActivity} from the category list response.
 */
public final class CategoryResponseCallback implements Callback<String> {

    /**
     * Constructor arguments kept for onResponse: subCategoryId chooses the spinner row, and
     * selectedCategoryIds, read only in edit mode, lists the ids to pre-flag.
     */
    public final AddEditVisitingCardActivity activity;
    public final String subCategoryId;
    public final String selectedCategoryIds;

    public CategoryResponseCallback(AddEditVisitingCardActivity activity,
                                    String subCategoryId,
                                    String selectedCategoryIds) {
        this.activity = activity;
        this.subCategoryId = subCategoryId;
        this.selectedCategoryIds = selectedCategoryIds;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String subCategoryId = this.subCategoryId;
        AddEditVisitingCardActivity a = activity;
        if (response.isSuccessful()) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray catArray = jsonObject.getJSONArray("all_category");
                Gson gson = new Gson();
                Type type = new SubCategoryListType().b;
                a.categoryList = gson.fromJson(catArray.toString(), type);

                VisitingCardSpinnerAdapter spinnerAdapter = new VisitingCardSpinnerAdapter(a.activityRef, a.categoryList);
                a.categorySpinner.setAdapter(spinnerAdapter);

                // selectedCategories receives the same objects as categoryList, so setting flag
                // below marks the item in both lists.
                a.selectedCategories.addAll(a.categoryList);

                // Matching ignores case and stops at the first hit; with an empty id or no match
                // the spinner keeps its default selection.
                if (!subCategoryId.equalsIgnoreCase("")) {
                    for (int i = 0; i < a.categoryList.size(); i++) {
                        if (a.categoryList.get(i).getSubCateId().equalsIgnoreCase(subCategoryId)) {
                            a.categorySpinner.setSelection(i);
                            break;
                        }
                    }
                }

                a.categorySearch.setSearchEnabled(true);
                a.categorySearch.setSearchHint(a.searchCategoryHint);
                a.categorySearch.setHintText(a.secondaryCategoryTitle);
                a.categorySearch.setEmptyTitle(a.noCategoryMsg);
                a.categorySearch.setShowSelectAllButton(true);
                a.categorySearch.setClearText("Clear");

                // When editing, pre-select the categories already stored on the card
                if (a.fromEdit) {
                    // Ids are split on commas and trimmed before an exact, case-sensitive
                    // comparison, so "12, 15" flags the items whose ids are "12" and "15".
                    String[] category = this.selectedCategoryIds.split(",");
                    for (int i = 0; i < a.selectedCategories.size(); i++) {
                        for (String s : category) {
                            if (a.selectedCategories.get(i).getSubCateId().equals(s.trim())) {
                                a.selectedCategories.get(i).flag = true;
                            }
                        }
                    }
                }

                MultiSpinnerSearch search = a.categorySearch;
                MultiCallback limitListener = new MultiCallback(2, this);
                search.limit = 5;
                search.limitListener = limitListener;
                search.selectAllEnabled = false;
                // Flags are read when the user submits, not now; with categoryId "3" and items 12
                // and 15 flagged, keywords are loaded for "3,12,15".
                search.setSubmit((dialog, which) -> {
                    // The keywords follow the main category and the other chosen categories.
                    StringBuilder ids = new StringBuilder(a.categoryId);
                    for (SubCategoryItem item : a.selectedCategories) {
                        if (item.flag) ids.append(",").append(item.getSubCateId());
                    }
                    a.loadKeywords(ids.toString(), a.searchKeywords, a.fromEdit);
                });
                // Clearing reloads keywords for the main category alone.
                a.categorySearch.setClear((dialog, which) -> a.loadKeywords(a.categoryId, a.searchKeywords, a.fromEdit));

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
