/*
 * Runs a two-step phone sign-in screen: the user enters a name and number, Firebase phone auth
 * sends an SMS code, and the typed or auto-retrieved code is checked before the number goes to the
 * server and the user is notified or registered. The submit button's text doubles as the step
 * marker: it holds submitText in step one and verifyText in step two, and onSubmitClicked branches
 * on it. Firebase callbacks feed onVerificationStateChanged with state codes, where 2 starts a
 * 60-second countdown and 4 carries an auto-retrieved credential. The countdown's remaining time
 * and end timestamp are saved in onStop and restored in onStart, so the screen returns to the
 * verify step after the user leaves. checkUser then hands off to the static sendOtp or
 * registerUser, which fetch a messaging token when none is stored before calling the API.
 */
package com.elverel.stepupgujarat.activity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.countryPicker.CountryCodePicker;

import app.callbacks2.FailureHandler;
import app.callbacks2.MobileNumberCallback;
import app.callbacks2.PhoneResultListener;
import app.callbacks2.TokenSuccessListener;
import app.callbacks2.MobileNumberCallback2;
import app.callbacks2.TokenRetrieveListener;
import app.callbacks2.GetMobileNumberListener;
import app.callbacks2.LoginTokenCallback;
import app.callbacks2.MobileRegisterCallback;
import app.callbacks2.GetMobileNumberCallback;
import app.callbacks2.MobileNumberTokenListener;
import app.callbacks2.MobileNumberTokenSuccessListener;
import app.callbacks2.TokenSuccessCallback;
import app.callbacks2.MultiClickListener;
import app.callbacks2.ClickActionListener;
import app.callbacks2.ViewClickHandler;
import app.callbacks2.ActionClickListener;
import app.prefs.PreferenceStore;
import app.network.ApiClient;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.tasks.Task;

public class GetMobileNumberOnlyActivity extends AppCompatActivity {
    /**
     * Wall-clock time at which the countdown ends; set in startCountdown, saved as "endTime" in
     * onStop and used by onStart to work out how much time is really left.
     */
    public long endTimeMillis;
    public boolean timerRunning = false;
    /**
     * Remaining countdown time in milliseconds, refreshed on every tick; 0 makes updateTimerText
     * hide the timer and show the change-number controls.
     */
    public long millisLeft;
    public FirebaseAuth firebaseAuth;
    /**
     * Once true, the pin view's text watcher stops auto-submitting, so filling the pin view with
     * an auto-retrieved code does not trigger a second verification.
     */
    public boolean isOtpVerified = false;
    public CountryCodePicker countryPicker;
    public final PreferenceStore preferenceHelper = PreferenceStore.getInstance();
    public EditText nameInput, phoneInput;
    public RelativeLayout backLayout;
    public TextView phoneHintText, resendText, changeNumberText, timerText;
    public ProgressBar progressBar;
    public PinView otpPinView;
    public LinearLayout changeLayout, resendLayout, secondStepLayout;
    public TextView topText, signInLabel, notiText;

