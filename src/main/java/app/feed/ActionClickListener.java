/*
 * Handles a click in one of two ways chosen by mode, and casts the three Object fields to
 * different types in each case. Mode 0 replaces an open dialog with a phone-edit dialog built from
 * HomeFragment strings and the saved phone, and wires its buttons to DialogActionListener2 and
 * DialogClickListener. Any other mode opens ZoomJobActivity for a notification row, passing the
 * row position in the Intent and the whole list as JSON in the default shared preferences.
 */
package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ZoomJobActivity;

import app.callbacks2.DialogActionListener2;
import app.prefs.PreferenceStore;
import app.sync.KanoNotificationAdapter;
import app.ui.DialogClickListener;

import java.util.ArrayList;

public final class ActionClickListener
        implements View.OnClickListener {
    /**
     * The real classes of owner, data and target depend on mode, and a mismatch fails with
     * ClassCastException at the casts in onClick.
     */
    public final Object owner;
    public final Object data;
    public final Object target;
    public final int mode;

    public ActionClickListener(Object owner, Object data,
                               Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.data = data;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Mode 0 expects owner to be a HomeFragment, data a PreferenceStore and target the
            // AlertDialog currently shown.
            case 0: {
                HomeFragment fragment = (HomeFragment) owner;
                PreferenceStore session = (PreferenceStore) data;
                AlertDialog bottomSheetDialog = (AlertDialog) target;
                // Languages 1, 2 and 3 select the guj_, hindi_ and eng_ strings. Any other value
                // leaves the four fragment fields as an earlier click set them, or null if none
                // ever did.
                int nuState = session.getLanguage(HomeFragment.activity.getApplicationContext());
                if (nuState == 1) {
                    fragment.sponsorDetails = fragment.getResources().getString(R.string.guj_add_edit_info);
                    fragment.imagePath = fragment.getResources().getString(R.string.guj_phone_no);
                    fragment.imagePath2 = fragment.getResources().getString(R.string.guj_chk);
                    fragment.imagePath3 = fragment.getResources().getString(R.string.guj_can);
                } else if (session.getLanguage(HomeFragment.activity.getApplicationContext()) == 2) {
                    fragment.sponsorDetails = fragment.getResources().getString(R.string.hindi_add_edit_info);
                    fragment.imagePath = fragment.getResources().getString(R.string.hindi_phone_no);
                    fragment.imagePath2 = fragment.getResources().getString(R.string.hindi_chk);
                    fragment.imagePath3 = fragment.getResources().getString(R.string.hindi_can);
                } else if (session.getLanguage(HomeFragment.activity.getApplicationContext()) == 3) {
                    fragment.sponsorDetails = fragment.getResources().getString(R.string.eng_add_edit_info);
                    fragment.imagePath = fragment.getResources().getString(R.string.eng_phone_no);
                    fragment.imagePath2 = fragment.getResources().getString(R.string.eng_chk);
                    fragment.imagePath3 = fragment.getResources().getString(R.string.eng_can);
                }
                View sheetView = fragment.getLayoutInflater().inflate(R.layout.
                        layout_custom_dialog, null);
                EditText etPhone = sheetView.findViewById(R.id.et_phone);
                TextView txtGovt = sheetView.findViewById(R.id.txtGovt);
                // The empty-string prefix turns the stored phone into text, so a null phone shows
                // as the word null.
                etPhone.setText("" + session.getOtpPhone(HomeFragment.activity.getApplicationContext()));
                txtGovt.setPaintFlags(txtGovt.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // The underlined txtGovt label gets its own handler, MenuClickListener in mode 1,
                // separate from the dialog buttons.
                txtGovt.setOnClickListener(new MenuClickListener(fragment,
                        1));
                etPhone.setHint(fragment.imagePath);
                AlertDialog.Builder dialog = new AlertDialog.Builder(HomeFragment.activity);
                dialog.setTitle(fragment.sponsorDetails);
                dialog.setView(sheetView);
                dialog.setNegativeButton(fragment.imagePath3, new DialogActionListener2(2));
                // DialogClickListener receives the EditText object itself rather than its current
                // text.
                dialog.setPositiveButton(fragment.imagePath2, new DialogClickListener(fragment,
                        etPhone, session, 1));
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
                // The calling dialog is dismissed only after the replacement is shown, so it stays
                // open if building the new dialog throws.
                bottomSheetDialog.dismiss();
                break;
            }
            // Every mode other than 0 lands here and expects a KanoNotificationAdapter, its view
            // holder and a list.
            default: {
                KanoNotificationAdapter adapter = (KanoNotificationAdapter) owner;
                KanoNotificationAdapter.NotificationViewHolder holder = (KanoNotificationAdapter.NotificationViewHolder) data;
                ArrayList<?> mList = (ArrayList<?>) target;
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, ZoomJobActivity.class);
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is no longer bound, and that value is passed on unchanged.
                intent.putExtra("POSITION", holder.getBindingAdapterPosition());
                // Hand the whole job list to the zoom screen through the default preferences
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the started activity can already read ARRAY_JOB.
                editor.putString("ARRAY_JOB", new Gson().toJson(mList));
                editor.apply();
                activity.startActivity(intent);
                break;
            }
        }

    }
}
