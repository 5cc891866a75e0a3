/*
 * Runs after every edit of the new-password field: cuts the input to 16 characters, sets the
 * presenter's shared newPwdPass from PasswordRules, and picks the field's error or pass
 * background. It then reruns the confirm-field check and the commit button check, and both of
 * these read that flag.
 */
package com.vivo.sdkplugin.account.form;

import android.text.Editable;
import android.text.TextWatcher;

import com.vivo.sdkplugin.account.util.PasswordRules;
import com.vivo.unionsdk.ResourceUtil;

/**
 * Validates the new password on each edit, re-checks the confirm field and updates the commit button.
 */
final class NewPwdWatcher implements TextWatcher {
    final FindSetNewPwdPresenter presenter;

    NewPwdWatcher(FindSetNewPwdPresenter presenter) {
        this.presenter = presenter;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable editable) {
        String pwd = editable.toString();
        // Cut to 16 chars as in ConfirmPwdWatcher; setText fires this watcher again.
        if (pwd.length() > 16) {
            pwd = pwd.subSequence(0, 16).toString();
            presenter.newPwdInput.setText(pwd);
            presenter.newPwdInput.setSelection(pwd.length());
        }
        // Passing needs 6 to 16 printable ASCII characters with no space, and not all digits or
        // all letters: abc123 passes, 123456 fails as weak.
        presenter.newPwdPass = PasswordRules.isLegal(pwd) && !PasswordRules.isWeak(pwd);
        if (presenter.newPwdPass) {
            presenter.newPwdInput.setError(null, presenter.passBg);
        } else if (pwd.length() >= 6) {
            presenter.newPwdInput.setError(ResourceUtil.getString("vivo_pwd_rule_error"), presenter.errorBg);
        } else {
            presenter.newPwdInput.setError(null, null);
        }
        new ConfirmPwdWatcher(presenter).afterTextChanged(presenter.confirmPwdInput.getText());
        presenter.checkCommitBtn();
    }
}
