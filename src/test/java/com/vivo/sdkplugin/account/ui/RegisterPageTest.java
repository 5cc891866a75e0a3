/*
 * Robolectric tests for RegisterPage, opened inside PageHostActivity through an intent that names
 * the page class, gives an app id and can set a visitor flag. Each test types into the phone or
 * email form, presses its next button and then fills in the commit form. Requests are read from
 * the "HttpHelper" log, and the verification code from the "AccountServer" log, where
 * AccountServer writes it when asked to send one. Results are checked through which layouts are
 * visible, the title, toasts, the progress dialog and the AccountManager singleton, which holds
 * the logged-in user for each app id. Each test uses its own app id, app1 to app5.
 */
package com.vivo.sdkplugin.account.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vivo.sdkplugin.account.AccountManager;
import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.unionsdk.ui.PageHostActivity;
import com.yzy.ksqxg.vivo.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterPageTest {
    /**
     * Set by open; every helper below searches this activity.
     */
    private Activity activity;

    /**
     * setup runs create, start and resume, and the controller is returned so a test can drive
     * later lifecycle steps such as stop.
     */
    private ActivityController<PageHostActivity> open(String appId, boolean visitor) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PageHostActivity.class)
                .putExtra(PageHostActivity.EXTRA_PAGE, RegisterPage.class.getName()).putExtra("appId", appId);
        if (visitor) {
            // In aVisitorBindsTheAccountToItsUuid a visitor is logged in for the same app id
            // before this flag is used, and the title then shows the bind-phone text.
            intent.putExtra("visitor", "1");
        }
        ActivityController<PageHostActivity> controller = Robolectric.buildActivity(PageHostActivity.class, intent).setup();
        activity = controller.get();
        return controller;
    }

    private View part(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        return part(id).getVisibility() == View.VISIBLE;
    }

    private String title() {
        return ((TextView) part(R.id.vivo_register_title)).getText().toString();
    }

    /** Types the account into a form and presses its button; returns the input. */
    private EditText enter(int form, String account) {
        // The phone and email forms share these ids, so the lookup is limited to the layout of the
        // given form.
        EditText input = part(form).findViewById(R.id.vivo_register_account_input);
        input.setText(account);
        part(form).findViewById(R.id.vivo_register_next_btn).performClick();
        return input;
    }

    /**
     * Returns the latest message logged under the tag; get throws IndexOutOfBoundsException if
     * nothing was logged under it.
     */
    private static String last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    /** Enters the code that the server sent, as read from the text message, and a password. */
    private void commit(String code) {
        ((EditText) part(R.id.vivo_register_code_input)).setText(code);
        ((EditText) part(R.id.vivo_register_pwd_input)).setText("abc123!");
        // The password is fixed; only the code varies between tests.
        part(R.id.vivo_register_commit_btn).performClick();
    }

    private static String sentCode() {
        // AccountServer logs "code for <account>: <code>" with the code zero-padded to six digits,
        // so the last six characters are the code; a message ending in ": 004217" gives 004217.
        return last("AccountServer").substring(last("AccountServer").length() - 6);
    }

    @Test
    public void phoneRegisterLogsTheNewAccountIn() {
        open("app1", false);
        assertTrue(shown(R.id.vivo_phone_register_total_layout));
        assertEquals(activity.getString(R.string.vivo_account_registe_phone), title());
        // Ten digits starting with 2 are refused on the client, so no request is logged.
        assertNotNull(enter(R.id.vivo_phone_register_total_layout, "2380013800").getError());
        assertTrue(ShadowLog.getLogsForTag("HttpHelper").isEmpty());

        // Spaces are accepted, and the account later stored is 13800138000 without them.
        enter(R.id.vivo_phone_register_total_layout, "138 0013 8000");
        assertTrue(shown(R.id.vivo_register_commit_total_layout));
        // regType=1 marks a phone registration; the email form sends regType=2.
        assertTrue(last("HttpHelper").contains("regType=1"));
        commit(sentCode());
        // AccountServer names a new account "user" followed by the first eight characters of its
        // uuid, so the dialog shows the account, a slash, and that name.
        String notice = shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
        assertTrue(notice.contains("13800138000/user"));

        // The page finishes and AccountManager holds the user only after the main looper has run
        // two simulated seconds, so the looper is advanced before these checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        assertTrue(AccountManager.getInstance().isRegistered());
        assertEquals("13800138000", AccountManager.getInstance().getUserByAppId("app1").getAccount());
    }

    @Test
    public void emailFormAndTheBackKey() {
        open("app2", false);
        // The switch link inside the phone form opens the email form and changes the title.
        part(R.id.vivo_phone_register_total_layout).findViewById(R.id.vivo_register_switch_link).performClick();
        assertTrue(shown(R.id.vivo_email_register_total_layout));
        assertEquals(activity.getString(R.string.vivo_account_registe_email), title());
        assertNotNull(enter(R.id.vivo_email_register_total_layout, "not-an-address").getError());
        enter(R.id.vivo_email_register_total_layout, "player@mail.test");
        assertTrue(last("HttpHelper").contains("regType=2"));
        assertTrue(shown(R.id.vivo_register_commit_total_layout));

        // The title's left button goes back from the commit form to the email form; the back key
        // then returns to the phone form, and one more press closes the page with nothing
        // registered.
        part(R.id.titleLeftBtn).performClick();
        assertTrue(shown(R.id.vivo_email_register_total_layout));
        activity.onBackPressed();
        assertTrue(shown(R.id.vivo_phone_register_total_layout));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(AccountManager.getInstance().isRegistered());
    }

    @Test
    public void aWrongCodeShowsTheServerMessage() {
        open("app3", false);
        enter(R.id.vivo_phone_register_total_layout, "13900139000");
        // AccountServer registers only when the code equals the one it stored for the account, so
        // "wrong" reaches its refusal, code 1 with "request refused", which the page shows as a
        // toast.
        commit("wrong");
        assertEquals("request refused", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aVisitorBindsTheAccountToItsUuid() {
        UserInfo visitor = new UserInfo();
        visitor.setUuid("visitor-uuid");
        visitor.setVisitor(true);
        // Logs the visitor in for app4 before the page opens.
        AccountManager.getInstance().notifyLogin("app4", visitor);
        open("app4", true);
        assertEquals(activity.getString(R.string.vivo_temp_bind_phone_title), title());

        enter(R.id.vivo_phone_register_total_layout, "13700137000");
        commit(sentCode());
        // The register request carries the visitor's uuid, and AccountServer keeps a uuid it is
        // given rather than making a new one, so the account stays bound to it.
        assertTrue(last("HttpHelper").contains("uuid=visitor-uuid"));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("visitor-uuid", AccountManager.getInstance().getUserByAppId("app4").getUuid());
    }

    @Test
    public void resendAsksAgainAndStopCancelsTheCountdown() {
        ActivityController<PageHostActivity> controller = open("app5", false);
        enter(R.id.vivo_phone_register_total_layout, "13600136000");
        View resend = part(R.id.vivo_register_resend_btn);
        // The resend button stays disabled while the 60-second countdown runs after the first
        // send.
        assertFalse(resend.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // Two code requests are logged: the first send and the resend, each with a new random
        // code.
        assertEquals(2, ShadowLog.getLogsForTag("AccountServer").size());
        assertFalse(resend.isEnabled());

        // Stopping the activity cancels the countdown, so the button is still disabled after
        // another 60 seconds.
        controller.pause().stop();
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertFalse(resend.isEnabled());
    }
}
