/*
 * When the password commit fails, closes the presenter's loading dialog and shows the server's
 * message as a short toast; the page stays open so the user can try again.
 */
package com.vivo.sdkplugin.account.form;

import android.app.Activity;
import android.widget.Toast;

import com.vivo.unionsdk.net.HttpHelper;

final class CommitPwdFailureListener implements HttpHelper.FailureListener {
    final FindSetNewPwdPresenter presenter;
    final Activity activity;

    CommitPwdFailureListener(FindSetNewPwdPresenter presenter, Activity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public final void onFailure(int code, String msg) {
        presenter.dismissLoadingDialog();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
