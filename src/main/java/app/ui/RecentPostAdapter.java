/*
 * Shows recent posts in a RecyclerView as cards with a title and a Picasso-loaded image. It
 * attaches a click listener for opening and for editing each post. The edit control appears only
 * when the adapter allows editing and the post's isEditable flag is not "0".
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.TourismScrollAdListener;
import com.squareup.picasso.Picasso;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.RecentPost;

import java.util.ArrayList;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public final class RecentPostAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the click listeners, which receive this adapter and a position and read posts
     * from it.
     */
    public final ArrayList<RecentPost> items;
    public final Context context;
    /**
     * Master switch for the edit control; when false, no row shows it regardless of the post's
     * flag.
     */
    public final boolean showEditButton;
    public final String selectedId;
    public final TourismScrollAdListener presenter;

    public static final class RecentPostViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView title;
        public final ImageView image;
        public final CardView card;
        public final RelativeLayout editLayout;

        public RecentPostViewHolder(View view)
        {
            super (view);
            title = view.findViewById(R.id.txtTitle);
            image = view.findViewById(R.id.imgPost);
            card = view.findViewById(R.id.cardPost);
            editLayout = view.findViewById(R.id.relEdit);
        }

    }

    public RecentPostAdapter(Activity context, ArrayList items, boolean showEditButton, TourismScrollAdListener presenter, String selectedId)
    {
        this.items = items;
        this.context = context;
        this.showEditButton = showEditButton;
        this.selectedId = selectedId;
        this.presenter = presenter;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        return new RecentPostViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_post, parent, false));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        final RecentPostViewHolder tempHolder = (RecentPostViewHolder) holder;
        final ArrayList temp = this.items;

        // Concatenating onto "" turns a null title into the text "null" instead of throwing.
        tempHolder.title.setText("" + ((RecentPost) temp.get(position)).getTitle());

        Picasso.get()
                .load(((RecentPost) temp.get(position)).getImage())
                .into(tempHolder.image, null);

        // Post Click Listener
        tempHolder.card.setOnClickListener(new PostClickListener2 (this, position));

        // Edit Button Click Listener
        tempHolder.editLayout.setOnClickListener (new RecentPostEditClickListener (this, position));

        if (this.showEditButton)
        {
            // Editability is read at the holder's binding position, while the title and image
            // above use the position argument. Any value other than "0", including "", shows the
            // control.
            if (!((RecentPost) temp.get (tempHolder.getBindingAdapterPosition())).getIsEditable().equalsIgnoreCase ("0"))
            {
                tempHolder.editLayout.setVisibility(View.VISIBLE);
            }
            else
            {
                // The control is set explicitly in every branch, because recycled rows would
                // otherwise keep the visibility from an earlier post.
                tempHolder.editLayout.setVisibility(View.GONE);
            }
        }
        else
        {
            tempHolder.editLayout.setVisibility(View.GONE);
        }
    }
}
