/*
 * Binds a list of TourItem entries to book cards in a RecyclerView. Each card gets a Picasso
 * thumbnail and the entry's name with its district in brackets. Every bind reads the stored OTP
 * phone and language from the PreferenceStore singleton. It uses them to decide which controls
 * appear (notification, edit, hide/show) and to fill the four shared label fields. Clicks go to
 * listener objects that are built on each bind from this adapter and the row's TourItem, so row
 * behaviour also depends on those listener classes.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceStore;

import app.callbacks2.ActionClickListener7;
import app.callbacks2.MultiClickListener2;

import app.listeners.BookCallback;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.TourItem;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import android.view.LayoutInflater;

public final class BookAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied, so the caller's later changes show up on the next bind after
     * a notify call.
     */
    public final ArrayList<TourItem> bookList;
    public final Context context;
    /**
     * Decides only whether an entry's owner sees the edit and hide controls; the hard-coded phone
     * comparison ignores it.
     */
    public final boolean isEditable;
    public final BookCallback callback;
    /**
     * Rewritten on every bind from the current language setting. Language values other than 1, 2
     * and 3 leave the previous values in place, and these start as null.
     */
    public String hideLabel, hidePostLabel, showPostLabel, showPostStrLabel;
    /**
     * Fetched once at construction but queried on every bind, so a changed phone or language takes
     * effect the next time a row binds.
     */
    public final PreferenceStore sessionManager = PreferenceStore.getInstance();

    public BookAdapter(boolean isEditable, Activity activity, ArrayList<TourItem> banners, BookCallback callback) {
        this.bookList = banners;
        this.context = activity;
        this.isEditable = isEditable;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return this.bookList.size();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the ID, so an item's ID changes when rows are inserted or
        // removed before it.
        return i;
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists"})
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        // The cast holds because onCreateViewHolder creates only BookViewHolder instances.
        BookViewHolder bookViewHolder = (BookViewHolder) b0Var;
        final ArrayList<TourItem> data = this.bookList;
        // getItemCount returns the list size, so positions from RecyclerView stay below it; this
        // guard returns early only for a position equal to the size.
        if (i == data.size()) {
            return;
        }

        // Check if the current user is the admin.
        if (this.sessionManager.getOtpPhone(context.getApplicationContext()).equalsIgnoreCase("5550100000")) {
            // If the user is an admin, make the notification icon visible.
            bookViewHolder.notiImage.setVisibility(View.VISIBLE);
        } else {
            // Otherwise, hide the notification icon.
            bookViewHolder.notiImage.setVisibility(View.GONE);
        }

        // Set the click listener for the notification icon for the current item.
        bookViewHolder.notiImage.setOnClickListener(new CardActionClickListener(this, 1, data.get(i)));

        // Load the book's thumbnail image.
        RequestCreator request = Picasso.get().load(data.get(i).getImage());
        // Error and placeholder share one drawable, so a failed load looks the same as one still
        // in progress.
        request.error(R.drawable.ic_book_place);
        request.placeholder(R.drawable.ic_book_place);
        // A null callback means success or failure of the load is not reported back.
        request.into(bookViewHolder.widgetImage, null);

        // Construct the display name for the book.
        String displayName = data.get(i).getName() + " (" + data.get(i).getDistName() + ")";
        // Set the book's name/caption text.
        bookViewHolder.nameText.setText(displayName);

        // Set a click listener on the book's card/container.
        ActionClickListener7 listener2 = new ActionClickListener7(this, 3, data.get(i));
        bookViewHolder.cardView.setOnClickListener(listener2);

        // Logic to handle the visibility and state of the "edit" and "delete" buttons.
        boolean isAnyonesEntry = data.get(i).getOtpNumber().equalsIgnoreCase("") && this.sessionManager.getOtpPhone(context.getApplicationContext()).equalsIgnoreCase("5550100000");
        boolean isAdmin = this.sessionManager.getOtpPhone(context.getApplicationContext()).equalsIgnoreCase("5550100000");
        // Example: for an entry whose OTP number equals the stored phone, the controls show only
        // when isEditable is true. With isEditable false they stay hidden unless the stored phone
        // matches the hard-coded value.
        boolean isMyEntry = data.get(i).getOtpNumber().equalsIgnoreCase(this.sessionManager.getOtpPhone(context.getApplicationContext())) && this.isEditable;
        // The edit and delete buttons are visible for the admin, or for the entry's owner when editing is enabled.
        if (isAnyonesEntry || isAdmin || isMyEntry) {
            bookViewHolder.deleteContainer.setVisibility(View.VISIBLE);
            bookViewHolder.editImage.setVisibility(View.VISIBLE);
        } else {
            bookViewHolder.deleteContainer.setVisibility(View.GONE);
            bookViewHolder.editImage.setVisibility(View.GONE);
        }
        // Set the click listener for the edit button.
        bookViewHolder.editImage.setOnClickListener(new MultiClickListener2(this, 3, data.get(i)));
        // Check the current language to set the appropriate text labels from string resources.
        int language = this.sessionManager.getLanguage(context.getApplicationContext());
        // The labels do not depend on the row, so whichever row binds last decides their values.
        if (language == 3) {
            // English language setup.
            this.hidePostLabel = context.getString(R.string.eng_hide_post);
            this.showPostLabel = context.getString(R.string.eng_show_post);
            this.hideLabel = context.getString(R.string.eng_hide_post_str);
            this.showPostStrLabel = context.getString(R.string.eng_show_post_str);
        } else if (language == 2) {
            this.hidePostLabel = context.getString(R.string.hin_hide_post);
            this.showPostLabel = context.getString(R.string.hin_show_post);
            this.hideLabel = context.getString(R.string.hin_hide_post_str);
            this.showPostStrLabel = context.getString(R.string.hin_show_post_str);
        } else if (language == 1) {
            this.hidePostLabel = context.getString(R.string.guj_hide_post);
            this.showPostLabel = context.getString(R.string.guj_show_post);
            this.hideLabel = context.getString(R.string.guj_hide_post_str);
            this.showPostStrLabel = context.getString(R.string.guj_show_post_str);
        }
        // Check if the item is currently displayed.
        if (data.get(i).getIsDisplay().equalsIgnoreCase("1")) {
            // Flag "1" shows the hide action with a delete icon tinted deep orange. Any other
            // value, including empty, shows the show action with an eye icon tinted green. The
            // flag must not be null.
            bookViewHolder.deleteText.setText(context.getString(R.string.hide));
            bookViewHolder.deleteImage.setBackground(context.getResources().getDrawable(R.drawable.ic_delete_white));
            bookViewHolder.deleteImage.setBackgroundTintList(context.getResources().getColorStateList(R.color.deep_orange_800));
        } else {
            bookViewHolder.deleteImage.setBackground(context.getResources().getDrawable(R.drawable.ic_black_eye_view));
            bookViewHolder.deleteText.setText(context.getString(R.string.show));
            bookViewHolder.deleteImage.setBackgroundTintList(context.getResources().getColorStateList(R.color.green));
        }
        // Set a click listener on the entire container to handle the delete/hide action.
        bookViewHolder.deleteContainer.setOnClickListener(new DeleteConfirmListener2(this, data.get(i), bookViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new BookViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ic_test, viewGroup, false));
    }

    /**
     * Looks up the row's views once per inflated layout, so binds do not repeat findViewById
     * calls.
     */
    public static final class BookViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout deleteContainer;
        public final TextView deleteText, nameText;
        public final ImageView deleteImage, notiImage, editImage, widgetImage;
        public final CardView cardView;

        public BookViewHolder(View view) {
            super(view);
            // The ID names differ from the field names: imgDelete is the hide/show text and imgDel
            // is its icon.
            deleteContainer = view.findViewById(com.elverel.stepupgujarat.R.id.lineDelete);
            deleteImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgDel);
            deleteText = view.findViewById(com.elverel.stepupgujarat.R.id.imgDelete);
            widgetImage = view.findViewById(com.elverel.stepupgujarat.R.id.imageview_widget);
            editImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgEdit);
            notiImage = view.findViewById(com.elverel.stepupgujarat.R.id.imgNoti);
            nameText = view.findViewById(com.elverel.stepupgujarat.R.id.name_widget);
            cardView = view.findViewById(com.elverel.stepupgujarat.R.id.cardView);
        }
    }
}
