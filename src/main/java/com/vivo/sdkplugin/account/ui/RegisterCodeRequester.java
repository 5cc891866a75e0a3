/*
 * Asks for a registration verification code for the account typed on a RegisterPage. It shows the
 * page's loading dialog, picks the registration type from the tab shown before commit, and passes
 * a RegisterResultCallback that later updates the page.
 */
package com.vivo.sdkplugin.account.ui;

import com.vivo.sdkplugin.account.AccountCodeSender;
import com.vivo.unionsdk.ResourceUtil;
import com.vivo.unionsdk.ui.LoadingDialog;

final class RegisterCodeRequester implements CodeRequestListener {
    final RegisterPage page;

    RegisterCodeRequester(RegisterPage registerPage) {
        page = registerPage;
    }

    @Override
    public final void requestCode(String account) {
        // The dialog is stored on the page, so RegisterResultCallback and
        // RegisterPage.dismissLoadingDialog can close it.
        page.loadingDialog = new LoadingDialog(page.activity);
        page.loadingDialog.setMessage(ResourceUtil.getString("vivo_loading_handle_message"));
        page.loadingDialog.setOnKeyListener(new LoadingKeyListener(page));
        page.loadingDialog.show();
        String regType = "1";
        // Reference comparison matches here because RegisterPage only assigns string literals,
        // which are interned, to its tab fields. Type "2" is used when the user came from the
        // email tab.
        if (page.lastTab == "2") {
            regType = "2";
        }
        AccountCodeSender.sendCode(page.activity, page.appId, account, regType, new RegisterResultCallback(this, account));
    }
}
