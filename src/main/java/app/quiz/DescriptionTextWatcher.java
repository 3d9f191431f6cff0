package app.quiz;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;
import android.text.TextUtils;

/**
 * On every text change, hides checkBox5 when TextUtils.equals(option5Edit.getText().toString(), "") returns true and shows it
 * otherwise. The changed text passed in is not read.
 */
public final class DescriptionTextWatcher implements TextWatcher
{
    public final QuizAddAcitivity activity;

    public DescriptionTextWatcher(QuizAddAcitivity activity)
    {
        this.activity = activity;
    }


    public void afterTextChanged(Editable s)
    {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        boolean empty = TextUtils.equals(activity.option5Edit.getText().toString(), "");
        activity.checkBox5.setVisibility(empty ? View.GONE : View.VISIBLE);
    }


}
