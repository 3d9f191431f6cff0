/*
 * Reads and writes bookmark flags in the Book and Quiz tables through the database helper from
 * MainApplication. Every lookup goes through the private count query, which opens a readable
 * database, reads a single count and closes both cursor and database. Writes open a writable
 * database on each call. setQuizBookmark only updates, so a Quiz row must already exist for it to
 * change anything.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.beans.BookItem;

/** The app's book and quiz bookmarks, kept in the Book and Quiz tables of DatabaseHelper. */
public final class BookmarkStore {
    public final DatabaseHelper target;

    public BookmarkStore(Context context) {
        this.target = MainApplication.getDatabaseHelper(context);
    }

    /**
     * Looks up by book_id first. A new row is always inserted with is_bookmark true, while an
     * existing row gets book.bookmark.
     */
    public final void saveBook(BookItem book) {
        // A missing book row is created whole; an existing one has only its flag changed, so name,
        // image and link stay as first saved.
        if (count("select count(*)  from Book where book_id= ?", book.getBookId()) == 0) {
            SQLiteDatabase writableDatabase = target.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("book_id", book.getBookId());
            contentValues.put("book_name", book.getBookName());
            contentValues.put("image", book.getImage());
            contentValues.put("pdf_link", book.getPdfLink());
            contentValues.put("otp_number", book.getOtpNumber());
            contentValues.put("is_bookmark", Boolean.TRUE);
            writableDatabase.insert("Book", null, contentValues);
        } else {
            // Errors from the update are printed and swallowed, so a failed update leaves the flag
            // as it was with no signal to the caller.
            try {
                SQLiteDatabase writableDatabase = target.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("is_bookmark", book.bookmark);
                writableDatabase.update("Book", contentValues, "book_id= ?", new String[]{book.getBookId()});
                writableDatabase.close();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public final boolean isBookBookmarked(String bookId) {
        return count("select count(*) from Book where is_bookmark = 1 AND book_id= ?", bookId) != 0;
    }

    public final boolean isQuizBookmarked(String quizInfoId) {
        return count("select count(*) from Quiz where is_bookmark_quiz = 1 AND quiz_info_id= ?", quizInfoId) != 0;
    }

    /** Same as isQuizBookmarked but matches is_bookmark_quiz = 2. */
    public final boolean isQuizMarkedTwo(String quizInfoId) {
        return count("select count(*) from Quiz where is_bookmark_quiz = 2 AND quiz_info_id= ?", quizInfoId) != 0;
    }

    /** Returns 0 both for an unknown id and when the cursor has no row. */
    public final int countQuizzes(String quizInfoId) {
        return count("select count(*)  from Quiz where quiz_info_id= ?", quizInfoId);
    }

    /**
     * bookmarkState is stored as given; the readers test for 1 and 2, so passing "2" makes
     * isQuizMarkedTwo true and isQuizBookmarked false for that id.
     */
    public final void setQuizBookmark(String quizInfoId, String bookmarkState) {
        try {
            SQLiteDatabase writableDatabase = target.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_bookmark_quiz", bookmarkState);
            writableDatabase.update("Quiz", contentValues, "quiz_info_id= ?", new String[]{quizInfoId});
            writableDatabase.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private int count(String query, String id) {
        SQLiteDatabase readableDatabase = target.getReadableDatabase();
        // String.valueOf turns a null id into the text "null", which is then bound as the
        // parameter.
        Cursor cursor = readableDatabase.rawQuery(query, new String[]{String.valueOf(id)});
        // The count arrives as a string column and is parsed. No first row yields 0.
        int count = cursor.moveToFirst() ? Integer.parseInt(cursor.getString(cursor.getColumnIndex("count(*)"))) : 0;
        cursor.close();
        readableDatabase.close();
        return count;
    }
}
