/*
 * Switches both password fields of the set-new-password presenter between shown and masked text
 * together, so the two fields always share one mode.
 */
package com.vivo.sdkplugin.account.form;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;

/**
 * Checked shows both passwords, unchecked masks them; the cursors stay at the end.
 */
final class PwdSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final FindSetNewPwdPresenter presenter;

    PwdSwitchListener(FindSetNewPwdPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Checked uses HideReturnsTransformationMethod, which shows the characters.
        TransformationMethod method = checked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance();
        presenter.newPwdInput.setTransformationMethod(method);
        presenter.confirmPwdInput.setTransformationMethod(method);
        // Each cursor is put back after its last character, so typing goes on at the end after the
        // switch.
        presenter.newPwdInput.setSelection(presenter.newPwdInput.length());
        presenter.confirmPwdInput.setSelection(presenter.confirmPwdInput.length());
    }
}
