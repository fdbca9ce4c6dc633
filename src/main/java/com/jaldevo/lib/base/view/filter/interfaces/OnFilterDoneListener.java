package com.jaldevo.lib.base.view.filter.interfaces;

/**
 * Told when a choice is made in one menu of a DropDownMenu: the menu position, the text for its
 * header, and the filter values (area, industry, status, capital, year, sort); values the menu
 * does not set are passed as the adapter decides.
 */
public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String area, String industry, String status,
                      String capital, String year, String sort);
}
