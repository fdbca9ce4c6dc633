/*
 * Draws, after the normal text, a rounded outline around the view's bounds, taking its colour from
 * the current text colour on each draw, so it follows colour state changes.
 */
package com.jaldevo.lib.base.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A TextView framed by a thin rounded border in its current text colour, like a tag. */
public class BorderTextView extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStroke;
    private final float mRadius;

    public BorderTextView(Context context) {
        this(context, null);
    }

    public BorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The stroke is 1dp and the corner radius 3dp: at density 2 they are 2px and 6px.
        mStroke = density;
        mRadius = 3 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStroke);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(getCurrentTextColor());
        // The rectangle is inset by half the stroke, so the whole line lies inside the bounds, and
        // shifted by the scroll, which the canvas is translated by here, so the border stays on
        // the view's edges when the text scrolls.
        float half = mStroke / 2;
        mRect.set(getScrollX() + half, getScrollY() + half,
                getScrollX() + getWidth() - half, getScrollY() + getHeight() - half);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }
}
