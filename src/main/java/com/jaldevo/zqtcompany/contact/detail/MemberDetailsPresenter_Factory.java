/*
 * Builds MemberDetailsPresenter instances from a Retrofit provider. get and provideInstance pull a
 * Retrofit from the provider for each new presenter, while newMemberDetailsPresenter takes one
 * directly and create only wraps the provider.
 */
package com.jaldevo.zqtcompany.contact.detail;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MemberDetailsPresenter_Factory implements Factory<MemberDetailsPresenter> {

    private final Provider<Retrofit> retrofitProvider;

    public MemberDetailsPresenter_Factory(Provider<Retrofit> retrofitProvider){
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MemberDetailsPresenter get() {
        return provideInstance(retrofitProvider);
    }

    public static MemberDetailsPresenter provideInstance(Provider<Retrofit> retrofitProvider){
        // Every call constructs a separate presenter; nothing is cached here.
        return new MemberDetailsPresenter(retrofitProvider.get());
    }

    public static MemberDetailsPresenter_Factory create(Provider<Retrofit> retrofitProvider){
        return new MemberDetailsPresenter_Factory(retrofitProvider);
    }

    public static MemberDetailsPresenter newMemberDetailsPresenter (Retrofit retrofit){
        return new MemberDetailsPresenter(retrofit);
    }
}
