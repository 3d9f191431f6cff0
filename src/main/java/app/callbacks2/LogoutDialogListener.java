/*
 * Logs the user out when the confirming dialog button is pressed. It closes the drawer, starts a
 * TokenFetchRunnable on a new thread, blanks the stored login values, switches the drawer's logout
 * item back to a login icon and label, reloads list data and dismisses the dialog.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.widget.TextView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;

import app.callbacks.MediaUtils;
import app.prefs.PreferenceStore;

public final
class LogoutDialogListener
implements DialogInterface.OnClickListener
{

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeDrawer();

        // The thread is not joined, so the steps below run without waiting for the runnable to
        // finish.
        Thread thread = new Thread(new TokenFetchRunnable());
        thread.start();

        // The values are cleared through the static MainActivity.prefStore, while the context
        // comes from the activity held here.
        PreferenceStore preferences = MainActivity.prefStore;
        preferences.setOtpPhone(activity.getApplicationContext(), "");

        preferences.setDistrictHome(activity.getApplicationContext(), "");
        preferences.setDistrictHomeName(activity.getApplicationContext(), "");

        preferences.setOtpPostedBy(activity.getApplicationContext(), "");
        preferences.setSaveName(activity.getApplicationContext(), "");
        preferences.setIsResend(activity.getApplicationContext(), false);
        preferences.setQuizProfileImage(activity.getApplicationContext(), "");
                               activity.findViewById(R.id.imgLogout).setBackgroundResource(R.drawable.ic_login);
                               TextView tv = activity.findViewById(R.id.logout);
                               tv.setText("Login");

        // The reload goes through the static MainActivity.instance with the code "6", not through
        // the held activity.
        MediaUtils.fetchListData(MainActivity.instance, "6");
        dialog.dismiss();
    }

    public
    LogoutDialogListener(MainActivity mainActivity)
    {
        activity = mainActivity;
    }


    /*A field to store the activity upon which this listener is added*/
    public final MainActivity activity;
}
