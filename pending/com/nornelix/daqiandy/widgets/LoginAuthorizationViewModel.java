package com.nornelix.daqiandy.widgets;

import android.animation.ValueAnimator;
import android.graphics.RectF;

/**
 * The pager indicator's slide to another tab: each frame moves the line's centre from startX
 * towards endX at the target tab's width and height, in the target tab's colours.
 */
public final class LoginAuthorizationViewModel implements ValueAnimator.AnimatorUpdateListener {
    public final MyLinePagerIndicator indicator;
    public final float startX;
    public final float endX;
    public final float width;
    public final RectF target;
    public final int endPos;

    public LoginAuthorizationViewModel(MyLinePagerIndicator indicator, float startX, float endX, float width, RectF target, int endPos) {
        this.indicator = indicator;
        this.startX = startX;
        this.endX = endX;
        this.width = width;
        this.target = target;
        this.endPos = endPos;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = (Float) animation.getAnimatedValue();
        float centerX = startX + (endX - startX) * fraction;
        indicator.indicatorRect.set(centerX - width / 2, target.top, centerX + width / 2, target.bottom);
        indicator.updateShader(endPos);
        indicator.invalidate();
    }
}
