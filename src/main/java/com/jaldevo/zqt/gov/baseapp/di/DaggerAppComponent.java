/*
 * Wires the app's object graph by hand. A root object keeps one SharedPreferences, one Gson
 * converter factory, one OkHttpClient and one Retrofit for its whole lifetime, plus a table that
 * maps 33 activity classes to providers of per-activity builders. Control starts in
 * inject(ZqtApplication), which gives the application its dispatching injectors. When an activity
 * is injected, its class is looked up in that table, a fresh builder receives seedInstance and
 * then build, and the resulting sub-object's inject sets fragment injectors and a newly made
 * presenter on the activity. The splash, user-main, favourite-tab and focus-tab sub-objects carry
 * their own fragment tables, and their fragment sub-objects reach back through inner-class
 * references to that table and to the root's Retrofit.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import com.jaldevo.zqt.gov.baseapp.ZqtApplication;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment_Factory;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.app.AppMainPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditorActivity;
import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditorActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppActivity;
import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment_Factory;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.HomeMainPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.DoneListPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.RecListPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.homepage.fragment.TodoListPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackActivity;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_AppMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_ContactMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_DoneListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_HomeMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_ImInfoFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_MessageMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_PushInfoFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_RecListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_SettingMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule_TodoListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingHelperActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingLocationActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment_Factory;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingMainPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.contact.ContactUsActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavoriteListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavoriteListFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavoriteListPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabModule_FavoriteListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusListFragment_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusListPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabModule_FocusListFragment;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNamePresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SystemSettingActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashActivity_MembersInjector;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashModule_SplashSingleImgFragment;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashModule_SplashViewPagerFragment;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashPresenter;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashSingleImgFragment;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashSingleImgFragment_Factory;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashViewPagerFragment;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashViewPagerFragment_Factory;
import com.jaldevo.zqtcompany.chat.im.ImInfoFragment;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment_Factory;
import com.jaldevo.zqtcompany.chat.main.MessageMainFragment_MembersInjector;
import com.jaldevo.zqtcompany.chat.main.MessageMainPresenter;
import com.jaldevo.zqtcompany.chat.push.PushInfoFragment;
import com.jaldevo.zqtcompany.chat.push.PushInfoFragment_MembersInjector;
import com.jaldevo.zqtcompany.chat.push.PushInfoPresenter;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity_MembersInjector;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailPresenter;
import com.jaldevo.zqtcompany.chat.push.search.SearchInfoActivity;
import com.jaldevo.zqtcompany.chat.push.search.SearchInfoActivity_MembersInjector;
import com.jaldevo.zqtcompany.chat.push.search.SearchInfoPresenter;
import com.jaldevo.zqtcompany.contact.company.GovernContactActivity;
import com.jaldevo.zqtcompany.contact.company.GovernContactActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.company.GovernContactPresenter;
import com.jaldevo.zqtcompany.contact.contactchoose.UserChooseActivity;
import com.jaldevo.zqtcompany.contact.cosquare.CoSquareActivity;
import com.jaldevo.zqtcompany.contact.cosquare.CoSquareActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.cosquare.CoSquarePresenter;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchPresenter;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsPresenter;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment_Factory;
import com.jaldevo.zqtcompany.contact.main.ContactMainFragment_MembersInjector;
import com.jaldevo.zqtcompany.contact.main.ContactMainPresenter;
import com.jaldevo.zqtcompany.contact.main.SearchGlobalActivity;
import com.jaldevo.zqtcompany.contact.main.SearchGlobalActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.main.SearchGlobalPresenter;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgChildActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgChildActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgChildPresenter;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainPresenter;
import com.jaldevo.zqtcompany.contact.orgstructure.SearchOrgActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.SearchOrgActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.orgstructure.SearchOrgPresenter;
import com.jaldevo.zqtcompany.contact.outercontact.OuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.OuterActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.outercontact.OuterPresenter;
import com.jaldevo.zqtcompany.contact.outercontact.SearchOuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.SearchOuterActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.outercontact.SearchOuterPresenter;
import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterPresenter;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailActivity;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailActivity_MembersInjector;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailPresenter;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root implementation of AppComponent. Unchecked and raw-type warnings are silenced because every
 * table entry casts a builder provider through the raw Provider type. Java generics are not
 * covariant, so a Provider of a specific subcomponent Builder cannot otherwise sit where a
 * Provider of AndroidInjector.Factory is declared. Every nested builder and sub-object class is
 * non-static. Each one therefore reads the provider fields of the root that created it, and
 * sub-objects from two different roots never share a Retrofit.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

    // Holds the Application passed to Builder.application; InstanceFactory returns that very
    // object on each get(). In the shown code its only reader is the SharedPreferences factory,
    // which is why initialize assigns it immediately before that factory.
    private Provider<Application> applicationProvider;

    // Each get() returns a new SplashActivitySubcomponentBuilder. Two injections of SplashActivity
    // therefore produce two independent splash sub-objects, each with its own cached pair of
    // fragments.
    private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>
            splashActivitySubcomponentBuilderProvider;

    // Leads to the largest sub-object. At activity injection it builds five top-level fragments
    // with presenters, and it registers ten fragment classes that can later request injection.
    private Provider<ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent.Builder>
            userMainActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that sets the two empty root fragment injectors and a newly built
    // ScanQrDetailPresenter on ScanQrDetailActivity.
    private Provider<ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent.Builder>
            scanQrDetailActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that gives QrCodeActivity only the two fragment injectors; no
    // presenter is constructed for this activity.
    private Provider<ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent.Builder>
            qrCodeActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds an UpdatePwdPresenter, constructed on the shared Retrofit,
    // to UpdatePwdActivity.
    private Provider<ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent.Builder>
            updatePwdActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that supplies PhoneNumActivity with fragment injectors and nothing
    // else.
    private Provider<ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent.Builder>
            phoneNumActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a NickNamePresenter to NickNameActivity after the two
    // fragment injectors.
    private Provider<ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent.Builder>
            nickNameActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds an EmailPresenter to EmailActivity after the two fragment
    // injectors.
    private Provider<ActivityBindingModule_EmailActivity.EmailActivitySubcomponent.Builder>
            emailActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that sets only the two root fragment injectors on ContactUsActivity.
    private Provider<ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Builder>
            contactUsActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that sets only the two root fragment injectors on
    // SystemSettingActivity.
    private Provider<ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent.Builder>
            systemSettingActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds an OrgMainPresenter to OrgMainActivity.
    private Provider<ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent.Builder>
            orgMainActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds an OrgChildPresenter to OrgChildActivity.
    private Provider<ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent.Builder>
            orgChildActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a MemberDetailsPresenter to MemberDetailsActivity.
    private Provider<ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent.Builder>
            memberDetailsActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds an OuterPresenter to OuterActivity.
    private Provider<ActivityBindingModule_OuterActivity.OuterActivitySubcomponent.Builder>
            outerActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds an AddOuterPresenter to AddOuterActivity.
    private Provider<ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent.Builder>
            addOuterActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a CoSquarePresenter to CoSquareActivity.
    private Provider<ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent.Builder>
            coSquareActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a GovernContactPresenter to GovernContactActivity.
    private Provider<ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent.Builder>
            governContactActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a UserLoginPresenter to UserLoginActivity.
    private Provider<ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent.Builder>
            userLoginActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a CallBackPresenter to CallBackActivity.
    private Provider<ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent.Builder>
            callBackActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a PerInfoPresenter to PerInfoActivity.
    private Provider<ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent.Builder>
            perInfoActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a CompanySearchPresenter to CompanySearchActivity.
    private Provider<ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent.Builder>
            companySearchActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that gives AppEditorActivity an AppEditPresenter; the presenter's name
    // differs from the activity's, so search by AppEditPresenter when tracing it.
    private Provider<ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent.Builder>
            appEditorActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a SearchOrgPresenter to SearchOrgActivity.
    private Provider<ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent.Builder>
            searchOrgActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a SearchOuterPresenter to SearchOuterActivity.
    private Provider<ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent.Builder>
            searchOuterActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a SearchGlobalPresenter to SearchGlobalActivity.
    private Provider<ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent.Builder>
            searchGlobalActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that sets only the two root fragment injectors on
    // SettingHelperActivity.
    private Provider<ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent.Builder>
            settingHelperActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a SearchAppPresenter to SearchAppActivity.
    private Provider<ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent.Builder>
            searchAppActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a SearchInfoPresenter to SearchInfoActivity.
    private Provider<ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent.Builder>
            searchInfoActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that adds a PushDetailPresenter to PushDetailActivity.
    private Provider<ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent.Builder>
            pushDetailActivitySubcomponentBuilderProvider;

    // Leads to a sub-object whose inject sets nothing on UserChooseActivity. That activity
    // receives neither fragment injectors nor a presenter from this graph.
    private Provider<ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent.Builder>
            userChooseActivitySubcomponentBuilderProvider;

    // Leads to a sub-object with its own two-entry fragment table, for favourite-list and
    // focus-list fragments, plus a FavouriteTabPresenter for the activity.
    private Provider<ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent.Builder>
            favouriteTabActivitySubcomponentBuilderProvider;

    // Leads to a sub-object with a one-entry fragment table for FocusListFragment, plus a
    // FocusTabPresenter for the activity.
    private Provider<ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent.Builder>
            focusTabActivitySubcomponentBuilderProvider;

    // Leads to a sub-object that sets only the two root fragment injectors on
    // SettingLocationActivity.
    private Provider<ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent.Builder>
            settingLocationActivitySubcomponentBuilderProvider;

    // Wrapped in DoubleCheck. The first get() asks AppModule for the SharedPreferences, using the
    // Application, and every later get() on this root returns that same object. In the shown code
    // only the splash sub-object reads it.
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    // Cached converter factory. Its only reader is the Retrofit factory, so it is first created
    // when Retrofit is first requested.
    private Provider<GsonConverterFactory> getGsonConverterFactoryProvider;

    // Cached OkHttpClient. Like the converter factory, it is read only by the Retrofit factory and
    // is therefore created lazily on the first Retrofit request.
    private Provider<OkHttpClient> getOkHttpClientProvider;

    // Cached Retrofit shared by every presenter this graph builds. Each presenter getter
    // constructs a new presenter but passes the same Retrofit. Example: injecting OrgMainActivity
    // and then OrgChildActivity yields two presenters that hold one Retrofit, whose client and
    // converter were made once, on the first call.
    private Provider<Retrofit> getRetrofitProvider;

    // Private, so a root can only come from Builder.build, which has already checked the
    // Application. initialize then reads builder.application and builder.appModule.
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    // Public entry point. It returns an empty builder, and its application method must be called
    // before build.
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    // Assembles the activity table anew on each call, which happens once per
    // inject(ZqtApplication). The expected size 33 equals the number of put calls. Keys are Class
    // objects: looking up SplashActivity.class yields splashActivitySubcomponentBuilderProvider,
    // and its get() returns a new builder. The raw (Provider) casts place each builder provider
    // where a provider of AndroidInjector.Factory is declared.
    private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            getMapOfClassOfAndProviderOfFactoryOf() {
        return MapBuilder.<Class<? extends Activity>,
                        Provider<AndroidInjector.Factory<? extends Activity>>>
                newMapBuilder(33)
                .put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider)
                .put(
                        UserMainActivity.class,
                        (Provider) userMainActivitySubcomponentBuilderProvider)
                .put(
                        ScanQrDetailActivity.class,
                        (Provider) scanQrDetailActivitySubcomponentBuilderProvider)
                .put(QrCodeActivity.class, (Provider) qrCodeActivitySubcomponentBuilderProvider)
                .put(
                        UpdatePwdActivity.class,
                        (Provider) updatePwdActivitySubcomponentBuilderProvider)
                .put(
                        PhoneNumActivity.class,
                        (Provider) phoneNumActivitySubcomponentBuilderProvider)
                .put(
                        NickNameActivity.class,
                        (Provider) nickNameActivitySubcomponentBuilderProvider)
                .put(EmailActivity.class, (Provider) emailActivitySubcomponentBuilderProvider)
                .put(
                        ContactUsActivity.class,
                        (Provider) contactUsActivitySubcomponentBuilderProvider)
                .put(
                        SystemSettingActivity.class,
                        (Provider) systemSettingActivitySubcomponentBuilderProvider)
                .put(
                        OrgMainActivity.class,
                        (Provider) orgMainActivitySubcomponentBuilderProvider)
                .put(
                        OrgChildActivity.class,
                        (Provider) orgChildActivitySubcomponentBuilderProvider)
                .put(
                        MemberDetailsActivity.class,
                        (Provider) memberDetailsActivitySubcomponentBuilderProvider)
                .put(OuterActivity.class, (Provider) outerActivitySubcomponentBuilderProvider)
                .put(
                        AddOuterActivity.class,
                        (Provider) addOuterActivitySubcomponentBuilderProvider)
                .put(
                        CoSquareActivity.class,
                        (Provider) coSquareActivitySubcomponentBuilderProvider)
                .put(
                        GovernContactActivity.class,
                        (Provider) governContactActivitySubcomponentBuilderProvider)
                .put(
                        UserLoginActivity.class,
                        (Provider) userLoginActivitySubcomponentBuilderProvider)
                .put(
                        CallBackActivity.class,
                        (Provider) callBackActivitySubcomponentBuilderProvider)
                .put(
                        PerInfoActivity.class,
                        (Provider) perInfoActivitySubcomponentBuilderProvider)
                .put(
                        CompanySearchActivity.class,
                        (Provider) companySearchActivitySubcomponentBuilderProvider)
                .put(
                        AppEditorActivity.class,
                        (Provider) appEditorActivitySubcomponentBuilderProvider)
                .put(
                        SearchOrgActivity.class,
                        (Provider) searchOrgActivitySubcomponentBuilderProvider)
                .put(
                        SearchOuterActivity.class,
                        (Provider) searchOuterActivitySubcomponentBuilderProvider)
                .put(
                        SearchGlobalActivity.class,
                        (Provider) searchGlobalActivitySubcomponentBuilderProvider)
                .put(
                        SettingHelperActivity.class,
                        (Provider) settingHelperActivitySubcomponentBuilderProvider)
                .put(
                        SearchAppActivity.class,
                        (Provider) searchAppActivitySubcomponentBuilderProvider)
                .put(
                        SearchInfoActivity.class,
                        (Provider) searchInfoActivitySubcomponentBuilderProvider)
                .put(
                        PushDetailActivity.class,
                        (Provider) pushDetailActivitySubcomponentBuilderProvider)
                .put(
                        UserChooseActivity.class,
                        (Provider) userChooseActivitySubcomponentBuilderProvider)
                .put(
                        FavouriteTabActivity.class,
                        (Provider) favouriteTabActivitySubcomponentBuilderProvider)
                .put(
                        FocusTabActivity.class,
                        (Provider) focusTabActivitySubcomponentBuilderProvider)
                .put(
                        SettingLocationActivity.class,
                        (Provider) settingLocationActivitySubcomponentBuilderProvider)
                .build();
    }

    // Wraps the 33-entry table in a DispatchingAndroidInjector. This is how the application finds
    // the right per-activity builder when an activity asks to be injected. Each call produces a
    // new injector over a new map.
    private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                getMapOfClassOfAndProviderOfFactoryOf());
    }

    // Receiver injector over an empty map. No BroadcastReceiver type is registered in this graph,
    // so the application gets an injector with nothing in it.
    private DispatchingAndroidInjector<BroadcastReceiver>
            getDispatchingAndroidInjectorOfBroadcastReceiver() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends BroadcastReceiver>,
                        Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                        emptyMap());
    }

    // Framework (android.app) Fragment injector over an empty map. Apart from the application,
    // each activity sub-object that sets a framework-fragment injector takes it from here, so no
    // framework fragment can be matched anywhere in this graph.
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends Fragment>,
                        Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
    }

    // Service injector over an empty map; no Service is registered here.
    private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections
                        .<Class<? extends Service>,
                                Provider<AndroidInjector.Factory<? extends Service>>>
                                emptyMap());
    }

    // Content-provider injector over an empty map; no ContentProvider is registered here.
    private DispatchingAndroidInjector<ContentProvider>
            getDispatchingAndroidInjectorOfContentProvider() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends ContentProvider>,
                        Provider<AndroidInjector.Factory<? extends ContentProvider>>>
                        emptyMap());
    }

    // Support-library Fragment injector over an empty map. The application receives it, and
    // activity sub-objects without a fragment table of their own use it as their support-fragment
    // injector. The splash, user-main, favourite-tab and focus-tab sub-objects use their own
    // tables instead.
    private DispatchingAndroidInjector<android.support.v4.app.Fragment>
            getDispatchingAndroidInjectorOfFragment2() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                Collections.<Class<? extends android.support.v4.app.Fragment>,
                        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                        emptyMap());
    }

    // Fills every provider field. The 33 builder providers come first; they capture nothing except
    // the enclosing root. The remaining assignments follow dependency order, because each create
    // call stores the provider objects it is given. applicationProvider must be set before the
    // SharedPreferences factory, and the converter and client providers before the Retrofit
    // factory. Reversing either order would store null providers that fail on the first get().
    private void initialize(final Builder builder) {
        // A plain anonymous provider rather than a cached one. get() constructs a new builder per
        // call because a builder holds a single seed activity; sharing one builder would let a
        // second seedInstance overwrite the first.
        this.splashActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
                        return new SplashActivitySubcomponentBuilder();
                    }
                };
        // Same uncached pattern for the user-main builder. A new builder per call means each
        // UserMainActivity gets its own sub-object and its own five fragments.
        this.userMainActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent.Builder get() {
                        return new UserMainActivitySubcomponentBuilder();
                    }
                };
        this.scanQrDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent.Builder get() {
                        return new ScanQrDetailActivitySubcomponentBuilder();
                    }
                };
        this.qrCodeActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent.Builder get() {
                        return new QrCodeActivitySubcomponentBuilder();
                    }
                };
        this.updatePwdActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent.Builder get() {
                        return new UpdatePwdActivitySubcomponentBuilder();
                    }
                };
        this.phoneNumActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent.Builder get() {
                        return new PhoneNumActivitySubcomponentBuilder();
                    }
                };
        this.nickNameActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent.Builder get() {
                        return new NickNameActivitySubcomponentBuilder();
                    }
                };
        this.emailActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_EmailActivity.EmailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_EmailActivity.EmailActivitySubcomponent.Builder get() {
                        return new EmailActivitySubcomponentBuilder();
                    }
                };
        this.contactUsActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Builder get() {
                        return new ContactUsActivitySubcomponentBuilder();
                    }
                };
        this.systemSettingActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent.Builder get() {
                        return new SystemSettingActivitySubcomponentBuilder();
                    }
                };
        this.orgMainActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent.Builder get() {
                        return new OrgMainActivitySubcomponentBuilder();
                    }
                };
        this.orgChildActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent.Builder get() {
                        return new OrgChildActivitySubcomponentBuilder();
                    }
                };
        this.memberDetailsActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent.Builder get() {
                        return new MemberDetailsActivitySubcomponentBuilder();
                    }
                };
        this.outerActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_OuterActivity.OuterActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_OuterActivity.OuterActivitySubcomponent.Builder get() {
                        return new OuterActivitySubcomponentBuilder();
                    }
                };
        this.addOuterActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent.Builder>() {
                    // Providers such as this one reference nested classes by simple name; those
                    // classes are inner classes of the root, so the builder they create is bound
                    // to this root instance.
                    @Override
                    public ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent.Builder get() {
                        return new AddOuterActivitySubcomponentBuilder();
                    }
                };
        this.coSquareActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent.Builder get() {
                        return new CoSquareActivitySubcomponentBuilder();
                    }
                };
        this.governContactActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent.Builder get() {
                        return new GovernContactActivitySubcomponentBuilder();
                    }
                };
        this.userLoginActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent.Builder get() {
                        return new UserLoginActivitySubcomponentBuilder();
                    }
                };
        this.callBackActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent.Builder get() {
                        return new CallBackActivitySubcomponentBuilder();
                    }
                };
        this.perInfoActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent.Builder get() {
                        return new PerInfoActivitySubcomponentBuilder();
                    }
                };
        this.companySearchActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent.Builder get() {
                        return new CompanySearchActivitySubcomponentBuilder();
                    }
                };
        this.appEditorActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent.Builder get() {
                        return new AppEditorActivitySubcomponentBuilder();
                    }
                };
        this.searchOrgActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent.Builder get() {
                        return new SearchOrgActivitySubcomponentBuilder();
                    }
                };
        this.searchOuterActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent.Builder get() {
                        return new SearchOuterActivitySubcomponentBuilder();
                    }
                };
        this.searchGlobalActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent.Builder get() {
                        return new SearchGlobalActivitySubcomponentBuilder();
                    }
                };
        this.settingHelperActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent.Builder get() {
                        return new SettingHelperActivitySubcomponentBuilder();
                    }
                };
        this.searchAppActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent.Builder get() {
                        return new SearchAppActivitySubcomponentBuilder();
                    }
                };
        this.searchInfoActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent.Builder get() {
                        return new SearchInfoActivitySubcomponentBuilder();
                    }
                };
        this.pushDetailActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent.Builder get() {
                        return new PushDetailActivitySubcomponentBuilder();
                    }
                };
        this.userChooseActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent.Builder get() {
                        return new UserChooseActivitySubcomponentBuilder();
                    }
                };
        this.favouriteTabActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent.Builder get() {
                        return new FavouriteTabActivitySubcomponentBuilder();
                    }
                };
        this.focusTabActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent.Builder get() {
                        return new FocusTabActivitySubcomponentBuilder();
                    }
                };
        this.settingLocationActivitySubcomponentBuilderProvider =
                new Provider<ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent.Builder>() {
                    @Override
                    public ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent.Builder get() {
                        // The last builder provider; table order in
                        // getMapOfClassOfAndProviderOfFactoryOf is independent of the order of
                        // assignments here.
                        return new SettingLocationActivitySubcomponentBuilder();
                    }
                };
        // InstanceFactory wraps the Application itself. Builder.application rejects null and build
        // rejects a missing Application, so this provider never yields null.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck makes the AppModule method run at most once per root, on the first get(),
        // and returns the cached SharedPreferences after that. It takes applicationProvider, which
        // is why the ordering above matters.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        AppModule_ProvideSharedPreferencesFactory.create(
                                builder.appModule, applicationProvider));
        // The converter factory is created from the module alone and cached the same way.
        this.getGsonConverterFactoryProvider =
                DoubleCheck.provider(
                        AppModule_GetGsonConverterFactoryFactory.create(builder.appModule));
        // The OkHttpClient provider is cached and needs only the module, so its one ordering
        // constraint is to come before the Retrofit provider.
        this.getOkHttpClientProvider =
                DoubleCheck.provider(AppModule_GetOkHttpClientFactory.create(builder.appModule));
        // Retrofit combines the module with the two cached providers above. The outer DoubleCheck
        // ensures Retrofit itself is made once. Because the inputs are DoubleCheck providers too,
        // the client and converter would still be shared even if Retrofit were built again.
        this.getRetrofitProvider =
                DoubleCheck.provider(
                        AppModule_GetRetrofitFactory.create(
                                builder.appModule,
                                getGsonConverterFactoryProvider,
                                getOkHttpClientProvider));
    }

    // Called by the application with itself. It delegates to the members injection below and
    // discards the returned instance.
    @Override
    public void inject(ZqtApplication application) {
        injectZqtApplication(application);
    }

    // Sets the five framework-type dispatching injectors, marks the instance injected, then sets
    // the support-fragment injector. Only the activity injector has entries; the other four, and
    // the support one, wrap empty maps. Each call builds fresh injector objects, so calling inject
    // twice replaces the previous ones with equivalent new ones.
    private ZqtApplication injectZqtApplication(ZqtApplication instance) {
        DaggerApplication_MembersInjector.injectActivityInjector(
                instance, getDispatchingAndroidInjectorOfActivity());
        DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
                instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
        DaggerApplication_MembersInjector.injectFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment());
        DaggerApplication_MembersInjector.injectServiceInjector(
                instance, getDispatchingAndroidInjectorOfService());
        DaggerApplication_MembersInjector.injectContentProviderInjector(
                instance, getDispatchingAndroidInjectorOfContentProvider());
        // Flags injection as complete on the application only after the framework injectors are in
        // place.
        DaggerApplication_MembersInjector.injectSetInjected(instance);
        // The support-library members injector is a different class from the plain one used above,
        // hence the fully qualified name. It receives the empty support-fragment injector.
        dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
                instance, getDispatchingAndroidInjectorOfFragment2());
        return instance;
    }

    // Collects the Application and the module before the root is built. builder() hands it out
    // typed as AppComponent.Builder, so callers see only application and build.
    private static final class Builder implements AppComponent.Builder {
        /**
         * No setter in the shown code assigns this field, so build always fills it with a new
         * AppModule.
         */
        private AppModule appModule;

        private Application application;

        /**
         * Treats its inputs differently: a missing module is replaced with a default, while a
         * missing Application is fatal. Example: builder().build() without application(...) throws
         * IllegalStateException with the message "android.app.Application must be set".
         * builder().application(app).build() gets a new AppModule and a root wired to app.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once through checkNotNull, so the null test in build only catches the
         * case where this method was never called. Returns this so the call can be chained into
         * build.
         */
        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }

    // Per-activity builder reached through the activity table. Its only state is the seed, which
    // the dispatching injector supplies before calling build.
    private final class SplashActivitySubcomponentBuilder
            extends ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder {

        /**
         * Set by seedInstance. build reads it only to confirm it was supplied; the splash
         * sub-object does not keep the activity.
         */
        private SplashActivity seedInstance;

        /**
         * Throws IllegalStateException when seedInstance was never called. Otherwise it creates a
         * new splash sub-object, whose constructor runs initialize and builds its fragment
         * providers.
         */
        @Override
        public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SplashActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashActivitySubcomponentImpl(this);
        }

        /**
         * checkNotNull turns a null activity into an immediate NullPointerException instead of a
         * failure later in build.
         */
        @Override
        public void seedInstance(SplashActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Per-SplashActivity graph. It owns a two-entry support-fragment table, for the single-image
    // and view-pager fragments, and two cached fragments built through factories that receive a
    // dispatching-injector provider. injectSplashActivity gives the activity both fragments, the
    // root's SharedPreferences and a new SplashPresenter.
    private final class SplashActivitySubcomponentImpl
            implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {

        /**
         * Produces a new builder for the single-image fragment's sub-object on each get(). It
         * appears both in the table built per call and in the map provider built once in
         * initialize.
         */
        private Provider<SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent.Builder>
                splashSingleImgFragmentSubcomponentBuilderProvider;

        /**
         * Produces a new builder for the view-pager fragment's sub-object on each get(), and is
         * registered in the same two places as the single-image provider.
         */
        private Provider<SplashModule_SplashViewPagerFragment.SplashViewPagerFragmentSubcomponent.Builder>
                splashViewPagerFragmentSubcomponentBuilderProvider;

        /**
         * Map provider over the same two entries, created once in initialize. It feeds only the
         * dispatching factory used by the cached fragments; the injectors given to the activity
         * and to fragment sub-objects come from getMapOfClassOfAndProviderOfFactoryOf instead.
         */
        private Provider<Map<Class<? extends android.support.v4.app.Fragment>,
                        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>>
                mapOfClassOfAndProviderOfFactoryOfProvider;

        /**
         * Holds the map provider and yields a new DispatchingAndroidInjector on each get(). Both
         * fragment factories receive it.
         */
        private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

        /**
         * DoubleCheck caches the fragment, so one splash sub-object always hands out the same
         * SplashSingleImgFragment. A second SplashActivity gets a second sub-object and therefore
         * a different fragment.
         */
        private Provider<SplashSingleImgFragment> splashSingleImgFragmentProvider;

        /**
         * Cached view-pager fragment, one per splash sub-object, created on the first get() during
         * injectSplashActivity.
         */
        private Provider<SplashViewPagerFragment> splashViewPagerFragmentProvider;

        /**
         * Runs initialize at construction, so every provider field is set before inject can be
         * called.
         */
        private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds a new two-entry table per call, keyed by SplashSingleImgFragment.class and
         * SplashViewPagerFragment.class. Any other support fragment looked up through this
         * activity's injector finds no factory here.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>,
                        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            newMapBuilder(2)
                    .put(
                            SplashSingleImgFragment.class,
                            (Provider) splashSingleImgFragmentSubcomponentBuilderProvider)
                    .put(
                            SplashViewPagerFragment.class,
                            (Provider) splashViewPagerFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Builds the support-fragment injector that SplashActivity and both splash fragment
         * sub-objects receive, the latter as their child-fragment injector.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
                getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Makes a new presenter per call, on the root's shared Retrofit. injectSplashActivity
         * calls it once per activity injection.
         */
        private SplashPresenter getSplashPresenter() {
            return new SplashPresenter(getRetrofitProvider.get());
        }

        /**
         * Order matters here. The builder providers must exist before the map provider captures
         * them, the map provider before the dispatching factory, and that factory before the two
         * fragment factories, because each create call keeps the objects it is passed at that
         * moment.
         */
        private void initialize(final SplashActivitySubcomponentBuilder builder) {
            this.splashSingleImgFragmentSubcomponentBuilderProvider =
                    new Provider<SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent.Builder>() {
                        @Override
                        public SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent.Builder get() {
                            return new SplashSingleImgFragmentSubcomponentBuilder();
                        }
                    };
            this.splashViewPagerFragmentSubcomponentBuilderProvider =
                    new Provider<SplashModule_SplashViewPagerFragment.SplashViewPagerFragmentSubcomponent.Builder>() {
                        @Override
                        public SplashModule_SplashViewPagerFragment.SplashViewPagerFragmentSubcomponent.Builder get() {
                            return new SplashViewPagerFragmentSubcomponentBuilder();
                        }
                    };
            // MapProviderFactory, sized for two entries, stores the two builder providers and
            // yields the map on get(). The raw casts adapt the builder provider types exactly as
            // in the root table.
            this.mapOfClassOfAndProviderOfFactoryOfProvider =
                    MapProviderFactory
                            .<Class<? extends android.support.v4.app.Fragment>,
                                    AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>
                                    builder(2)
                            .put(
                                    SplashSingleImgFragment.class,
                                    (Provider) splashSingleImgFragmentSubcomponentBuilderProvider)
                            .put(
                                    SplashViewPagerFragment.class,
                                    (Provider) splashViewPagerFragmentSubcomponentBuilderProvider)
                            .build();
            // Wraps the map provider; each get() gives a new dispatching injector over the
            // two-entry map.
            this.dispatchingAndroidInjectorProvider =
                    DispatchingAndroidInjector_Factory.create(
                            mapOfClassOfAndProviderOfFactoryOfProvider);
            // Passes dispatchingAndroidInjectorProvider into the single-image fragment's factory,
            // and DoubleCheck keeps the first fragment it returns for the life of this sub-object.
            this.splashSingleImgFragmentProvider =
                    DoubleCheck.provider(
                            SplashSingleImgFragment_Factory.create(dispatchingAndroidInjectorProvider));
            // The view-pager fragment is set up the same way, sharing the same dispatching factory
            // but cached separately.
            this.splashViewPagerFragmentProvider =
                    DoubleCheck.provider(
                            SplashViewPagerFragment_Factory.create(dispatchingAndroidInjectorProvider));
        }

        @Override
        public void inject(SplashActivity activity) {
            injectSplashActivity(activity);
        }

        /**
         * Injects in this order: support-fragment injector from this sub-object's table,
         * framework-fragment injector from the root's empty table, the root's SharedPreferences,
         * the two cached fragments, then a new presenter. The first get() on each fragment
         * provider here is what creates that fragment, so both exist once activity injection
         * finishes.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            // The first read of provideSharedPreferencesProvider triggers its creation through
            // AppModule; later splash injections on the same root get the same instance.
            SplashActivity_MembersInjector.injectSharedPreferences(
                    instance, provideSharedPreferencesProvider.get());
            // Returns the cached fragment. If the same sub-object injected a second activity, that
            // activity would receive the identical fragment object.
            SplashActivity_MembersInjector.injectSplashSingleImgFragment(
                    instance, splashSingleImgFragmentProvider.get());
            SplashActivity_MembersInjector.injectSplashViewPagerFragment(
                    instance, splashViewPagerFragmentProvider.get());
            // A new SplashPresenter is passed each time, unlike the two cached fragments above.
            SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
            return instance;
        }

        /**
         * Builder for the single-image fragment's sub-object. Like the activity builders, it
         * demands a non-null seed before build.
         */
        private final class SplashSingleImgFragmentSubcomponentBuilder
                extends SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent.Builder {

            /**
             * Checked for null in build but never passed on; the fragment sub-object constructor
             * ignores the builder.
             */
            private SplashSingleImgFragment seedInstance;

            @Override
            public SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            SplashSingleImgFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashSingleImgFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SplashSingleImgFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for SplashSingleImgFragment. It keeps nothing from its builder and only sets
         * the child-fragment injector, reached through SplashActivitySubcomponentImpl.this. Child
         * fragments of this fragment therefore resolve against the same two-entry splash table.
         */
        private final class SplashSingleImgFragmentSubcomponentImpl
                implements SplashModule_SplashSingleImgFragment.SplashSingleImgFragmentSubcomponent {

            private SplashSingleImgFragmentSubcomponentImpl(
                    SplashSingleImgFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SplashSingleImgFragment fragment) {
                injectSplashSingleImgFragment(fragment);
            }

            /**
             * The fragment gets a freshly built injector over the splash table and no presenter.
             */
            private SplashSingleImgFragment injectSplashSingleImgFragment(
                    SplashSingleImgFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        SplashActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return instance;
            }
        }

        /**
         * Builder for the view-pager fragment's sub-object; the seed is checked in build and not
         * kept afterwards.
         */
        private final class SplashViewPagerFragmentSubcomponentBuilder
                extends SplashModule_SplashViewPagerFragment.SplashViewPagerFragmentSubcomponent.Builder {

            private SplashViewPagerFragment seedInstance;

            @Override
            public SplashModule_SplashViewPagerFragment.SplashViewPagerFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            SplashViewPagerFragment.class.getCanonicalName() + " must be set");
                }
                return new SplashViewPagerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SplashViewPagerFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Mirrors the single-image sub-object: the view-pager fragment gets the splash table as
         * its child-fragment injector and nothing else.
         */
        private final class SplashViewPagerFragmentSubcomponentImpl
                implements SplashModule_SplashViewPagerFragment.SplashViewPagerFragmentSubcomponent {

            private SplashViewPagerFragmentSubcomponentImpl(
                    SplashViewPagerFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SplashViewPagerFragment fragment) {
                injectSplashViewPagerFragment(fragment);
            }

            private SplashViewPagerFragment injectSplashViewPagerFragment(
                    SplashViewPagerFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        SplashActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfFragment());
                return instance;
            }
        }
    }

    // Builder for the user-main sub-object. It requires the seed activity before build creates
    // UserMainActivitySubcomponentImpl.
    private final class UserMainActivitySubcomponentBuilder
            extends ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent.Builder {

        private UserMainActivity seedInstance;

        @Override
        public ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent build() {
            if (seedInstance == null) {
                // The message names the seed type, for example
                // "com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity must be set".
                throw new IllegalStateException(
                        UserMainActivity.class.getCanonicalName() + " must be set");
            }
            return new UserMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserMainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class UserMainActivitySubcomponentImpl
            implements ActivityBindingModule_UserMainActivity.UserMainActivitySubcomponent {

        /**
         * Registered in the table. If an AppMainFragment later asks this table for injection,
         * AppMainFragmentSubcomponentImpl injects it again with another new presenter.
         */
        private Provider<UserMainModule_AppMainFragment.AppMainFragmentSubcomponent.Builder>
                appMainFragmentSubcomponentBuilderProvider;

        /**
         * Registered in the table; its sub-object reuses getMessageMainPresenter from this class.
         */
        private Provider<UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent.Builder>
                messageMainFragmentSubcomponentBuilderProvider;

        /**
         * No push-info fragment is created in this sub-object. This provider serves such fragments
         * only through the table, where they get a PushInfoPresenter.
         */
        private Provider<UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent.Builder>
                pushInfoFragmentSubcomponentBuilderProvider;

        /**
         * The IM-info fragment's sub-object sets only the child injector; no presenter is supplied
         * for it in this graph.
         */
        private Provider<UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent.Builder>
                imInfoFragmentSubcomponentBuilderProvider;

        /**
         * Registered in the table; its sub-object reuses getSettingMainPresenter from this class.
         */
        private Provider<UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent.Builder>
                settingMainFragmentSubcomponentBuilderProvider;

        /**
         * Registered in the table; its sub-object reuses getHomeMainPresenter from this class.
         */
        private Provider<UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder>
                homeMainFragmentSubcomponentBuilderProvider;

        /**
         * Registered in the table; its sub-object reuses getContactMainPresenter from this class.
         */
        private Provider<UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent.Builder>
                contactMainFragmentSubcomponentBuilderProvider;

        /**
         * Reached only through the table; the rec-list sub-object builds its own RecListPresenter
         * from the root Retrofit.
         */
        private Provider<UserMainModule_RecListFragment.RecListFragmentSubcomponent.Builder>
                recListFragmentSubcomponentBuilderProvider;

        private Provider<UserMainModule_TodoListFragment.TodoListFragmentSubcomponent.Builder>
                todoListFragmentSubcomponentBuilderProvider;

        /**
         * Reached only through the table; the done-list sub-object builds its own
         * DoneListPresenter.
         */
        private Provider<UserMainModule_DoneListFragment.DoneListFragmentSubcomponent.Builder>
                doneListFragmentSubcomponentBuilderProvider;

        /**
         * Runs initialize so the ten builder providers exist before any table or injection method
         * reads them.
         */
        private UserMainActivitySubcomponentImpl(UserMainActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        private Map<Class<? extends android.support.v4.app.Fragment>,
                        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            newMapBuilder(10)
                    .put(
                            SettingMainFragment.class,
                            (Provider) settingMainFragmentSubcomponentBuilderProvider)
                    .put(
                            HomeMainFragment.class,
                            (Provider) homeMainFragmentSubcomponentBuilderProvider)
                    .put(
                            AppMainFragment.class,
                            (Provider) appMainFragmentSubcomponentBuilderProvider)
                    .put(
                            ContactMainFragment.class,
                            (Provider) contactMainFragmentSubcomponentBuilderProvider)
                    .put(
                            MessageMainFragment.class,
                            (Provider) messageMainFragmentSubcomponentBuilderProvider)
                    .put(
                            PushInfoFragment.class,
                            (Provider) pushInfoFragmentSubcomponentBuilderProvider)
                    .put(ImInfoFragment.class, (Provider) imInfoFragmentSubcomponentBuilderProvider)
                    .put(
                            RecListFragment.class,
                            (Provider) recListFragmentSubcomponentBuilderProvider)
                    .put(
                            TodoListFragment.class,
                            (Provider) todoListFragmentSubcomponentBuilderProvider)
                    .put(
                            DoneListFragment.class,
                            (Provider) doneListFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Dispatching injector over the ten-entry table. It serves as the activity's
         * support-fragment injector, as the child injector of the five fragments built here, and
         * as the child injector of each of the ten fragment sub-objects nested in this class.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
                getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * Used both by injectAppMainFragment and by the AppMain fragment sub-object; each call
         * makes a separate presenter on the shared Retrofit.
         */
        private AppMainPresenter getAppMainPresenter() {
            return new AppMainPresenter(getRetrofitProvider.get());
        }

        /**
         * Creates an AppMainFragment through its factory and injects it straight away, so the
         * fragment the activity receives already holds its presenter.
         */
        private AppMainFragment getAppMainFragment() {
            return injectAppMainFragment(AppMainFragment_Factory.newAppMainFragment());
        }

        /**
         * Called once at activity injection and again if a MessageMainFragment later requests
         * injection through the table.
         */
        private MessageMainPresenter getMessageMainPresenter() {
            return new MessageMainPresenter(getRetrofitProvider.get());
        }

        /**
         * injectUserMainActivity reaches this once per call. A re-created UserMainActivity
         * therefore receives a new MessageMainFragment rather than the earlier one.
         */
        private MessageMainFragment getMessageMainFragment() {
            return injectMessageMainFragment(MessageMainFragment_Factory.newMessageMainFragment());
        }

        /**
         * Presenter for the settings fragment. Nothing caches it, so each call yields a separate
         * instance.
         */
        private SettingMainPresenter getSettingMainPresenter() {
            return new SettingMainPresenter(getRetrofitProvider.get());
        }

        /**
         * The returned fragment's presenter comes from getSettingMainPresenter, not from the
         * SettingMainFragment sub-object; that sub-object is used only if the fragment later
         * requests injection through the table.
         */
        private SettingMainFragment getSettingMainFragment() {
            return injectSettingMainFragment(SettingMainFragment_Factory.newSettingMainFragment());
        }

        /**
         * New HomeMainPresenter per call, built on the root's Retrofit.
         */
        private HomeMainPresenter getHomeMainPresenter() {
            return new HomeMainPresenter(getRetrofitProvider.get());
        }

        /**
         * HomeMainFragment is returned with its presenter already set. Nothing here is cached, so
         * calling this twice yields two fragments with two presenters.
         */
        private HomeMainFragment getHomeMainFragment() {
            return injectHomeMainFragment(HomeMainFragment_Factory.newHomeMainFragment());
        }

        /**
         * New ContactMainPresenter per call; shared by the activity-time and table-time injection
         * paths.
         */
        private ContactMainPresenter getContactMainPresenter() {
            return new ContactMainPresenter(getRetrofitProvider.get());
        }

        /**
         * The contact-main fragment is built the same way; its child injector is this sub-object's
         * table, not the root's empty one.
         */
        private ContactMainFragment getContactMainFragment() {
            return injectContactMainFragment(ContactMainFragment_Factory.newContactMainFragment());
        }

        /**
         * Assigns the ten builder providers. Unlike the splash sub-object, nothing is captured
         * from them here, because the table and injectors are assembled on demand from these
         * fields. They must still be assigned before inject runs.
         */
        private void initialize(final UserMainActivitySubcomponentBuilder builder) {
            this.settingMainFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent.Builder get() {
                            return new SettingMainFragmentSubcomponentBuilder();
                        }
                    };
            this.homeMainFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder get() {
                            return new HomeMainFragmentSubcomponentBuilder();
                        }
                    };
            this.appMainFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_AppMainFragment.AppMainFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_AppMainFragment.AppMainFragmentSubcomponent.Builder get() {
                            return new AppMainFragmentSubcomponentBuilder();
                        }
                    };
            this.contactMainFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent.Builder get() {
                            return new ContactMainFragmentSubcomponentBuilder();
                        }
                    };
            this.messageMainFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent.Builder get() {
                            return new MessageMainFragmentSubcomponentBuilder();
                        }
                    };
            this.pushInfoFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent.Builder get() {
                            return new PushInfoFragmentSubcomponentBuilder();
                        }
                    };
            this.imInfoFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent.Builder get() {
                            return new ImInfoFragmentSubcomponentBuilder();
                        }
                    };
            this.recListFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_RecListFragment.RecListFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_RecListFragment.RecListFragmentSubcomponent.Builder get() {
                            return new RecListFragmentSubcomponentBuilder();
                        }
                    };
            this.todoListFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_TodoListFragment.TodoListFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_TodoListFragment.TodoListFragmentSubcomponent.Builder get() {
                            return new TodoListFragmentSubcomponentBuilder();
                        }
                    };
            this.doneListFragmentSubcomponentBuilderProvider =
                    new Provider<UserMainModule_DoneListFragment.DoneListFragmentSubcomponent.Builder>() {
                        @Override
                        public UserMainModule_DoneListFragment.DoneListFragmentSubcomponent.Builder get() {
                            return new DoneListFragmentSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Entry used when the table's builder path finishes; the activity is modified in place and
         * nothing is returned.
         */
        @Override
        public void inject(UserMainActivity activity) {
            injectUserMainActivity(activity);
        }

        /**
         * Activity-time injection of AppMainFragment: child injector from this table, then a new
         * AppMainPresenter. The AppMain fragment sub-object further down has its own method of the
         * same name performing the same two steps, so the two stay equivalent only if they are
         * changed together.
         */
        private AppMainFragment injectAppMainFragment(AppMainFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            AppMainFragment_MembersInjector.injectAppMainPresenter(instance, getAppMainPresenter());
            return instance;
        }

        /**
         * Sets the table-based child injector and then the message presenter; the same steps as
         * the message sub-object's method below.
         */
        private MessageMainFragment injectMessageMainFragment(MessageMainFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            MessageMainFragment_MembersInjector.injectMessageMainPresenter(
                    instance, getMessageMainPresenter());
            return instance;
        }

        /**
         * Settings fragment: child injector first, then presenter, matching the order used by the
         * settings sub-object.
         */
        private SettingMainFragment injectSettingMainFragment(SettingMainFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            SettingMainFragment_MembersInjector.injectSettingMainPresenter(
                    instance, getSettingMainPresenter());
            return instance;
        }

        /**
         * Home fragment: child injector from this table, then a new HomeMainPresenter.
         */
        private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            HomeMainFragment_MembersInjector.injectHomeMainPresenter(
                    instance, getHomeMainPresenter());
            return instance;
        }

        /**
         * Contact fragment: child injector from this table, then a new ContactMainPresenter.
         */
        private ContactMainFragment injectContactMainFragment(ContactMainFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            ContactMainFragment_MembersInjector.injectContactMainPresenter(
                    instance, getContactMainPresenter());
            return instance;
        }

        /**
         * Order: support-fragment injector from this table, the root's empty framework-fragment
         * injector, then the five fragments, each built and injected on the spot. Every call
         * constructs five fragments and five presenters, all sharing the root's single Retrofit.
         */
        private UserMainActivity injectUserMainActivity(UserMainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            UserMainActivity_MembersInjector.injectAppMainFragment(
                    instance, getAppMainFragment());
            UserMainActivity_MembersInjector.injectMessageMainFragment(
                    instance, getMessageMainFragment());
            UserMainActivity_MembersInjector.injectSettingMainFragment(
                    instance, getSettingMainFragment());
            UserMainActivity_MembersInjector.injectHomeMainFragment(
                    instance, getHomeMainFragment());
            UserMainActivity_MembersInjector.injectContactMainFragment(
                    instance, getContactMainFragment());
            return instance;
        }

        /**
         * Builder reached through pushInfoFragmentSubcomponentBuilderProvider; build throws if
         * seedInstance was never called.
         */
        private final class PushInfoFragmentSubcomponentBuilder
                extends UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent.Builder {

            private PushInfoFragment seedInstance;

            @Override
            public UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            PushInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new PushInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PushInfoFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        private final class TodoListFragmentSubcomponentBuilder
                extends UserMainModule_TodoListFragment.TodoListFragmentSubcomponent.Builder {

            private TodoListFragment seedInstance;

            @Override
            public UserMainModule_TodoListFragment.TodoListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            TodoListFragment.class.getCanonicalName() + " must be set");
                }
                return new TodoListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TodoListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder reached through recListFragmentSubcomponentBuilderProvider; a null seed fails in
         * seedInstance, and a missing seed fails in build.
         */
        private final class RecListFragmentSubcomponentBuilder
                extends UserMainModule_RecListFragment.RecListFragmentSubcomponent.Builder {

            private RecListFragment seedInstance;

            @Override
            public UserMainModule_RecListFragment.RecListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            RecListFragment.class.getCanonicalName() + " must be set");
                }
                return new RecListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RecListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for RecListFragment. It builds its RecListPresenter itself from
         * DaggerAppComponent.this, because the user-main sub-object has no rec-list presenter
         * method.
         */
        private final class RecListFragmentSubcomponentImpl
                implements UserMainModule_RecListFragment.RecListFragmentSubcomponent {

            private RecListFragmentSubcomponentImpl(RecListFragmentSubcomponentBuilder builder) {}

            private RecListPresenter getRecListPresenter() {
                return new RecListPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(RecListFragment fragment) {
                injectRecListFragment(fragment);
            }

            /**
             * Child injector from the user-main table, then a new RecListPresenter.
             */
            private RecListFragment injectRecListFragment(RecListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                RecListFragment_MembersInjector.injectRecListPresenter(
                        instance, getRecListPresenter());
                return instance;
            }
        }

        /**
         * Builder for AppMainFragment's table-time sub-object; the seed is validated and then
         * dropped.
         */
        private final class AppMainFragmentSubcomponentBuilder
                extends UserMainModule_AppMainFragment.AppMainFragmentSubcomponent.Builder {

            private AppMainFragment seedInstance;

            @Override
            public UserMainModule_AppMainFragment.AppMainFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            AppMainFragment.class.getCanonicalName() + " must be set");
                }
                return new AppMainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AppMainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for DoneListFragment's sub-object, following the same seed-then-build rule.
         */
        private final class DoneListFragmentSubcomponentBuilder
                extends UserMainModule_DoneListFragment.DoneListFragmentSubcomponent.Builder {

            private DoneListFragment seedInstance;

            @Override
            public UserMainModule_DoneListFragment.DoneListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            DoneListFragment.class.getCanonicalName() + " must be set");
                }
                return new DoneListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DoneListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for AppMainFragment. It delegates presenter creation to
         * UserMainActivitySubcomponentImpl.this.getAppMainPresenter, the same method used at
         * activity injection.
         */
        private final class AppMainFragmentSubcomponentImpl
                implements UserMainModule_AppMainFragment.AppMainFragmentSubcomponent {

            private AppMainFragmentSubcomponentImpl(AppMainFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AppMainFragment fragment) {
                injectAppMainFragment(fragment);
            }

            /**
             * Sets the user-main table as the child injector, then a presenter from the enclosing
             * sub-object; the fragment ends up in the same state as one built at activity time.
             */
            private AppMainFragment injectAppMainFragment(AppMainFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                AppMainFragment_MembersInjector.injectAppMainPresenter(
                        instance, UserMainActivitySubcomponentImpl.this.getAppMainPresenter());
                return instance;
            }
        }

        /**
         * Builder for MessageMainFragment's table-time sub-object.
         */
        private final class MessageMainFragmentSubcomponentBuilder
                extends UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent.Builder {

            private MessageMainFragment seedInstance;

            @Override
            public UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            MessageMainFragment.class.getCanonicalName() + " must be set");
                }
                return new MessageMainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MessageMainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for DoneListFragment. Like the rec-list one, it defines its own presenter
         * getter on the root Retrofit.
         */
        private final class DoneListFragmentSubcomponentImpl
                implements UserMainModule_DoneListFragment.DoneListFragmentSubcomponent {

            private DoneListFragmentSubcomponentImpl(DoneListFragmentSubcomponentBuilder builder) {}

            private DoneListPresenter getDoneListPresenter() {
                return new DoneListPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(DoneListFragment fragment) {
                injectDoneListFragment(fragment);
            }

            /**
             * Child injector from the user-main table, then a new DoneListPresenter.
             */
            private DoneListFragment injectDoneListFragment(DoneListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                DoneListFragment_MembersInjector.injectDoneListPresenter(
                        instance, getDoneListPresenter());
                return instance;
            }
        }

        /**
         * Sub-object for MessageMainFragment. Its presenter comes from the enclosing sub-object's
         * getMessageMainPresenter.
         */
        private final class MessageMainFragmentSubcomponentImpl
                implements UserMainModule_MessageMainFragment.MessageMainFragmentSubcomponent {

            private MessageMainFragmentSubcomponentImpl(
                    MessageMainFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MessageMainFragment fragment) {
                injectMessageMainFragment(fragment);
            }

            /**
             * Each injection through this path replaces whatever presenter the fragment already
             * held with a new one.
             */
            private MessageMainFragment injectMessageMainFragment(MessageMainFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                MessageMainFragment_MembersInjector.injectMessageMainPresenter(
                        instance, UserMainActivitySubcomponentImpl.this.getMessageMainPresenter());
                return instance;
            }
        }

        /**
         * Builder for SettingMainFragment's sub-object; its declared supertype is split across two
         * lines but is the usual module Builder.
         */
        private final class SettingMainFragmentSubcomponentBuilder
                extends UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent
                        .Builder {

            private SettingMainFragment seedInstance;

            @Override
            public UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            SettingMainFragment.class.getCanonicalName() + " must be set");
                }
                return new SettingMainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SettingMainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for PushInfoFragment. It owns its presenter getter because push-info
         * fragments are not built at activity time.
         */
        private final class PushInfoFragmentSubcomponentImpl
                implements UserMainModule_PushInfoFragment.PushInfoFragmentSubcomponent {

            private PushInfoFragmentSubcomponentImpl(PushInfoFragmentSubcomponentBuilder builder) {}

            private PushInfoPresenter getPushInfoPresenter() {
                return new PushInfoPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(PushInfoFragment fragment) {
                injectPushInfoFragment(fragment);
            }

            /**
             * Child injector from the user-main table, then a new PushInfoPresenter.
             */
            private PushInfoFragment injectPushInfoFragment(PushInfoFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                PushInfoFragment_MembersInjector.injectPushInfoPresenter(
                        instance, getPushInfoPresenter());
                return instance;
            }
        }

        /**
         * Sub-object for SettingMainFragment; its presenter comes from the enclosing sub-object's
         * getSettingMainPresenter.
         */
        private final class SettingMainFragmentSubcomponentImpl
                implements UserMainModule_SettingMainFragment.SettingMainFragmentSubcomponent {

            private SettingMainFragmentSubcomponentImpl(
                    SettingMainFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(SettingMainFragment fragment) {
                injectSettingMainFragment(fragment);
            }

            /**
             * Same two steps as the activity-time settings injection, reached through the table
             * instead.
             */
            private SettingMainFragment injectSettingMainFragment(SettingMainFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                SettingMainFragment_MembersInjector.injectSettingMainPresenter(
                        instance, UserMainActivitySubcomponentImpl.this.getSettingMainPresenter());
                return instance;
            }
        }

        /**
         * Builder for HomeMainFragment's sub-object.
         */
        private final class HomeMainFragmentSubcomponentBuilder
                extends UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent.Builder {

            private HomeMainFragment seedInstance;

            @Override
            public UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            HomeMainFragment.class.getCanonicalName() + " must be set");
                }
                return new HomeMainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HomeMainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for HomeMainFragment; its presenter comes from the enclosing sub-object's
         * getHomeMainPresenter.
         */
        private final class HomeMainFragmentSubcomponentImpl
                implements UserMainModule_HomeMainFragment.HomeMainFragmentSubcomponent {

            private HomeMainFragmentSubcomponentImpl(HomeMainFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(HomeMainFragment fragment) {
                injectHomeMainFragment(fragment);
            }

            /**
             * Re-injecting a HomeMainFragment here gives it a second HomeMainPresenter distinct
             * from the one set at activity injection.
             */
            private HomeMainFragment injectHomeMainFragment(HomeMainFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                HomeMainFragment_MembersInjector.injectHomeMainPresenter(
                        instance, UserMainActivitySubcomponentImpl.this.getHomeMainPresenter());
                return instance;
            }
        }

        private final class TodoListFragmentSubcomponentImpl
                implements UserMainModule_TodoListFragment.TodoListFragmentSubcomponent {

            private TodoListFragmentSubcomponentImpl(TodoListFragmentSubcomponentBuilder builder) {}

            private TodoListPresenter getTodoListPresenter() {
                return new TodoListPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(TodoListFragment fragment) {
                injectTodoListFragment(fragment);
            }

            private TodoListFragment injectTodoListFragment(TodoListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                TodoListFragment_MembersInjector.injectTodoListPresenter(
                        instance, getTodoListPresenter());
                return instance;
            }
        }

        /**
         * Builder for ContactMainFragment's sub-object.
         */
        private final class ContactMainFragmentSubcomponentBuilder
                extends UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent.Builder {

            private ContactMainFragment seedInstance;

            @Override
            public UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            ContactMainFragment.class.getCanonicalName() + " must be set");
                }
                return new ContactMainFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ContactMainFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for ImInfoFragment's sub-object; ImInfoFragment comes from the chat package but
         * is registered in this activity's table.
         */
        private final class ImInfoFragmentSubcomponentBuilder
                extends UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent.Builder {

            private ImInfoFragment seedInstance;

            @Override
            public UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            ImInfoFragment.class.getCanonicalName() + " must be set");
                }
                return new ImInfoFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(ImInfoFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Sub-object for ImInfoFragment. It sets only the child injector and supplies no
         * presenter.
         */
        private final class ImInfoFragmentSubcomponentImpl
                implements UserMainModule_ImInfoFragment.ImInfoFragmentSubcomponent {

            private ImInfoFragmentSubcomponentImpl(ImInfoFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(ImInfoFragment fragment) {
                injectImInfoFragment(fragment);
            }

            /**
             * The only member set on the IM-info fragment is its child-fragment injector from the
             * user-main table.
             */
            private ImInfoFragment injectImInfoFragment(ImInfoFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                return instance;
            }
        }

        /**
         * Sub-object for ContactMainFragment; its presenter comes from the enclosing sub-object's
         * getContactMainPresenter.
         */
        private final class ContactMainFragmentSubcomponentImpl
                implements UserMainModule_ContactMainFragment.ContactMainFragmentSubcomponent {

            private ContactMainFragmentSubcomponentImpl(
                    ContactMainFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(ContactMainFragment fragment) {
                injectContactMainFragment(fragment);
            }

            /**
             * Child injector from the user-main table, then a contact presenter from the enclosing
             * sub-object.
             */
            private ContactMainFragment injectContactMainFragment(ContactMainFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        UserMainActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                ContactMainFragment_MembersInjector.injectContactMainPresenter(
                        instance, UserMainActivitySubcomponentImpl.this.getContactMainPresenter());
                return instance;
            }
        }
    }

    // Builder for the scan-detail sub-object; the seed check in build is its only use of the
    // activity.
    private final class ScanQrDetailActivitySubcomponentBuilder
            extends ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent
                    .Builder {

        private ScanQrDetailActivity seedInstance;

        @Override
        public ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ScanQrDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new ScanQrDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ScanQrDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the QR-code sub-object. Example: calling build without a seed throws
    // "com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeActivity must be set".
    private final class QrCodeActivitySubcomponentBuilder
            extends ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent.Builder {

        private QrCodeActivity seedInstance;

        @Override
        public ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        QrCodeActivity.class.getCanonicalName() + " must be set");
            }
            return new QrCodeActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(QrCodeActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the password-update sub-object; it rejects a null seed in seedInstance and a
    // missing one in build.
    private final class UpdatePwdActivitySubcomponentBuilder
            extends ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent.Builder {

        private UpdatePwdActivity seedInstance;

        @Override
        public ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        UpdatePwdActivity.class.getCanonicalName() + " must be set");
            }
            return new UpdatePwdActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UpdatePwdActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the phone-number sub-object.
    private final class PhoneNumActivitySubcomponentBuilder
            extends ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent.Builder {

        private PhoneNumActivity seedInstance;

        @Override
        public ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        PhoneNumActivity.class.getCanonicalName() + " must be set");
            }
            return new PhoneNumActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PhoneNumActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the nickname sub-object.
    private final class NickNameActivitySubcomponentBuilder
            extends ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent.Builder {

        private NickNameActivity seedInstance;

        @Override
        public ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        NickNameActivity.class.getCanonicalName() + " must be set");
            }
            return new NickNameActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(NickNameActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the email sub-object.
    private final class EmailActivitySubcomponentBuilder
            extends ActivityBindingModule_EmailActivity.EmailActivitySubcomponent.Builder {

        private EmailActivity seedInstance;

        @Override
        public ActivityBindingModule_EmailActivity.EmailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        EmailActivity.class.getCanonicalName() + " must be set");
            }
            return new EmailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(EmailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the contact-us sub-object.
    private final class ContactUsActivitySubcomponentBuilder
            extends ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent.Builder {

        private ContactUsActivity seedInstance;

        @Override
        public ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ContactUsActivity.class.getCanonicalName() + " must be set");
            }
            return new ContactUsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ContactUsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Flat sub-object with no fields; its constructor ignores the builder. Injection sets the
    // root's empty support-fragment injector, the root's empty framework-fragment injector and a
    // new UpdatePwdPresenter, in that order.
    private final class UpdatePwdActivitySubcomponentImpl
            implements ActivityBindingModule_UpdatePwdActivity.UpdatePwdActivitySubcomponent {

        private UpdatePwdActivitySubcomponentImpl(UpdatePwdActivitySubcomponentBuilder builder) {}

        /**
         * Constructed per injection, so a re-created UpdatePwdActivity gets a fresh presenter
         * while still sharing the root's Retrofit.
         */
        private UpdatePwdPresenter getUpdatePwdPresenter() {
            return new UpdatePwdPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(UpdatePwdActivity activity) {
            injectUpdatePwdActivity(activity);
        }

        private UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            UpdatePwdActivity_MembersInjector.injectUpdatePwdPresenter(
                    instance, getUpdatePwdPresenter());
            return instance;
        }
    }

    // Builder for the user-choose sub-object; it validates the seed even though that sub-object's
    // inject sets nothing.
    private final class UserChooseActivitySubcomponentBuilder
            extends ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent
                    .Builder {

        private UserChooseActivity seedInstance;

        @Override
        public ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        UserChooseActivity.class.getCanonicalName() + " must be set");
            }
            return new UserChooseActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserChooseActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for PhoneNumActivity. Injection stops after the two empty root fragment
    // injectors; no presenter exists for this activity here.
    private final class PhoneNumActivitySubcomponentImpl
            implements ActivityBindingModule_PhoneNumActivity.PhoneNumActivitySubcomponent {

        private PhoneNumActivitySubcomponentImpl(PhoneNumActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(PhoneNumActivity activity) {
            injectPhoneNumActivity(activity);
        }

        private PhoneNumActivity injectPhoneNumActivity(PhoneNumActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    // Sub-object for ContactUsActivity, limited to the two root fragment injectors.
    private final class ContactUsActivitySubcomponentImpl
            implements ActivityBindingModule_ContactUsActivity.ContactUsActivitySubcomponent {

        private ContactUsActivitySubcomponentImpl(ContactUsActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(ContactUsActivity activity) {
            injectContactUsActivity(activity);
        }

        private ContactUsActivity injectContactUsActivity(ContactUsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    // Sub-object for EmailActivity: two root fragment injectors followed by a new EmailPresenter.
    private final class EmailActivitySubcomponentImpl
            implements ActivityBindingModule_EmailActivity.EmailActivitySubcomponent {

        private EmailActivitySubcomponentImpl(EmailActivitySubcomponentBuilder builder) {}

        private EmailPresenter getEmailPresenter() {
            return new EmailPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(EmailActivity activity) {
            injectEmailActivity(activity);
        }

        /**
         * The presenter is set last, after both fragment injectors, the same ordering as the other
         * flat sub-objects.
         */
        private EmailActivity injectEmailActivity(EmailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            EmailActivity_MembersInjector.injectEmailPresenter(instance, getEmailPresenter());
            return instance;
        }
    }

    // Sub-object for NickNameActivity: two root fragment injectors followed by a new
    // NickNamePresenter.
    private final class NickNameActivitySubcomponentImpl
            implements ActivityBindingModule_NickNameActivity.NickNameActivitySubcomponent {

        private NickNameActivitySubcomponentImpl(NickNameActivitySubcomponentBuilder builder) {}

        private NickNamePresenter getNickNamePresenter() {
            return new NickNamePresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(NickNameActivity activity) {
            injectNickNameActivity(activity);
        }

        private NickNameActivity injectNickNameActivity(NickNameActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            NickNameActivity_MembersInjector.injectNickNamePresenter(instance, getNickNamePresenter());
            return instance;
        }
    }

    // Sub-object for QrCodeActivity, limited to the two root fragment injectors.
    private final class QrCodeActivitySubcomponentImpl
            implements ActivityBindingModule_QrCodeActivity.QrCodeActivitySubcomponent {

        private QrCodeActivitySubcomponentImpl(QrCodeActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(QrCodeActivity activity) {
            injectQrCodeActivity(activity);
        }

        private QrCodeActivity injectQrCodeActivity(QrCodeActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    // Sub-object for ScanQrDetailActivity. Its presenter is built from
    // DaggerAppComponent.this.getRetrofitProvider, the one Retrofit of the root.
    private final class ScanQrDetailActivitySubcomponentImpl
            implements ActivityBindingModule_ScanQrDetailActivity.ScanQrDetailActivitySubcomponent {

        private ScanQrDetailActivitySubcomponentImpl(
                ScanQrDetailActivitySubcomponentBuilder builder) {}

        private ScanQrDetailPresenter getScanQrDetailPresenter() {
            return new ScanQrDetailPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(ScanQrDetailActivity activity) {
            injectScanQrDetailActivity(activity);
        }

        /**
         * Support and framework fragment injectors come from the root and are empty, so any
         * fragment in this activity cannot be injected through them.
         */
        private ScanQrDetailActivity injectScanQrDetailActivity(ScanQrDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            ScanQrDetailActivity_MembersInjector.injectScanQrDetailPresenter(
                    instance, getScanQrDetailPresenter());
            return instance;
        }
    }

    // Builder for the callback sub-object.
    private final class CallBackActivitySubcomponentBuilder
            extends ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent.Builder {

        private CallBackActivity seedInstance;

        @Override
        public ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        CallBackActivity.class.getCanonicalName() + " must be set");
            }
            return new CallBackActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CallBackActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the system-settings sub-object; its build signature wraps because of the long
    // return type.
    private final class SystemSettingActivitySubcomponentBuilder
            extends ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent
                    .Builder {

        private SystemSettingActivity seedInstance;

        @Override
        public ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SystemSettingActivity.class.getCanonicalName() + " must be set");
            }
            return new SystemSettingActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SystemSettingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for SystemSettingActivity, limited to the two root fragment injectors.
    private final class SystemSettingActivitySubcomponentImpl
            implements ActivityBindingModule_SystemSettingActivity.SystemSettingActivitySubcomponent {

        private SystemSettingActivitySubcomponentImpl(
                SystemSettingActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SystemSettingActivity activity) {
            injectSystemSettingActivity(activity);
        }

        private SystemSettingActivity injectSystemSettingActivity(SystemSettingActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    // Builder for the org-main sub-object.
    private final class OrgMainActivitySubcomponentBuilder
            extends ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent.Builder {

        private OrgMainActivity seedInstance;

        @Override
        public ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        OrgMainActivity.class.getCanonicalName() + " must be set");
            }
            return new OrgMainActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrgMainActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for OrgMainActivity: root fragment injectors and a new OrgMainPresenter.
    private final class OrgMainActivitySubcomponentImpl
            implements ActivityBindingModule_OrgMainActivity.OrgMainActivitySubcomponent {

        private OrgMainActivitySubcomponentImpl(OrgMainActivitySubcomponentBuilder builder) {}

        private OrgMainPresenter getOrgMainPresenter() {
            return new OrgMainPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(OrgMainActivity activity) {
            injectOrgMainActivity(activity);
        }

        private OrgMainActivity injectOrgMainActivity(OrgMainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            OrgMainActivity_MembersInjector.injectOrgMainPresenter(instance, getOrgMainPresenter());
            return instance;
        }
    }

    // Builder for the org-child sub-object.
    private final class OrgChildActivitySubcomponentBuilder
            extends ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent.Builder {

        private OrgChildActivity seedInstance;

        @Override
        public ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        OrgChildActivity.class.getCanonicalName() + " must be set");
            }
            return new OrgChildActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrgChildActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for OrgChildActivity: root fragment injectors and a new OrgChildPresenter.
    private final class OrgChildActivitySubcomponentImpl
            implements ActivityBindingModule_OrgChildActivity.OrgChildActivitySubcomponent {

        private OrgChildActivitySubcomponentImpl(OrgChildActivitySubcomponentBuilder builder) {}

        private OrgChildPresenter getOrgChildPresenter() {
            return new OrgChildPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(OrgChildActivity activity) {
            injectOrgChildActivity(activity);
        }

        private OrgChildActivity injectOrgChildActivity(OrgChildActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            OrgChildActivity_MembersInjector.injectOrgChildPresenter(instance, getOrgChildPresenter());
            return instance;
        }
    }

    // Builder for the member-details sub-object.
    private final class MemberDetailsActivitySubcomponentBuilder
            extends ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent
                    .Builder {

        private MemberDetailsActivity seedInstance;

        @Override
        public ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        MemberDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new MemberDetailsActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(MemberDetailsActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for MemberDetailsActivity: root fragment injectors and a new
    // MemberDetailsPresenter.
    private final class MemberDetailsActivitySubcomponentImpl
            implements ActivityBindingModule_MemberDetailsActivity.MemberDetailsActivitySubcomponent {

        private MemberDetailsActivitySubcomponentImpl(
                MemberDetailsActivitySubcomponentBuilder builder) {}

        private MemberDetailsPresenter getMemberDetailsPresenter() {
            return new MemberDetailsPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(MemberDetailsActivity activity) {
            injectMemberDetailsActivity(activity);
        }

        private MemberDetailsActivity injectMemberDetailsActivity(MemberDetailsActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            MemberDetailsActivity_MembersInjector.injectMemberDetailsPresenter(
                    instance, getMemberDetailsPresenter());
            return instance;
        }
    }

    // Builder for the outer-contact sub-object.
    private final class OuterActivitySubcomponentBuilder
            extends ActivityBindingModule_OuterActivity.OuterActivitySubcomponent.Builder {

        private OuterActivity seedInstance;

        @Override
        public ActivityBindingModule_OuterActivity.OuterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        OuterActivity.class.getCanonicalName() + " must be set");
            }
            return new OuterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OuterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the add-outer sub-object.
    private final class AddOuterActivitySubcomponentBuilder
            extends ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent.Builder {

        private AddOuterActivity seedInstance;

        @Override
        public ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        AddOuterActivity.class.getCanonicalName() + " must be set");
            }
            return new AddOuterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddOuterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for AddOuterActivity: root fragment injectors and a new AddOuterPresenter.
    private final class AddOuterActivitySubcomponentImpl
            implements ActivityBindingModule_AddOuterActivity.AddOuterActivitySubcomponent {

        private AddOuterActivitySubcomponentImpl(AddOuterActivitySubcomponentBuilder builder) {}

        private AddOuterPresenter getAddOuterPresenter() {
            return new AddOuterPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(AddOuterActivity activity) {
            injectAddOuterActivity(activity);
        }

        private AddOuterActivity injectAddOuterActivity(AddOuterActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            AddOuterActivity_MembersInjector.injectAddOuterPresenter(
                    instance, getAddOuterPresenter());
            return instance;
        }
    }

    // Sub-object for OuterActivity: root fragment injectors and a new OuterPresenter.
    private final class OuterActivitySubcomponentImpl
            implements ActivityBindingModule_OuterActivity.OuterActivitySubcomponent {

        private OuterActivitySubcomponentImpl(OuterActivitySubcomponentBuilder builder) {}

        private OuterPresenter getOuterPresenter() {
            return new OuterPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(OuterActivity activity) {
            injectOuterActivity(activity);
        }

        private OuterActivity injectOuterActivity(OuterActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            OuterActivity_MembersInjector.injectOuterPresenter(instance, getOuterPresenter());
            return instance;
        }
    }

    // Builder for the govern-contact sub-object.
    private final class GovernContactActivitySubcomponentBuilder
            extends ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent
                    .Builder {

        private GovernContactActivity seedInstance;

        @Override
        public ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        GovernContactActivity.class.getCanonicalName() + " must be set");
            }
            return new GovernContactActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(GovernContactActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for CoSquareActivity: root fragment injectors and a new CoSquarePresenter. Its
    // builder class appears further down; the class order in this file has no effect on behaviour.
    private final class CoSquareActivitySubcomponentImpl
            implements ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent {

        private CoSquareActivitySubcomponentImpl(CoSquareActivitySubcomponentBuilder builder) {}

        private CoSquarePresenter getCoSquarePresenter() {
            return new CoSquarePresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(CoSquareActivity activity) {
            injectCoSquareActivity(activity);
        }

        private CoSquareActivity injectCoSquareActivity(CoSquareActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            CoSquareActivity_MembersInjector.injectCoSquarePresenter(instance, getCoSquarePresenter());
            return instance;
        }
    }

    // Sub-object for GovernContactActivity: root fragment injectors and a new
    // GovernContactPresenter.
    private final class GovernContactActivitySubcomponentImpl
            implements ActivityBindingModule_GovernContactActivity.GovernContactActivitySubcomponent {

        private GovernContactActivitySubcomponentImpl(
                GovernContactActivitySubcomponentBuilder builder) {}

        private GovernContactPresenter getGovernContactPresenter() {
            return new GovernContactPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(GovernContactActivity activity) {
            injectGovernContactActivity(activity);
        }

        private GovernContactActivity injectGovernContactActivity(GovernContactActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            GovernContactActivity_MembersInjector.injectGovernContactPresenter(
                    instance, getGovernContactPresenter());
            return instance;
        }
    }

    // Builder for the personal-info sub-object.
    private final class PerInfoActivitySubcomponentBuilder
            extends ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent.Builder {

        private PerInfoActivity seedInstance;

        @Override
        public ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        PerInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new PerInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PerInfoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for PerInfoActivity: root fragment injectors and a new PerInfoPresenter.
    private final class PerInfoActivitySubcomponentImpl
            implements ActivityBindingModule_PerInfoActivity.PerInfoActivitySubcomponent {

        private PerInfoActivitySubcomponentImpl(PerInfoActivitySubcomponentBuilder builder) {}

        private PerInfoPresenter getPerInfoPresenter() {
            return new PerInfoPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(PerInfoActivity activity) {
            injectPerInfoActivity(activity);
        }

        private PerInfoActivity injectPerInfoActivity(PerInfoActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            PerInfoActivity_MembersInjector.injectPerInfoPresenter(instance, getPerInfoPresenter());
            return instance;
        }
    }

    // Sub-object for CallBackActivity: root fragment injectors and a new CallBackPresenter.
    private final class CallBackActivitySubcomponentImpl
            implements ActivityBindingModule_CallBackActivity.CallBackActivitySubcomponent {

        private CallBackActivitySubcomponentImpl(CallBackActivitySubcomponentBuilder builder) {}

        private CallBackPresenter getCallBackPresenter() {
            return new CallBackPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(CallBackActivity activity) {
            injectCallBackActivity(activity);
        }

        private CallBackActivity injectCallBackActivity(CallBackActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            CallBackActivity_MembersInjector.injectCallBackPresenter(
                    instance, getCallBackPresenter());
            return instance;
        }
    }

    // Builder for the login sub-object.
    private final class UserLoginActivitySubcomponentBuilder
            extends ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent.Builder {

        private UserLoginActivity seedInstance;

        @Override
        public ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        UserLoginActivity.class.getCanonicalName() + " must be set");
            }
            return new UserLoginActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserLoginActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for UserLoginActivity: root fragment injectors and a new UserLoginPresenter built
    // on the shared Retrofit.
    private final class UserLoginActivitySubcomponentImpl
            implements ActivityBindingModule_UserLoginActivity.UserLoginActivitySubcomponent {

        private UserLoginActivitySubcomponentImpl(UserLoginActivitySubcomponentBuilder builder) {}

        private UserLoginPresenter getUserLoginPresenter() {
            return new UserLoginPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(UserLoginActivity activity) {
            injectUserLoginActivity(activity);
        }

        private UserLoginActivity injectUserLoginActivity(UserLoginActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            UserLoginActivity_MembersInjector.injectUserLoginPresenter(
                    instance, getUserLoginPresenter());
            return instance;
        }
    }

    // Builder for the co-square sub-object.
    private final class CoSquareActivitySubcomponentBuilder
            extends ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent.Builder {

        private CoSquareActivity seedInstance;

        @Override
        public ActivityBindingModule_CoSquareActivity.CoSquareActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        CoSquareActivity.class.getCanonicalName() + " must be set");
            }
            return new CoSquareActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CoSquareActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the company-search sub-object.
    private final class CompanySearchActivitySubcomponentBuilder
            extends ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent
                    .Builder {

        private CompanySearchActivity seedInstance;

        @Override
        public ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        CompanySearchActivity.class.getCanonicalName() + " must be set");
            }
            return new CompanySearchActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CompanySearchActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the search-outer sub-object.
    private final class SearchOuterActivitySubcomponentBuilder
            extends ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent
                    .Builder {

        private SearchOuterActivity seedInstance;

        @Override
        public ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SearchOuterActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchOuterActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchOuterActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for AppEditorActivity; it injects an AppEditPresenter through
    // AppEditorActivity_MembersInjector.
    private final class AppEditorActivitySubcomponentImpl
            implements ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent {

        private AppEditorActivitySubcomponentImpl(AppEditorActivitySubcomponentBuilder builder) {}

        private AppEditPresenter getAppEditPresenter() {
            return new AppEditPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(AppEditorActivity activity) {
            injectAppEditorActivity(activity);
        }

        private AppEditorActivity injectAppEditorActivity(AppEditorActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            AppEditorActivity_MembersInjector.injectAppEditPresenter(
                    instance, getAppEditPresenter());
            return instance;
        }
    }

    // Sub-object for CompanySearchActivity: root fragment injectors and a new
    // CompanySearchPresenter.
    private final class CompanySearchActivitySubcomponentImpl
            implements ActivityBindingModule_CompanySearchActivity.CompanySearchActivitySubcomponent {

        private CompanySearchActivitySubcomponentImpl(
                CompanySearchActivitySubcomponentBuilder builder) {}

        private CompanySearchPresenter getCompanySearchPresenter() {
            return new CompanySearchPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(CompanySearchActivity activity) {
            injectCompanySearchActivity(activity);
        }

        private CompanySearchActivity injectCompanySearchActivity(
                CompanySearchActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            CompanySearchActivity_MembersInjector.injectCompanySearchPresenter(
                    instance, getCompanySearchPresenter());
            return instance;
        }
    }

    // Sub-object for UserChooseActivity. Its inject body is empty, so it sets neither fragment
    // injectors nor any other member on the activity.
    private final class UserChooseActivitySubcomponentImpl
            implements ActivityBindingModule_UserChooseActivity.UserChooseActivitySubcomponent {

        private UserChooseActivitySubcomponentImpl(UserChooseActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(UserChooseActivity activity) {}
    }

    // Builder for the app-editor sub-object.
    private final class AppEditorActivitySubcomponentBuilder
            extends ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent.Builder {

        private AppEditorActivity seedInstance;

        @Override
        public ActivityBindingModule_AppEditorActivity.AppEditorActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        AppEditorActivity.class.getCanonicalName() + " must be set");
            }
            return new AppEditorActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AppEditorActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for SearchOuterActivity: root fragment injectors and a new SearchOuterPresenter.
    private final class SearchOuterActivitySubcomponentImpl
            implements ActivityBindingModule_SearchOuterActivity.SearchOuterActivitySubcomponent {

        private SearchOuterActivitySubcomponentImpl(
                SearchOuterActivitySubcomponentBuilder builder) {}

        private SearchOuterPresenter getSearchOuterPresenter() {
            return new SearchOuterPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(SearchOuterActivity activity) {
            injectSearchOuterActivity(activity);
        }

        private SearchOuterActivity injectSearchOuterActivity(SearchOuterActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SearchOuterActivity_MembersInjector.injectSearchOuterPresenter(
                    instance, getSearchOuterPresenter());
            return instance;
        }
    }

    // Builder for the global-search sub-object.
    private final class SearchGlobalActivitySubcomponentBuilder
            extends ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent
                    .Builder {

        private SearchGlobalActivity seedInstance;

        @Override
        public ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SearchGlobalActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchGlobalActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchGlobalActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the org-search sub-object.
    private final class SearchOrgActivitySubcomponentBuilder
            extends ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent.Builder {

        private SearchOrgActivity seedInstance;

        @Override
        public ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SearchOrgActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchOrgActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchOrgActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for SearchOrgActivity: root fragment injectors and a new SearchOrgPresenter.
    private final class SearchOrgActivitySubcomponentImpl
            implements ActivityBindingModule_SearchOrgActivity.SearchOrgActivitySubcomponent {

        private SearchOrgActivitySubcomponentImpl(SearchOrgActivitySubcomponentBuilder builder) {}

        private SearchOrgPresenter getSearchOrgPresenter() {
            return new SearchOrgPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(SearchOrgActivity activity) {
            injectSearchOrgActivity(activity);
        }

        private SearchOrgActivity injectSearchOrgActivity(SearchOrgActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SearchOrgActivity_MembersInjector.injectSearchOrgPresenter(
                    instance, getSearchOrgPresenter());
            return instance;
        }
    }

    // Sub-object for SearchGlobalActivity: root fragment injectors and a new
    // SearchGlobalPresenter.
    private final class SearchGlobalActivitySubcomponentImpl
            implements ActivityBindingModule_SearchGlobalActivity.SearchGlobalActivitySubcomponent {

        private SearchGlobalActivitySubcomponentImpl(
                SearchGlobalActivitySubcomponentBuilder builder) {}

        private SearchGlobalPresenter getSearchGlobalPresenter() {
            return new SearchGlobalPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(SearchGlobalActivity activity) {
            injectSearchGlobalActivity(activity);
        }

        private SearchGlobalActivity injectSearchGlobalActivity(SearchGlobalActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SearchGlobalActivity_MembersInjector.injectSearchGlobalPresenter(
                    instance, getSearchGlobalPresenter());
            return instance;
        }
    }

    // Builder for the settings-helper sub-object.
    private final class SettingHelperActivitySubcomponentBuilder
            extends ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent
                    .Builder {

        private SettingHelperActivity seedInstance;

        @Override
        public ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SettingHelperActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingHelperActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingHelperActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Per-FavouriteTabActivity graph whose support-fragment table has two entries:
    // FavoriteListFragment, through the favourite-tab module, and FocusListFragment, through the
    // focus-tab module. Each entry leads to a fragment sub-object nested here that builds a list
    // presenter on the root Retrofit and uses this table as its child injector. The activity gets
    // this table, the root's empty framework injector and a FavouriteTabPresenter.
    private final class FavouriteTabActivitySubcomponentImpl
            implements ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent {

        /**
         * Serves favourite-list fragment builders; a new builder is created on each get().
         */
        private Provider<FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent.Builder>
                favoriteListFragmentSubcomponentBuilderProvider;

        /**
         * Typed with the focus-tab module's Builder, yet it creates the
         * FocusListFragmentSubcomponentBuilder nested in this favourite-tab class, not the one in
         * the focus-tab sub-object.
         */
        private Provider<FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder>
                focusListFragmentSubcomponentBuilderProvider;

        /**
         * Calls initialize so both builder providers are set before the table is first built.
         */
        private FavouriteTabActivitySubcomponentImpl(
                FavouriteTabActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds a new two-entry table per call; a focus-list fragment hosted by this activity
         * resolves here, not through the focus-tab sub-object.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>,
                        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return MapBuilder
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            newMapBuilder(2)
                    .put(
                            FavoriteListFragment.class,
                            (Provider) favoriteListFragmentSubcomponentBuilderProvider)
                    .put(
                            FocusListFragment.class,
                            (Provider) focusListFragmentSubcomponentBuilderProvider)
                    .build();
        }

        /**
         * Injector over the two-entry table; used for the activity and as the child injector of
         * both nested fragment sub-objects.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
                getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * New presenter per injection, built on the shared Retrofit.
         */
        private FavouriteTabPresenter getFavouriteTabPresenter() {
            return new FavouriteTabPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        /**
         * Only assigns the two builder providers; nothing else in this sub-object needs setting up
         * in advance.
         */
        private void initialize(final FavouriteTabActivitySubcomponentBuilder builder) {
            this.favoriteListFragmentSubcomponentBuilderProvider =
                    new Provider<FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent.Builder>() {
                        @Override
                        public FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent.Builder get() {
                            return new FavoriteListFragmentSubcomponentBuilder();
                        }
                    };
            this.focusListFragmentSubcomponentBuilderProvider =
                    new Provider<FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder>() {
                        @Override
                        public FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder get() {
                            return new FocusListFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(FavouriteTabActivity activity) {
            injectFavouriteTabActivity(activity);
        }

        /**
         * Support-fragment injector from this sub-object's table, the root's empty framework
         * injector, then the presenter.
         */
        private FavouriteTabActivity injectFavouriteTabActivity(FavouriteTabActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            FavouriteTabActivity_MembersInjector.injectFavouriteTabPresenter(
                    instance, getFavouriteTabPresenter());
            return instance;
        }

        /**
         * Builder for favourite-list fragments; it validates the seed and creates a new fragment
         * sub-object.
         */
        private final class FavoriteListFragmentSubcomponentBuilder
                extends FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent.Builder {

            private FavoriteListFragment seedInstance;

            @Override
            public FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            FavoriteListFragment.class.getCanonicalName() + " must be set");
                }
                return new FavoriteListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FavoriteListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for focus-list fragments hosted by the favourite-tab activity; the focus-tab
         * sub-object has a separate class with the same name.
         */
        private final class FocusListFragmentSubcomponentBuilder
                extends FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder {

            private FocusListFragment seedInstance;

            @Override
            public FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            FocusListFragment.class.getCanonicalName() + " must be set");
                }
                return new FocusListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FocusListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Focus-list sub-object within the favourite-tab graph. It differs from the focus-tab one
         * only in taking FavouriteTabActivitySubcomponentImpl's table as the child injector.
         */
        private final class FocusListFragmentSubcomponentImpl
                implements FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent {

            private FocusListFragmentSubcomponentImpl(FocusListFragmentSubcomponentBuilder builder) {}

            private FocusListPresenter getFocusListPresenter() {
                return new FocusListPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(FocusListFragment fragment) {
                injectFocusListFragment(fragment);
            }

            /**
             * Child injector from the favourite-tab table, then a new FocusListPresenter.
             */
            private FocusListFragment injectFocusListFragment(FocusListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        FavouriteTabActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                FocusListFragment_MembersInjector.injectFocusListPresenter(
                        instance, getFocusListPresenter());
                return instance;
            }
        }

        /**
         * Sub-object for FavoriteListFragment with its own presenter getter on the root Retrofit.
         */
        private final class FavoriteListFragmentSubcomponentImpl
                implements FavouriteTabModule_FavoriteListFragment.FavoriteListFragmentSubcomponent {

            private FavoriteListFragmentSubcomponentImpl(
                    FavoriteListFragmentSubcomponentBuilder builder) {}

            private FavoriteListPresenter getFavoriteListPresenter() {
                return new FavoriteListPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(FavoriteListFragment fragment) {
                injectFavoriteListFragment(fragment);
            }

            /**
             * Child injector from the favourite-tab table, then a new FavoriteListPresenter.
             */
            private FavoriteListFragment injectFavoriteListFragment(FavoriteListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        FavouriteTabActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                FavoriteListFragment_MembersInjector.injectFavoriteListPresenter(
                        instance, getFavoriteListPresenter());
                return instance;
            }
        }
    }

    // Builder for the favourite-tab sub-object; build creates a sub-object whose constructor runs
    // initialize.
    private final class FavouriteTabActivitySubcomponentBuilder
            extends ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent
                    .Builder {

        private FavouriteTabActivity seedInstance;

        @Override
        public ActivityBindingModule_FavouriteTabActivity.FavouriteTabActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        FavouriteTabActivity.class.getCanonicalName() + " must be set");
            }
            return new FavouriteTabActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FavouriteTabActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for SettingLocationActivity, limited to the two root fragment injectors.
    private final class SettingLocationActivitySubcomponentImpl
            implements ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent {

        private SettingLocationActivitySubcomponentImpl(
                SettingLocationActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SettingLocationActivity activity) {
            injectSettingLocationActivity(activity);
        }

        private SettingLocationActivity injectSettingLocationActivity(
                SettingLocationActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    // Builder for the info-search sub-object.
    private final class SearchInfoActivitySubcomponentBuilder
            extends ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent
                    .Builder {

        private SearchInfoActivity seedInstance;

        @Override
        public ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SearchInfoActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchInfoActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchInfoActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Per-FocusTabActivity graph with a single-entry fragment table. Its FocusListFragment
    // sub-object is a separate class from the one inside the favourite-tab sub-object, and it uses
    // this table as the child injector.
    private final class FocusTabActivitySubcomponentImpl
            implements ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent {

        /**
         * The only builder provider here; it produces this class's own
         * FocusListFragmentSubcomponentBuilder.
         */
        private Provider<FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder>
                focusListFragmentSubcomponentBuilderProvider;

        /**
         * Runs initialize so the single provider exists before the table is built.
         */
        private FocusTabActivitySubcomponentImpl(FocusTabActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Collections.singletonMap is used instead of MapBuilder because exactly one fragment
         * class is registered; the result is a new immutable map per call.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>,
                        Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                getMapOfClassOfAndProviderOfFactoryOf() {
            return Collections
                    .<Class<? extends android.support.v4.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
                            singletonMap(
                                    FocusListFragment.class,
                                    (Provider) focusListFragmentSubcomponentBuilderProvider);
        }

        /**
         * Injector over the one-entry table; a focus-list fragment is the only support fragment it
         * can resolve.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment>
                getDispatchingAndroidInjectorOfFragment() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    getMapOfClassOfAndProviderOfFactoryOf());
        }

        /**
         * New FocusTabPresenter per injection on the shared Retrofit.
         */
        private FocusTabPresenter getFocusTabPresenter() {
            return new FocusTabPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        /**
         * Assigns the one builder provider; the single-entry table reads it when first built.
         */
        private void initialize(final FocusTabActivitySubcomponentBuilder builder) {
            this.focusListFragmentSubcomponentBuilderProvider =
                    new Provider<FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder>() {
                        @Override
                        public FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder get() {
                            return new FocusListFragmentSubcomponentBuilder();
                        }
                    };
        }

        @Override
        public void inject(FocusTabActivity activity) {
            injectFocusTabActivity(activity);
        }

        /**
         * Support-fragment injector from the one-entry table, the root's empty framework injector,
         * then the presenter.
         */
        private FocusTabActivity injectFocusTabActivity(FocusTabActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, getDispatchingAndroidInjectorOfFragment());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            FocusTabActivity_MembersInjector.injectFocusTabPresenter(
                    instance, getFocusTabPresenter());
            return instance;
        }

        /**
         * Builder for focus-list fragments under FocusTabActivity.
         */
        private final class FocusListFragmentSubcomponentBuilder
                extends FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent.Builder {

            private FocusListFragment seedInstance;

            @Override
            public FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            FocusListFragment.class.getCanonicalName() + " must be set");
                }
                return new FocusListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(FocusListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Focus-list sub-object inside the focus-tab graph, with its own presenter getter.
         */
        private final class FocusListFragmentSubcomponentImpl
                implements FocusTabModule_FocusListFragment.FocusListFragmentSubcomponent {

            private FocusListFragmentSubcomponentImpl(FocusListFragmentSubcomponentBuilder builder) {}

            private FocusListPresenter getFocusListPresenter() {
                return new FocusListPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
            }

            @Override
            public void inject(FocusListFragment fragment) {
                injectFocusListFragment(fragment);
            }

            /**
             * Child injector from the focus-tab table, then a new FocusListPresenter.
             */
            private FocusListFragment injectFocusListFragment(FocusListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(
                        instance,
                        FocusTabActivitySubcomponentImpl.this
                                .getDispatchingAndroidInjectorOfFragment());
                FocusListFragment_MembersInjector.injectFocusListPresenter(
                        instance, getFocusListPresenter());
                return instance;
            }
        }
    }

    // Builder for the focus-tab sub-object.
    private final class FocusTabActivitySubcomponentBuilder
            extends ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent.Builder {

        private FocusTabActivity seedInstance;

        @Override
        public ActivityBindingModule_FocusTabActivity.FocusTabActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        FocusTabActivity.class.getCanonicalName() + " must be set");
            }
            return new FocusTabActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(FocusTabActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for SettingHelperActivity, limited to the two root fragment injectors.
    private final class SettingHelperActivitySubcomponentImpl
            implements ActivityBindingModule_SettingHelperActivity.SettingHelperActivitySubcomponent {

        private SettingHelperActivitySubcomponentImpl(
                SettingHelperActivitySubcomponentBuilder builder) {}

        @Override
        public void inject(SettingHelperActivity activity) {
            injectSettingHelperActivity(activity);
        }

        private SettingHelperActivity injectSettingHelperActivity(SettingHelperActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            return instance;
        }
    }

    // Builder for the app-search sub-object.
    private final class SearchAppActivitySubcomponentBuilder
            extends ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent.Builder {

        private SearchAppActivity seedInstance;

        @Override
        public ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SearchAppActivity.class.getCanonicalName() + " must be set");
            }
            return new SearchAppActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SearchAppActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Sub-object for SearchAppActivity: root fragment injectors and a new SearchAppPresenter.
    private final class SearchAppActivitySubcomponentImpl
            implements ActivityBindingModule_SearchAppActivity.SearchAppActivitySubcomponent {

        private SearchAppActivitySubcomponentImpl(SearchAppActivitySubcomponentBuilder builder) {}

        private SearchAppPresenter getSearchAppPresenter() {
            return new SearchAppPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(SearchAppActivity activity) {
            injectSearchAppActivity(activity);
        }

        private SearchAppActivity injectSearchAppActivity(SearchAppActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SearchAppActivity_MembersInjector.injectSearchAppPresenter(
                    instance, getSearchAppPresenter());
            return instance;
        }
    }

    // Sub-object for SearchInfoActivity: root fragment injectors and a new SearchInfoPresenter.
    private final class SearchInfoActivitySubcomponentImpl
            implements ActivityBindingModule_SearchInfoActivity.SearchInfoActivitySubcomponent {

        private SearchInfoActivitySubcomponentImpl(SearchInfoActivitySubcomponentBuilder builder) {}

        private SearchInfoPresenter getSearchInfoPresenter() {
            return new SearchInfoPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(SearchInfoActivity activity) {
            injectSearchInfoActivity(activity);
        }

        private SearchInfoActivity injectSearchInfoActivity(SearchInfoActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            SearchInfoActivity_MembersInjector.injectSearchInfoPresenter(
                    instance, getSearchInfoPresenter());
            return instance;
        }
    }

    // Sub-object for PushDetailActivity: root fragment injectors and a new PushDetailPresenter.
    private final class PushDetailActivitySubcomponentImpl
            implements ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent {

        private PushDetailActivitySubcomponentImpl(PushDetailActivitySubcomponentBuilder builder) {}

        private PushDetailPresenter getPushDetailPresenter() {
            return new PushDetailPresenter(DaggerAppComponent.this.getRetrofitProvider.get());
        }

        @Override
        public void inject(PushDetailActivity activity) {
            injectPushDetailActivity(activity);
        }

        private PushDetailActivity injectPushDetailActivity(PushDetailActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment2());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
                    instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
            PushDetailActivity_MembersInjector.injectPushDetailPresenter(
                    instance, getPushDetailPresenter());
            return instance;
        }
    }

    // Builder for the push-detail sub-object.
    private final class PushDetailActivitySubcomponentBuilder
            extends ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent
                    .Builder {

        private PushDetailActivity seedInstance;

        @Override
        public ActivityBindingModule_PushDetailActivity.PushDetailActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        PushDetailActivity.class.getCanonicalName() + " must be set");
            }
            return new PushDetailActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PushDetailActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    // Builder for the location-settings sub-object; it is the last of the 33 builders registered
    // in the activity table.
    private final class SettingLocationActivitySubcomponentBuilder
            extends ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent
                    .Builder {

        private SettingLocationActivity seedInstance;

        @Override
        public ActivityBindingModule_SettingLocationActivity.SettingLocationActivitySubcomponent
                build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        SettingLocationActivity.class.getCanonicalName() + " must be set");
            }
            return new SettingLocationActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SettingLocationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
