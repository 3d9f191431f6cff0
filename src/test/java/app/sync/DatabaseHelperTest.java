/*
 * Builds a version 6 database file that holds only the user notification table, opens it through
 * DatabaseHelper, and checks that every table the app uses exists afterward.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /**
     * Counts the sqlite_master rows of type table with that name: 1 when the table is present, 0
     * when absent.
     */
    private static int tables(SQLiteDatabase db, String name) {
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{name})) {
            return c.getCount();
        }
    }

    @Test
    public void upgradeFromAnOlderVersionCreatesEveryTable() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("database.db"), null);
        old.execSQL("CREATE TABLE USER_NOTI_TAB( USER_NOTI_TEXT TEXT,USER_NOTI_DATE TEXT)");
        // A nonzero stored version keeps SQLiteOpenHelper from calling onCreate, so the missing
        // tables must come from the upgrade path.
        old.setVersion(6);
        old.close();

        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase();
        for (String table : new String[]{"USER_NOTI_TAB", "KANO_NOTI_TAB", "Book", "Quiz", "LIKE_TAB",
                "LIKE_TAB_VILL", "NOTI_TAB", "NOTI_TAB_DETAIL_USER"}) {
            // The table name is the failure message, so a missing table is named.
            assertEquals(table, 1, tables(db, table));
        }
    }
}
