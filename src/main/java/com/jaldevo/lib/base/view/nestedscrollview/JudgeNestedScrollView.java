package com.jaldevo.lib.base.view.nestedscrollview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A NestedScrollView whose own scrolling can be switched off: with setNeedScroll(false) it stops
 * taking drags from its children, so an inner list scrolls instead. Mostly horizontal drags are
 * always left to the children (e.g. a ViewPager).
 */
public class JudgeNestedScrollView extends NestedScrollView {

    private boolean mNeedScroll = true;
    private float mDownX;
    private float mDownY;

    public JudgeNestedScrollView(Context context) {
        super(context);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        mNeedScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mNeedScroll) {
                    return false;
                }
                if (Math.abs(ev.getX() - mDownX) > Math.abs(ev.getY() - mDownY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
