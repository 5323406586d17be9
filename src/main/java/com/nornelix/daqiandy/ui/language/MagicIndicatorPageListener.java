/*
 * Forwards ViewPager2 scroll, scroll-state and selection callbacks to a MagicIndicator so the
 * indicator follows the pager. Every type behaves the same except when a page is selected, where
 * type 1 also logs a group main event.
 */
package com.nornelix.daqiandy.ui.language;

import app.analytics.EventTracker;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.viewpager2.widget.ViewPager2;

public final class MagicIndicatorPageListener extends ViewPager2.OnPageChangeCallback {

    /**
     * Only 1 changes behavior; 0 and any other value act alike in all three callbacks.
     */
    public final int type;

    public final MagicIndicator indicator;


    public MagicIndicatorPageListener(MagicIndicator indicator, int type) {
        this.type = type;
        this.indicator = indicator;
    }

    @Override
    public final void onPageScrollStateChanged(int value) {
        switch (this.type) {
            case 0:
                this.indicator.onPageScrollStateChanged(value);
                return;


            case 1:
                this.indicator.onPageScrollStateChanged(value);
                return;


            default:
                this.indicator.onPageScrollStateChanged(value);
                return;


        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        switch (this.type) {
            case 0:
                this.indicator.onPageScrolled(position, offset, offsetPixels);
                return;


            case 1:
                this.indicator.onPageScrolled(position, offset, offsetPixels);
                return;


            default:
                this.indicator.onPageScrolled(position, offset, offsetPixels);
                return;


        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0:
                this.indicator.onPageSelected(position);
                return;
            case 1:
                this.indicator.onPageSelected(position);
                // Logged after the indicator has been updated, with 3 as the first argument and
                // the selected page index as the second. The third argument is null.
                EventTracker.INSTANCE.logGroupMainEvent(3, position, null);
                return;
            default:
                this.indicator.onPageSelected(position);
                return;
        }
    }
}
