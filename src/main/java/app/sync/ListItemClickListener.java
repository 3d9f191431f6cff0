/*
 * Click handler shared by two lists, chosen by action: 0 opens PdfActivity for a notification
 * item, and any other value asks a QuizAdapter to open the quiz for the holder.
 */
package app.sync;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.activity.PdfActivity;

import app.quiz.QuizAdapter;

public final class ListItemClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * action fixes what adapter and holder must be: KanoNotificationAdapter and its
     * NotificationViewHolder for 0, QuizAdapter and QuizViewHolder otherwise; a mismatch throws
     * ClassCastException on click.
     */
    public final int action;

    public ListItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                KanoNotificationAdapter adapter = (KanoNotificationAdapter) this.adapter;
                KanoNotificationAdapter.NotificationViewHolder holder = (KanoNotificationAdapter.NotificationViewHolder) this.holder;
                Intent intent = new Intent(adapter.activity, PdfActivity.class);
                // The position is read at click time, and the PDF link, name, image and id all
                // come from the first category of that item.
                intent.putExtra("PDFFILE", adapter.items.get(holder.getBindingAdapterPosition()).categories.get(0).getPdfLink());
                intent.putExtra("PDFNAME", adapter.items.get(holder.getBindingAdapterPosition()).categories.get(0).getBookName());
                intent.putExtra("PDFIMG", adapter.items.get(holder.getBindingAdapterPosition()).categories.get(0).getImage());
                intent.putExtra("PDFID", adapter.items.get(holder.getBindingAdapterPosition()).categories.get(0).getBookId());
                intent.putExtra("isbookmark", false);
                adapter.activity.startActivity(intent);
                break;
            }
            default:
                ((QuizAdapter) adapter).openQuiz((QuizAdapter.QuizViewHolder) holder);
                break;
        }
    }
}
