/*
 * Handles clicks for several unrelated screens through one listener class. The action code chosen
 * at construction decides how the untyped data and item fields are cast and which case runs. Case
 * 0 saves a picked district to shared preferences and may register the user with the server. It
 * then either reloads data in place or returns to MainActivity. Case 1 opens the quick-link
 * editor. Case 2 starts an email chooser. Any other code opens a brand's quick links.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MediaUtils;
import app.callbacks.RegisterImageActivityCallback;
import app.network.ApiClient;
import app.prefs.PreferenceStore;

import com.elverel.stepupgujarat.activity.ActivitySplashScreen;
import com.elverel.stepupgujarat.activity.EditAddQuickLinkActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.District;

public final class ActionClickListener6 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Each case casts data and item to the types it expects, so a listener built with a
        // mismatched pair fails with ClassCastException when clicked, not when constructed.
        switch (this.action) {
            // District picked from the state list
            case 0:
                StateAdapter stateAdapter = (StateAdapter) data;
                District model = (District) item;
                Activity activity = stateAdapter.activity;

                // Only districts whose isData is "1" go on; any other value shows the toast below
                // and stores nothing.
                if (model.getIsData().equalsIgnoreCase("1")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    boolean connected = false;

                    // The district is saved only if some network reports CONNECTED. With no
                    // connectivity service, or no connected network, the click does nothing and
                    // shows no message.
                    if (connectivityManager != null) {
                        NetworkInfo[] networkInfoArr = connectivityManager.getAllNetworkInfo();
                        for (int i = 0; i < networkInfoArr.length; i++) {
                            if (networkInfoArr[i].getState() == NetworkInfo.State.CONNECTED) {
                                connected = true;
                                break;
                            }
                        }
                    }

                    if (connected) {
                        PreferenceStore prefs = stateAdapter.prefs;

                        // The first-time flag must be decided before LoginDistrictId is
                        // overwritten below. An empty stored id sets it true; any earlier choice
                        // sets it false.
                        if (activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("LoginDistrictId", "").equalsIgnoreCase(""))
                            prefs.setFirstTime(activity.getApplicationContext(), true);
                        else
                            prefs.setFirstTime(activity.getApplicationContext(), false);

                        // Each key is written through a new editor and apply(). apply() updates
                        // the in-memory preferences at once and writes to disk in the background,
                        // so later reads in this method see the new values.
                        prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                        prefs.editor.putString("LoginDistrictId", model.getDistId());
                        prefs.editor.apply();
                        prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                        prefs.editor.putString("DISTRICTID", model.getDistId());
                        prefs.editor.apply();
                        prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                        prefs.editor.putString("DISTRICTNAMEENG", model.getName());
                        prefs.editor.apply();
                        prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                        prefs.editor.putString("DISTRICTNAME", model.getLangName());
                        prefs.editor.apply();
                        prefs.editor = activity.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).edit();
                        prefs.editor.putString("DISTRICTNAMEHINDI", model.getHinName());
                        prefs.editor.apply();

                        // Registration runs only when the PreferenceStore holds a non-empty OTP
                        // phone. It is sent after the writes above, so getters that read the keys
                        // just written receive the new district.
                        if (!prefs.getOtpPhone(activity.getApplicationContext()).equalsIgnoreCase(""))
                            ApiClient.getService().registerUserBasic(
                                    MediaUtils.prefs.getOtpPhone(activity.getApplicationContext()),
                                    MediaUtils.prefs.getOtpPostedBy(activity.getApplicationContext()),
                                    MediaUtils.prefs.getDistrictId(activity.getApplicationContext()),
                                    MediaUtils.prefs.getFirebaseToken(activity.getApplicationContext()),
                                    String.valueOf(MediaUtils.prefs.getLanguage(activity.getApplicationContext())))
                                    .enqueue(new RegisterImageActivityCallback(activity));

                        // From the home screen, the list data is reloaded in place with "0".
                        // Otherwise this screen returns RESULT_OK, closes itself and any running
                        // splash screen, and starts MainActivity.
                        if (stateAdapter.fromHome)
                            MediaUtils.fetchListData(activity, "0");
                        else {
                            Intent mIntent = new Intent(activity, MainActivity.class);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();

                            // The splash instance is finished only while its static isRunning flag
                            // is set.
                            if (ActivitySplashScreen.isRunning)
                                ActivitySplashScreen.instance.finish();

                            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing MainActivity in the task
                            // and closes the activities above it instead of stacking a second
                            // copy.
                            mIntent.addFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP);

                            activity.startActivity(mIntent);
                        }
                    }
                } else
                    Toast.makeText(activity, "Data Not Available", Toast.LENGTH_SHORT).show();
                break;
            // Edit a quick link
            case 1:
                QuickLinkAdapter quickLinkAdapter = (QuickLinkAdapter) this.data;
                RecyclerView.ViewHolder holder = (QuickLinkAdapter.QuickLinkViewHolder) this.item;
                // All four values come from the link at the holder's current binding position. If
                // the holder is unbound, that position is RecyclerView.NO_POSITION (-1) and get
                // throws.
                String name = quickLinkAdapter.links.get(holder.getBindingAdapterPosition()).getName();
                String url = quickLinkAdapter.links.get(holder.getBindingAdapterPosition()).getUrl();
                String id = quickLinkAdapter.links.get(holder.getBindingAdapterPosition()).getId();
                String function = quickLinkAdapter.links.get(holder.getBindingAdapterPosition()).getStatus();

                QuickLinkActivity.LinksCallback.ToggleListener childListener =
                        quickLinkAdapter.listener;
                // The editor receives the link's fields as extras, with isEdit set to true and the
                // status under the key flag.
                Intent intent = new Intent(childListener.parent.activity, EditAddQuickLinkActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("name", name);
                intent.putExtra("url", url);
                intent.putExtra("flag", function);
                intent.putExtra("id", id);
                intent.putExtra("dis_id", childListener.parent.activity.distId);

                // Launching through the activity's resultLauncher sends the editor's result back
                // to the callback that activity registered.
                childListener.parent.activity.resultLauncher.launch(intent);
                break;

            // Send an e-mail to the business
            case 2:
                BrandPresenter presenter = (BrandPresenter) data;
                BusinessProfile businessProfile = (BusinessProfile) item;
                // The email is concatenated onto "", so a null address becomes the text "null".
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that
                // scheme.
                Intent sendIntent = Intent.createChooser(new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "" + businessProfile.getEmail(), null)), "Send email...");
                presenter.activity.startActivity(sendIntent);
                break;

            // Open the quick links of a brand
            default:
                BrandDetailCallback brandDetailCallback = (BrandDetailCallback) data;
                String brand_id = (String) item;
                String district_Id = brandDetailCallback.districtId;
                BrandPresenter presenter2 = brandDetailCallback.presenter;

                Activity context = presenter2.activity;
                Intent intent2 = new Intent(context, QuickLinkActivity.class);
                intent2.putExtra("brand_id", brand_id);
                intent2.putExtra("dis_id", district_Id);
                // FROMDB is always false from this path, and the brand id and the callback's
                // district id travel with it.
                intent2.putExtra("FROMDB", false);
                context.startActivity(intent2);

                break;
        }
    }

    /**
     * Owner of the click, depending on action: StateAdapter, QuickLinkAdapter, BrandPresenter or
     * BrandDetailCallback.
     */
    public final Object data;
    /**
     * Per-click payload that matches data: a District, a QuickLinkViewHolder, a BusinessProfile or
     * a brand id String.
     */
    public final Object item;
    /**
     * Selects the case in onClick. 0, 1 and 2 are explicit; every other value opens the brand's
     * quick links.
     */
    public final int action;

    public ActionClickListener6 (final Object data, final int action, final Object item) {
        this.action = action;
        this.data = data;
        this.item = item;
    }
}
