/*
 * Handles a click in one of two ways, set by which constructor was used: kind 0 dials the phone
 * number of a job posting, and kind 1 edits or deletes a post in a PostAdapter2. The data and
 * target fields are untyped and are cast back in onClick according to kind, so each constructor
 * must pair kind with matching types.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.beans.JobPosting;

import ads.SocialMediaItem;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {

    public final Object data;
    public final Object target;
    public final int position;
    public final int kind;

    public ActionClickListener(int position, Activity activity, ArrayList jobList) {
        this.kind=0;
        this.data=jobList;

        this.position = position;
        this.target = activity;
    }

    public ActionClickListener(PostAdapter2 owner, SocialMediaItem posti, int position) {
        this.kind=1;
        this.data=owner;
        this.target = posti;

        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch(kind){
            default:
                // Any kind other than 1 takes this branch. ACTION_DIAL opens the dialer with the
                // number filled in but does not place the call.
                final Activity activity = (Activity) this.target;
                ArrayList<JobPosting> jobList = (ArrayList<JobPosting>) this.data;
                int position = this.position;

                Intent i = new Intent(Intent.ACTION_DIAL);

                i.setData(Uri.parse("tel:" + jobList.get(position).getPhone()));

                activity.startActivity(i);
                break;
            case 1:
                final PostAdapter2 owner = (PostAdapter2) this.data;
                SocialMediaItem posti = (SocialMediaItem) this.target;
                int position2 = this.position;


                if (owner.editMode) {
                    ((AddPositiveWorldActivity.PostActionHandler) owner.listener).onEdit(posti);
                } else {
                    // The index is looked up again because earlier removals shift rows: with items
                    // [A, B, C], C was bound at 2 but sits at 1 once A is removed. imagePaths then
                    // drops the same index so the two lists stay aligned.
                    position2 = owner.items.indexOf(posti);
                    owner.items.remove(position2);
                    owner.notifyItemRangeRemoved(position2, 1);

                    posti.getClass();
                    ((AddPositiveWorldActivity.PostActionHandler) owner.listener).activity.imagePaths.remove(position2);
                }
                break;
        }
    }
}
