package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.ServiceProductListActivity;
import com.elverel.stepupgujarat.beans.ImageTextItem;

import app.callbacks2.ServiceProductListListener;
import app.listeners.ServiceProductListener;

import java.util.ArrayList;

public final class ServiceProductAdapter extends RecyclerView.e_2 {

    public final ArrayList<ImageTextItem> items;
    public final ServiceProductListener listener;
    public final Context context;
    public int checkedPosition = 0;

    @Override
    public final RecyclerView.b0_2 i(RecyclerView parent, int viewType) {
        View itemView = com.google.android.material.datepicker.v_2.a(parent, R.layout.single_service_product, parent, false);
        return new ServiceProductViewHolder(itemView);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void g(RecyclerView.b0_2 viewHolder, int position) {
        ServiceProductViewHolder holder = (ServiceProductViewHolder) viewHolder;

        dd.t_2.d().f(items.get(position).getImage()).e(holder.image, null);

        // Visibility follows the first item's flag on every row, not this row's own flag; "1"
        // hides the switch and edit area throughout.
        if(items.get(0).getFlag().equalsIgnoreCase("1")){
            holder.yesNoSwitch.setVisibility(View.GONE);
            holder.editLayout.setVisibility(View.GONE);
        } else {
            holder.yesNoSwitch.setVisibility(View.VISIBLE);
            holder.editLayout.setVisibility(View.VISIBLE);
        }

        // The listener is attached before the checked state is restored below, so that setChecked
        // call reaches it.
        holder.yesNoSwitch.setOnCheckedChangeListener(new ImageCheckListener(this, position));
        // Appending "" turns a null text into "null".
        String title =  items.get(position).getImageText() + "";
        holder.title.setText(title);

        // Values other than "0" or "1" leave the switch as the recycled holder had it.
        if (items.get(position).getIsDisplay().equalsIgnoreCase("0")) {
            holder.yesNoSwitch.setChecked(false);
        } else if (items.get(position).getIsDisplay().equalsIgnoreCase("1")) {
            holder.yesNoSwitch.setChecked(true);
        }

        holder.editLayout.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public final int b() {
        return items.size();
    }

    /**
     * Drops the switch listener from the holder, so no listener tied to an earlier position stays
     * attached.
     */
    @Override
    public final void l(RecyclerView.b0_2 viewHolder) {
        ((ServiceProductViewHolder) viewHolder).yesNoSwitch.setOnCheckedChangeListener(null);
    }

    public ServiceProductAdapter(ServiceProductListActivity context, ArrayList<ImageTextItem> items, ServiceProductListListener listener) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }


    public static final class ServiceProductViewHolder extends RecyclerView.b0_2 implements View.OnClickListener {

        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public final Switch yesNoSwitch;
        public final TextView title;
        public final ImageView image;
        public final LinearLayout editLayout;

        public ServiceProductViewHolder(final View view) {
            super(view);

            yesNoSwitch = view.findViewById(R.id.swchYesNo);
            title = view.findViewById(R.id.txtTitle);
            TextView share = view.findViewById(R.id.txtShare);
            image = view.findViewById(R.id.imgProduct);
            editLayout = view.findViewById(R.id.lineEdit);

            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {

        }
    }
}
