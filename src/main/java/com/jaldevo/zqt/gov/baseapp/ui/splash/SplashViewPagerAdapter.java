/*
 * Supplies a fixed set of splash pages to a ViewPager, each a freshly inflated splash_vp_child
 * layout with its own background image. instantiateItem adds the page to the container and returns
 * the view itself as the key. That is why isViewFromObject compares by identity and destroyItem
 * removes that same object.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jaldevo.zqt.gov.baseapp.R;

public class SplashViewPagerAdapter extends PagerAdapter {

    /**
     * Has to match the switch cases below: with a count above 4, positions 4 and later get no
     * splash image and keep the layout's default background.
     */
    public static final int SPLASH_IMG_COUNT = 4;

    @Override
    public int getCount() {
        return SPLASH_IMG_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.splash_vp_child, null);
        switch (position) {
            case 0:
                layout.setBackgroundResource(R.mipmap.splash_vp_1);
                break;
            case 1:
                layout.setBackgroundResource(R.mipmap.splash_vp_2);
                break;
            case 2:
                layout.setBackgroundResource(R.mipmap.splash_vp_3);
                break;
            case 3:
                layout.setBackgroundResource(R.mipmap.splash_vp_4);
                break;
        }
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
