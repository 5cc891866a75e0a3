package com.vivo.sdkplugin.account.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The page's background hides the soft keyboard; the title's back button acts as the back key.
 */
final class RegisterClickListener implements View.OnClickListener {
    final RegisterPage page;

    RegisterClickListener(RegisterPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        // Any other view using this listener counts as the back button.
        if (v == page.registerTotalLayout) {
            ((InputMethodManager) page.activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else {
            page.onBackPressed();
        }
    }
}
