/*
 * Empty Dagger module that contributes no bindings of its own.
 */
package com.jaldevo.zqt.gov.baseapp.ui.setting.contact;

@dagger.Module
public abstract class ContactUsModule {
}
