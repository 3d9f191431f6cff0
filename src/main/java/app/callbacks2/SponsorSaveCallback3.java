/*
 * Counts finished sponsor image uploads on the shared EditSponsorActivity. Each upload request
 * gets its own instance, and all instances add to the activity's uploadCount. When the count
 * equals the number of selected images, the callback either submits the sponsor or closes the
 * related screens, refreshes the home advertisements and finishes the activity; isLast and the
 * first sponsor's display flag decide which.
 */
package app.callbacks2;

import android.view.View;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

import app.feed.HomeFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SponsorSaveCallback3 implements Callback<String> {
    public final EditSponsorActivity activity;
    public final boolean isLast;

    @Override
    public void onResponse(Call<String> call, Response<String> response) {

        if (response.isSuccessful()) {


            // Only successful responses are counted. After any failed upload, the count cannot
            // reach the image total and the finishing step does not run here.
            this.activity.uploadCount++;
            // A non-short-circuit &, so both sides are evaluated. With three uploads and isLast
            // false, the third success comes here; with isLast true it takes the else branch.
            if (this.activity.uploadCount==this.activity.selectedImages.size()&!isLast) {
                // A display flag of "0" on the first sponsor hands off to submitSponsor; any other
                // value gets the same close, refresh and finish as the isLast branch.
                if(this.activity.sponsorList.get(0).getIsDisplay().equalsIgnoreCase("0")) {
                    EditSponsorActivity.submitSponsor(this.activity);
                }
                else{
                    // Each screen is closed only when its static isVisible flag is set.
                    if (UserProfileActvity.isVisible) {
                        UserProfileActvity.closeActivity();
                    }
                    if (UserSponsorListActivity.isVisible) {
                        UserSponsorListActivity.closeActivity();
                    }
                    HomeFragment.fetchAdvertisements();
                    this.activity.finish();
                }

            }
            else if (this.activity.uploadCount==this.activity.selectedImages.size()) {
                if (UserProfileActvity.isVisible) {
                    UserProfileActvity.closeActivity();
                }
                if (UserSponsorListActivity.isVisible) {
                    UserSponsorListActivity.closeActivity();
                }
                HomeFragment.fetchAdvertisements();
                this.activity.finish();
            }

        }

        // The progress bar is hidden after every response, including the uploads that are not the
        // last one.
        this.activity.progressBar.setVisibility(View.GONE);


    }

    @Override
    public void onFailure(Call<String> call, Throwable e) {
        e.printStackTrace();

        this.activity.progressBar.setVisibility(View.GONE);


    }

    public SponsorSaveCallback3(EditSponsorActivity activity,boolean isLast) {
        this.activity = activity;
        this.isLast=isLast;
    }
}
