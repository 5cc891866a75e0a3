/*
 * Sends a login request for one account: start builds the parameters, lets RequestHelper add the
 * common ones, and sends them to the login URL, with the callback taking either answer.
 */
package com.vivo.sdkplugin.account;

import android.app.Activity;

import com.vivo.unionsdk.RequestHelper;
import com.vivo.unionsdk.UrlConfig;
import com.vivo.unionsdk.net.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs a registered account in; the result goes to the callback.
 */
public final class LoginTask {
    private final Activity activity;
    private final ResultCallback callback;
    private final String account;

    public LoginTask(Activity activity, ResultCallback callback, String account) {
        this.activity = activity;
        this.callback = callback;
        this.account = account;
    }

    public void start() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        // The app id is null here, while the code and register requests pass theirs.
        RequestHelper.appendCommonParams(activity, null, params);
        HttpHelper.request(activity, UrlConfig.LOGIN_URL, params, callback, callback);
    }
}
