/*
 * Shows VerifiedUser records in a RecyclerView, one card per user, with labelled brand, user name,
 * end date, mobile and district lines. Each bind fills the card from users at that position. It
 * hides the notification icon and the user name when those fields hold the text "null". It then
 * attaches an UnverifyClickListener to the unverify text and an ActionClickListener of type 2 to
 * the icon. UnverifyClickListener builds its confirmation dialog on the activity stored here.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.VerifiedUserListActiivity;
import com.elverel.stepupgujarat.beans.VerifiedUser;

import app.callbacks.ActionClickListener;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class VerifiedUserAdapter extends RecyclerView.Adapter {
   public final Activity activity;
    public final VerifiedUserListActiivity.UserActionHandler listener;
   public final PreferenceStore dataHelper = PreferenceStore.getInstance();
    public final ArrayList<VerifiedUser> users;
    public VerifiedUserAdapter(Activity activity, ArrayList<VerifiedUser> users, VerifiedUserListActiivity.UserActionHandler listener) {
        this.users = users;
        this.activity=activity;
        this.listener=listener;
    }
    /**
     * Holds the views of one card and registers itself as the whole row's click listener. Its
     * handler is empty, so a tap outside the icon and the unverify text has no effect.
     */
    public static final class VerifiedUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView notiImage;
        public final TextView brandText;
        public final TextView usernameText;
        public final TextView dateText;
        public final TextView unverifyText;
        public final TextView regText;
        public final TextView districtText;

        public VerifiedUserViewHolder(View view) {
            super(view);
            this.notiImage = view.findViewById(R.id.imgNoti);
            this.brandText = view.findViewById(R.id.txtBrand);
            this.districtText = view.findViewById(R.id.txtDist_name);
            this.regText = view.findViewById(R.id.txtReg);
            this.usernameText = view.findViewById(R.id.txtUsername);
            this.unverifyText = view.findViewById(R.id.txtUnVerify);
            this.dateText = view.findViewById(R.id.txtDate);
            view.setOnClickListener(this);
        }
        @Override
        public final void onClick(View v) {
        }
    }
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new VerifiedUserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_verify_user, parent, false));
    }
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        VerifiedUserViewHolder holder = (VerifiedUserViewHolder) viewHolder;
        // The user is looked up by the pos argument.
        int i = pos;
        VerifiedUser item = users.get(i);
        holder.brandText.setText("Brand Name : " + item.brandName);
        String userName = item.userName;
        holder.usernameText.setText("User Name : " + userName);
        holder.dateText.setText("End At : " + item.endDate);
        holder.regText.setText("Mobile number : " + item.mobileNumber);
        holder.districtText.setText("District Name : " + item.districtName);
         // The comparison is against the four-letter text "null", ignoring case. A field holding
         // "NULL" hides the view, while an empty string still shows it.
         if (item.notification.equalsIgnoreCase("null")) {
            holder.notiImage.setVisibility(View.GONE);
        } else {
            holder.notiImage.setVisibility(View.VISIBLE);
        }
        if (userName.equalsIgnoreCase("null")) {
            holder.usernameText.setVisibility(View.GONE);
        } else {
            holder.usernameText.setVisibility(View.VISIBLE);
        }
        // Listeners are created again on each bind so they refer to the item now bound. The
        // unverify listener receives the holder itself rather than a position.
        UnverifyClickListener clickListener=new UnverifyClickListener(this,holder);
        holder.unverifyText.setOnClickListener(clickListener);
        ActionClickListener clickListener1=new ActionClickListener(this,2,item);
        holder.notiImage.setOnClickListener(clickListener1);
    }
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
    }
    @Override
    public final int getItemCount() {
        return users.size();
    }
}
