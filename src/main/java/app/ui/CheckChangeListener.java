/*
 * Reacts to a switch toggle in either a multiple-post row or a slider row by writing the new
 * display flag, "1" or "0", into the adapter's item and sending it to the server. Post rows call
 * the API directly, with MultiplePostCallback taking the reply. Slider rows hand the change to
 * SliderListActivity.updateItem. Both paths cast the adapter and its listener to the expected
 * types, so each adapter must be built with the matching listener.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.MultiplePostCallback;
import app.callbacks2.SliderListListener;
import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.activity.SliderListActivity;

import retrofit2.Call;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final RecyclerView.Adapter<?> owner;
    public final int position;
    // 0: switch of a multiple post row, any other value: switch of a slider row
    public final int mode;

    public CheckChangeListener(RecyclerView.Adapter<?> owner, int pos, int mode) {
        this.mode = mode;
        this.owner = owner;
        position = pos;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (mode) {
            case 0: {
                MultiplePostAdapter adapter = (MultiplePostAdapter) owner;
                String checked;
                if (isChecked) {
                    checked = "1";
                } else {
                    checked = "0";
                }

                adapter.items.get(position).setIsDisplay(checked);
                String imgId = adapter.items.get(position).getId();
                MultiplePostActivity activity =
                        (MultiplePostActivity) adapter.listener;
                // The progress bar is shown here because the server call below only completes
                // later, asynchronously.
                activity.progressBar.setVisibility(View.VISIBLE);
                // The district id comes from the activity's launching intent under dis_id; a
                // missing extra gives null.
                String districtId = activity.getIntent().getStringExtra("dis_id");

                Call<String> call = ApiClient.getApi().setRecentPostMultiImageYesNo(districtId, imgId, checked);
                call.enqueue(new MultiplePostCallback(activity));
                break;
            }
            default: {
                SliderListAdapter adapter = (SliderListAdapter) owner;
                // selectedIndex is recounted from scratch as the number of displayed items before
                // this toggle is applied; for example, flags 1,1,0 give 2.
                adapter.selectedIndex = 0;
                for (int i = 0; i < adapter.items.size(); i++) {
                    if (adapter.items.get(i).getIsDisplay().equalsIgnoreCase("1"))
                        adapter.selectedIndex++;
                }
                String checked;
                String id;
                // A hidden item is changed without the count check, but only by the user:
                // isPressed is false when setChecked is called from code, such as during binding,
                // and such calls return early.
                if (adapter.items.get(position).getIsDisplay().equalsIgnoreCase("0")) {
                    if (compoundButton.isPressed()) {
                        if (isChecked) {
                            checked = "1";
                        } else {
                            checked = "0";
                        }
                        adapter.items.get(position).setIsDisplay(checked);
                        id = adapter.items.get(position).getCommSliderId();
                    } else {
                        return;
                    }
                } else if (adapter.selectedIndex == 1) {
                    Toast.makeText(adapter.context, "One Image must be selected...", Toast.LENGTH_SHORT).show();

                    return;
                } else if (compoundButton.isPressed()) {
                    if (isChecked) {
                        checked = "1";
                    } else {
                        checked = "0";
                    }
                    adapter.items.get(position).setIsDisplay(checked);
                    id = adapter.items.get(position).getCommSliderId();
                } else {
                    return;
                }
                SliderListListener listener = (SliderListListener) adapter.listener;
                SliderListActivity.updateItem(listener.activity, id, checked);
                break;
            }
        }
    }
}