    /**
     * Kept as the Context for Toasts shown from inside anonymous callbacks, where this would refer
     * to the callback.
     */
    public GetMobileNumberOnlyActivity self;
    public static final int defaultCode = 0;
    /**
     * Set by onCodeSent and paired with the typed code in onSubmitClicked to build the Firebase
     * credential.
     */
    public String verificationId;
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallbacks;
    /**
     * The localized strings below are assigned in onCreate only for language values 1, 2 and 3;
     * submitText and verifyText are also compared against the button text to decide which step is
     * active.
     */
    public String wrongOtpMessage;
    public String submitText;
    /**
     * True once a code was sent or a countdown started; onStop saves timer state only when it is
     * true.
     */
    public boolean codeSent;
    public String otpSentPrefix;
    public String verifiedMessage;
    public String enterOtpMessage;
    public String enterDetailsMessage;
    public Button submitButton;
    public String headerHtml;
    public String phoneEnterOtpText;
    public String enterSixDigitText;
    public String signInLabelText;
    public String resendOtpText;
    /**
     * Chooses how step two verifies: with an id, through a Firebase credential; without one, by
     * comparing against an OTP stored in shared preferences.
     */
    public boolean hasVerificationId = false;
    /**
     * Kept so onStop can cancel the running countdown.
     */
    public CountDownTimer countDownTimer;
    public String verifyText;
    public String mobileLabel;

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Views are looked up once here and used by every later method, so this must finish before
        // any callback fires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_only_mobile_no);
        self = this;
        countryPicker = findViewById(R.id.cpp);
        backLayout = findViewById(R.id.relBack);
        nameInput = findViewById(R.id.txtPostedBy);
        timerText = findViewById(R.id.txtTextTimer);
        progressBar = findViewById(R.id.progress_bar);
        phoneHintText = findViewById(R.id.textView2);
        resendLayout = findViewById(R.id.lineResend);
        topText = findViewById(R.id.topText);
        signInLabel = findViewById(R.id.topSignin);
        otpPinView = findViewById(R.id.pinView);
        submitButton = findViewById(R.id.button);
        changeNumberText = findViewById(R.id.btnChange);
        resendText = findViewById(R.id.btnResend);
        phoneInput = findViewById(R.id.userPhone);
        secondStepLayout = findViewById(R.id.secondStep);
        changeLayout = findViewById(R.id.lineChange);
        notiText = findViewById(R.id.textView_noti);
        // Prefills the name and phone typed on an earlier visit so the user need not enter them
        // again.
        if (!preferenceHelper.getOtpPostedBy(getApplicationContext()).equalsIgnoreCase("")) {
            nameInput.setText(preferenceHelper.getOtpPostedBy(getApplicationContext()));
        }

        if (!preferenceHelper.getTempPhone(getApplicationContext()).equalsIgnoreCase("")) {
            phoneInput.setText(preferenceHelper.getTempPhone(getApplicationContext()));
        }

        firebaseAuth = FirebaseAuth.getInstance();
        // These callbacks are handed to verifyPhoneNumber in onSubmitClicked and receive every
        // result of a send attempt.
        verificationCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onCodeSent(String str, PhoneAuthProvider.ForceResendingToken resendToken) {
                // Storing the id and setting hasVerificationId makes the next submit use a
                // Firebase credential; state code 2 then starts the countdown.
                verificationId = str;
                progressBar.setVisibility(View.GONE);
                hasVerificationId = true;
                countryPicker.setCcpClickable(false);
                onVerificationStateChanged(2, null);
            }

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Auto-verification path: isOtpVerified is set before state 4 puts the SMS code
                // into the pin view, so the text watcher sees the six digits but does not call
                // onSubmitClicked, and sign-in happens directly below.
                hasVerificationId = true;
                progressBar.setVisibility(View.GONE);
                isOtpVerified = true;
                onVerificationStateChanged(4, credential);
                countryPicker.setCcpClickable(false);

