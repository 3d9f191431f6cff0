/*
 * Parses the posts response for AddPositiveWorldActivity, whose body is a top-level JSON array.
 * Each object becomes a PostBean with a video id, a thumbnail URL and its "sponsq_adsv" sponsor
 * ads decoded by Gson into subItems, and is then appended to activity.posts. When posts reaches 20
 * entries, this activity and any active DailyFeedActivity are finished and a new DailyFeedActivity
 * is started. Below 20 the scroll view is shown. A parse error or an unsuccessful response also
 * shows a no-data toast.
 */
package com.elverel.stepupgujarat.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callbacks.MediaUtils;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.binder.DailyFeedActivity;

import ads.PostBean;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PositiveWorldPostsCallback implements Callback<String> {
	public final AddPositiveWorldActivity activity;

	public PositiveWorldPostsCallback(AddPositiveWorldActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		String myResult = null;
		View progressView;
		if (response.isSuccessful()) {
			try {
				myResult = response.body();
				JSONArray jsonRootObject = new JSONArray(myResult);

				for (int i = 0; i < jsonRootObject.length(); ++i) {
					// getString throws JSONException when a key is missing. That ends the loop at
					// that object, and posts added before it stay in the list.
					String isDisplay     = jsonRootObject.getJSONObject(i).getString("is_display");
					String socialId      = jsonRootObject.getJSONObject(i).getString("social_id");
					String postTitle     = jsonRootObject.getJSONObject(i).getString("post_title");
					String text          = jsonRootObject.getJSONObject(i).getString("text");
					String anyLink       = jsonRootObject.getJSONObject(i).getString("any_link");
					String videoLink     = jsonRootObject.getJSONObject(i).getString("video_link");
					String postedBy      = jsonRootObject.getJSONObject(i).getString("postedby");
					String type          = jsonRootObject.getJSONObject(i).getString("type");
					String otpNumber     = jsonRootObject.getJSONObject(i).getString("otp_number");
					String like          = jsonRootObject.getJSONObject(i).getString("like");
					String category      = jsonRootObject.getJSONObject(i).getString("category");
					String image         = jsonRootObject.getJSONObject(i).getString("image");
					String socCatId      = jsonRootObject.getJSONObject(i).getString("soc_cat_id");
					String categoryId    = jsonRootObject.getJSONObject(i).getString("category_id");
					PostBean post = new PostBean(isDisplay, socialId, postTitle, text, anyLink, videoLink, postedBy, type, otpNumber, like, category, socCatId, categoryId);
					try {
						// A link the extractor cannot parse is logged, and the post is still added
						// without a video id or thumbnail.
						String videoId = MediaUtils.extractVideoId(post.getVideoLink());
						// The thumbnail URL is the YouTube image host, then the extracted id, then
						// the fixed "0.jpg" frame.
						String thumbnailUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
						post.setVideoId(videoId);
						post.setVideoImg(thumbnailUrl);
					} catch (MalformedURLException e) {
						e.printStackTrace();
					}

					JSONArray jsonArray = jsonRootObject.getJSONObject(i).getJSONArray("sponsq_adsv");
					Gson gson3 = new Gson();
					Type type2 = new PositiveWorldPostListType().type;
					// Sponsor ads of each post are decoded separately with the
					// PositiveWorldPostListType token.
					post.subItems = (ArrayList) gson3.fromJson(jsonArray.toString(), type2);
					this.activity.posts.add(post);
				}

				int size = this.activity.posts.size();
				// The count includes posts from any earlier calls. For example, 18 posts already
				// held plus 3 from this response gives 21, so the feed opens.
				if (size >= 20) {
					this.activity.finish();
					if (DailyFeedActivity.isActive) {
						DailyFeedActivity.instance.finish();
					}

					AddPositiveWorldActivity selfActivity = this.activity.selfActivity;
					Intent intent = new Intent(selfActivity, DailyFeedActivity.class);
					// FROMKANO is taken from the intent that started this activity, defaulting to
					// false. FROMPROFILE and HIDEADDBUTTON are always set to true here.
					intent.putExtra("FROMKANO", this.activity.getIntent().getBooleanExtra("FROMKANO", false));
					intent.putExtra("FROMPROFILE", true);
					intent.putExtra("HIDEADDBUTTON", true);
					this.activity.startActivity(intent);
				} else {
					this.activity.scrollView.setVisibility(View.VISIBLE);
				}

				this.activity.progressBar.setVisibility(View.GONE);
				// Returning here skips the no-data toast at the end of the method.
				return;
			} catch (JSONException e) {
				e.printStackTrace();
				// After a parse error, the same threshold is checked against the posts parsed
				// before the error. This intent, however, omits HIDEADDBUTTON.
				int size = this.activity.posts.size();
				if (size >= 20) {
					this.activity.finish();
					if (DailyFeedActivity.isActive) {
						DailyFeedActivity.instance.finish();
					}

					AddPositiveWorldActivity selfActivity = this.activity.selfActivity;
					Intent intent = new Intent(selfActivity, DailyFeedActivity.class);
					intent.putExtra("FROMKANO", this.activity.getIntent().getBooleanExtra("FROMKANO", false));
					intent.putExtra("FROMPROFILE", true);
					this.activity.startActivity(intent);
				} else {
					this.activity.scrollView.setVisibility(View.VISIBLE);
				}

				progressView = this.activity.progressBar;
			}
		} else {
			progressView = this.activity.progressBar;
		}

		// Reached after a parse error or an unsuccessful response. The toast appears even when the
		// feed was just started above.
		progressView.setVisibility(View.GONE);
		Toast.makeText(this.activity.selfActivity, "There is no any data", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		// A transport failure hides the progress bar but shows no toast.
		t.printStackTrace();
		this.activity.progressBar.setVisibility(View.GONE);
	}
}
