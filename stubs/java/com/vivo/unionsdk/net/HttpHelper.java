// Stand-in for the vivo channel SDK's HTTP helper: logs each request and has AccountServer answer it
// in process; answer code "0" is a success.
package com.vivo.unionsdk.net;

import android.content.Context;

import com.vivo.unionsdk.LogUtil;

import java.util.Map;

public final class HttpHelper {
    public interface SuccessListener {
        void onSuccess(Map<String, String> answer);
    }

    public interface FailureListener {
        void onFailure(int code, String msg);
    }

    public static void request(Context context, String url, Map<String, String> params, SuccessListener success,
            FailureListener failure) {
        LogUtil.debug("HttpHelper", url + " " + params);
        Map<String, String> answer = AccountServer.answer(url, params);
        int code = Integer.parseInt(answer.get("code"));
        if (code == 0) {
            success.onSuccess(answer);
        } else {
            failure.onFailure(code, answer.get("msg"));
        }
    }
}
