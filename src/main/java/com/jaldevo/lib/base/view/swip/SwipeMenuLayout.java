/*
 * Lays out a row as content plus side menus and turns sideways drags into horizontal scrolling of
 * the whole view. A positive scrollX (left swipe) slides the content left to expose menus placed
 * past the right edge, and a negative one exposes menus placed before the left edge.
 * onInterceptTouchEvent takes a gesture from the children once it becomes a sideways drag or must
 * close a menu. onTouchEvent then moves the scroll within clamp() and, on release, snaps open or
 * closed with a 200 ms animator. The static sOpened, shared by every instance, records the single
 * open row.
 */
package com.jaldevo.lib.base.view.swip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose other children are menu buttons (e.g.
 * "删除") hidden beside it. A horizontal drag slides the content aside to reveal them: to the left
 * with the buttons on the right (setLeftSwipe(true), the default), or the other way round. Only one
 * row is open at a time; touching another row closes the open one, and in iOS mode
 * (setIos(true), the default) that touch does nothing else. Tapping the content of an open row
 * closes it.
 */
public class SwipeMenuLayout extends ViewGroup {

    /** The row whose menu is open, or null. */
    private static SwipeMenuLayout sOpened;

    /**
     * Minimum sideways travel in pixels before a touch counts as a drag, taken from the platform's
     * scaled touch slop.
     */
    private final int mTouchSlop;
    private boolean mIos = true;
    private boolean mLeftSwipe = true;
    /**
     * Sum of the widths plus horizontal margins of the visible menu children, recomputed on every
     * measure; it is the full scroll distance, and zero turns dragging off.
     */
    private int mMenuWidth;
    /**
     * Start of the gesture in raw screen coordinates, used by the slop test; mLastX is the x of
     * the last applied step, so each move scrolls only by the distance since the previous one.
     */
    private float mDownX;
    private float mDownY;
    private float mLastX;
    /**
     * mDragging lasts from a passed slop test until release; mBlocked marks a gesture swallowed
     * because, in iOS mode, it closed another row.
     */
    private boolean mDragging;
    private boolean mBlocked;
    /**
     * The running open or close animation, or null; it is cancelled before any new animation, drag
     * or reset, so only one source sets scrollX at a time.
     */
    private ValueAnimator mAnimator;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuLayout setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    public SwipeMenuLayout setLeftSwipe(boolean leftSwipe) {
        // Changing sides closes the row at once, because a scroll offset valid on one side is out
        // of range on the other, and requests a layout so the menus move to the other edge.
        if (mLeftSwipe != leftSwipe) {
            mLeftSwipe = leftSwipe;
            quickClose();
            requestLayout();
        }
        return this;
    }

