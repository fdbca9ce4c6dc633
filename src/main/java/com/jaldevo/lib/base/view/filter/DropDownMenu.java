package com.jaldevo.lib.base.view.filter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaldevo.lib.base.view.filter.interfaces.MenuAdapter;
import com.jaldevo.zqt.gov.baseapp.R;

/**
 * A filter bar: a row of headers, one per menu of its MenuAdapter. Tapping a header opens that
 * menu's panel just below the bar, over the rest of the screen (which is dimmed); tapping the
 * header again or the dimmed area closes it. Children declared in the layout are shown below the
 * header row.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout mTabBar;
    private final FrameLayout mPanelContainer;
    private final FrameLayout mMask;
    private PopupWindow mPopup;
    private View[] mPanels = new View[0];
    private int mCurrent = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;

        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View line = new View(context);
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.colorLine));
        addView(line, 1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        mMask = new FrameLayout(context);
        mMask.setBackgroundColor(0x88000000);
        mMask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        mPanelContainer = new FrameLayout(context);
        mPanelContainer.setBackgroundColor(Color.WHITE);
        // Swallows taps on the panel's empty parts, so they do not reach the mask.
        mPanelContainer.setClickable(true);
        mMask.addView(mPanelContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Builds the headers and panels from adapter. */
    public void setMenuAdapter(MenuAdapter adapter) {
        close();
        mTabBar.removeAllViews();
        int count = adapter.getMenuCount();
        mPanels = new View[count];
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getMenuTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowing() && mCurrent == position) {
                        close();
                    } else {
                        open(position);
                    }
                }
            });
            mTabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            mPanels[i] = adapter.getView(i, mPanelContainer);
        }
        updateTabs();
    }

    /** Sets the header text of the menu at position. */
    public void setPositionIndicatorText(int position, String text) {
        if (position >= 0 && position < mTabBar.getChildCount()) {
            ((TextView) mTabBar.getChildAt(position)).setText(text);
        }
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

    /** Closes the open menu, if any. */
    public void close() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
        }
        mCurrent = -1;
        updateTabs();
    }

    private void open(int position) {
        mCurrent = position;
        mPanelContainer.removeAllViews();
        View panel = mPanels[position];
        if (panel != null) {
            if (panel.getParent() instanceof ViewGroup) {
                ((ViewGroup) panel.getParent()).removeView(panel);
            }
            // A panel keeps the size it set itself (e.g. a fixed height for its lists); otherwise
            // it is full width and as tall as its content.
            ViewGroup.LayoutParams own = panel.getLayoutParams();
            mPanelContainer.addView(panel, own != null ? new FrameLayout.LayoutParams(own)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (mPopup == null) {
            mPopup = new PopupWindow(mMask, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);
            mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mCurrent = -1;
                    updateTabs();
                }
            });
        }
        // The panel covers everything from the bottom of the header row to the bottom of the window.
        int[] location = new int[2];
        mTabBar.getLocationInWindow(location);
        int below = location[1] + mTabBar.getHeight();
        int height = getRootView().getHeight() - below;
        mPopup.setWidth(getRootView().getWidth() > 0 ? getRootView().getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        mPopup.setHeight(height > 0 ? height : ViewGroup.LayoutParams.MATCH_PARENT);
        if (mPopup.isShowing()) {
            mPopup.update();
        } else {
            mPopup.showAtLocation(this, Gravity.TOP | Gravity.LEFT, 0, below);
        }
        updateTabs();
    }

    private void updateTabs() {
        int selected = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        int normal = ContextCompat.getColor(getContext(), R.color.colorBlackText);
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            ((TextView) mTabBar.getChildAt(i)).setTextColor(i == mCurrent ? selected : normal);
        }
    }
}
