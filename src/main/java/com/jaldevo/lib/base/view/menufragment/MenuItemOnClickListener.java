/*
 * A click listener that closes its menu and then runs the subclass's onClickMenuItem with the item
 * it was built for.
 */
package com.jaldevo.lib.base.view.menufragment;

import android.view.View;

/** Tap on a BottomMenuFragment entry: closes the menu, then calls onClickMenuItem. */
public abstract class MenuItemOnClickListener implements View.OnClickListener {

    private final BottomMenuFragment bottomMenuFragment;
    private final MenuItem menuItem;

    public MenuItemOnClickListener(BottomMenuFragment bottomMenuFragment, MenuItem menuItem) {
        this.bottomMenuFragment = bottomMenuFragment;
        this.menuItem = menuItem;
    }

    @Override
    public void onClick(View v) {
        // A null fragment skips closing; the callback still runs, after the dismiss call.
        if (bottomMenuFragment != null) {
            bottomMenuFragment.dismiss();
        }
        onClickMenuItem(v, menuItem);
    }

    public abstract void onClickMenuItem(View v, MenuItem menuItem);
}
