/*
 * Shows verified users in a vertical RecyclerView. The adapter is given the same users list by
 * reference, so whatever fills that list is what the adapter shows. onCreate builds the views,
 * shows the progress bar and starts an asynchronous request whose result goes to
 * VerifiedUserListCallback with this activity. loadDistricts starts a separate request for a given
 * key, handled by DistrictCallback. dateComparator orders VerifiedUser entries by their yyyy-MM-dd
 * date text.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.District;
import com.elverel.stepupgujarat.beans.VerifiedUser;

import app.callbacks2.DistrictCallback;


import app.network.ApiClient;

import app.ui.VerifiedUserAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;

public class VerifiedUserListActiivity extends AppCompatActivity {
    // Orders verified users by their date, oldest first.
    public static final Comparator dateComparator = new Comparator() {
        // SimpleDateFormat keeps mutable parse state, and this one instance is shared by every use
        // of the static comparator, so it must only be used from one thread at a time.
        @SuppressLint("SimpleDateFormat")
        public final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        @Override
        public int compare(final Object verifiedUser, final Object verifiedUser2) {
            Date date = null;
            Date date2 = null;
            VerifiedUser verifiedUser3 = (VerifiedUser) verifiedUser;
            VerifiedUser verifiedUser4 = (VerifiedUser) verifiedUser2;
            DateFormat dateFormat = this.formatter;
            try {
                // parse reads from the start of the text and ignores anything after the date, so a
                // value with a trailing time still parses to midnight of that day in the default
                // time zone.
                date = dateFormat.parse(verifiedUser3.date);
                date2 = dateFormat.parse(verifiedUser4.date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Compares the epoch milliseconds directly instead of subtracting them, so the result
            // is always -1, 0 or 1 and a long-to-int overflow cannot flip the sign.
            if (date.getTime() > date2.getTime()) {
                return 1;
            } else if (date.getTime() < date2.getTime()) {
                return -1;
            } else {
                return 0;
            }
        }
    };
    public VerifiedUserAdapter adapter;
    public VerifiedUserListActiivity activity;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public ArrayList<District> districts = new ArrayList<>();
    /**
     * Final and handed to the adapter in onCreate, so it has to be changed in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    public final ArrayList<VerifiedUser> users = new ArrayList<>();

    /** The adapter's way back to this screen (VerifyOrEditDialogClickListener reloads through it). */
    public class UserActionHandler {
        /**
         * Captures the enclosing activity, so code that holds only a handler can still reach this
         * screen and its fields.
         */
        public final VerifiedUserListActiivity outer = VerifiedUserListActiivity.this;
    }

    /**
     * Static so that callers holding only the activity can start it. str is the request argument,
     * and it is passed on to DistrictCallback together with str2. enqueue returns at once and the
     * callback runs when the response arrives.
     */
    public static void loadDistricts(final VerifiedUserListActiivity verifiedUserListActiivity, final String str, final String str2) {
        ApiClient.getClient().getVerifiedVisitingCards(str).enqueue(new DistrictCallback(verifiedUserListActiivity, str, str2));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.job_activity);
        // Set before the adapter and layout manager are built, because both are given
        // this.activity.
        this.activity = this;
        ((TextView) this.activity.findViewById(R.id.txtTitle)).setText("Verified User List");
        this.recyclerView = (RecyclerView) this.activity.findViewById(R.id.list_item);
        this.progressBar = (ProgressBar) this.activity.findViewById(R.id.progress_bar);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // Empty anonymous subclass; its only state is the inherited outer field, which points to
        // this activity.
        final UserActionHandler listener = new UserActionHandler() {
        };
        this.adapter = new VerifiedUserAdapter(this.activity, this.users, listener);
        this.recyclerView.setAdapter(this.adapter);
        final NestedScrollView nestedScrollView = (NestedScrollView) this.activity.findViewById(R.id.nested);
        // Shown before the request starts; nothing in this method hides it again.
        this.progressBar.setVisibility(View.VISIBLE);
        // The response to this call goes to VerifiedUserListCallback, which receives this
        // activity.
        ApiClient.getClient().getSateinDistrict().enqueue(new VerifiedUserListCallback(this));
    }
}
