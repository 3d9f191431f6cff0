/*
 * On any click, starts QuizSponsorActivity from the adapter's activity; the clicked view is
 * ignored and the Intent carries no extras.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.elverel.stepupgujarat.activity.QuizSponsorActivity;

public final class SponsorClickListener implements View.OnClickListener
{
    public final QuizListAdapter adapter;


    public SponsorClickListener(QuizListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, QuizSponsorActivity.class);
        adapter.activity.startActivity(intent);
    }
}
