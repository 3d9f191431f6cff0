/*
 * Fills AddBookActivity's category spinner from a server reply. onResponse parses the book_cate
 * array into the activity's pendingCategories, appends categoryNames and then the parsed entries
 * to the activity's categories list, and shows that list through a BookSpinnerAdapter. When
 * selectCurrent is true it also selects the entry matching the activity's categoryId. Every path
 * hides the progress bar.
 */
package com.elverel.stepupgujarat.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.beans.Book;

import app.ui.BookSpinnerAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookCategoryCallback
implements Callback<String> {
    public final AddBookActivity activity;
    public final boolean selectCurrent;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                Type cateType;
                JSONObject jsonObject = new JSONObject(response.body());
                JSONArray cateArray = jsonObject.getJSONArray("book_cate");
                // Gson parses the book_cate array into a list of Book kept on the activity; a
                // missing book_cate key throws JSONException and falls through to the toast below.
                activity.pendingCategories = (ArrayList) new Gson().fromJson(cateArray.toString(), cateType = new BookCategoryListType().b);
                // items is the activity's own list, so the two addAll calls append to whatever it
                // already holds, with categoryNames first and the fetched entries after them.
                ArrayList<Book> items = activity.categories;
                items.addAll(activity.categoryNames);
                items.addAll(activity.pendingCategories);
                BookSpinnerAdapter bookSpinnerAdapter = new BookSpinnerAdapter(activity.thisActivity, items);
                activity.categorySpinner.setAdapter(bookSpinnerAdapter);
                if (this.selectCurrent) {
                    int i = 0;
                    while (i < items.size()) {
                        Book cat = items.get(i);
                        // Picks the first entry whose category id equals categoryId ignoring case,
                        // then stops; if none matches, the spinner keeps its default selection.
                        if (activity.categoryId.equalsIgnoreCase(cat.getCategoryId())) {
                            activity.categorySpinner.setSelection(i);
                            break;
                        }
                        ++i;
                    }
                }
                activity.progressBar.setVisibility(View.GONE);
                // Returning here means the no-data toast appears only for failed or unparsable
                // replies.
                return;
            }
            catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
        activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "There is no any data", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(final Call<String> call, final Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    public BookCategoryCallback(final AddBookActivity addBookActivity, final boolean selectCurrent) {
        this.activity = addBookActivity;
        this.selectCurrent = selectCurrent;
    }
}
