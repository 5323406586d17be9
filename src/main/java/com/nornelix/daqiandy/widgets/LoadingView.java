/*
 * Draws a horizontal line centred in the view that grows by 10 pixels on each onDraw and fades as
 * it widens, down to a floor alpha of 30. Once the line reaches the view width, it snaps back to
 * its start length. Size, start length and an opaque #RRGGBB colour come from layout attributes,
 * and the stroke width follows the view height. refreshRunnable is posted after timePeriod
 * milliseconds when the view is attached while visible or becomes visible, and it is removed when
 * the view is hidden or detached.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.regex.Pattern;

import com.hugewaves.vidiwave.R;
import app.tasks.TaskRunnable;

/**
 * 自定义的加载进度条view
 */
public class LoadingView extends View {

    // 原始view的高度
    public final int defaultHeight;

    // 原始view的宽度
    public final int defaultWidth;

    // 实际宽度
    public int width;

    // 进度条的长度
    public int progress;

    // 初始的进度条宽度
    public final int startProgress;

    // 画笔
    public final Paint paint;

    // 刷新的时间间隔
    public int timePeriod = 20;

    // 颜色字符
    public final String colorString;

    // 构造方法
    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingView);
        // Indexes follow R.styleable.LoadingView: 3 colour, 2 width, 0 height, 1 start
        // length. The dimension defaults are in raw pixels.
        String str = typedArray.getString(3);
        defaultWidth = (int) typedArray.getDimension(2, 600);
        defaultHeight = (int) typedArray.getDimension(0, 5);
        startProgress = (int) typedArray.getDimension(1, 100);
        progress = startProgress;
        // matches() needs the whole string to fit, so only a 7-character #RRGGBB value passes. An
        // #AARRGGBB value throws below, because onDraw prepends its own alpha pair.
        Pattern pattern = Pattern.compile("^#[A-Fa-f0-9]{6}");
        // A missing colour attribute falls back to grey instead of failing.
        if (str == null) {
            colorString = "#808080";
        } else if (pattern.matcher(str).matches()) {
            colorString = str;
        } else {
            throw new IllegalArgumentException("wrong color string type!");
        }
        typedArray.recycle();
        // 创建画笔
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 设置画笔抗锯齿
        paint.setAntiAlias(true);
    }

    // 测量方法
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width and height are resolved separately against the attribute defaults, and the result
        // replaces the size that super computed.
        int width = measureSize(widthMeasureSpec, true);
        int height = measureSize(heightMeasureSpec, false);
        setMeasuredDimension(width, height);
    }

    public final int measureSize(int measureSpec, boolean isWidth) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED keeps the default. AT_MOST caps it, so wrap_content in a 400-pixel parent
        // gives min(600, 400) = 400. EXACTLY takes the parent's size as given.
        int result = isWidth ? defaultWidth : defaultHeight;
        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.min(result, size);
                break;
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        // The line's start length must fit the measured width, otherwise layout throws here.
        if (width < startProgress) {
            throw new IllegalArgumentException("the progressWidth must less than mWidth");
        }
        // A stroke as thick as the view, drawn along the vertical centre, fills the view top to
        // bottom.
        paint.setStrokeWidth(h);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 更新进度条长度
        if (progress < width) {
            progress = progress + 10;
        } else {
            // 进度条的长度达到view的宽度时，进度条长度重置
            progress = startProgress;
        }

        // 制造一个透明度渐变
        int alpha = 255 - (progress * 255 / width);
        alpha = Math.min(alpha, 255);
        alpha = Math.max(alpha, 30);
        String alphaString = Integer.toHexString(alpha);
        paint.setColor(Color.parseColor("#" + alphaString + colorString.substring(1, colorString.length())));
        // 画线
        canvas.drawLine(width / 2 - progress / 2, getHeight() / 2, width / 2 + progress / 2, getHeight() / 2, paint);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Removing first keeps at most one pending post when visibility changes repeatedly.
        if (visibility == View.VISIBLE) {
            removeCallbacks(refreshRunnable);
            postDelayed(refreshRunnable, timePeriod);
        } else {
            removeCallbacks(refreshRunnable);
        }
    }

    public final TaskRunnable refreshRunnable = new TaskRunnable(this, 25);

    /**
     * Zero or negative periods are ignored, and the previous value (20 by default) is kept.
     */
    public void setTimePeriod(int timePeriod) {
        if (timePeriod > 0) {
            this.timePeriod = timePeriod;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            postDelayed(refreshRunnable, timePeriod);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(refreshRunnable);
    }
}