                signInWithCredential(credential);
            }

            @Override
            public void onVerificationFailed(FirebaseException error) {
                progressBar.setVisibility(View.GONE);
                // An invalid number sends the screen back to step one with the phone field and
                // country picker editable again.
                if (error instanceof FirebaseAuthInvalidCredentialsException) {
                    phoneInput.setError("Invalid phone number.");
                    countryPicker.setCcpClickable(true);
                    phoneInput.setEnabled(true);
                    phoneInput.setClickable(true);
                    topText.setText(Html.fromHtml(headerHtml));
                    submitButton.setText(submitText);
                    secondStepLayout.setVisibility(View.GONE);
                } else if (error instanceof FirebaseTooManyRequestsException) {
                    hasVerificationId = false;
                    Toast.makeText(self, "Too many requset this number, try after 1 day or login with different number " , Toast.LENGTH_LONG).show();
                    countryPicker.setCcpClickable(true);
                    phoneInput.setEnabled(true);
                    phoneInput.setClickable(true);
                    topText.setText(Html.fromHtml(headerHtml));
                    submitButton.setText(submitText);
                    phoneHintText.setText(phoneEnterOtpText);
                    secondStepLayout.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.GONE);
                    changeNumberText.setVisibility(View.GONE);
                    resendLayout.setVisibility(View.GONE);
                    otpPinView.setText("");
                    codeSent = false;
                    timerRunning = false;
                    preferenceHelper.setIsResend(getApplicationContext(), false);
                }
            }
        };

        // Click handling for back, change number, resend and submit is delegated to listener
        // objects built with an integer id and this activity.
        backLayout.setOnClickListener(new MultiClickListener(7, this));
        // Language 2 selects Hindi text, 1 Gujarati and 3 English; the same fields are filled in
        // each branch so the rest of the screen stays language-neutral.
        if (preferenceHelper.getLanguage(getApplicationContext()) == 2) {
            verifyText = "Verify करे।";
            enterSixDigitText = "6 अंक OTP दर्ज करें";
            resendOtpText = "OTP पुनः भेजें";
            enterOtpMessage = "कृपया OTP दर्ज करें";
            verifiedMessage = "OTP Verify हो गया हे।";
            signInLabelText = "साइन इन करें : ";
            submitText = getResources().getString(R.string.hindi_submit) + "";
            wrongOtpMessage = "OTP ग़लत हैं।";
            enterDetailsMessage = "कृपया विवरण दर्ज करें";
            otpSentPrefix = "कृपया भेजा गया OTP कोड टाइप करें: -";
            getResources().getString(R.string.hindi_wtsapp_txt);
            mobileLabel = "मोबाइल नंबर :";
            headerHtml = "OTP Verification " + " <br> OTP पाने के लिए कृपया आपका नाम और मोबाइल नंबर दर्ज कीजिए।";
            phoneEnterOtpText = getResources().getString(R.string.hindi_phone_ent_otp);
            nameInput.setHint("" + self.getResources().getString(R.string.hindi_add_name));
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 1) {
            verifyText = "ચકાસો";
            signInLabelText = "સાઇન ઇન કરો : ";
            enterSixDigitText = "6 અંકનો OTP દાખલ કરો";
            resendOtpText = "OTP ફરીથી મોકલો";
            enterOtpMessage = "કૃપા કરીને OTP દાખલ કરો";
            submitText = getResources().getString(R.string.guj_submit) + "";
            wrongOtpMessage = "OTP ખોટો છે.";
            verifiedMessage = "OTP ચકાસાઇ ગયો છે.";
            otpSentPrefix = "કૃપા કરીને મોકલેલો OTP કોડ લખો: -";
            enterDetailsMessage = "કૃપા કરીને વિગતો દાખલ કરો";
            getResources().getString(R.string.guj_wtsapp_txt);
            mobileLabel = "મોબાઈલ નંબર : -";
            headerHtml = "OTP ચકાસણી " + " <br> OTP મેળવવા માટે પ્લીઝ તમારું નામ & મોબાઇલ નંબર દાખલ કરો.";
            phoneEnterOtpText = getResources().getString(R.string.guj_phone_ent_otp);
            nameInput.setHint("" + self.getResources().getString(R.string.guj_add_name));
        } else if (preferenceHelper.getLanguage(getApplicationContext()) == 3) {
            verifyText = "Verify";
            signInLabelText = "sign in : ";
            enterSixDigitText = "Enter the 6 digit OTP";
            resendOtpText = "Resend OTP";
            enterOtpMessage = "Please Enter OTP";
            verifiedMessage = "OTP Verifed";
            submitText = getResources().getString(R.string.eng_submit) + "";
            wrongOtpMessage = "Incorrect OTP";
            getResources().getString(R.string.eng_wtsapp__txt);
            enterDetailsMessage = "Please enter the details";
            otpSentPrefix = "Please Type the OTP Code sent to :-";
            mobileLabel = "Mobile number :-";
            headerHtml = "OTP Verification " + " <br> Please enter your Name & Mobile number to generate OTP";
            phoneEnterOtpText = getResources().getString(R.string.eng_phone_ent_otp);
            nameInput.setHint("" + self.getResources().getString(R.string.eng_add_name));
        }
        // These labels are set after the language branch because they read the strings it just
        // assigned.
        resendText.setText(resendOtpText);
        notiText.setText(enterSixDigitText);
        signInLabel.setText(signInLabelText);
        changeNumberText.setOnClickListener(new ClickActionListener(8, this));
        
        resendText.setOnClickListener(new ViewClickHandler(this, 10));
        // Watches the pin view so a complete code is submitted without pressing the button.
        otpPinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Handle OTP verification when user has entered 6 digits
                Editable e = otpPinView.getText();
                Objects.requireNonNull(e);
                // For example, typing the sixth digit in step two calls onSubmitClicked, which
                // sees verifyText on the button and verifies the code; fewer digits do nothing.
                if (e.length() == 6 && !isOtpVerified) {
                    onSubmitClicked();
                }
            }
        });

        // Shows the step-one state: header prompt, submit label and phone hint.
        topText.setText(Html.fromHtml(headerHtml));
        submitButton.setText(submitText);
        phoneHintText.setText(phoneEnterOtpText);
        submitButton.setOnClickListener(new ActionClickListener(5, this));

    }


    @SuppressLint("SetTextI18n")
    public final void onSubmitClicked() {
        String userPhone = phoneInput.getText().toString();
        // Step one: the button still shows submitText, so this press requests a code.
        if (submitButton.getText().equals(submitText)) {
            if (!TextUtils.isEmpty(userPhone)) {
                // An empty name is rejected with a field error; an empty phone is rejected by the
                // Toast in the else branch further down.
                if (TextUtils.equals(nameInput.getText().toString(), "")) {
                    nameInput.setError("Required");
                } else {
                    // The name field is overwritten with the name saved in preferences before the
                    // request goes out.
                    nameInput.setText(preferenceHelper.getSaveName(getApplicationContext()));
                    // The raw number is saved so onStart, the countdown's finish and checkUser can
                    // read it later without the text field.
                    preferenceHelper.setTempPhone(getApplicationContext(), userPhone);
                    preferenceHelper.setIsResend(getApplicationContext(), this.codeSent);
                    // The full number is the picker's code with a plus followed by the typed
                    // digits, for example "+1" and "5551234567" give "+15551234567".
                    String num = countryPicker.getSelectedCountryCodeWithPlus() + userPhone;
                    countryPicker.setCcpClickable(false);
                    progressBar.setVisibility(View.VISIBLE);
                    FirebaseAuth firebaseAuth = this.firebaseAuth;
                    // Firebase waits up to 60 seconds for auto-retrieval; every outcome arrives in
                    // verificationCallbacks.
                    PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(firebaseAuth).setPhoneNumber(num)
                            .setTimeout(60L, TimeUnit.SECONDS).setActivity(this).setCallbacks(verificationCallbacks).build());

                    // Step two is shown at once, before the code arrives, and the phone field is
                    // locked so the number cannot change mid-verification.
                    submitButton.setText(verifyText);
                    topText.setText(Html.fromHtml(mobileLabel) + " " + userPhone);
                    secondStepLayout.setVisibility(View.VISIBLE);
                    phoneInput.setEnabled(false);
                    phoneInput.setClickable(false);
                }
            } else {
                Toast.makeText(self, "" + enterDetailsMessage, Toast.LENGTH_SHORT).show();
            }
        } else if (submitButton.getText().equals(verifyText)) {
            // With a Firebase verification id, the typed code and id form a credential that is
            // signed in; an empty code only sets an error.
            if (this.hasVerificationId) {
                Editable entered = otpPinView.getText();
                Objects.requireNonNull(entered);
                String code = entered.toString();
                if (TextUtils.isEmpty(code)) {
                    otpPinView.setError("Cannot be empty.");
                    return;
                }
                signInWithCredential(PhoneAuthProvider.getCredential(this.verificationId, code));
                return;
            }
            // Without an id, the code is compared case-insensitively against the "OTPCODE" value
            // in the "STEPUPKUTCH" preferences, which defaults to an empty string.
            String otp = this.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getString("OTPCODE", "");
            Editable e = otpPinView.getText();
            Objects.requireNonNull(e);
            // At least one character is needed; a match turns the pin line and notice green and
            // continues to checkUser, a mismatch turns them red.
            if (e.length() >= 1) {
                if (otpPinView.getText().toString().equalsIgnoreCase(otp)) {
                    this.isOtpVerified = true;
                    preferenceHelper.markOtpVerified(getApplicationContext());
                    otpPinView.setLineColor(0xFF00FF00); // Green color
                    notiText.setText(verifiedMessage);
                    notiText.setTextColor(0xFF00FF00); // Green color
                    // The server check uses the saved raw number, not the field text.
                    checkUser(preferenceHelper.getTempPhone(getApplicationContext()));
                } else {
                    this.isOtpVerified = false;
                    otpPinView.setLineColor(0xFFFF0000);
                    notiText.setText(wrongOtpMessage);
                    notiText.setTextColor(0xFFFF0000);
                }
            } else {
                Toast.makeText(self, "" + enterOtpMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Starts Firebase sign-in with the credential from auto-verification or from the typed code;
     * the result is handled by MobileNumberTokenListener.
     */
    public final void signInWithCredential(PhoneAuthCredential credential) {
        Task task = this.firebaseAuth.signInWithCredential(credential);
        MobileNumberTokenListener listener = new MobileNumberTokenListener(this);
        // Completion listener runs on the main thread and is released when the activity stops
        task.addOnCompleteListener(this, listener);
        return;
    }

    /**
     * Maps state codes to UI: 2 means the code was sent and starts the countdown; 3 or 5 re-enable
     * the country picker; 4 with an SMS code only fills the pin view and returns, while 4 without
     * one falls through to the same path as 6, which marks the OTP verified, turns the pin line
     * and notice green and calls checkUser. A null credential with 4 and any other code do
     * nothing.
     */
    public final void onVerificationStateChanged(int i, PhoneAuthCredential credential) {
        if (i != 2) {
            if (i != 3 && i != 5) {
                if (i != 4) {
                    if (i != 6) {
                        return;
                    }
                } else {
                    if (credential == null) {
                        return;
                    }
                    String smsCode = credential.getSmsCode();
                    if (smsCode != null) {
                        otpPinView.setText(smsCode);
                        return;
                    }
                }
                preferenceHelper.markOtpVerified(this.getApplicationContext());
                otpPinView.setLineColor(0xFF00FF00); // Green color
                notiText.setText(verifiedMessage);
                notiText.setTextColor(0xFF00FF00); // Green color
                checkUser(preferenceHelper.getTempPhone(this.getApplicationContext()));
                return;
            }
            countryPicker.setCcpClickable(true);
            return;
        }
        // Marks the code as sent so onStop will save timer state, and moves focus to the pin view.
        this.codeSent = true;
        otpPinView.requestFocus();
        this.timerText.setVisibility(View.VISIBLE);
        // A countdown already running is left alone; otherwise it restarts at 60000 ms, which
        // updateTimerText shows as "01:00".
        if (!timerRunning) {
            this.millisLeft = 60000;
            this.updateTimerText();
            this.startCountdown();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onStart() {
        // Rebuilds the verify step when the user comes back; timer values come from the "prefs"
        // file written in onStop, while the isResend flag is read straight from the "STEPUPKUTCH"
        // file.
        super.onStart();
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        boolean isResend = this.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getBoolean("isResend", false);
        {
            // With isResend false nothing is restored and the step-one layout set up in onCreate
            // stays.
            if (isResend) {
                boolean timerRun = prefs.getBoolean("timerRunning", false);
                // The countdown was still running when the activity stopped, so the verify step is
                // shown again with the saved values.
                if (timerRun) {

                    nameInput.setText(preferenceHelper.getSaveName(getApplicationContext()));
                    phoneInput.setText("" + preferenceHelper.getTempPhone(this.getApplicationContext()));
                    topText.setText(Html.fromHtml(mobileLabel) + " " + phoneInput.getText().toString());
                    secondStepLayout.setVisibility(View.VISIBLE);
                    timerText.setVisibility(View.VISIBLE);
                    submitButton.setText(verifyText);
                    millisLeft = prefs.getLong("millisLeft", 60000);
                    timerRunning = prefs.getBoolean("timerRunning", false);
                    codeSent = this.getApplicationContext().getSharedPreferences("STEPUPKUTCH", 0).getBoolean("isResend", false);
                    updateTimerText();
                    if (timerRunning) {
                        // Remaining time is recomputed from the saved end timestamp so time spent
                        // away counts, for example an end 45 s after stopping and a return 50 s
                        // after stopping give -5000 ms.
                        endTimeMillis = prefs.getLong("endTime", 0);
                        millisLeft = endTimeMillis - System.currentTimeMillis();
                        resendLayout.setVisibility(View.GONE);
                        // A countdown that ran out while away is clamped to 0 and the screen shows
                        // the submit label with the change-number controls, so a new code can be
                        // requested.
                        if (millisLeft < 0) {
                            millisLeft = 0;
                            timerRunning = false;
                            codeSent = true;
                            secondStepLayout.setVisibility(View.GONE);
                            phoneInput.setText("" + preferenceHelper.getTempPhone(this.getApplicationContext()));
                            submitButton.setVisibility(View.VISIBLE);
                            submitButton.setText(submitText);
                            changeLayout.setVisibility(View.VISIBLE);
                            changeNumberText.setVisibility(View.VISIBLE);
                        } else {
                            // Time is still left, so the countdown resumes from the recomputed
                            // remaining milliseconds.
                            startCountdown();
                        }
                    }

                } else {
                    // The countdown had already finished; millisLeft is the in-memory value here,
                    // not a saved one, and at 0 the resend and change controls are shown.
                    if (millisLeft == 0) {
                        timerText.setVisibility(View.GONE);
                        resendLayout.setVisibility(View.VISIBLE);
                        changeLayout.setVisibility(View.VISIBLE);
                        changeNumberText.setVisibility(View.VISIBLE);
                    }
                    changeNumberText.setVisibility(View.VISIBLE);
                    phoneInput.setText("" + preferenceHelper.getTempPhone(this.getApplicationContext()));
                    changeLayout.setVisibility(View.VISIBLE);
                    changeNumberText.setVisibility(View.VISIBLE);
                    // Greets the user by the saved name and names the number the code went to,
                    // then keeps the verify step open.
                    topText.setText("Hello " + preferenceHelper.getSaveName(getApplicationContext()) + ", " + this.otpSentPrefix + preferenceHelper.getTempPhone(this.getApplicationContext()));
                    secondStepLayout.setVisibility(View.VISIBLE);
                    submitButton.setText(verifyText);

                }
            }
        }
    }


    /**
     * Sends an admin notification for the number through the API, fetching a messaging token first
     * when none is stored; the progress bar is shown here and not hidden by this method.
     */
    public static void sendOtp(GetMobileNumberOnlyActivity navigationMainActivity, String str) {
        navigationMainActivity.progressBar.setVisibility(View.VISIBLE);
        final String mLoginType = navigationMainActivity.getIntent().getStringExtra("LOGTYPE");
        // The "LOGTYPE" extra must be present; requireNonNull throws when the activity was started
        // without it.
        Objects.requireNonNull(mLoginType);
        // For login type "6" a token fetch runs with its own listeners, and the stored-token check
        // below still runs afterwards in every case.
        if (mLoginType.equalsIgnoreCase("6")) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenSuccessCallback(navigationMainActivity)).addOnFailureListener(new FailureHandler()).addOnCanceledListener(new MobileNumberCallback()).addOnCompleteListener(new PhoneResultListener(navigationMainActivity));
        }
        PreferenceStore prefrenceHelper = navigationMainActivity.preferenceHelper;
        // An empty stored token means a fresh token is fetched and TokenSuccessListener receives
        // the number; otherwise the stored token and number go straight to addAdminNotification.
        if (prefrenceHelper.getFirebaseToken(navigationMainActivity.getApplicationContext()).equalsIgnoreCase("")) {
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenSuccessListener(navigationMainActivity, str)).addOnFailureListener(new FailureHandler()).addOnCanceledListener(new MobileNumberCallback()).addOnCompleteListener(new MobileNumberCallback2(navigationMainActivity));

        } else {
            ApiClient.getApiService().addAdminNotification(prefrenceHelper.getFirebaseToken(navigationMainActivity.getApplicationContext()), str).enqueue(new GetMobileNumberCallback(navigationMainActivity));

        }
        return;
    }

    /**
     * Registers the user through the API: the name must be non-empty, then login type "6" always
     * fetches a fresh token, and other types fetch one only when none is stored.
     */
    public static void registerUser(GetMobileNumberOnlyActivity navigationMainActivity) {
        if (TextUtils.equals(navigationMainActivity.nameInput.getText().toString(), "")) {
            navigationMainActivity.nameInput.setError("Required");
        } else {
            final String mLoginType = navigationMainActivity.getIntent().getStringExtra("LOGTYPE");
            Objects.requireNonNull(mLoginType);
            if (mLoginType.equalsIgnoreCase("6")) {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new TokenRetrieveListener(navigationMainActivity)).addOnFailureListener(new FailureHandler()).addOnCanceledListener(new MobileNumberCallback()).addOnCompleteListener(new GetMobileNumberListener(navigationMainActivity));
            } else {
                PreferenceStore prefrenceHelper = navigationMainActivity.preferenceHelper;
                if (prefrenceHelper.getFirebaseToken(navigationMainActivity.getApplicationContext()).equalsIgnoreCase("")) {
                    FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new LoginTokenCallback(navigationMainActivity)).addOnFailureListener(new FailureHandler()).addOnCanceledListener(new MobileNumberCallback()).addOnCompleteListener(new MobileNumberTokenSuccessListener(navigationMainActivity));
                } else {
                    // Sends the saved raw phone, typed name, district id, stored token and the
                    // language number as a string, for example language 2 is sent as "2".
                    ApiClient.getApiService().registerUserBasic(prefrenceHelper.getTempPhone(navigationMainActivity.getApplicationContext()), navigationMainActivity.nameInput.getText().toString(), prefrenceHelper.getDistrictId(navigationMainActivity.getApplicationContext()),
                            prefrenceHelper.getFirebaseToken(navigationMainActivity.getApplicationContext()), String.valueOf(prefrenceHelper.getLanguage(navigationMainActivity.getApplicationContext()))).enqueue(new MobileRegisterCallback(navigationMainActivity));
                }

            }
        }
    }

    /**
     * Asks the server about the number and routes to sendOtp or registerUser; the progress bar is
     * hidden only when the response is unsuccessful, the body fails to parse, or the call fails.
     */
    public final void checkUser(final String phoneNumber) {
        progressBar.setVisibility(View.VISIBLE);
        ApiClient.getApiService().getOtpNumberBlock(phoneNumber).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        countryPicker.setCcpClickable(true);
                        // Parsing the body makes a malformed response take the JSONException path
                        // and stop the flow with the progress bar hidden.
                        JSONObject responseObj = new JSONObject(response.body());
                        // Only a number equal to this exact literal goes to sendOtp; every other
                        // number goes to registerUser. The comparison uses the raw number without
                        // a country code.
                        if (phoneNumber.equalsIgnoreCase("9000000000")) {
                            sendOtp(GetMobileNumberOnlyActivity.this, phoneNumber);
                            return;
                        }
                        registerUser(GetMobileNumberOnlyActivity.this);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                t.printStackTrace();
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Starts the countdown from millisLeft; the end timestamp is recorded first so onStop can save
     * it and onStart can measure real elapsed time.
     */
    public final void startCountdown() {
        long endTimeMillis = System.currentTimeMillis() + this.millisLeft;    // Calculate end time
        this.endTimeMillis = endTimeMillis;
        // Ticks every second; each tick stores the remaining time, refreshes the label and keeps
        // the change-number button hidden while the countdown runs.
        this.countDownTimer = new CountDownTimer(this.millisLeft, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisLeft = millisUntilFinished;
                changeNumberText.setVisibility(View.GONE);
                updateTimerText();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onFinish() {
                // On finish codeSent stays true so onStop still saves state, and the resend and
                // change controls become visible.
                timerRunning = false;
                codeSent = true;
                updateTimerText();
                changeLayout.setVisibility(View.VISIBLE);
                changeNumberText.setVisibility(View.VISIBLE);
                secondStepLayout.setVisibility(View.VISIBLE);
                resendLayout.setVisibility(View.VISIBLE);
                timerText.setVisibility(View.GONE);
                phoneInput.setText("" + preferenceHelper.getTempPhone(getApplicationContext()));
                submitButton.setVisibility(View.VISIBLE);
                // The button is given submitText and then overwritten with verifyText below, so it
                // ends in the verify step with resend available.
                submitButton.setText(submitText);
                if (millisLeft == 0) {
                    timerText.setVisibility(View.GONE);
                    changeLayout.setVisibility(View.VISIBLE);
                    resendLayout.setVisibility(View.VISIBLE);
                    changeNumberText.setVisibility(View.VISIBLE);
                }
                topText.setText("Hello " + nameInput.getText().toString() + ", " + otpSentPrefix + preferenceHelper.getTempPhone(getApplicationContext()));
                secondStepLayout.setVisibility(View.VISIBLE);
                submitButton.setText(verifyText);
            }
        }.start();
        // Both flags are set after start so onStop saves a running timer even if no tick has fired
        // yet.
        timerRunning = true;
        codeSent = true;
    }

    /**
     * Formats millisLeft as mm:ss using whole seconds, for example 75500 ms gives 75 s and
     * "01:15".
     */
    public final void updateTimerText() {
        int minutes = (int) (millisLeft / 1000) / 60;
        int seconds = (int) (millisLeft / 1000) % 60;
        String timeText = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
        timerText.setText(timeText);
        // At exactly 0 the timer label is hidden and the change-number controls appear.
        if (millisLeft == 0) {
            timerText.setVisibility(View.GONE);
            changeLayout.setVisibility(View.VISIBLE);
            changeNumberText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onStop() {
        // State is saved only after a code was sent, so leaving during step one stores nothing.
        super.onStop();
        if (this.codeSent) {
            SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
            SharedPreferences.Editor ed = prefs.edit();
            // Remaining time, running flag and end timestamp go to the "prefs" file with apply,
            // and isResend goes through the preference store; onStart reads all of these.
            ed.putLong("millisLeft", millisLeft);
            ed.putBoolean("timerRunning", timerRunning);
            preferenceHelper.setIsResend(getApplicationContext(), this.codeSent);
            ed.putLong("endTime", endTimeMillis);
            ed.apply();
            // The countdown is cancelled so it does not tick while stopped; onStart starts a new
            // one from the saved end time.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Pause, restart and resume add nothing beyond the superclass; saving happens in onStop and
     * restoring in onStart.
     */
    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

}
