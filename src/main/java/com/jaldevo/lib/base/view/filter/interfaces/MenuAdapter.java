package com.jaldevo.lib.base.view.filter.interfaces;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Supplies the menus of a DropDownMenu. DropDownMenu.setMenuAdapter makes one header per menu
 * (getMenuCount(), titled getMenuTitle(position)) and asks once for each menu's panel with
 * getView(position, parentContainer). parentContainer is the frame the panel is shown in while
 * its menu is open: use it only for inflating (inflate(layout, parentContainer, false)); do not
 * add the view to it, DropDownMenu does that. The panel keeps layout params it sets on itself
 * (e.g. a fixed height); without them it is full width and as tall as its content.
 */
public interface MenuAdapter {

    int getMenuCount();

    String getMenuTitle(int position);

    View getView(int position, FrameLayout parentContainer);
}
