/*
 * Retrofit callback that walks UserProfileActvity's cachedItems one district at a time. Each
 * reply's counts are read into the activity, the district it was for is removed from the list, and
 * a new request with a new callback is sent for the next district. The news, book, positive and
 * quiz sections are updated on every reply. When the list is empty, the remaining progress views
 * are hidden and the event, job and town sections are shown or hidden according to their totals.
 */
package app.callbacks2;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.UserProfileActvity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class UserStatsCallback implements Callback<String> {
    /**
     * District id this reply belongs to; it selects which cachedItems entries are dropped after
     * parsing.
     */
    public final String itemId;
    public final UserProfileActvity activity;

    public UserStatsCallback(UserProfileActvity activity, String str) {
        this.activity = activity;
        itemId = str;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String itemId = this.itemId;
        UserProfileActvity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // Each section is read from index 0 of its own array. A missing section or an
                // empty array throws JSONException and stops the chain.
                Log.e("INOF", "GGG " + itemId);
                JSONObject obj = new JSONObject(response.body());
                JSONArray array = obj.getJSONArray("event");

                JSONObject object = array.getJSONObject(0);
                // A count that is not numeric throws NumberFormatException, which this catch does
                // not cover.
                activity.eventCount = Integer.parseInt(object.getString("count"));
                PreferenceStore sessionStore = activity.prefs;

                // Event, job, book, positive and quiz counts are assigned rather than added, so
                // the latest reply's value stands. After two districts reporting 4 and then 1
                // jobs, jobCount is 1.
                array = obj.getJSONArray("job");
                object = array.getJSONObject(0);
                activity.jobCount = Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("tourism");
                object = array.getJSONObject(0);
                // Town and news counts are added instead, so tourism counts of 2 and 3 from two
                // districts raise townCount by 5.
                activity.townCount += Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("news_read");
                object = array.getJSONObject(0);
                activity.newsCount += Integer.parseInt(object.getString("count"));


                array = obj.getJSONArray("village_event");
                object = array.getJSONObject(0);
                Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("offer");
                object = array.getJSONObject(0);
                Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("book_read");
                object = array.getJSONObject(0);
                activity.bookCount = Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("useful_site_link");
                object = array.getJSONObject(0);
                Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("positivwold");
                object = array.getJSONObject(0);
                activity.positiveCount = Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("quiz_master");
                object = array.getJSONObject(0);
                activity.quizCount = Integer.parseInt(object.getString("count"));

                array = obj.getJSONArray("youtub");
                object = array.getJSONObject(0);
                Integer.parseInt(object.getString("count"));


                // These four spinners are hidden after the first reply, while the event, job and
                // village spinners wait for the last one.
                activity.findViewById(R.id.progress_positive).setVisibility(View.GONE);
                activity.findViewById(R.id.progress_quiz).setVisibility(View.GONE);
                activity.findViewById(R.id.progress_book).setVisibility(View.GONE);
                activity.findViewById(R.id.progress_news).setVisibility(View.GONE);
                String walletUserId = sessionStore.getOtpPhone(activity.getApplicationContext());
                // the sponsor section is only shown for this one account
                if (walletUserId.equalsIgnoreCase("5550100100")) {
                    activity.findViewById(R.id.viewSponsor).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.clickSponsoner).setVisibility(View.VISIBLE);
                }


                // A zero count hides both the clickable row and its view; otherwise the row is
                // shown with its count. Because newsCount accumulates, a section hidden after one
                // reply can reappear after a later one.
                if (activity.newsCount == 0) {

                    activity.findViewById(R.id.clickNewspaper).setVisibility(View.GONE);
                    activity.findViewById(R.id.viewNews).setVisibility(View.GONE);

                } else {
                    activity.findViewById(R.id.viewNews).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.clickNewspaper).setVisibility(View.VISIBLE);

                    activity.findViewById(R.id.relNewspaper).setVisibility(View.VISIBLE);

                    TextView textView = activity.findViewById(R.id.txtCntNewspaper);
                    textView.setText("" + activity.newsCount);
                }


                // bookCount reflects only the latest reply, so a district with zero books hides
                // the book row even if an earlier district had some.
                if (activity.bookCount == 0) {

                    activity.findViewById(R.id.clickBook).setVisibility(View.GONE);
                    activity.findViewById(R.id.viewBoook).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.relBook).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.clickBook).setVisibility(View.VISIBLE);
                    TextView textView = activity.findViewById(R.id.txtCntBook);
                    textView.setText("" + activity.bookCount);
                }


                if (activity.positiveCount == 0) {
                    activity.findViewById(R.id.clickPositive).setVisibility(View.GONE);
                    activity.findViewById(R.id.viewPositive).setVisibility(View.GONE);
                } else {
                    // The non-zero branches for positive and quiz show only the container layout
                    // and the count text, not the clickable row.
                    activity.findViewById(R.id.relPositive).setVisibility(View.VISIBLE);
                    TextView textView = activity.findViewById(R.id.txtCntPositive);
                    textView.setText("" + activity.positiveCount);
                }
                if (activity.quizCount == 0) {
                    activity.findViewById(R.id.clickQuiz).setVisibility(View.GONE);
                    activity.findViewById(R.id.viewQuiz).setVisibility(View.GONE);
                } else {
                    activity.findViewById(R.id.relQuiz).setVisibility(View.VISIBLE);
                    TextView textView = activity.findViewById(R.id.txtCntQuiz);
                    textView.setText("" + activity.quizCount);
                }


                // Removes entries whose district id matches itemId, ignoring case. The first entry
                // left over then drives the next request.
                for (int i = 0; i < activity.cachedItems.size(); i++) {

                    if (activity.cachedItems.get(i).getDistId().equalsIgnoreCase(itemId)) {
                        activity.cachedItems.remove(activity.cachedItems.get(i));
                    }
                }

                // request the next pending item, or show the totals once all are done
                if (activity.cachedItems.size() != 0) {
                    // The next request pairs the next district id with the same stored OTP phone.
                    // Its callback carries that id so the reply can be matched.
                    Call<String> callVillage = ApiClient.getService().getUserDataCount(
                            activity.cachedItems.get(0).getDistId(),
                            sessionStore.getOtpPhone(activity.getApplicationContext())
                    );
                    callVillage.enqueue(new UserStatsCallback(activity, activity.cachedItems.get(0).getDistId()));
                } else {
                    // Reached after the last district. Only here are the main progress bar hidden
                    // and the summary label and bottom line shown.
                    activity.progressBar.setVisibility(View.GONE);
                    activity.findViewById(R.id.lbl).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.lineBottom).setVisibility(View.VISIBLE);


                    activity.findViewById(R.id.progress_event).setVisibility(View.GONE);
                    activity.findViewById(R.id.progress_job).setVisibility(View.GONE);
                    activity.findViewById(R.id.progress_village).setVisibility(View.GONE);

                    // The same zero or non-zero rule as above, now applied to the event, job and
                    // town totals.
                    if (activity.eventCount == 0) {
                        activity.findViewById(R.id.clickEvent).setVisibility(View.GONE);
                        activity.findViewById(R.id.viewEvent).setVisibility(View.GONE);

                    } else {
                        activity.findViewById(R.id.relEvent).setVisibility(View.VISIBLE);
                        TextView textView = activity.findViewById(R.id.txtCntEvent);
                        textView.setText("" + activity.eventCount);
                    }


                    if (activity.jobCount == 0) {
                        activity.findViewById(R.id.clickJob).setVisibility(View.GONE);
                        activity.findViewById(R.id.viewJob).setVisibility(View.GONE);
                    } else {
                        activity.findViewById(R.id.relJob).setVisibility(View.VISIBLE);
                        TextView textView = activity.findViewById(R.id.txtCntJob);
                        textView.setText("" + activity.jobCount);
                    }

                    // townCount accumulates across replies, so this shows the summed tourism
                    // count.
                    if (activity.townCount == 0) {
                        activity.findViewById(R.id.clickMyTown).setVisibility(View.GONE);
                        activity.findViewById(R.id.viewMyTown).setVisibility(View.GONE);
                    } else {
                        activity.findViewById(R.id.relVillage).setVisibility(View.VISIBLE);
                        TextView textView = activity.findViewById(R.id.txtCntVillage);
                        textView.setText("" + activity.townCount);
                    }
                }


            } catch (JSONException e) {
                // A JSON error stops the chain without hiding any progress view.
                e.printStackTrace();
            }
        } else {
            // An unsuccessful HTTP reply also ends the chain, so districts still in cachedItems
            // are never requested.
            activity.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        activity.progressBar.setVisibility(View.GONE);
    }
}
