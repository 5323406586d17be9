// Stands in for the swipe-back layout (cn.bingoogolapple:bga-swipebacklayout), not served: it
// wraps an activity's window content, lets a drag from the left edge slide it away, and tells
// its listener how far it slid and whether the swipe went past the threshold (opened) or not.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BGASwipeBackLayout extends FrameLayout {
    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelOpened(View panel);

        void onPanelClosed(View panel);
    }

    private static final int SHADOW_WIDTH_DP = 12;

    private final int touchSlop;
    private final int edgeSize;
    private final Paint shadowPaint = new Paint();
    private View content;
    private PanelSlideListener panelSlideListener;
    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private boolean navigationBarOverlap;
    private float swipeBackThreshold = 0.3f;
    private float downX;
    private float downY;
    private boolean tracking;
    private boolean sliding;
    private float slideOffset;

    public BGASwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /** Moves the activity's window content into this layout, which takes its place. */
    public void attachToActivity(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View child = decor.getChildAt(0);
        decor.removeView(child);
        addView(child);
        content = child;
        decor.addView(this);
    }

    public boolean isSliding() {
        return sliding;
    }

    public void setPanelSlideListener(PanelSlideListener listener) {
        panelSlideListener = listener;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = onlyTrackingLeftEdge;
    }

    public void setIsWeChatStyle(boolean weChatStyle) {
        this.weChatStyle = weChatStyle;
    }

    public void setIsNeedShowShadow(boolean needShowShadow) {
        this.needShowShadow = needShowShadow;
    }

    public void setIsShadowAlphaGradient(boolean shadowAlphaGradient) {
        this.shadowAlphaGradient = shadowAlphaGradient;
    }

    public void setSwipeBackThreshold(float threshold) {
        swipeBackThreshold = threshold;
    }

    public void setIsNavigationBarOverlap(boolean overlap) {
        navigationBarOverlap = overlap;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeBackEnable || content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = !onlyTrackingLeftEdge || downX <= edgeSize;
                sliding = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (tracking && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    sliding = true;
                }
                return sliding;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!sliding) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && tracking && swipeBackEnable;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                slideTo(Math.max(0f, Math.min(1f, (ev.getX() - downX) / Math.max(1, getWidth()))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                sliding = false;
                if (slideOffset >= swipeBackThreshold) {
                    slideTo(1f);
                    if (panelSlideListener != null) {
                        panelSlideListener.onPanelOpened(content);
                    }
                } else {
                    slideTo(0f);
                    if (panelSlideListener != null) {
                        panelSlideListener.onPanelClosed(content);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void slideTo(float offset) {
        slideOffset = offset;
        content.setTranslationX(offset * getWidth());
        if (panelSlideListener != null) {
            panelSlideListener.onPanelSlide(content, offset);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (needShowShadow && content != null && slideOffset > 0f && slideOffset < 1f) {
            float left = content.getTranslationX();
            float width = SHADOW_WIDTH_DP * getResources().getDisplayMetrics().density;
            int alpha = shadowAlphaGradient ? (int) (0x66 * (1f - slideOffset)) : 0x66;
            shadowPaint.setShader(new LinearGradient(left - width, 0, left, 0,
                    Color.TRANSPARENT, Color.argb(alpha, 0, 0, 0), Shader.TileMode.CLAMP));
            canvas.drawRect(left - width, 0, left, getHeight(), shadowPaint);
        }
    }
}
