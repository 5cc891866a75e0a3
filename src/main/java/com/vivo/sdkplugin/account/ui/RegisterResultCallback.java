/*
 * Handles the result of a code request from RegisterCodeRequester. On success it closes the page's
 * loading dialog, shows the commit view and binds it to a UserInfo holding the account. That
 * UserInfo is marked as a visitor bind when a visitor account exists. On failure it hides the
 * commit view and closes the dialog.
 */
package com.vivo.sdkplugin.account.ui;

import android.text.TextUtils;

import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.sdkplugin.account.ResultCallback;
import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.sdkplugin.account.util.ViewHelper;

final class RegisterResultCallback implements ResultCallback {
    final RegisterCodeRequester requester;
    final String account;

    RegisterResultCallback(RegisterCodeRequester registerCodeRequester, String account) {
        this.requester = registerCodeRequester;
        this.account = account;
    }

    @Override
    public final void onSuccess() {
        // Same guard as RegisterPage.dismissLoadingDialog: the dialog is not dismissed while the
        // activity is finishing.
        if (this.requester.page.loadingDialog != null && !this.requester.page.activity.isFinishing()) {
            this.requester.page.loadingDialog.dismiss();
        }
        ViewHelper.show(this.requester.page.commitView);
        UserInfo commitInfo = new UserInfo();
        String visitorUuid = null;
        // Repeats RegisterPage.getVisitorUuid inline: app id first, then the openId from params
        // only when that finds nothing.
        UserInfo info = AccountManager.getInstance().getUserByAppId(this.requester.page.appId);
        if (info == null && this.requester.page.params != null) {
            info = AccountManager.getInstance().getUserByOpenId((String) this.requester.page.params.get("openId"));
        }
        if (info != null && info.isVisitor()) {
            visitorUuid = info.getUuid();
        }
        // When a visitor account exists, the commit becomes a bind to that uuid instead of a new
        // account.
        if (!TextUtils.isEmpty(visitorUuid)) {
            commitInfo.setUuid(visitorUuid);
            commitInfo.setBindVisitor(true);
        }
        // The account is the one passed to requestCode, kept from construction, so the commit view
        // binds the account the code was sent to.
        commitInfo.setAccount(this.account);
        this.requester.page.commitView.bind(commitInfo);
    }

    @Override
    public final void onFailure() {
        // The commit view is hidden on failure, so the user stays on the form that asked for the
        // code.
        ViewHelper.hide(this.requester.page.commitView);
        if (this.requester.page.loadingDialog != null && !this.requester.page.activity.isFinishing()) {
            this.requester.page.loadingDialog.dismiss();
        }
    }
}
