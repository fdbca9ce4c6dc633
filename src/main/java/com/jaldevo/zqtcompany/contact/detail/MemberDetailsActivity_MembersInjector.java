/*
 * Fills the injectable fields of a MemberDetailsActivity from three stored providers. The two
 * fragment-injector dispatchers are set through the DaggerAppCompatActivity injector, and the
 * MemberDetailsPresenter is written straight into the activity's field. The constructor and create
 * only keep the providers, so nothing is fetched until injectMembers runs.
 */
package com.jaldevo.zqtcompany.contact.detail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MemberDetailsActivity_MembersInjector implements MembersInjector<MemberDetailsActivity> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<MemberDetailsPresenter> memberDetailsPresenterProvider;

    public MemberDetailsActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<MemberDetailsPresenter> memberDetailsPresenterProvider){
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.memberDetailsPresenterProvider = memberDetailsPresenterProvider;
    }
    @Override
    public void injectMembers(MemberDetailsActivity instance) {
        // Base-class fields are set before the presenter, so all three are filled when
        // injectMembers returns. Each get() runs on every call, so whether instances are shared is
        // up to the providers.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance,supportFragmentInjectorProvider.get());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance,frameworkFragmentInjectorProvider.get());
        injectMemberDetailsPresenter(instance,memberDetailsPresenterProvider.get());
        
    }

    public static MembersInjector<MemberDetailsActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<MemberDetailsPresenter> memberDetailsPresenterProvider){
        return new MemberDetailsActivity_MembersInjector(supportFragmentInjectorProvider,frameworkFragmentInjectorProvider,memberDetailsPresenterProvider);
    }
    /**
     * Static so the presenter can be set without a MembersInjector object; it assigns the field
     * directly, so memberDetailsPresenter must stay visible in this package.
     */
    public static void injectMemberDetailsPresenter(MemberDetailsActivity instance, MemberDetailsPresenter memberDetailsPresenter){
        instance.memberDetailsPresenter = memberDetailsPresenter;
    }
}
