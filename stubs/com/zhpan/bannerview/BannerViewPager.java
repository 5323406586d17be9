// Stands in for BannerViewPager (io.github.zhpanvip:bannerviewpager), not served: a pager of banner
// pages. Shows its adapter's pages in a ViewPager2, turns to the next page every few seconds
// while its lifecycle is resumed (back to the first after the last), and keeps a margin between
// pages.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements DefaultLifecycleObserver {
    private static final long INTERVAL = 3000;

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> adapter;
    private boolean resumed = true;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            }
            schedule();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** The stand-in draws no page indicator, so its gap has nothing to space. */
    public BannerViewPager<T> setIndicatorGap(int gap) {
        return this;
    }

    /** The stand-in draws no page indicator: it is never visible, whatever is asked. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    /** Drops the margin between pages that setPageMargin set. */
    public void removeMarginPageTransformer() {
        viewPager.setPageTransformer(null);
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    /** Shows these items as the pages, from the first. */
    public void create(List<? extends T> data) {
        if (adapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        adapter.setData(data);
        if (viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
        viewPager.setCurrentItem(0, false);
        schedule();
    }

    public void refreshData(List<? extends T> data) {
        create(data);
    }

    public List<T> getData() {
        return adapter == null ? java.util.Collections.<T>emptyList() : adapter.getData();
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    private void schedule() {
        handler.removeCallbacks(turnPage);
        if (resumed && adapter != null && adapter.getItemCount() > 1) {
            handler.postDelayed(turnPage, INTERVAL);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        resumed = true;
        schedule();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        resumed = false;
        handler.removeCallbacks(turnPage);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(turnPage);
    }
}
