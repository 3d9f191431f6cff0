/*
 * Puts a ViewPagerEx filling the layout under a PagerIndicator pinned to the bottom edge, and
 * pages through a list of BaseSliderView. The PagerAdapter asks each slider for its view when the
 * pager needs that page and records it in pages, so onPageSelected can run the custom animation on
 * it. Page events from the pager are relayed to the registered ViewPagerEx listeners after the
 * dots are refreshed. Auto-cycling is a Runnable on a main-thread Handler that moves to the next
 * page and posts itself again while cycling is true.
 */
package com.elverel.stepupgujarat.sliderView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elverel.stepupgujarat.sliderView.Animations.BaseAnimationInterface;
import com.elverel.stepupgujarat.sliderView.Indicators.PagerIndicator;
import com.elverel.stepupgujarat.sliderView.SliderTypes.BaseSliderView;
import com.elverel.stepupgujarat.sliderView.Tricks.ViewPagerEx;

import java.util.ArrayList;
import java.util.List;

/** The image slider: pages its slider views, cycles through them on a timer and shows page dots. */
public class SliderLayout extends RelativeLayout {
    public enum Transformer {
        Default,
        FlipHorizontal,
        Foreground2Background,
        ZoomIn
    }

    private final ViewPagerEx pager;
    private final PagerIndicator indicator;
    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final List<ViewPagerEx.OnPageChangeListener> listeners = new ArrayList<>();
    /**
     * Only holds pages the pager currently has attached, keyed by position; destroyItem removes
     * them.
     */
    private final SparseArray<View> pages = new SparseArray<>();
    /**
     * The main looper, so the cycle runs on the UI thread where the pager may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseAnimationInterface customAnimation;
    /**
     * In milliseconds; 4000 ms is the default gap between automatic page moves.
     */
    private long duration = 4000L;
    private boolean cycling;

    private final PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getView is called each time a page is made, so a slider's view is built again after
            // the pager has dropped it.
            View view = sliders.get(position).getView();
            container.addView(view);
            pages.put(position, view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so added
            // or cleared sliders are not left as stale views.
            return POSITION_NONE;
        }
    };

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (cycling && sliders.size() > 1) {
                // Wraps with modulo. For example, with 3 sliders on page 2 this gives (2+1)%3 = 0,
                // the first page. With 0 or 1 slider the page is not moved.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size(), true);
            }
            if (cycling) {
                // Posts itself again even when it did not move, so adding a second slider later
                // starts the cycling without another call. A new duration is used from the next
                // post onward.
                handler.postDelayed(this, duration);
            }
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPagerEx(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new PagerIndicator(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, params);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Iterates a copy, so a listener that registers another during dispatch does not
                // disturb the loop.
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                indicator.update(sliders.size(), position);
                // Null when the pager has not made that page's view yet; the animation is then
                // skipped.
                View page = pages.get(position);
                if (customAnimation != null && page != null) {
                    customAnimation.onNextItemAppear(page);
                }
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPagerEx.OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        sliders.add(slider);
        adapter.notifyDataSetChanged();
        // Updates the dots to the new count while keeping the current page marked.
        indicator.update(sliders.size(), pager.getCurrentItem());
    }

    public void removeAllSliders() {
        sliders.clear();
        adapter.notifyDataSetChanged();
        indicator.update(0, 0);
    }

    public void addOnPageChangeListener(ViewPagerEx.OnPageChangeListener listener) {
        listeners.add(listener);
        if (!sliders.isEmpty()) listener.onPageSelected(pager.getCurrentItem()); // the page shown first is selected too
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void startAutoCycle() {
        // Removing the pending run first stops repeated calls from stacking two runnables, which
        // would move pages twice per duration.
        handler.removeCallbacks(cycle);
        cycling = true;
        handler.postDelayed(cycle, duration);
    }

    public void stopAutoCycle() {
        // The flag is cleared as well as the callback being removed, so a run already under way
        // does not post itself again.
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        this.customAnimation = animation;
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        indicator.setVisibility(visibility == PagerIndicator.IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public void setPresetTransformer(Transformer transformer) {
        // true asks ViewPager to draw pages in reverse order. Position is 0 for the centred page,
        // -1 for one page to the left and 1 for one page to the right.
        pager.setPageTransformer(true, (page, position) -> {
            float away = Math.abs(position);
            // Every property is reset first because each case sets only some of them, and a page
            // keeps whatever the last call gave it. Default is therefore the untransformed slide.
            page.setRotationY(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
            page.setAlpha(1f);
            page.setTranslationX(0f);
            switch (transformer) {
                case FlipHorizontal:
                    // Cancels the slide so the page stays in place and turns instead. For example,
                    // position 0.3 gives 54° and is visible, while 0.6 gives 108° and alpha 0,
                    // which hides the back face.
                    page.setTranslationX(-position * page.getWidth());
                    page.setRotationY(180f * position);
                    page.setAlpha(away < 0.5f ? 1f : 0f);
                    break;
                case Foreground2Background:
                    // Pages to the left keep full size; pages to the right shrink. For example,
                    // position 0.4 gives 0.8, and from position 1 on the scale stays at 0.5.
                    float scale = position < 0 ? 1f : Math.max(0.5f, 1f - away * 0.5f);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    break;
                case ZoomIn:
                    // For example, position -0.25 gives scale 0.75 and position 0.25 gives 0.75.
                    // Position 1.5 gives 0.5 with alpha 0, since alpha is 1 - |position| only
                    // below 1.
                    float zoom = position < 0 ? position + 1f : Math.abs(1f - position);
                    page.setScaleX(zoom);
                    page.setScaleY(zoom);
                    page.setAlpha(away < 1f ? 1f - away : 0f);
                    break;
                default:
                    break;
            }
        });
    }
}
