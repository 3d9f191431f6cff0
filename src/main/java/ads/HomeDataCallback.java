/*
 * Handles the reply of a Retrofit call whose body is a JSON array of home-screen data, and updates
 * the given HomeFragment and stored labels from it. onResponse reads only the first array element,
 * shows its two counters in the fragment's views, and turns the "app_box" and "add_apps_box"
 * entries into ContactItem lists with Gson. It writes each entry's text to the "STEPUPKUTCH"
 * shared preferences under a key chosen by its type, and sets the moving-text line and the
 * positive layout from a type "24" entry. Every path through onResponse and onFailure ends by
 * hiding the fragment's static progress bar.
 */
package ads;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.ContactItem;

import java.util.ArrayList;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeDataCallback implements Callback<String> {
    /**
     * Target fragment whose counter fields, counter text view and positive layout are written
     * directly, so its views must exist when the reply arrives.
     */
    public final HomeFragment f;

    public HomeDataCallback(HomeFragment fragment) {
        this.f = fragment;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply skips all parsing and falls through to the progress-bar call at the end
        // of the method.
        if (response.isSuccessful()) {
            try {
                // The body must be a JSON array whose element 0 is an object; later elements are
                // never read.
                JSONArray array = new JSONArray(response.body());
                // All three arrays are fetched before any field or view changes, so if app_box,
                // count or dis_app_count is absent the JSONException leaves the fragment
                // untouched.
                JSONArray jsonArray = array.getJSONObject(0).getJSONArray("app_box");
                JSONArray jsonArray1 = array.getJSONObject(0).getJSONArray("count");
                JSONArray jsonArray2 = array.getJSONObject(0).getJSONArray("dis_app_count");

                // Only the first object of each counter array is read; the raw strings are kept on
                // the fragment as well as shown.
                this.f.topFilterId = jsonArray1.getJSONObject(0).getString("app_count");
                this.f.bottomFilterId = jsonArray2.getJSONObject(0).getString("dis_app_count");

                // Each counter string must be a plain base-10 integer within int range, such as
                // "1250", because Integer.valueOf parses it before it is formatted; the catch
                // below handles only JSONException.
                this.f.viewCountText.setText(MediaUtils.formatCompactNumber(Integer.valueOf(this.f.topFilterId)));
                // The second counter view is looked up on the fragment's static root view on each
                // reply instead of being held as a field.
                TextView txtDisView = (TextView) HomeFragment.rootView.findViewById(R.id.txtDisView);
                txtDisView.setText(MediaUtils.formatCompactNumber(Integer.valueOf(this.f.bottomFilterId)));

                // Each app_box object is turned back into text and mapped onto ContactItem by
                // Gson, so the JSON field names must match that bean; a new Gson instance is built
                // for every element.
                ArrayList<ContactItem> contactList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    ContactItem contactitem = (ContactItem) new Gson().fromJson(jsonArray.getJSONObject(i).toString(), ContactItem.class);
                    contactList.add(contactitem);
                }

                // Fetched only after both counters are on screen, so a reply without add_apps_box
                // still shows the counts but throws before any preference is written.
                JSONArray jsonAddBox = array.getJSONObject(0).getJSONArray("add_apps_box");
                // The scroll list is built from a separate array and is independent of
                // contactList; if either array is empty, its loop below writes nothing.
                ArrayList<ContactItem> scrollList = new ArrayList<>();
                for (int i = 0; i < jsonAddBox.length(); i++) {
                    ContactItem contactitem = (ContactItem) new Gson().fromJson(jsonAddBox.getJSONObject(i).toString(), ContactItem.class);
                    scrollList.add(contactitem);
                }

                // Each box text is saved under the preference key that matches its type
                for (int j = 0; j < contactList.size(); j++) {
                    // Types are compared as strings ignoring case, so "01" or " 1" match no branch
                    // and such items are skipped; getType() must not return null, and when two
                    // items share a type the later text wins because the writes are applied in
                    // list order.
                    if (contactList.get(j).getType().equalsIgnoreCase("1")) {
                        // Each branch replaces the editor held by the shared static
                        // PreferenceStore, so store.editor is left pointing at the last editor
                        // created in these loops.
                        PreferenceStore store = HomeFragment.prefs;
                        // The preferences file is opened through the application context of the
                        // fragment's context in MODE_PRIVATE, so only this app can read it.
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("USEFULTEXT", contactList.get(j).getText());
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so readers in the same process see the new text right
                        // away.
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("2")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("TOURISM", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("3")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("BOOK", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("4")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("NEWS", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("5")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("VISITING", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("6")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("CONTACT", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("10")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("OFFERDIS", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("9")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("TOWNDIS", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("8")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("EVENTDIS", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("7")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("JOBDIS", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("11")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("WTSAPPDIS", contactList.get(j).getText());
                        store.editor.apply();
                    } else if (contactList.get(j).getType().equalsIgnoreCase("12")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("POSITIVETEXT", contactList.get(j).getText());
                        store.editor.apply();
                    }

                }

                // Starts empty and is changed only by a type "24" entry, so once set it carries
                // forward through every later iteration of the loop.
                String movingText = "";
                for (int j = 0; j < scrollList.size(); j++) {
                    // These types map to a different key set from the app_box types above, so type
                    // "1" is stored under JOBTEXT here but under USEFULTEXT there.
                    if (scrollList.get(j).getType().equalsIgnoreCase("1")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("JOBTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("2")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("EVENTTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("3")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("MyKutchTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("4")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("SpecialOfferTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("5")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("DailyFeedTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("6")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("VisitingTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("7")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("SliderImgTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("8")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("VisionImgTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("9")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("PopupTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("10")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("ServProTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("11")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("GallTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("12")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("RecentActTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("13")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("DownTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("14")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("VidTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("15")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("QuiLinkTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("16")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("LoginTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("17")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("BookTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("18")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("TourismTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("19")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("UseFulTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("20")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("NewsPaperTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("21")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("VisionTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("22")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("GOVTTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("23")) {
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        store.editor.putString("WEBTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    } else if (scrollList.get(j).getType().equalsIgnoreCase("24")) {
                        // Kept in the local as well as stored, so the moving line below can show
                        // it in this same pass.
                        movingText = scrollList.get(j).getText();
                        PreferenceStore store = HomeFragment.prefs;
                        store.editor = HomeFragment.getHomeContext(this.f).getApplicationContext()
                                .getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                        // Written even when the text is empty, so a blank value replaces any
                        // earlier stored moving text.
                        store.editor.putString("MOVINGTEXT", scrollList.get(j).getText());
                        store.editor.apply();
                    }
                    // Runs once per scroll item, not once after the loop: with items of type "3"
                    // and then type "24" carrying "Hi", the first pass sets empty text and hides
                    // the layout, and the second shows "Hi" and makes it visible. An empty scroll
                    // list leaves both views as they were. Html.fromHtml turns markup in the text
                    // into styled spans.
                    HomeFragment.movingLine.setText(Html.fromHtml(movingText));

                    // An empty moving text, including a type "24" entry whose text is "", hides
                    // the positive layout; any other text shows it.
                    if (movingText.equalsIgnoreCase("")) {
                        this.f.positiveLayout.setVisibility(View.GONE);
                    } else {
                        this.f.positiveLayout.setVisibility(View.VISIBLE);
                    }

                }

                // The success path hides the progress bar itself and returns, so the call after
                // the try only runs after a non-2xx reply or a JSONException.
                HomeFragment.progressBar.setVisibility(View.GONE);
                return;

            } catch (JSONException e) {
                // Only the stack trace is logged; fields, views and preferences updated before the
                // failing step keep their new values.
                e.printStackTrace();
            }
        }
        HomeFragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        // On a network or conversion failure nothing is shown or stored; the trace is printed and
        // the progress bar hidden, so earlier counts and texts stay on screen.
        t.printStackTrace();
        HomeFragment.progressBar.setVisibility(View.GONE);
    }
}
