/*
 * Draws a rounded bar for a MagicIndicator tab strip, keeping its bounds in indicatorRect and
 * painting them in onDraw. Tab bounds arrive via onPositionDataProvide. While a page scrolls, the
 * bar's edges are interpolated between the current and next tab. A page selection or size change
 * snaps the bar to currentPosition through computeRect and jumpToPosition. animateTo drives a
 * ValueAnimator between tabs, and while it runs, scrolling, selection and resizing leave the bar
 * alone. The colour is a two-colour gradient when one is set, otherwise a solid colour picked by
 * position.
 */
package com.nornelix.daqiandy.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import app.tasks.TaskRunnable;
import app.support2.AppUtils;

/**
 * 线条样式的页面指示器
 */
public class MyLinePagerIndicator extends View implements IPagerIndicator {

    /**
     * 指示器的模式
     */
    public int mode;

    /**
     * 线条的高度
     */
    public float lineHeight;

    /**
     * 只对模式2生效
     */
    public float lineWidth;

    /**
     * 圆角半径
     */
    public float roundRadius;

    /**
     * 动画起始的插入器
     */
    public Interpolator startInterpolator = new LinearInterpolator();

    /**
     * 动画结束的插入器
     */
    public Interpolator endInterpolator = new LinearInterpolator();

    /**
     * 水平方向偏移量，只对模式0和1生效
     */
    public float xOffset;

    /**
     * 指示器画在控件内的y方向偏移量
     */
    public float yOffset;

    /**
     * 当前位置
     */
    public int currentPosition;

    /**
     * 动画当前位置数据
     */
    public final RectF indicatorRect = new RectF();

    // 默认的单色background情况
    public List<Integer> colors;

    // 渐变的两个颜色值
    public List<Integer> gradientColors;

    /**
     * 指示器位置变化的动画
     */
    public ValueAnimator animator;

    /**
     * Tab bounds supplied by the navigator. While this is null or empty, scroll updates, animateTo
     * and computeRect all bail out.
     */
    public List<PositionData> dataList;

    /**
     * Shared by scrolling, jumping and drawing. Its shader or colour persists between frames until
     * replaced.
     */
    public final Paint paint;

    // 构造方法
    public MyLinePagerIndicator(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The bar height and the mode-2 bar width start from ScreenHelpers.dpToPx with 3.0 and
        // 10.0. mode stays 0 unless changed.
        lineHeight = kotlin.collections.ScreenHelpers.dpToPx(context, 3.0);
        lineWidth = kotlin.collections.ScreenHelpers.dpToPx(context, 10.0);
    }

