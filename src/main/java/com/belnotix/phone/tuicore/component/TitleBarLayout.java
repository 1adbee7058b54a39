/*
 * Builds a title bar of three children laid out left to right: a clickable group holding a back
 * label, a centered title that fills the remaining width, and an icon on the right. Callers reach
 * the left group and the icon through getters, set the left click handler on the whole group, and
 * set the title text.
 */
package com.belnotix.phone.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnotix.phone.tuicore.component.interfaces.ITitleBarLayout;
import com.belnotix.study.R;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {

    private final LinearLayout leftGroup;
    private final TextView middleTitle;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        leftGroup = new LinearLayout(context);
        TextView leftTitle = new TextView(context);
        leftTitle.setText(R.string.title_bar_back);
        leftGroup.addView(leftTitle);
        middleTitle = new TextView(context);
        middleTitle.setGravity(Gravity.CENTER);
        rightIcon = new ImageView(context);
        addView(leftGroup);
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightIcon);
    }

    public LinearLayout getLeftGroup() {
        return leftGroup;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    /**
     * The listener goes on the group rather than its label, so the whole left area responds to a
     * tap.
     */
    public void setOnLeftClickListener(OnClickListener listener) {
        leftGroup.setOnClickListener(listener);
    }

    public void setTitle(String title, Position position) {
        middleTitle.setText(title);
    }
}
