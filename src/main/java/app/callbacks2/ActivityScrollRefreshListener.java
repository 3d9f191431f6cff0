/*
 * Serves both as the pull-to-refresh listener for the book list and as the scroll listener that
 * loads more events, depending on which callback the framework calls. The stored activity and
 * target must match that callback: BookMainActivity with a SwipeRefreshLayout for refresh, or
 * EventActivity with a GridLayoutManager for scrolling. Any other pairing makes the casts throw
 * ClassCastException. Scroll loading is gated by the event activity's isFirstLoad flag, which this
 * listener sets and EventListCallback clears after a list load.
 */
package app.callbacks2;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elverel.stepupgujarat.activity.BookMainActivity;
import com.elverel.stepupgujarat.activity.EventActivity;

import java.util.Objects;
import androidx.appcompat.app.AppCompatActivity;

public final class ActivityScrollRefreshListener implements SwipeRefreshLayout.OnRefreshListener, NestedScrollView.OnScrollChangeListener {

    private final AppCompatActivity activity;
    /**
     * Holds either a SwipeRefreshLayout or a GridLayoutManager, and is cast to whichever one the
     * running callback expects.
     */
    private final Object target;

    public ActivityScrollRefreshListener(final AppCompatActivity activity, final Object target) {
        this.activity = activity;
        this.target = target;
    }

    /**
     * Empties the book list and hides the recycler before asking the activity to load again with
     * true. The refresh spinner is turned off as soon as loadBooks returns.
     */
    @Override
    public void onRefresh() {
        BookMainActivity bookMainActivity = (BookMainActivity) activity;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) target;
        bookMainActivity.books.clear();
        BookMainActivity.bookRecycler.setVisibility(View.GONE);
        bookMainActivity.loadBooks(true);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onScrollChange(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        EventActivity eventActivity = (EventActivity) activity;
        GridLayoutManager layoutManager = (GridLayoutManager) target;

        // Fires only when the view is scrolled to the bottom while moving down, and only if the
        // screen was not opened with FROMPROFILE true. For example, content 2000 px tall in an 800
        // px view triggers at scrollY 1200 or more.
        if (v.getChildAt(v.getChildCount() - 1) != null
                && scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())
                && scrollY > oldScrollY
                && !eventActivity.getIntent().getBooleanExtra("FROMPROFILE", false)) {
            int first = layoutManager.getChildCount();
            int visibleCount = layoutManager.getItemCount();
            RecyclerView.LayoutManager specificLayoutManager = eventActivity.specificList.getLayoutManager();
            Objects.requireNonNull(specificLayoutManager);
            int top = ((GridLayoutManager) specificLayoutManager).findLastVisibleItemPosition();
            // isFirstLoad works as a lock: setting it here blocks fetches from repeated scroll
            // events until the list callback resets it to false.
            if (!eventActivity.isFirstLoad) {
                eventActivity.isFirstLoad = true;
                // Adds the child count to the last visible position and compares the sum with the
                // item count. For example, 6 children with last position 14 against 20 items
                // starts a fetch.
                if (first + top >= visibleCount) {
                    // Drops banner entries whose district id matches either the user's district or
                    // the filter text, ignoring case.
                    for (int i = 0; i < eventActivity.bannerCache.size(); i++) {
                        if (eventActivity.prefs.getDistrictId(eventActivity.getApplicationContext()).equalsIgnoreCase(eventActivity.bannerCache.get(i).getDistId())
                                || eventActivity.bannerCache.get(i).getDistId().equalsIgnoreCase(eventActivity.filterText)) {
                            eventActivity.bannerCache.remove(eventActivity.bannerCache.get(i));
                            // Re-check the entry that moved into this index.
                            i--;
                        }
                    }
                    // The first remaining entry supplies the district id and the name, and the
                    // current size of specificEventItems is passed as the second argument.
                    if (eventActivity.bannerCache.size() != 0) {
                        eventActivity.progressBar.setVisibility(View.VISIBLE);
                        // Language value 1 uses getLangName, 3 uses getName and 2 uses getHinName.
                        // With any other value no request starts and the progress bar stays
                        // visible.
                        if (eventActivity.prefs.getLanguage(eventActivity.getApplicationContext()) == 1) {
                            eventActivity.fetchFilteredEvents(
                                    eventActivity.bannerCache.get(0).getDistId(),
                                    eventActivity.specificEventItems.size(),
                                    eventActivity.bannerCache.get(0).getLangName()
                            );
                        } else if (eventActivity.prefs.getLanguage(eventActivity.getApplicationContext()) == 3) {
                            eventActivity.fetchFilteredEvents(
                                    eventActivity.bannerCache.get(0).getDistId(),
                                    eventActivity.specificEventItems.size(),
                                    eventActivity.bannerCache.get(0).getName()
                            );
                        } else if (eventActivity.prefs.getLanguage(eventActivity.getApplicationContext()) == 2) {
                            eventActivity.fetchFilteredEvents(
                                    eventActivity.bannerCache.get(0).getDistId(),
                                    eventActivity.specificEventItems.size(),
                                    eventActivity.bannerCache.get(0).getHinName()
                            );
                        }
                    } else {
                        eventActivity.progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
