/*
 * Handles clicks for several screens with one listener class. The constructor's kind picks the
 * action and fixes how target and payload are cast. Kind 0 opens a WhatsApp chat to the number
 * saved under WTSAPPDIS in the STEPUPKUTCH preferences. Kind 1 looks up the clicked question and
 * notifies the question adapter's listener. Kind 2 shows an editable renewal message for a
 * verified user, and every other kind opens a chat to the number given as the payload. All three
 * fields are final, so one instance always performs the same action; WhatsAppDialog builds the
 * kind 0 listener.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.QuestionBean;
import com.elverel.stepupgujarat.beans.VerifiedUser;

import app.callbacks2.CompatHelper;

import app.callbacks2.ConfirmAddStatusListener;

import app.ui.BrandDetailCallback;
import app.ui.BrandPresenter;
import app.ui.QuestionListAdapter;
import app.ui.VerifiedUserAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set once at construction and cast per kind in onClick, so a target or payload of the wrong
     * class only fails, with a ClassCastException, when the view is clicked.
     */
    public final Object payload;
    public final Object target;
    public final int kind;

    // kind selects the action; target and payload are cast according to it
    public ActionClickListener(Object object, final int kind,
                               Object payloadArg) {
        this.payload = payloadArg;
        this.target = object;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {

        // Any kind other than 0, 1 or 2 reaches the default branch, which expects a
        // BrandDetailCallback target and a String payload.
        switch (kind) {
            case 0: {
                Activity activity = (Activity) target;
                app.prefs.PreferenceStore obj = (app.prefs.PreferenceStore) payload;
                String whatsapp = "";
                Context ctx = activity.getApplicationContext();
                // The number is read at click time, so it reflects the latest stored value; if the
                // key is missing, the empty default is still passed to openWhatsAppChat.
                SharedPreferences fff = ctx.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE);
                whatsapp = fff.getString("WTSAPPDIS", "");
                MediaUtils.openWhatsAppChat(activity, whatsapp+"");
            }
            break;
            case 1: {
                QuestionListAdapter adapter = (QuestionListAdapter) target;
                final QuestionListAdapter.QuestionViewHolder holder = (QuestionListAdapter.QuestionViewHolder) payload;
                // The holder must still be bound to the adapter: otherwise the position is
                // RecyclerView.NO_POSITION, -1, and questions.get throws.
                int position = holder.getBindingAdapterPosition();
                final QuestionBean profile = adapter.questions.get(position);
                adapter.listener.onNothingSelected();
            }
            break;
            case 2: {
                VerifiedUserAdapter obj = (VerifiedUserAdapter) target;
                VerifiedUser user = (VerifiedUser) payload;

                // The date is reformatted from year-month-day to day, abbreviated month name and
                // year; if parsing fails, the stack trace is printed and dateText stays empty, so
                // the message shows a blank date.
                String dateText = "";
                try {
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // A null date becomes the text "null" here, which fails to parse and takes the
                    // empty-date path.
                    Date mDate = sdf.parse(user.date + "");
                    // Without an explicit locale, the month abbreviation follows the device's
                    // default locale.
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat df2 = new SimpleDateFormat("dd-MMM-yyyy");
                    dateText = df2.format(mDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                final String number = user.number;
                final String namePrefix = user.name + "";
                final String prefixMessage = user.profession;

                android.app.Activity ctx = obj.activity;
                String defMessage = "";
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ctx);
                alertBuilder.setTitle("Set Message for user");

                LayoutInflater factory = ctx.getLayoutInflater();
                final View dialogView = factory.inflate(R.layout.custom_layout_alert_kano_notification, null);
                alertBuilder.setView(dialogView);
                final EditText text = dialogView.findViewById(R.id.edtText);
                // 2 selects the Devanagari text, 1 the Gujarati-script text and 3 the English
                // text; any other value leaves defMessage empty, so the box opens blank.
                int language = obj.dataHelper.getLanguage(ctx.getApplicationContext());


                String businessPlace = user.place;
                String member = user.name;
                String location = user.profession;
                if (language == 2) {
                    defMessage = "नमस्ते " + member + "," + "\n" + "आपके द्वारा " + businessPlace + " में वेरिफाई किया गया व्यवसाय " + location + " की अवधि " + dateText + " के दिन खत्म हो रही है ।" + "\n" + "मार्केटिंग बेनिफिट जारी रखने के लिए कृपया आपकी सर्विस रिन्यू करवाए।" + "\n" + "धन्यवाद।" + "\n" + "आपका दिन शुभ रहे ।";
                } else if (obj.dataHelper.getLanguage(ctx.getApplicationContext()) == 1) {
                    defMessage = "નમસ્તે " + member + "," + "\n" + "તમારા દ્વારા " + businessPlace + " જિલ્લામાં વેરિફાય કરાવવામાં આવેલ વ્યવસાય " + location + " ની અવધિ " + dateText + " ના દિવસે પૂરી થાય છે." + "\n" + "માર્કેટિંગ બેનિફિટ ચાલુ રાખવા માટે સર્વિસ રિન્યુ કરાવવા વિનંતી." + "\n" + "ધન્યવાદ." + "\n" + "આપનો દિવસ શુભ રહે...";
                } else if (obj.dataHelper.getLanguage(ctx.getApplicationContext()) == 3) {
                    defMessage = "Hello " + namePrefix + "," + "\n" + "Your Profession in " + businessPlace + " named " + prefixMessage + " is going to be seen upto " + dateText + "." + "\n" + "Please renew it to continue your marketing benefits." + "\n" + "Kind regards." + "\n" + "Have a nice day...";
                }
                // The text is only a prefilled default; the user can edit it before pressing OK.
                text.setText(defMessage);
                // The EditText itself is handed over rather than its current text, so whatever the
                // box holds when OK is pressed is reachable by the handler.
                alertBuilder.setPositiveButton("OK", new RenewalMessageListener(ctx, number, text));
                final AlertDialog dialog = alertBuilder.create();
                dialog.show();
            }
            break;
            default: {
                BrandDetailCallback adapter = (BrandDetailCallback) target;
                final BrandPresenter presenterMain = adapter.presenter;
                String remURL = (String) payload;
                // A payload of "0" only shows a toast and opens no chat.
                boolean resultRet = remURL.equalsIgnoreCase("0");

                if (resultRet) {
                    Toast.makeText(presenterMain.activity, "it may be dont have whats app", Toast.LENGTH_LONG).show();
                } else {
                    Activity activity;
                    // replace removes every occurrence of "+91", not just a leading one; the
                    // remaining digits are then passed through CompatHelper.concat with an empty
                    // prefix.
                    if (remURL.contains("+91")) {
                        String baseNumber = remURL.replace("+91", "");
                        activity = presenterMain.activity;
                        remURL = CompatHelper.concat("", baseNumber);
                    } else {
                        activity = presenterMain.activity;
                    }
                    MediaUtils.openWhatsAppChat(activity, remURL);
                }
            }
            break;
        }
    }
}
