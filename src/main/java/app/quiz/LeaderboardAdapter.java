/*
 * Binds leaderboard rows in a RecyclerView from a list of LeaderboardEntry objects. Each row shows
 * a rank, score, correct count, name, and either a photo loaded with Picasso or a letter badge.
 * onCreateViewHolder inflates one layout per row into a LeaderboardViewHolder that caches the
 * row's views. onBindViewHolder then fills those views from the entry at that position. The row
 * whose userId matches PreferenceStore.getOtpPhone is drawn in a highlight color, and the showRank
 * flag shifts where rank numbering starts.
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

import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.customviews.CircularImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Random;
import android.view.LayoutInflater;

public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared store, read on each bind to get the value that every entry's userId is compared with.
     */
    public final PreferenceStore session = PreferenceStore.getInstance();

    /**
     * Held by reference rather than copied; getItemCount and each bind read this list directly.
     */
    public final ArrayList<LeaderboardEntry> entries;
    public final Context context;
    /**
     * When true, displayed ranks start at 4 instead of 1.
     */
    public final boolean showRank;

    /**
     * Caches the row's views once per holder so that binding does not repeat findViewById lookups.
     */
    public static final class LeaderboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView correctView;
        public final TextView rankView;
        public final TextView tagView;
        public final TextView nameView;
        public final TextView scoreView;
        public final CircularImageView imageView;
        public final RelativeLayout profileLayout;

        @Override
        public void onClick(View view) {
        }

        public LeaderboardViewHolder(View itemView) {
            super(itemView);
            correctView = itemView.findViewById(R.id.txtCorrect);
            rankView = itemView.findViewById(R.id.txtNo);
            tagView = itemView.findViewById(R.id.txtTag);
            nameView = itemView.findViewById(R.id.txtName);
            scoreView = itemView.findViewById(R.id.txtScore);
            imageView = itemView.findViewById(R.id.imgProfile);
            LinearLayout linearLayout = itemView.findViewById(R.id.lineProfile);
            profileLayout = itemView.findViewById(R.id.relProfile);
            itemView.setOnClickListener(this);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only LeaderboardViewHolder instances.
        LeaderboardViewHolder leaderboardViewHolder = (LeaderboardViewHolder) holder;
        TextView textView = leaderboardViewHolder.scoreView;
        textView.setText("" + entries.get(position).score);
        int index = 0;
        while (index <= entries.size()) {
            int rank;
            // Rank comes from the adapter position: with showRank, position 0 shows 4 and position
            // 2 shows 6; without it, position 0 shows 1.
            if (showRank) {
                rank = position + 4;
            } else {
                rank = position + 1;
            }
            leaderboardViewHolder.rankView.setText("" + rank);
            index++;
        }
        leaderboardViewHolder.correctView.setText("" + entries.get(position).correctCount);
        // The match ignores case. The matching row gets the highlight color on name, score and
        // correct count, and every other row is reset to the default dark color, since a recycled
        // holder keeps whatever colors its previous binding set.
        if (entries.get(position).userId.equalsIgnoreCase(session.getOtpPhone(context.getApplicationContext()))) {
            leaderboardViewHolder.nameView.setText(entries.get(position).name);
            leaderboardViewHolder.nameView.setTextColor(Color.parseColor("#c31f3a"));
            leaderboardViewHolder.scoreView.setTextColor(Color.parseColor("#c31f3a"));
            leaderboardViewHolder.correctView.setTextColor(Color.parseColor("#c31f3a"));
        } else {
            leaderboardViewHolder.correctView.setTextColor(Color.parseColor("#212121"));
            leaderboardViewHolder.scoreView.setTextColor(Color.parseColor("#212121"));
            leaderboardViewHolder.nameView.setTextColor(Color.parseColor("#212121"));
            leaderboardViewHolder.nameView.setText(entries.get(position).name);
        }
        // An empty photo URL switches the row to a badge showing the name's first letter in upper
        // case instead of the image.
        if (entries.get(position).photoUrl.equalsIgnoreCase("")) {
            leaderboardViewHolder.imageView.setVisibility(View.GONE);
            leaderboardViewHolder.profileLayout.setVisibility(View.VISIBLE);
            leaderboardViewHolder.tagView.setText(Character.toUpperCase(entries.get(position).name.charAt(0)) + "");
            // Picks one of four circle backgrounds at random on every bind, so the same row can
            // change badge color each time it is rebound.
            leaderboardViewHolder.profileLayout.setBackgroundResource(new Integer[]{R.drawable.ic_circle, R.drawable.ic_circle2, R.drawable.ic_circle3, R.drawable.ic_circle4}[new Random().nextInt(4)]);
            return;
        }
        // Visibility is set in both directions because a recycled holder may still be in badge
        // mode from an earlier entry.
        leaderboardViewHolder.imageView.setVisibility(View.VISIBLE);
        leaderboardViewHolder.profileLayout.setVisibility(View.GONE);
        // Picasso loads asynchronously into the image view; passing a null callback means nothing
        // is notified on success or failure.
        RequestCreator load = Picasso.get().load(entries.get(position).photoUrl);
        load.into(leaderboardViewHolder.imageView, null);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public LeaderboardAdapter(Activity activity, ArrayList<LeaderboardEntry> arrayList, boolean showRank) {
        entries = arrayList;
        context = activity;
        this.showRank = showRank;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_quiz_diloug2, viewGroup, false));
    }
}
