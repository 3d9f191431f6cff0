/*
 * Handles the Retrofit reply for the book list. It turns a JSON object keyed by category name into
 * BookSection entries, each holding its BookItem objects, and puts them in the activity's
 * categories list. Then it attaches the shared static adapter to the main recycler. The callback
 * writes straight into fields of the BookMainActivity it was given and into that class's static
 * members. Its view updates therefore rely on Retrofit delivering callbacks on the Android main
 * thread.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.beans.BookSection;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookListCallback implements Callback<String>
{
    public final BookMainActivity activity;

    public BookListCallback(BookMainActivity bookMainActivity)
    {
        activity = bookMainActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable t)
    {
        // A transport or conversion failure only hides the spinner; categories, currentPage and
        // the visible list stay as they were.
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onResponse(Call call, Response response)
    {
        if (response.isSuccessful())
        {
            try
            {
                BookMainActivity bma = activity;
                bma.scrollView.setVisibility(View.VISIBLE);
                bma.categoryLayout.setVisibility(View.VISIBLE);
                // The page counter advances before parsing, so it moves on even when the body
                // later fails to parse; the catch block tests it against 2.
                bma.currentPage++;
                JSONObject categoryObject =
                        new JSONObject(((String) response.body())).getJSONObject("photso");
                // If the object's text is "[null]", ignoring case, the rebuild is skipped: the old
                // categories and adapter stay, and only the spinner is hidden.
                if (!categoryObject.toString().equalsIgnoreCase("[null]"))
                {
                    bma.categories.clear();
                    Iterator category = categoryObject.keys();
                    while (category.hasNext())
                    {

                        String categoryName = (String) category.next();
                        BookSection section = new BookSection();
                        section.setTitle(categoryName);
                        // Each category gets a new list, so sections never share items.
                        ArrayList<BookItem> items = new ArrayList<>();
                        JSONArray subCategory = categoryObject.getJSONArray(categoryName);

                        for (int i = 0; i < subCategory.length(); i++)
                        {

                            // Every field is read with getString, so one book missing any key
                            // throws mid-loop, leaving categories cleared and only partly refilled
                            // when the catch block runs.
                            JSONObject currentSubCategory = subCategory.getJSONObject(i);
                            BookItem book = new BookItem();
                            book.setBookId(currentSubCategory.getString("book_id"));
                            book.setBookName(currentSubCategory.getString("book_name"));
                            book.setImage(currentSubCategory.getString("image"));
                            book.setPdfLink(currentSubCategory.getString("pdf_link"));
                            book.setOtpNumber(currentSubCategory.getString("otp_number"));
                            book.setBookCatId(currentSubCategory.getString("bok_cat_id"));
                            book.setDisplay(currentSubCategory.getString("is_display"));
                            items.add(book);
                        }
                        section.books = items;
                        // categories was cleared above, so a reload does not repeat sections.
                        bma.categories.add(section);
                    }
                    BookMainActivity.mainRecycler.setVisibility(View.VISIBLE);
                    // Only when the screen was opened with FROMNOTI true are the fresh categories
                    // and the book_id extra passed to saveBookmark, before the adapter is
                    // attached.
                    if (bma.getIntent().getBooleanExtra("FROMNOTI", false))
                    {
                        BookMainActivity.saveBookmark(bma, bma.categories, bma.getIntent().getStringExtra("book_id"));
                    }
                    BookMainActivity.mainRecycler.setAdapter(BookMainActivity.mainAdapter);
                }
                bma.progressBar.setVisibility(View.GONE);

            } catch (JSONException exception)
            {
                exception.printStackTrace();
                BookMainActivity bma2 = activity;
                bma2.progressBar.setVisibility(View.GONE);
                // With no sections parsed, the adapter is still attached so the recycler is not
                // left without one.
                if (bma2.categories.size() == 0)
                {
                    BookMainActivity.mainRecycler.setAdapter(BookMainActivity.mainAdapter);
                }
                // After the increment, a currentPage of exactly 2 suppresses the toast; for
                // example, a failure on page 3 shows "Data not Found".
                if (bma2.currentPage != 2)
                {
                    Toast.makeText(BookMainActivity.instance, "Data not Found", 0).show();
                    return;
                }
                return;
            }
        } else
        {
            // A non-2xx status leaves currentPage and categories untouched and only hides the
            // spinner and shows the toast.
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity.getApplicationContext(), "Data not Found", 0).show();
        }
    }
}
