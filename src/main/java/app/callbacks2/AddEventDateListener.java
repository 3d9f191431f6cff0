/*
 * Takes the date picked in a date dialog, writes it into the event form's date field as
 * yyyy-MM-dd, moves focus to the WhatsApp field and clears the date field's error once it holds
 * text.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elverel.stepupgujarat.activity.AddEventActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.text.TextUtils;

public final class AddEventDateListener implements DatePickerDialog.OnDateSetListener {
    public final AddEventActivity activity;

    public AddEventDateListener(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int yr, int mon, int day) {
        AddEventActivity addEventActivity = this.activity;
        Calendar newDate = Calendar.getInstance();
        newDate.set(yr, mon, day);
        // Calendar months are zero-based like the picker's month, so month 0 prints as 01;
        // Locale.US keeps the digits ASCII.
        DateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        addEventActivity.dateInput.setText(newFormat.format(newDate.getTime()));
        addEventActivity.whatsappInput.requestFocus();
        if (!TextUtils.equals(addEventActivity.dateInput.getText().toString(), "")) {
            addEventActivity.dateInput.setError(null);
        }
    }
}
