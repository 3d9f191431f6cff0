/*
 * Adapts ImageCallback for the sponsor-advertisement screen. A removal deletes the entry at the
 * given position from the activity's pendingItems, and edit requests change nothing.
 */
package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;

import app.callback.ImageCallback;

public final class SponsorListListener implements ImageCallback
{
    public final AddSponserAdvActivity activity;

    public SponsorListListener(AddSponserAdvActivity addSponserAdvActivity)
    {
        activity = addSponserAdvActivity;
    }

    @Override
    public final void onRemoveImage(int i)
    {
        // i must be a valid index into pendingItems, or this throws IndexOutOfBoundsException.
        activity.pendingItems.remove(i);
    }

    /**
     * Edits are ignored; no state on the activity changes.
     */
    @Override
    public final void onEditImage(String s, String s2, String s3)
    {
    }
}
