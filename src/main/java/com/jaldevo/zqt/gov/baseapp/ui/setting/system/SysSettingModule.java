package com.jaldevo.zqt.gov.baseapp.ui.setting.system;

/**
 * system setting Module
 */
@dagger.Module
public abstract class SysSettingModule {
}
