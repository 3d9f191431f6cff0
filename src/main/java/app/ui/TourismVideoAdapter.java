/*
 * Binds a list of tourism video links, showing each link's text beside a thumbnail derived from
 * that link. The adapter does no editing or deleting itself: its icons call the listener with the
 * video's id, link and this adapter's label, and the activity acts on those calls. The list is
 * held by reference, so the caller changes it and then notifies.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.R;
import com.elverel.stepupgujarat.activity.AddTourismActivity;
import com.elverel.stepupgujarat.beans.VideoTour;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.callbacks.MediaUtils;

/**
 * The YouTube links of a tourism place in AddTourismActivity: a thumbnail and the link, with an
 * edit icon (EditTourYoutubeVideoActivity) and a delete icon, both through the listener.
 */
public final class TourismVideoAdapter extends RecyclerView.Adapter<TourismVideoAdapter.VideoHolder> {
    public final AddTourismActivity activity;
    public final ArrayList<VideoTour> items;
    public final AddTourismActivity.TourImageActionListener listener;
    /**
     * Fixed at construction and passed unchanged as the first argument of every listener call.
     */
    public final String label;

    public TourismVideoAdapter(AddTourismActivity activity, ArrayList<VideoTour> items, AddTourismActivity.TourImageActionListener listener, String label) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
        this.label = label;
    }

    @NonNull
    @Override
    public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_tour_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
        VideoTour video = items.get(position);
        holder.linkText.setText(video.getVideoLink());
        // MediaUtils turns the link into a thumbnail address. The placeholder shows while loading
        // and when the load fails.
        Picasso.get().load(MediaUtils.getYoutubeThumbnail(video.getVideoLink())).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.thumbnail);
        // The lambdas capture this bound VideoTour, so a click reports the id and link of the item
        // bound at that time rather than one looked up by position.
        holder.editIcon.setOnClickListener(v -> listener.onVideoClick(label, video.getVideoTourId(), video.getVideoLink()));
        holder.deleteIcon.setOnClickListener(v -> listener.onVideoDelete(label, video.getVideoTourId()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class VideoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail, editIcon, deleteIcon;
        public final TextView linkText;

        public VideoHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.imgVideo);
            linkText = view.findViewById(R.id.txtLink);
            editIcon = view.findViewById(R.id.imgEdit);
            deleteIcon = view.findViewById(R.id.imgDel);
        }
    }
}
