package com.vivo.sdkplugin.account;

import com.vivo.unionsdk.net.HttpHelper;

import java.util.Map;

/**
 * Result of an account request; it takes HttpHelper's answers directly.
 */
public interface ResultCallback extends HttpHelper.SuccessListener, HttpHelper.FailureListener {
    void onSuccess();

    void onFailure();

    /**
     * The answer map is dropped; implementers see only that the request succeeded.
     */
    @Override
    default void onSuccess(Map<String, String> answer) {
        onSuccess();
    }

    /**
     * The code and message are dropped, so implementers cannot tell one failure from another.
     */
    @Override
    default void onFailure(int code, String msg) {
        onFailure();
    }
}
