/*
 * Date picker listener for the add job screen that writes the picked day into the date field as
 * yyyy-MM-dd and clears any error on that field.
 */
package app.callbacks2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elverel.stepupgujarat.activity.AddJobActivity;

import com.google.android.gms.ads.nativead.NativeAd;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.text.TextUtils;

public final class AddJobDateSetListener implements DatePickerDialog.OnDateSetListener {

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        NativeAd pendingReleaser = AddJobActivity.nativeAd;
        AddJobActivity activity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // month arrives zero-based, as Calendar.set expects, so month index 2 with day 5 formats
        // as MM 03 and dd 05. Locale.US keeps the digits ASCII whatever the device locale.
        calendar.set(year, month, dayOfMonth);
        activity.dateField.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime()));
        // The yyyy-MM-dd text is never empty, so the error is cleared on every pick.
        if (!TextUtils.equals(activity.dateField.getText().toString(), "")) {
            activity.dateField.setError(null);
        }
    }

    public final AddJobActivity activity;

    public AddJobDateSetListener(AddJobActivity addJobActivity) {
        this.activity = addJobActivity;
    }
}
