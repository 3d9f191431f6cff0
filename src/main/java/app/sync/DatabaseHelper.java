/*
 * Opens a SQLite file named database.db at schema version 7 and makes sure eight tables, all with
 * TEXT columns, exist. onCreate builds them on first open. onUpgrade reruns the same CREATE TABLE
 * IF NOT EXISTS statements when the stored version is lower, so existing tables and their rows
 * stay as they are and only missing tables are added. Both constructors lead to the same file and
 * version.
 */
package app.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context) {
        // A null cursor factory selects the default cursors. Raising 7 is what makes
        // SQLiteOpenHelper call onUpgrade on devices that hold an older version.
        super(context, "database.db", null, 7);
    }

    /** The int is ignored; callers pass 17. */
    public DatabaseHelper(Context context, int kind) {
        this(context);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // An exception from any statement is caught and only printed, so the tables after the
        // failing one are not created and the open still completes.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS USER_NOTI_TAB( USER_NOTI_TEXT TEXT,USER_NOTI_DATE TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS KANO_NOTI_TAB( KANO_NOTI_ID TEXT,KANO_NOTI_TYPE TEXT,KANO_NOTI_REG_NO TEXT,KANO_NOTI_TEXT TEXT,KANO_NOTI_DISTRICT TEXT,KANO_NOTI_DISTRICT_NAME TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS Book( book_id TEXT,book_name TEXT,image TEXT,is_bookmark TEXT,otp_number TEXT,pdf_link text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS Quiz( quiz_info_id TEXT,image TEXT,quiz_info_title TEXT,is_bookmark_quiz text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS LIKE_TAB( pos_id TEXT,is_like text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS LIKE_TAB_VILL( pos_id_vill TEXT,is_like_vill text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS NOTI_TAB( NOTI_TYPE TEXT,NOTI_DISTRICT TEXT,NOTI_ISSHOWN TEXT,NOTI_TIME TEXT,NOTI_TEXT text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS NOTI_TAB_DETAIL_USER( DETAIL_USER_BRAND_NAME TEXT,DETAIL_USER_BRAND_ADD TEXT,DETAIL_USER_BRAND_VILLAGE TEXT,DETAIL_USER_BRAND_REGNO TEXT,DETAIL_USER_BRAND_IMG TEXT,DETAIL_USER_BRAND_TOKEN text)");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These statements have no try block, so a failure here propagates out of the helper. IF
        // NOT EXISTS never alters columns of a table already present: going from 6 to 7 only adds
        // the tables that were absent.
        if (oldVersion < newVersion) {
            db.execSQL("CREATE TABLE IF NOT EXISTS USER_NOTI_TAB( USER_NOTI_TEXT TEXT,USER_NOTI_DATE TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS KANO_NOTI_TAB( KANO_NOTI_ID TEXT,KANO_NOTI_TYPE TEXT,KANO_NOTI_REG_NO TEXT,KANO_NOTI_TEXT TEXT,KANO_NOTI_DISTRICT TEXT,KANO_NOTI_DISTRICT_NAME TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS Book( book_id TEXT,book_name TEXT,image TEXT,is_bookmark TEXT,otp_number TEXT,pdf_link text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS Quiz( quiz_info_id TEXT,image TEXT,quiz_info_title TEXT,is_bookmark_quiz text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS LIKE_TAB( pos_id TEXT,is_like text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS LIKE_TAB_VILL( pos_id_vill TEXT,is_like_vill text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS NOTI_TAB( NOTI_TYPE TEXT,NOTI_DISTRICT TEXT,NOTI_ISSHOWN TEXT,NOTI_TIME TEXT,NOTI_TEXT text)");
            db.execSQL("CREATE TABLE IF NOT EXISTS NOTI_TAB_DETAIL_USER( DETAIL_USER_BRAND_NAME TEXT,DETAIL_USER_BRAND_ADD TEXT,DETAIL_USER_BRAND_VILLAGE TEXT,DETAIL_USER_BRAND_REGNO TEXT,DETAIL_USER_BRAND_IMG TEXT,DETAIL_USER_BRAND_TOKEN text)");
        }
    }
}
