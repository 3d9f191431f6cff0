/*
 * Lists the posts fetched for the dis_id and ID extras of its launching intent and lets the user
 * add more. onCreate sets a localized title, wires back navigation and the add button, then calls
 * loadPosts. loadPosts requests the posts, parses the multiyphoto array with Gson and binds a new
 * MultiplePostAdapter to the RecyclerView. The add button opens AddPostActivity through
 * resultLauncher, and any result that comes back triggers loadPosts again, so the list refreshes
 * after each visit.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.PostImage;

import app.ui.MultiplePostAdapter;
import app.listeners.ItemCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MultiplePostActivity extends AppCompatActivity implements ItemCallback {

    public static final int DEFAULT_STATE = 0;
    public final PreferenceStore prefs = PreferenceStore.getInstance();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public MultiplePostAdapter adapter;
    public ArrayList<PostImage> postList;

    /**
     * The pass-through contract sends the launched intent unchanged, and the callback ignores the
     * result code, so even a canceled add reloads the list.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContract<Intent, ActivityResult>() {

                @NonNull
                @Override
                public Intent createIntent(@NonNull Context context, Intent intent) {

                    return intent;
                }

                @Override
                public ActivityResult parseResult(int i, @Nullable Intent intent) {
                    return new ActivityResult(i, intent);
                }
            },
            activityResult -> {
                loadPosts();
            }
    );
    public MultiplePostActivity activity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        activity = this;
        TextView title = findViewById(R.id.toolbar_title);
        progressBar = findViewById(R.id.progress_bar);
        this.recyclerView = findViewById(R.id.recyclerView);
        RelativeLayout addButton = findViewById(R.id.relAdd);

        // Codes 1, 3 and 2 each pick a title string resource; any other code keeps the layout's
        // title.
        if (prefs.getLanguage(getApplicationContext()) == 1) {
            title.setText(getResources().getString(R.string.guj_edit_activity_info));
        } else if (prefs.getLanguage(getApplicationContext()) == 3) {
            title.setText(getResources().getString(R.string.eng_edit_activity_info));
        } else if (prefs.getLanguage(getApplicationContext()) == 2) {
            title.setText(getResources().getString(R.string.hindi_edit_activity_info));
        }


        Toolbar toolbar = findViewById(R.id.toolbar_top);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener((view) -> {
            onBackPressed();
        });

        addButton.setOnClickListener((view) -> {
            // Forwards this screen's own dis_id and ID extras, so AddPostActivity gets the same
            // identifiers that loadPosts queries with.
            activity.resultLauncher.launch(new Intent(activity, AddPostActivity.class).putExtra("dis_id", this.getIntent().getStringExtra("dis_id")).putExtra("ID", this.getIntent().getStringExtra("ID")));
        });

        // The list is created before loadPosts runs, because loadPosts first clears it.
        postList = new ArrayList<>();
        // get all the posts
        this.loadPosts();
    }

    /**
     * Shows the spinner, clears the current list and queues an asynchronous request with both
     * intent extras and a literal "0"; every response and failure path below hides the spinner
     * again.
     */
    public final void loadPosts() {
        progressBar.setVisibility(View.VISIBLE);
        this.postList.clear();
        ApiClient.getInstance().getDetailsRecentMultiImage(this.getIntent().getStringExtra("dis_id"), this.getIntent().getStringExtra("ID"), "0").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx response only hides the spinner, with no message, and the previous
                // adapter stays in place.
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // A body without a multiyphoto array makes getJSONArray throw
                        // JSONException, which the catch below turns into the Data Not Found
                        // toast.
                        JSONArray jsonArray = jsonObject.getJSONArray("multiyphoto");
                        Gson gson = new Gson();
                        // The type token supplies the generic List<PostImage> type that Gson
                        // needs; an empty array [] yields an empty list and takes the early return
                        // below.
                        postList = gson.fromJson(jsonArray.toString(), new PostListTypeToken().type);

                        // binding the recyclerView with the adapter.
                        ItemCallback callback = MultiplePostActivity.this;
                        if (postList.isEmpty()) {
                            // Removing the adapter clears any rows left from an earlier load.
                            recyclerView.setAdapter(null);
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(MultiplePostActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The adapter gets the first post's flag for the whole list; with three
                        // posts, only element 0's flag is passed.
                        adapter = new MultiplePostAdapter(postList.get(0).getFlag(), activity, postList, callback);
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                        recyclerView.setLayoutManager(mLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(MultiplePostActivity.this, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network or conversion failures only print the trace and hide the spinner.
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });

    }

}
