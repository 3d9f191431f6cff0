/*
 * RecyclerView holder for a video row. Its constructor looks up the thumbnail, the title, the row
 * layout, the share, edit and zoom buttons, the on/off switch and the video container by id once,
 * so binding code can reach them through fields instead of searching again.
 */
package ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elverel.stepupgujarat.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView thumbnail;
    public final TextView titleText;
    public final RelativeLayout rowLayout;
    public final ImageView shareButton;
    public final ImageView editButton;
    public final ImageView zoomButton;
    /**
     * The lint warning is suppressed so that a platform Switch can be used instead of SwitchCompat
     * or a Material switch.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public final Switch toggleSwitch;
    public final FrameLayout videoContainer;

    /**
     * findViewById returns null for an id absent from itemView, so a field is null whenever the
     * inflated layout lacks that view.
     */
    public VideoViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(com.elverel.stepupgujarat.R.id.image);
        RelativeLayout videoLayout = itemView.findViewById(R.id.relVideo);
        rowLayout = itemView.findViewById(R.id.lineforDB);
        titleText = itemView.findViewById(R.id.txtTitle);
        shareButton = itemView.findViewById(R.id.imgShare);
        ImageView playButton = itemView.findViewById(R.id.play_button);
        editButton = itemView.findViewById(R.id.imgEdit);
        zoomButton = itemView.findViewById(R.id.imgZoom);
        toggleSwitch = itemView.findViewById(R.id.swchYesNo);
        LinearLayout line1Layout = itemView.findViewById(com.elverel.stepupgujarat.R.id.line1);
        LinearLayout lineLayout = itemView.findViewById(R.id.line);
        videoContainer = itemView.findViewById(R.id.video_container);
    }
}
