/*
 * Runs the code-and-password step of registration: requestCode stores the account, restarts a
 * 60-second countdown that disables the resend button and shows the seconds left, then asks the
 * CodeRequestListener to send a code. The resend button repeats requestCode with the stored
 * account, and the commit button hands the bound UserInfo and both typed values to commitListener.
 * The views found in initViews must exist before requestCode or show is called, and both listeners
 * must be set before clicks arrive.
 */
package com.vivo.sdkplugin.account.form;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.union.apps.base.BasePresenter;
import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.sdkplugin.account.ui.CodeRequestListener;
import com.vivo.sdkplugin.account.ui.CommitListener;
import com.vivo.sdkplugin.account.util.ViewHelper;
import com.vivo.unionsdk.ResourceUtil;

/**
 * The last step of registering: the code that was sent and a password. Resend is open again 60 s
 * after a code request.
 */
public final class CommitView extends BasePresenter implements View.OnClickListener {
    public CommitListener commitListener;
    private CodeRequestListener codeRequestListener;
    private EditText codeInput;
    private EditText pwdInput;
    private Button resendButton;
    private CountDownTimer countDown;
    private UserInfo userInfo;
    private String account;

    public CommitView(Activity activity, String appId, View view) {
        super(view);
    }

    @Override
    protected final void initViews(View rootView) {
        codeInput = (EditText) findView("vivo_register_code_input");
        pwdInput = (EditText) findView("vivo_register_pwd_input");
        resendButton = (Button) findView("vivo_register_resend_btn");
        resendButton.setOnClickListener(this);
        findView("vivo_register_commit_btn").setOnClickListener(this);
    }

    @Override
    protected final void onBind(Object obj) {
        // The bound object must be a UserInfo, or the cast throws.
        userInfo = (UserInfo) obj;
    }

    public final void setCodeRequestListener(CodeRequestListener codeRequestListener) {
        this.codeRequestListener = codeRequestListener;
    }

    /**
     * Asks for a code for the account and starts the resend countdown.
     */
    public final void requestCode(String account) {
        this.account = account;
        // Any earlier countdown is cancelled first, so two timers never write to the button at
        // once.
        stop();
        resendButton.setEnabled(false);
        countDown = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 42500 ms left shows 42.
                resendButton.setText(String.valueOf(millisUntilFinished / 1000L));
            }

            @Override
            public void onFinish() {
                resendButton.setEnabled(true);
                resendButton.setText(ResourceUtil.getString("vivo_resend_code"));
            }
        }.start();
        // The listener is called last, after the button is locked, so the button cannot be tapped
        // again while the request is under way.
        codeRequestListener.requestCode(account);
    }

    @Override
    public final void onClick(View v) {
        // Any other view is the commit button, since initViews sets this listener on just those
        // two.
        if (v == resendButton) {
            requestCode(account);
        } else {
            commitListener.onCommit(userInfo, codeInput.getText().toString(), pwdInput.getText().toString());
        }
    }

    public final void stop() {
        if (countDown != null) {
            countDown.cancel();
        }
    }

    public final void show(boolean phone) {
        codeInput.setHint(ResourceUtil.getString(phone ? "vivo_code_hint_phone" : "vivo_code_hint_email"));
        ViewHelper.show(this);
    }

    public final void hide() {
        ViewHelper.hide(this);
    }
}
