/*
 * Handles the server's reply to a registration check for a business profile and updates the
 * BrandPresenter and the detail views to match. The body is parsed as JSON and its status code
 * sets presenter.registered. The status text, detail section and progress bar are then updated in
 * place.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.BusinessProfile;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServerStatusCallback implements Callback<String> {
    public final View detailView;
    public final BusinessProfile item;
    public final BrandPresenter owner;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final RelativeLayout layout;

    public ServerStatusCallback(BrandPresenter owner, TextView statusText, View detailView,
                         BusinessProfile item, RelativeLayout layout, ProgressBar progressBar) {
        this.owner = owner;
        this.statusText = statusText;
        this.detailView = detailView;
        this.item = item;
        this.layout = layout;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            try {
                BrandPresenter forBinding = owner;
                // Set before parsing, so it stays true even when the body can't be parsed.
                forBinding.responded = true;
                // Expects a body shaped like {"user_id":[{"success":"200"}]}. "404" marks the
                // profile unregistered, "200" marks it registered, and any other value keeps the
                // previous registered state.
                String stt = new JSONObject(response.body()).getJSONArray("user_id").getJSONObject(0).getString("success");
                if (stt.equalsIgnoreCase("404")) {
                    forBinding.registered = false;
                } else if (stt.equalsIgnoreCase("200")) {
                    forBinding.registered = true;
                }
                // The text is chosen from the presenter's two stored labels, according to
                // registered.
                statusText.setText(forBinding.registered ? forBinding.registeredText : forBinding.unregisteredText);
                // When details are enabled, the detail block is shown and filled via showDetails,
                // and the layout is hidden.
                if (forBinding.detailsEnabled) {
                    detailView.findViewById(R.id.lineDetailShow).setVisibility(View.VISIBLE);
                    BrandPresenter.showDetails(forBinding, item.getDistId(), item.getBrandId(), detailView);
                    layout.setVisibility(View.GONE);
                }
                // Set clickable on every parsed reply, so the layout can be tapped again.
                layout.setClickable(true);
                progressBar.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A parse failure hides the spinner and shows a toast, leaving registered and the
                // status text unchanged.
                e.printStackTrace();
                progressBar.setVisibility(View.GONE);
                Toast.makeText(owner.activity, "Something Wrong", Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-success HTTP status only hides the spinner; the presenter's state is not
            // touched.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        t.printStackTrace();
        progressBar.setVisibility(View.GONE);
    }
}
