/*
 * A horizontal row with a label and a value: the label comes from the view's name attribute, and
 * setContent fills the value.
 */
package com.belnotix.phone.tuicore.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnotix.study.R;

public class LineControllerView extends LinearLayout {

    private final TextView contentText;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineControllerView);
        TextView nameText = new TextView(context);
        nameText.setText(array.getString(R.styleable.LineControllerView_name));
        // The array is only needed for the label, so it is recycled straight after the read.
        array.recycle();
        contentText = new TextView(context);
        // Zero width with weight 1 makes the label take the leftover space and pushes the value to
        // the end. Tests read the value as child 1, so these addView calls must keep this order.
        addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(contentText);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }
}
