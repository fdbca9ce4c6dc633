/*
 * Lists the activities that Dagger can inject. Each abstract method names one activity, and
 * through ContributesAndroidInjector Dagger builds a subcomponent for it and registers that
 * subcomponent's builder in a map keyed by the activity class. When an activity injects itself,
 * the application's dispatching injector looks up its class in that map, so an activity missing
 * from this list fails at that point. ActivityScoped on each method makes every scoped binding
 * live inside one injected activity instance. The modules list names the extra bindings that only
 * that activity's graph gets, and the order of the methods has no effect.
 */
package com.jaldevo.zqt.gov.baseapp.di;

import com.jaldevo.zqt.gov.baseapp.ui.app.editor.AppEditorActivity;
import com.jaldevo.zqt.gov.baseapp.ui.app.search.SearchAppActivity;
import com.jaldevo.zqt.gov.baseapp.ui.login.UserLoginActivity;
import com.jaldevo.zqt.gov.baseapp.ui.login.callback.CallBackActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainActivity;
import com.jaldevo.zqt.gov.baseapp.ui.main.UserMainModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingHelperActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.SettingLocationActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.contact.ContactUsActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.contact.ContactUsModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.favorite.FavouriteTabModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.focus.FocusTabModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.PerInfoActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.email.EmailActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.nickname.NickNameActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum.PhoneNumModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.pwd.UpdatePwdActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeActivity;
import com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show.QrCodeModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SysSettingModule;
import com.jaldevo.zqt.gov.baseapp.ui.setting.system.SystemSettingActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashActivity;
import com.jaldevo.zqt.gov.baseapp.ui.splash.SplashModule;
import com.jaldevo.zqtcompany.chat.push.datail.PushDetailActivity;
import com.jaldevo.zqtcompany.chat.push.search.SearchInfoActivity;
import com.jaldevo.zqtcompany.contact.company.GovernContactActivity;
import com.jaldevo.zqtcompany.contact.contactchoose.UserChooseActivity;
import com.jaldevo.zqtcompany.contact.cosquare.CoSquareActivity;
import com.jaldevo.zqtcompany.contact.cosquare.search.CompanySearchActivity;
import com.jaldevo.zqtcompany.contact.detail.MemberDetailsActivity;
import com.jaldevo.zqtcompany.contact.main.SearchGlobalActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgChildActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.OrgMainActivity;
import com.jaldevo.zqtcompany.contact.orgstructure.SearchOrgActivity;
import com.jaldevo.zqtcompany.contact.outercontact.OuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.SearchOuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.add.AddOuterActivity;
import com.jaldevo.zqtcompany.contact.outercontact.scan.qr.ScanQrDetailActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Declares one activity-scoped injector per activity. Each method stands for the generated
 * ActivityBindingModule_&lt;Method&gt; class that DaggerAppComponent uses.
 */
@Module
public abstract class ActivityBindingModule {

    //启动页
    @ActivityScoped
    @ContributesAndroidInjector(modules = SplashModule.class)
    abstract SplashActivity splashActivity();

    //主页面
    @ActivityScoped
    @ContributesAndroidInjector(modules = UserMainModule.class)
    abstract UserMainActivity userMainActivity();

    /**
     * With no modules listed, this activity's graph holds only the parent component's bindings and
     * the activity itself, as does every entry below without a modules list.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract ScanQrDetailActivity scanQrDetailActivity();

    /**
     * QrCodeModule's bindings exist only inside this activity's graph; any other activity that
     * needs them must list the module too.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = QrCodeModule.class)
    abstract QrCodeActivity qrCodeActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract UpdatePwdActivity updatePwdActivity();

    /**
     * PhoneNumModule is installed only here, so the nickname and email screens beside it share
     * none of its bindings.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = PhoneNumModule.class)
    abstract PhoneNumActivity phoneNumActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract NickNameActivity nickNameActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract EmailActivity emailActivity();

    /**
     * Scoped bindings from ContactUsModule are created once per ContactUsActivity subcomponent;
     * SysSettingModule below works the same way for its own screen.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = ContactUsModule.class)
    abstract ContactUsActivity contactUsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SysSettingModule.class)
    abstract SystemSettingActivity systemSettingActivity();

    /**
     * Each organisation screen gets a separate subcomponent, so two of them never share an
     * ActivityScoped instance, even when one opens the other.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrgMainActivity orgMainActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OrgChildActivity orgChildActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract MemberDetailsActivity memberDetailsActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract OuterActivity outerActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AddOuterActivity addOuterActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CoSquareActivity coSquareActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract GovernContactActivity governContactActivity();

    //登录
    @ActivityScoped
    @ContributesAndroidInjector
    abstract UserLoginActivity userLoginActivity();

    //找回密码
    @ActivityScoped
    @ContributesAndroidInjector
    abstract CallBackActivity callBackActivity();

    /**
     * The personal-info screen is registered separately from its email, nickname, phone and
     * password sub-screens, and each of them must appear here to be injectable.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PerInfoActivity perInfoActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract CompanySearchActivity companySearchActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract AppEditorActivity appEditorActivity();

    /**
     * The search screens list no modules, so any binding they need must come from the application
     * component.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchOrgActivity searchOrgActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchOuterActivity searchOuterActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchGlobalActivity searchGlobalActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SettingHelperActivity settingHelperActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchAppActivity searchAppActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract SearchInfoActivity searchInfoActivity();

    /**
     * Screens from the com.jaldevo.zqtcompany packages are registered through this same module and
     * resolve against the same parent bindings.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract PushDetailActivity pushDetailActivity();

    @ActivityScoped
    @ContributesAndroidInjector
    abstract UserChooseActivity userChooseActivity();

    /**
     * Both tab modules are installed in this one graph, so the favourite screen can also receive
     * focus-tab bindings. A type bound in both modules would be a duplicate binding and fail the
     * Dagger build.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = {FavouriteTabModule.class, FocusTabModule.class})
    abstract FavouriteTabActivity favouriteTabActivity();

    /**
     * FocusTabModule is installed again here in a separate subcomponent, so FocusTabActivity gets
     * its own ActivityScoped instances rather than those of the favourite screen.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = FocusTabModule.class)
    abstract FocusTabActivity focusTabActivity();

    /**
     * A new activity needs a method like this one, with its module added to the annotation if it
     * has one.
     */
    @ActivityScoped
    @ContributesAndroidInjector
    abstract SettingLocationActivity settingLocationActivity();
}
