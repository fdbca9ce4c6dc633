/*
 * Creates ContactMainPresenter objects, each from a Retrofit. get and provideInstance pull the
 * Retrofit from the stored provider once per new presenter; newContactMainPresenter takes it
 * directly and create only wraps the provider.
 */
package com.jaldevo.zqtcompany.contact.main;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContactMainPresenter_Factory implements Factory<ContactMainPresenter> {
    private final Provider<Retrofit> retrofitProvider;


    public ContactMainPresenter_Factory(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ContactMainPresenter get() {
        return provideInstance(retrofitProvider);
    }

    public static ContactMainPresenter provideInstance(Provider<Retrofit> retrofitProvider) {
        // No caching here: every call builds a distinct presenter.
        return new ContactMainPresenter(retrofitProvider.get());
    }

    public static ContactMainPresenter_Factory create(Provider<Retrofit> retrofitProvider) {
        return new ContactMainPresenter_Factory(retrofitProvider);
    }

    public static ContactMainPresenter newContactMainPresenter(Retrofit retrofit) {
        return new ContactMainPresenter(retrofit);
    }
}
