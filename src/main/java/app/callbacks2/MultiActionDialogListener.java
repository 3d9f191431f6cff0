/*
 * Dialog button listener for two screens, chosen by the constructor's type. Type 0 casts target to
 * BookCornerWithPaginationActivity and sends non-empty input text as a book notification, with the
 * category name from extra and the fixed string "18"; BookCornerCallback handles the reply. Any
 * other type casts target to HomeFragment and extra to PreferenceStore, then cleans the entered
 * phone number. A number equal to the stored OTP phone opens the user's own visiting card profile,
 * and any other valid number opens that person's visiting card. Empty or invalid numbers only show
 * an error.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.elverel.stepupgujarat.activity.BookCornerWithPaginationActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.activity.VisitingCardProfileActivity;

import app.feed.HomeFragment;
import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.network.ApiService;
import app.prefs.PreferenceStore;

import retrofit2.Call;

public final class MultiActionDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;
    public final EditText input;
    public final Object extra;

    /**
     * The argument order is target, input, extra, type. The casts in onClick need target and extra
     * to be the types that match the type.
     */
    public MultiActionDialogListener(Object target, EditText input, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                final BookCornerWithPaginationActivity activity = (BookCornerWithPaginationActivity) target;
                final EditText input = this.input;
                final String categoryName = (String) extra;
                // Holds whatever text was typed. Only the exact empty string is rejected, and a
                // toast duration of 0 equals Toast.LENGTH_SHORT.
                String phone = input.getText().toString();
                if (phone.equalsIgnoreCase("")) {
                    Toast.makeText(activity.self, "Enter Some Text", 0).show();
                } else {
                    activity.progressBar.setVisibility(View.VISIBLE);

                    ApiService api = ApiClient.getApiService();
                    Call<String> call = api.sendBookNotification(categoryName, phone, "18");
                    call.enqueue(
                            (new BookCornerCallback(activity)));
                }
                break;
            }

            default: {
                final HomeFragment fragment = (HomeFragment) target;
                final EditText phoneInput = this.input;
                final PreferenceStore prefs = (PreferenceStore) extra;
                View rootView = HomeFragment.rootView;

                String phone = phoneInput.getText().toString();
                // Removes every "+91" occurrence, so "+919876543210" becomes "9876543210" before
                // the checks below.
                if (phone.contains("+91")) {
                    phone = phone.replace("+91", "");
                }

                FragmentActivity toastContext;
                String message;
                // The trim makes whitespace-only input count as empty. The return skips validation
                // and navigation entirely.
                if (phone.trim().equalsIgnoreCase("")) {
                    toastContext = HomeFragment.activity;
                    message = "Please Enter Phone number ";
                    Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Validation and both comparisons use the trimmed number; the variable itself is
                // never reassigned to the trimmed value.
                if (MediaUtils.isValidPhoneNumber(phone.trim())) {
                    // A match with the stored OTP phone means the user's own number, so the
                    // fromOtp flag is cleared and the profile screen is opened.
                    if (phone.trim().equalsIgnoreCase(prefs.getOtpPhone(HomeFragment.activity.getApplicationContext()))) {
                        prefs.setFromOtp(HomeFragment.activity.getApplicationContext(), false);
                        fragment.startActivity(new Intent(HomeFragment.activity, VisitingCardProfileActivity.class));
                    } else {
                        // Another number opens VisitingCardActivity flagged as coming from web and
                        // OTP, not from main or a notification. The intent carries the trimmed
                        // phone and the fragment's visitingCardTitle as the sub-category name, and
                        // the distPostFrom flag is cleared first.
                        Intent intent = new Intent(HomeFragment.activity, VisitingCardActivity.class);
                        intent.putExtra("FROMWEB", true);
                        intent.putExtra("PHONENO", phone.trim());
                        prefs.setDistPostFrom(HomeFragment.activity.getApplicationContext(), false);
                        intent.putExtra("FROMOTP", true);
                        intent.putExtra("FROMMAIN", false);
                        intent.putExtra("FROMNOTI", false);
                        intent.putExtra("SUB_CATEGORY_NAME", fragment.visitingCardTitle);
                        fragment.startActivity(intent);
                        dialog.dismiss();
                    }
                } else {
                    // Marks the input field itself with an error as well as showing a toast.
                    phoneInput.setError("Invalid");
                    toastContext = HomeFragment.activity;
                    message = "Please Enter Valid Phone number ";
                    Toast.makeText(toastContext, message, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
