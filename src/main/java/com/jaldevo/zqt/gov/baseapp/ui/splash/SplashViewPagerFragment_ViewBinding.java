/*
 * Binds and unbinds the ultraViewPager field of SplashViewPagerFragment for ButterKnife. The
 * constructor looks the view up by id and throws if it is absent or of another type; unbind clears
 * the field.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldevo.zqt.gov.baseapp.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class SplashViewPagerFragment_ViewBinding implements Unbinder {
  private SplashViewPagerFragment target;

  @UiThread
  public SplashViewPagerFragment_ViewBinding(SplashViewPagerFragment target, View source) {
    this.target = target;

    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.splash_vp_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashViewPagerFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
  }
}
