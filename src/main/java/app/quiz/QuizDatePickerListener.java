/*
 * Writes the date chosen in a DatePickerDialog into AddQuizLevelActivity as yyyy-MM-dd text, shows
 * its cardView and clears any error left on the date field.
 */
package app.quiz;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import android.text.TextUtils;
import android.view.View;

public final class QuizDatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final AddQuizLevelActivity activity;

    public QuizDatePickerListener(AddQuizLevelActivity addQuizLevelActivity) {
        activity = addQuizLevelActivity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AddQuizLevelActivity addQuizLevelActivity = this.activity;
        Calendar calendar = Calendar.getInstance();
        // DatePicker months start at 0 like Calendar's, so month passes through unchanged and
        // month 0 prints as 01.
        calendar.set(year, month, dayOfMonth);
        // Locale.US keeps the digits ASCII whatever the device locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        addQuizLevelActivity.txtQuizDate.setText(dateFormat.format(calendar.getTime()));
        addQuizLevelActivity.cardView.setVisibility(View.VISIBLE);
        if (!TextUtils.equals(addQuizLevelActivity.txtQuizDate.getText().toString(), "")) {
            addQuizLevelActivity.txtQuizDate.setError(null);
        }
    }
}
