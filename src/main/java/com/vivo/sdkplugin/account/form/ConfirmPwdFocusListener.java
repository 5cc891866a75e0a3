package com.vivo.sdkplugin.account.form;

import android.view.View;

import com.vivo.unionsdk.ResourceUtil;

/**
 * Leaving a filled confirm field that does not pass says that the two passwords differ.
 */
final class ConfirmPwdFocusListener implements View.OnFocusChangeListener {
    final FindSetNewPwdPresenter presenter;

    ConfirmPwdFocusListener(FindSetNewPwdPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        // An error shows only on leaving a field that has text, so an empty field shows nothing.
        if (!hasFocus && presenter.confirmPwdInput.length() > 0 && !presenter.confirmPwdPass) {
            presenter.confirmPwdInput.setError(ResourceUtil.getString("vivo_change_two_pwd_not_same"),
                    presenter.errorBg);
        }
    }
}
