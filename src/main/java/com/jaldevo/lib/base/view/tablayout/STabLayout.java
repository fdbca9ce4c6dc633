/*
 * Widens every tab to fill its share of the tab strip: each time a tab is added, the tab's private
 * view is fetched through reflection on the field named "mView". That view then gets MATCH_PARENT
 * size and a layout weight of 1. All constructors only delegate to TabLayout.
 */
package com.jaldevo.lib.base.view.tablayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class STabLayout extends TabLayout {
    public STabLayout(Context context) {
        super(context);
    }

    public STabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        // This runs after super.addTab, so the tab view exists and these params replace whatever
        // the superclass gave it.
        setTab(tab);

    }

    void setTab(Tab tab){
        try {
            // If the support library has no field by this name, the exception is printed and the
            // tab keeps its default layout.
            Field mViewField = Tab.class.getDeclaredField("mView");
            mViewField.setAccessible(true);
            // The cast expects a LinearLayout; a ClassCastException is not caught and would leave
            // addTab.
            LinearLayout mView = (LinearLayout) mViewField.get(tab);
            LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            wrapParams.weight = 1;
            mView.setLayoutParams(wrapParams);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }
}
