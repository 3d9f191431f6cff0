/*
 * Writes the date chosen in the sponsor advert's date picker into its date field as yyyy-MM-dd.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elverel.stepupgujarat.activity.AddSponserAdvActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class SponsorDatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final AddSponserAdvActivity activity;

    public SponsorDatePickerListener(AddSponserAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        AddSponserAdvActivity activity = this.activity;
        Calendar instance = Calendar.getInstance();
        // DatePicker and Calendar both count months from 0, so the month passes through unchanged
        // and month 0 prints as 01. Locale.US keeps the digits ASCII whatever the device locale.
        instance.set(year, month, day);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        activity.dateInput.setText(simpleDateFormat.format(instance.getTime()));
    }
}
