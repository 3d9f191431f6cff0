/*
 * Writes the date picked in a dialog into the activity's date field as day-month-year, then clears
 * any error shown on that field.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elverel.stepupgujarat.activity.AddDashboardRecentActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.text.TextUtils;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddDashboardRecentActivity activity;

    public DateSetListener(AddDashboardRecentActivity addDashboardRecentActivity) {
        this.activity = addDashboardRecentActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // The picker and Calendar both count months from zero, so month index 2 becomes 03 in the
        // text.
        calendar.set(year, month, dayOfMonth);
        // Locale.US keeps the digits ASCII whatever the device language is.
        DateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        this.activity.dateInput.setText(format.format(calendar.getTime()));
        // The formatted text is never empty, so every pick clears the error.
        if (!TextUtils.equals(this.activity.dateInput.getText().toString(), "")) {
            this.activity.dateInput.setError(null);
        }
    }
}
