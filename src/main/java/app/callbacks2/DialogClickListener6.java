/*
 * Serves two unrelated dialog buttons, chosen by mode, and casts owner and source to the types
 * each case needs. Mode 0 reads a phone number from an EditText shown over CategoryActivity and
 * strips "+91" and spaces from it. It then either opens VisitingCardActivity for that number or
 * reports an empty or invalid entry. Any other mode looks up the quiz behind a QuizListAdapter row
 * and starts an asynchronous info request, whose reply QuizListCallback handles.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.elverel.stepupgujarat.activity.CategoryActivity;
import com.elverel.stepupgujarat.activity.VisitingCardActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity;
import com.elverel.stepupgujarat.quiz.QuizListActivity.QuizItemListener;

import app.callbacks.MediaUtils;
import app.network.ApiClient;
import app.quiz.QuizDetails;
import app.quiz.QuizListAdapter;
import app.quiz.QuizListAdapter.QuizViewHolder;
import app.quiz.QuizListCallback;

import retrofit2.Call;

public final class DialogClickListener6 implements DialogInterface.OnClickListener {
  /**
   * Mode 0 needs owner to be a CategoryActivity and source an EditText; every other value needs a
   * QuizListAdapter and a QuizViewHolder, or the casts throw.
   */
  public final int mode;
  public final Object source;
  public final Object owner;

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0: {
        CategoryActivity host = (CategoryActivity) owner;
        String phoneNumber = ((EditText) source).getText().toString();
        // Example: "+91 12345 67890" becomes " 12345 67890" here, then "1234567890" once spaces
        // are removed below.
        if (phoneNumber.contains("+91")) {
          phoneNumber = phoneNumber.replace("+91", "");
        }
        if (phoneNumber.contains(" ")) {
          phoneNumber = phoneNumber.replace(" ", "");
        }
        // An entry made only of "+91" and spaces ends up empty at this point and gets the
        // enter-number toast, not the invalid-number message.
        if (phoneNumber.trim().equalsIgnoreCase("")) {
          Toast.makeText(host.self, "Please Enter Phone number ", Toast.LENGTH_SHORT).show();

        } else if (MediaUtils.isValidPhoneNumber(phoneNumber.trim())) {
          Intent intent = new Intent(host.self, VisitingCardActivity.class);
          intent.putExtra("FROMWEB", true);
          intent.putExtra("FROMNOTI", false);
          // Stores false in the dist-post-from preference. ZoomEventDialogListener reads this flag
          // to choose between getDistPost and getDistrictId.
          host.prefs.setDistPostFrom(host.getApplicationContext(), false);
          intent.putExtra("PHONENO", phoneNumber.trim());
          intent.putExtra("FROMOTP", true);
          intent.putExtra("FROMMAIN", false);
          host.startActivity(intent);
          dialog.dismiss();
        } else {
          ((EditText) source).setError("Invalid");
          Toast.makeText(host.self, "Please Enter Valid Phone number ", Toast.LENGTH_SHORT)
                  .show();
        }

        break;
      }
      default: {
        QuizListAdapter host = (QuizListAdapter) owner;
        QuizViewHolder holder = (QuizViewHolder) source;
        // The position is read at click time, so it matches the list as it is now even if rows
        // have moved since the holder was bound.
        int position = holder.getBindingAdapterPosition();
        QuizDetails quizDetails = host.quizzes.get(position);
        QuizItemListener listener = (QuizItemListener) host.listener;

        String quizInfoId = quizDetails.getQuizInfoId();

        QuizListActivity ctx = listener.outerActivity;
        // The progress bar is shown before the request goes out, and QuizListCallback gets the
        // activity so it can act on the reply.
        ctx.progressBar.setVisibility(View.VISIBLE);
        Call<String> call = ApiClient.getService().getInfoInNumber(quizInfoId);
        call.enqueue(new QuizListCallback(ctx));
        break;
      }
    }
  }

  public DialogClickListener6(Object owner, int mode, Object source) {
    this.mode = mode;
    this.owner = owner;//hostClass
    this.source = source;
  }
}
