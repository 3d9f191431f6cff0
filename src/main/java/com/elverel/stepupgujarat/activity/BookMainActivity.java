/*
 * Shows a book listing screen with three parts: a three-column grid of books fetched from the
 * server, a vertical list of categories, and a horizontal row of bookmarked books read from a
 * local SQLite table. onCreate binds the views, much of it into static fields, and shows any book
 * list cached in default SharedPreferences at once. It then calls loadBooks, whose callback
 * refills the shared books list and caches it again; outside profile mode the first load also
 * chains into loadCategoryBooks. Static methods such as loadBookmarks and saveBookmark reach the
 * live screen through instance and the static view fields, so they depend on onCreate having run
 * first. With the FROMPROFILE extra, the grid instead lists the current user's own posts, and the
 * add button gives way to a note once five posts exist.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.Banner;
import com.elverel.stepupgujarat.beans.BannerAd;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.beans.BookSection;

import app.ui.BookCategoryAdapter;
import app.ui.PostAdapter;
import app.callbacks2.ActionClickListener8;
import app.callbacks2.ActivityScrollRefreshListener;
import app.callbacks2.BookListCallback;
import app.callbacks2.BookPostListener;
import app.callbacks2.HeaderSpanSizeLookup;
import app.callbacks2.NavigationClickListener;
import app.callbacks2.SwitchClickListener;
import app.callbacks2.SwitchClickListener2;
import app.sync.BookmarkStore;
import app.sync.DatabaseHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import listeners.ActivityListener;
import app.callbacks.ItemListToken;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Per-screen data lives in instance fields, while views and adapters that static methods must
 * touch are static and point at the most recently created activity.
 */
public class BookMainActivity extends AppCompatActivity {

    /**
     * Holds the category-list caption set per language in onCreate; loadBookmarks shows it only
     * while at least one bookmark exists.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView subtitleView;
    @SuppressLint("StaticFieldLeak")
    public static TextView titleView, favTitleView, mainTextView;
    /**
     * Shared preference access used throughout for the language code, the stored phone number, the
     * block flag and navigation flags; in onCreate code 1 selects Gujarati text, 2 Hindi and 3
     * English.
     */
    public static final PreferenceStore prefs = PreferenceStore.getInstance();
    @SuppressLint("StaticFieldLeak")
    public static ImageView loveImage;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout favLayout;
    @SuppressLint("StaticFieldLeak")
    public static View dividerView;
    public static RecyclerView mainRecycler,
            bookRecycler, favRecycler;
    /**
     * Created in onCreate before any adapter and handed to every PostAdapter and to the category
     * adapter, so every list routes item events back to this activity.
     */
    public static BookPostListener bookListener;
    @SuppressLint("StaticFieldLeak")
    public static BookCategoryAdapter mainAdapter;
    @SuppressLint("StaticFieldLeak")
    public static PostAdapter bookAdapter;
    /**
     * Set in onCreate and used as the Context by the static methods and adapters; closeActivity
     * finishes whichever activity it holds.
     */
    @SuppressLint("StaticFieldLeak")
    public static BookMainActivity instance;
    /**
     * Cleared in onDestroy and set in onStart and onPause.
     */
    public static boolean isForeground = false;

    /**
     * Hidden in onCreate when the block flag is set, and toggled in profile mode by the five-post
     * check in loadBooks.
     */
    @SuppressLint("StaticFieldLeak")
    public static RelativeLayout fabLayout;
    public ProgressBar progressBar;
    public NestedScrollView scrollView;
    public LinearLayout myPostLayout;
    public RelativeLayout categoryLayout;

    /**
     * The same list object is handed to mainAdapter in onCreate, and this class never adds to it;
     * being final keeps the reference the adapter holds valid.
     */
    public final ArrayList<BookSection> categories = new ArrayList<>();
    /**
     * Backing list for bookAdapter, filled in place from the cache in onCreate and from each
     * loadBooks response; outside profile mode it may hold null entries used as ad slots.
     */
    public ArrayList<BookItem> books = new ArrayList<>();
    /**
     * Language-specific greeting built in onCreate that replaces the main heading when the screen
     * is opened with FROMPROFILE.
     */
    public String welcomeText = "";
    public int currentPage = 0;

