/*
 * Stand-in for MagicIndicator's LinePagerIndicator: a rounded line at the bottom of the navigator
 * under the selected title. While a page scrolls, the line's left edge follows the start
 * interpolator and its right edge the end interpolator.
 * Modes: MODE_MATCH_EDGE (title width), MODE_WRAP_CONTENT (text width), MODE_EXACTLY (lineWidth).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the line flush with the bottom edge and exactly at the title's edges; unlike
 * MagicIndicator's LinePagerIndicator, this stub has no x or y offset.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private final List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgb = new ArgbEvaluator();
    private List<PositionData> mPositions = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions.isEmpty() || mLineRect.width() <= 0) {
            return;
        }
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        update();
    }

    @Override
    public void onPageSelected(int position) {
        // Moves the line straight to the selected title, whereas MagicIndicator's
        // LinePagerIndicator leaves onPageSelected empty and waits for onPageScrolled.
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Recomputes the line at once, whereas the library's indicator only stores the list and
        // waits for the next scroll event.
        mPositions = dataList == null ? new ArrayList<PositionData>() : dataList;
        update();
    }

    private void update() {
        if (mPositions.isEmpty()) {
            mLineRect.setEmpty();
            invalidate();
            return;
        }
        int last = mPositions.size() - 1;
        // An index past either end is clamped to the first or last title, so on the last page the
        // line stays put; the library instead imitates a title position beyond the edge.
        int cur = Math.max(0, Math.min(mPosition, last));
        int next = Math.max(0, Math.min(mPosition + 1, last));
        PositionData a = mPositions.get(cur);
        PositionData b = mPositions.get(next);
        float aLeft = leftOf(a);
        float aRight = rightOf(a);
        float left = aLeft + (leftOf(b) - aLeft) * mStartInterpolator.getInterpolation(mOffset);
        float right = aRight + (rightOf(b) - aRight) * mEndInterpolator.getInterpolation(mOffset);
        float bottom = getHeight();
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        if (!mColors.isEmpty()) {
            int c1 = mColors.get(cur % mColors.size());
            int c2 = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) mArgb.evaluate(mOffset, c1, c2));
        }
        invalidate();
    }

    private float leftOf(PositionData p) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return p.contentLeft;
            case MODE_EXACTLY:
                return p.horizontalCenter() - mLineWidth / 2;
            default:
                return p.left;
        }
    }

    private float rightOf(PositionData p) {
        switch (mMode) {
            case MODE_WRAP_CONTENT:
                return p.contentRight;
            case MODE_EXACTLY:
                return p.horizontalCenter() + mLineWidth / 2;
            default:
                return p.right;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        update();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
        update();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors.clear();
        if (colors != null) {
            for (Integer c : colors) {
                mColors.add(c);
            }
        }
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(0));
        }
    }

    public List<Integer> getColors() {
        return mColors;
    }

    /** The line's current bounds in navigator content coordinates (empty before the first layout). */
    public RectF getLineRect() {
        return new RectF(mLineRect);
    }
}
