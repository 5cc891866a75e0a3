/*
 * Drives the set-new-password step: two masked password fields, a visibility switch, and a commit
 * that posts the encrypted password with a verification code. The listeners attached in initViews
 * update newPwdPass and confirmPwdPass. checkCommitBtn, and ConfirmPwdWatcher inline, then enable
 * or disable commit through viewChangeListener. onBind must supply the UserInfo and setCodeParams
 * the code before commitNewPwd sends anything. The success and failure listeners get this
 * presenter, so they can use its loading dialog and fields.
 */
package com.vivo.sdkplugin.account.form;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.union.apps.base.BasePresenter;
import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.unionsdk.EncryptUtil;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.RequestHelper;
import com.vivo.unionsdk.ResourceUtil;
import com.vivo.unionsdk.UrlConfig;
import com.vivo.unionsdk.net.HttpHelper;
import com.vivo.unionsdk.ui.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码页面
 *
 */
public final class FindSetNewPwdPresenter extends BasePresenter {
    private static final String TAG = "FindSetNewPwdPresenter";
    Activity activity;
    String appId;
    EditText newPwdInput;
    EditText confirmPwdInput;
    /**
     * Both pass flags must be true before commitNewPwd sends a request or the commit button is
     * enabled.
     */
    boolean newPwdPass = false;
    boolean confirmPwdPass = false;
    Drawable passBg;
    UserInfo userInfo;
    private String code;
    /**
     * Sent as the "t" parameter; it stays 2 unless setCodeParams replaces it.
     */
    private int codeType = 2;
    private CheckBox pwdSwitch;
    ViewChangeListener viewChangeListener;
    View totalLayout;
    Drawable errorBg;
    /**
     * When true, commitNewPwd adds reqToken=1 to the request.
     */
    private boolean needReqToken;
    LoadingDialog loadingDialog;

    public FindSetNewPwdPresenter(Activity context, String appId, View view) {
        super(view);
        activity = context;
        this.appId = appId;
    }

    @Override
    protected final void initViews(View rootView) {
        passBg = ResourceUtil.getDrawable("vivo_account_input_pass_bg");
        // Bounds are set because TextView.setError(CharSequence, Drawable) draws the icon with the
        // bounds the drawable already has.
        passBg.setBounds(0, 0, passBg.getIntrinsicWidth(), passBg.getIntrinsicHeight());
        errorBg = ResourceUtil.getDrawable("vivo_account_input_error_bg");
        // errorBg gets bounds for the same reason; ConfirmPwdWatcher passes both drawables to
        // setError.
        errorBg.setBounds(0, 0, errorBg.getIntrinsicWidth(), errorBg.getIntrinsicHeight());
        totalLayout = ResourceUtil.findView("vivo_find_set_pwd_total_layout", rootView);
        newPwdInput = (EditText) findView("vivo_find_new_pwd_input");
        confirmPwdInput = (EditText) findView("vivo_find_confirm_pwd_input");
        // Both fields start masked by the shared PasswordTransformationMethod instance.
        newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        pwdSwitch = (CheckBox) findView("vivo_find_switch_pwd");
        newPwdInput.setOnFocusChangeListener(new NewPwdFocusListener(this));
        newPwdInput.addTextChangedListener(new NewPwdWatcher(this));
        confirmPwdInput.setOnFocusChangeListener(new ConfirmPwdFocusListener(this));
        confirmPwdInput.addTextChangedListener(new ConfirmPwdWatcher(this));
        pwdSwitch.setOnCheckedChangeListener(new PwdSwitchListener(this));
    }

    @Override
    protected final void onBind(Object obj) {
        userInfo = (UserInfo) obj;
        LogUtil.debug(TAG, "onBind, userInfo = " + userInfo);
    }

    /**
     * 根据两次输入的结果更新提交按钮状态
     */
    void checkCommitBtn() {
        if (viewChangeListener == null) {
            LogUtil.debug(TAG, "checkCommitBtn(), mOnViewChangeListener is null ");
        } else if (newPwdPass && confirmPwdPass) {
            viewChangeListener.setCommitEnabled(true);
        } else {
            viewChangeListener.setCommitEnabled(false);
        }
    }

    void dismissLoadingDialog() {
        // loadingDialog is null until the first commit. Dismissal is skipped while the activity is
        // finishing.
        if (loadingDialog != null && !activity.isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * @param needReqToken 是否需要申请token
     */
    public final void setNeedReqToken(boolean needReqToken) {
        this.needReqToken = needReqToken;
    }

    public final void setCodeParams(String code, int codeType) {
        this.code = code;
        this.codeType = codeType;
    }

    /**
     * 提交新密码
     */
    public final void commitNewPwd() {
        // The uuid parameter comes from userInfo, so nothing is sent before onBind has supplied
        // one.
        if (userInfo == null) {
            LogUtil.error(TAG, "commitNewPwd, mUserInfo is null..... ");
            return;
        }
        // The pass flags are checked again here, so a call made while either field fails sends
        // nothing and only logs.
        if (newPwdPass && confirmPwdPass) {

            // The password is trimmed of leading and trailing whitespace before it is encrypted.
            String password = newPwdInput.getEditableText().toString().trim();
            // A new dialog is made on each commit and kept in the field so dismissLoadingDialog
            // can close it later.
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setMessage(ResourceUtil.getString("vivo_loading_handle_message"));
            loadingDialog.show();
            // Parameters: uuid, e=1, the encrypted newPwd, code, t from codeType, reqToken when
            // asked for, and then the common ones that RequestHelper adds.
            Map<String, String> params = new HashMap<String, String>();
            params.put("uuid", userInfo.getUuid());
            params.put("e", "1");
            String encrypted = EncryptUtil.encrypt(password);
            params.put("newPwd", encrypted);
            params.put("code", code);
            params.put("t", String.valueOf(codeType));
            if (needReqToken) {
                params.put("reqToken", "1");
            }
            RequestHelper.appendCommonParams(activity, appId, params);
            // The outcome goes to CommitPwdSuccessListener or CommitPwdFailureListener, and both
            // hold this presenter.
            HttpHelper.request(activity, UrlConfig.SET_NEW_PWD_URL, params, new CommitPwdSuccessListener(this),
                    new CommitPwdFailureListener(this, activity));
        } else {
            LogUtil.error(TAG, "commitNewPwd,mNewPwdPass: " + newPwdPass + " mConfirmPwdPass:" + confirmPwdPass);
        }
    }

    /**
     * 显示整个修改密码页面
     */
    public final void showPage() {
        totalLayout.setVisibility(View.VISIBLE);
        // Clearing the confirm field runs ConfirmPwdWatcher, which sets confirmPwdPass to false
        // for empty text and updates the commit button.
        newPwdInput.setText("");
        confirmPwdInput.setText("");
    }

    /**
     * 隐藏页面并清空输入框
     */
    public final void hidePage() {
        totalLayout.setVisibility(View.GONE);
        // Clearing on hide means a later showPage starts with empty fields as well.
        newPwdInput.setText("");
        confirmPwdInput.setText("");
    }

    /**
     * 设置ViewChangeListener
     *
     * @param viewChangeListener viewChangeListener
     */
    public final void setViewChangeListener(ViewChangeListener viewChangeListener) {
        this.viewChangeListener = viewChangeListener;
    }
}
