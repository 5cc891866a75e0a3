/*
 * Checks the confirm-password field after each edit against the new-password field of the
 * presenter. It stores the result in presenter.confirmPwdPass and enables the commit button only
 * when both fields pass. It reads and writes the presenter's package-visible fields directly and
 * repeats checkCommitBtn's logic inline.
 */
package com.vivo.sdkplugin.account.form;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.vivo.sdkplugin.account.util.PasswordRules;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.ResourceUtil;

final class ConfirmPwdWatcher implements TextWatcher {
    final FindSetNewPwdPresenter presenter;

    ConfirmPwdWatcher(FindSetNewPwdPresenter presenter) {
        this.presenter = presenter;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable editable) {
        String pwd = editable.toString();
        String newPwd = presenter.newPwdInput.getText().toString();
        boolean passCorrect = false;
        // Text longer than 16 characters is cut to 16 and written back. setText runs this watcher
        // again with the shorter text, and setSelection moves the cursor to the end.
        if (pwd.length() > 16) {
            pwd = pwd.subSequence(0, 16).toString();
            presenter.confirmPwdInput.setText(pwd);
            presenter.confirmPwdInput.setSelection(pwd.length());
        }
        // An empty field, or a new password that has not passed, clears both the error and the
        // pass icon.
        if (TextUtils.isEmpty(pwd) || !presenter.newPwdPass) {
            passCorrect = false;
            presenter.confirmPwdInput.setError(null, null);
        } else if (!pwd.equals(newPwd) && pwd.length() >= newPwd.length()) {
            presenter.confirmPwdInput.setError(ResourceUtil.getString("vivo_change_two_pwd_not_same"), presenter.errorBg);
        } else if (pwd.equals(newPwd) && PasswordRules.isLegal(pwd) &&
                !PasswordRules.isWeak(pwd)) {
            passCorrect = true;
            presenter.confirmPwdInput.setError(null, presenter.passBg);
        } else {
            passCorrect = false;
            presenter.confirmPwdInput.setError(null, null);
        }
        presenter.confirmPwdPass = passCorrect;
        if (presenter.viewChangeListener == null) {
            LogUtil.debug("FindSetNewPwdPresenter", "checkCommitBtn(), mOnViewChangeListener is null ");
        } else if (presenter.newPwdPass && presenter.confirmPwdPass) {
            presenter.viewChangeListener.setCommitEnabled(true);
        } else {
            presenter.viewChangeListener.setCommitEnabled(false);
        }
    }
}
