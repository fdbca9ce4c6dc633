/*
 * Fills the dependencies of ScanQrDetailActivity: the two fragment injectors that
 * DaggerAppCompatActivity holds, plus the screen's presenter. It keeps one Provider for each. On
 * injectMembers it takes one value from each provider and writes the value into the activity. The
 * base-class fields are written first, then the presenter.
 */
package com.jaldevo.zqtcompany.contact.outercontact.scan.qr;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ScanQrDetailActivity_MembersInjector implements MembersInjector<ScanQrDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ScanQrDetailPresenter> scanQrDetailPresenterProvider;

  public ScanQrDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ScanQrDetailPresenter> scanQrDetailPresenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.scanQrDetailPresenterProvider = scanQrDetailPresenterProvider;
  }

  /**
   * Builds an injector from three providers; it only wraps the constructor and does nothing more.
   */
  public static MembersInjector<ScanQrDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<ScanQrDetailPresenter> scanQrDetailPresenterProvider) {
    return new ScanQrDetailActivity_MembersInjector(
        supportFragmentInjectorProvider, 
        frameworkFragmentInjectorProvider, 
        scanQrDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ScanQrDetailActivity instance) {
    // The base-class fields are filled through DaggerAppCompatActivity's own injector helpers.
    // These calls compile only because ScanQrDetailActivity descends from DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    injectScanQrDetailPresenter(instance, scanQrDetailPresenterProvider.get());
  }

  /**
   * Static, so the presenter can be assigned without an injector instance. It writes straight into
   * the activity's package-private field.
   */
  public static void injectScanQrDetailPresenter(ScanQrDetailActivity instance,
      ScanQrDetailPresenter scanQrDetailPresenter) {
    instance.scanQrDetailPresenter = scanQrDetailPresenter;
  }
}
