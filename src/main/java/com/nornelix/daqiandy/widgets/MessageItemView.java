/*
 * Message row inflated from a layout, with two alternative presentations held in type1Group and
 * type2Group. Attributes pick the initial type and fill the image and all texts of both types.
 * Setters later switch the type, toggle the count and red dot, and update the subtitle and time.
 * Switching only changes visibility, so the hidden type's texts are kept and reappear when it is
 * shown again.
 */
package com.nornelix.daqiandy.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.hugewaves.vidiwave.R;


/**
 * 消息item：可以切换两种不同布局
 */
public class MessageItemView extends RelativeLayout {

    // 左侧图片
    public final ImageView imageView;

    // 标题1
    public final TextView type1Name;

    // 数量
    public final TextView numText;

    // 标题2
    public final TextView type2Name;

    // 副标题
    public final TextView subDesText;

    // 时间
    public final TextView timeText;

    // 第一类型显示部分
    public final Group type1Group;

    // 第二类型显示部分
    public final Group type2Group;

    // 小红点
    public final TextView redText;

    public ImageView getImg() {
        return imageView;
    }

    /**
     * 图片赋值
     *
     * @param imgRes 图片
     */
    public void setImg(int imgRes) {
        imageView.setImageResource(imgRes);
    }

    public MessageItemView(Context context) {
        this(context, null);
    }

    public MessageItemView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MessageItemView(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        // 设置布局
        View view = LayoutInflater.from(context).inflate(R.layout.layout_message_item, this, true);
        // 初始化各个控件
        imageView = view.findViewById(R.id.img);
        type1Name = view.findViewById(R.id.tv_type1_name);
        numText = view.findViewById(R.id.tv_num);
        type2Name = view.findViewById(R.id.tv_type2_name);
        subDesText = view.findViewById(R.id.tv_sub_des);
        timeText = view.findViewById(R.id.tv_time);
        type2Group = view.findViewById(R.id.group_type2);
        type1Group = view.findViewById(R.id.group_type1);
        redText = view.findViewById(R.id.tv_red);
        // 读取自定义属性值
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MessageItemView);
        if (null != typedArray) {
            imageView.setImageDrawable(typedArray.getDrawable(1));
            type1Name.setText(typedArray.getString(3));
            numText.setText(typedArray.getString(2));
            // An absent attribute means type 1.
            boolean isType2 = typedArray.getBoolean(0, false);
            if (isType2) {
                type1Group.setVisibility(View.GONE);
                type2Group.setVisibility(View.VISIBLE);
            } else {
                type2Group.setVisibility(View.GONE);
                type1Group.setVisibility(View.VISIBLE);
            }
            type2Name.setText(typedArray.getString(5));
            subDesText.setText(typedArray.getString(4));
            timeText.setText(typedArray.getString(6));
            typedArray.recycle();
        }
    }

    /**
     * isShowNum is unboxed, so null throws NullPointerException. The text is set even when the
     * count is hidden, and GONE frees its space.
     */
    public final void setNumText(Boolean isShowNum, String num) {
        numText.setText(num);
        // 显示数字
        if (isShowNum) {
            numText.setVisibility(View.VISIBLE);
            // 不显示数字
        } else {
            numText.setVisibility(View.GONE);
        }
    }

    /**
     * 设置显示哪种类别的样式
     *
     * @param isType1 true显示第一类型，false显示第二类型
     */
    public void setGroupType1(Boolean isType1) {
        // Type 1 also hides the red dot. Type 2 makes the count INVISIBLE, which keeps its space.
        // A null argument throws on unboxing.
        if (isType1) {
            type2Group.setVisibility(View.GONE);
            redText.setVisibility(View.GONE);
            type1Group.setVisibility(View.VISIBLE);
        } else {
            type1Group.setVisibility(View.GONE);
            type2Group.setVisibility(View.VISIBLE);
            numText.setVisibility(View.INVISIBLE);
        }

    }

    public void setRedVisible(boolean visible) {
        // INVISIBLE instead of GONE keeps the dot's space reserved, so neighbouring views do not
        // move when it toggles.
        redText.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * 副标题赋值
     *
     * @param sub_des 副标题
     */
    public void setSubText(String sub_des) {
        subDesText.setText(sub_des);
    }

    /**
     * 时间赋值
     *
     * @param time time
     */
    public void setTime(String time) {
        timeText.setText(time);
    }
}
