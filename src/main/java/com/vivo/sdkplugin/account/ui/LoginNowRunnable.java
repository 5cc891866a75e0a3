/*
 * Closes the given loading dialog, then logs the page in with the registered account; the dismiss
 * comes first, so the dialog is gone before the login starts.
 */
package com.vivo.sdkplugin.account.ui;

import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.unionsdk.ui.LoadingDialog;

final class LoginNowRunnable implements Runnable {
    final RegisterPage page;
    final LoadingDialog dialog;
    final UserInfo info;

    LoginNowRunnable(RegisterPage page, LoadingDialog dialog, UserInfo info) {
        this.page = page;
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        page.loginWithAccount(info);
    }
}
