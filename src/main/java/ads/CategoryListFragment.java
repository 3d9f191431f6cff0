/*
 * Shows a vertical list of posts fetched from a remote API as JSON text and turned into PostBean
 * items for a PostAdapter. onViewCreated stores the host activity and views in static fields,
 * resets the shared lists and offset, builds the adapter over postList, then starts either
 * loadPosts or loadMorePosts. loadPosts fetches the user's own posts when opened from a profile
 * and a category page otherwise; loadMorePosts fetches a general page of 40 starting at the
 * current list length. Both loaders are static and need onViewCreated to have run first, because
 * they read hostActivity, progressBar, recyclerView, emptyView and adapter. An OK result from a
 * screen started through refreshLauncher clears postList and reloads by the same argument rule.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;

import app.callbacks2.ActionClickListener3;
import app.callbacks2.DialogChoiceListener;
import app.callbacks.MediaUtils;
import app.listeners.PostActionListener;
import app.network.ApiClient;
import app.postlist.PostAdapter;
import app.prefs.PreferenceStore;

import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryListFragment extends Fragment implements FragmentHolder
{
    /**
     * Registered as a field initializer because AndroidX only accepts registerForActivityResult
     * before the fragment reaches the CREATED state; calling it later in onViewCreated would
     * throw.
     */
    public final ActivityResultLauncher<Intent> refreshLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>()
            {
                @Override
                public void onActivityResult(ActivityResult result)
                {
                    if (result.getResultCode() == Activity.RESULT_OK)
                    {
                        // Both loaders append to postList, so clearing first keeps the reloaded
                        // items from being added after the old ones; for loadMorePosts it also
                        // makes the next offset 0, since that offset is postList.size().
                        postList.clear();
                        // Uses the same argument test as onViewCreated, so a refresh repeats the
                        // kind of load the screen first made.
                        if (getArguments().getBoolean("FROMKANO", false))
                        {
                            loadMorePosts();
                        }
                        else
                        {
                            loadPosts();
                        }

                    }
                }
            });
    /**
     * Static so the static loaders and their callbacks can reach the activity; it is replaced each
     * time a view of this fragment is created.
     */
    public static FragmentActivity hostActivity;
    /**
     * The list the adapter is built over; every loader appends here, and loadMorePosts also reads
     * its size as the next offset.
     */
    public static final ArrayList<PostBean> postList = new ArrayList<>();
    /**
     * Holds at most the one header bean made by the latest loadPosts response, since that response
     * clears it before adding.
     */
    public static final ArrayList<PostBean> headerList = new ArrayList<>();
    /**
     * Staging list for one loadPosts response, copied into postList only after every element has
     * parsed.
     */
    public static final ArrayList<PostBean> fetchedList = new ArrayList<>();
    /**
     * Number of posts asked for per category request; loadMorePosts uses its own fixed size of 40
     * instead.
     */
    public static final int PAGE_SIZE = 7;
    public RelativeLayout fabLayout;
    public static RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public static PostAdapter adapter;
    /**
     * Offset sent with category requests; onViewCreated sets it to 0 and loadMorePosts sets it to
     * the current list length.
     */
    public static int pageOffset = 0;
    public static View emptyView;
    public static ProgressBar progressBar;
    public static final PreferenceStore prefs = PreferenceStore.getInstance();
    /**
     * Chooses between the profile request and the category request inside loadPosts; set from the
     * FROMPROFILE argument.
     */
    public static boolean fromProfile = false;


    /**
     * The framework re-creates fragments through a public no-argument constructor, so this must
     * stay even though it is empty.
     */
    public CategoryListFragment()
    {

    }

    @Override
    public Fragment getFragment()
    {
        // Lets FragmentHolder callers reach this fragment through the interface.
        return this;
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        float density = getResources().getDisplayMetrics().density;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_category_list_positive, container, false);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Access views using their IDs
        hostActivity = getActivity();
        // The loaders update these views through static fields, so every lookup here must finish
        // before loadPosts or loadMorePosts is called below.
        emptyView = view.findViewById(R.id.viewDisplayIf);
        fabLayout = view.findViewById(R.id.relFab);
        recyclerView = view.findViewById(R.id.recyclerView);

        RelativeLayout RelativeLayout = view.findViewById(R.id.relVideo);
        progressBar = view.findViewById(R.id.progressBar);
        NestedScrollView scroll = (NestedScrollView) view.findViewById(R.id.scroll);

        // Vertical and not reversed, so the first item of postList is drawn at the top.
        layoutManager = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        // Reads the arguments bundle without a null check, so the fragment must be created with
        // arguments set or this line throws.
        fromProfile = getArguments().getBoolean("FROMPROFILE");

        // When the preference check is true the add button is hidden and gets no click handler;
        // the HIDEADDBUTTON and FROMKANO steps below can still change its visibility.
        if (prefs.isBlock(hostActivity.getApplicationContext()))
        {
            fabLayout.setVisibility(View.GONE);
        }
        else
        {
            fabLayout.setOnClickListener(new ActionClickListener3(10, this));
        }

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        // The note is picked by the stored language value: 3 selects the English text, 1 selects
        // one of the other strings and any other value the last one.
        if (getArguments().getBoolean("HIDEADDBUTTON"))
        {

            String note = prefs.getLanguage(hostActivity.getApplicationContext()) == 3 ? "Here is a limit of maximum 20 posts. \nPlease replace your current post with in your old post with click on Edit button...Thank you. " :
                    prefs.getLanguage(hostActivity.getApplicationContext()) == 1 ? "\u0a85\u0ab9\u0ac0\u0a82 \u0aa4\u0aae\u0ac7 \u0aae\u0ab9\u0aa4\u0acd\u0aa4\u0aae 20 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0ac2\u0a95\u0ac0 \u0ab6\u0a95\u0acb \u0a9b\u0acb. \u0aa4\u0aae\u0abe\u0ab0\u0ac0 \u0a9c\u0ac2\u0aa8\u0ac0 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0a89\u0aaa\u0ab0 \u0a86\u0ab5\u0ac7\u0ab2\u0abe Edit \u0aac\u0a9f\u0aa8 \u0a89\u0aaa\u0ab0 \u0a95\u0acd\u0ab2\u0abf\u0a95 \u0a95\u0ab0\u0ac0\u0aa8\u0ac7 \u0aa4\u0ac7\u0aa8\u0ac0 \u0a9c\u0a97\u0acd\u0aaf\u0abe\u0a8f \u0aa8\u0ab5\u0ac0 \u0aaa\u0acb\u0ab8\u0acd\u0a9f \u0aae\u0ac1\u0a95\u0ab5\u0abe \u0ab5\u0abf\u0a82\u0aa8\u0aa4\u0ac0...\u0aa7\u0aa8\u0acd\u0aaf\u0ab5\u0abe\u0aa6." : "\u092f\u0939\u093e\u0902 \u0906\u092a \u0905\u0927\u093f\u0915\u0924\u092e 20 \u092a\u094b\u0938\u094d\u091f \u0921\u093e\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964\n\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u092a\u0941\u0930\u093e\u0928\u0940 \u092a\u094b\u0938\u094d\u091f \u092a\u0947 \u0926\u093f\u090f \u0917\u090f \u0939\u0941\u090f Edit \u092c\u091f\u0928 \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0915\u0947 \u0909\u0938\u0915\u0947 \u0938\u094d\u0925\u093e\u0928 \u0928\u0908 \u092a\u094b\u0938\u094d\u091f \u0921\u093e\u0932\u0947\u0964 \u0927\u0928\u094d\u092f\u0935\u093e\u0926\u0964";
            // The note is shown and the add button hidden only when the stored phone is not the
            // all-zero string; otherwise the button keeps whatever visibility it had.
            if (!prefs.getOtpPhone(hostActivity.getApplicationContext()).equalsIgnoreCase("0000000000")) {
                ((TextView) view.findViewById(R.id.txtNote)).setText(note);
                view.findViewById(R.id.txtNote).setVisibility(View.VISIBLE);
                fabLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            // This branch runs after the block check, so VISIBLE here overrides the GONE set above
            // when HIDEADDBUTTON is false.
            fabLayout.setVisibility(View.VISIBLE);
        }
        // Row actions from the adapter; selecting a post does nothing here, while the other two
        // either open a message dialog or send a request.
        PostActionListener listener = new PostActionListener()
        {

            @Override
            public void onPostSelected(String socialId, String post_title)
            {

            }

            @Override
            public void onNotifyPost(String socialId, String post_title, String category)
            {
                // Builds a dialog with an editable text prefilled with the post title; Ok hands
                // the field and the post's ids to TextSubmitListener, which reads the text when
                // pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                final EditText edittext = new EditText(hostActivity);
                builder.setMessage("Enter Your Message");
                builder.setTitle("Enter Your Title");
                builder.setView(edittext);
                edittext.setText("New Positive Post Available in : " + post_title);
                builder.setPositiveButton("Ok", new TextSubmitListener(CategoryListFragment.this, edittext, socialId, post_title, category));
                builder.setNegativeButton("Cancel", new DialogChoiceListener(2));
                builder.show();
            }

            @Override
            public void onStatusChanged(String socialId, String post_title, boolean isAdmin)
            {

                // The progress bar is shown before the request; hiding it again is left to
                // DeletePostCallback, which is given this fragment and the post's ids.
                progressBar.setVisibility(View.VISIBLE);
                ApiClient.getApi().setDailyFeedDataYesNo(socialId, post_title).enqueue(new DeletePostCallback(CategoryListFragment.this,post_title, socialId));
            }
        };
        // The adapter is created with the static postList, and each loader reattaches it once its
        // items have been added.
        adapter = new PostAdapter(getArguments().getBoolean("FROMPROFILE"), getArguments().getBoolean("CATEGORYSELECT", false), hostActivity, postList, listener);

        // Static lists and the offset outlive any single fragment instance, so they are reset here
        // to keep items from an earlier screen out of this one.
        pageOffset = 0;
        fetchedList.clear();
        headerList.clear();
        postList.clear();

        // With FROMKANO the general list is loaded instead and the add button is hidden,
        // overriding any visibility set above.
        if (getArguments().getBoolean("FROMKANO", false))
        {
            loadMorePosts();
            fabLayout.setVisibility(View.GONE);
        }
        else
        {
            loadPosts();
        }


    }
    /**
     * Sends the language as its code for values 1, 2 and 3 and as an empty string for any other
     * value; for example a stored 2 sends "2" and a stored 5 sends "".
     */
    public static void loadPosts()
    {

        progressBar.setVisibility(View.VISIBLE);
        String language = prefs.getLanguage(hostActivity.getApplicationContext()) == 1 ? "1" : prefs.getLanguage(hostActivity.getApplicationContext()) == 2 ? "2" : prefs.getLanguage(hostActivity.getApplicationContext()) == 3 ? "3" : "";
        // This local name shadows the static list, which is why the callbacks below write to
        // CategoryListFragment.postList.
        final Call<String> postList;
        if (fromProfile) {
            postList = ApiClient.getApi().getOtpNumberPositiveWord(language, prefs.getOtpPhone(hostActivity.getApplicationContext()));
            postList.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // A successful parse returns early; a non-2xx response or any JSONException
                    // falls through to the empty-view message below, while an empty array succeeds
                    // and shows an empty list.
                    if (response.isSuccessful()) {


                        try {
                            // Cleared inside the callback here, while the category branch clears
                            // before enqueueing; either way each response starts from empty
                            // staging lists.
                            fetchedList.clear();
                            headerList.clear();
                            // The body must be a JSON array of objects with every key read below;
                            // a missing key throws JSONException, and because items are only
                            // copied to postList after the loop, the whole response is dropped.
                            JSONArray jsonArray = new JSONArray(response.body());
                            for (int i = 0; i < jsonArray.length(); i++) {

                                String is_display = jsonArray.getJSONObject(i).getString("is_display");
                                String social_id = jsonArray.getJSONObject(i).getString("social_id");
                                String post_title = jsonArray.getJSONObject(i).getString("post_title");
                                String text = jsonArray.getJSONObject(i).getString("text");
                                String any_link = jsonArray.getJSONObject(i).getString("any_link");
                                String video_link = jsonArray.getJSONObject(i).getString("video_link");
                                String postedby = jsonArray.getJSONObject(i).getString("postedby");
                                String type = jsonArray.getJSONObject(i).getString("type");
                                String otp_number = jsonArray.getJSONObject(i).getString("otp_number");
                                String like = jsonArray.getJSONObject(i).getString("like");
                                String category = jsonArray.getJSONObject(i).getString("category");
                                String image = jsonArray.getJSONObject(i).getString("image");
                                String soc_cat_id = jsonArray.getJSONObject(i).getString("soc_cat_id");
                                String category_id = jsonArray.getJSONObject(i).getString("category_id");

                                final PostBean bean = new PostBean(is_display, social_id, post_title, text, any_link, video_link, postedby, type, otp_number, like, category, soc_cat_id, category_id);

                                try {
                                    String videoKey;

                                    // When the preference flag is true every post gets the same
                                    // video id from resources; otherwise the id is extracted from
                                    // the post's own video link.
                                    if (prefs.getFirebaseVersion(hostActivity))
                                        videoKey = hostActivity.getString(R.string.video_id);
                                    else videoKey = MediaUtils.extractVideoId(bean.getVideoLink());

                                    // The thumbnail address is built from the video key, so it is
                                    // only as valid as that key.
                                    String thumbnailUrl = "https://img.youtube.com/vi/" + videoKey + "/0.jpg";


                                    bean.setVideoId(videoKey);
                                    bean.setVideoImg(thumbnailUrl);
                                } catch (MalformedURLException e) {
                                    // A bad video link only skips the video id and thumbnail for
                                    // that post; the bean is still added.
                                    e.printStackTrace();
                                }
                                JSONArray sponsqAdsvJsonArray = jsonArray.getJSONObject(i).getJSONArray("sponsq_adsv");
                                // sponsq_adsv must be a JSON array or getJSONArray throws; Gson
                                // turns it into the post's sub-items using the list type given by
                                // SponsorListTokenProfile.
                                bean.subItems = new Gson().fromJson(sponsqAdsvJsonArray.toString(), new SponsorListTokenProfile().b);
                                fetchedList.add(bean);
                            }
                            // When element 29 of the stored list has its display flag "1", one
                            // header bean is appended after the posts; for example 7 posts
                            // returned add 8 items to postList.
                            if (app.callbacks.PreferenceStore.getFbList(hostActivity).get(29).getIsDisplay().equalsIgnoreCase("1")) {
                                headerList.add(new PostBean(true, null));
                                fetchedList.add(headerList.get(0));
                                CategoryListFragment.postList.addAll(fetchedList);
                            } else {
                                CategoryListFragment.postList.addAll(fetchedList);
                            }

                            // The adapter is set only after postList has been filled, so the first
                            // layout already shows the new items.
                            recyclerView.setAdapter(adapter);
                            progressBar.setVisibility(View.GONE);
                            return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only on a non-2xx response or a parse error, never after the early
                    // return above.
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(hostActivity, "There is no any data", Toast.LENGTH_SHORT).show();
                }

                // A network failure only hides the progress bar; unlike a bad response it shows no
                // empty view and no message.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {

            // Cleared before the request is enqueued, so the staging lists are already empty when
            // the response arrives.
            fetchedList.clear();
            headerList.clear();
            // Requests PAGE_SIZE posts of the stored category starting at pageOffset, which
            // onViewCreated resets to 0 before the first call.
            postList = ApiClient.getApi().getPositiveWordByCategory(prefs.getCatPositive(hostActivity), pageOffset, PAGE_SIZE, language);
            postList.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Same outcome rules as the profile branch: success returns early, and a
                    // non-2xx response or parse error shows the empty view.
                    if (response.isSuccessful()) {


                        try {
                            // Every element must carry all the keys read below, or the
                            // JSONException drops the whole page before anything reaches postList.
                            JSONArray jsonArray = new JSONArray(response.body());
                            for (int i = 0; i < jsonArray.length(); i++) {

                                String is_display = jsonArray.getJSONObject(i).getString("is_display");
                                String social_id = jsonArray.getJSONObject(i).getString("social_id");
                                String post_title = jsonArray.getJSONObject(i).getString("post_title");
                                String text = jsonArray.getJSONObject(i).getString("text");
                                String any_link = jsonArray.getJSONObject(i).getString("any_link");
                                String video_link = jsonArray.getJSONObject(i).getString("video_link");
                                String postedby = jsonArray.getJSONObject(i).getString("postedby");
                                String type = jsonArray.getJSONObject(i).getString("type");
                                String otp_number = jsonArray.getJSONObject(i).getString("otp_number");
                                String like = jsonArray.getJSONObject(i).getString("like");
                                String category = jsonArray.getJSONObject(i).getString("category");
                                String image = jsonArray.getJSONObject(i).getString("image");
                                String soc_cat_id = jsonArray.getJSONObject(i).getString("soc_cat_id");
                                String category_id = jsonArray.getJSONObject(i).getString("category_id");

                                final PostBean bean = new PostBean(is_display, social_id, post_title, text, any_link, video_link, postedby, type, otp_number, like, category, soc_cat_id, category_id);

                                try {
                                    String videoKey;

                                    // The same video id rule as the profile branch: a resource id
                                    // when the flag is true, otherwise one extracted from the
                                    // link.
                                    if (prefs.getFirebaseVersion(hostActivity))
                                        videoKey = hostActivity.getString(R.string.video_id);
                                    else videoKey = MediaUtils.extractVideoId(bean.getVideoLink());

                                    String thumbnailUrl = "https://img.youtube.com/vi/" + videoKey + "/0.jpg";


                                    bean.setVideoId(videoKey);
                                    bean.setVideoImg(thumbnailUrl);
                                } catch (MalformedURLException e) {
                                    // Only the video fields are left unset for this post; the loop
                                    // goes on with the next element.
                                    e.printStackTrace();
                                }

                                JSONArray sponsqAdsvJsonArray = jsonArray.getJSONObject(i).getJSONArray("sponsq_adsv");

                                // Same parsing of sponsq_adsv as the profile branch, using the
                                // list type from SponsorListTokenDefault.
                                bean.subItems = new Gson().fromJson(sponsqAdsvJsonArray.toString(), new SponsorListTokenDefault().b);

                                fetchedList.add(bean);
                            }

                            // Same header rule as the profile branch: element 29's display flag
                            // "1" adds one header after this page's posts.
                            if (app.callbacks.PreferenceStore.getFbList(hostActivity).get(29).getIsDisplay().equalsIgnoreCase("1")) {
                                headerList.add(new PostBean(true, null));
                                fetchedList.add(headerList.get(0));
                                CategoryListFragment.postList.addAll(fetchedList);
                            } else {
                                CategoryListFragment.postList.addAll(fetchedList);
                            }


                            // The adapter is reattached only after the copy into postList, so the
                            // new rows are shown at once.
                            recyclerView.setAdapter(adapter);
                            progressBar.setVisibility(View.GONE);
                            return;

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Non-2xx responses and parse errors end here with the empty view and a
                    // message.
                    emptyView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(hostActivity, "There is no any data", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network failures only stop the progress bar; the empty view stays as it was.
                    t.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Continues from the end of what is shown: with 40 items in postList the next request starts
     * at offset 40, and after a refresh clears the list it starts at 0.
     */
    public static void loadMorePosts()
    {
        pageOffset = postList.size();

        progressBar.setVisibility(View.VISIBLE);
        // Always asks for 40 posts with no language or category, unlike the paged category request
        // that uses PAGE_SIZE.
        final Call<String> call = ApiClient.getApi().getAllPositiveWord(pageOffset, 40);
        call.enqueue(new Callback<String>()
        {
            @Override
            public void onResponse(Call<String> call, Response<String> response)
            {
                // Success returns early after reattaching the adapter; any other outcome only
                // hides the progress bar and shows a message, without the empty view.
                if (response.isSuccessful())
                {


                    try
                    {
                        // Beans go straight into postList, so a JSONException partway through
                        // keeps the posts already parsed from this page.
                        JSONArray jsonArray = new JSONArray(response.body());
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            String is_display = jsonArray.getJSONObject(i).getString("is_display");
                            String social_id = jsonArray.getJSONObject(i).getString("social_id");
                            String post_title = jsonArray.getJSONObject(i).getString("post_title");
                            String text = jsonArray.getJSONObject(i).getString("text");
                            String any_link = jsonArray.getJSONObject(i).getString("any_link");
                            String video_link = jsonArray.getJSONObject(i).getString("video_link");
                            String postedby = jsonArray.getJSONObject(i).getString("postedby");
                            String type = jsonArray.getJSONObject(i).getString("type");
                            String otp_number = jsonArray.getJSONObject(i).getString("otp_number");
                            String like = jsonArray.getJSONObject(i).getString("like");
                            String category = jsonArray.getJSONObject(i).getString("category");
                            String image = jsonArray.getJSONObject(i).getString("image");
                            String soc_cat_id = jsonArray.getJSONObject(i).getString("soc_cat_id");
                            String category_id = jsonArray.getJSONObject(i).getString("category_id");


                            final PostBean bean = new PostBean(is_display, social_id, post_title, text, any_link, video_link, postedby, type, otp_number, like, category, soc_cat_id,category_id);

                            try
                            {
                                String videoKey;

                                // Same video id rule as loadPosts: a resource id when the flag is
                                // true, otherwise one taken from the post's link.
                                if (prefs.getFirebaseVersion(hostActivity))
                                    videoKey = hostActivity.getString(R.string.video_id);
                                else videoKey = MediaUtils.extractVideoId(bean.getVideoLink());

                                String thumbnailUrl = "https://img.youtube.com/vi/" + videoKey + "/0.jpg";


                                bean.setVideoId(videoKey);
                                bean.setVideoImg(thumbnailUrl);
                            }
                            catch (MalformedURLException e)
                            {
                                // Only the video fields stay unset for this post; it is still
                                // added to the list.
                                e.printStackTrace();
                            }
                            JSONArray sponsqAdsvJsonArray = jsonArray.getJSONObject(i).getJSONArray("sponsq_adsv");

                            // Parses sponsq_adsv with the list type from SponsorListTokenLoadMore;
                            // a missing or non-array value throws and ends the loop.
                            bean.subItems = new Gson().fromJson(sponsqAdsvJsonArray.toString(), new SponsorListTokenLoadMore().b);

                            // No header bean or staging list is used here, so this path never adds
                            // a header row.
                            postList.add(bean);
                        }

                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }
                // Reached on a non-2xx response or a parse error; the progress bar is hidden and a
                // short message shown.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(hostActivity, "There is no any data", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t)
            {
                // A network failure only hides the progress bar; no message is shown.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }


}
