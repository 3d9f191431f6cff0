package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.quiz.AvatarGridAdapter;

/**
 * Row clicks of several adapters; mode picks what adapter and holder are. 6: an AvatarGridAdapter
 * and the tapped cell's holder, whose avatar goes to the adapter's listener.
 */
public final class MultiClickListener2 implements View.OnClickListener {
    public final Object adapter;
    public final int mode;
    public final Object holder;

    public MultiClickListener2(Object adapter, int mode, Object holder) {
        this.adapter = adapter;
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 6: {
                AvatarGridAdapter avatarAdapter = (AvatarGridAdapter) adapter;
                int position = ((RecyclerView.ViewHolder) holder).getBindingAdapterPosition();
                avatarAdapter.listener.onAvatarSelected(avatarAdapter.avatars.get(position));
                break;
            }
        }
    }
}
