// Stands in for SVGAPlayer (com.github.yyued:SVGAPlayer-Android), not served: an animation format
// of images that move frame by frame. An image view that plays an animation over and over.
package com.opensource.svgaplayer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private ValueAnimator animator;
    /** Times the animation plays; 0 or less plays it over and over. */
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        stopAnimation();
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void startAnimation() {
        stopAnimation();
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        SVGADrawable svga = (SVGADrawable) drawable;
        SVGAVideoEntity item = svga.getVideoItem();
        int frames = Math.max(1, item.getFrames());
        animator = ValueAnimator.ofInt(0, frames - 1);
        animator.setDuration(frames * 1000L / Math.max(1, item.getFPS()));
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(loops > 0 ? loops - 1 : ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> svga.setCurrentFrame((Integer) a.getAnimatedValue()));
        animator.start();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
