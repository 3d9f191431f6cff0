/*
 * Handles the home screen's data reply. On success it parses a JSON array whose first object holds
 * two counters and two lists of typed text items. It shows the counters on the fragment and saves
 * each item's text into the "STEPUPKUTCH" shared preferences under a key chosen by its type code.
 * The "app_box" and "add_apps_box" lists use separate code-to-key tables, so the same code, such
 * as "1", lands under different keys depending on the list. The sponsor entry coded "24" also
 * drives the scrolling line and the visibility of positiveLayout, and the progress bar is hidden
 * on each handled exit path.
 */
package app.feed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ContactItem;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls these methods with the raw response body as a String. They write fields of the
 * supplied HomeFragment instance and also dereference static HomeFragment fields (rootView,
 * session, progressBar, movingLineText), so those must be set before the request completes.
 */
public final class HomeDataCallback implements Callback<String> {
    /**
     * Instance whose categoryIdTop, categoryIdBottom, viewText and positiveLayout are written by
     * onResponse.
     */
    public final HomeFragment fragment;
    public HomeDataCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    // Opens a fresh editor on the app preferences, stores the value and applies it.
    private static void putPreference(PreferenceStore store, Context context, String key, String value) {
        // Each call replaces the editor held in the shared store's field, so that field refers to
        // the editor from the latest write; mode 0 is Context.MODE_PRIVATE.
        store.editor = context.getSharedPreferences("STEPUPKUTCH", 0).edit();
        store.editor.putString(key, value);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the long chains of writes below do not block on disk I/O.
        store.editor.apply();
    }

    @Override

