/*
 * Stand-in for MagicIndicator's IPagerIndicator: the mark drawn under the selected title, driven by
 * the page events the MagicIndicator forwards.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Title positions, given after every layout of the navigator. */
    void onPositionDataProvide(List<PositionData> dataList);
}
