package com.jaldevo.zqt.gov.baseapp.ui.setting.qrcode.show;

import dagger.Module;

/**
 * Declares no bindings. QrCodeActivity needs only the inherited fragment injectors.
 */
@Module
public abstract class QrCodeModule {
}
