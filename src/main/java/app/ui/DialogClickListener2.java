/*
 * One click listener with two jobs, chosen by type. Type 0 asks for confirmation before deleting a
 * TestimonialAdapter row. Any other type opens a FolderGalleryAdapter folder in
 * GalleryChildActivity. The owner is kept as Object and cast in each branch, so the type must
 * match the adapter that created the listener.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callbacks2.DialogClickListener8;

import com.elverel.stepupgujarat.androidcustomgallery.GalleryChildActivity;
import com.elverel.stepupgujarat.androidcustomgallery.SamsGallery;

import gallery.FolderGalleryAdapter;

public final class DialogClickListener2 implements View.OnClickListener {
    public final Object owner;
    public final int position;
    public final int type;

    /**
     * The argument order is position, type, adapter, which differs from the field order; swapping
     * the two ints still compiles.
     */
    public DialogClickListener2(int position, int i, Object adapter) {
        this.type = i;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        int position = this.position;
        switch (i) {
            case 0:
                final TestimonialAdapter adapter = ((TestimonialAdapter) owner);
                final Context ctx = adapter.context;
                final AlertDialog.Builder ab = new AlertDialog.Builder(ctx);
                ab.setIcon(android.R.drawable.ic_dialog_alert);
                // The title is built from the item's name at click time, and the dialog is shown
                // in the adapter's context.
                ab.setTitle("Delete " + adapter.items.get(position).getName() + "'s feedback");
                ab.setMessage("Are you sure you want to delete?");
                // Only Yes goes on; ConfirmDeleteListener reads the item ID and passes it to the
                // adapter's helper.
                ab.setPositiveButton("Yes", new ConfirmDeleteListener(adapter, position));
                ab.setNegativeButton("No", new DialogClickListener8(2));
                ab.show();
                return;
            default:
                // Every type other than 0 lands here. The cast throws ClassCastException if the
                // owner is not a FolderGalleryAdapter.
                final FolderGalleryAdapter adapter1 = (FolderGalleryAdapter) this.owner;

                String folderName = adapter1.folderNames[this.position];

                // The args extra carries the folder name and the arguments extra carries the
                // adapter's media type. The adapter's context must be a SamsGallery, because the
                // launch goes through its pickerLauncher; any other context throws
                // ClassCastException.
                final Intent intent = new Intent(adapter1.context, GalleryChildActivity.class)
                        .putExtra("args", folderName)
                        .putExtra("arguments", adapter1.mediaType);

                // launch it with the launcher owned by SamsGallery
                ((SamsGallery) adapter1.context).pickerLauncher.launch(intent);
        }
    }
}
