/*
 * Row with an icon, a title and a count, inflated from a layout. The attributes and both setters
 * replace the icon or title only when given a non-null drawable or non-empty string, so the
 * layout's own values stay otherwise. This class only ever makes the count visible.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hugewaves.vidiwave.R;


/**
 * 我的item控件
 */
public class MineItemView extends RelativeLayout {

    // 图标
    public final ImageView iconView;

    // 标题文本内容
    public final TextView titleText;

    // 数量
    public final TextView numText;

    public MineItemView(Context context) {
        this(context, null);
    }

    public MineItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MineItemView(Context context, AttributeSet attributeSet, int defaultAttributeSet) {
        super(context, attributeSet, defaultAttributeSet);
        // 根据布局layout获取View对象
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.layout_mine_item, this, true);
        iconView = view.findViewById(R.id.item_img);
        titleText = view.findViewById(R.id.item_txt);
        numText = view.findViewById(R.id.item_num);

        // 读取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MineItemView);

        if (null != typedArray) {
            // 设置图标
            Drawable icon = typedArray.getDrawable(0);
            if (null != icon) {
                iconView.setImageDrawable(icon);
            }
            String title = typedArray.getString(3);
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            boolean showNum = typedArray.getBoolean(2,false);
            // A false flag leaves whatever visibility the layout gave the count.
            if(showNum){
                numText.setVisibility(View.VISIBLE);
            }
            typedArray.recycle();
        }
    }

    /**
     * 设置图标
     *
     * @param icon icon
     */
    public void setImageDrawable(Drawable icon) {
        if (null != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    /**
     * 设置标题
     *
     * @param title title
     */
    public void setText(String title) {
        // A null or empty title is ignored, so this setter cannot clear the text.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }
}
