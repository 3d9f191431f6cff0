/*
 * Receives a picked date and writes it as yyyy-MM-dd text into one of two screens, chosen by the
 * picker type given at construction. The host activity must match that type: 0 expects
 * EditSponsorActivity and any other value expects NotificationImageCreationActivity. The host is
 * cast without a check, so a mismatch throws ClassCastException when a date is set.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.activity.EditSponsorActivity;
import com.elverel.stepupgujarat.activity.NotificationImageCreationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.text.TextUtils;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int pickerType;
    public final AppCompatActivity host;

    public DatePickerListener(AppCompatActivity appCompatActivity, int pickerType) {
        this.pickerType = pickerType;
        this.host = appCompatActivity;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int pickerType = this.pickerType;
        AppCompatActivity host = this.host;
        switch (pickerType) {
            case 0:
                EditSponsorActivity editSponsorActivity = (EditSponsorActivity) host;
                Calendar instance = Calendar.getInstance();
                // month arrives zero-based from the picker, and Calendar also counts months from
                // zero, so no adjustment is needed; the formatter adds one when it prints MM.
                instance.set(year, month, day);
                // Locale.US keeps the formatted digits ASCII whatever the device language is.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                editSponsorActivity.egStartdateLink.setText(simpleDateFormat.format(instance.getTime()));
                return;
            default:
                NotificationImageCreationActivity notificationImageCreationActivity = (NotificationImageCreationActivity) host;
                Calendar instance2 = Calendar.getInstance();
                instance2.set(year, month, day);
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                notificationImageCreationActivity.dateEditText.setText(simpleDateFormat2.format(instance2.getTime()));
                // The formatted text is never empty, so this branch always clears any earlier
                // validation error on the field.
                if (!TextUtils.equals(notificationImageCreationActivity.dateEditText.getText().toString(), "")) {
                    notificationImageCreationActivity.dateEditText.setError(null);
                    return;
                }
                return;
        }
    }
}