    @Override
    public final void onPositionDataProvide(List<PositionData> dataList) {
        this.dataList = dataList;
        // The list is stored even during an animation, so later computeRect calls use it. Only the
        // post is skipped.
        if (animator == null || !animator.isRunning()) {
            post(new TaskRunnable(this, 26));
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll updates are dropped while animateTo's animator runs, so the two never write
        // indicatorRect at once.
        if (animator == null || !animator.isRunning()) {
            if (dataList == null || dataList.isEmpty()) {
                return;
            }
            PositionData current = FragmentContainerHelper.getPositionData(position, dataList);
            PositionData next = FragmentContainerHelper.getPositionData(position + 1, dataList);

            float leftX;
            float nextLeftX;
            float rightX;
            float nextRightX;
            // Mode 0 insets the full tab bounds by xOffset on each side, and mode 1 insets the
            // content bounds. Any other mode centres a lineWidth bar in the tab. For a tab at left
            // 100, width 80 and lineWidth 30, that gives 125 to 155.
            if (mode == 0) {
                leftX = current.left + xOffset;
                nextLeftX = next.left + xOffset;
                rightX = current.right - xOffset;
                nextRightX = next.right - xOffset;
            } else if (mode == 1) {
                leftX = current.contentLeft + xOffset;
                nextLeftX = next.contentLeft + xOffset;
                rightX = current.contentRight - xOffset;
                nextRightX = next.contentRight - xOffset;
            } else {
                leftX = current.left + ((current.width() - lineWidth) / 2);
                nextLeftX = next.left + ((next.width() - lineWidth) / 2);
                rightX = current.left + ((current.width() + lineWidth) / 2);
                nextRightX = next.left + ((next.width() + lineWidth) / 2);
            }
            // Each edge has its own interpolator. With linear ones and positionOffset 0.5, a left
            // edge moving from 125 to 225 lands at 175. Different interpolators change the bar's
            // width mid-swipe.
            indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
            indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
            // The bar is lineHeight tall and sits yOffset above the view's bottom.
            indicatorRect.top = getHeight() - lineHeight - yOffset;
            indicatorRect.bottom = getHeight() - yOffset;

            // The gradient needs at least two colours and takes priority. A new shader is built
            // each step because its endpoints follow the bar.
            if (gradientColors != null && gradientColors.size() >= 2) {
                Shader mShader = new LinearGradient(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom, gradientColors.get(0),
                        gradientColors.get(1), Shader.TileMode.MIRROR);
                paint.setShader(mShader);
            } else {
                if (colors != null && colors.size() > 0) {
                    // Math.abs and modulo wrap positions onto the list. With three colours,
                    // positions 4 and 5 pick indices 1 and 2, mixed by blendColors using
                    // positionOffset.
                    int currentColor = colors.get(Math.abs(position) % colors.size());
                    int nextColor = colors.get(Math.abs(position + 1) % colors.size());
                    int color = AppUtils.blendColors(positionOffset, currentColor, nextColor);
                    paint.setColor(color);
                }
            }
            invalidate();
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is recorded even during an animation, so a later jump uses the newest page.
        currentPosition = position;
        if (animator == null || !animator.isRunning()) {
            jumpToPosition(currentPosition);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * 开始执行动画
     *
     * @param startPos 开始位置
     * @param endPos   结束位置
     * @param period   动画周期
     */
    public final void animateTo(final int startPos, final int endPos, long period) {
        // This is set before any early return, so it holds endPos even when no animation starts.
        currentPosition = endPos;
        // The running state must be read before cancel(), which would make isRunning false.
        final boolean shouldBreakCurrentAnimation = (animator != null) && animator.isRunning();
        // 如果当前正在动画过程中，取消它
        if (animator != null) {
            animator.cancel();
        }
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        final RectF temp = computeRect(endPos);
        if (temp == null) {
            return;
        }
        final RectF currentRect;
        // When cutting into a running animation, the bar starts from where it is now instead of
        // snapping back to startPos.
        if (shouldBreakCurrentAnimation && !indicatorRect.isEmpty()) {
            currentRect = new RectF(indicatorRect);
        } else {
            currentRect = computeRect(startPos);
        }
        if (currentRect == null) {
            return;
        }
        // 位置相同或周期不为正时不执行动画
        if (startPos == endPos || period <= 0) {
            indicatorRect.set(temp);
            updateShader(endPos);
            invalidate();
            return;
        }
        // Only the two centres, the target width, the target rect and endPos go to
        // LoginAuthorizationViewModel, which handles the per-frame updates.
        float startX = currentRect.centerX();
        float endX = temp.centerX();
        // 等会动画变化的时候会用到
        final float finalWidth = temp.width();
        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(period);
        animator.addUpdateListener(new LoginAuthorizationViewModel(this, startX, endX, finalWidth, temp, endPos));
        animator.start();

    }

    public final RectF computeRect(int position) {

        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        // 将位置限制在有效范围内
        int nextPosition = Math.max(0, Math.min(position, dataList.size() - 1));
        PositionData nextPositionData = dataList.get(nextPosition);
        // 生成的矩形RectF
        RectF nextRect = new RectF();//左/上/右/下
        if (mode == 0) {
            nextRect.left = nextPositionData.left + xOffset;
            nextRect.right = nextPositionData.right - xOffset;
        } else if (mode == 1) {
            nextRect.left = nextPositionData.contentLeft + xOffset;
            nextRect.right = nextPositionData.contentRight - xOffset;
        } else {
            nextRect.left = nextPositionData.left + ((nextPositionData.width() - lineWidth) / 2);
            nextRect.right = nextPositionData.left + ((nextPositionData.width() + lineWidth) / 2);
        }
        // Top and bottom come from getHeight(), so rects computed before layout sit above the
        // view. onSizeChanged recomputes them.
        nextRect.top = getHeight() - lineHeight - yOffset;
        nextRect.bottom = getHeight() - yOffset;
        return nextRect;
    }

    /**
     * 跳到指定位置
     *
     * @param position 位置
     */
    public final void jumpToPosition(int position) {
        final RectF targetRect = computeRect(position);
        if (targetRect == null) {
            return;
        }
        indicatorRect.set(targetRect);
        //设置画笔颜色
        updateShader(position);
        invalidate();
    }

    //设置画笔颜色
    public final void updateShader(int position) {
        // The solid-colour branch clears the shader first, because a shader on the paint overrides
        // its colour. With neither list set, the paint keeps its previous state.
        if (gradientColors != null && gradientColors.size() >= 2) {
            Shader mShader = new LinearGradient(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom, gradientColors.get(0),
                    gradientColors.get(1), Shader.TileMode.MIRROR);
            paint.setShader(mShader);
        } else {
            if (colors != null && colors.size() > 0) {
                paint.setShader(null);
                int currentColor = colors.get(Math.abs(position) % colors.size());
                paint.setColor(currentColor);
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldHh) {
        super.onSizeChanged(w, h, oldw, oldHh);
        // 如果动画正在进行，那么忽略操作
        if (animator != null && animator.isRunning()) {
            return;
        }
        jumpToPosition(currentPosition);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float dr = roundRadius;
        // roundRadius is used for both corner radii.
        canvas.drawRoundRect(indicatorRect, dr, dr, paint);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array as a fixed-size list. Calling with no arguments
        // gives an empty list, which the colour branches ignore.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // A null interpolator becomes a linear one, so getInterpolation never runs on null.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setGradientColors(Integer... gradientColors) {
        this.gradientColors = Arrays.asList(gradientColors);
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        // Only 0, 1 and 2 are accepted. Writing the public field directly skips this check, and
        // computeRect then treats any other value like 2.
        if (mode == 2 || mode == 0 || mode == 1) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }


    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
