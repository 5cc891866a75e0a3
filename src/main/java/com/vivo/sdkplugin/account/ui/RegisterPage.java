/*
 * Registration screen with three views chosen by tab: "1" phone, "2" email and "3" code commit.
 * currentTab names the view on screen and lastTab the one shown before it. lastTab decides the
 * commit view's mode and title, back navigation, and the code type that RegisterCodeRequester
 * sends. initViews builds the three views, wires the listeners and opens on phone. The
 * package-visible helpers for the dialog, login and visitor uuid serve the listener classes.
 * finishWithResult marks the user as registered, finishes the activity and notifies login.
 */
package com.vivo.sdkplugin.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vivo.sdkplugin.account.AccountFormatter;
import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.sdkplugin.account.LoginTask;
import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.sdkplugin.account.form.CommitView;
import com.vivo.sdkplugin.account.form.EmailRegisterView;
import com.vivo.sdkplugin.account.form.PhoneRegisterView;
import com.vivo.unionsdk.LogUtil;
import com.vivo.unionsdk.ResourceUtil;
import com.vivo.unionsdk.ui.BasePage;
import com.vivo.unionsdk.ui.LoadingDialog;

import java.util.Map;

public final class RegisterPage extends BasePage {
    View registerTotalLayout;
    EmailRegisterView emailRegisterView;
    PhoneRegisterView phoneRegisterView;
    CommitView commitView;
    TextView titleText;
    UserInfo userInfo;
    LoadingDialog loadingDialog;
    /**
     * Always one of the literals "1", "2" or "3"; the switch methods compare them by reference.
     */
    String currentTab = "1";
    String lastTab = "1";
    private ImageView backButton;
    /**
     * Given to commitView in initViews, so code requests go through RegisterCodeRequester.
     */
    private CodeRequestListener codeListener = new RegisterCodeRequester(this);
    private View.OnClickListener clickListener = new RegisterClickListener(this);
    /**
     * Chooses the bind titles instead of the register titles, and is passed to the form views'
     * show.
     */
    private boolean visitor;

    public RegisterPage(Activity activity, Map map) {
        super(activity, map);
        // Only the exact value "1" turns visitor mode on; a missing map or key leaves it false.
        if (map != null && map.get("visitor") != null) {
            this.visitor = "1".equals(map.get("visitor"));
        }
    }

    void showLoadingDialog() {
        this.loadingDialog = new LoadingDialog(this.activity);
        this.loadingDialog.setMessage(ResourceUtil.getString("vivo_loading_handle_message"));
        this.loadingDialog.setOnKeyListener(new LoadingKeyListener(this));
        this.loadingDialog.show();
    }

    void loginWithAccount(UserInfo info) {
        new LoginTask(this.activity, new LoginCallback(this, info), AccountFormatter.format(info.getAccount())).start();
    }

    void showLoginNowDialog(UserInfo info) {
        LoadingDialog dialog = new LoadingDialog(this.activity);
        dialog.setMessage(ResourceUtil.getString("vivo_login_now_prefix") + AccountFormatter.format(info.getAccount())
                + "/" + info.getUserName());
        dialog.show();
        // Shows the login-now message for 2000 ms before LoginNowRunnable runs with the dialog and
        // the user. new Handler() posts to the calling thread's looper.
        new Handler().postDelayed(new LoginNowRunnable(this, dialog, info), 2000L);
    }

    void dismissLoadingDialog() {
        if (this.loadingDialog != null && !this.activity.isFinishing()) {
            this.loadingDialog.dismiss();
        }
    }

    /**
     * 当前应用或openId对应的游客账号的uuid，没有则为null
     */
    String getVisitorUuid() {
        // The app id lookup runs first. The openId fallback runs only when that finds nothing and
        // params exist. A match that is not a visitor still gives null.
        UserInfo info = AccountManager.getInstance().getUserByAppId(this.appId);
        if (info == null && this.params != null) {
            String openId = (String) this.params.get("openId");
            info = AccountManager.getInstance().getUserByOpenId(openId);
        }
        return info != null && info.isVisitor() ? info.getUuid() : null;
    }

