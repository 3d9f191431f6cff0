/*
 * Lists downloaded files as numbered cards, each with an optional edit icon and an on/off switch.
 * The constructor stores the activity in a static field, asks for storage permission when write
 * access is missing, and keeps the listener. onBindViewHolder wires each row to
 * OpenFileClickListener for the card, ItemClickHandler for the edit icon and CheckedChangeHandler
 * for the switch, all built with this adapter and the row position. Whether the icon and switch
 * appear is fixed once per holder, when it is created, not on each bind.
 */
package app.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import com.elverel.stepupgujarat.activity.DownloadListActivity.ListCallback.DownloadItemListener;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.DownloadListActivity;
import com.elverel.stepupgujarat.beans.DownloadItem;

import java.util.ArrayList;

/*
* Adapter for the DownloadList
* Displays the list of downloads*/

public final class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.DownloadViewHolder> {
    /**
     * Static, so it is shared by all instances and holds the activity passed to the most recent
     * constructor.
     */
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
    /**
     * Both storage permissions are requested together, although only write access is checked.
     */
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final ArrayList<DownloadItem> items;
    /**
     * When false, the edit icon and switch are hidden in every row.
     */
    public final boolean showActions;
    public final DownloadItemListener callback;

    public DownloadListAdapter(DownloadListActivity activity, ArrayList<DownloadItem> items,
                               boolean showActions, DownloadItemListener listener) {
        this.items = items;
        DownloadListAdapter.activity = activity;
        this.showActions = showActions;
        int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 identifies this request in the activity's permission result callback.
            ActivityCompat.requestPermissions(activity, permissions, 1);
        }
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        this.callback = listener;
    }

    @NonNull
    @Override
    public final DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_download_list, parent, false);
        return new DownloadViewHolder(view);
    }

    @Override
    public final void onViewRecycled(@NonNull DownloadViewHolder holder) {
        // Clearing the listener on recycle stops the setChecked call in the next bind from firing
        // the previous row's handler.
        holder.toggle.setOnCheckedChangeListener(null);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        String name = items.get(position).getFileName();
        holder.nameText.setText(name);
        // Rows are numbered from one, so position 0 shows "1".
        String position_ = "" + (position + 1);
        holder.numberText.setText(position_);
        OpenFileClickListener openListener = new OpenFileClickListener(this, position);
        holder.cardView.setOnClickListener(openListener);
        ItemClickHandler editListener = new ItemClickHandler(position, 0, this);
        holder.editImage.setOnClickListener(editListener);
        // Flag "0" turns the switch off and "1" turns it on. Any other value leaves the switch as
        // it was, which for a reused holder is the previous row's state.
        if (items.get(position).getFlag().equalsIgnoreCase("0")) {
            holder.toggle.setChecked(false);
        } else if (items.get(position).getFlag().equalsIgnoreCase("1")) {
            holder.toggle.setChecked(true);
        }
        // The listener is attached only after setChecked, so setting the state here doesn't report
        // a change.
        holder.toggle.setOnCheckedChangeListener(new CheckedChangeHandler(this, position));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * An inner (non-static) class, so it can read showActions and items from the adapter.
     */
    public final class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView editImage;
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public final Switch toggle;
        public final CardView cardView;
        public final TextView nameText, numberText;

        public DownloadViewHolder(@NonNull View itemView) {
            super(itemView);
            editImage = itemView.findViewById(R.id.imgEdit);
            toggle = itemView.findViewById(R.id.swchYesNo);
            nameText = itemView.findViewById(R.id.txtName);
            numberText = itemView.findViewById(R.id.txtNumber);
            cardView = itemView.findViewById(R.id.cardDownload);
            itemView.setOnClickListener(this);
            if (showActions) {
                editImage.setVisibility(View.VISIBLE);
                toggle.setVisibility(View.VISIBLE);
            } else {
                toggle.setVisibility(View.GONE);
                editImage.setVisibility(View.GONE);
            }
            // The editable flag is read from the first item only and applies to every holder,
            // overriding showActions. The list must therefore have at least one item when holders
            // are created.
            if (items.get(0).getEditable().equalsIgnoreCase("0")) {
                toggle.setVisibility(View.GONE);
                editImage.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onClick(View v) {
        }
    }
}
