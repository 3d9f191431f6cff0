/*
 * Turns incoming Firebase data messages into stored records and system notifications, with the
 * payload's numeric "type" deciding every branch. onMessageReceived copies payload values into
 * instance fields and works out the image path and summary text. It then records the message in
 * preferences or one of the SQLite tables (NOTI_TAB, USER_NOTI_TAB, NOTI_TAB_DETAIL_USER,
 * KANO_NOTI_TAB) and posts a notification whose tap opens MainActivity with the payload as extras.
 * userNoti2 and NotiDbHandler2 add and remove KANO_NOTI_TAB rows, reading notiId and districtName
 * from fields set earlier in the same message. onNewToken stores each refreshed token in
 * PreferenceStore.
 */
package com.elverel.stepupgujarat.firebase;


import app.sync.MenuItem2;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.core.app.NotificationCompat;

import me.leolin.shortcutbadger.ShortcutBadger;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.application.MainApplication;
import com.elverel.stepupgujarat.beans.BrandInfo;
import com.elverel.stepupgujarat.beans.NotificationBean;

import app.callbacks.MediaUtils;

import app.prefs.PreferenceStore;

import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The service keeps per-message values in instance fields rather than locals, so helper methods
 * such as userNoti2 can read notiId and districtName. Each field is overwritten at the start of
 * onMessageReceived, except brandId and largeIcon, which are only set on some paths.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the picture for the big-picture style. It is never cleared between messages, so if a
     * download fails or is skipped, the bitmap left from an earlier message (or null) is what gets
     * shown.
     */
    public Bitmap largeIcon;
    /**
     * Every one of these values is reassigned from the payload on each message, with null when the
     * key is absent; imagePath is later rewritten per type before it becomes the notification
     * body.
     */
    public String imagePath = "", brandName, brandAddress, registrationNo, otherVillage, socialCategoryId, messageText, eventId, notiText, notiId,
            brandId, quizId, notiName, number, notiFlag, districtName;
    /**
     * Shared singleton; several steps below replace its public editor field directly instead of
     * going through a setter, so the editor in it is whatever was assigned last.
     */
    public final PreferenceStore preferences = PreferenceStore.getInstance();

    @Override
    public void onMessageReceived(RemoteMessage remoteMsg) {
        // Only the data map is read; any notification section of the RemoteMessage is ignored
        // here, so all display content must come as data keys.
        Map<String, String> data = remoteMsg.getData();
        // Both "message" and its copy in messageText come from the same key: brief is reshaped
        // below for display, while messageText is passed on unchanged as the "dist_id" extra and
        // into KANO_NOTI_TAB.
        imagePath = data.getOrDefault("imagepath", null);
        String type = data.getOrDefault("type", null);
        String brief = data.getOrDefault("message", null);
        notiText = data.getOrDefault("text", null);
        String videoLink = data.getOrDefault("video_link", null);
        messageText = data.getOrDefault("message", null);
        eventId = data.getOrDefault("eve_id", null);
        socialCategoryId = data.getOrDefault("soc_cat_id", null);
        String bookId = data.getOrDefault("book_id", null);
        brandName = data.getOrDefault("brand_name", null);
        brandAddress = data.getOrDefault("brand_add", null);
        otherVillage = data.getOrDefault("other_village", null);
        registrationNo = data.getOrDefault("regi_no", null);
        quizId = data.getOrDefault("quiz_id", null);
        notiFlag = data.getOrDefault("flag", null);
        String link = data.getOrDefault("link", null);
        number = data.getOrDefault("number", null);
        districtName = data.getOrDefault("district_name", null);
        notiId = data.getOrDefault("id", null);
        RelativeLayout layout = MainActivity.relAboutUs;

        // type is dereferenced here without a null check, so the payload must contain "type". Type
        // 55 prefixes the "mess" value with the stored poster name, giving for example "Name ,
        // mess text".
        if (type.equalsIgnoreCase("55")) {
            brief = preferences.getOtpPostedBy(getApplicationContext()) + " , " + data.getOrDefault("mess", null);
        }

        // These two writes run for every message, before the emptiness check, and store soc_cat_id
        // and book_id (possibly null) under fixed keys in the STEPUPKUTCH preferences file for
        // other screens to read.
        preferences.editor = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        preferences.editor.putString("CATPOSITIVFIRE", socialCategoryId);
        preferences.editor.apply();
        preferences.editor = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
        preferences.editor.putString("CATPOSITIVBOOK", bookId);
        preferences.editor.apply();
        notiName = data.getOrDefault("name", null);

        // An empty data map skips all storage and notification work; the preference writes above
        // have already happened.
        if (!data.isEmpty()) {

            // Types 32 and 71 replace brief with a fixed "post for you" sentence in the user's
            // language: code 1 uses the Gujarati text, 2 the Hindi text and 3 the English text.
            // Any other code keeps the payload message.
            if (type.equalsIgnoreCase("32") | type.equalsIgnoreCase("71")) {
                if (preferences.getLanguage(getApplicationContext()) == 1) {
                    brief = preferences.getOtpPostedBy(getApplicationContext()) + " ," + "ખાસ તમારા માટે આજની પોસ્ટ.";
                } else if (preferences.getLanguage(getApplicationContext()) == 3) {
                    brief = preferences.getOtpPostedBy(getApplicationContext()) + " ," + "Today's post for you .";
                } else if (preferences.getLanguage(getApplicationContext()) == 2) {
                    brief = preferences.getOtpPostedBy(getApplicationContext()) + " ," + "खास आपके लिए आजकी पोस्ट।";
                }
                if (type.equalsIgnoreCase("71")) {
                    // For type 71 a non-empty video_link wins over imagepath: when
                    // getFirebaseVersion is true no image is used, otherwise the YouTube thumbnail
                    // URL for the link becomes the image. videoLink must be present, since it is
                    // dereferenced.
                    if (videoLink.equalsIgnoreCase("")) {
                        imagePath = data.getOrDefault("imagepath", null);
                    } else {
                        if (preferences.getFirebaseVersion(getApplicationContext())) {
                            imagePath = "";
                        } else {
                            imagePath = MediaUtils.getYoutubeThumbnail(videoLink);
                        }
                    }
                }
            } else {
                // Types 2 and 3 follow the same video/thumbnail rule as type 71; link is re-read
                // from the payload in both arms, so it ends up equal to the earlier value either
                // way.
                if (type.equalsIgnoreCase("2") | type.equalsIgnoreCase("3")) {
                    if (videoLink.equalsIgnoreCase("")) {
                        link = data.getOrDefault("link", null);
                        imagePath = data.getOrDefault("imagepath", null);
                    } else {
                        link = data.getOrDefault("link", null);
                        if (preferences.getFirebaseVersion(getApplicationContext())) {
                            imagePath = "";
                        } else {
                            imagePath = MediaUtils.getYoutubeThumbnail(videoLink);
                        }
                    }
                } else {
                    imagePath = data.getOrDefault("imagepath", null);
                }
                // Types in this list and the next one always end with an empty imagePath, which
                // later selects the plain text notification instead of the picture one. Types
                // outside both lists, such as 2, 3, 8, 10, 16, 22 and 55, can still carry an
                // image.
                if (type.equalsIgnoreCase("36") | type.equalsIgnoreCase("14") | type.equalsIgnoreCase("69") | type.equalsIgnoreCase("59")
                        | type.equalsIgnoreCase("57") | type.equalsIgnoreCase("66") | type.equalsIgnoreCase("67") | type.equalsIgnoreCase("65")
                        | type.equalsIgnoreCase("64") | type.equalsIgnoreCase("63") | type.equalsIgnoreCase("62")
                        | type.equalsIgnoreCase("61") | type.equalsIgnoreCase("60") | type.equalsIgnoreCase("54") | type.equalsIgnoreCase("41") | type.equalsIgnoreCase("34")) {

                    imagePath = "";
                } else if (type.equalsIgnoreCase("46") | type.equalsIgnoreCase("47") | type.equalsIgnoreCase("52") | type.equalsIgnoreCase("53")
                        | type.equalsIgnoreCase("42") | type.equalsIgnoreCase("35") | type.equalsIgnoreCase("50") | type.equalsIgnoreCase("51")
                        | type.equalsIgnoreCase("48") | type.equalsIgnoreCase("49") | type.equalsIgnoreCase("58") | type.equalsIgnoreCase("59")
                        | type.equalsIgnoreCase("44") | type.equalsIgnoreCase("37") | type.equalsIgnoreCase("45") | type.equalsIgnoreCase("38") |
                        type.equalsIgnoreCase("70") | type.equalsIgnoreCase("39") | type.equalsIgnoreCase("40") | type.equalsIgnoreCase("33")
                        | type.equalsIgnoreCase("4") | type.equalsIgnoreCase("5") | type.equalsIgnoreCase("29") | type.equalsIgnoreCase("30")
                        | type.equalsIgnoreCase("11") | type.equalsIgnoreCase("7") | type.equalsIgnoreCase("27") | type.equalsIgnoreCase("20")
                        | type.equalsIgnoreCase("26") | type.equalsIgnoreCase("28") | type.equalsIgnoreCase("25") | type.equalsIgnoreCase("18")
                        | type.equalsIgnoreCase("12") | type.equalsIgnoreCase("17") | type.equalsIgnoreCase("12") | type.equalsIgnoreCase("15")
                        | type.equalsIgnoreCase("23") | type.equalsIgnoreCase("13") | type.equalsIgnoreCase("24") | type.equalsIgnoreCase("9")
                        | type.equalsIgnoreCase("19") | type.equalsIgnoreCase("6") | type.equalsIgnoreCase("31")
                        | type.equalsIgnoreCase("72")) {

                    imagePath = "";
                } else {
                    // Type 22 keeps the payload imagepath when video_link is empty, because that
                    // value was already assigned in the else arm above; only a video link changes
                    // it.
                    if (type.equalsIgnoreCase("55")) {
                        imagePath = data.getOrDefault("imagepath", null);
                    } else if (type.equalsIgnoreCase("22") && !videoLink.equalsIgnoreCase("")) {
                        if (preferences.getFirebaseVersion(getApplicationContext())) {
                            imagePath = "";
                        } else {
                            imagePath = MediaUtils.getYoutubeThumbnail(videoLink);
                        }
                    }
                }
                // brand_id is read only for type 4 and is the only extra added conditionally on
                // the intent further down.
                if (type.equalsIgnoreCase("4")) {
                    brandId = data.getOrDefault("brand_id", null);
                }
            }

            // body is a snapshot of the final image path. An empty string means a text-only
            // notification, and a non-empty one is fetched as a URL for the picture.
            String body = imagePath;
            String textmsg = notiText;
            Date d = new Date();
            // Whole seconds since the epoch, reduced modulo Integer.MAX_VALUE so the int cast
            // cannot overflow; for example 3,000,000,000 seconds gives 852,516,353. It serves as
            // both the notification id and the pre-Android-12 PendingIntent request code, so two
            // messages in the same second share an id.
            int requestCode = (int) (d.getTime() / 1000 % 2147483647);

            NotificationCompat.Builder notificationBuilder;
            NotificationCompat.Builder pushNoti;
            NotificationManager notificationManager;
            NotificationChannel channel;
            Uri defaultSoundUri;
            PendingIntent pendingIntent;
            int currentapiVersion = Build.VERSION.SDK_INT;
            // The same app bitmap is used as the large icon of every notification; the downloaded
            // picture only goes into the expanded big-picture style.
            Bitmap appLargeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.daglo_50_50_red);
            // The app name doubles as the channel id and as the notification title, so changing
            // that string resource moves notifications to a new channel.
            String CHANNEL_ID = getString(R.string.app_name);// The id of the channel.
            CharSequence name = "Channel human readable title";// The user-visible name of the channel.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // The unread count lives in preferences and is incremented for every non-empty
            // message, whatever its type, then pushed to the launcher badge; resetting it is left
            // to other code.
            int notiCount = preferences.getNotiCount(getApplicationContext()) + 1;
            preferences.setNotiCount(getApplicationContext(), notiCount);
            ShortcutBadger.applyCount(MyFirebaseMessagingService.this, notiCount);

            // Section types (book, tour, job, event, district, offer, news, use, positive, govt)
            // only raise an unread flag here. Since these branches form an else-if chain, such
            // types never reach the database inserts below.
            if (type.equalsIgnoreCase("18")) {
                preferences.setNotiBook(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("19")) {
                preferences.setNotiTour(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("20")) {
                preferences.setNotiJob(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("3")) {
                preferences.setNotiEvent(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("22")) {
                preferences.editor = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                preferences.editor.putBoolean("NOTIDISTRICT", true);
                preferences.editor.apply();

            } else if (type.equalsIgnoreCase("23")) {
                preferences.editor = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                preferences.editor.putBoolean("NOTIOFFER", true);
                preferences.editor.apply();

            } else if (type.equalsIgnoreCase("24")) {
                preferences.setNotiNews(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("25")) {
                preferences.editor = getApplicationContext().getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE).edit();
                preferences.editor.putBoolean("NOTIUSE", true);
                preferences.editor.apply();

            } else if (type.equalsIgnoreCase("26")) {
                preferences.setNotiPositive(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("27")) {
                preferences.setNotiGovt(getApplicationContext(), true);

            } else if (type.equalsIgnoreCase("32")) {

                // Type 32 keeps only the latest brand post: deleting with the where-clause "1"
                // removes all rows of NOTI_TAB_DETAIL_USER before the new row is inserted. The
                // row's image column gets body, which for type 32 is the payload imagepath.
                SQLiteOpenHelper databaseHelper = MainApplication.getDatabaseHelper(this);
                Log.e("NOF", "BEA " + brandName);
                Log.e("NOF", "BEA " + otherVillage);
                BrandInfo brandInfo = new BrandInfo(brandName, brandAddress, null, otherVillage, body, registrationNo);
                SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
                readableDatabase.delete("NOTI_TAB_DETAIL_USER", "1", null);
                readableDatabase.close();
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("DETAIL_USER_BRAND_ADD", brandInfo.getBranAdd());
                contentvalues.put("DETAIL_USER_BRAND_NAME", brandInfo.getBrandName());
                contentvalues.put("DETAIL_USER_BRAND_TOKEN", brandInfo.getToken());
                contentvalues.put("DETAIL_USER_BRAND_VILLAGE", brandInfo.getOtherVillage());
                contentvalues.put("DETAIL_USER_BRAND_IMG", brandInfo.getImagepath());
                contentvalues.put("DETAIL_USER_BRAND_REGNO", brandInfo.getRegiNo());
                writableDatabase.insert("NOTI_TAB_DETAIL_USER", null, contentvalues);
                preferences.setPostNotiTit(getApplicationContext(), true);
            } else if (type.equalsIgnoreCase("31") | type.equalsIgnoreCase("58") | type.equalsIgnoreCase("47") | type.equalsIgnoreCase("53")
                    | type.equalsIgnoreCase("35") | type.equalsIgnoreCase("51") | type.equalsIgnoreCase("49") | type.equalsIgnoreCase("37")
                    | type.equalsIgnoreCase("38") | type.equalsIgnoreCase("39") | type.equalsIgnoreCase("33") | type.equalsIgnoreCase("36")
                    | type.equalsIgnoreCase("34")) {

                // Adds one KANO_NOTI_TAB row per message. Each removal type handled further down
                // maps back to one of these insert types, so a later removal can find this row.
                userNoti2(type, number, notiText, messageText);

            } else if (type.equalsIgnoreCase("69") | type.equalsIgnoreCase("72") | type.equalsIgnoreCase("59") | type.equalsIgnoreCase("46")
                    | type.equalsIgnoreCase("52") | type.equalsIgnoreCase("42") | type.equalsIgnoreCase("50") | type.equalsIgnoreCase("48") |
                    type.equalsIgnoreCase("44") | type.equalsIgnoreCase("45") | type.equalsIgnoreCase("70") | type.equalsIgnoreCase("40")
                    | type.equalsIgnoreCase("43") | type.equalsIgnoreCase("41")) {

                // Like type 32, these types keep a single row: USER_NOTI_TAB is emptied and then
                // gets this message's text with today's date as dd/MM/yyyy.
                SQLiteOpenHelper databaseHelper = MainApplication.getDatabaseHelper(this);
                SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
                readableDatabase.delete("USER_NOTI_TAB", "1", null);
                readableDatabase.close();
                SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                ContentValues contentvalues = new ContentValues();
                contentvalues.put("USER_NOTI_TEXT", notiText);
                contentvalues.put("USER_NOTI_DATE", new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                writableDatabase.insert("USER_NOTI_TAB", null, contentvalues);
            } else if (type.equalsIgnoreCase("67")) {
                // the removal types are mapped to the type of the stored entry they remove
                type = type.equalsIgnoreCase("67") ? "47" : type;
                // After this remap type stays "47", so the TYPE extra and every later numeric
                // check on type see the stored entry's type rather than 67. The same holds for
                // each removal branch below.
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("66")) {
                // Removal type 66 deletes the KANO_NOTI_TAB row stored under type 39 with the same
                // id and number.
                type = type.equalsIgnoreCase("66") ? "39" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("65")) {
                // Removal type 65 targets rows stored under type 38.
                type = type.equalsIgnoreCase("65") ? "38" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("64")) {
                // Removal type 64 targets rows stored under type 37.
                type = type.equalsIgnoreCase("64") ? "37" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("63")) {
                // Removal type 63 targets rows stored under type 35.
                type = type.equalsIgnoreCase("63") ? "35" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("62")) {
                // Removal type 62 targets rows stored under type 49.
                type = type.equalsIgnoreCase("62") ? "49" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("61")) {
                // Removal type 61 targets rows stored under type 36.
                type = type.equalsIgnoreCase("61") ? "36" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("60")) {
                // Removal type 60 targets rows stored under type 53.
                type = type.equalsIgnoreCase("60") ? "53" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("54")) {
                // Removal type 54 targets rows stored under type 33.
                type = type.equalsIgnoreCase("54") ? "33" : type;
                NotiDbHandler2(type, notiId, number);
            } else if (type.equalsIgnoreCase("57")) {
                // Removal type 57 targets rows stored under type 34.
                type = type.equalsIgnoreCase("57") ? "34" : type;
                NotiDbHandler2(type, notiId, number);
            } else {
                // Every remaining type must parse as an integer or parseInt throws. Types below 3
                // (such as 0, 1, 2) raise one flag, types above 4 are logged in NOTI_TAB, and type
                // 4 does neither.
                if (Integer.parseInt(type) < 3) {
                    preferences.setNotiTit(getApplicationContext(), true);
                }

                if (Integer.parseInt(type) > 4) {
                    // The NOTI_TAB row's time is the device-local date as yyyy-MM-dd, unlike the
                    // dd/MM/yyyy format used for USER_NOTI_TAB.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String time = simpleDateFormat.format(new Date());
                    SQLiteOpenHelper databaseHelper = MainApplication.getDatabaseHelper(this);
                    // The bean gets the notification text, type, summary and date, and its getters
                    // fill the NOTI_TAB columns; NOTI_ISSHOWN comes from the bean rather than from
                    // this method.
                    NotificationBean notificationBean = new NotificationBean(textmsg, type, brief, time);
                    SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
                    ContentValues contentvalues = new ContentValues();
                    contentvalues.put("NOTI_DISTRICT", notificationBean.getDistrict());
                    contentvalues.put("NOTI_TEXT", notificationBean.getText());
                    contentvalues.put("NOTI_TYPE", notificationBean.getType());
                    contentvalues.put("NOTI_TIME", notificationBean.getTime());
                    contentvalues.put("NOTI_ISSHOWN", notificationBean.getIsShown());
                    writableDatabase.insert("NOTI_TAB", null, contentvalues);
                    preferences.setPostNotiTit(getApplicationContext(), true);
                }
            }

            // For event type 3 the notification summary becomes the payload "text" value instead
            // of "message".
            if (Integer.parseInt(type) == 3) {
                textmsg = notiText;
                brief = textmsg;
            }


            // Tour, job, offer and news types also show "text" as the summary; all other types
            // keep brief as set above.
            if (type.equalsIgnoreCase("19") | type.equalsIgnoreCase("20") | type.equalsIgnoreCase("23") | type.equalsIgnoreCase("24")) {
                brief = textmsg;
            }
            // CLEAR_TOP brings an existing MainActivity to the front and clears activities above
            // it. ISPUSH lets it know it was opened from a notification, and the extras carry the
            // payload values it needs to route to the right screen.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("ISPUSH", true);
            intent.putExtra("LINK", link);
            intent.putExtra("TYPE", type);
            intent.putExtra("MSG", brief);
            intent.putExtra("text", notiText);
            // The "dist_id" extra holds the raw payload "message" value, not a separately sent
            // district id.
            intent.putExtra("dist_id", messageText);
            intent.putExtra("eve_id", eventId);
            intent.putExtra("soc_cat_id", socialCategoryId);
            intent.putExtra("name", notiName);
            intent.putExtra("quiz_id", quizId);
            intent.putExtra("IMG", imagePath);
            intent.putExtra("flag", notiFlag);
            // A unique action per millisecond makes each intent unequal under Intent.filterEquals,
            // so each PendingIntent is new instead of reusing an earlier one's extras, even when
            // the request code is the constant 0 on Android 12 and later.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            if (type.equalsIgnoreCase("4")) {
                intent.putExtra("brand_id", brandId);
            }
            intent.putExtra("video_link", videoLink);


            // This is a blocking network download; Firebase calls onMessageReceived off the main
            // thread, so it does not freeze the UI but it delays the notification. Type 32 always
            // tries to download, and any failure (including a malformed or empty URL) is only
            // logged.
            if (type.equalsIgnoreCase("32")) {
                try {
                    URL url = new URL(body);
                    largeIcon = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (type.equalsIgnoreCase("28")) {
                    // no picture for this type
                } else if ((Integer.parseInt(type) > 4 & Integer.parseInt(type) < 18) == false) {
                    if (!body.equalsIgnoreCase("")) {
                        try {
                            URL url = new URL(body);
                            largeIcon = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Types 5 to 17 post a text notification here and then, below, a second one with the
            // same id, which replaces this one. What finally shows depends on whether body is
            // empty.
            if ((Integer.parseInt(type) > 4 & Integer.parseInt(type) < 18) == true) {
                // From Android 12 a PendingIntent must state its mutability, so this branch passes
                // FLAG_MUTABLE with request code 0. Older versions use requestCode with
                // FLAG_UPDATE_CURRENT.
                if (currentapiVersion >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                            PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                pushNoti = new NotificationCompat.Builder(this, CHANNEL_ID);
                pushNoti.setSmallIcon(R.drawable.ic_stepup_notification).setContentTitle(CHANNEL_ID).setContentText(notiText)
                        .setAutoCancel(true).setLargeIcon(appLargeIcon);
                pushNoti.setStyle(new NotificationCompat.BigTextStyle().bigText(notiText));
                pushNoti.setSound(defaultSoundUri);
                pushNoti.setContentIntent(pendingIntent);
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Notification channels exist from Android 8. Creating one that already exists
                // with this id does not reset settings the user changed, so calling it on every
                // message is harmless.
                if (currentapiVersion >= Build.VERSION_CODES.O) {
                    channel = new NotificationChannel(CHANNEL_ID, name, importance);
                    notificationManager.createNotificationChannel(channel);
                }
                // The id is requestCode, so messages in different seconds stack as separate
                // notifications, while one in the same second replaces the earlier one.
                notificationManager.notify(requestCode, pushNoti.build());
            }

            // Type 28 always gets the text-only layout with notiText, whatever its body. Every
            // other type picks text or picture layout by whether body is empty.
            if (type.equalsIgnoreCase("28")) {
                if (currentapiVersion >= Build.VERSION_CODES.S) {
                    pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                            PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                pushNoti = new NotificationCompat.Builder(this, CHANNEL_ID);
                pushNoti.setSmallIcon(R.drawable.ic_stepup_notification).setContentTitle(CHANNEL_ID).setContentText(notiText)
                        .setAutoCancel(true).setLargeIcon(appLargeIcon);
                pushNoti.setStyle(new NotificationCompat.BigTextStyle().bigText(notiText));
                pushNoti.setSound(defaultSoundUri);
                pushNoti.setContentIntent(pendingIntent);
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                if (currentapiVersion >= Build.VERSION_CODES.O) {
                    channel = new NotificationChannel(CHANNEL_ID, name, importance);
                    notificationManager.createNotificationChannel(channel);
                }
                notificationManager.notify(requestCode /* Request Code */, pushNoti.build());
            } else {
                // With no image, the text layout shows notiText as both the collapsed line and the
                // expanded text. The derived brief is not shown here, though it is still passed as
                // the MSG extra.
                if (body.equalsIgnoreCase("")) {//not for image
                    if (currentapiVersion >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                                PendingIntent.FLAG_MUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    pushNoti = new NotificationCompat.Builder(this, CHANNEL_ID);
                    pushNoti.setSmallIcon(R.drawable.ic_stepup_notification).setContentTitle(CHANNEL_ID).setContentText(notiText)
                            .setAutoCancel(true).setLargeIcon(appLargeIcon);
                    pushNoti.setStyle(new NotificationCompat.BigTextStyle().bigText(notiText));
                    pushNoti.setSound(defaultSoundUri);
                    pushNoti.setContentIntent(pendingIntent);
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                    if (currentapiVersion >= Build.VERSION_CODES.O) {
                        channel = new NotificationChannel(CHANNEL_ID, name, importance);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(requestCode /* Request Code */, pushNoti.build());
                } else {
                    if (currentapiVersion >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                                PendingIntent.FLAG_MUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                                PendingIntent.FLAG_UPDATE_CURRENT);
                    }
                    defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                    notificationBuilder.setSmallIcon(R.drawable.ic_stepup_notification).setContentTitle(CHANNEL_ID)
                            .setContentText(brief).setAutoCancel(true)
                            .setLargeIcon(appLargeIcon);
                    // setStyle keeps only the last style, so the BigPictureStyle set next replaces
                    // this BigTextStyle and the expanded view shows the picture.
                    notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(brief));
                    NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                    bigPictureStyle.bigPicture(largeIcon);
                    notificationBuilder.setStyle(bigPictureStyle);
                    notificationBuilder.setSound(defaultSoundUri);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                    if (currentapiVersion >= android.os.Build.VERSION_CODES.O) {
                        channel = new NotificationChannel(CHANNEL_ID, name, importance);
                        notificationManager.createNotificationChannel(channel);
                    }
                    notificationManager.notify(requestCode /* Request Code */, notificationBuilder.build());
                    notificationBuilder.build();
                }
            }
        }
    }

    /**
     * Firebase calls this when the registration token is created or rotated; the token is only
     * saved locally here, not sent anywhere.
     */
    @Override
    public void onNewToken(String token) {
        Log.d("TAG", "Refreshed token received");
        preferences.setFirebaseToken(getApplicationContext(), token);
    }

    // stores the notification in KANO_NOTI_TAB
    private void userNoti2(String type, String number, String notiText, String messageText) {
        // The row's values come from a MenuItem2 built from this message's id, type, number, text,
        // message and district name. notiId and districtName are read from the fields filled in
        // onMessageReceived, so this must only run after they are set.
        SQLiteOpenHelper databaseHelper = MainApplication.getDatabaseHelper(MyFirebaseMessagingService.this);
        MenuItem2 notiTabDetail = new MenuItem2(notiId, type, number, notiText, messageText, districtName);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        ContentValues contentvalues = new ContentValues();
        contentvalues.put("KANO_NOTI_ID", notiTabDetail.getId());
        contentvalues.put("KANO_NOTI_REG_NO", notiTabDetail.getRegNo());
        contentvalues.put("KANO_NOTI_TYPE", notiTabDetail.getType());
        contentvalues.put("KANO_NOTI_TEXT", notiTabDetail.getText());
        contentvalues.put("KANO_NOTI_DISTRICT", notiTabDetail.getDistrict());
        contentvalues.put("KANO_NOTI_DISTRICT_NAME", notiTabDetail.getDistrictName());
        writableDatabase.insert("KANO_NOTI_TAB", null, contentvalues);
    }

    /**
     * Deletes KANO_NOTI_TAB rows whose id, type and registration number all match, with the values
     * passed as bound arguments. A null argument binds as SQL NULL, and since NULL never compares
     * equal with "=", such a call deletes nothing.
     */
    private void NotiDbHandler2(String type, String notiId, String number) {
        SQLiteOpenHelper databaseHelper = MainApplication.getDatabaseHelper(MyFirebaseMessagingService.this);
        SQLiteDatabase writableDatabase = databaseHelper.getWritableDatabase();
        writableDatabase.execSQL("delete from KANO_NOTI_TAB where KANO_NOTI_ID=? AND KANO_NOTI_TYPE=? AND KANO_NOTI_REG_NO=?",
                new Object[]{notiId, type, number});
    }
}
