/*
 * Handles the same Retrofit reply the same way: it parses the first "add_user_status" element,
 * shows a success toast only when its "success" value equals "200" ignoring case, and cancels the
 * caller's progress dialog on every path.
 */
package app.postlist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddUserStatusRetryCallback implements Callback<String> {

	public final Activity activity;
	public final ProgressDialog dialog;

	public AddUserStatusRetryCallback(Activity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onResponse(Call<String> call, Response<String> response) {
		if (response.isSuccessful()) {
			try {
				// A null or malformed body, a missing key or an empty array throws into the catch,
				// which logs and closes the dialog without a toast.
				boolean success = new JSONObject(response.body()).getJSONArray("add_user_status").getJSONObject(0)
						.getString("success").equalsIgnoreCase("200");

				if (success) {
					Toast.makeText(activity, "Add Successfully", Toast.LENGTH_SHORT).show();

				} else
					Toast.makeText(activity, "Something Wrong!!!", Toast.LENGTH_SHORT).show();

				dialog.cancel();

			} catch (Exception e) {
				e.printStackTrace();
				dialog.cancel();
			}
		} else {
			Toast.makeText(activity, "Something Wrong!!!", Toast.LENGTH_SHORT).show();
			dialog.cancel();
		}
	}

	@Override
	public void onFailure(Call<String> call, Throwable t) {
		// On transport failure nothing is shown to the user. Only the dialog is dismissed.
		t.printStackTrace();
		dialog.cancel();
	}
}
