/*
 * Routes a click to one of five actions chosen by the kind given at construction, with owner and
 * item cast to what that action needs. The actions are: notify about an emergency contact, reach a
 * business by a message choice or the dialer, open the positive-world form from a dialog, open a
 * sponsor's festival image, or open an online quiz. Any kind other than 0 to 3 falls to the quiz
 * case. Callers must pair each kind with matching owner and item types, because the casts only
 * run, and fail, at click time.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.AboutUsDialogListener2;
import app.callbacks2.DetailPageDialogListener;
import app.prefs.PreferenceStore;
import app.quiz.QuizListAdapter;
import app.sync.KanoNotificationAdapter;

import com.elverel.stepupgujarat.activity.AddPositiveWorldActivity;
import com.elverel.stepupgujarat.activity.ZoomFestivalActivity;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.ImportantContact;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.quiz.OnllineQuizActivity;

import app.feed.HomeFragment;

import java.util.ArrayList;

public final class MenuClickListener implements View.OnClickListener {
    public final Object owner;

    /**
     * Arguments come in the order owner, kind, item. Nothing is validated here, so a wrong pairing
     * shows up only when the view is clicked.
     */
    public MenuClickListener(Object second, int kind, Object third) {
        this.kind = kind;
        this.owner = second;
        this.item = third;
    }

    public final Object item;
    public final int kind;

    @Override
    public void onClick(View v) {
        // The default branch covers every kind above 3 and every negative kind, not just 4.
        switch (kind) {
            case 0:
                // Opens the notify dialog for the contact, identified by its id and its English
                // name.
                EmergencyContactAdapter adapter = (EmergencyContactAdapter) owner;
                ImportantContact contact = (ImportantContact) item;
                adapter.notifier.onPostNotification(contact.getImpId(), contact.getEngName());
                break;
            case 1:
                BrandPresenter presenter = (BrandPresenter) owner;
                BusinessProfile businessProfile = (BusinessProfile) item;
                Activity activity2 = presenter.activity;
                // The phone is read from the presenter's prefs on every click, so a change there
                // takes effect without rebuilding the listener.
                String phone =  presenter.prefs.getOtpPhone(activity2.getApplicationContext());
                // This number gets a choice of how to send a message instead of the dialer
                if (phone.equalsIgnoreCase("5550100000")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity2);
                    builder.setMessage("How do you want to send message ?");
                    builder.setCancelable(true);
                    // Both dialog buttons receive the presenter, kind 1 and the same business
                    // profile. setCancelable(true) also lets the user close the dialog without
                    // choosing either button.
                    builder.setPositiveButton("WhatApp", new AboutUsDialogListener2(presenter,1,  businessProfile));
                    builder.setNegativeButton("As Text", new DetailPageDialogListener(presenter,1,  businessProfile));
                    AlertDialog twoButtonAlert = builder.create();
                    twoButtonAlert.setTitle("Send msg");
                    twoButtonAlert.show();
                } else {
                    Intent myIntent = new Intent();
                    // ACTION_DIAL only opens the dialer with getMo1 filled in after "tel:"; it
                    // does not place the call.
                    myIntent.setAction(Intent.ACTION_DIAL);
                    myIntent.setData(Uri.parse("tel:" + businessProfile.getMo1()));
                    try {
                        activity2.startActivity(myIntent);
                    } catch (java.lang.SecurityException ex) {
                        // A SecurityException from the launch is shown as a toast instead of
                        // crashing. The duration 1 equals Toast.LENGTH_LONG.
                        Toast.makeText(activity2, ex.getMessage(), 1).show();
                    }

                }
                break;
            case 2:
                PreferenceStore prefs = (PreferenceStore) owner;
                AlertDialog accountEditDialog = (AlertDialog) item;
                Intent intent = new Intent(HomeFragment.activity, AddPositiveWorldActivity.class);
                intent.putExtra("FROMMAIN", true);
                // The positive category is cleared to "" before the launch, and the dialog passed
                // in as item is dismissed only after startActivity returns. The static
                // HomeFragment.activity must already be set when this runs.
                prefs.setCatPositive(HomeFragment.activity.getApplicationContext(), "");
                HomeFragment.activity.startActivity(intent);
                accountEditDialog.dismiss();
                break;
            case 3:
                KanoNotificationAdapter notificationAdapter = (KanoNotificationAdapter) owner;
                ArrayList<Sponsor> sponsors2 = (ArrayList<Sponsor>) item;
                Intent intent3 = new Intent(notificationAdapter.activity, ZoomFestivalActivity.class);
                // Only the first sponsor's image is passed, so the list must not be empty.
                intent3.putExtra("PDF_NAME", sponsors2.get(0).getImage());
                intent3.putExtra("FROMONETYPE", false);
                notificationAdapter.activity.startActivity(intent3);
                break;
            default:
                QuizListAdapter listAdapter = (QuizListAdapter) owner;
                QuizListAdapter.QuizViewHolder holder = (QuizListAdapter.QuizViewHolder) item;
                // A quiz that has already started only gets a toast. Otherwise the launch carries
                // the holder's dateTimeKey and dateText plus each detail of the quiz at the
                // holder's current position.
                if (holder.quizStarted) {
                    Toast.makeText(listAdapter.activity, "Sorry This Quiz is Started ", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent5 = new Intent(listAdapter.activity, OnllineQuizActivity.class);
                    intent5.putExtra("FIREBASETIME", holder.dateTimeKey);
                    intent5.putExtra("DATE__", holder.dateText);

                    intent5.putExtra("IMG",
                            listAdapter.quizzes.get(holder.getBindingAdapterPosition()).getImage());
                    intent5.putExtra("TITLE",
                            listAdapter.quizzes.get(holder.getBindingAdapterPosition()).getTitle());
                    intent5.putExtra("TIME",
                            listAdapter.quizzes.get(holder.getBindingAdapterPosition()).getStartTime());
                    intent5.putExtra("DESC",
                            listAdapter.quizzes.get(holder.getBindingAdapterPosition()).getDescription());
                    intent5.putExtra("ID",
                            listAdapter.quizzes.get(holder.getBindingAdapterPosition()).getQuizInfoId());
                    intent5.putExtra("RULELINE",
                            listAdapter.quizzes.get(holder.getBindingAdapterPosition()).getRuleLine());
                    intent5.putExtra("FROMJOIN", true);
                    listAdapter.activity.startActivity(intent5);
                }
                break;
        }
    }

}
