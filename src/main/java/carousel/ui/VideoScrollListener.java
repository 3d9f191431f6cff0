/*
 * When a vertical scroll settles (state 0, idle), picks the item the user is looking at and, if it
 * is the last media item, starts loading more sponsor ads through HomeFragment. At the bottom of
 * the list, the last item is chosen directly. Otherwise the choice is between the first visible
 * item and the one after it, by visible height. The static HomeFragment.isFirstLoad flag, set here
 * before loading, blocks a repeat trigger while it stays true.
 */
package carousel.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elverel.stepupgujarat.autolooper.VideoPlayerRecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import ads.HomeFragment;
import ads.PostBean;

public final class VideoScrollListener extends RecyclerView.OnScrollListener {
    public final VideoPlayerRecyclerView playerView;

    public VideoScrollListener(VideoPlayerRecyclerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        int lastVisibleItem = 0;
        if (newState == 0) {
            // canScrollVertically(1) is false only when nothing more can scroll into view from
            // below.
            if (!recyclerView.canScrollVertically(1)) {
                lastVisibleItem = this.playerView.mediaItems.size() - 1;
            } else {
                RecyclerView.LayoutManager manager = this.playerView.getLayoutManager();
                Objects.requireNonNull(manager);
                LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem2 = ((LinearLayoutManager) this.playerView.getLayoutManager()).findLastVisibleItemPosition();
                // Caps the comparison at two neighbours: first 3 and last 6 become first 3 and
                // last 4.
                if (lastVisibleItem2 - firstVisibleItem > 1) {
                    lastVisibleItem2 = firstVisibleItem + 1;
                }
                // Both positions are -1 when no item is visible, and then nothing is loaded. In
                // the height comparison a tie goes to the later item.
                if (firstVisibleItem >= 0 && lastVisibleItem2 >= 0) {
                    // Pick the item that shows more of its height
                    if (firstVisibleItem != lastVisibleItem2 && this.playerView.getVisibleItemHeight(firstVisibleItem) <= this.playerView.getVisibleItemHeight(lastVisibleItem2)) {
                        lastVisibleItem = lastVisibleItem2;
                    } else {
                        lastVisibleItem = firstVisibleItem;
                    }
                } else {
                    return;
                }
            }
            if (this.playerView.mediaItems.size() - 1 == lastVisibleItem && !HomeFragment.isFirstLoad) {
                HomeFragment.isFirstLoad = true;
                ArrayList<PostBean> arrayList = HomeFragment.videoMediaList;
                // An empty videoMediaList calls loadSponsorAds(false, true); otherwise the second
                // argument comes from the last entry's isLoaded().
                if (arrayList.size() == 0) {
                    HomeFragment.loadSponsorAds(false, true);
                } else {
                    HomeFragment.loadSponsorAds(true, arrayList.get(arrayList.size() - 1).isLoaded());
                }
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }
}
