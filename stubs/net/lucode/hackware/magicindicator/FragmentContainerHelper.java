// Stands in for MagicIndicator's FragmentContainerHelper (com.github.hackware1993:MagicIndicator),
// not served: drives the attached tab strips when a screen switches its fragments without a pager.
package net.lucode.hackware.magicindicator;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> magicIndicators = new ArrayList<>();
    private ValueAnimator scrollAnimator;
    private int lastSelectedIndex;
    private int duration = 150;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();

    /** The position data of an index; past the ends it is extrapolated from the nearest tab. */
    public static PositionData getPositionData(int index, List<PositionData> list) {
        if (index >= 0 && index <= list.size() - 1) {
            return list.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference = index < 0 ? list.get(0) : list.get(list.size() - 1);
        int offset = index < 0 ? index : index - list.size() + 1;
        int width = reference.width();
        result.left = reference.left + offset * width;
        result.top = reference.top;
        result.right = reference.right + offset * width;
        result.bottom = reference.bottom;
        result.contentLeft = reference.contentLeft + offset * width;
        result.contentTop = reference.contentTop;
        result.contentRight = reference.contentRight + offset * width;
        result.contentBottom = reference.contentBottom;
        return result;
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        magicIndicators.add(magicIndicator);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Selects a tab on every attached strip, sliding there over the duration when smooth. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (lastSelectedIndex == selectedIndex) {
            return;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        for (MagicIndicator indicator : magicIndicators) {
            indicator.onPageSelected(selectedIndex);
        }
        if (smooth) {
            dispatchScrollState(1);
            scrollAnimator = ValueAnimator.ofFloat(lastSelectedIndex, selectedIndex);
            scrollAnimator.setDuration(duration);
            scrollAnimator.setInterpolator(interpolator);
            scrollAnimator.addUpdateListener(animation -> {
                float position = (float) animation.getAnimatedValue();
                int index = (int) position;
                for (MagicIndicator indicator : magicIndicators) {
                    indicator.onPageScrolled(index, position - index, 0);
                }
            });
            final int target = selectedIndex;
            scrollAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    for (MagicIndicator indicator : magicIndicators) {
                        indicator.onPageScrolled(target, 0f, 0);
                    }
                    dispatchScrollState(0);
                }
            });
            scrollAnimator.start();
        } else {
            dispatchScrollState(2);
            for (MagicIndicator indicator : magicIndicators) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
            dispatchScrollState(0);
        }
        lastSelectedIndex = selectedIndex;
    }

    private void dispatchScrollState(int state) {
        for (MagicIndicator indicator : magicIndicators) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
