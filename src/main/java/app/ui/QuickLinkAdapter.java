/*
 * Lists quick links in a RecyclerView. Each row shows the link name on a randomly colored circle,
 * an optional on/off switch with an edit area, and a card that opens the link. Binding attaches
 * three listeners to each row: FollowToggleListener for the switch, ActionClickListener6 type 1
 * for the edit area, and ActionClickListener5 type 0 for the card. The card listener reads links
 * and activity back from this adapter. The switch listener is cleared whenever a row is recycled.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.QuickLinkActivity;
import com.elverel.stepupgujarat.beans.QuickLink;

import java.util.ArrayList;
import java.util.Random;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class QuickLinkAdapter extends RecyclerView.Adapter {

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        QuickLinkViewHolder holder = (QuickLinkViewHolder) viewHolder;

        Integer resId = Integer.valueOf(R.drawable.ic_circle);
        // A new Random picks one of the four circle drawables on every bind, so a row's color can
        // change when it scrolls back into view.
        Integer[] circles = {
                resId,
                Integer.valueOf(R.drawable.ic_circle2),
                Integer.valueOf(R.drawable.ic_circle3),
                Integer.valueOf(R.drawable.ic_circle4)
        };

        int size = circles.length;
        int intRandom = new Random().nextInt(size);
        holder.icon.setBackgroundResource(circles[intRandom]);


        String name = this.links.get(holder.getBindingAdapterPosition()).getName();
        holder.name.setText(name);
        // The switch and the edit area appear only in switch mode, and only when the link's
        // getIsDisplay value is not "0", compared ignoring case.
        if (this.showSwitches && !this.links.get(holder.getBindingAdapterPosition()).getIsDisplay().equalsIgnoreCase("0")) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.toggle.setVisibility(View.VISIBLE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
            holder.toggle.setVisibility(View.GONE);
        }
        // Status "0" unchecks the switch and "1" checks it. Any other status leaves the switch as
        // it was, which on a reused holder is the state of the previous row.
        if (this.links.get(holder.getBindingAdapterPosition()).getStatus().equalsIgnoreCase("0")) {
            holder.toggle.setChecked(false);
        } else if (this.links.get(holder.getBindingAdapterPosition()).getStatus().equalsIgnoreCase("1")) {
            holder.toggle.setChecked(true);
        }
        // The new listener is attached after setChecked, so setting the initial state above does
        // not run this row's toggle handler.
        holder.toggle.setOnCheckedChangeListener(new FollowToggleListener(this, holder));

        holder.editLayout.setOnClickListener(new ActionClickListener6(this, 1, holder));

        holder.downloadCard.setOnClickListener(new ActionClickListener5(this, 0, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuickLinkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_imp_link, parent, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        QuickLinkViewHolder holder = (QuickLinkViewHolder) viewHolder;
        // Clearing the listener here keeps the next bind's setChecked calls from reaching a
        // handler made for the earlier row.
        holder.toggle.setOnCheckedChangeListener(null);
    }

    public final ArrayList<QuickLink> links;
    public final boolean showSwitches;
    /**
     * Supplied by the activity. Code in this adapter only stores it.
     */
    public final QuickLinkActivity.LinksCallback.ToggleListener listener;
    public final Activity activity;

    @Override
    public final int getItemCount() {
        return this.links.size();
    }

    /**
     * The list is kept by reference, so changes the activity makes to it appear on the next bind
     * or count.
     */
    public QuickLinkAdapter(QuickLinkActivity activity, ArrayList links, boolean showSwitches, QuickLinkActivity.LinksCallback.ToggleListener listener) {

        this.links = links;
        this.activity = activity;
        this.showSwitches = showSwitches;
        this.listener = listener;
    }

    public static final class QuickLinkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final View container;
        public final ImageView icon;
        @SuppressLint("UseSwitchCompatOrMaterialCode")
        public final Switch toggle;
        public final RelativeLayout editLayout;
        public final TextView name;
        public final CardView downloadCard;

        public QuickLinkViewHolder(View view) {
            super(view);

            this.container = view.findViewById(R.id.view);
            this.icon = (ImageView) view.findViewById(R.id.img);
            this.toggle = (Switch) view.findViewById(R.id.swchYesNo);
            this.editLayout = (RelativeLayout) view.findViewById(R.id.relEdit);
            this.name = (TextView) view.findViewById(R.id.txtName);
            this.downloadCard = (CardView) view.findViewById(R.id.cardDownload);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {

        }
    }
}
