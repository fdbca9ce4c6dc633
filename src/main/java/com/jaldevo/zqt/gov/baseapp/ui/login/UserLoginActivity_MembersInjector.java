/*
 * Fills a UserLoginActivity's injected fields from three Providers supplied at construction or
 * through create. injectMembers first sets the support and framework fragment injectors through
 * DaggerAppCompatActivity's member injector, then assigns the activity's own presenter. It calls
 * get() on each Provider every time it runs. The static injectUserLoginPresenter writes the
 * presenter field directly, so a presenter can be set without building an injector instance.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class UserLoginActivity_MembersInjector implements MembersInjector<UserLoginActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
            frameworkFragmentInjectorProvider;

    private final Provider<UserLoginPresenter> userLoginPresenterProvider;

    public UserLoginActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<UserLoginPresenter> userLoginPresenterProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.userLoginPresenterProvider = userLoginPresenterProvider;
    }

    public static MembersInjector<UserLoginActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
            Provider<DispatchingAndroidInjector<android.app.Fragment>>
                    frameworkFragmentInjectorProvider,
            Provider<UserLoginPresenter> userLoginPresenterProvider) {
        return new UserLoginActivity_MembersInjector(
                supportFragmentInjectorProvider,
                frameworkFragmentInjectorProvider,
                userLoginPresenterProvider);
    }

    /**
     * Superclass fields are set before the subclass's own field, with one Provider lookup per
     * field per call.
     */
    @Override
    public void injectMembers(UserLoginActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                instance, supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                instance, frameworkFragmentInjectorProvider.get());
        injectUserLoginPresenter(instance, userLoginPresenterProvider.get());
    }

    public static void injectUserLoginPresenter(
            UserLoginActivity instance, UserLoginPresenter userLoginPresenter) {
        // This direct write compiles only because the userLoginPresenter field in
        // UserLoginActivity is not private.
        instance.userLoginPresenter = userLoginPresenter;
    }
}
