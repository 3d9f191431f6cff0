/*
 * Deletes handled notification rows from the app's SQLite table, using the stored activity to
 * reach the shared database helper.
 */
package app.dialog;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.elverel.stepupgujarat.application.MainApplication;

/** Removes a handled moderation notification from KANO_NOTI_TAB. */
public class DialogHelper {
    public final Activity activity;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    /** Deletes the rows that match all three values, as the messaging service's helper does. */
    public void deleteNotification(String id, String type, String regNo) {
        SQLiteDatabase writableDatabase = MainApplication.getDatabaseHelper(activity).getWritableDatabase();
        // The three values are bound as arguments rather than spliced into the SQL. A row is
        // removed only when all three columns match, and no match deletes nothing.
        writableDatabase.execSQL("delete from KANO_NOTI_TAB where KANO_NOTI_ID=? AND KANO_NOTI_TYPE=? AND KANO_NOTI_REG_NO=?",
                new Object[]{id, type, regNo});
    }
}
