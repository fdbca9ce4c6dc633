/*
 * Stand-in for UltraViewPager's IUltraIndicatorBuilder: chainable settings of the page-dot
 * indicator; build() puts the indicator on the pager.
 */
package com.tmall.ultraviewpager;

public interface IUltraIndicatorBuilder {

    IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation);

    /** Drawable for the current page's dot; 0 draws a circle in the focus colour. */
    IUltraIndicatorBuilder setFocusResId(int focusResId);

    /** Drawable for the other dots; 0 draws circles in the normal colour. */
    IUltraIndicatorBuilder setNormalResId(int normalResId);

    IUltraIndicatorBuilder setFocusColor(int focusColor);

    IUltraIndicatorBuilder setNormalColor(int normalColor);

    /** Dot radius in px. */
    IUltraIndicatorBuilder setRadius(int radius);

    /** Gravity of the dot row inside the pager. */
    IUltraIndicatorBuilder setGravity(int gravity);

    /** Margins (px) of the dot row inside the pager. */
    IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom);

    /** Adds the indicator to the pager with the settings made so far (again after later changes). */
    void build();
}
