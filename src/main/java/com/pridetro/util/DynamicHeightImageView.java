/*
 * Image view that can make its height a fixed multiple of its width, with the ratio set from a
 * layout attribute or from code. A ratio of zero or less leaves measuring to the normal image view
 * logic.
 */
package com.pridetro.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.pridetro.R;

public class DynamicHeightImageView extends AppCompatImageView {
    private float mHeightRatio;

    public DynamicHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs,
                R.styleable.DynamicHeightImageView,
                0, 0);

        try {
            // Reads the styleable's first attribute with a default of 0, so the view measures
            // normally when the attribute is absent; recycle runs in finally even if reading
            // throws.
            mHeightRatio = a.getFloat(0, 0f);
        } finally {
            a.recycle();
        }
    }

    public DynamicHeightImageView(Context context) {
        super(context);
    }

    public void setHeightRatio(float hr) {
        if (hr != mHeightRatio) {
            mHeightRatio = hr;
            requestLayout();
        }
    }

    public double getHeightRatio() {
        return mHeightRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mHeightRatio > 0.0) {
            // set the image views size
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is width times ratio, truncated toward zero, and the height spec is ignored.
            // Example: width 400 with ratio 1.5 gives 600, and with ratio 0.333 gives 133.
            int height = (int) (width * mHeightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // let image view sort out width and height based on it's settings
        }
    }
}
