/*
 * Part of the UltraViewPager stand-in: a row (or column) of dots, one per page, the current page's
 * dot in the focus colour (or focus drawable) and the others in the normal colour (or drawable).
 */
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder {

    private final UltraViewPager pager;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private Drawable focusDrawable;
    private Drawable normalDrawable;
    private int radius;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        this.pager = pager;
        this.radius = (int) (4 * context.getResources().getDisplayMetrics().density);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusResId(int focusResId) {
        this.focusDrawable = focusResId == 0 ? null : ContextCompat.getDrawable(getContext(), focusResId);
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalResId(int normalResId) {
        this.normalDrawable = normalResId == 0 ? null : ContextCompat.getDrawable(getContext(), normalResId);
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    @Override
    public void build() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        lp.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        if (getParent() == pager) {
            setLayoutParams(lp);
        } else {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            pager.addView(this, lp);
        }
        current = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    /** Called by the pager when the page changes or the adapter is replaced. */
    void setCurrent(int position) {
        current = position;
        requestLayout();
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    private int count() {
        PagerAdapter adapter = pager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private int diameter() {
        int d = radius * 2;
        if (focusDrawable != null) {
            d = Math.max(d, Math.max(focusDrawable.getIntrinsicWidth(), focusDrawable.getIntrinsicHeight()));
        }
        if (normalDrawable != null) {
            d = Math.max(d, Math.max(normalDrawable.getIntrinsicWidth(), normalDrawable.getIntrinsicHeight()));
        }
        return d;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = count();
        int d = diameter();
        // The gap between dots is always one diameter, so n dots span (2n - 1) * d, e.g. 3 dots
        // with d = 8 px span 40 px; the library's indicator builder instead lets the gap between
        // dots be set.
        int along = n <= 0 ? 0 : n * d + (n - 1) * d;
        int across = n <= 0 ? 0 : d;
        boolean horizontal = orientation != UltraViewPager.Orientation.VERTICAL;
        int w = (horizontal ? along : across) + getPaddingLeft() + getPaddingRight();
        int h = (horizontal ? across : along) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        int d = diameter();
        boolean horizontal = orientation != UltraViewPager.Orientation.VERTICAL;
        for (int i = 0; i < n; i++) {
            int left = getPaddingLeft() + (horizontal ? i * 2 * d : 0);
            int top = getPaddingTop() + (horizontal ? 0 : i * 2 * d);
            boolean focus = i == current;
            Drawable drawable = focus ? focusDrawable : normalDrawable;
            if (drawable != null) {
                drawable.setBounds(left, top, left + d, top + d);
                drawable.draw(canvas);
            } else {
                paint.setColor(focus ? focusColor : normalColor);
                canvas.drawCircle(left + d / 2f, top + d / 2f, radius, paint);
            }
        }
    }
}
