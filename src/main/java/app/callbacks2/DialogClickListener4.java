/*
 * Handles a dialog button click for one of two dialogs chosen by kind: a phone-number prompt on
 * the visiting card screen and a confirmation for a news item. owner is the screen or adapter, and
 * data is the extra object the dialog needs: the EditText or the view holder, cast according to
 * kind. The phone path cleans and validates the input, then starts a network request whose reply
 * goes to VisitingCardCallback. The news path reports a flipped display flag through the adapter's
 * callback. The which argument is never read.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.ui.NewsAdapter;

import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardCallback;
import com.elverel.stepupgujarat.beans.NewsItem;

public final class DialogClickListener4 implements DialogInterface.OnClickListener {

    /** Dialog action: 0 = visiting card phone entry, any other value = news favourite toggle. */
    public final int kind;
    public final Object owner;
    public final Object data;

    public DialogClickListener4(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // Visiting card: validate the entered phone number and request the card.
                VisitingCardActivity cardActivity = (VisitingCardActivity) owner;
                EditText phoneInput = (EditText) data;
                com.elverel.stepupgujarat.activity.VisitingCardActivity instance =
                        com.elverel.stepupgujarat.activity.VisitingCardActivity.instance;
                String phoneNumber = phoneInput.getText().toString();
                // Every occurrence of +91 and every space is removed, not only a leading prefix.
                // For example, "+91 98 765" becomes "98765".
                if (phoneNumber.contains("+91")) {
                    phoneNumber = phoneNumber.replace("+91", "");
                }
                if (phoneNumber.contains(" ")) {
                    phoneNumber = phoneNumber.replace(" ", "");
                }
                // An input that is blank after trimming shows a toast, and no request is made.
                if (phoneNumber.trim().equalsIgnoreCase("")) {
                    com.elverel.stepupgujarat.activity.VisitingCardActivity visitingCardActivity = instance;
                    Toast.makeText(visitingCardActivity, "Please Enter Phone number ", Toast.LENGTH_SHORT).show();
                } else if (MediaUtils.isValidPhoneNumber(phoneNumber.trim())) {
                    // Only a valid number sets pending, shows the progress bar and queues
                    // getSateinDistrict with the trimmed number handed to VisitingCardCallback;
                    // the dialog is dismissed only on this path.
                    cardActivity.pending = true;
                    String phone = phoneNumber.trim();
                    cardActivity.progressBar.setVisibility(View.VISIBLE);
                    ApiClient.getApiService().getSateinDistrict()
                            .enqueue(new VisitingCardCallback(cardActivity, phone));
                    dialog.dismiss();
                } else {
                    com.elverel.stepupgujarat.activity.VisitingCardActivity visitingCardActivity2 = instance;
                    phoneInput.setError("Invalid");
                    Toast.makeText(visitingCardActivity2, "Please Enter Valid Phone number ", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // News: flip the favourite flag of the item at the holder's position.
                NewsAdapter newsAdapter = (NewsAdapter) owner;
                NewsAdapter.NewsViewHolder holder2 = (NewsAdapter.NewsViewHolder) data;
                // A holder no longer bound to the adapter gives NO_POSITION (-1), and the list get
                // below then throws. The position is read again for each field, and those reads
                // refer to the same item only while the list is unchanged.
                int posIndex = holder2.getBindingAdapterPosition();
                java.util.List<NewsItem> newsItems = newsAdapter.newsList;
                // "1" in any letter case flips to "0", and every other value flips to "1". A null
                // getIsDisplay throws NullPointerException.
                String favFlag = newsItems.get(posIndex).getIsDisplay()
                        .equalsIgnoreCase("1") ? "0" : "1";
                String idStr = newsItems.get(holder2.getBindingAdapterPosition()).getNewsId();
                String brandName = newsItems.get(holder2.getBindingAdapterPosition()).getDistId();
                String deviceName = newsItems.get(holder2.getBindingAdapterPosition()).getOtpNumber();
                // The new flag goes to the screen (setNewsYesNo), which reloads the list.
                newsAdapter.callback.onSubmitNews(idStr, brandName, deviceName, favFlag);
                dialog.dismiss();
                break;
            }
        }
    }
}
