/*
 * Retrofit callback for the book-corner request started from AddBookActivity. It parses the JSON
 * reply into BookItem objects and appends them to the activity's itemList. It then either replaces
 * the screen with BookMainActivity or reveals the scroll view. The success, JSON-error and failure
 * paths all hide the activity's progress bar, and an unsuccessful HTTP reply also shows a toast.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.beans.BookItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookCornerCallback2 implements Callback<String> {
    public final AddBookActivity activity;

    public BookCornerCallback2(AddBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        AddBookActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // Throws JSONException if the body is not a JSON object or has no "book_corner"
                // array, which sends control to the catch block below.
                JSONObject jsonObj = new JSONObject(response.body());
                JSONArray bookArray = jsonObj.getJSONArray("book_corner");
                for (int i = 0; i < bookArray.length(); i++) {
                    // Each element is turned back into text and mapped onto BookItem by Gson. This
                    // code only appends to itemList and never clears it.
                    BookItem books = (BookItem) new Gson().fromJson(
                            bookArray.getJSONObject(i).toString(),
                            BookItem.class);
                    activity.itemList.add(books);
                }
                // Five or more books in total move the user on to BookMainActivity. With 3 items,
                // for example, the user stays here and the scroll view is made visible.
                if (activity.itemList.size() >= 5) {
                    Intent intent = new Intent(activity.thisActivity, BookMainActivity.class);
                    intent.putExtra("FROMPROFILE", true);
                    boolean isForeground = BookMainActivity.isForeground;
                    // A BookMainActivity already in the foreground is closed first, so the new
                    // launch does not stack a second copy.
                    if (isForeground) {
                        BookMainActivity.closeActivity();
                    }
                    activity.finish();
                    activity.startActivity(intent);
                } else {
                    activity.scrollView.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
                if (activity.itemList.size() >= 5) {
                    Intent intent2 = new Intent(activity.thisActivity, BookMainActivity.class);
                    intent2.putExtra("FROMPROFILE", true);
                    boolean isForeground2 = BookMainActivity.isForeground;
                    if (isForeground2) {
                        BookMainActivity.closeActivity();
                    }
                    activity.finish();
                    activity.startActivity(intent2);
                } else {
                    activity.scrollView.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setVisibility(View.GONE);
            }
        } else {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "Data not Found", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // A network failure only logs and hides the spinner; no message reaches the user.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
