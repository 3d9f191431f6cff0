/*
 * Handles a tap on a row for one of four list adapters, picked by the type code given at
 * construction: 0 for CategoryAdapter2, 1 for QuestionListAdapter, 2 for KanoNotificationAdapter,
 * and any other value for QuizAdapter. The stored adapter and holder are cast to the classes of
 * that branch, so the type must match what the caller passed in or the cast throws
 * ClassCastException. Each branch reads the row's item through the holder's current binding
 * position, so the holder must still be bound when tapped. The branch then starts an activity,
 * hands the item to a listener, or toggles and saves the quiz's bookmark state.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.quiz.ShowQuestionActivity;
import com.elverel.stepupgujarat.quiz.UserQuizListActivity;

import app.callbacks2.DialogClickListener8;
import app.quiz.QuizAdapter;
import app.quiz.QuizDetails;
import app.sync.DatabaseHelper;
import app.sync.KanoNotificationAdapter;
import androidx.appcompat.app.AlertDialog;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public ActionClickListener4(RecyclerView.Adapter adapter,RecyclerView.ViewHolder holder,int type) {
        this.type=type;
        this.adapter=adapter;
        this.holder=holder;
    }
    @Override
    public final void onClick(View view) {
        Intent intent ;
        switch (type){
            case 0:
                CategoryAdapter2 categoryAdapter=(CategoryAdapter2)adapter;
                CategoryAdapter2.CategoryViewHolder holder1=(CategoryAdapter2.CategoryViewHolder)holder;
                // Row 0 is handled apart from the others: it opens the emergency contact screen
                // without any network check and sets the prefs flag through
                // setDistPostFrom(false).
                if (holder1.getBindingAdapterPosition() == 0){
                    intent = new Intent(categoryAdapter.context, EmergencyContactActivity.class);
                    categoryAdapter.prefs.setDistPostFrom(categoryAdapter.context, false);

                }else {
                    // Every other row needs a network. The loop over getAllNetworkInfo sets
                    // connected as soon as any entry reports CONNECTED. It stays false if the
                    // service is missing or no entry is connected.
                    ConnectivityManager cm = (ConnectivityManager) categoryAdapter.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean connected=false;
                    if (cm != null) {
                        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                        for (int i = 0; i < netInfo.length; i++) {
                            if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                                connected=true;
                                break;
                            }
                        }
                    }
                    // Without a connection an OK-only dialog is shown and the method returns
                    // before startActivity, so nothing is launched.
                    if(!connected){
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(categoryAdapter.context);
                        builder1.setTitle("Connection Not Found");
                        builder1.setMessage("Internet Connection Require");
                        builder1.setPositiveButton(android.R.string.ok, new DialogClickListener8(1));
                        builder1.show();
                        return;
                    }
                    intent = new Intent(categoryAdapter.context, VisitingCardActivity.class);
                    intent.putExtra("FORVISITING", 1);
                    intent.putExtra("FROMNOTI", false);
                    intent.putExtra("FROMWEB", false);
                    intent.putExtra("FROMOTP", false);
                    // The sub-category id and name are read from the category at the clicked
                    // position. The adapter's title and showHeader are forwarded as TALUKA_ID and
                    // ISTALUKA.
                    intent.putExtra("SUB_CATEGORY_ID", categoryAdapter.categories.get(holder1.getBindingAdapterPosition()).getSubCateId());
                    categoryAdapter.prefs.getLanguage(categoryAdapter.context);
                    categoryAdapter.prefs.getLanguage(categoryAdapter.context);
                    intent.putExtra("SUB_CATEGORY_NAME", categoryAdapter.categories.get(holder1.getBindingAdapterPosition()).getSubCateName());
                    intent.putExtra("TALUKA_ID",categoryAdapter.title);
                    intent.putExtra("ISTALUKA",categoryAdapter.showHeader);

                }
                        // Both branches above reach this line; the no-connection path has already
                        // returned.
                        categoryAdapter.context.startActivity(intent);
                break;
                case 1:
                    QuestionListAdapter questionListAdapter=(QuestionListAdapter)adapter;
                    QuestionListAdapter.QuestionViewHolder holder2=(QuestionListAdapter.QuestionViewHolder)holder;
                    // The question at the holder's position and the adapter's label go to the
                    // adapter's listener, which decides what editing means; nothing is launched
                    // here.
                    QuestionBean ques=questionListAdapter.questions.get(holder2.getBindingAdapterPosition());
                    String level=questionListAdapter.label;
                    questionListAdapter.listener.onEditQuestion(ques, level);
                break;
            case 2:
                KanoNotificationAdapter kanoNotificationAdapter=(KanoNotificationAdapter)adapter;
                KanoNotificationAdapter.NotificationViewHolder holder3=(KanoNotificationAdapter.NotificationViewHolder)holder;
                Intent intent1 = new Intent(kanoNotificationAdapter.activity, ShowQuestionActivity.class);
                intent1.putExtra("FROMKANO",true);
                intent1.putExtra("FROMPROFILE",true);
                // Only the first section of the SectionBundle at the clicked position is read, for
                // both the title and the quiz info id. Each bundle must hold at least one section
                // or get(0) throws.
                intent1.putExtra("TITLE",((SectionBundle) kanoNotificationAdapter.items.get(holder3.getBindingAdapterPosition())).sections.get(0).getTitle());
                intent1.putExtra("LEVEL_ID",((SectionBundle) kanoNotificationAdapter.items.get(holder3.getBindingAdapterPosition())).sections.get(0).getQuizInfoId());
                kanoNotificationAdapter.activity.startActivity(intent1);
            break;
            default:
                QuizAdapter quizAdapter1=(QuizAdapter)adapter;
                QuizAdapter.QuizViewHolder holder4=(QuizAdapter.QuizViewHolder)holder;
                // Toggles the row between bookmark values "0" and "2". If the bookmark store
                // already marks the quiz, lastLevel is built with "0", the icon is switched off
                // and the matching allLevels entry is set to "0"; otherwise the same happens with
                // "2" and the icon on. The same binding position indexes both levels and
                // allLevels, so the two lists must line up.
                if (holder4.bookmarks.isQuizMarkedTwo(quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getQuizInfoId())) {
                    quizAdapter1.lastLevel = new QuizDetails(quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getQuizInfoId(), quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getImage(),quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getTitle(),"0");

                    Toast.makeText(quizAdapter1.activity, "Remove from Other", Toast.LENGTH_SHORT).show();
                    holder4.otherButton.setBackgroundResource(R.drawable.ic_other_off_24);
                    quizAdapter1.allLevels.get(holder4.getBindingAdapterPosition()).setBookmark("0");
                } else {
                    quizAdapter1.lastLevel = new QuizDetails(quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getQuizInfoId(), quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getImage(), quizAdapter1.levels.get(holder4.getBindingAdapterPosition()).getTitle(),"2");
                    Toast.makeText(quizAdapter1.activity, "Added into Other", Toast.LENGTH_SHORT).show();
                    holder4.otherButton.setBackgroundResource(R.drawable.ic_other_on_24);
                    quizAdapter1.allLevels.get(holder4.getBindingAdapterPosition()).setBookmark("2");
                }


                // Saves the toggle. When countQuizzes reports zero for this id, a row is inserted
                // directly with is_bookmark_quiz "2", which needs bookmarks.target to be a
                // DatabaseHelper. Otherwise the existing entry is updated with the bookmark held
                // by lastLevel.
                if (holder4.bookmarks.countQuizzes(quizAdapter1.lastLevel.getQuizInfoId()) == 0) {
                    SQLiteDatabase db = ((DatabaseHelper) holder4.bookmarks.target).getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("quiz_info_id", quizAdapter1.lastLevel.getQuizInfoId());
                    values.put("quiz_info_title", quizAdapter1.lastLevel.getTitle());
                    values.put("image", quizAdapter1.lastLevel.getImage());
                    values.put("is_bookmark_quiz", "2");
                    db.insert("Quiz", null, values);
                } else {
                    holder4.bookmarks.setQuizBookmark(quizAdapter1.lastLevel.getQuizInfoId(), quizAdapter1.lastLevel.getBookmark());
                }
                // Once the in-memory and stored flags have changed, the whole allLevels list is
                // passed to UserQuizListActivity.distributeQuizzes.
                UserQuizListActivity.distributeQuizzes(quizAdapter1.allLevels);

                break;
        }
    }
}
