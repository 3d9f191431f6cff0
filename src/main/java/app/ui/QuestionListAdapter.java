/*
 * Shows a list of quiz questions. Each row has a numbered question, up to six lettered options,
 * the right answer, an optional explanation, the answer time and an optional image loaded with
 * Picasso. Four boolean flags from the constructor decide whether the delete button and the user
 * row with the edit and upload icons are visible, applied in a fixed order during binding. Clicks
 * on delete, upload and edit go to separate listener objects that get this adapter plus either the
 * row position or the holder.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ActionClickListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listeners.ItemSelectListener;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.QuestionBean;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.QuestionViewHolder> {
    public final ArrayList<QuestionBean> questions;
    public final Context context;
    public final String label;
    public final ItemSelectListener listener;
    public final boolean showDelete;
    public final boolean hideEdit;
    public final boolean showAll;
    public final boolean hideAll;

    /**
     * The argument order differs from the field order: show becomes showDelete. The list is stored
     * by reference, so the caller's later changes to it affect getItemCount and the next bind. It
     * must hold QuestionBean objects, or the cast fails at bind time.
     */
    public QuestionListAdapter(AppCompatActivity activity, ArrayList items, boolean show, ItemSelectListener listener, boolean hideEdit, boolean showAll, String label, boolean hideAll) {
        this.questions = items;
        this.context = activity;
        this.showDelete = show;
        this.hideEdit = hideEdit;
        this.showAll = showAll;
        this.hideAll = hideAll;
        this.label = label;
        this.listener = listener;
    }
    /**
     * Looks up each child view once per inflated row, so binding only sets values. The holder
     * registers itself as the click listener for the whole row.
     */
    public static final class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView uploadImage;
        public final ImageView editImage;
        public final TextView questionText;
        public final TextView option1Text;
        public final TextView option2Text;
        public final TextView option3Text;
        public final TextView option4Text;
        public final TextView option5Text;
        public final TextView option6Text;
        public final TextView answerText;
        public final TextView explanationText;
        public final TextView timeText;
        public final ImageView questionImage;
        public final LinearLayout userLayout;
        public final Button deleteButton;

        @Override
        public void onClick(View v) {

        }

        public QuestionViewHolder(View v) {
            super(v);
            userLayout = (LinearLayout) v.findViewById(R.id.lineUser);
            editImage = (ImageView) v.findViewById(R.id.imgEdit);
            uploadImage = (ImageView) v.findViewById(R.id.imgUpload);
            deleteButton = (Button) v.findViewById(R.id.delete_button);
            questionImage = (ImageView) v.findViewById(R.id.img);
            questionText = (TextView) v.findViewById(R.id.txtQuestion);
            option1Text = (TextView) v.findViewById(R.id.txtOpt1);
            option2Text = (TextView) v.findViewById(R.id.txtOpt2);
            option3Text = (TextView) v.findViewById(R.id.txtOpt3);
            option4Text = (TextView) v.findViewById(R.id.txtOpt4);
            option5Text = (TextView) v.findViewById(R.id.txtOpt5);
            option6Text = (TextView) v.findViewById(R.id.txtOpt6);
            explanationText = (TextView) v.findViewById(R.id.txtExp);
            answerText = (TextView) v.findViewById(R.id.txtAns);
            timeText = (TextView) v.findViewById(R.id.txtTime);
            v.setOnClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        return this.questions.size();
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing the parent
        // still lets the layout's own size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        String option1 = this.questions.get(holder.getBindingAdapterPosition()).getOption1();
        String option2 = this.questions.get(holder.getBindingAdapterPosition()).getOption2();
        String option3 = this.questions.get(holder.getBindingAdapterPosition()).getOption3();
        String option4 = this.questions.get(holder.getBindingAdapterPosition()).getOption4();
        String option5 = this.questions.get(holder.getBindingAdapterPosition()).getOption5();
        String option6 = this.questions.get(holder.getBindingAdapterPosition()).getOption6();
        String rightAnswer = this.questions.get(holder.getBindingAdapterPosition()).getOptionsText();
        // Numbering starts at 1: position 0 shows as "1. " followed by the question text.
        holder.questionText.setText((position + 1) + ". " + this.questions.get(holder.getBindingAdapterPosition()).getQuestion());
        holder.option1Text.setText("A) " + option1);
        holder.option2Text.setText("B) " + option2);
        holder.option3Text.setText("C) " + option3);
        holder.option4Text.setText("D) " + option4);
        holder.option5Text.setText("E) " + option5);
        holder.option6Text.setText("F) " + option6);
        // Visibility is set in three passes that overwrite each other: showAll or showDelete
        // first, then hideEdit, then hideAll. For example, showDelete true with hideEdit true
        // leaves the delete button visible and the user row gone. hideAll true hides both whatever
        // the other flags say.
        if (this.showAll) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else if (this.showDelete) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.userLayout.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
            holder.userLayout.setVisibility(View.GONE);
        }
        // Both arms here set the user row, so the user row visibility from the branch above never
        // lasts past this step.
        if (hideEdit) {
            holder.userLayout.setVisibility(View.GONE);
        } else {
            holder.userLayout.setVisibility(View.VISIBLE);
        }

        if (hideAll) {
            holder.deleteButton.setVisibility(View.GONE);
            holder.userLayout.setVisibility(View.GONE);
        }
        // A new delete listener is created on each bind with the bound position, replacing the one
        // left from this row's previous bind.
        holder.deleteButton.setOnClickListener(new DeleteQuestionClickListener(this, position));
        // Every '#' in the answer text becomes a comma, so "2#4" is shown as "Right Ans : 2,4".
        String ans = rightAnswer.replace("#", ",");
        // The explanation row is hidden only when its text equals "", but its label text is set
        // below either way. Explanations, options and image paths must be non-null, since
        // equalsIgnoreCase is called on them.
        if (this.questions.get(holder.getBindingAdapterPosition()).getExplanation().equalsIgnoreCase("")) {
            holder.explanationText.setVisibility(View.GONE);
        } else {
            holder.explanationText.setVisibility(View.VISIBLE);
        }
        holder.answerText.setText("Right Ans : " + ans + "");
        holder.explanationText.setText("Explanaion : " + this.questions.get(holder.getBindingAdapterPosition()).getExplanation());
        holder.timeText.setText("Ans Time : " + this.questions.get(holder.getBindingAdapterPosition()).getAnswerTime() + " Sec");
        // Hide the option rows that have no text
        holder.option3Text.setVisibility(View.VISIBLE);
        // These resets are needed because a recycled row may still have option rows set to GONE by
        // an earlier question with fewer options.
        holder.option4Text.setVisibility(View.VISIBLE);
        holder.option5Text.setVisibility(View.VISIBLE);
        holder.option6Text.setVisibility(View.VISIBLE);
        // Only the first empty option among C to F matters, and every row from it onward is
        // hidden. With C empty, rows C to F all go even if D has text. With only D empty, E and F
        // hide as well. Rows A and B are never hidden.
        if (option3.equalsIgnoreCase("")) {
            holder.option3Text.setVisibility(View.GONE);
            holder.option4Text.setVisibility(View.GONE);
            holder.option5Text.setVisibility(View.GONE);
            holder.option6Text.setVisibility(View.GONE);
        } else if (option4.equalsIgnoreCase("")) {
            holder.option4Text.setVisibility(View.GONE);
            holder.option5Text.setVisibility(View.GONE);
            holder.option6Text.setVisibility(View.GONE);
        } else if (option5.equalsIgnoreCase("")) {
            holder.option5Text.setVisibility(View.GONE);
            holder.option6Text.setVisibility(View.GONE);
        } else if (option6.equalsIgnoreCase("")) {
            holder.option6Text.setVisibility(View.GONE);
        }
        // The upload and edit listeners get the holder itself, while the delete listener gets a
        // fixed position.
        holder.uploadImage.setOnClickListener(new ActionClickListener(this, 1, holder));
        holder.editImage.setOnClickListener(new ActionClickListener4(this, holder, 1));
        // An empty image path hides the image view. Otherwise Picasso fits and center-crops the
        // image into it without a fade, shows the placeholder while loading and on error, and
        // takes no callback.
        if (this.questions.get(holder.getBindingAdapterPosition()).getImagePath().equalsIgnoreCase("")) {
            holder.questionImage.setVisibility(View.GONE);
        } else {
            holder.questionImage.setVisibility(View.VISIBLE);
            RequestCreator request = Picasso.get().load(this.questions.get(position).getImagePath());
            request.fit();
            request.centerCrop();
            request.noFade();
            request.placeholder(R.drawable.large_placeholer);
            request.error(R.drawable.large_placeholer);
            request.into(holder.questionImage, null);
        }
    }
}
