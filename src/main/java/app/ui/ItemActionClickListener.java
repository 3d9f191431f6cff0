/*
 * Handles a click in one of four ways picked by kind, casting owner and item to the types that way
 * needs. It can open a bookmarked book's PDF, ask to confirm deleting a government contact, open a
 * tourism image in the notification detail screen, or open the zoom view for the first sponsor.
 * Kinds 0 to 2 select the first three, and any other value selects the sponsor case. If owner or
 * item does not match the kind, the cast throws ClassCastException only when the view is clicked.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PreferenceStore;
import app.sync.KanoNotificationAdapter;

import com.elverel.stepupgujarat.activity.NotificationDetailActivity;
import com.elverel.stepupgujarat.activity.PdfActivity;
import com.elverel.stepupgujarat.activity.ZoomSponsorActivity;
import com.elverel.stepupgujarat.beans.ImportantContact;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.beans.TourImage;

import java.util.ArrayList;

public final class ItemActionClickListener implements View.OnClickListener {
    public final Object owner;

    /**
     * Arguments come in the order owner, kind, item, which differs from the field order. All three
     * are stored unchanged and nothing is checked until a click.
     */
    public ItemActionClickListener(Object second, int kind, Object third) {
        this.kind = kind;
        this.owner = second;
        this.item = third;
    }

    public final Object item;
    public final int kind;


    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                PostAdapter adapter = (PostAdapter) owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) item;
                // The post is looked up at the holder's current position for each extra, so the
                // PDF link, name, image and id all come from the row as bound at click time.
                // isbookmark is always true on this path.
                Intent intent2 = new Intent(adapter.activity, PdfActivity.class);
                intent2.putExtra("PDFFILE",
                        adapter.posts.get(holder.getBindingAdapterPosition()).getPdfLink());
                intent2.putExtra("PDFNAME", adapter.posts.get(holder.getBindingAdapterPosition()).getBookName());
                intent2.putExtra("PDFIMG", adapter.posts.get(holder.getBindingAdapterPosition()).getImage());
                intent2.putExtra("PDFID", adapter.posts.get(holder.getBindingAdapterPosition()).getBookId());
                intent2.putExtra("isbookmark", true);
                adapter.activity.startActivity(intent2);
                break;
            case 1:
                EmergencyContactAdapter contactAdapter = (EmergencyContactAdapter) owner;
                ImportantContact contact = (ImportantContact) item;
                // A new dialog is built on each click. Yes gets the adapter and the contact to
                // delete, and No gets a DialogButtonListener with 0.
                AlertDialog.Builder builder = new AlertDialog.Builder(contactAdapter.activity);
                builder.setIcon(android.R.drawable.ic_dialog_alert);
                builder.setTitle("Delete Government Contact");
                builder.setMessage("Are you sure you want to delete?");
                builder.setPositiveButton("Yes", new ConfirmClickListener(contactAdapter, contact));
                builder.setNegativeButton("No", new DialogButtonListener(0));
                builder.show();
                break;
            case 2:
                TourismImageAdapter dialog = (TourismImageAdapter) owner;
                TourImage image2 = (TourImage) item;
                // The extras mark the target as an image reached from a post rather than from a
                // push.
                Intent intent = new Intent(dialog.context, NotificationDetailActivity.class);
                intent.putExtra("PDF_NAME", image2.getImage());
                intent.putExtra("ISIMAGE", true);
                intent.putExtra("FROMPOST", true);
                intent.putExtra("ISPUSH", false);
                dialog.context.startActivity(intent);
                break;
            default:
                KanoNotificationAdapter notificationAdapter = (KanoNotificationAdapter) owner;
                ArrayList<Sponsor> sponsors2 = (ArrayList<Sponsor>) item;
                Intent intent4 = new Intent(notificationAdapter.activity, ZoomSponsorActivity.class);
                // The first sponsor's image texts are saved to preferences before the launch, and
                // the activity is told to start at position 0. The sponsor list must therefore
                // hold at least one entry, or get(0) throws.
                PreferenceStore.saveZoomSponsors(notificationAdapter.activity, sponsors2.get(0).getImageTexts());
                intent4.putExtra("IMG", "Event");
                intent4.putExtra("POSITION", 0);
                notificationAdapter.activity.startActivity(intent4);
                break;
        }


    }

}
