package app.callbacks2;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;

import listeners.ItemActionListener;

public final class SponsorListListener implements ItemActionListener
{
    public final AddSponserAdvActivity activity;

    public SponsorListListener(AddSponserAdvActivity addSponserAdvActivity)
    {
        activity = addSponserAdvActivity;
    }

    @Override
    public final void onItemRemoved(int i)
    {
        // i must be a valid index into sponsorItems, or this throws IndexOutOfBoundsException.
        activity.sponsorItems.remove(i);
    }

    /**
     * Updates are ignored. Only removals change the list.
     */
    @Override
    public final void onItemUpdated(String s, String s2, String s3)
    {
    }
}
