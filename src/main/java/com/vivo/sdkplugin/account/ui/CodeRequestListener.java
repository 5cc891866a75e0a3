/*
 * Callback that CommitView calls to have a verification code sent for an account.
 */
package com.vivo.sdkplugin.account.ui;

public interface CodeRequestListener {
    void requestCode(String account);
}
