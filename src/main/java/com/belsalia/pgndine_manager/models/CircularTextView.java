/*
 * Text view that paints a ring and a filled inner disc behind its text, and resizes itself into a
 * square whose side is its larger dimension. The constructor reads the stroke width and both
 * colors from XML attributes and keeps the colors as defaults. draw paints with the current
 * colors. setEnableCircle switches between transparent colors and those defaults, and the setters
 * replace the current values.
 */
package com.belsalia.pgndine_manager.models;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belsalia.pgndine_manager.R;

/**
 * Text view drawn over a filled circle with an outer ring; colors and width come from styled
 * attributes.
 */
public class CircularTextView extends AppCompatTextView {
    /**
     * These are the current colors that draw uses. setSolidColor and setStrokeColor change only
     * the current values, so a later setEnableCircle(true) restores the attribute colors rather
     * than the colors set in code.
     */
    int solidColor;
    int defaultSolidColor;
    int strokeColor;
    int defaultStrokeColor;
    /**
     * In pixels: either the attribute dimension or the density-scaled value from setStrokeWidth.
     */
    private float strokeWidth;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircularTextView, 0, 0);
        try {
            strokeWidth = attr.getDimension(R.styleable.CircularTextView_circleStrokeWidth, 0f);
            // Without the attribute the ring is transparent.
            strokeColor = attr.getColor(R.styleable.CircularTextView_circleStrokeColor, Color.TRANSPARENT);
            defaultStrokeColor = strokeColor;
            solidColor = attr.getColor(R.styleable.CircularTextView_circleSolidColor, Color.TRANSPARENT);
            defaultSolidColor = solidColor;
        } finally {
            attr.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Paint solidPaint = new Paint();
        solidPaint.setColor(solidColor);
        solidPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        Paint strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // Example: a view 40 high and 60 wide gives diameter 60 and radius 30, so both circles are
        // centered at (30, 30).
        int diameter = ((h > w) ? h : w);
        int radius = diameter / 2;

        // Resizing requests a new layout, so it is done only while the view is not yet square.
        if (h != w) {
            this.setHeight(diameter);
            this.setWidth(diameter);
        }
        // The disc is drawn over the full ring circle with a radius smaller by strokeWidth, so
        // only a band strokeWidth wide of the ring color shows; with width 0 the disc covers the
        // ring completely.
        canvas.drawCircle(radius, radius, radius, strokePaint);
        canvas.drawCircle(radius, radius, radius - strokeWidth, solidPaint);
        // Called last so the text sits above both circles.
        super.draw(canvas);
    }

    public void setEnableCircle(boolean enable) {
        if (!enable) {
            // A transparent circle disappears but the text remains.
            solidColor = Color.TRANSPARENT;
            strokeColor = Color.TRANSPARENT;
            return;
        }
        strokeColor = defaultStrokeColor;
        solidColor = defaultSolidColor;
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException for a string it cannot parse.
     */
    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
    }

    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
    }

    /**
     * Example: 2 dp at density 3.0 gives a 6 px ring.
     */
    public void setStrokeWidth(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        strokeWidth = (dp * scale);
    }
}
