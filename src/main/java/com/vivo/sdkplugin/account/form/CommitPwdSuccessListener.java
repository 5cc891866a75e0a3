/*
 * When the password commit succeeds, closes the presenter's loading dialog, toasts the
 * found-password string and finishes the presenter's activity, closing the set-new-password
 * screen; the answer map is not read.
 */
package com.vivo.sdkplugin.account.form;

import android.widget.Toast;

import com.vivo.unionsdk.ResourceUtil;
import com.vivo.unionsdk.net.HttpHelper;

import java.util.Map;

final class CommitPwdSuccessListener implements HttpHelper.SuccessListener {
    final FindSetNewPwdPresenter presenter;

    CommitPwdSuccessListener(FindSetNewPwdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Map<String, String> answer) {
        presenter.dismissLoadingDialog();
        Toast.makeText(presenter.activity, ResourceUtil.getString("vivo_find_pwd_success"), Toast.LENGTH_SHORT).show();
        presenter.activity.finish();
    }
}
