/*
 * Draws a small filled circle and moves it along a path driven by a ValueAnimator whose values are
 * Points. The context and paint fields must be set before the first measure and draw, since
 * onMeasure and onDraw read them.
 */
package com.nornelix.daqiandy.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NXHooldeView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    public Context context;
    public Point startPosition,endPosition;
    public Paint paint;
    public int radius;

    public NXHooldeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public Point getStartPoint() {
        return startPosition;
    }

    public Point getEndPoint() {
        return endPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void setStartPosition(Point startPosition) {
        // The passed Point itself is changed: its y moves up 10 pixels, so (100, 50) becomes (100,
        // 40) for the caller too.
        startPosition.y = startPosition.y-10;
        this.startPosition = startPosition;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The circle is drawn first, so any text lies over it.
        canvas.drawCircle(getMeasuredWidth() / 2,getMeasuredHeight() / 2,radius,paint);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is 6 dp whatever the measure specs say; at 480 dpi that is 6 × 3 = 18 pixels,
        // giving radius 9.
        int d = (int) (6 * (context.getResources().getDisplayMetrics().densityDpi / 160f));
        setMeasuredDimension(d,d);
        radius = d/2;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        setX(point.x);
        setY(point.y);
        invalidate();
    }
}
