/*
 * Formats the time picked in a TimePickerDialog as 12-hour hh:mm text with an am or pm suffix and
 * writes it into AddQuizLevelActivity's txtQuizTime.
 */
package app.quiz;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class QuizTimePickerListener implements TimePickerDialog.OnTimeSetListener {

    public final AddQuizLevelActivity activity;

    public QuizTimePickerListener(AddQuizLevelActivity addQuizLevelActivity) {
        activity = addQuizLevelActivity;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        AddQuizLevelActivity addQuizLevelActivity = activity;
        try {
            // Hours 0 to 11 are am and 12 to 23 pm.
            String amPm = hourOfDay < 12 ? "am" : "pm";
            DateFormat hourFormat = new SimpleDateFormat("K");
            DateFormat minuteFormat = new SimpleDateFormat("mm");
            // The lenient "K" parse accepts 0 to 23 and "hh" prints a 12-hour value: hour 15 with
            // minute 5 becomes "03:05 pm", and hour 0 prints as "12".
            Date hourDate = hourFormat.parse("" + hourOfDay);
            Date minuteDate = minuteFormat.parse("" + minute);
            String hourText = new SimpleDateFormat("hh").format(hourDate);
            String minuteText = new SimpleDateFormat("mm").format(minuteDate);
            addQuizLevelActivity.txtQuizTime.setText(hourText + ":" + minuteText + " " + amPm);
        } catch (ParseException e) {
            // A parse failure is only logged and the time text stays unchanged.
            e.printStackTrace();
        }
    }
}
