/*
 * Forwards a tap on a preview strip item to PreviewActivity.showItem with the tapped position.
 */
package picker;

import android.view.View;
import android.widget.AdapterView;

import com.elverel.stepupgujarat.androidcustomgallery.PreviewActivity;

/** A tap on the preview strip shows that item large. */
public final class PreviewItemClickListener implements AdapterView.OnItemClickListener {
    public final PreviewActivity activity;

    public PreviewItemClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter position is passed as is; the row id is ignored.
        activity.showItem(position);
    }
}
