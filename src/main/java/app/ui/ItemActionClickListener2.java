/*
 * Row click handler shared by two post lists, with the mode choosing how the constructor's
 * arguments are cast. In mode 0 it asks the user to confirm hiding or showing a PostAdapter post,
 * and the Yes button hands the work to ToggleStatusDialogClickListener. Any other mode opens a
 * popup menu for a PostAdapter2 item. There, PopupMenuItemListener receives the item position and
 * the status that the second menu entry switches to.
 */
package app.ui;

import android.view.View;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;

import app.callbacks2.AboutUsDialogListener;

import ads.SocialMediaItem;

public final class ItemActionClickListener2 implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int mode;

    public ItemActionClickListener2(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, Object item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PostAdapter adapter = (PostAdapter) this.adapter;
                // In this mode the item argument carries the PostAdapter.PostHolder given to the
                // toggle listener, while the holder field supplies the adapter position.
                PostAdapter.PostHolder holder = (PostAdapter.PostHolder) this.item;

                String alertTitle;
                String alertMsg;

                // An isDisplay of "1" means the post is visible, so the hide texts are used; any
                // other value uses the show texts.
                if (adapter.posts.get(this.holder.getBindingAdapterPosition()).getIsDisplay().equalsIgnoreCase("1")) {
                    alertTitle = adapter.hidePostLabel;
                    alertMsg = adapter.hidePostText;
                } else {
                    alertTitle = adapter.showPostLabel;
                    alertMsg = adapter.showPostText;
                }

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(adapter.activity);
                alertDialog.setTitle(alertMsg);

                alertDialog.setMessage(alertTitle);
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);

                // Yes starts the status toggle; No is handled by AboutUsDialogListener in mode 1.
                alertDialog.setPositiveButton("Yes", new ToggleStatusDialogClickListener(adapter, holder));

                alertDialog.setNegativeButton("No", new AboutUsDialogListener(1));
                alertDialog.show();

                break;
            }
            default: {
                PostAdapter2 adapter = (PostAdapter2) this.adapter;
                PostAdapter2.PostViewHolder holder = (PostAdapter2.PostViewHolder) this.holder;
                SocialMediaItem item = (SocialMediaItem) this.item;

                // The position is taken at click time and passed to the menu listener, so it
                // matches the row as it is now bound.
                int position = holder.getBindingAdapterPosition();
                String isDisplay = item.getIsDisplay();
                // Status that the second menu entry switches the item to
                String newStatus = "1";
                PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
                popupMenu.getMenuInflater().inflate(R.menu.navigation_drawer_menu_items, popupMenu.getMenu());
                // For a visible item ("1") the entry reads "Hide" and the new status is "0".
                // Otherwise it reads "Show" and keeps "1". The inflated menu needs at least two
                // items.
                if (isDisplay.equalsIgnoreCase("1")) {
                    popupMenu.getMenu().getItem(1).setTitle("Hide");
                    newStatus = "0";
                } else {
                    popupMenu.getMenu().getItem(1).setTitle("Show");
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenuItemListener(adapter, position, newStatus));
                popupMenu.show();
                break;
            }
        }

    }
}
