/*
 * Asks the server for a verification code: account and regType, plus the common parameters
 * RequestHelper adds for appId, are sent to the send-code URL.
 */
package com.vivo.sdkplugin.account;

import android.app.Activity;

import com.vivo.unionsdk.RequestHelper;
import com.vivo.unionsdk.UrlConfig;
import com.vivo.unionsdk.net.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public final class AccountCodeSender {
    /**
     * Asks the server to send a verification code to the account; regType "1" phone, "2" email.
     */
    public static void sendCode(Activity activity, String appId, String account, String regType,
            ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("account", account);
        params.put("regType", regType);
        RequestHelper.appendCommonParams(activity, appId, params);
        // The one callback serves as both listeners, since ResultCallback extends both of
        // HttpHelper's listener types.
        HttpHelper.request(activity, UrlConfig.SEND_CODE_URL, params, callback, callback);
    }
}
