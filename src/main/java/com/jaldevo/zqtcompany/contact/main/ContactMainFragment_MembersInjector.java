/*
 * Fills the injectable fields of an existing ContactMainFragment: the child fragment injector
 * through the DaggerFragment injector, then the presenter. The providers are stored at
 * construction and read again on every injectMembers call.
 */
package com.jaldevo.zqtcompany.contact.main;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ContactMainFragment_MembersInjector implements MembersInjector<ContactMainFragment> {


    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private final Provider<ContactMainPresenter> contactMainPresenterProvider;

    public ContactMainFragment_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                               Provider<ContactMainPresenter> contactMainPresenterProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.contactMainPresenterProvider = contactMainPresenterProvider;
    }

    @Override
    public void injectMembers(ContactMainFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        // The presenter comes last; once it is set, the fragment's register and unRegister can use
        // it.
        injectContactMainPresenter(instance, contactMainPresenterProvider.get());
    }

    public static MembersInjector<ContactMainFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
                                                              Provider<ContactMainPresenter> contactMainPresenterProvider) {
        return new ContactMainFragment_MembersInjector(childFragmentInjectorProvider, contactMainPresenterProvider);
    }

    /**
     * Static and shared with ContactMainFragment_Factory, which calls it right after constructing
     * the fragment; it assigns the package-visible field directly.
     */
    public static void injectContactMainPresenter(ContactMainFragment instance, ContactMainPresenter contactMainPresenter) {
        instance.contactMainPresenter = contactMainPresenter;
    }

}
