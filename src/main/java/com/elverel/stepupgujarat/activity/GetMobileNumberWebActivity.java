/*
 * Shows a web page from the API base URL that verifies a mobile number, with a progress dialog
 * until the page finishes loading. The page reports its result by calling showToast through the
 * JavaScript bridge named "Android". On success the number and name are cut out of that message,
 * the dialog is shown again and an addOtpNumberBlock request is queued, with MobileNumberCallback5
 * handling the reply. The header text above the page depends on the stored language code.
 * requestOtp is a separate static helper that sends registration details from the session store
 * through registerUserBasic, with LoginResponseCallback handling the reply.
 */
package com.elverel.stepupgujarat.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elverel.stepupgujarat.R;

import app.callbacks2.LoginResponseCallback;
import app.callbacks2.MobileNumberCallback5;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;
import util.TextExtractor;

public class GetMobileNumberWebActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressDialog progressDialog;
    public String topTextHtml;
    /**
     * Set to this activity in onCreate so the inner bridge and the callbacks can use it as their
     * Context.
     */
    public GetMobileNumberWebActivity hostActivity;
    public static final int DEFAULT_CODE = 0;
    public final PreferenceStore sessionStore = PreferenceStore.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_mobile_web);

        webView = findViewById(R.id.web_view);
        hostActivity = this;
        progressDialog = new ProgressDialog(hostActivity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing
                // links to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any exception from closing the dialog is printed and swallowed, so a finished
                // page load never throws here.
                try {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        };

        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(webViewClient);
        // The page calls Android.showToast from its script, so scripts must run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(com.elverel.stepupgujarat.BuildConfig.API_BASE_URL + "web/sms/welcome");
        // Page scripts reach JsBridge under the name Android, which is how the verification result
        // comes back.
        webView.addJavascriptInterface(new JsBridge(), "Android");

        // Language codes: 1 Gujarati, 3 English, 2 Hindi
        if (sessionStore.getLanguage(getApplicationContext()) == 1) {
            topTextHtml = "OTP ચકાસણી  <br> તમારો મોબાઇલ નંબર દાખલ કરો  <br> અમે તમને એક OTP સંદેશ મોકલીશું";
        } else if (sessionStore.getLanguage(getApplicationContext()) == 3) {
            topTextHtml = "OTP Verification  <br> Enter Your Mobile Number  <br> We will Send you a OTP Message";
        } else if (sessionStore.getLanguage(getApplicationContext()) == 2) {
            topTextHtml = "OTP Verification  <br> अपना मोबाइल नंबर दर्ज करें  <br> हम आपको एक OTP संदेश भेजेंगे";
        }
        TextView topTextView = findViewById(R.id.topText);
        // Html.fromHtml turns each <br> into a line break, so the header shows as three lines.
        topTextView.setText(Html.fromHtml(topTextHtml));

    }

    // Receives the verification result posted by the web page.
    public final class JsBridge {
        @JavascriptInterface
        public void showToast(String toast) {
            try {
                // contains, not startsWith: any message with "success" anywhere in it is treated
                // as a success. For a message shaped like "success <number> name <name>", the
                // number is taken between "success " and "name ", and the name is everything after
                // "name ".
                if (toast.contains("success")) {
                    String mobileNumber = TextExtractor.between(toast, "success ", "name ");
                    String postedBy = TextExtractor.after(toast, "name ");
                    Toast.makeText(hostActivity, "Authentication Successfully", Toast.LENGTH_LONG).show();
                    // The dialog closed in onPageFinished is reopened to cover the network
                    // request.
                    progressDialog.show();
                    ApiClient.getApiService().addOtpNumberBlock(mobileNumber)
                            .enqueue(new MobileNumberCallback5(GetMobileNumberWebActivity.this, mobileNumber, postedBy));
                } else {
                    // Every other message counts as a failure, and only the text after "error " is
                    // shown to the user.
                    String fgtTopup = TextExtractor.after(toast, "error ");
                    Toast.makeText(hostActivity, fgtTopup, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the district id, the Firebase token and the language code, with the int turned into
     * text (3 becomes "3"). enqueue sends the request asynchronously, so this returns at once.
     */
    public static void requestOtp(GetMobileNumberWebActivity hostActivity, String mobileNumber, String countryCode) {
        ApiService apiService = ApiClient.getApiService();
        PreferenceStore sessionStore = hostActivity.sessionStore;
        String districCode = sessionStore.getDistrictId(hostActivity.getApplicationContext());
        String deviceToken = sessionStore.getFirebaseToken(hostActivity.getApplicationContext());
        String langCode = String.valueOf(sessionStore.getLanguage(hostActivity.getApplicationContext()));
        apiService.registerUserBasic(countryCode, mobileNumber, districCode, deviceToken, langCode)
                .enqueue(new LoginResponseCallback(hostActivity, mobileNumber, countryCode));
    }
}
