/*
 * Reuses the phone form's logic, with Android's email address pattern and the email error string
 * in place of the phone check.
 */
package com.vivo.sdkplugin.account.form;

import android.app.Activity;
import android.util.Patterns;
import android.view.View;

/**
 * The email form of the register page.
 */
public final class EmailRegisterView extends PhoneRegisterView {
    public EmailRegisterView(Activity activity, String appId, View view) {
        super(view, Patterns.EMAIL_ADDRESS, "vivo_email_error");
    }
}
