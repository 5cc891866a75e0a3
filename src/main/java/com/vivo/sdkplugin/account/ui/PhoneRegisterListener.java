package com.vivo.sdkplugin.account.ui;

/**
 * A checked account goes to the commit view, which requests its code; the link opens the email form.
 */
public class PhoneRegisterListener {
    final RegisterPage page;

    PhoneRegisterListener(RegisterPage page) {
        this.page = page;
    }

    public final void onRegister(String account) {
        // Switch first, so the commit view is visible when its countdown and code request start.
        page.switchToCommit();
        page.commitView.requestCode(account);
    }

    public void onSwitch() {
        page.switchToEmailRegister();
    }
}