    /**
     * Shows the progress bar and requests the category list for the current language, with
     * language codes 1, 2 and 3 sent as the ids "1", "2" and "3" and any other code sent as an
     * empty id. The response goes to BookListCallback, which receives this activity; loadBooks
     * calls this only after a non-refresh load succeeds.
     */
    public static void loadCategoryBooks(final BookMainActivity activity) {
        activity.progressBar.setVisibility(View.VISIBLE);

        String catID = "";
        if (prefs.getLanguage(activity.getApplicationContext()) == 1)
            catID = "1";
        else if (prefs.getLanguage(activity.getApplicationContext()) == 2)
            catID = "2";
        else if (prefs.getLanguage(activity.getApplicationContext()) == 3)
            catID = "3";

        ApiClient.getService().getBookCategoryImage(catID).enqueue(
                new BookListCallback(activity)
        );
    }

    /**
     * Searches every section's books for bookid, ignoring case, copies the match into a new
     * BookItem with bookmark flag "1" and an empty last field, and saves it. If the book is
     * already bookmarked or is not found, nothing is saved, and with duplicate ids the last match
     * wins. The bookmark row is reloaded in every case.
     */
    public static void saveBookmark(BookMainActivity activity, ArrayList<BookSection> list, String bookid) {

        BookmarkStore db = new BookmarkStore(instance);

        BookItem item = null;
        if (!db.isBookBookmarked(bookid)) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).books.size(); j++) {
                    if (list.get(i).books.get(j).getBookId().equalsIgnoreCase(bookid)) {
                        item = new BookItem(
                                list.get(i).books.get(j).getBookId(),
                                list.get(i).books.get(j).getBookName(),
                                list.get(i).books.get(j).getImage(),
                                list.get(i).books.get(j).getPdfLink(),
                                "1",
                                ""
                        );
                    }
                }
            }
        }
        if (item != null)
            db.saveBook(item);

        // Rebuilds the favourites row so the newly saved book appears at once.
        loadBookmarks();
    }

    /**
     * Reads every Book row with is_bookmark = 1 through BookmarkStore's open helper, shows them in
     * a new horizontal adapter on favRecycler, then runs a count query to decide whether the
     * favourites section is shown. It ends by telling bookAdapter and mainAdapter to rebind. It
     * needs instance, the static views, bookListener and both adapters from onCreate; onStart
     * calls it after onCreate.
     */
    public static void loadBookmarks() {

        BookmarkStore db = new BookmarkStore(instance);
        ArrayList<BookItem> sectionArrayList = new ArrayList<>();
        SQLiteOpenHelper openHelper = db.target;
        SQLiteDatabase sqLiteDatabase = openHelper.getReadableDatabase();

        String selectQuery = "select * from Book where is_bookmark  = 1";
        Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

        // An empty result makes moveToFirst return false, so an empty list is still attached to
        // favRecycler.
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name; the bookmark flag is fixed to "1" because the
                // query already filtered on it.
                BookItem bookItem = new BookItem(
                        cursor.getString(cursor.getColumnIndex("book_id")),
                        cursor.getString(cursor.getColumnIndex("book_name")),
                        cursor.getString(cursor.getColumnIndex("image")),
                        cursor.getString(cursor.getColumnIndex("pdf_link")),
                        "1",
                        cursor.getString(cursor.getColumnIndex("otp_number"))
                );
                sectionArrayList.add(bookItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed here and opened again below for the count query.
        sqLiteDatabase.close();

        // A fresh adapter replaces the previous one on each call rather than updating it.
        PostAdapter articleAdapter = new PostAdapter(false, true, instance, sectionArrayList, bookListener, false);
        LinearLayoutManager llm = new LinearLayoutManager(instance, LinearLayoutManager.HORIZONTAL, false);
        favRecycler.setLayoutManager(llm);
        favRecycler.setAdapter(articleAdapter);

        // count(*) returns one row whose column is literally named "count(*)". For example, three
        // bookmarked rows give "3", so Count becomes 3 and the section is shown.
        int Count = 0;
        String countQuery = "select count(*) " + " from Book where is_bookmark  = 1";
        sqLiteDatabase = openHelper.getReadableDatabase();

        Cursor cursorCount = sqLiteDatabase.rawQuery(countQuery, null);

        if (cursorCount.moveToFirst()) {

            do {

                String catName = cursorCount.getString(cursorCount.getColumnIndex("count(*)"));

                Count = Integer.parseInt(catName);
            } while (cursorCount.moveToNext());
        }
        cursorCount.close();
        sqLiteDatabase.close();

        // With no bookmarks the subtitle, heart image, row and divider are all hidden; otherwise
        // all except the heart image are shown, and the heart stays hidden in both branches.
        if (Count == 0) {
            subtitleView.setVisibility(View.GONE);
            loveImage.setVisibility(View.GONE);
            favLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
            loveImage.setVisibility(View.GONE);
            favLayout.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        }

        bookAdapter.notifyDataSetChanged();
        mainAdapter.notifyDataSetChanged();
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the Activity Result API requires; ActivityListener handles returned results with this
     * activity.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityListener(this));

    /**
     * Binds views, sets language texts, shows a random banner, wires the adapters and fills them
     * from the cache, then starts the network load. The order matters: instance and bookListener
     * must be set before the adapters are built, and the adapters must exist before loadBooks
     * runs.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_main_list);

        // Set early because the banner lookup and the click handler below use instance as their
        // Context.
        instance = this;

        myPostLayout = (LinearLayout) findViewById(R.id.relMyPost);

        mainTextView = (TextView) findViewById(R.id.txtTextMain);
        favTitleView = (TextView) findViewById(R.id.txtTextFav);

        subtitleView = (TextView) findViewById(R.id.txtText);
        loveImage = (ImageView) findViewById(R.id.imgLove);
        bookRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        favRecycler = (RecyclerView) findViewById(R.id.recyclerViewFav);
        mainRecycler = (RecyclerView) findViewById(R.id.recyclerMain);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mainRecycler.setLayoutManager(llm);
        dividerView = findViewById(R.id.view1);
        favLayout = (LinearLayout) findViewById(R.id.lineFav);
        titleView = (TextView) findViewById(R.id.txtTitle);
        RelativeLayout submitLayout = (RelativeLayout) findViewById(R.id.relSubmit);
        categoryLayout = (RelativeLayout) findViewById(R.id.relCat);

        RelativeLayout relBack = (RelativeLayout) findViewById(R.id.relBack);
        relBack.setOnClickListener(new SwitchClickListener2(3,this));

        fabLayout = (RelativeLayout) findViewById(R.id.relFab);

        // Users with the block flag get no add button.
        if (prefs.isBlock(getApplicationContext()))
            fabLayout.setVisibility(View.GONE);
        else
            fabLayout.setVisibility(View.VISIBLE);

        fabLayout.setOnClickListener(new ActionClickListener8(4,this));
        submitLayout.setOnClickListener(new SwitchClickListener(2,this));

        // Any language code other than 1, 2 or 3 leaves the layout's default texts and an empty
        // welcomeText.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            titleView.setText(R.string.book_arti_guj);
            subtitleView.setText("કેટેગરીના આધારે પુસ્તક/ લેખની સૂચિ");
            favTitleView.setText(getResources().getString(R.string.guj_book_fav));
            mainTextView.setText("હેલો " + prefs.getOtpPostedBy(getApplicationContext()) + " , " +
                    getResources().getString(R.string.guj_book_list));
            welcomeText = "હેલો " + prefs.getOtpPostedBy(getApplicationContext()) + " , તમારા દ્વારા Post કરાયેલી પુસ્તકો";
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            titleView.setText(R.string.book_arti_eng);
            subtitleView.setText("Category wise list of Books/ Articles");
            favTitleView.setText(getResources().getString(R.string.eng_book_fav));
            mainTextView.setText("Hello " + prefs.getOtpPostedBy(getApplicationContext()) + " , " +
                    getResources().getString(R.string.eng_book_list));
            welcomeText = "Hello " + prefs.getOtpPostedBy(getApplicationContext()) + " , Book posted by you";
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            titleView.setText(R.string.book_arti_hnd);
            subtitleView.setText("केटेगरी अनुसार बुक/लेख की सूची");
            favTitleView.setText(getResources().getString(R.string.hindi_book_fav));
            mainTextView.setText("हेलो " + prefs.getOtpPostedBy(getApplicationContext()) + " , " +
                    getResources().getString(R.string.hindi_book_list));
            welcomeText = "Hello " + prefs.getOtpPostedBy(getApplicationContext()) + " , आपके द्वारा पोस्ट की गई पुस्तक";
        }

        // In profile mode the heading shows the user's own greeting instead of the list caption.
        if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
            mainTextView.setText(welcomeText);
        }

        final SimpleDraweeView imageView = (SimpleDraweeView) findViewById(R.id.imgVisitingCmn);

        // Picks one banner at random from the stored list; Random.nextInt throws on a bound of
        // zero, so the list must not be empty.
        Random rand = new Random();
        final Banner banner = (Banner) app.callbacks.PreferenceStore.getBannerList(instance)
                .get(rand.nextInt(app.callbacks.PreferenceStore.getBannerList(instance).size()));
        // The placeholder drawable is shown both while loading and when the image fails.
        RequestCreator r = Picasso.get().load(banner.getImageUrl());
        r.placeholder(R.drawable.placeholder);
        r.error(R.drawable.placeholder);
        r.into(imageView, null);

        RelativeLayout relVisitingCard = (RelativeLayout) findViewById(R.id.relVst);
        // Opens the detail page for the banner's brand, passing the stored district and marking
        // isLoginWithNo true only when the banner's mobile number equals the stored phone,
        // ignoring case.
        relVisitingCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(instance, DetailPageActivity.class);
                prefs.setDistPostFrom(getApplicationContext(), false);
                intent.putExtra("FROMSTATUS", false);

                if (banner.getMobileNumber().equalsIgnoreCase(prefs.getOtpPhone(getApplicationContext())))
                    intent.putExtra("isLoginWithNo", true);
                else
                    intent.putExtra("isLoginWithNo", false);

                intent.putExtra("DIST_ID", prefs.getDistrictId(getApplicationContext()));
                intent.putExtra("brand_id", banner.getBrandId());
                intent.putExtra("FROMDEEP", false);
                intent.putExtra("ISVERIFIED", "1");
                startActivity(intent);
            }
        });

        instance = this;

        scrollView = (NestedScrollView) findViewById(R.id.nested);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        // Must exist before mainAdapter and bookAdapter below, which capture it.
        bookListener = new BookPostListener(this);

        final SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
        // Pull to refresh goes through ActivityScrollRefreshListener, which receives the layout so
        // it can end the spinner.
        pullToRefresh.setOnRefreshListener(new ActivityScrollRefreshListener(this, pullToRefresh));

        mainAdapter = new BookCategoryAdapter(instance, categories, bookListener);
        mainRecycler.setAdapter(mainAdapter);
        mainRecycler.setHasFixedSize(true);

        // Three-column grid whose span sizes come from HeaderSpanSizeLookup.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        // Created over the still-empty books list; the cache branches below replace it once data
        // is added.
        bookAdapter = new PostAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), false, instance, books, bookListener, true);
        mLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup());
        bookRecycler.setLayoutManager(mLayoutManager);
        bookRecycler.setAdapter(bookAdapter);

        if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
            // Profile mode restores the user's own cached posts, and only when that cache is not
            // null.
            if (app.callbacks.PreferenceStore.getBookLocalUsers(instance) != null) {

                books.addAll(app.callbacks.PreferenceStore.getBookLocalUsers(instance));
                bookAdapter = new PostAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), false, instance, books, bookListener, true);
                bookRecycler.setAdapter(bookAdapter);
            }
        } else {
            SharedPreferences appSharedPrefs = PreferenceManager.getDefaultSharedPreferences(instance);
            Gson gson = new Gson();
            // When nothing is cached the default is an empty string, for which Gson returns null,
            // so the null check skips filling the grid.
            String json = appSharedPrefs.getString("BookLocal", "");
            ArrayList<BookItem> booksList = gson.fromJson(json, new ItemListToken().getType());
            if (booksList != null) {
                bookRecycler.setVisibility(View.VISIBLE);
                books.addAll(booksList);
                bookAdapter = new PostAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), false, instance, books, bookListener, true);
                bookRecycler.setAdapter(bookAdapter);
            }
        }

        // Passing false makes a successful non-profile load also request the categories.
        loadBooks(false);

        // The "my posts" entry appears only when a phone number is stored, and is always hidden in
        // profile mode.
        if (!prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase(""))
            myPostLayout.setVisibility(View.VISIBLE);

        if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
            myPostLayout.setVisibility(View.GONE);
        }

        myPostLayout.setOnClickListener(new NavigationClickListener(4,this));
    }

    /**
     * Finishes the activity held in instance, which may be a newer one than the caller expects if
     * several were created.
     */
    public static void closeActivity() {
        instance.finish();
    }

    /**
     * Requests either the user's own posts (profile mode) or the full book list, parses the
     * "book_corner" array into BookItem objects, refills books and caches it. needToRefresh only
     * matters outside profile mode, where false also triggers loadCategoryBooks and true swaps in
     * a new adapter instead.
     */
    public final void loadBooks(boolean needToRefresh) {
        progressBar.setVisibility(View.VISIBLE);
        bookRecycler.setVisibility(View.VISIBLE);

        if (getIntent().getBooleanExtra("FROMPROFILE", false)) {
            // Profile mode requests only the posts tied to the stored phone number.
            ApiClient.getService().getUserBookList(prefs.getOtpPhone(getApplicationContext())).enqueue(new Callback<String>() {
                @Override
                public void onResponse(
                        Call<String> call,
                        Response<String> response
                ) {
                    if (response.isSuccessful()) {
                        try {
                            scrollView.setVisibility(View.VISIBLE);

                            // Parsing happens before books.clear, so a response without
                            // "book_corner" throws first and leaves the existing list on screen.
                            final JSONObject jsonRootObject = new JSONObject(response.body());
                            final JSONArray jsonArray = jsonRootObject.getJSONArray("book_corner");
                            books.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                final JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // Each array element is converted back to a string and mapped by
                                // Gson onto BookItem's fields.
                                final BookItem item = new Gson().fromJson(jsonObject.toString(), BookItem.class);
                                books.add(item);
                            }

                            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(instance).edit();
                            // The user's list is cached under "BookLocalUser", separate from the
                            // general "BookLocal" cache.
                            editor.putString("BookLocalUser", new Gson().toJson(books));
                            editor.apply();
                            progressBar.setVisibility(View.GONE);

                            bookAdapter = new PostAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), false, instance, books, bookListener, true);
                            bookRecycler.setAdapter(bookAdapter);

                            // At five or more posts the add button is hidden and the limit note
                            // shown; for example, five posts show the note and four hide it and
                            // show the add button again, even if onCreate hid it for the block
                            // flag.
                            if (books.size() >= 5) {

                                String message = "";

                                // Any language code other than 3 or 1 falls through to the Hindi
                                // message.
                                if (prefs.getLanguage(getApplicationContext()) == 3) {
                                    message = "Here is a limit of maximum " + 5 + " posts. " +
                                            "\nPlease replace your current post with in your old post with click on Edit button...Thank you. ";
                                } else if (prefs.getLanguage(getApplicationContext()) == 1) {
                                    message = "અહીં તમે મહત્તમ " + 5 + " પોસ્ટ મૂકી શકો છો. તમારી જૂની પોસ્ટ ઉપર આવેલા Edit બટન ઉપર ક્લિક કરીને તેની જગ્યાએ નવી પોસ્ટ મુકવા વિંનતી...ધન્યવાદ.";
                                } else {
                                    message = "यहां आप अधिकतम " + 5 + " पोस्ट डाल सकते हैं।\n" +
                                            "कृपया अपनी पुरानी पोस्ट पे दिए गए हुए Edit बटन पर क्लिक करके उसके स्थान नई पोस्ट डाले। धन्यवाद।";
                                }

                                // This account is exempt from the post limit
                                if (prefs.getOtpPhone(getApplicationContext()).equalsIgnoreCase("5550000000")) {
                                    // Returning here leaves the note and the add button in
                                    // whatever state they already had.
                                    return;
                                }

                                TextView txtNote = (TextView) findViewById(R.id.txtNote);

                                txtNote.setText(message);
                                fabLayout.setVisibility(View.GONE);
                                findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                            } else {
                                findViewById(R.id.txtNote).setVisibility(View.GONE);
                                fabLayout.setVisibility(View.VISIBLE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-success HTTP status only hides the spinner and shows a toast; the
                        // current list stays.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "Data not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(
                        Call<String> call,
                        Throwable t
                ) {
                    // Network failures only hide the spinner.
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {

            ApiClient.getService().getBookList().enqueue(
                    new Callback<String>() {
                        @Override
                        public void onResponse(
                                Call<String> call,
                                Response<String> response
                        ) {
                            if (response.isSuccessful()) {
                                try {
                                    scrollView.setVisibility(View.VISIBLE);

                                    // Cleared before parsing, so a malformed response leaves books
                                    // empty while bookAdapter still shows that list.
                                    books.clear();

                                    final JSONObject jsonRootObject = new JSONObject(response.body());
                                    final JSONArray jsonArray = jsonRootObject.getJSONArray("book_corner");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        final JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        final BookItem item = new Gson().fromJson(jsonObject.toString(), BookItem.class);
                                        books.add(item);
                                    }

                                    // temp is filled only when the setting is on; when off it
                                    // stays empty and filteredList keeps its copy of books
                                    // unchanged. Index 14 of the stored list must exist or get
                                    // throws.
                                    final ArrayList<BookItem> filteredList = new ArrayList<>(books);
                                    int i;
                                    final ArrayList<BookItem> temp = new ArrayList<>();

                                    // When setting 14 is on, a null placeholder goes before every sixth book
                                    if (((BannerAd) app.callbacks.PreferenceStore.getFbList(instance).get(14)).getIsDisplay().equalsIgnoreCase("1")) {
                                        final ArrayList<BookItem> localTemp = new ArrayList<>(filteredList);
                                        filteredList.clear();

                                        for (i = 0; i < localTemp.size(); i++) {
                                            // Inserts a null before every book at index 6, 12, 18
                                            // and so on; for example 13 books become 15 entries,
                                            // with nulls before the 7th and 13th books.
                                            if (i % 6 == 0 && i != 0) {
                                                temp.add(null);
                                                temp.add(localTemp.get(i));
                                            } else
                                                temp.add(localTemp.get(i));
                                        }
                                    }
                                    filteredList.addAll(temp);

                                    // books is replaced in place so adapters that hold this list
                                    // see the new content.
                                    books.clear();
                                    books.addAll(filteredList);

                                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(instance).edit();
                                    // This cache is what onCreate shows on the next launch before
                                    // the request returns.
                                    editor.putString("BookLocal", new Gson().toJson(books));
                                    editor.apply();
                                    progressBar.setVisibility(View.GONE);

                                    // A refresh attaches a new adapter over filteredList; the
                                    // first load reattaches the existing adapter over books and
                                    // then loads categories, so categories are fetched only on the
                                    // first load.
                                    if (needToRefresh) {
                                        bookAdapter = new PostAdapter(getIntent().getBooleanExtra("FROMPROFILE", false), false, instance, filteredList, bookListener, true);
                                        bookRecycler.setAdapter(bookAdapter);
                                    } else {
                                        bookRecycler.setAdapter(bookAdapter);
                                        loadCategoryBooks(BookMainActivity.this);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    progressBar.setVisibility(View.GONE);
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getApplicationContext(), "Data not Found", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(
                                Call<String> call,
                                Throwable t
                        ) {
                            t.printStackTrace();
                            progressBar.setVisibility(View.GONE);
                        }
                    }
            );
        }
    }

    @Override
    public final void onDestroy() {
        // The native ad is a shared static on PostAdapter, so it is destroyed here.
        if (PostAdapter.listNativeAd != null) {
            PostAdapter.listNativeAd.destroy();
        }

        isForeground = false;
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        isForeground = true;
    }

    /**
     * Reloads the bookmark row each time the screen becomes visible, so bookmarks changed on other
     * screens show up, and clears the one-time fromOtp flag if it is set.
     */
    @Override
    public final void onStart() {
        loadBookmarks();
        if (prefs.isFromOtp(getApplicationContext())) {
            prefs.setFromOtp(getApplicationContext(), false);
        }

        isForeground = true;
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
