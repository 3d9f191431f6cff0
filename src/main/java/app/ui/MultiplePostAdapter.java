/*
 * Binds a list of post images, each row showing the image, an edit button and a display switch.
 * The switch mirrors the item's is-display flag, and toggles are handled by CheckChangeListener in
 * mode 0. Taps on the edit button and on the image go to PostClickListener and
 * NotificationOpenListener with the row position. With flag "0" the switch and edit button are
 * hidden, leaving only the image.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.listeners.ItemCallback;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.MultiplePostActivity;
import com.elverel.stepupgujarat.beans.PostImage;

import java.util.ArrayList;
import android.view.LayoutInflater;

/**
 * Adapter for the post images of MultiplePostActivity. The listener must be a
 * MultiplePostActivity, because CheckChangeListener casts it to reach the activity.
 */
public final class MultiplePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final ArrayList<PostImage> items;
    public final ItemCallback listener;
    public final String flag;

    public MultiplePostAdapter(String flag, MultiplePostActivity activity, ArrayList<PostImage> items, ItemCallback listener) {
        this.items = items;
        this.activity = activity;
        this.flag = flag;
        this.listener = listener;
    }

    /**
     * Removing the switch listener when a row is recycled means the setChecked call in the next
     * bind cannot fire the previous row's CheckChangeListener and send an update for the wrong
     * item.
     */
    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        ((PostHolder) holder).toggle.setOnCheckedChangeListener(null);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_multiple_post, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PostHolder post = (PostHolder) holder;
        // Picasso shows the placeholder while loading and the same drawable if loading fails.
        RequestCreator request = Picasso.get().load(items.get(position).getImage());

        request.error(R.drawable.ic_book_place);
        request.placeholder(R.drawable.ic_book_place);
        ImageView image = post.image;
        request.into(image, null);

        // A flag other than "0" or "1" leaves the switch in whatever state the reused view already
        // had.
        if (items.get(position).getIsDisplay().equalsIgnoreCase("0"))

            post.toggle.setChecked(false);
        else if (items.get(position).getIsDisplay().equalsIgnoreCase("1"))

            post.toggle.setChecked(true);

        // The listeners below are still attached when these controls are hidden.
        if (flag.equalsIgnoreCase("0")) {
            post.toggle.setVisibility(View.GONE);
            ImageView button = post.editButton;
            button.setVisibility(View.GONE);
        }
        PostClickListener listener1 = new PostClickListener(this, position, 1);
        ImageView button = post.editButton;

        button.setOnClickListener(listener1);
        image.setOnClickListener(new NotificationOpenListener(this, position, 0));

        // The listener is attached only after setChecked above, so binding the current state does
        // not count as a toggle.
        CheckChangeListener checkListener =
                new CheckChangeListener(this, position, 0);
        post.toggle.setOnCheckedChangeListener(checkListener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class PostHolder extends RecyclerView.ViewHolder {
        public final ImageView image, editButton;
        public final SwitchCompat toggle;

        public PostHolder(@NonNull View view) {
            super(view);
            CardView cardView = view.findViewById(R.id.cardView);
            toggle = view.findViewById(R.id.swchYesNo);
            image = view.findViewById(R.id.imgPost);
            editButton = view.findViewById(R.id.imgEdit);
        }
    }
}
