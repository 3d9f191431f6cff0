/*
 * RecyclerView adapter for UserSponsorListActivity that lists Sponsor entries with a title, an
 * optional logo and a display switch. Binding hides the renew label, shows the switch and notify
 * icon only for one stored OTP phone value, sets the switch from the item's isDisplay value, and
 * wires the row, icon and switch listeners. Switch changes go through SponsorSwitchListener, which
 * updates the item and calls the SponsorActionListener. onViewRecycled detaches that listener so
 * the next bind's setChecked does not report a change for the previous item.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.UserSponsorListActivity;
import com.elverel.stepupgujarat.beans.Sponsor;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import app.callbacks2.ClickHandler;
import app.prefs.PreferenceStore;
import be.SponsorActionListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class SponsorAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final PreferenceStore helper = PreferenceStore.getInstance();
    public final ArrayList<Sponsor> items;
    public final SponsorActionListener listener;

    /**
     * The holder registers itself as its row's click listener, but each bind replaces that with
     * MultiActionClickListener2, so the empty onClick only applies before the first bind.
     */
    public static final class SponsorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CircularImageView logoImage;
        public final ImageView notiImage;
        public final TextView renewText;
        public final SwitchCompat toggle;
        public final TextView titleText;

        public SponsorViewHolder(View view) {
            super(view);
            this.notiImage = (ImageView) view.findViewById(R.id.imgNoti);
            this.toggle = (SwitchCompat) view.findViewById(R.id.swDisplay);
            this.logoImage = (CircularImageView) view.findViewById(R.id.imgLogo);
            TextView textView = (TextView) view.findViewById(R.id.txtView);
            this.titleText = (TextView) view.findViewById(R.id.txtTitle);
            this.renewText = (TextView) view.findViewById(R.id.txtRenew);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
        }
    }

    public SponsorAdapter(UserSponsorListActivity userSponsorListActivity, ArrayList arrayList, SponsorActionListener sponsorActionListener) {
        this.items = arrayList;
        this.context = userSponsorListActivity;
        this.listener = sponsorActionListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SponsorViewHolder sponsorViewHolder = (SponsorViewHolder) viewHolder;
        ArrayList<Sponsor> arrayList = this.items;
        TextView textView = sponsorViewHolder.titleText;
        String title = arrayList.get(i).getTitle();
        textView.setText(title);
        sponsorViewHolder.itemView.setOnClickListener(new MultiActionClickListener2(this, 1, sponsorViewHolder));
        sponsorViewHolder.renewText.setVisibility(View.GONE);
        Context context = this.context;
        // The phone value is read from preferences on every bind, so a change there shows up as
        // rows are rebound.
        String otpPhone = this.helper.getOtpPhone(context.getApplicationContext());
        ImageView imageView = sponsorViewHolder.notiImage;
        SwitchCompat switchCompat = sponsorViewHolder.toggle;
        // The display switch and notify icon are shown only for one fixed login number
        if (otpPhone.equalsIgnoreCase("5550100199")) {
            switchCompat.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        } else {
            switchCompat.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
        }
        // With a non-empty URL, the placeholder drawable shows while loading and on failure; an
        // empty URL makes no Picasso request at all.
        if (!arrayList.get(sponsorViewHolder.getAdapterPosition()).getImage().equalsIgnoreCase("")) {
            RequestCreator imageRequest = Picasso.get().load(arrayList.get(sponsorViewHolder.getAdapterPosition()).getImage());
            imageRequest.centerCrop();
            imageRequest.fit();
            imageRequest.placeholder(R.drawable.placeholder);
            imageRequest.error(R.drawable.placeholder);
            imageRequest.into(sponsorViewHolder.logoImage, null);
        }
        // Only "1" checks the switch; "0", "" or any other value leaves it unchecked.
        if (arrayList.get(sponsorViewHolder.getAdapterPosition()).getIsDisplay().equalsIgnoreCase("1")) {
            // setChecked runs before the new listener is attached below, so setting the bound
            // state does not fire it.
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }
        imageView.setOnClickListener(new ClickHandler(this, 2, sponsorViewHolder));
        // The listener captures the bound index i, which it uses to find the Sponsor when the
        // switch changes.
        switchCompat.setOnCheckedChangeListener(new SponsorSwitchListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new SponsorViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_user_sponsor, recyclerView, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Detach so rebinding the checked state does not fire the old listener
        ((SponsorViewHolder) viewHolder).toggle.setOnCheckedChangeListener(null);
    }
}
