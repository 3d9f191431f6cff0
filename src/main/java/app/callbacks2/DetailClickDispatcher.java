/*
 * Acts as a click listener whose kind, fixed at construction, picks one of four actions. It can
 * open a WhatsApp chat for a brand's number, pass a news row's data to the adapter's callback,
 * open a business profile image in ZoomFestivalActivity, or ask to confirm a quiz change. Owner
 * and item are cast per kind, so both must match the kind given.
 */
package app.callbacks2;
import com.elverel.stepupgujarat.activity.BrandDetailCallback;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.MediaUtils;
import app.quiz.QuizListAdapter;
import app.ui.BrandPresenter;
import app.ui.NewsAdapter;

import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.NewsItem;

import java.util.List;

public final class DetailClickDispatcher implements View.OnClickListener {

    public final Object item;
    public final Object owner;
    public final int kind;

    /**
     * The parameter names don't line up with the fields: slot becomes owner, index becomes kind
     * and itemType becomes item.
     */
    public DetailClickDispatcher(Object slot, int index, Object itemType) {
        this.kind = index;
        this.owner = slot;
        this.item = itemType;
    }

    @Override
    public final void onClick(View view) {
        BrandDetailCallback brandDetailCallback;
        String businessProfile;
        switch (this.kind) {
            case 0:
                brandDetailCallback = (BrandDetailCallback) this.owner;
                businessProfile = (String) this.item;

                // A number of "0" or "" counts as missing, and the brand's registration number is
                // used instead.
                boolean isWhatsapp = businessProfile.equalsIgnoreCase("0") | businessProfile.equalsIgnoreCase("");
                DetailPageActivity detailPageActivity = brandDetailCallback.activity;
                String replace;
                StringBuilder str;
                // "+91" is stripped from whichever number is used. For example, "+919876543210"
                // becomes "9876543210", while "9876543210" is passed unchanged by the else branch.
                // The StringBuilder adds nothing beyond the stripped text.
                if (isWhatsapp) {
                    replace = brandDetailCallback.registrationNo.replace("+91", "");
                    str = new StringBuilder("");
                } else if (businessProfile.contains("+91")) {
                    replace = businessProfile.replace("+91", "");

                    str = new StringBuilder("");
                } else {
                    MediaUtils.openWhatsAppChat(detailPageActivity, businessProfile);
                    return;
                }
                MediaUtils.openWhatsAppChat(detailPageActivity, str.append(replace).toString());
                return;
            case 1:
                NewsAdapter newsAdapter = (NewsAdapter) this.owner;
                RecyclerView.ViewHolder holder = (NewsAdapter.NewsViewHolder) this.item;
                List<NewsItem> list = newsAdapter.newsList;
                // The holder's current binding position, not a position captured at bind time,
                // picks the row. The holder must still be bound for list.get to succeed.
                int adapterPosition = holder.getBindingAdapterPosition();
                NewsItem newsItem = list.get(adapterPosition);
                String id = newsItem.getNewsId();
                String title = list.get(holder.getBindingAdapterPosition()).getName();
                String description = list.get(holder.getBindingAdapterPosition()).getDistId();
                // The news id, name and district id of that row are passed on to the adapter's
                // callback.
                newsAdapter.callback.onNotifyNews(id, title, description);
                return;
            case 2:
                BrandPresenter brandPresenter = (BrandPresenter) this.owner;
                BusinessProfile profile = (BusinessProfile) this.item;
                int i = BrandPresenter.index;
                // The profile image goes in as PDF_NAME, with FROMONETYPE false.
                Intent intent = new Intent(brandPresenter.activity, ZoomFestivalActivity.class);
                intent.putExtra("PDF_NAME", profile.getImage());
                intent.putExtra("FROMONETYPE", false);
                brandPresenter.activity.startActivity(intent);
                return;
            default:
                QuizListAdapter quizListAdapter = (QuizListAdapter) this.owner;
                QuizListAdapter.QuizViewHolder quizHolder = (QuizListAdapter.QuizViewHolder) this.item;

                // A non-cancelable Yes/No dialog. Yes runs DialogClickListener6 in mode 1 on this
                // quiz holder, and No goes to DialogCancelListener with mode 1.
                DialogClickListener6 dialogClickListener6 = new DialogClickListener6(quizListAdapter, 1, quizHolder);
                AlertDialog.Builder builder = new AlertDialog.Builder(quizListAdapter.activity);
                builder.setMessage("Are you sure you want to Display No?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", dialogClickListener6);
                builder.setNegativeButton("No", new DialogCancelListener(1));
                builder.create().show();
                return;
        }
    }
}
