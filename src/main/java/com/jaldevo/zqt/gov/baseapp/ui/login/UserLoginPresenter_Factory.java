/*
 * Builds UserLoginPresenter instances either through a Retrofit Provider or directly from a
 * Retrofit. get delegates to provideInstance, which asks the Provider for a Retrofit each time.
 * create and newUserLoginPresenter are the static entry points for the two routes.
 */
package com.jaldevo.zqt.gov.baseapp.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserLoginPresenter_Factory implements Factory<UserLoginPresenter> {
    private final Provider<Retrofit> retrofitProvider;

    public UserLoginPresenter_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserLoginPresenter get() {
        return provideInstance(retrofitProvider);
    }

    public static UserLoginPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
        // Each call constructs a new presenter; nothing is cached here.
        return new UserLoginPresenter(retrofitProvider.get());
    }

    public static UserLoginPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
        return new UserLoginPresenter_Factory(retrofitProvider);
    }

    public static UserLoginPresenter newUserLoginPresenter(Retrofit retrofit) {
        return new UserLoginPresenter(retrofit);
    }
}
