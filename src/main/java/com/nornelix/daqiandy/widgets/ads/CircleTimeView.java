/*
 * Custom View that draws a countdown dial: a background circle, a smaller inner disc, a filled
 * progress wedge growing clockwise from the top, and the seconds left as centred text.
 * setStartTime hands a duration to CircleCountDownTimer, which writes percent and remainingSeconds
 * into this view's public fields and calls postInvalidate, so onDraw only reads that shared state.
 * onDraw also relies on the radius, centre, width and height that onMeasure stores.
 */
package com.nornelix.daqiandy.widgets.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.hugewaves.vidiwave.R;

public class CircleTimeView extends View {
    public final float strokeWidth;
    public float radius;
    public int percent;
    public final int progressColor;
    public final int backgroundColor;
    public final float textSize;
    public float centerX;
    public float centerY;
    public int sweepAngle;
    /**
     * Non-null only while a countdown runs; setCurPercent refuses to start another, and
     * CircleCountDownTimer.onFinish cancels and clears it.
     */
    public CountDownTimer countDownTimer;
    public int remainingSeconds; // 使用remainingSeconds来跟踪剩余秒数
    public int width;
    public int height;

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within app_side_index_bar: 5 stroke width (default 30dp), 2
        // initial percent, 4 progress colour, 0 background colour, 1 text size (default 20sp), 3
        // radius (default 100dp), with dp and sp defaults converted to whole pixels.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.app_side_index_bar, defStyleAttr, 0);
        strokeWidth = a.getDimension(5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics()));
        percent = a.getInteger(2, 0);
        progressColor = a.getColor(4, 0xFFAFB4DB);
        backgroundColor = a.getColor(0, 0xFF6950A1);
        textSize = a.getDimensionPixelSize(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, context.getResources().getDisplayMetrics()));
        radius = a.getDimensionPixelSize(3,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics()));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // For example 36 percent gives 129.6, truncated to 129 degrees.
        sweepAngle = (int) (percent * 3.6); // 将百分比转换为角度（100%对应360°）
        // 绘制背景圆
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#6B000000"));
        // The inner disc is strokeWidth smaller than the background circle, so only a ring of
        // background colour stays visible around it.
        canvas.drawCircle(centerX, centerY, radius - strokeWidth, paint);
        // 绘制进度条圆弧
        paint = new Paint();
        paint.setColor(progressColor);
        paint.setAntiAlias(true);
        // The wedge's bounds come from the measured width and height inset by strokeWidth, not
        // from centerX, centerY and radius.
        RectF oval = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        // useCenter true closes the arc back to the centre, giving a filled pie slice rather than
        // an open line.
        canvas.drawArc(oval, -90, sweepAngle, true, paint); // -90°表示从顶部开始，顺时针绘制
        // 绘制剩余时间文本
        paint = new Paint();

        String text = remainingSeconds + "s";
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        paint.setColor(Color.WHITE);
        // Text is centred horizontally by its measured width; the baseline is pushed down by a
        // quarter of that width rather than by a font-metrics offset.
        canvas.drawText(text, centerX - textWidth / 2, centerY + textWidth / 4, paint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthmode = MeasureSpec.getMode(widthMeasureSpec);
        int heightmode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthmode == MeasureSpec.EXACTLY && heightmode == MeasureSpec.EXACTLY) {
            // Radius comes from the width alone, halved with integer division: 120 by 80 gives
            // radius 60 and centre (60, 40).
            radius = widthSize / 2;
            centerX = radius;
            centerY = heightSize / 2;
            width = widthSize;
            height = heightSize;
        }
        // Wrap-content sizes from the attribute radius. Any other mode mix takes an exact width or
        // height as given and sizes the rest from the radius.
        else {
            if (widthmode == MeasureSpec.EXACTLY) {
                radius = widthSize / 2;
            }
            // For example, a radius of 300 from attributes with neither dimension exact measures
            // 600 by 600 with centre (300, 300).
            width = widthmode == MeasureSpec.EXACTLY ? widthSize : (int) (2 * radius);
            height = heightmode == MeasureSpec.EXACTLY ? heightSize : (int) (2 * radius);
            centerX = radius;
            centerY = heightmode == MeasureSpec.EXACTLY ? heightSize / 2 : radius;
        }
        setMeasuredDimension(width, height);
    }


    public void setOnTimeClickListener(OnTimeClickListener onTimeClickListener) {
    }


    /**
     * time is in milliseconds and serves as both the countdown length and the total used for
     * percentages.
     */
    public void setStartTime(int time) {
        this.setCurPercent(time);
    }

    private void setCurPercent(int time) {
        // A running countdown is left untouched, so repeated calls before it finishes are ignored.
        if (countDownTimer != null)
            return;
        // Shows a value before the first tick, for example 5000 gives 5; later ticks use millis /
        // 1000 + 1 instead.
        remainingSeconds = time / 1000; // 初始化剩余秒数
        countDownTimer = new CircleCountDownTimer(this, time, time).start();
    }
}
