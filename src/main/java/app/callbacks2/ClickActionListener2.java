/*
 * One click listener is shared by three screens, and type decides how owner and data are cast and
 * what a tap does. Type 0 opens a link from a DetailPageActivity in a viewer, type 1 opens
 * TourismActivity for the first tour in a notification adapter's list, and any other type toggles
 * a quiz bookmark for a QuizAdapter row. The bookmark toggle updates the row's icon and the
 * in-memory list, writes the change to the Quiz table, then passes the full list to
 * UserQuizListActivity.distributeQuizzes.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.beans.TourItem;
import com.elverel.stepupgujarat.binder.TourismActivity;
import com.elverel.stepupgujarat.quiz.UserQuizListActivity;

import java.util.ArrayList;

import app.sync.DatabaseHelper;
import app.sync.KanoNotificationAdapter;
import app.sync.BookmarkStore;
import app.quiz.QuizAdapter;
import app.quiz.QuizDetails;

public final class ClickActionListener2 implements View.OnClickListener {
    public final int type;
    /**
     * Owner and data must match the type: (DetailPageActivity, String link),
     * (KanoNotificationAdapter, ArrayList of TourItem) or (QuizAdapter, QuizViewHolder); a
     * mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Object data;

    public ClickActionListener2(Object owner, int type, Object data) {
        this.type = type;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                final DetailPageActivity a = (DetailPageActivity) owner;
                String link = (String) data;
                int count = DetailPageActivity.DEFAULT_COUNT;
                a.getClass();

                // ACTION_VIEW lets the system pick the app for the link; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                intent.putExtra("force_fullscreen", true);
                a.startActivity(intent);
                break;
            }
            case 1: {
                final KanoNotificationAdapter a = (KanoNotificationAdapter) owner;
                ArrayList<TourItem> list = (ArrayList<TourItem>) data;
                a.getClass();

                Intent i = new Intent(a.activity, TourismActivity.class);
                // Only the first item is read, so an empty list throws IndexOutOfBoundsException.
                i.putExtra("TITLE", list.get(0).getName());
                i.putExtra("TOUR_ID", list.get(0).getTourId());
                i.putExtra("DIST_ID", list.get(0).getDistId());
                a.activity.startActivity(i);
                break;
            }
            default: {
                final QuizAdapter a = (QuizAdapter) owner;
                QuizAdapter.QuizViewHolder holder = (QuizAdapter.QuizViewHolder) data;
                a.getClass();

                BookmarkStore bookmarks = holder.bookmarks;
                ArrayList<QuizDetails> levels = a.levels;
                // levels and allLevels are both indexed by the holder's binding position, so the
                // two lists must line up row for row; that position is -1 (NO_POSITION) when the
                // holder is not bound, and get would then throw.
                String quizInfoId = levels.get(holder.getBindingAdapterPosition()).getQuizInfoId();
                boolean isBookmarked = bookmarks.isQuizBookmarked(quizInfoId);

                Activity context = a.activity;
                ArrayList<QuizDetails> allLevels = a.allLevels;

                // The stored state decides the new one: a bookmarked quiz gets "0" and the off
                // icon, otherwise "1" and the on icon.
                if (isBookmarked) {
                    a.lastLevel = new QuizDetails(
                            levels.get(holder.getBindingAdapterPosition()).getQuizInfoId(),
                            levels.get(holder.getBindingAdapterPosition()).getImage(),
                            levels.get(holder.getBindingAdapterPosition()).getTitle(),
                            "0");
                    Toast.makeText(context, "Remove from Boookmark", Toast.LENGTH_SHORT).show();
                    allLevels.get(holder.getBindingAdapterPosition()).setBookmark("0");
                    holder.otherButton.setBackgroundResource(R.drawable.ic_favorite_red_off);
                } else {
                    a.lastLevel = new QuizDetails(
                            levels.get(holder.getBindingAdapterPosition()).getQuizInfoId(),
                            levels.get(holder.getBindingAdapterPosition()).getImage(),
                            levels.get(holder.getBindingAdapterPosition()).getTitle(),
                            "1");
                    Toast.makeText(context, "Added into Bookmark", Toast.LENGTH_SHORT).show();
                    allLevels.get(holder.getBindingAdapterPosition()).setBookmark("1");
                    holder.otherButton.setBackgroundResource(R.drawable.ic_favorite_red_on);
                }

                BookmarkStore bookmarks2 = holder.bookmarks;
                QuizDetails quizInfo = a.lastLevel;
                bookmarks2.getClass();
                String quizInfoId2 = quizInfo.getQuizInfoId();

                // Insert a new bookmark row, or update the existing one
                if (bookmarks2.countQuizzes(quizInfoId2) == 0) {
                    // In this branch a new row is written with is_bookmark_quiz "1" and the quiz's
                    // id, title and image, through the store's DatabaseHelper.
                    SQLiteDatabase db = ((DatabaseHelper) bookmarks2.target).getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("quiz_info_id", quizInfo.getQuizInfoId());
                    values.put("quiz_info_title", quizInfo.getTitle());
                    values.put("image", quizInfo.getImage());
                    values.put("is_bookmark_quiz", "1");
                    db.insert("Quiz", null, values);
                } else {
                    // Example: quiz q7 already bookmarked with a row present makes countQuizzes
                    // nonzero, so setQuizBookmark(q7, "0") clears the flag.
                    bookmarks2.setQuizBookmark(quizInfo.getQuizInfoId(), quizInfo.getBookmark());
                }

                // Runs after the database write, with allLevels already holding the new flag.
                UserQuizListActivity.distributeQuizzes(allLevels);
                break;
            }
        }
    }

}
