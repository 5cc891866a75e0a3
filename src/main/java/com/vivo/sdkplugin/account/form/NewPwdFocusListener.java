/*
 * Shows the password rule error when focus leaves the new-password field while it holds text and
 * newPwdPass, set by NewPwdWatcher, is false; leaving an empty field or one that passes shows
 * nothing.
 */
package com.vivo.sdkplugin.account.form;

import android.view.View;

import com.vivo.unionsdk.ResourceUtil;

/**
 * Leaving a filled new-password field that does not pass shows the rule.
 */
final class NewPwdFocusListener implements View.OnFocusChangeListener {
    final FindSetNewPwdPresenter presenter;

    NewPwdFocusListener(FindSetNewPwdPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus && presenter.newPwdInput.length() > 0 && !presenter.newPwdPass) {
            presenter.newPwdInput.setError(ResourceUtil.getString("vivo_pwd_rule_error"), presenter.errorBg);
        }
    }
}