    public final void onResponse(Call<String> call, Response<String> response) {

        HomeFragment hf = fragment;

        // isSuccessful() is true only for HTTP status 200 to 299; any other status skips parsing
        // and only hides the progress bar.
        if (response.isSuccessful()) {

            JSONArray bookmarks;
            JSONArray sponsorItemList;
            try {
                // The body must be a JSON array, and every section is read from its first element.
                // An empty array or a missing key raises JSONException and lands in the catch
                // below, after whatever UI updates had already run.
                bookmarks = new JSONArray(response.body());
                JSONArray appContentArray = bookmarks.getJSONObject(0).getJSONArray("app_box");
                JSONArray jSONObjectCounts = bookmarks.getJSONObject(0).getJSONArray("count");
                JSONArray jSONObjectDisCounts = bookmarks.getJSONObject(0).getJSONArray("dis_app_count");
                // Both counters arrive as strings and are kept on the fragment as given, then
                // parsed to int for display; for example "1500" is stored as "1500" and passed to
                // formatCompactNumber as 1500.
                hf.categoryIdTop = jSONObjectCounts.getJSONObject(0).getString("app_count");
                hf.categoryIdBottom = jSONObjectDisCounts.getJSONObject(0).getString("dis_app_count");
                hf.viewText.setText(MediaUtils.formatCompactNumber(Integer.valueOf(hf.categoryIdTop)));
                ((TextView) HomeFragment.rootView.findViewById(R.id.txtDisView)).setText(MediaUtils.formatCompactNumber(Integer.valueOf(hf.categoryIdBottom)));

                // Each array element is turned back into a JSON string and mapped by Gson onto
                // ContactItem, so field matching follows Gson's rules for that class rather than
                // being done by hand here.
                ArrayList<ContactItem> appContentList = new ArrayList();
                for (int i = 0; i < appContentArray.length(); i++) {
                    appContentList.add((ContactItem) new Gson().fromJson(appContentArray.getJSONObject(i).toString(), ContactItem.class));
                }

                // This is read only after the app_box items are parsed, so a missing add_apps_box
                // throws after the counters are already on screen but before any preference is
                // written.
                sponsorItemList = bookmarks.getJSONObject(0).getJSONArray("add_apps_box");

                ArrayList<ContactItem> sponsorList = new ArrayList();
                for (int i = 0; i < sponsorItemList.length(); i++) {
                    sponsorList.add((ContactItem) new Gson().fromJson(sponsorItemList.getJSONObject(i).toString(), ContactItem.class));
                }

                // Each app_box item's type code picks one preference key, and its text is stored
                // there. Codes outside 1 to 12 are ignored, and when two items share a code the
                // later one overwrites the earlier one because both write the same key. For
                // example, an item with type "10" and text "Offers" is saved as OFFERDIS =
                // "Offers".
                for (int i = 0; i < appContentList.size(); i++) {

                    if (appContentList.get(i).getType().equalsIgnoreCase("1")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "USEFULTEXT", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("2")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "TOURISM", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("3")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "BOOK", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("4")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "NEWS", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("5")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "VISITING", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("6")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "CONTACT", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("10")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "OFFERDIS", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("9")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "TOWNDIS", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("8")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "EVENTDIS", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("7")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "JOBDIS", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("11")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "WTSAPPDIS", appContentList.get(i).getText());
                    } else if (appContentList.get(i).getType().equalsIgnoreCase("12")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "POSITIVETEXT", appContentList.get(i).getText());
                    }
                }
                // This starts empty and changes only when a sponsor item with type "24" is met, so
                // the scrolling line stays blank and positiveLayout stays hidden until such an
                // item has been processed.
                String movingLText ="";
                // Same dispatch as above with its own table covering codes 1 to 24, so the same
                // code maps to a different key here; for example, type "1" becomes JOBTEXT rather
                // than USEFULTEXT.
                for (int i = 0; i < sponsorList.size(); i++) {

                    if (sponsorList.get(i).getType().equalsIgnoreCase("1")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "JOBTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("2")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "EVENTTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("3")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "MyKutchTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("4")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "SpecialOfferTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("5")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "DailyFeedTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("6")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "VisitingTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("7")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "SliderImgTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("8")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "VisionImgTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("9")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "PopupTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("10")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "ServProTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("11")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "GallTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("12")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "RecentActTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("13")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "DownTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("14")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "VidTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("15")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "QuiLinkTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("16")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "LoginTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("17")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "BookTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("18")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "TourismTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("19")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "UseFulTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("20")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "NewsPaperTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("21")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "VisionTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("22")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "GOVTTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("23")) {
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "WEBTEXT", sponsorList.get(i).getText());
                    } else if (sponsorList.get(i).getType().equalsIgnoreCase("24")) {
                        // The text is kept in a local as well as saved under MOVINGTEXT, so the
                        // display code after the chain can show it in the same pass.
                        movingLText = sponsorList.get(i).getText();
                        putPreference(HomeFragment.session, HomeFragment.contextOf(hf).getApplicationContext(), "MOVINGTEXT", sponsorList.get(i).getText());
                    }
                    // This runs once per sponsor item, not once after the loop, so the line shows
                    // the text of the most recent type-24 item seen so far. With an empty sponsor
                    // list, neither movingLineText nor positiveLayout is touched. Html.fromHtml
                    // renders markup in the text, so "<b>Sale</b>" shows as a bold "Sale".
                    HomeFragment.movingLineText.setText(Html.fromHtml(movingLText));
                    // Empty text hides positiveLayout entirely (GONE, taking no space); any
                    // non-empty text shows it.
                    if (movingLText.equalsIgnoreCase("")) {
                        hf.positiveLayout.setVisibility(View.GONE);
                    } else {
                        hf.positiveLayout.setVisibility(View.VISIBLE);
                    }
                }
                // Reached only when parsing and all preference writes finished without an
                // exception.
                HomeFragment.progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A malformed or differently shaped body is only logged. The screen keeps whatever
                // was set before the failure, and no retry is made.
                e.printStackTrace();
                HomeFragment.progressBar.setVisibility(View.GONE);
            }
        } else {
            // Non-2xx reply: nothing is parsed or stored.
            HomeFragment.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Retrofit calls this for network errors or when the request or its response conversion fails.
     * The error is only logged and the progress bar hidden, leaving stored preferences unchanged.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        th.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
