/*
 * Per-cell view cache shared by the gallery adapters; each adapter fills only the fields its
 * layout has, leaving the rest null.
 */
package gallery;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.elverel.stepupgujarat.customcomponents.GalleryFrameLayout;
import com.elverel.stepupgujarat.customcomponents.RecyclingImageView;

public final class ViewHolder {
	public GalleryFrameLayout checkableLayout = null;
	public FrameLayout itemLayout;
	public RecyclingImageView thumbnail = null;
	public TextView folderName = null;
}
