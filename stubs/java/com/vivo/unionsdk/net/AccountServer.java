// Stand-in for the vivo account server, answering in process: send-code logs the code that the
// text message would carry, register needs it, login knows registered accounts.
package com.vivo.unionsdk.net;

import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.UrlConfig;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AccountServer {
    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String> codes = new HashMap<String, String>();
    private static final Map<String, String> uuids = new HashMap<String, String>();

    static synchronized Map<String, String> answer(String url, Map<String, String> params) {
        Map<String, String> answer = new HashMap<String, String>();
        String account = params.get("account");
        String uuid = params.get("uuid");
        if (UrlConfig.SEND_CODE_URL.equals(url) && account != null) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(account, code);
            LogUtil.info("AccountServer", "code for " + account + ": " + code);
        } else if (UrlConfig.REGISTER_URL.equals(url) && codes.get(account) != null
                && codes.get(account).equals(params.get("code")) && (uuid != null || !uuids.containsKey(account))) {
            codes.remove(account);
            uuid = uuid != null ? uuid : UUID.randomUUID().toString();
            uuids.put(account, uuid);
            answer.put("uuid", uuid);
            answer.put("account", account);
            answer.put("name", "user" + uuid.substring(0, 8));
        } else if (UrlConfig.LOGIN_URL.equals(url) && uuids.containsKey(account)) {
            answer.put("uuid", uuids.get(account));
            answer.put("account", account);
        } else if (!UrlConfig.SET_NEW_PWD_URL.equals(url) || uuid == null || params.get("newPwd") == null
                || params.get("code") == null) {
            answer.put("code", "1");
            answer.put("msg", "request refused");
            return answer;
        }
        answer.put("code", "0");
        return answer;
    }
}
