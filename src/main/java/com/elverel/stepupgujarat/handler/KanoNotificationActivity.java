/*
 * Screen that lists stored notifications, each expanded into a section fetched from the server.
 * onCreate reads every row of the local KANO_NOTI_TAB table into notifications and enqueues one
 * registration lookup per row, handing RegistrationCallback the list and the row index. The
 * callbacks in this package append SectionBundles to feedItems and fill the other public lists, so
 * those lists and loadedCount are state shared with them. Each notification must be counted
 * exactly once, by a callback or by showFeedIfLoaded. The count that reaches notifications.size()
 * reverses feedItems, sets the adapter and hides the progress bar.
 */
package com.elverel.stepupgujarat.handler;

import app.callbacks2.ActionClickListener;
import app.network.ApiClient;
import app.prefs.PreferenceStore;
import app.quiz.QuizDetails;
import app.sync.KanoNotificationAdapter;
import app.sync.MenuItem2;
import app.sync.RegistrationCallback;
import app.sync.VisitingCardCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.beans.BookItem;
import com.elverel.stepupgujarat.beans.Banner2;
import com.elverel.stepupgujarat.beans.BusinessProfile;
import com.elverel.stepupgujarat.beans.EventItem;
import com.elverel.stepupgujarat.beans.JobPosting;
import com.elverel.stepupgujarat.beans.NewsItem;
import com.elverel.stepupgujarat.beans.SectionBundle;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.beans.TourItem;

import java.util.ArrayList;
import java.util.Collections;

public class KanoNotificationActivity extends Activity {
    /**
     * Set to this in onCreate before any request is enqueued; the callbacks pass it to
     * KanoNotificationAdapter as its context.
     */
    public KanoNotificationActivity self;
    public RecyclerView recyclerView;
    public TextView titleView;
    /**
     * Its size is the number of replies the feed waits for. It is filled once in onCreate and must
     * not change while requests are pending.
     */
    public final ArrayList<MenuItem2> notifications = new ArrayList<>();
    public ArrayList<BusinessProfile> events = new ArrayList<>();
    public final ArrayList<Sponsor> adverts=new ArrayList<>();
    public final ArrayList<Banner2> banners=new ArrayList<>() ;
    public final ArrayList<EventItem> polls=new ArrayList<>() ;
    public final ArrayList<TourItem> notices=new ArrayList<>() ;
    public final ArrayList<JobPosting> sections =new ArrayList<>() ;
    public final ArrayList<BookItem> comments=new ArrayList<>() ;
    public ArrayList<QuizDetails> sponsors=new ArrayList<>() ;
    public final ArrayList<NewsItem> offers =new ArrayList<>() ;
    /**
     * Sections in the order their replies arrive, reversed once just before the adapter is built.
     */
    public final ArrayList<SectionBundle> feedItems=new ArrayList<>() ;

