/*
 * Copies the title field of AddBookActivity into its text field on each change, but only while the
 * title field has focus, so changes made while it lacks focus are not copied.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.elverel.stepupgujarat.activity.AddBookActivity;

public final
class TitleSyncWatcher
implements TextWatcher
{
    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2)
    {
        if (activity.titleEdit.hasFocus())
        {
            activity.textEdit.setText(activity.titleEdit.getText().toString());
        }
    }

    public TitleSyncWatcher(AddBookActivity addBookActivity)
    {
        activity = addBookActivity;
    }
    
    
    public final AddBookActivity activity;
}
