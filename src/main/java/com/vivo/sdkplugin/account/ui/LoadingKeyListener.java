/*
 * Lets the back key close the register page's loading dialog: that key is consumed and the dialog
 * dismissed, while any other key returns false so the dialog handles it as usual.
 */
package com.vivo.sdkplugin.account.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * The back key dismisses the page's loading dialog.
 */
final class LoadingKeyListener implements DialogInterface.OnKeyListener {
    final RegisterPage page;

    LoadingKeyListener(RegisterPage page) {
        this.page = page;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        page.dismissLoadingDialog();
        return true;
    }
}
