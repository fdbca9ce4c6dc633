/*
 * Shows the four-page splash guide in an UltraViewPager with a dot indicator and moves on to
 * UserLoginActivity when the user drags past the last page. ButterKnife binds the pager in
 * onCreateView; the adapter, the page listener and the indicator are set up later in
 * onActivityCreated. The listener records whether a drag is under way and calls JumpToNext, which
 * starts the login screen and finishes the hosting activity.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.di.ActivityScoped;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.tmall.ultraviewpager.UltraViewPager;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

@ActivityScoped
public class SplashViewPagerFragment extends DaggerFragment {

    @BindView(R.id.splash_vp_viewpager)
    UltraViewPager ultraViewPager;

    private PagerAdapter adapter;
    /**
     * True only while the scroll state is dragging, so automatic scrolling alone never triggers
     * the jump.
     */
    private boolean isDragPage = false;
    /**
     * Cleared by JumpToNext, so further onPageScrolled calls in the same drag do not start the
     * login screen a second time.
     */
    private boolean canJump = true;

    @Inject
    public SplashViewPagerFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.splash_vp_frag, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        adapter = new SplashViewPagerAdapter();
        ultraViewPager.setAdapter(adapter);
        ultraViewPager.setInfiniteRatio(100);
        ultraViewPager.setAutoScroll(10000);
        ultraViewPager.setInfiniteLoop(false);
        ultraViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires only while the user drags on the last page, index 3, with a zero pixel
                // offset, as happens when pulling against the end with no next page.
                if (position == 3 && isDragPage && positionOffsetPixels == 0 && canJump) {
                    JumpToNext();
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                isDragPage = state == ViewPager.SCROLL_STATE_DRAGGING;
            }
        });
        initIndicator();
    }

    /**
     * Finishing the activity after starting the login screen keeps the splash out of the back
     * stack.
     */
    private void JumpToNext() {
        canJump = false;
        Intent intent = new Intent();
        intent.setClass(getActivity(), UserLoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void initIndicator() {
        ultraViewPager.initIndicator();
        //设置indicator排列方式
        ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL);
        //设置indicator focus状态颜色
        ultraViewPager.getIndicator().setFocusResId(0);//如有需要，使用该resId，需包含build；不使用，请调用setFocusColor
        ultraViewPager.getIndicator().setNormalResId(0);//如有需要，使用该resId，需包含build；不使用，请调用setNormalColor
        // With both resource ids at zero, the dots are drawn from these colors: blue for the
        // current page and white for the rest.
        ultraViewPager.getIndicator().setFocusColor(Color.BLUE).setNormalColor(Color.WHITE);
        // Converts 4 dp to pixels for the screen density, e.g. 8 px at a density of 2.0.
        ultraViewPager.getIndicator().setRadius((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
        //设置indicator的gravity属性
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);

        //设置margin
        ultraViewPager.getIndicator().setMargin(0, 60, 0, 0);
        //设置完后必须调用该方法
        ultraViewPager.getIndicator().build();
    }
}
