/*
 * Reports itself as always focused, so a TextView set to marquee ellipsis keeps scrolling without
 * holding real focus. Each constructor passes straight through to AppCompatTextView.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// 始终视为已获得焦点的TextView，用于跑马灯效果
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isFocused() {
        return true; // 始终视为获得焦点
    }

}
