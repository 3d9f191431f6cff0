/*
 * Binds a list of UserInfo rows to RecyclerView cells that show each player's name and an avatar.
 * A row's name is drawn in a highlight color when its device id matches the value PreferenceStore
 * returns from getOtpPhone for this device, and in dark gray otherwise. A row with an empty image
 * string gets a letter badge on a randomly chosen colored circle, and any other image string is
 * loaded into the round image view with Picasso. The list is kept by reference, so changes to it
 * appear once the caller notifies the adapter.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import java.util.ArrayList;
import java.util.Random;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.prefs.PreferenceStore;
import android.view.LayoutInflater;

public final class JoinListAdapter extends RecyclerView.Adapter<JoinListAdapter.UserViewHolder> {

    /**
     * Stored as the caller's own list, not a copy; getItemCount reads its current size on every
     * call.
     */
    public final ArrayList<UserInfo> items;
    public final Context context;
    /**
     * Shared singleton used to read the stored phone value that onBindViewHolder compares against.
     */
    public final PreferenceStore session = PreferenceStore.getInstance();

    public JoinListAdapter(Activity context, ArrayList<UserInfo> items) {
        this.items = items;
        this.context = context;
    }

    @NonNull
    @Override
    public final UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_join_list, parent, false);
        return new UserViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(@NonNull UserViewHolder holder, int position) {
        String deviceId = items.get(position).getDeviceId();
        Context ctx = context.getApplicationContext();
        // The comparison ignores case: a row whose device id equals the stored phone value is the
        // current user and gets the red highlight.
        if (deviceId.equalsIgnoreCase(session.getOtpPhone(ctx))) {
            holder.nameView.setText(items.get(position).getName());
            holder.nameView.setTextColor(Color.parseColor("#c31f3a"));
        } else {
            holder.nameView.setTextColor(Color.parseColor("#212121"));
            holder.nameView.setText(items.get(position).getName());
        }

        // Only an exactly empty image string takes the badge path, and charAt(0) below needs a
        // name of at least one character.
        if (items.get(position).getImage().equalsIgnoreCase("")) {
            holder.profileImage.setVisibility(View.GONE);
            holder.profileLayout.setVisibility(View.VISIBLE);
            String tx = "" + Character.toUpperCase(items.get(position).getName().charAt(0));
            holder.tagView.setText(tx);

            Integer[] drawableArray = {
                    R.drawable.ic_circle,
                    R.drawable.ic_circle2,
                    R.drawable.ic_circle3,
                    R.drawable.ic_circle4
            };
            // A new Random is drawn on every bind and picks one of four backgrounds, so the same
            // row can change color each time it is rebound, for example after scrolling.
            holder.profileLayout.setBackgroundResource(drawableArray[new Random().nextInt(drawableArray.length)]);
        } else {
            holder.profileImage.setVisibility(View.VISIBLE);
            holder.profileLayout.setVisibility(View.GONE);
            RequestCreator req = Picasso.get().load(items.get(position).getImage());
            // With a null callback, Picasso reports nothing back to this adapter on load success
            // or error.
            req.into(holder.profileImage, null);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Caches the cell's views once at creation so that binding does not look them up again.
     */
    public static final class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView tagView;
        public final TextView nameView;
        public final CircularImageView profileImage;
        public final RelativeLayout profileLayout;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tagView = itemView.findViewById(R.id.txtTag);
            this.nameView = itemView.findViewById(R.id.txtName);
            this.profileImage = itemView.findViewById(R.id.imgProfile);
            LinearLayout lineProfile = itemView.findViewById(R.id.lineProfile);
            this.profileLayout = itemView.findViewById(R.id.relProfile);
            // The holder registers itself as the click listener, and its onClick does nothing, so
            // a tap on a cell has no effect.
            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // no-op
        }
    }
}
