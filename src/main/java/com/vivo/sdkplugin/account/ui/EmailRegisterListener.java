package com.vivo.sdkplugin.account.ui;

/**
 * As PhoneRegisterListener; the link opens the phone form.
 */
final class EmailRegisterListener extends PhoneRegisterListener {
    EmailRegisterListener(RegisterPage page) {
        super(page);
    }

    @Override
    public final void onSwitch() {
        // Only the link target differs from PhoneRegisterListener.
        page.switchToPhoneRegister();
    }
}
