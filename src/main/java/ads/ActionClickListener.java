/*
 * Routes a view click to one of two actions chosen by the integer mode given at construction,
 * casting the three Object fields to different types in each branch. Mode 0 asks a post holder to
 * show its add-status dialog for an activity and a post. Any other mode reads the fields as a home
 * fragment, a preference store and an alert dialog. It then either opens the sponsor list screen
 * or queues a server request whose callback gets the fragment and a progress dialog, and in both
 * cases it closes the alert dialog.
 */
package ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.feed.HomeFragment;
import app.feed.SponsorCheckCallback;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import androidx.appcompat.app.AlertDialog;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final Object extra;
    /**
     * Selects the onClick branch: 0 needs target, data and extra to be PostViewHolder, Activity
     * and PostBean, while every other value needs HomeFragment, PreferenceStore and AlertDialog,
     * so a mismatched pairing throws ClassCastException on click.
     */
    public final int mode;

    public ActionClickListener(Object target, Object data, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ((PostViewHolder) target).showAddStatusDialog((Activity) data, (PostBean) extra);
                break;
            
            default:
                HomeFragment f = (HomeFragment) target;
                PreferenceStore preferenceStore = (PreferenceStore) data;
                AlertDialog context = (AlertDialog) extra;
                View rootView = HomeFragment.rootView;
                
                // The number comes from the store passed in data and must be non-null for the
                // comparison below, while the request further down reads it again through the
                // static HomeFragment.session.
                String phoneNum = preferenceStore.getOtpPhone(HomeFragment.activity.getApplicationContext());
                
                // One configured number opens the sponsor list directly; others query the server first.
                if (phoneNum.equalsIgnoreCase("5550100000")) {
                    f.startActivity(new Intent(HomeFragment.activity, UserSponsorListActivity.class));
                } else {
                    // The dialog is handed to SponsorCheckCallback together with the fragment, so
                    // the callback holds both when the request completes.
                    ProgressDialog progressDialog = new ProgressDialog(HomeFragment.activity);
                    progressDialog.setMessage("Please Wait");
                    progressDialog.show();
                    
                    ApiService apiService = ApiClient.getApiService();
                    Context applicationContext = HomeFragment.activity.getApplicationContext();
                    apiService.getUserSponAds(HomeFragment.session.getOtpPhone(applicationContext)).enqueue(new SponsorCheckCallback(f, progressDialog));
                }
                
                // Runs after either branch, so the alert dialog closes whether the list opened
                // directly or a request was only queued.
                context.dismiss();
                break;
        }
    }
}
