/*
 * Handles a change of a sponsor's display switch: it turns the new state into "1" or "0", stores
 * it on the Sponsor at the captured position, and passes that sponsor's advert id and the value to
 * the adapter's SponsorActionListener.onDelete.
 */
package app.ui;

import android.widget.CompoundButton;

import com.elverel.stepupgujarat.beans.Sponsor;

import java.util.ArrayList;

public final class SponsorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final SponsorAdapter sponsorAdapter;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SponsorAdapter sponsorAdapter = this.sponsorAdapter;
        sponsorAdapter.getClass();
        String str = z ? "1" : "0";
        ArrayList<Sponsor> arrayList = sponsorAdapter.items;
        int i = this.position;
        // The item is updated first, so a later bind checks the switch to match the value just
        // sent.
        arrayList.get(i).setIsDisplay(str);
        String id = arrayList.get(i).getAdveId();
        sponsorAdapter.listener.onDelete(id, str);
    }

    public SponsorSwitchListener(SponsorAdapter sponsorAdapter, int i) {
        this.sponsorAdapter = sponsorAdapter;
        this.position = i;
    }
}
