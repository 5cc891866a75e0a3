/*
 * Handles the login sent after registering: success finishes the register page with its result,
 * and failure shows a short login-failed toast and leaves the page open.
 */
package com.vivo.sdkplugin.account.ui;

import android.widget.Toast;

import com.vivo.sdkplugin.account.ResultCallback;
import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.unionsdk.ResourceUtil;

final class LoginCallback implements ResultCallback {
    final RegisterPage page;

    LoginCallback(RegisterPage page, UserInfo info) {
        this.page = page;
    }

    @Override
    public final void onSuccess() {
        page.finishWithResult();
    }

    @Override
    public final void onFailure() {
        Toast.makeText(page.activity, ResourceUtil.getString("vivo_login_failed"), Toast.LENGTH_SHORT).show();
    }
}
