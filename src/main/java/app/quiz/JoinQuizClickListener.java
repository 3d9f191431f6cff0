/*
 * Answers a dialog click for one quiz row by opening a second dialog with an editable, prefilled
 * message about that quiz. The quiz at the holder's bound position supplies the start time, title,
 * id and image. Ok passes the edit field, id and image to SubmitQuizTextListener, and Cancel goes
 * to CancelClickListener.
 */
package app.quiz;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.quiz.CancelClickListener;
import com.elverel.stepupgujarat.quiz.QuizListActivity;

import com.elverel.stepupgujarat.quiz.SubmitQuizTextListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class JoinQuizClickListener implements DialogInterface.OnClickListener
{
    public final QuizListAdapter                adapter;
    public final QuizListAdapter.QuizViewHolder holder;


    public JoinQuizClickListener(QuizListAdapter adapter, QuizListAdapter.QuizViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(DialogInterface dialogInterface, int i)
    {
        String time = "";
        // Start times must match this English-locale pattern, for example "Mon Jan 05 14:30:00:000
        // +0530 2024", and the Z offset is applied when parsing.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss:SSS Z yyyy", Locale.ENGLISH);
        Date d = null;
        try
        {
            // The row must be bound, because getBindingAdapterPosition returns -1 otherwise and
            // get(-1) throws.
            d = sdf.parse(adapter.quizzes.get(holder.getBindingAdapterPosition()).getStartTime());

            // Formats in the device's default time zone and locale, so the example above reads
            // "02:30 PM" only on a +0530 device.
            sdf = new SimpleDateFormat("hh:mm a");
            time += sdf.format(d);
        }
        catch (ParseException e)
        {
            // On a parse failure, time stays empty and the dialog is still built, with no time in
            // the message.
            e.printStackTrace();
        }

        QuizDetails quizDetails = adapter.quizzes.get(holder.getBindingAdapterPosition());
        QuizListActivity.QuizItemListener listener = (QuizListActivity.QuizItemListener) adapter.listener;
        String quizInfoId = quizDetails.getQuizInfoId();
        String image = quizDetails.getImage();
        String title = quizDetails.getTitle();
        QuizListActivity activity = listener.outerActivity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        EditText titleEdit = new EditText(activity);
        builder.setMessage(title);
        builder.setTitle("Enter Your Title");
        builder.setView(titleEdit);
        titleEdit.setText(" \u0ab9\u0aae\u0aa3\u0abe\u0a82 \u0a9c " + time + " \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7 " + title
                + " \u0a9a\u0abe\u0ab2\u0ac1 \u0aa5\u0a88 \u0ab0\u0ab9\u0ac0 \u0a9b\u0ac7. Join Now...");
        builder.setPositiveButton("Ok", new SubmitQuizTextListener(activity, titleEdit, quizInfoId, image));
        builder.setNegativeButton("Cancel", new CancelClickListener());
        builder.show();
    }
}
