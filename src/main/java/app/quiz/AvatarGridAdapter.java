package app.quiz;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.AvatarSelectListener;
import app.ui.MultiClickListener2;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of avatar images. Item ids are plain positions, so an id follows the slot and not the
 * avatar.
 */
public final class AvatarGridAdapter extends RecyclerView.Adapter {
    public final List<AvatarItem> avatars;
    public final AvatarSelectListener listener;

    public static final class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final CircularImageView avatarImage;

        public AvatarViewHolder(View view) {
            super(view);
            this.avatarImage = (CircularImageView) view.findViewById(R.id.imgAvtar);
            view.setOnClickListener(this);
        }

        /**
         * Left empty on purpose. Taps are handled by the listener that onBindViewHolder sets on
         * avatarImage.
         */
        @Override
        public final void onClick(View view) {
        }
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    public AvatarGridAdapter(ArrayList arrayList, AvatarSelectListener listener) {
        this.avatars = arrayList;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return this.avatars.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new AvatarViewHolder(com.google.android.material.datepicker.v_2.a(recyclerView, R.layout.single_grid_avtar, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AvatarViewHolder avatarViewHolder = (AvatarViewHolder) holder;
        // An empty image string skips the load entirely.
        if (!this.avatars.get(avatarViewHolder.c()).getImage().equalsIgnoreCase("")) {
            dd.x_2 request = dd.t_2.d().f(this.avatars.get(avatarViewHolder.c()).getImage());
            request.b(R.drawable.placeholder);
            request.b(R.drawable.placeholder);
            request.e(avatarViewHolder.avatarImage, null);
        }
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        avatarViewHolder.avatarImage.setOnClickListener(new MultiClickListener2(this, 6, avatarViewHolder));
    }
}
