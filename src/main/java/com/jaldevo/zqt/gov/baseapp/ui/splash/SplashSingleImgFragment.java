/*
 * Shows a splash screen consisting only of the splash_si_frag layout, inflated without attaching
 * it to the container because the fragment manager adds the returned view itself.
 */
package com.jaldevo.zqt.gov.baseapp.ui.splash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldevo.zqt.gov.baseapp.R;
import com.jaldevo.zqt.gov.baseapp.di.ActivityScoped;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Scoped to the activity and created by Dagger through the injectable no-argument constructor.
 */
@ActivityScoped
public class SplashSingleImgFragment extends DaggerFragment {

    @Inject
    public SplashSingleImgFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.splash_si_frag, container, false);
    }
}
