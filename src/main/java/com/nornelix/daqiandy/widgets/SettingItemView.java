/*
 * A settings row that inflates its own layout into itself and fills the icon, left label and arrow
 * text from XML attributes. The arrow flag picks which right-side view shows: the arrow group or
 * the plain right text. The setters change those texts and the new version marker after creation.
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


public class SettingItemView extends RelativeLayout {

    /**
     * Both shorter constructors feed into the three-argument one, which assigns every final view
     * field.
     */
    public SettingItemView(Context context) {
        this(context, null);
    }

    public final ImageView iconView;
    public final TextView typeText;
    public final TextView arrowText;
    public final TextView rightText;
    public final TextView newVersionText;
    public final Group arrowGroup;

    public void setRightArrowTxt(String txt) {
        arrowText.setText(txt);
    }

    public void setRightText(String txt) {
        rightText.setText(txt);
    }

    public void setTvNewVersionVisible(boolean bl) {
        if (bl) {
            newVersionText.setVisibility(VISIBLE);
        } else {
            // GONE is used rather than INVISIBLE, so the hidden marker takes no space in the row.
            newVersionText.setVisibility(GONE);
        }
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, the inflated children are added to this layout, and the returned
        // root is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this, true);
        iconView = rootView.findViewById(R.id.img_left);
        typeText = rootView.findViewById(R.id.tv_left_type);
        arrowText = rootView.findViewById(R.id.tv_right_arrow);
        arrowGroup = rootView.findViewById(R.id.group_arrow);
        rightText = rootView.findViewById(R.id.tv_right);
        newVersionText = rootView.findViewById(R.id.tv_new_version);

        // Indices follow R.styleable.settingItemView: 0 is the arrow flag, 1 the icon, 2
        // the left text and 4 the arrow text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.settingItemView);
        if (typedArray != null) {
            iconView.setImageDrawable(typedArray.getDrawable(1));
            typeText.setText(typedArray.getString(2));
            arrowText.setText(typedArray.getString(4));
            // The flag defaults to false, so without the attribute the right text shows and the
            // arrow group is hidden.
            boolean arrow = typedArray.getBoolean(0, false);
            if (arrow) {
                rightText.setVisibility(GONE);
                arrowGroup.setVisibility(VISIBLE);
            } else {
                rightText.setVisibility(VISIBLE);
                arrowGroup.setVisibility(GONE);
            }
            // The TypedArray goes back to the system once all values are read, and it must not be
            // used after this.
            typedArray.recycle();
        }
    }
}