    void switchToCommit() {
        // The guard keeps lastTab on the form tab when commit is shown again. For example, going
        // from phone to commit sets lastTab to "1", and a second call leaves it at "1" instead of
        // "3".
        if (this.currentTab != "3") {
            this.lastTab = this.currentTab;
        }
        this.currentTab = "3";
        // The commit view is shown in phone mode when the user came from the phone tab, and in
        // email mode otherwise.
        this.commitView.show(this.lastTab.equals("1"));
        this.phoneRegisterView.hide();
        this.emailRegisterView.hide();
        if (this.lastTab.equals("1")) {
            this.titleText.setText(ResourceUtil.getString("vivo_account_registe_phone"));
        } else {
            this.titleText.setText(ResourceUtil.getString("vivo_account_registe_email"));
        }
    }

    @Override
    protected final int getLayoutId() {
        return 1;
    }

    @Override
    protected final void initViews() {
        super.initViews();
        setContentLayout("vivo_register_layout");
        registerTotalLayout = findView("vivo_register_total_layout");
        backButton = (ImageView) findView("titleLeftBtn");
        titleText = (TextView) findView("vivo_register_title");
        this.emailRegisterView = new EmailRegisterView(this.activity, this.appId, findView("vivo_email_register_total_layout"));
        this.emailRegisterView.bind(null);
        this.phoneRegisterView = new PhoneRegisterView(this.activity, this.appId, findView("vivo_phone_register_total_layout"));
        this.phoneRegisterView.bind(null);
        this.commitView = new CommitView(this.activity, this.appId, findView("vivo_register_commit_total_layout"));
        this.commitView.bind(null);
        this.commitView.setCodeRequestListener(this.codeListener);
        // Called while currentTab is still "1", so lastTab keeps its initial "1".
        switchToPhoneRegister();
        this.backButton.setOnClickListener(this.clickListener);
        this.registerTotalLayout.setOnClickListener(this.clickListener);
        this.emailRegisterView.setRegisterListener(new EmailRegisterListener(this));
        this.phoneRegisterView.setRegisterListener(new PhoneRegisterListener(this));
        // Assigned straight to the field instead of through a setter, unlike the other two views.
        this.commitView.commitListener = new CommitListener(this);
    }

    public final void finishWithResult() {
        // Order: mark as registered, finish the activity, then pass the userInfo stored by the
        // listeners to notifyLogin.
        AccountManager.getInstance().setRegistered(true);
        this.activity.finish();
        AccountManager.getInstance().notifyLogin(this.appId, this.userInfo);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.info("RegisterActivity", "onActivityResult, req=" + requestCode + ", res=" + resultCode);
        // Only request code 100 ends the page; other results are logged and nothing more.
        if (requestCode == 100) {
            finishWithResult();
        }
    }

    final void switchToEmailRegister() {
        if (this.currentTab != "2") {
            this.lastTab = this.currentTab;
        }
        this.currentTab = "2";
        this.phoneRegisterView.hide();
        this.commitView.hide();
        this.emailRegisterView.show(this.visitor);
        if (this.visitor) {
            this.titleText.setText(ResourceUtil.getString("vivo_temp_bind_email_title"));
        } else {
            this.titleText.setText(ResourceUtil.getString("vivo_account_registe_email"));
        }
    }

    final void switchToPhoneRegister() {
        // Returning from commit sets lastTab to "3". The next switchToCommit then overwrites it
        // with "1" from this tab.
        if (this.currentTab != "1") {
            this.lastTab = this.currentTab;
        }
        this.currentTab = "1";
        this.phoneRegisterView.show(this.visitor);
        this.commitView.hide();
        this.emailRegisterView.hide();
        if (this.visitor) {
            this.titleText.setText(ResourceUtil.getString("vivo_temp_bind_phone_title"));
        } else {
            this.titleText.setText(ResourceUtil.getString("vivo_account_registe_phone"));
        }
    }

    @Override
    protected final void onShow() {
        super.onShow();
        this.registerTotalLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void onHide() {
        super.onHide();
        this.registerTotalLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected final void onStop() {
        super.onStop();
        this.commitView.stop();
    }

    @Override
    public final boolean onBackPressed() {
        boolean result = true;
        if (this.currentTab.equals("1")) {
            this.activity.finish();
            AccountManager.getInstance().setRegistered(false);
            result = super.onBackPressed();
        } else if (this.currentTab.equals("2")) {
            switchToPhoneRegister();
        } else if (this.lastTab.equals("1")) {
            switchToPhoneRegister();
        } else {
            switchToEmailRegister();
        }
        return result;
    }
}
