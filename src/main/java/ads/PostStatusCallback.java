/*
 * Retrofit callback for a VideoListFragment request that reads a JSON body with a status code and
 * reports the outcome as a toast on the fragment's activity.
 */
package ads;

import android.view.View;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PostStatusCallback implements Callback<String> {
    public final VideoListFragment page;

    public PostStatusCallback(VideoListFragment page){
        this.page = page;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> res) {
        // A successful response that parses as JSON, or an error HTTP status, hides the progress
        // bar here. Otherwise it stays as it was.
        if(res.isSuccessful()) try {
            JSONObject obj = new JSONObject(res.body());
            int status = obj.getInt("status");
            VideoListFragment page = this.page;
            String message;
            // Status 200 shows "Success"; any other status shows the server's "message" field, and
            // a missing field throws JSONException so no toast appears.
            if(status == 200){
                message = "Success";
            }else message = obj.getString("message");
            Toast.makeText(page.activity, message, Toast.LENGTH_SHORT).show();
            this.page.progressBar.setVisibility(View.GONE);
        }catch (JSONException e){
            e.printStackTrace();

        } else {
            // An HTTP error shows its numeric code, for example "Error 500".
            Toast.makeText(page.activity, "Error " + res.code(), Toast.LENGTH_SHORT).show();
            page.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t){
        // Transport failure: the trace is printed and the bar hidden, with no toast.
        t.printStackTrace();
        page.progressBar.setVisibility(View.GONE);
    }
}
