/*
 * Sends the register request for the commit view and handles the answer. onCommit shows the page's
 * loading dialog and sends the account, the code, the encrypted password, the page's last tab as
 * regType and, for a bound visitor, the uuid. Success builds a new UserInfo from the answer,
 * stores it on the page and offers to log in; failure toasts the server message.
 */
package com.vivo.sdkplugin.account.ui;

import android.widget.Toast;

import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.unionsdk.EncryptUtil;
import com.vivo.unionsdk.RequestHelper;
import com.vivo.unionsdk.UrlConfig;
import com.vivo.unionsdk.net.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the commit view's account, or binds it to the visitor's uuid.
 */
public final class CommitListener implements HttpHelper.SuccessListener, HttpHelper.FailureListener {
    final RegisterPage page;

    CommitListener(RegisterPage page) {
        this.page = page;
    }

    public final void onCommit(UserInfo info, String code, String pwd) {
        page.showLoadingDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", info.getAccount());
        params.put("code", code);
        // Only EncryptUtil's output for the password goes into the request.
        params.put("pwd", EncryptUtil.encrypt(pwd));
        params.put("regType", page.lastTab);
        if (info.isBindVisitor()) {
            params.put("uuid", info.getUuid());
        }
        RequestHelper.appendCommonParams(page.activity, page.appId, params);
        HttpHelper.request(page.activity, UrlConfig.REGISTER_URL, params, this, this);
    }

    @Override
    public final void onSuccess(Map<String, String> answer) {
        page.dismissLoadingDialog();
        // uuid, account and name come from the answer; any missing key leaves its field null.
        UserInfo info = new UserInfo();
        info.setUuid(answer.get("uuid"));
        info.setAccount(answer.get("account"));
        info.setUserName(answer.get("name"));
        page.userInfo = info;
        page.showLoginNowDialog(info);
    }

    @Override
    public final void onFailure(int code, String msg) {
        page.dismissLoadingDialog();
        Toast.makeText(page.activity, msg, Toast.LENGTH_SHORT).show();
    }
}
