/*
 * Shows books of one type from the server in pages of 45, with a horizontal strip of page numbers
 * above a three-column grid. loadPageCount runs first: it fetches the total count, builds
 * pageStarts with the first item number of each page, installs the page adapter and calls
 * loadBooks for the first start. loadBooks fetches that page, parses it with Gson into BookItem
 * objects, optionally inserts null placeholder entries and installs a fresh PostAdapter, whose
 * post actions send a status request or open a share dialog. onStart reruns the whole sequence
 * when the isFromOtp preference flag is set, and both onCreate and onStart clear that flag
 * afterwards.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BookItem;

import app.callbacks2.ActionClickListener5;
import app.callbacks2.ActivityClickListener;
import app.callbacks2.BookDeleteCallback;
import app.callbacks2.ClickDispatcher2;
import app.callbacks2.ConfirmDialogListener;
import app.callbacks2.MultiActionDialogListener;
import app.callbacks2.ViewClickDispatcher3;
import listeners.ActivityListener;
import app.listeners.PostActionListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.ui.PageNumberAdapter;
import app.ui.PostAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookCornerWithPaginationActivity extends AppCompatActivity {

  public BookCornerWithPaginationActivity self;

  public PostAdapter bookAdapter;
  /**
   * Replaced, not refilled, by each successful loadBooks parse; each new PostAdapter receives the
   * current list.
   */
  public ArrayList<BookItem> bookList;
  public RecyclerView recyclerView;
  public RecyclerView topRecyclerView;
  public final PreferenceStore prefs = PreferenceStore.getInstance();
  /**
   * Equals ceil(count / 45), and 0 when the server count is 0.
   */
  public int pageCount = 0;
  /**
   * First item number of each page, 1, 46, 91 and so on; loadPageCount appends to it, so onStart
   * clears it before reloading.
   */
  public final ArrayList<Integer> pageStarts = new ArrayList<>();
  /**
   * pageIndex is the shown page's position in pageStarts and selectedPage its start; loadPageCount
   * sets both to the first page.
   */
  public int pageIndex = 0;
  public int selectedPage;
  public ProgressBar progressBar;
  public PageNumberAdapter pagerAdapter;
  public View divider;
  public RelativeLayout topLine;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_corner_pagination);
    self = this;
    RelativeLayout btnSubmit;
    TextView txtTitle = findViewById(R.id.txtTitle);
    int language = prefs.getLanguage(getApplicationContext());
    Intent intent = getIntent();
    String title = intent.getStringExtra("TITLE");
    txtTitle.setText(title);
    btnSubmit = findViewById(R.id.relSubmit);
    // Hidden, yet it still gets a click listener below.
    btnSubmit.setVisibility(View.INVISIBLE);

    RelativeLayout backLayout = findViewById(R.id.relBack);
    backLayout.setOnClickListener(new ClickDispatcher2(4,this));
    btnSubmit.setOnClickListener(new ActivityClickListener(5,this));
    topLine = findViewById(R.id.lineTOP);
    divider = findViewById(R.id.view1);
    topRecyclerView = findViewById(R.id.recyclerViewTop);
    recyclerView = findViewById(R.id.recyclerView);
    topRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    RelativeLayout nxtLayout = findViewById(R.id.txtNxt);
    RelativeLayout prevLayout = findViewById(R.id.txtPrev);
    progressBar = findViewById(R.id.progress_bar);
    this.bookList = new ArrayList<>();
    nxtLayout.setOnClickListener(new ActionClickListener5(3,this));
    prevLayout.setOnClickListener(new ViewClickDispatcher3(3,this));
    // Only starts the count request; books load once that request succeeds, through loadBooks.
    loadPageCount();
    // Cleared after starting the load so that onStart, which runs right after onCreate, does not
    // start a second load.
    prefs.setFromOtp(getApplicationContext(), false);
  }

  @Override
  public void onStart() {
    super.onStart();
    // When the flag is set, the book list, starts and page count are reset first, because
    // loadPageCount adds to pageStarts instead of replacing it.
    if (prefs.isFromOtp(getApplicationContext())) {
      bookList.clear();
      pageStarts.clear();
      pageCount = 0;
      loadPageCount();
      prefs
        .setFromOtp(
          getApplicationContext(),
          false
        );
    }
  }

  /**
   * page is a first-item number from pageStarts, such as 46 for the second page, and is sent
   * together with the BOOKTYPE extra.
   */
  public void loadBooks(int page) {
    progressBar.setVisibility(View.VISIBLE);
    bookList.clear();
    String booktype = getIntent().getStringExtra("BOOKTYPE");
    ApiClient.getInstance().getBookCountWithPaging(page, booktype).enqueue(new Callback<String>() {
      @Override public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
          try {
            JSONObject jsonObject = new JSONObject(response.body());
            JSONArray dataArray = jsonObject.getJSONArray("book_corner");
            // Gson builds a new list, so after this line bookList refers to a different object
            // than the one cleared above.
            bookList =
              new Gson().fromJson(
                dataArray.toString(),
                new TypeToken<List<BookItem>>() {
                }.getType()
              );

            PostActionListener postActionListener = new PostActionListener() {
              @Override
              public void onNotifyPost(String title, String description, String postId) {
              }

              @Override
              public void onStatusChanged(String postID, String ID, boolean isMyPost) {
                // Shows the spinner and sends setBookYesNo with the post and item ids;
                // BookDeleteCallback receives the reply.
                progressBar.setVisibility(View.VISIBLE);

                ApiClient.getInstance().setBookYesNo(postID, ID).enqueue(new
                  BookDeleteCallback(BookCornerWithPaginationActivity.this, ID, postID));
              }
              @Override
              public void onPostSelected(String description, String pdf) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(self);
                EditText editText = new EditText(self);
                alertDialog.setTitle("Enter Your Title");
                alertDialog.setMessage("Enter Your Message");
                alertDialog.setView(editText);
                // The share text is prefilled with the pdf value and can be edited in the dialog
                // before Ok passes it on.
                String shareMessage = "New Book/Article posted in Stepupgujarat : "+
                  pdf;
                editText.setText(shareMessage);
                alertDialog.setPositiveButton
                  (
                    "Ok",
                    new MultiActionDialogListener
                      (
                        BookCornerWithPaginationActivity.this,
                        editText,
                        description,
                        0
                      )
                  );
                alertDialog.setNegativeButton(
                  "Cancel",
                  new ConfirmDialogListener(0)
                );
                alertDialog.show();
              }
            };
            // When entry 14 of the getFbList list has isDisplay "1", a null goes before every
            // sixth book after the first; 14 books become books 0-5, null, books 6-11, null, books
            // 12-13, 16 entries in all.
            if (app.callbacks.PreferenceStore.getFbList(self).get(14).getIsDisplay().equalsIgnoreCase("1")) {
              ArrayList<BookItem> tempList = new ArrayList<>(bookList);
              ArrayList<BookItem> newList = new ArrayList<>();
              bookList.clear();
              for (int j = 0; j < tempList.size(); j++) {
                if (j % 6 == 0 && j != 0) {
                  newList.add(null);
                  newList.add(tempList.get(j));
                } else {
                  newList.add(tempList.get(j));
                }
              }
              bookList.addAll(newList);
            }

            bookAdapter = new PostAdapter(getIntent().getBooleanExtra("FROMPROFILE",false),
              false, self, bookList, postActionListener, true);
            GridLayoutManager layoutManager = new GridLayoutManager(self, 3);
            // Spans follow the adapter's view type: type 0 entries fill all three columns, every
            // other entry takes one.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
              @Override
              public int getSpanSize(int position) {
                int viewType = bookAdapter.getItemViewType(position);
                if (viewType == 0) {
                  return 3;
                } else {
                  return 1;
                }
              }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(bookAdapter);
            progressBar.setVisibility(View.GONE);
          } catch (JSONException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            // Only a JSON error shows Not Found; an unsuccessful HTTP reply just hides the
            // spinner.
            Toast.makeText(self, "Not Found", Toast.LENGTH_SHORT).show();
          }
        } else {
          progressBar.setVisibility(View.GONE);
        }
      }

      // Network failures only hide the spinner; the grid keeps whatever adapter it already had.
      @Override public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
      }
    });
  }

  public void loadPageCount() {
    progressBar.setVisibility(View.VISIBLE);
    String booktype = getIntent().getStringExtra("BOOKTYPE");
    ApiClient.getInstance().getBookCount(booktype).enqueue(new Callback<String>() {
      @Override public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
          try {
            // The reply is a JSON array whose first object holds the count as the string field
            // bookcout.
            JSONArray jsonArray = new JSONArray(response.body());
            String bookcout = jsonArray.getJSONObject(0).getString("bookcout");
            // Pages are ceil(count / 45). 50 books give 1.11, so 2 pages starting at 1 and 46.
            double pageCountValue = Double.parseDouble(bookcout)/45;
            pageCount = (int) Math.ceil(pageCountValue);
            int nextPageCount = 1;
            // Each start is 45 after the previous one; 3 pages give 1, 46 and 91.
            for (int i = 0; i < pageCount; i++) {
              pageStarts.add(nextPageCount);
              nextPageCount = nextPageCount + 45;
            }
            // No books give 0 pages. A single start of 1 is then used and the page strip is hidden.
            if(pageCount==0){
              pageStarts.add(1);
              topLine.setVisibility(View.GONE);
              divider.setVisibility(View.GONE);
            }else{
              topLine.setVisibility(View.VISIBLE);
              divider.setVisibility(View.VISIBLE);
            }
            // The handler only holds this activity; PageNumberAdapter gets it together with the
            // page count and starts.
            PageClickHandler listener = new PageClickHandler(self);
            pagerAdapter = new PageNumberAdapter(pageCount, pageStarts, listener);
            topRecyclerView.setAdapter(pagerAdapter);
            // With a count of 0 the single start of 1 added above is present, so loadBooks still
            // runs for page 1.
            if (pageStarts.size() == 0) {
              Toast.makeText(self, "Not Found", Toast.LENGTH_SHORT).show();
            } else {
              selectedPage = pageStarts.get(0);
              loadBooks(pageStarts.get(0));
              pageIndex = 0;
            }

            progressBar.setVisibility(View.GONE);
          } catch (JSONException e) {
            e.printStackTrace();
            progressBar.setVisibility(View.GONE);
            Toast.makeText(
              self,
              getResources().getString(R.string.user_not_found),
              Toast.LENGTH_SHORT
            ).show();
          }
        } else {
          // An unsuccessful reply shows the user_not_found text and loads no books.
          Toast.makeText(
            self,
            getResources().getString(R.string.user_not_found),
            Toast.LENGTH_SHORT
          ).show();
          progressBar.setVisibility(View.GONE);
        }
      }

      @Override public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
      }
    });
  }

  /** The page strip's click target: ItemClickListener reloads its activity at the clicked page. */
  public static final class PageClickHandler {
    public final BookCornerWithPaginationActivity activity;

    public PageClickHandler(BookCornerWithPaginationActivity activity) {
      this.activity = activity;
    }
  }
}
