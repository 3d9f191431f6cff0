/*
 * Handles two click actions for HomeFragment, chosen by the action code given at construction.
 * Code 0 opens a share chooser with app-link text in the user's language. Every other code opens
 * AddEmergencyContactActivity through the owner's launcher. Language and context come from
 * HomeFragment's static session and activity fields, so those must be set before a click arrives.
 */
package app.feed;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;

public final class MenuClickListener implements View.OnClickListener {

    public final int action;
    public final HomeFragment owner;
    public MenuClickListener(final HomeFragment owner, final int action) {
        this.action=action;
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        switch(action) {
            case 0: {
                // Share
                Intent i = new Intent();

                // The English text is the starting value, so code 3 and any unknown language code
                // both keep it; code 2 swaps in Hindi and code 1 Gujarati.
                String musicName = owner.getResources().getString(R.string.text_play_store);
                if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 3) {
                    musicName = owner.getResources().getString(R.string.text_play_store);
                } else if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 2) {
                    musicName = owner.getResources().getString(R.string.txt_play_hindi);
                } else if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 1) {
                    musicName = owner.getResources().getString(R.string.txt_play_gujju);
                }

                i.setAction(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_SUBJECT, "Share App Link with your dear one.");
                i.putExtra(Intent.EXTRA_TEXT, musicName);
                i.setType("text/plain");
                owner.startActivity(Intent.createChooser(i, "Share App!!!"));
            }
            break;

            // Any action other than 0 lands here; the result goes to whatever callback the owner
            // registered on speechLauncher.
            default: {
                // Add emergency number
                Intent intent = new Intent(HomeFragment.activity, AddEmergencyContactActivity.class);
                intent.putExtra("FROMMAIN", true);
                owner.speechLauncher.launch(intent); // Add contact
            }
            break;
        }
    }
}
