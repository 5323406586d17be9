/*
 * LinearLayout that switches itself to a software layer from its own onDraw.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MyLinearLayout extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 绘制后切换为软件绘制图层
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The request comes after this frame has been drawn, so only later frames use the software
        // layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }
}
