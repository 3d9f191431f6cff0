/*
 * One click listener class shared by many screens: the constructor stores an action number and a
 * target object, and onClick casts the target to the type that action expects and runs that
 * screen's handler. Handlers toggle language layouts, open other activities with extras, launch a
 * 4:3 image picker, save a captured view as a PNG, and validate and submit a quiz level, often
 * reading or writing the "STEPUPKUTCH" shared preferences. Action and target must be paired
 * correctly, since a mismatched target fails at the cast with ClassCastException.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEventActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.DashBoardActivity;
import com.elverel.stepupgujarat.activity.EditInformationActivity;
import com.elverel.stepupgujarat.activity.EditServiceProductActivity;
import com.elverel.stepupgujarat.activity.EmergencyContactActivity;
import com.elverel.stepupgujarat.activity.EventActivity;
import com.elverel.stepupgujarat.activity.JobListingActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.NotificationWebActivity;
import com.elverel.stepupgujarat.activity.RecentPostActivity;
import com.elverel.stepupgujarat.activity.RecentPostDetailActivity;
import com.elverel.stepupgujarat.activity.VisionImageSelectActivity;
import com.elverel.stepupgujarat.activity.ZoomSponsorActivity;
import com.elverel.stepupgujarat.cropper.ImagePickerActivity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.QuizAddAcitivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.prefs.PreferenceStore;
import app.callbacks.MediaUtils;
import app.callbacks.WhatsAppDialog;
import app.network.ApiClient;
import app.quiz.AddQuizLevelResponseCallback;
import app.quiz.AddQuizLevelResultCallback;
import app.ui.BrandDetailCallback;
import app.ui.BrandPresenter;
import app.ui.CategoryAdapter3;
import app.feed.HomeFragment;
import ads.PositiveWorldFragment;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.text.TextUtils;
import me.leolin.shortcutbadger.ShortcutBadger;
import com.google.android.gms.ads.nativead.NativeAd;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Values 0 to 14 pick a named case; any other value, negative ones included, runs the quiz
     * level handler in the default branch.
     */
    public final int action;
    /**
     * Screen, adapter, presenter callback, fragment or list that the chosen branch acts on; its
     * runtime type must match the cast in that branch.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Time string sent with a quiz level edit; it stays empty if time parsing fails.
        String str = "";
        Object obj = target;
        // The action id selects which screen this listener was created for.
        switch (action) {
            case 0:
                // Selects English: only its radio is checked and only the English brand layout is
                // shown.
                AddEditVisitingCardActivity addEditVisitingCardActivity = (AddEditVisitingCardActivity) obj;
                addEditVisitingCardActivity.hindiRadio.setChecked(false);
                addEditVisitingCardActivity.englishRadio.setChecked(true);
                addEditVisitingCardActivity.gujRadio.setChecked(false);
                addEditVisitingCardActivity.engBrandLayout.requestFocus();
                addEditVisitingCardActivity.engBrandLayout.setVisibility(View.VISIBLE);
                addEditVisitingCardActivity.gujBrandLayout.setVisibility(View.GONE);
                addEditVisitingCardActivity.hinBrandLayout.setVisibility(View.GONE);
                return;
            case 1:
                // Checks the first radio, clears the other two, focuses titleInput and leaves
                // thirdLayout as the only visible layout.
                AddTourismActivity addTourismActivity = (AddTourismActivity) obj;
                addTourismActivity.thirdRadio.setChecked(false);
                addTourismActivity.firstRadio.setChecked(true);
                addTourismActivity.titleInput.requestFocus();
                addTourismActivity.secondRadio.setChecked(false);
                addTourismActivity.firstLayout.setVisibility(View.GONE);
                addTourismActivity.thirdLayout.setVisibility(View.VISIBLE);
                addTourismActivity.secondLayout.setVisibility(View.GONE);
                return;
            case 2:
                BookMainActivity bookMainActivity = (BookMainActivity) obj;
                BookMainActivity bookMainActivity2 = BookMainActivity.instance;
                PreferenceStore preferenceStore = BookMainActivity.prefs;
                Context applicationContext = bookMainActivity.getApplicationContext();
                preferenceStore.getClass();
                // The disclaimer text is read straight from the "BOOK" preference, with an empty
                // string when it is unset.
                WhatsAppDialog.showDisclaimerDialog(BookMainActivity.instance, applicationContext.getSharedPreferences("STEPUPKUTCH", 0).getString("BOOK", ""));
                return;
            case 3:
                DashBoardActivity dashBoardActivity = (DashBoardActivity) obj;
                DashBoardActivity dashBoardActivity2 = DashBoardActivity.instance;
                dashBoardActivity.getClass();
                // FROMDB true, the stored brand id and the dashboard's district id are passed to
                // RecentPostActivity.
                Intent intent = new Intent(dashBoardActivity.getApplicationContext(), RecentPostActivity.class);
                intent.putExtra("FROMDB", true);
                intent.putExtra("BRAND_ID", dashBoardActivity.preferences.getBrandId(dashBoardActivity.getApplicationContext()));
                intent.putExtra("dis_id", dashBoardActivity.distId);
                dashBoardActivity.startActivity(intent);
                return;
            case 4:
                ComponentActivity componentActivity = (EditInformationActivity) obj;
                NativeAd loader = EditInformationActivity.loader;
                componentActivity.onBackPressed();
                return;
            case 5:
                EditServiceProductActivity editServiceProductActivity = (EditServiceProductActivity) obj;
                // The picker opens only when the write-storage check passes; otherwise the click
                // does nothing.
                if (MediaUtils.checkWriteStoragePermission(editServiceProductActivity.activityRef)) {
                    Intent intent2 = new Intent(editServiceProductActivity.activityRef, ImagePickerActivity.class);
                    // Requests a crop locked to 4:3 and a bitmap capped at 400 by 300 pixels.
                    intent2.putExtra("image_picker_option", 1);
                    intent2.putExtra("lock_aspect_ratio", true);
                    intent2.putExtra("set_bitmap_max_width_height", true);
                    intent2.putExtra("max_width", 400);
                    intent2.putExtra("max_height", 300);
                    intent2.putExtra("aspect_ratio_x", 4);
                    intent2.putExtra("aspect_ratio_Y", 3);
                    editServiceProductActivity.imagePickerLauncher.launch(intent2);
                    return;
                }
                return;
            case 6:
                EventActivity eventActivity = (EventActivity) obj;
                EventActivity eventActivity2 = EventActivity.instance;
                eventActivity.getClass();
                Intent intent3 = new Intent(EventActivity.instance, AddEventActivity.class);
                intent3.putExtra("FROMMAIN", false);
                // Launched through refreshLauncher so that EventActivity receives the result of
                // the add-event screen.
                eventActivity.refreshLauncher.launch(intent3);
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.closeDrawer();
                Intent intent4 = new Intent(MainActivity.instance, NewsActivity.class);
                Context applicationContext2 = mainActivity.getApplicationContext();
                // Clears the district-post flag before NewsActivity opens.
                MainActivity.prefStore.setDistPostFrom(applicationContext2, false);
                mainActivity.startActivity(intent4);
                return;
            case 8:
                RecentPostDetailActivity recentPostDetailActivity = (RecentPostDetailActivity) obj;
                int i = RecentPostDetailActivity.START_POSITION;
                recentPostDetailActivity.onBackPressed();
                return;
            case 9:
                VisionImageSelectActivity visionImageSelectActivity = (VisionImageSelectActivity) obj;
                // Same picker settings as case 5, with the result delivered to imageLauncher.
                if (MediaUtils.checkWriteStoragePermission(visionImageSelectActivity.activity)) {
                    Intent intent5 = new Intent(visionImageSelectActivity.activity, ImagePickerActivity.class);
                    intent5.putExtra("max_width", 400);
                    intent5.putExtra("max_height", 300);
                    intent5.putExtra("aspect_ratio_x", 4);
                    intent5.putExtra("aspect_ratio_Y", 3);
                    intent5.putExtra("image_picker_option", 1);
                    intent5.putExtra("lock_aspect_ratio", true);
                    intent5.putExtra("set_bitmap_max_width_height", true);
                    visionImageSelectActivity.imageLauncher.launch(intent5);
                    return;
                }
                return;
            case 10:
                CategoryAdapter3 categoryAdapter3 = (CategoryAdapter3) obj;
                categoryAdapter3.getClass();
                Context context = categoryAdapter3.context;
                Intent intent6 = new Intent(context, EmergencyContactActivity.class);
                Context applicationContext3 = context.getApplicationContext();
                // Clears the district-post flag before the emergency contacts screen opens.
                categoryAdapter3.prefs.setDistPostFrom(applicationContext3, false);
                context.startActivity(intent6);
                return;
            case 11:
                BrandDetailCallback brandDetailCallback = (BrandDetailCallback) obj;
                // An empty website shows a long toast (duration 1) instead of opening a page.
                if (brandDetailCallback.website.equals("")) {
                    Toast.makeText(brandDetailCallback.presenter.activity, "There is no website available.", 1).show();
                    return;
                }
                BrandPresenter brandPresenter = brandDetailCallback.presenter;
                Intent intent7 = new Intent(brandPresenter.activity, NotificationWebActivity.class);
                // The trimmed URL goes under NEWSITE, with an empty NEWSITETITLE.
                intent7.putExtra("NEWSITE", brandDetailCallback.website.trim());
                intent7.putExtra("NEWSITETITLE", "");
                brandPresenter.activity.startActivity(intent7);
                return;
            case 12:
                HomeFragment homeFragment = (HomeFragment) obj;
                View view2 = HomeFragment.rootView;
                homeFragment.getClass();
                // Without a connection only the no-internet dialog is shown and no flags change.
                if (HomeFragment.connectivity.isConnected()) {
                    Context applicationContext4 = HomeFragment.activity.getApplicationContext();
                    PreferenceStore preferenceStore2 = HomeFragment.session;
                    // Opening jobs consumes the job notification once: the flag is cleared, its
                    // marker hidden, and the badge count lowered by one only if positive, e.g. 3
                    // becomes 2 and the launcher badge shows 2, while a count of 0 is left alone.
                    if (preferenceStore2.isNotiJob(applicationContext4)) {
                        preferenceStore2.setNotiJob(HomeFragment.activity.getApplicationContext(), false);
                        homeFragment.jobNotiImage.setVisibility(View.GONE);
                        if (preferenceStore2.getNotiCount(HomeFragment.activity.getApplicationContext()) > 0) {
                            int notiCount = preferenceStore2.getNotiCount(HomeFragment.activity.getApplicationContext()) - 1;
                            preferenceStore2.setNotiCount(HomeFragment.activity.getApplicationContext(), notiCount);
                            ShortcutBadger.applyCount(HomeFragment.activity, notiCount);
                        }
                    }
                    Intent intent8 = new Intent(HomeFragment.activity, JobListingActivity.class);
                    intent8.putExtra("FROMPROFILE", false);
                    Context applicationContext5 = HomeFragment.activity.getApplicationContext();
                    // Clears the district-post flag before JobListingActivity opens with
                    // FROMPROFILE false.
                    preferenceStore2.setDistPostFrom(applicationContext5, false);
                    homeFragment.startActivity(intent8);
                    return;
                }
                homeFragment.showNoInternetDialog();
                return;
            case 13:
                PositiveWorldFragment positiveWorldFragment = (PositiveWorldFragment) obj;
                Context context2 = positiveWorldFragment.hostActivity;
                RelativeLayout relativeLayout2 = positiveWorldFragment.imgLayout;
                Class<?> cls = MediaUtils.targetClass;
                File[] externalMediaDirs2 = context2.getExternalMediaDirs();
                // Only the first external media directory is used, and it is created if missing.
                if (!externalMediaDirs2[0].exists()) {
                    externalMediaDirs2[0].mkdir();
                }
                // This is the same file name the default branch writes, so each save overwrites
                // the previous image.
                File file3 = new File(externalMediaDirs2[0].getAbsolutePath(), "steup_oo.png");
                Context applicationContext10 = context2.getApplicationContext();
                String absolutePath = file3.getAbsolutePath();
                PreferenceStore preferenceStore4 = MediaUtils.prefs;
                preferenceStore4.getClass();
                preferenceStore4.editor = applicationContext10.getSharedPreferences("STEPUPKUTCH", 0).edit();
                // The path is stored under IMGPATH before the bitmap is written, so it is recorded
                // even if the write fails.
                preferenceStore4.editor.putString("IMGPATH", absolutePath);
                preferenceStore4.editor.apply();
                File file4 = new File(file3.getAbsolutePath());
                // Renders imgLayout into a bitmap through MediaUtils.captureView.
                Bitmap bitmap = MediaUtils.captureView(relativeLayout2);
                try {
                    file4.createNewFile();
                    FileOutputStream fileOutputStream2 = new FileOutputStream(file4);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream2);
                    fileOutputStream2.flush();
                    fileOutputStream2.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.i("TAG", "There was an issue saving the image.");
                }
                // The file path is passed to MediaUtils.scanMediaFile; this and the short toast
                // run even after an IOException has been logged.
                MediaUtils.scanMediaFile(context2, file4.getAbsolutePath());
                Toast.makeText(positiveWorldFragment.hostActivity, "Downloading Completed...", 0).show();
                return;
            case 14:
                ArrayList arrayList = (ArrayList) obj;
                View view3 = HomeFragment.rootView;
                Intent intent9 = new Intent(HomeFragment.activity, ZoomSponsorActivity.class);
                // The sponsor list is stored through app.callbacks.PreferenceStore before the zoom
                // screen opens at position 0 with IMG "Event".
                app.callbacks.PreferenceStore.saveZoomSponsors(HomeFragment.activity, arrayList);
                intent9.putExtra("IMG", "Event");
                intent9.putExtra("POSITION", 0);
                HomeFragment.activity.startActivity(intent9);
                return;
            default:
                AddQuizLevelActivity addQuizLevelActivity = (AddQuizLevelActivity) obj;
                File file = addQuizLevelActivity.imageFile;
                PreferenceStore preferenceStore3 = addQuizLevelActivity.preferenceStore;
                // With no picked image and the storage check passing, a default quiz image is
                // built from the quiz_back drawable; if the check fails nothing is stored and the
                // click goes on to validation.
                if (file == null) {
                    if (MediaUtils.checkWriteStoragePermission(AddQuizLevelActivity.instance)) {
                        Bitmap decodeResource = BitmapFactory.decodeResource(addQuizLevelActivity.getResources(), R.drawable.quiz_back);
                        int width = decodeResource.getWidth();
                        int height = decodeResource.getHeight();
                        Drawable drawable = addQuizLevelActivity.getResources().getDrawable(R.drawable.quiz_back);
                        // The drawable is drawn onto a fresh ARGB_8888 bitmap of the decoded
                        // resource's size, copied with an identity matrix, then drawn onto a third
                        // bitmap of the same size, which is the one saved.
                        Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        drawable.setBounds(0, 0, width, height);
                        drawable.draw(canvas);
                        Matrix matrix = new Matrix();
                        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix, true);
                        Bitmap createBitmap3 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        new Canvas(createBitmap3).drawBitmap(createBitmap2, 0.0f, 0.0f, null);
                        Paint paint = new Paint();
                        paint.setColor(-16777216);
                        paint.setStrokeWidth(1.0f);
                        paint.setStyle(Paint.Style.FILL_AND_STROKE);
                        paint.setShader(new RadialGradient(width / 2, height / 2, height / 3, Color.parseColor("#9b181d"), Color.parseColor("#5e1111"), Shader.TileMode.MIRROR));
                        Paint paint2 = new Paint();
                        paint2.setColor(-1);
                        paint2.setAntiAlias(true);
                        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
                        Paint paint3 = new Paint();
                        paint3.setColor(Color.parseColor("#000000"));
                        paint3.setDither(true);
                        paint3.setStyle(Paint.Style.FILL);
                        paint3.setAntiAlias(true);
                        paint3.setTextSize(30.0f);
                        paint3.setTypeface(Typeface.create(Typeface.SERIF, 1));
                        paint3.setTextAlign(Paint.Align.LEFT);
                        File[] externalMediaDirs = AddQuizLevelActivity.instance.getExternalMediaDirs();
                        if (!externalMediaDirs[0].exists()) {
                            externalMediaDirs[0].mkdir();
                        }
                        // Written as steup_oo.png in the first external media directory, the same
                        // file case 13 uses.
                        File file2 = new File(externalMediaDirs[0].getAbsolutePath(), "steup_oo.png");
                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            createBitmap3.compress(Bitmap.CompressFormat.PNG, 70, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The file Uri string is stored under QuizSpcicficImgFile even if the
                        // write above threw.
                        Uri fromFile = Uri.fromFile(file2);
                        Context applicationContext6 = addQuizLevelActivity.getApplicationContext();
                        String obj2 = fromFile.toString();
                        preferenceStore3.getClass();
                        preferenceStore3.editor = applicationContext6.getSharedPreferences("STEPUPKUTCH", 0).edit();
                        preferenceStore3.editor.putString("QuizSpcicficImgFile", obj2);
                        preferenceStore3.editor.apply();
                    }
                } else {
                    // A picked image's Uri is stored under the same key.
                    Uri fromFile2 = Uri.fromFile(file);
                    Context applicationContext7 = addQuizLevelActivity.getApplicationContext();
                    String obj3 = fromFile2.toString();
                    preferenceStore3.getClass();
                    preferenceStore3.editor = applicationContext7.getSharedPreferences("STEPUPKUTCH", 0).edit();
                    preferenceStore3.editor.putString("QuizSpcicficImgFile", obj3);
                    preferenceStore3.editor.apply();
                }
                // A blank title stops the click here with an error on the title field, whatever
                // the image step did.
                if (TextUtils.equals(addQuizLevelActivity.txtQuizTitle.getText().toString(), "")) {
                    addQuizLevelActivity.txtQuizTitle.setError("Required");
                    return;
                } else if (!addQuizLevelActivity.isFromEdit) {
                    Context applicationContext8 = addQuizLevelActivity.getApplicationContext();
                    String obj4 = addQuizLevelActivity.txtQuizTitle.getText().toString();
                    preferenceStore3.getClass();
                    preferenceStore3.editor = applicationContext8.getSharedPreferences("STEPUPKUTCH", 0).edit();
                    preferenceStore3.editor.putString("QuizTitle", obj4);
                    preferenceStore3.editor.apply();
                    Context applicationContext9 = addQuizLevelActivity.getApplicationContext();
                    String obj5 = addQuizLevelActivity.txtQuizDesc.getText().toString();
                    preferenceStore3.editor = applicationContext9.getSharedPreferences("STEPUPKUTCH", 0).edit();
                    preferenceStore3.editor.putString("QuizSpcicficDesc", obj5);
                    preferenceStore3.editor.apply();
                    Intent intent10 = new Intent(AddQuizLevelActivity.instance, QuizAddAcitivity.class);
                    intent10.putExtra("PROFILEUSER", addQuizLevelActivity.getIntent().getBooleanExtra("PROFILEUSER", false));
                    intent10.putExtra("OPENLEVEL", false);
                    intent10.putExtra("FROMUSERUPDATE", false);
                    addQuizLevelActivity.startActivity(intent10);
                    return;
                } else if (TextUtils.equals(addQuizLevelActivity.txtQuizDate.getText().toString(), "")) {
                    addQuizLevelActivity.txtQuizDate.setError("Required");
                    return;
                } else if (addQuizLevelActivity.txtQuizTime.getText().toString().equalsIgnoreCase("")) {
                    addQuizLevelActivity.txtQuizTime.setError("Required");
                    return;
                } else {
                    // Progress is shown before the request; the response callbacks are given the
                    // activity.
                    addQuizLevelActivity.progressBar.setVisibility(View.VISIBLE);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String str2 = "";
                    String format = "";
                    try {
                        // The date is parsed as yyyy-MM-dd and turned into a US weekday, month and
                        // day text plus the year; the time is parsed as 12-hour text such as
                        // "09:30 PM" and sent as "21:30:00:000".
                        Date parse = simpleDateFormat.parse(addQuizLevelActivity.txtQuizDate.getText().toString());
                        format = new SimpleDateFormat("EE MMM dd", Locale.US).format(parse);
                        // The four-digit year.
                        str2 = new SimpleDateFormat("yyyy").format(parse);
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mm a", Locale.US);
                        str = new SimpleDateFormat("HH:mm:ss:SSS").format(simpleDateFormat2.parse(addQuizLevelActivity.txtQuizTime.getText().toString()));
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }
                    // Without a new image only the text fields are sent, with an empty last
                    // argument.
                    if (addQuizLevelActivity.imageFile == null) {
                        ApiClient.getApiService().editUserLevelFields(addQuizLevelActivity.txtQuizTitle.getText().toString(), addQuizLevelActivity.txtQuizDesc.getText().toString(), str2, format, str, addQuizLevelActivity.quizDetails.getQuizInfoId(), "").enqueue(new AddQuizLevelResponseCallback(addQuizLevelActivity));
                        return;
                    }
                    // With a new image everything goes as multipart: the file under form field
                    // "image" and each text value as its own part.
                    RequestBody create = RequestBody.create(MediaType.parse("image/*"), addQuizLevelActivity.imageFile);
                    MultipartBody.Part a2 = MultipartBody.Part.createFormData("image", addQuizLevelActivity.imageFile.getName(), create);
                    RequestBody create2 = RequestBody.create(MediaType.parse("test/plain"), addQuizLevelActivity.txtQuizTitle.getText().toString());
                    RequestBody create3 = RequestBody.create(MediaType.parse("test/plain"), addQuizLevelActivity.txtQuizDesc.getText().toString());
                    RequestBody create4 = RequestBody.create(MediaType.parse("test/plain"), format);
                    RequestBody create5 = RequestBody.create(MediaType.parse("test/plain"), str);
                    RequestBody create6 = RequestBody.create(MediaType.parse("test/plain"), addQuizLevelActivity.quizDetails.getQuizInfoId());
                    RequestBody create7 = RequestBody.create(MediaType.parse("test/plain"), str2);
                    // Argument order is title, description, year, day text, time, quiz info id,
                    // image part.
                    ApiClient.getApiService().editUserLevel(create2, create3, create7, create4, create5, create6, a2).enqueue(new AddQuizLevelResultCallback(addQuizLevelActivity));
                    return;
                }
        }
    }

    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
