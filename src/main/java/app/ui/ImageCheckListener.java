/*
 * Reacts to a display checkbox in the service/product list by updating the item's isDisplay flag
 * and posting the new value to the server for the activity's district. It refuses to clear the
 * last selected image. The count of selected items lives in the adapter's shared checkedPosition
 * field and is recomputed on every change.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.callbacks2.ServiceProductCallback;
import app.callbacks2.ServiceProductListListener;
import app.network.ApiClient;

import com.elverel.stepupgujarat.activity.ServiceProductListActivity;

public final class ImageCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final ServiceProductAdapter adapter;

    public ImageCheckListener (ServiceProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged (CompoundButton button, boolean isChecked)
    {
        // Count the images that are currently selected
        adapter.checkedPosition = 0;

        for (int index = 0; index < adapter.items.size(); index++)
        {
            if (adapter.items.get (index).getIsDisplay().equalsIgnoreCase ("1"))
            {
                adapter.checkedPosition++;
            }
        }

        // An item currently at "0" can always change; only deselection is limited.
        if (adapter.items.get (this.position).getIsDisplay().equalsIgnoreCase ("0"))
        {
            // isPressed is true only for a user touch, so setChecked calls made while binding rows
            // do not trigger network requests.
            if (button.isPressed() == true)
            {
                String yesNo;
                if (isChecked == true)
                {
                    yesNo = "1";
                }
                else
                {
                    yesNo = "0";
                }
                // The model is updated before the request is sent, without waiting for the
                // server's answer.
                adapter.items.get (this.position).setIsDisplay (yesNo);

                String productId = adapter.items.get (this.position).getTextImgId();
                ServiceProductListActivity serviceProductListActivity = ((ServiceProductListListener) adapter.listener).activity;
                // The activity's progress bar is shown before the request is enqueued, and its
                // ServiceProductCallback receives the result.
                serviceProductListActivity.progressBar.setVisibility (View.VISIBLE);
                ApiClient.getService()
                        .setOverServicesYesNo (serviceProductListActivity.districtId, productId, yesNo)
                        .enqueue (new ServiceProductCallback (serviceProductListActivity));
            }
        }
        else if (adapter.checkedPosition == 1)
        {
            Toast.makeText (adapter.context, "One Image must be selected...", Toast.LENGTH_SHORT).show();
        }
        else if (button.isPressed() == true)
        {
            String yesNo;
            if (isChecked == true)
            {
                yesNo = "1";
            }
            else
            {
                yesNo = "0";
            }
            adapter.items.get (this.position).setIsDisplay (yesNo);
            String productId = adapter.items.get (this.position).getTextImgId();
            ServiceProductListActivity serviceProductListActivity = ((ServiceProductListListener) adapter.listener).activity;
            serviceProductListActivity.progressBar.setVisibility (View.VISIBLE);
            ApiClient.getService()
                    .setOverServicesYesNo (serviceProductListActivity.districtId, productId, yesNo)
                    .enqueue (new ServiceProductCallback (serviceProductListActivity));
        }
    }
}
