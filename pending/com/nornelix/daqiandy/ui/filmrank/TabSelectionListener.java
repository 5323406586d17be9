package com.nornelix.daqiandy.ui.filmrank;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.binding.FilmRankBinding3;

import com.hugewaves.vidiwave.R;

/**
 * Type 0 expects callback to be a FilmRankNewActivity, and every other type a ViewPager.
 */
public final class TabSelectionListener implements mg.d_2 {
    public final int mType;
    public final KeyEvent.Callback callback;

    public TabSelectionListener(KeyEvent.Callback callback, int type) {
        this.mType = type;
        this.callback = callback;
    }

    private final void ignoreTab(com.google.android.material.tabs.b_2 tab) {
    }

    @Override
    public final void a(com.google.android.material.tabs.b_2 tab) {
        switch (this.mType) {
            case 0:
                FilmRankNewActivity filmRankNewActivity = (FilmRankNewActivity) this.callback;
                View view = tab != null ? tab.e : null;
                TextView textView = view != null ? (TextView) view.findViewById(R.id.tv_rank_tag) : null;
                if (textView != null) {
                    textView.setTextColor(filmRankNewActivity.getResources().getColor(R.color.color_232323));
                }
                if (textView != null) {
                    textView.setTypeface(null, 1);
                }
                if (tab != null) {
                    ((FilmRankBinding3) filmRankNewActivity.getBinding()).viewPager.d(tab.d, true);
                }
                return;
            default:
                ((ViewPager) this.callback).setCurrentItem(tab.d);
                return;
        }
    }

    @Override
    public final void b(com.google.android.material.tabs.b_2 tab) {
        switch (this.mType) {
            case 0:
                TextView textView = null;
                View view = tab != null ? tab.e : null;
                if (view != null) {
                    textView = (TextView) view.findViewById(R.id.tv_rank_tag);
                }
                if (textView != null) {
                    textView.setTextColor(((FilmRankNewActivity) this.callback).getResources().getColor(R.color.color_b1a597));
                }
                if (textView != null) {
                    textView.setTypeface(null, 0);
                }
                return;
            default:
                return;
        }
    }
}
