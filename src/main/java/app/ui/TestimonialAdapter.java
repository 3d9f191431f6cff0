/*
 * RecyclerView adapter for TestimonialBean entries followed by one extra trailing row. The index
 * equal to the list size is view type 1, which inflates view_extra and is skipped during binding.
 * Every other row uses single_testimonial_detail and gets a name, quoted text, optional
 * designation, rating, profile image and delete icon. Delete taps go to DialogClickListener2
 * together with this adapter and the row index. lastPosition holds the last bound index and picks
 * the direction of each row's slide-in animation.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.beans.TestimonialBean;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.listeners.TestimonialListener;

import java.util.ArrayList;

public final class TestimonialAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Stored at construction and not read in this adapter's own methods; it stays reachable as a
     * public field.
     */
    public final TestimonialListener helper;
    public final ArrayList<TestimonialBean> items;
    /**
     * Starts at -1 so the first bound row, index 0, always slides up from the bottom.
     */
    public int lastPosition = -1;
    /**
     * When false, every delete icon is hidden whatever the item's display value.
     */
    public final boolean showDelete;

    public static final class TestimonialViewHolder extends RecyclerView.ViewHolder {
        public final ImageView deleteIcon;
        public final TextView designationText;
        public final TextView nameText;
        public final SimpleRatingBar ratingBar;
        public final TextView quoteText;
        public final CircularImageView profileImage;

        public TestimonialViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.txtName);
            this.quoteText = (TextView) view.findViewById(R.id.txtQuote);
            this.designationText = (TextView) view.findViewById(R.id.txtDesignation);
            this.ratingBar = (SimpleRatingBar) view.findViewById(R.id.alr_srReviewBar);
            CardView cardSearch = (CardView) view.findViewById(R.id.cardSearch);
            this.deleteIcon = (ImageView) view.findViewById(R.id.imgDelete);
            this.profileImage = (CircularImageView) view.findViewById(R.id.imgProfile);
        }
    }

    public TestimonialAdapter(Activity activity, ArrayList arrayList, boolean z, TestimonialListener testimonialListener) {
        this.context = activity;
        this.items = arrayList;
        this.showDelete = z;
        this.helper = testimonialListener;
    }

    @Override
    public final int getItemCount() {
        // One extra footer row after the testimonials
        return this.items.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        // For example, with 4 testimonials the count is 5: index 4 is the extra row (type 1), and
        // indexes 0 to 3 are type 2.
        if (i == this.items.size()) {
            return 1;
        }
        return 2;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint({"RecyclerView"}) int i) {
        int i2;
        TestimonialViewHolder testimonialViewHolder = (TestimonialViewHolder) viewHolder;
        ArrayList<TestimonialBean> arrayList = this.items;
        // The extra row is left unbound, so none of the holder's view fields are used for it.
        if (i != arrayList.size()) {
            ImageView imageView = testimonialViewHolder.deleteIcon;
            if (this.showDelete) {
                TestimonialBean testimonialBean = arrayList.get(testimonialViewHolder.getAdapterPosition());
                // With deletion enabled, the icon shows for any isDisplay value except "0",
                // ignoring case.
                if (!testimonialBean.getIsDisplay().equalsIgnoreCase("0")) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
            TestimonialBean testimonialBean2 = arrayList.get(testimonialViewHolder.getAdapterPosition());
            if (!testimonialBean2.getImage().equalsIgnoreCase("")) {
                TestimonialBean testimonialBean3 = arrayList.get(testimonialViewHolder.getAdapterPosition());
                RequestCreator imageRequest = Picasso.get().load(testimonialBean3.getImage());
                imageRequest.centerCrop();
                imageRequest.fit();
                imageRequest.into(testimonialViewHolder.profileImage, null);
            } else {
                // Cancelling any earlier Picasso load into this reused view stops it from
                // replacing the placeholder set next.
                Picasso.get().cancelRequest(testimonialViewHolder.profileImage);
                testimonialViewHolder.profileImage.setImageResource(R.drawable.placeholder);
            }
            // The icon's listener is set even when the icon is hidden, so it only fires once the
            // icon is visible.
            imageView.setOnClickListener(new DialogClickListener2(i, 0, this));
            float rating = arrayList.get(i).getRating();
            testimonialViewHolder.ratingBar.setRating(rating);
            TextView textView = testimonialViewHolder.designationText;
            TestimonialBean testimonialBean4 = arrayList.get(i);
            // An empty designation hides the field; otherwise it is wrapped, so "Manager" shows as
            // "( Manager )".
            if (testimonialBean4.getDesignation().equalsIgnoreCase("")) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder("( ");
                sb.append(arrayList.get(i).getDesignation());
                sb.append(" )");
                String sb2 = sb.toString();
                textView.setText(sb2);
            }
            StringBuilder sb3 = new StringBuilder("");
            sb3.append(arrayList.get(i).getName());
            String sb4 = sb3.toString();
            testimonialViewHolder.nameText.setText(sb4);
            TestimonialBean testimonialBean5 = arrayList.get(i);
            String quote = testimonialBean5.getQuote();
            // The quote is framed with spaced quote marks, so Great shows as " Great " with the
            // surrounding spaces kept.
            StringBuilder sb5 = new StringBuilder();
            sb5.append(" \" ");
            sb5.append(quote);
            sb5.append(" \" ");
            String sb6 = sb5.toString();
            testimonialViewHolder.quoteText.setText(sb6);
            // A higher index than the last one bound plays up_from_bottom, otherwise
            // down_from_top; for example, scrolling down binds 5 after 4, and scrolling back binds
            // 2 after 6.
            int i3 = this.lastPosition;
            Context context = this.context;
            // Animate from the scroll direction
            if (i > i3) {
                i2 = R.anim.up_from_bottom;
            } else {
                i2 = R.anim.down_from_top;
            }
            Animation loadAnimation = AnimationUtils.loadAnimation(context, i2);
            testimonialViewHolder.itemView.startAnimation(loadAnimation);
            // Updated after the animation starts, so the next bind is compared with this row's
            // index.
            this.lastPosition = i;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        View inflate;
        // Type 1 comes only from the extra index in getItemViewType; both layouts are wrapped in
        // the same TestimonialViewHolder.
        if (i == 1) {
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_extra, recyclerView, false);
        } else {
            inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.single_testimonial_detail, recyclerView, false);
        }
        return new TestimonialViewHolder(inflate);
    }
}
