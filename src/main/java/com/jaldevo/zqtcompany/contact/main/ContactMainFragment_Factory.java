/*
 * Supplies injected ContactMainFragment instances. get delegates to provideInstance, which builds
 * the fragment with its no-argument constructor and then sets the child fragment injector and the
 * presenter, each fetched from its provider on every call. create only stores the two providers,
 * and newContactMainFragment returns a bare fragment with neither field set.
 */
package com.jaldevo.zqtcompany.contact.main;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactMainFragment_Factory implements Factory<ContactMainFragment> {


    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ContactMainPresenter> contactMainPresenterProvider;

    public ContactMainFragment_Factory(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                       Provider<ContactMainPresenter> contactMainPresenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.contactMainPresenterProvider = contactMainPresenterProvider;
    }

    @Override
    public ContactMainFragment get() {
        return provideInstance(childFragmentInjectorProvider, contactMainPresenterProvider);
    }

    public static ContactMainFragment provideInstance(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                                      Provider<ContactMainPresenter> contactMainPresenterProvider) {
        ContactMainFragment instance = new ContactMainFragment();
        // Same order as ContactMainFragment_MembersInjector.injectMembers: base-class field first,
        // then the presenter through that class's static setter.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        ContactMainFragment_MembersInjector.injectContactMainPresenter(instance, contactMainPresenterProvider.get());
        return instance;
    }

    public static ContactMainFragment_Factory create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                                     Provider<ContactMainPresenter> contactMainPresenterProvider) {
        return new ContactMainFragment_Factory(childFragmentInjectorProvider, contactMainPresenterProvider);
    }


    /**
     * Callers must fill the fields themselves, for example through
     * ContactMainFragment_MembersInjector, before register runs.
     */
    public static ContactMainFragment newContactMainFragment() {
        return new ContactMainFragment();
    }
}