    public final PreferenceStore settings = PreferenceStore.getInstance();
    public ProgressBar progressBar;
    /**
     * Raised once per notification when its outcome (its section reply, or no section) is in; the
     * callback that brings it to notifications.size() sets the adapter.
     */
    public int loadedCount = 0;
    public static final int DEFAULT_FLAG = Context.MODE_PRIVATE;


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.event_activity);
        self = this;
        titleView = (TextView) findViewById(R.id.txtTitle);
        recyclerView = findViewById(R.id.list_item);

        progressBar = findViewById(R.id.progress_bar);
        titleView.setText("List of Noification");
        RelativeLayout subLayout = (RelativeLayout) findViewById(R.id.relSubmit);
        subLayout.setVisibility(View.GONE);
        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.relBack);
        backLayout.setOnClickListener(new ActionClickListener(13, KanoNotificationActivity.this));
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        LinearLayoutManager llm = new LinearLayoutManager(this, 1, false);
        recyclerView.setLayoutManager(llm);

        SQLiteOpenHelper databaseHelper = MainApplication.getDatabaseHelper(self);

        // Load the notifications stored locally
        ArrayList<MenuItem2> storedNotifications = new ArrayList<>();
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // The query has no ORDER BY, so rows come in whatever order SQLite returns. Each named
        // column must exist, or getColumnIndex returns -1 and getString fails.
        Cursor cursor = db.rawQuery("select * from KANO_NOTI_TAB", null);
        if (cursor.moveToFirst()) {
            do {
                storedNotifications.add(new MenuItem2(cursor.getString(cursor.getColumnIndex("KANO_NOTI_ID")),
                        cursor.getString(cursor.getColumnIndex("KANO_NOTI_TYPE")),
                        cursor.getString(cursor.getColumnIndex("KANO_NOTI_REG_NO")),
                        cursor.getString(cursor.getColumnIndex("KANO_NOTI_TEXT")),
                        cursor.getString(cursor.getColumnIndex("KANO_NOTI_DISTRICT")),
                        cursor.getString(cursor.getColumnIndex("KANO_NOTI_DISTRICT_NAME"))));
            } while (cursor.moveToNext());
        }
        // Cursor and database are closed before any request starts; only the MenuItem2 objects
        // built from them are used afterwards.
        cursor.close();
        db.close();
        this.notifications.addAll(storedNotifications);


        // With an empty table no request is sent, loadedCount never reaches a target and no
        // adapter is set.
        if(notifications.size()!=0){
            progressBar.setVisibility(View.VISIBLE);
            for (int i = 0; i < this.notifications.size(); i++) {
                // One request per notification, all enqueued together, so replies may come back in
                // any order; RegistrationCallback receives the whole list and the index i.
                ApiClient.getService().getUserMobileToken(this.notifications.get(i).getRegNo()).enqueue(new RegistrationCallback(KanoNotificationActivity.this,this.notifications,i));



            }
        }


    }

    /**
     * Shows the bar and clears the shared events and banners lists. It then sends regNo, id and a
     * language code to getVisitingCardByNumber, and VisitingCardCallback receives the remaining
     * values.
     */
    public static void fetchNotifications(KanoNotificationActivity kanoNotificationActivity, String id, String regNo, String text, String districtId, String district, String title) {
        kanoNotificationActivity.progressBar.setVisibility(View.VISIBLE);
        kanoNotificationActivity.events.clear();
        kanoNotificationActivity.banners.clear();

        int languageIndex = kanoNotificationActivity.settings.getLanguage(kanoNotificationActivity.getApplicationContext());

        // Maps language 1, 2 or 3 to "1", "2" or "3", reading getLanguage again for each test. Any
        // other value leaves the code empty, unlike fetchSocialPosts, which falls back to "1".
        String languageStr  = languageIndex == 1  ? "1" : kanoNotificationActivity.settings.getLanguage(kanoNotificationActivity.getApplicationContext()) == 2
                ? "2" : kanoNotificationActivity.settings.getLanguage(kanoNotificationActivity.getApplicationContext()) == 3 ? "3": "" ;
        String lang = languageStr;

        ApiClient.getService().getVisitingCardByNumber(regNo,id,lang).enqueue(new VisitingCardCallback(kanoNotificationActivity,regNo,district,title,districtId,text));



    }

    /**
     * Uses the same language mapping as fetchNotifications. Only districtId and lang go to
     * getDailyPositiveById; the other values are handed to SocialPostCallback.
     */
    public static void fetchSocialPosts(KanoNotificationActivity kanoNotificationActivity,String regNo,String districtId,String id,String district,String title) {
        String lang = "";
        int languageIndex = kanoNotificationActivity.settings.getLanguage(kanoNotificationActivity.getApplicationContext());
        if( languageIndex == 1){
            lang = "1";
        }
        else if(kanoNotificationActivity.settings.getLanguage(kanoNotificationActivity.getApplicationContext()) == 2){
            lang = "2";
        }
        else if(kanoNotificationActivity.settings.getLanguage(kanoNotificationActivity.getApplicationContext()) == 3){
            lang = "3";
        }
        else{
            // Example: language 4 fails all three tests and sends "1".
            lang = "1";
        }
        ApiClient.getService().getDailyPositiveById(districtId,lang).enqueue(new SocialPostCallback(kanoNotificationActivity, regNo,title,districtId,district,id));


    }

    /** Counts one notification as done; after the last, shows feedItems newest first, hides the bar. */
    public void showFeedIfLoaded() {
        // Pre-increment: with three notifications the third call makes 3 == 3 and builds the
        // adapter, while a fourth call gives 4 and does nothing. So a notification counted twice
        // shows the feed early, and one never counted leaves it hidden.
        if (++loadedCount == notifications.size()) {
            Collections.reverse(feedItems);
            recyclerView.setAdapter(new KanoNotificationAdapter(self, feedItems));
            progressBar.setVisibility(View.GONE);
        }
    }
}