    /** Closes the menu at once, without animation. */
    public void quickClose() {
        // Cancelling first keeps a running animator from scrolling the row open again after this
        // reset.
        cancelAnimation();
        scrollTo(0, 0);
        // The shared slot is cleared only when it points here, so another open row stays tracked.
        if (sOpened == this) {
            sOpened = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset because the loop below adds to it on every pass.
        mMenuWidth = 0;
        if (getChildCount() == 0) {
            // With no children the view takes the size the parent suggests, and the menu width
            // stays zero, so no drag can start.
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int contentWidth = content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin;
        int contentHeight = content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin;
        // Width is the parent's exact size when given, otherwise the content's width with margins;
        // menus never add to it, since they sit outside the row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : contentWidth;
        int height = resolveSize(contentHeight, heightMeasureSpec);
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            // A fixed lp.width is used exactly, while MATCH_PARENT or WRAP_CONTENT (negative
            // values) are measured unspecified, so the menu takes its natural width.
            int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Each menu is forced to the row height minus its vertical margins: a 120px row with
            // margins of 10 and 10 gives a 100px menu.
            int heightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, height - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(widthSpec, heightSpec);
            // Example: visible menus 160px and 200px wide, each with 8px side margins, give 176 +
            // 216 = 392.
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        // The content is placed at its margins and never moved; the view's scrollX does all the
        // sliding.
        content.layout(clp.leftMargin, clp.topMargin, clp.leftMargin + content.getMeasuredWidth(),
                clp.topMargin + content.getMeasuredHeight());
        // Menus sit just outside the row: after its right edge for a left swipe, before its left
        // edge otherwise.
        int x = mLeftSwipe ? getMeasuredWidth() : 0;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int w = menu.getMeasuredWidth();
            // Menus are placed outward from the edge in child order, so child 1 sits next to the
            // content. With width 400 and menus 100 and 80 wide with no margins, a left swipe puts
            // them at 400–500 and 500–580, and a right swipe at -100–0 and -180–-100.
            if (mLeftSwipe) {
                int left = x + lp.leftMargin;
                menu.layout(left, lp.topMargin, left + w, lp.topMargin + menu.getMeasuredHeight());
                x = left + w + lp.rightMargin;
            } else {
                int right = x - lp.rightMargin;
                menu.layout(right - w, lp.topMargin, right, lp.topMargin + menu.getMeasuredHeight());
                x = right - w - lp.leftMargin;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each new gesture records its start and clears the drag and block flags left from
                // the previous one.
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                mBlocked = false;
                // A touch on this row while another is open closes that one. In iOS mode this row
                // also takes the whole gesture, and mBlocked makes onTouchEvent swallow it, so the
                // touch neither clicks nor drags.
                if (sOpened != null && sOpened != this) {
                    sOpened.smoothClose();
                    if (mIos) {
                        mBlocked = true;
                        return true;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (mBlocked) {
                    return true;
                }
                // Intercepts once the move becomes a sideways drag, so the child under the finger
                // gets a cancel and later events come to onTouchEvent.
                return startDragIfNeeded(ev);
            case MotionEvent.ACTION_UP:
                // A tap on the visible content of an open row closes it and is intercepted, so the
                // child under the finger gets a cancel instead of a click.
                if (getScrollX() != 0 && isOnContent(ev)) {
                    smoothClose();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Every event of a blocked gesture is consumed, and the flag is cleared when the gesture
        // ends.
        if (mBlocked) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mBlocked = false;
            }
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // On the move that starts a drag, the row's own pressed state and pending click
                // are cancelled, so lifting the finger after a drag is no click.
                if (!mDragging && startDragIfNeeded(ev)) {
                    cancelSuperTouch(ev);
                }
                if (mDragging) {
                    // A finger moving left gives a negative dx and raises scrollX. Example: left
                    // swipe, menu width 200, scrollX 150, dx -80 gives 230, which clamp() cuts to
                    // 200.
                    float dx = ev.getRawX() - mLastX;
                    mLastX = ev.getRawX();
                    scrollTo(clamp(getScrollX() - (int) dx), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Release, or cancel, past half the menu width opens the row, otherwise it
                    // closes: with a menu width of 200, a scrollX of 120 opens and 90 closes.
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                // A tap without a drag on the content of an open row closes it and cancels the
                // row's own click.
                if (action == MotionEvent.ACTION_UP && getScrollX() != 0 && isOnContent(ev)) {
                    smoothClose();
                    cancelSuperTouch(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        // All other events get the normal View handling, so a click listener on the row still
        // works; returning true keeps the rest of the gesture coming here.
        super.onTouchEvent(ev);
        return true;
    }

    /** Starts a drag once the finger has moved mostly sideways past the touch slop. */
    private boolean startDragIfNeeded(MotionEvent ev) {
        float dx = ev.getRawX() - mDownX;
        float dy = ev.getRawY() - mDownY;
        // A drag needs menus, travel past the slop and more horizontal than vertical movement;
        // mostly vertical moves are left to the parent list.
        if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            // mLastX restarts here, so the first scroll step does not jump by the slop distance
            // already travelled.
            mLastX = ev.getRawX();
            cancelAnimation();
            if (getParent() != null) {
                // Stops the parent list from taking the gesture while the row is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    /** Clears the pressed state and pending click of the row itself. */
    private void cancelSuperTouch(MotionEvent ev) {
        // A copy of the event turned into CANCEL; it comes from MotionEvent's pool, so it is
        // recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private boolean isOnContent(MotionEvent ev) {
        int scroll = getScrollX();
        // ev.getX() does not follow this view's scroll, so visible content spans x < width −
        // scroll for a positive scroll and x > −scroll for a negative one: width 400 and scroll
        // 120 give x < 280, and scroll −120 gives x > 120.
        return scroll > 0 ? ev.getX() < getWidth() - scroll : ev.getX() > -scroll;
    }

    private int clamp(int scrollX) {
        // Left swipe limits scrollX to 0..menuWidth, and right swipe to −menuWidth..0.
        return mLeftSwipe ? Math.max(0, Math.min(mMenuWidth, scrollX)) : Math.max(-mMenuWidth, Math.min(0, scrollX));
    }

    private void smoothOpen() {
        // Opening closes any other open row first and then takes the shared slot before the
        // animation starts.
        if (sOpened != null && sOpened != this) {
            sOpened.smoothClose();
        }
        sOpened = this;
        animateTo(mLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    private void smoothClose() {
        if (sOpened == this) {
            sOpened = null;
        }
        animateTo(0);
    }

    private void animateTo(int target) {
        cancelAnimation();
        // Nothing is started when the scroll is already at the target; otherwise the animation
        // runs 200 ms from the current scroll.
        if (getScrollX() == target) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(getScrollX(), target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame applies the animated int directly as scrollX.
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row leaving the window, for instance when a list recycles it, is closed and leaves the
        // shared slot, so the static field no longer holds it and it comes back closed.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Measure and layout cast every child's params to MarginLayoutParams, so these overrides
        // give every child that type, by default full width and wrap-content height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of any other type are rejected here and replaced through
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
