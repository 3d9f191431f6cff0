/*
 * A single click listener that routes each tap by the kind code given at construction; target and
 * arg carry the objects that branch casts them to. Kind 0 dials a number, 1 opens a job in
 * ZoomJobActivity, 2 reports a chosen sponsor to its adapter's listener, 3 opens a sponsor's link
 * in NotificationWebActivity, and any other kind toggles a row of the multi-select spinner. A
 * mismatch between kind and the classes of target or arg throws ClassCastException.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MediaUtils;
import app.ui.JobListAdapter;
import app.ui.SponsorAdapter;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.CategoryResponseCallback;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.DetailPageCallback;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.ZoomJobActivity;
import com.elverel.stepupgujarat.beans.JobPosting;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.beans.SubCategoryItem;
import com.elverel.stepupgujarat.customviews.MultiSpinnerSearch;
import transport.storage.MultiCallback;

import java.util.ArrayList;

public final
class ClickHandler
implements View.OnClickListener
{
    public final int kind;
    public final Object target;
    public final Object arg;

    public
    ClickHandler(Object obj, int n, Object obj2)
    {
        kind = n;
        target = obj;
        arg = obj2;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DetailPageCallback callback = (DetailPageCallback) target;
                String number = (String) arg;
                DetailPageActivity activity = callback.detailPage;
                // Both "0" and the empty string count as "no number", so the callback's stored
                // mobileNo is dialled instead.
                if (number.equalsIgnoreCase("0") || number.equalsIgnoreCase("")) {
                    // no number given, fall back to the stored one
                    MediaUtils.openDialer(activity, callback.mobileNo.replace("+91", ""));
                } else if (number.contains("+91")) {
                    // The "+91" prefix is removed before dialling, e.g. "+911234567890" becomes
                    // "1234567890".
                    MediaUtils.openDialer(activity, number.replace("+91", ""));
                } else {
                    MediaUtils.openDialer(activity, number);
                }
                break;
            }
            case 1: {
                JobListAdapter adapter = (JobListAdapter) target;
                RecyclerView.ViewHolder holder = (JobListAdapter.JobViewHolder) arg;
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, ZoomJobActivity.class);
                intent.putExtra("adminData", adapter.adminData);
                intent.putExtra("fromProfile", adapter.fromProfile);
                ArrayList<JobPosting> jobs = new ArrayList<>();
                String position = "";
                ArrayList<JobPosting> items = adapter.jobs;
                // Copies only the non-null jobs into the list that is saved, and records the job
                // id that matches the tapped row's job.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) != null) {
                        jobs.add(items.get(i));
                        if (items.get(i).getJobId().equalsIgnoreCase(items.get(holder.getBindingAdapterPosition()).getJobId())) {
                            position = items.get(i).getJobId();
                        }
                    }
                }
                // The job list travels through default SharedPreferences as JSON under "ARRAY_JOB"
                // rather than as an intent extra. apply updates the in-memory values before it
                // returns, so the started screen can read them at once.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("ARRAY_JOB", new Gson().toJson(jobs));
                editor.apply();
                // POSITION carries a job id, not a list index, so the receiving screen has to find
                // the job by its id.
                intent.putExtra("POSITION", position);
                activity.startActivity(intent);
                break;
            }
            case 2: {
                SponsorAdapter adapter = (SponsorAdapter) target;
                RecyclerView.ViewHolder holder = (SponsorAdapter.SponsorViewHolder) arg;
                ArrayList<Sponsor> sponsors = adapter.items;
                // The tapped row's position indexes the adapter's sponsor list; only the name and
                // end date are passed to onSelect.
                String name = sponsors.get(holder.getBindingAdapterPosition()).getName();
                String id = sponsors.get(holder.getBindingAdapterPosition()).getAdveId();
                adapter.listener.onSelect(name, sponsors.get(holder.getBindingAdapterPosition()).getEndDate());
                break;
            }
            case 3: {
                Sponsor sponsor = (Sponsor) target;
                Activity activity = (Activity) arg;
                String website = sponsor.getLink();
                if (!website.equalsIgnoreCase("")) {
                    String url = !website.startsWith("http://") && !website.startsWith("https://")
                            ? "http://".concat(website) : website;
                    Intent intent = new Intent(activity, NotificationWebActivity.class);
                    intent.putExtra("NEWSITE", url.trim());
                    intent.putExtra("NEWSITETITLE", "");
                    activity.startActivity(intent);
                }
                break;
            }
            default: {
                MultiSpinnerSearch.ItemAdapter adapter = (MultiSpinnerSearch.ItemAdapter) target;
                SubCategoryItem item = (SubCategoryItem) arg;
                MultiSpinnerSearch spinner = adapter.spinner;
                // flag marks an item that is already selected, so tapping it frees one slot in
                // selectedCount.
                if (item.flag) {
                    spinner.selectedCount--;
                } else {
                    int count = spinner.selectedCount + 1;
                    spinner.selectedCount = count;
                    int limit = spinner.limit;
                    // A limit of zero or less means no limit. For example, with a limit of 3 and 3
                    // already selected, a fourth tap makes the count 4, which is rolled back to 3,
                    // and the method returns without toggling the item.
                    if (count > limit && limit > 0) {
                        // selection limit reached, undo and tell the user
                        spinner.selectedCount = count - 1;
                        MultiSpinnerSearch.LimitExceedListener listener = spinner.limitListener;
                        if (listener != null) {
                            AddEditVisitingCardActivity activity =
                                    ((CategoryResponseCallback) ((MultiCallback) listener).target).activity;
                            Toast.makeText(activity.getApplicationContext(), activity.maxCategoriesMsg, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                }
                // The tapped view's tag holds the row's ViewHolder; the check box, the item's flag
                // and the list are all updated together, so they stay in step.
                CompoundButton checkBox = ((MultiSpinnerSearch.ItemAdapter.ViewHolder) view.getTag()).checkBox;
                checkBox.setChecked(!checkBox.isChecked());
                item.flag = !item.flag;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
