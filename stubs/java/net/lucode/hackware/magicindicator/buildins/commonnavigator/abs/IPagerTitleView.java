/*
 * Stand-in for MagicIndicator's IPagerTitleView: one tab title of a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** Left edge of the title's content (text), relative to the view's own left edge. */
    int getContentLeft();

    /** Right edge of the title's content (text), relative to the view's own left edge. */
    int getContentRight();
}
