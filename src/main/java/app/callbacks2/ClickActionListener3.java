/*
 * Routes clicks from many screens through one listener. The constructor stores an action index and
 * a target object, and onClick switches on the index and casts the target to the screen type that
 * branch expects. Branches either start another activity with extras, open a prefilled dialog or a
 * date picker, toggle views, or validate an input and enqueue a Retrofit call whose callback is
 * bound to the same screen. The index and target must be created as a matching pair, because a
 * mismatch only shows up as a failed cast when the view is clicked.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AboutUsActivity;
import com.elverel.stepupgujarat.activity.AddBookActivity;
import com.elverel.stepupgujarat.activity.AddEditVisitingCardActivity;
import com.elverel.stepupgujarat.activity.AddEmergencyContactActivity;
import com.elverel.stepupgujarat.activity.AddJobActivity;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.DetailNotiListActivity;
import com.elverel.stepupgujarat.activity.DetailPageActivity;
import com.elverel.stepupgujarat.activity.ProductDetailCallback;
import com.elverel.stepupgujarat.activity.EditAddDownloadListActivity;
import com.elverel.stepupgujarat.activity.EditTourYoutubeVideoActivity;
import com.elverel.stepupgujarat.activity.GetOnlyProfileImgActivity;
import com.elverel.stepupgujarat.activity.MainActivity;
import com.elverel.stepupgujarat.activity.NewsActivity;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.activity.UserProfileActvity;
import com.elverel.stepupgujarat.quiz.AddQuizLevelActivity;
import com.elverel.stepupgujarat.quiz.GettingLevelActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;
import app.quiz.QuizDetails;
import app.callbacks.MediaUtils;
import app.callbacks.PreferenceStore;
import app.feed.HomeFragment;
import app.network.ApiClient;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import android.text.TextUtils;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

// Click handler shared by several screens; the action index selects which screen's handler runs.
public final class ClickActionListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0 to 16 have their own cases, and every other value,
     * negative ones included, runs the quiz-level default branch.
     */
    public final int action;
    /**
     * The screen or fragment the chosen branch casts to. It must be exactly the type that branch
     * expects, or the click throws ClassCastException.
     */
    public final Object target;

    public ClickActionListener3(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AboutUsActivity activity = (AboutUsActivity) target;
                int i_action_custom_states = AboutUsActivity.DEFAULT_INDEX;
                // Opens the quiz list, using the about screen's hostActivity as the Intent context
                // rather than the cast target itself.
                activity.startActivity(new Intent(activity.hostActivity, QuizListActivity.class));
                return;
            }
            case 1: {
                AddBookActivity activity = (AddBookActivity) target;
                activity.logoLayout.setBackground(activity.getResources().getDrawable(R.drawable.gredient_col6));
                return;
            }
            case 2: {
                AddEditVisitingCardActivity activity = (AddEditVisitingCardActivity) target;
                Object sharedHelper = AddEditVisitingCardActivity.nativeAd;
                // The dialog is not cancelable and has only an Ok button, so back presses and
                // outside touches cannot close it and Ok is the only way out. Its three inputs
                // start with the screen's current English, Hindi and Gujarati brand names.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.activityRef);
                builder.setCancelable(false);
                View dialogView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                        .inflate(R.layout.dialog, null);
                builder.setView(dialogView);
                AutoCompleteTextView engInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtEngBrandNameDia);
                AutoCompleteTextView gujInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtGujBrandNameDia);
                AutoCompleteTextView hinInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtHinBrandNameDia);
                engInput.setText(activity.engBrandField.getText().toString());
                hinInput.setText(activity.hinBrandField.getText().toString());
                gujInput.setText(activity.gujBrandField.getText().toString());
                builder.setPositiveButton("Ok", new VisitingCardDialogListener2(activity, engInput, gujInput, hinInput));
                builder.show();
                return;
            }
            case 3: {
                AddEmergencyContactActivity activity = (AddEmergencyContactActivity) target;
                Object loadingDisposable = AddEmergencyContactActivity.nativeAd;
                // Same dialog pattern as the visiting-card branch, with its own layout, a title
                // set in code, and the contact name fields as the starting text.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
                builder.setCancelable(false);
                View dialogView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
                        .inflate(R.layout.dialog_add, null);
                builder.setView(dialogView);
                AutoCompleteTextView engInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtEngAddDia);
                AutoCompleteTextView gujInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtGujAddDia);
                AutoCompleteTextView hinInput = (AutoCompleteTextView) dialogView.findViewById(R.id.txtHinAddDia);
                ((TextView) dialogView.findViewById(R.id.txtTitleDialog)).setText("Enter Name of Contact...");
                engInput.setText(activity.engNameText.getText().toString());
                hinInput.setText(activity.hindiNameText.getText().toString());
                gujInput.setText(activity.gujNameText.getText().toString());
                builder.setPositiveButton("Ok", new ContactFieldSyncListener(activity, engInput, gujInput, hinInput));
                builder.show();
                return;
            }
            case 4: {
                AddJobActivity activity = (AddJobActivity) target;
                Object pendingReleaser = AddJobActivity.nativeAd;
                Calendar c_time = Calendar.getInstance();
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. They are read here,
                // before the calendar is moved below, so the picker opens on today.
                DatePickerDialog c_day = new DatePickerDialog(activity, new AddJobDateSetListener(activity), c_time.get(1), c_time.get(2), c_time.get(5));
                c_day.getDatePicker().setMinDate(System.currentTimeMillis());
                // Moving the calendar 365 days ahead only after it seeded the dialog sets the
                // upper limit. With the minimum of now, the user can pick from today up to one
                // year ahead; moving it earlier would open the picker a year out.
                c_time.add(Calendar.DATE, 365);
                c_day.getDatePicker().setMaxDate(c_time.getTimeInMillis());
                c_day.show();
                return;
            }
            case 5: {
                AddTourismActivity activity = (AddTourismActivity) target;
                // Makes Gujarati the single active language: only its radio is checked, its title
                // field takes focus, and only its layout stays visible.
                activity.engRadio.setChecked(false);
                activity.gujRadio.setChecked(true);
                activity.hindiRadio.setChecked(false);
                activity.gujTitleInput.requestFocus();
                activity.engLay.setVisibility(View.GONE);
                activity.gujLay.setVisibility(View.VISIBLE);
                activity.hindiLay.setVisibility(View.GONE);
                return;
            }
            case 6: {
                DetailNotiListActivity activity1 = (DetailNotiListActivity) target;
                int i_interstitial_ad_unit_id = DetailNotiListActivity.DEFAULT_VALUE;
                activity1.onBackPressed();
                return;
            }
            case 7: {
                ProductDetailCallback productDetailCallback = (ProductDetailCallback) target;
                // The count is compared as text, so only "0" shows the toast. Any other value,
                // including an empty string, opens the recent posts.
                if (productDetailCallback.recentPostCount.equalsIgnoreCase("0"))
                    Toast.makeText(productDetailCallback.activity, "Not Found", Toast.LENGTH_SHORT).show();
                else
                    DetailPageActivity.openRecentPosts(productDetailCallback.activity);

                return;
            }
            case 8: {
                EditAddDownloadListActivity activity3 = (EditAddDownloadListActivity) target;
                Object activeReleasable = EditAddDownloadListActivity.nativeAd;
                activity3.onBackPressed();
                return;
            }
            case 9: {
                EditTourYoutubeVideoActivity activity5 = (EditTourYoutubeVideoActivity) target;
                String itemLabel6 = activity5.videoLinkInput.getText().toString();
                // An empty link gets "Required", a link that MediaUtils.isYoutubeUrl accepts is
                // sent, and anything else gets "Invalid". Only the sending path shows the progress
                // bar.
                if (itemLabel6.isEmpty()) {
                    RelativeLayout layout = MainActivity.relAboutUs;
                    activity5.videoLinkInput.setError("Required");
                } else if (MediaUtils.isYoutubeUrl(itemLabel6)) {
                    activity5.progressBar.setVisibility(View.VISIBLE);
                    // Sends the district id from the launching Intent's "dist_id" extra, the new
                    // link and the screen's videoId. TourYoutubeVideoCallback handles the reply.
                    ApiClient.getApiService().editTourismVideoLink(activity5.getIntent().getStringExtra("dist_id"), itemLabel6, activity5.videoId).enqueue(new TourYoutubeVideoCallback(activity5));
                } else {
                    RelativeLayout layout = MainActivity.relAboutUs;
                    activity5.videoLinkInput.setError("Invalid");
                }
                return;
            }
            case 10: {
                GetOnlyProfileImgActivity pickImageActivity6 = (GetOnlyProfileImgActivity) target;
                // An empty name stops here with an error on the field. A name of only spaces
                // passes this check but is trimmed to empty in the request.
                if (TextUtils.equals(pickImageActivity6.nameInput.getText().toString(), "")) {
                    RelativeLayout layout = MainActivity.relAboutUs;
                    pickImageActivity6.nameInput.setError("Required");
                } else {
                    // The progress bar is shown before the language branch. Each branch picks a
                    // call and a callback, and a single enqueue at the end sends it.
                    pickImageActivity6.progressBar.setVisibility(View.VISIBLE);
                    Call<String> call;
                    Callback<String> callback;
                    if (pickImageActivity6.currentLanguage == pickImageActivity6.LANG_ENGLISH) {
                        // saveViewImage runs on the relProfile view before the upload file is
                        // built from the stored image path, so the upload carries whatever that
                        // save left at the path. Swapping these two lines would read the path
                        // first.
                        MediaUtils.saveViewImage(pickImageActivity6.hostActivity, pickImageActivity6.findViewById(R.id.relProfile));
                        pickImageActivity6.selectedImageFile = new File(pickImageActivity6.sessionStore.getImgPath(pickImageActivity6.getApplicationContext()));
                        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), pickImageActivity6.selectedImageFile);
                        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", pickImageActivity6.selectedImageFile.getName(), imageBody);
                        RequestBody nameBody = RequestBody.create(MediaType.parse("test/plain"),
                                pickImageActivity6.nameInput.getText().toString().trim());
                        RequestBody emptyBody = RequestBody.create(MediaType.parse("test/plain"), "");
                        RequestBody phoneBody = RequestBody.create(MediaType.parse("test/plain"),
                                pickImageActivity6.sessionStore.getOtpPhone(pickImageActivity6.getApplicationContext()));
                        // The parts go in the order image, empty value, trimmed name, OTP phone.
                        // The Gujarati branch uses the same order and differs only in where the
                        // file comes from and in its callback.
                        call = ApiClient.getApiService().editUserRegMultipart(imagePart, emptyBody, nameBody, phoneBody);
                        callback = new ProfileImageCallback(pickImageActivity6);
                    } else if (pickImageActivity6.currentLanguage == pickImageActivity6.LANG_GUJARATI) {
                        // Gujarati reuses a file picked earlier. Without one, the click ends here
                        // and no request is sent.
                        if (pickImageActivity6.selectedImageFile == null) {
                            return;
                        }
                        RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), pickImageActivity6.selectedImageFile);
                        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", pickImageActivity6.selectedImageFile.getName(), imageBody);
                        RequestBody phoneBody = RequestBody.create(MediaType.parse("test/plain"),
                                pickImageActivity6.sessionStore.getOtpPhone(pickImageActivity6.getApplicationContext()));
                        RequestBody nameBody = RequestBody.create(MediaType.parse("test/plain"),
                                pickImageActivity6.nameInput.getText().toString().trim());
                        RequestBody emptyBody = RequestBody.create(MediaType.parse("test/plain"), "");
                        call = ApiClient.getApiService().editUserRegMultipart(imagePart, emptyBody, nameBody, phoneBody);
                        callback = new ProfileImageCallback2(pickImageActivity6);
                    } else {
                        // Any language other than the three known ones ends without a request.
                        // Hindi sends no image: it passes an empty first value, the stored
                        // QuizAvtarID (empty if never saved), the trimmed name and the OTP phone.
                        if (pickImageActivity6.currentLanguage != pickImageActivity6.LANG_HINDI) {
                            return;
                        }
                        String name = pickImageActivity6.nameInput.getText().toString().trim();
                        Context applicationContext = pickImageActivity6.getApplicationContext();
                        String quizAvatarId = applicationContext.getSharedPreferences("STEPUPKUTCH", Context.MODE_PRIVATE)
                                .getString("QuizAvtarID", "");
                        String phone = pickImageActivity6.sessionStore.getOtpPhone(pickImageActivity6.getApplicationContext());
                        call = ApiClient.getApiService().editUserRegistration("", quizAvatarId, name, phone);
                        callback = new ProfileImageCallback3(pickImageActivity6);
                    }
                    // This line is reached only from the three branches above, and each of them
                    // assigned both call and callback.
                    call.enqueue(callback);
                }
                return;
            }
            case 11: {
                MainActivity activity2 = (MainActivity) target;
                RelativeLayout layout = MainActivity.relAboutUs;
                Context applicationContext = activity2.getApplicationContext();
                // When no OTP phone is stored, MediaUtils.fetchListData runs with "1". Otherwise
                // the user profile screen opens with ISUPDATE set.
                if (MainActivity.prefStore.getOtpPhone(applicationContext).equalsIgnoreCase(""))
                    MediaUtils.fetchListData(MainActivity.instance, "1");
                else {
                    Intent intent = new Intent(MainActivity.instance, UserProfileActvity.class);
                    intent.putExtra("ISUPDATE", true);
                    activity2.startActivity(intent);
                }
                return;
            }
            case 12: {
                NewsActivity newsActivity = (NewsActivity) target;
                NewsActivity currentNewsActivity = NewsActivity.instance;
                Intent ix = new Intent(NewsActivity.instance, NewsActivity.class);
                ix.putExtra("FROMPROFILE", true);
                // Finishing this screen and starting a new NewsActivity reloads it with
                // FROMPROFILE true. The Intent is built from the static NewsActivity.instance, not
                // from the clicked screen.
                newsActivity.finish();
                newsActivity.startActivity(ix);
                return;
            }
            case 13: {
                ServiceProductListActivity serviceProductActivity = (ServiceProductListActivity) target;
                // products.get(0) is read before the loop, so the list must hold at least one
                // product. The first product's flag of "1" decides for the whole list.
                if (serviceProductActivity.products.get(0).getFlag().equalsIgnoreCase("1")) {
                    for (int i_interstitial_ad_unit_id_2 = 0; i_interstitial_ad_unit_id_2 < ((int) serviceProductActivity.products.size()); i_interstitial_ad_unit_id_2++) {
                        serviceProductActivity.progressBar.setVisibility(View.VISIBLE);
                        // Starts one ImageDownloadTask per product, each with a single URL. A
                        // malformed URL is logged, and its task still runs with a null entry.
                        AsyncTask task = serviceProductActivity.new ImageDownloadTask();
                        URL[] urls = new URL[1];
                        String imageUrl = serviceProductActivity.products.get(i_interstitial_ad_unit_id_2).getImageUrl();
                        Class<?> targetClass = MediaUtils.targetClass;
                        URL url;
                        try {
                            url = new URL(imageUrl);
                        } catch (MalformedURLException e) {
                            e.printStackTrace();
                            url = null;
                        }
                        urls[0] = url;
                        task.execute(urls);
                    }
                }
                return;
            }
            case 14: {
                UserProfileActvity activity3 = (UserProfileActvity) target;
                UserProfileActvity currentProfileActivity = UserProfileActvity.instance;
                Intent ix2 = new Intent(UserProfileActvity.instance, GetOnlyProfileImgActivity.class);
                // Clears MediaUtils.targetClass before the picker opens. The extras mark it as
                // opened from the profile, not from status or update.
                MediaUtils.targetClass = null;
                ix2.putExtra("FROMSTATYS", false);
                ix2.putExtra("ISUPDATE", false);
                ix2.putExtra("FROMPROFILE", true);
                activity3.photoPickerLauncher.launch(ix2);
                return;
            }
            case 15: {
                HomeFragment homeFragment2 = (HomeFragment) target;
                View view2 = HomeFragment.rootView;
                Intent ix3 = new Intent(HomeFragment.activity, AddEditVisitingCardActivity.class);
                ix3.putExtra("FROMEDIT", false);
                ix3.putExtra("fromProfile", false);
                // The phone and district come from the session, using the host activity's
                // application context. FROMEDIT false and an empty subCatId open the card screen
                // for a new card.
                ix3.putExtra("PHONENO", HomeFragment.session.getOtpPhone(HomeFragment.activity.getApplicationContext()));
                ix3.putExtra("FROMWEB", false);
                ix3.putExtra("subCatId", "");
                ix3.putExtra("Dist_id", HomeFragment.session.getDistrictId(HomeFragment.activity.getApplicationContext()));
                ix3.putExtra("FROMMAIN", true);
                homeFragment2.speechLauncher.launch(ix3);
                return;
            }
            case 16: {
                HomeFragment homeFragment = (HomeFragment) target;
                View view1 = HomeFragment.rootView;
                Intent ix1 = new Intent(HomeFragment.activity.getApplicationContext(), CategoryActivity.class);
                ix1.putExtra("CAT_ID", "");
                ix1.putExtra("ISTALUKA", false);
                ix1.putExtra("ISHOME", true);
                String s2 = "";
                Context obj = HomeFragment.activity.getApplicationContext();
                int language = HomeFragment.session.getLanguage(obj);
                RelativeLayout layout = MainActivity.relAboutUs;
                // Language 1 picks the Gujarati label, 3 English and 2 Hindi, and any other value
                // leaves CAT_NAME empty. For example, language 2 fails the first two tests and
                // gets lbl_category_hindi.
                if (language == 1)
                    s2 = homeFragment.getResources().getString(R.string.lbl_category_guj);
                else if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 3)
                    s2 = homeFragment.getResources().getString(R.string.lbl_category_eng);
                else if (HomeFragment.session.getLanguage(HomeFragment.activity.getApplicationContext()) == 2)
                    s2 = homeFragment.getResources().getString(R.string.lbl_category_hindi);
                ix1.putExtra("CAT_NAME", s2);
                homeFragment.startActivity(ix1);
                return;
            }
            default: {
                GettingLevelActivity gettingLevelActivity9 = (GettingLevelActivity) target;
                ArrayList<QuizDetails> arrayList9 = gettingLevelActivity9.pendingItems;
                GettingLevelActivity gettingLevelActivity10 = gettingLevelActivity9.self;
                int i_default_value9 = PreferenceStore.defaultIndex;
                // Stores pendingItems as Gson JSON under ARRAY_QUIZOPEN in the default
                // preferences. apply updates the in-memory preferences at once, so the list is
                // present when AddQuizLevelActivity starts with OPENQUIZ and FROMEDIT true.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(gettingLevelActivity10).edit();
                editor.putString("ARRAY_QUIZOPEN", new Gson().toJson(arrayList9));
                editor.apply();
                Intent intent1 = new Intent(gettingLevelActivity9.self, AddQuizLevelActivity.class);
                intent1.putExtra("FROMEDIT", true);
                intent1.putExtra("FROMUSEREDIT", false);
                intent1.putExtra("OPENQUIZ", true);
                gettingLevelActivity9.startActivity(intent1);
                return;
            }
        }
    }
}
