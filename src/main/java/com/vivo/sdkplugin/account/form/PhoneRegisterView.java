/*
 * Checks the account typed on the register page and routes clicks. The switch link always goes to
 * registerListener.onSwitch. The next button passes the account on only if it matches the form's
 * pattern, and otherwise marks the input with the form's error string. Subclasses supply their own
 * pattern and error through the package-private constructor.
 */
package com.vivo.sdkplugin.account.form;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.union.apps.base.BasePresenter;
import com.vivo.sdkplugin.account.AccountFormatter;
import com.vivo.sdkplugin.account.ui.PhoneRegisterListener;
import com.vivo.sdkplugin.account.util.ViewHelper;
import com.vivo.unionsdk.ResourceUtil;

import java.util.regex.Pattern;

/**
 * The phone form of the register page: 11 digits starting with 1.
 */
public class PhoneRegisterView extends BasePresenter implements View.OnClickListener {
    private final Pattern accountPattern;
    private final String errorName;
    private EditText accountInput;
    private View switchLink;
    private PhoneRegisterListener registerListener;

    public PhoneRegisterView(Activity activity, String appId, View view) {
        // The whole string must match: 10000000000 passes, while 1000 and 20000000000 fail.
        this(view, Pattern.compile("1[0-9]{10}"), "vivo_phone_error");
    }

    PhoneRegisterView(View view, Pattern accountPattern, String errorName) {
        super(view);
        this.accountPattern = accountPattern;
        this.errorName = errorName;
    }

    @Override
    protected final void initViews(View rootView) {
        accountInput = (EditText) findView("vivo_register_account_input");
        switchLink = findView("vivo_register_switch_link");
        switchLink.setOnClickListener(this);
        findView("vivo_register_next_btn").setOnClickListener(this);
    }

    @Override
    protected final void onBind(Object obj) {
    }

    public final void setRegisterListener(PhoneRegisterListener registerListener) {
        this.registerListener = registerListener;
    }

    @Override
    public final void onClick(View v) {
        // White space is stripped before the check, so 100 0000 0000 is checked as 10000000000;
        // this runs for the switch click too.
        String account = AccountFormatter.format(accountInput.getText().toString());
        if (v == switchLink) {
            registerListener.onSwitch();
        } else if (accountPattern.matcher(account).matches()) {
            registerListener.onRegister(account);
        } else {
            accountInput.setError(ResourceUtil.getString(errorName));
        }
    }

    public final void show(boolean visitor) {
        ViewHelper.show(this);
    }

    public final void hide() {
        ViewHelper.hide(this);
    }
}
