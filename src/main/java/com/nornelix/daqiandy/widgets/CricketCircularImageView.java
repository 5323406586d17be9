package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A team or player picture, clipped to a circle (style 0) or to a rounded square (style 1) whose
 * corner radius is the given size in dp. The picture itself is loaded into the image view.
 */
public class CricketCircularImageView extends FrameLayout {
    private final ImageView img;
    private int style = 0;
    private float radius = 0f;

    public CricketCircularImageView(Context context) {
        this(context, null);
    }

    public CricketCircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (style == 0) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                } else {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            }
        });
        setClipToOutline(true);
    }

    public ImageView getImg() {
        return img;
    }

    public void setStyle(int style, int sizeDp) {
        this.style = style;
        radius = sizeDp * getResources().getDisplayMetrics().density;
        invalidateOutline();
    }

    public void setup(int style, int sizeDp) {
        setStyle(style, sizeDp);
    }

    public void setBorder(int style, int sizeDp) {
        setStyle(style, sizeDp);
    }
}
