/*
 * Empty Dagger module for the phone-number screen; it declares no bindings.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.pinfo.phonenum;

import dagger.Module;

@Module
public abstract class PhoneNumModule {
}
