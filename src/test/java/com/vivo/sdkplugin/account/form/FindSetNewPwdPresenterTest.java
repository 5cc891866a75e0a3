/*
 * Robolectric tests for the set-new-password step of the find-password page, driving
 * FindSetNewPwdPresenter through the views of the real layout. hold builds a fresh activity and
 * presenter before each test, binds a user whose uuid is "uuid-1" and stores each enabled state
 * the presenter reports in commitEnabled. Tests type into the two password fields and call
 * presenter methods. They read what was sent from the "HttpHelper" log, where HttpHelper.request
 * writes each url and its params before AccountServer answers in process. Toasts and
 * activity.isFinishing show how the presenter handled the answer.
 */
package com.vivo.sdkplugin.account.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.vivo.sdkplugin.account.UserInfo;
import com.vivo.unionsdk.EncryptUtil;
import com.yzy.ksqxg.vivo.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindSetNewPwdPresenterTest {
    private Activity activity;
    private FindSetNewPwdPresenter presenter;
    private EditText newPwd;
    private EditText confirm;
    /**
     * Holds the last value passed to the presenter's view-change listener; it starts false and
     * changes only when the presenter calls the listener.
     */
    private boolean commitEnabled;
    /**
     * The same user instance is bound again after a null bind in
     * nothingIsSentWithoutAUserOrPassingFields.
     */
    private final UserInfo user = new UserInfo();

    @Before
    public void hold() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.vivo_find_set_pwd_layout);
        presenter = new FindSetNewPwdPresenter(activity, "app", activity.findViewById(R.id.vivo_find_set_pwd_total_layout));
        presenter.setViewChangeListener(enabled -> commitEnabled = enabled);
        user.setUuid("uuid-1");
        presenter.bind(user);
        // These are views inside the root handed to the presenter, so setText on them runs the
        // presenter's checks.
        newPwd = activity.findViewById(R.id.vivo_find_new_pwd_input);
        confirm = activity.findViewById(R.id.vivo_find_confirm_pwd_input);
    }

    /**
     * Sets the new password before the confirmation, and each setText runs the checks, so
     * commitEnabled afterwards reflects both fields.
     */
    private void type(String pwd, String again) {
        newPwd.setText(pwd);
        confirm.setText(again);
    }

    /**
     * HttpHelper.request logs the url and params under this tag, one item per request, so this
     * list holds the requests sent, in order.
     */
    private static List<ShadowLog.LogItem> requests() {
        return ShadowLog.getLogsForTag("HttpHelper");
    }

    @Test
    public void setsTheNewPassword() {
        type("abc123!", "abc123!");
        assertTrue(commitEnabled);
        // Supplies the verification code and its type, which reach the request as code=654321 and
        // t=1.
        presenter.setCodeParams("654321", 1);
        presenter.commitNewPwd();
        // The message is the url followed by the toString of the params map, so each param appears
        // as key=value.
        String sent = requests().get(0).msg;
        // EncryptUtil.encrypt uses AES in ECB mode with a fixed key, so encrypting abc123! again
        // gives the same text the presenter sent.
        assertTrue(sent.contains("uuid=uuid-1") && sent.contains("e=1") && sent.contains("code=654321")
                && sent.contains("t=1") && sent.contains("newPwd=" + EncryptUtil.encrypt("abc123!"))
                && sent.contains("appId=app"));
        // Base64 output never contains '!', so abc123! can only appear if the password went out
        // unencrypted; no reqToken is sent while setNeedReqToken has not been called.
        assertFalse(sent.contains("abc123!") || sent.contains("reqToken"));
        // The answer is a success because a set-password request carrying uuid, newPwd and code
        // gets past every refusal in AccountServer and receives code 0.
        assertEquals(activity.getString(R.string.vivo_find_pwd_success), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void passwordRulesKeepCommitDisabled() {
        String rule = activity.getString(R.string.vivo_pwd_rule_error);
        // A password of digits only breaks the rule, and the rule error shows on the new-password
        // field.
        type("12345678", "12345678");
        assertFalse(commitEnabled);
        assertEquals(rule, newPwd.getError().toString());
        // Letters only, and then a space among letters and digits, also keep commit disabled.
        type("abcdefgh", "abcdefgh");
        assertFalse(commitEnabled);
        type("abc 1234", "abc 1234");
        assertFalse(commitEnabled);
        // Each field passes the rule on its own, but the last characters differ, so the mismatch
        // error goes to the confirmation field.
        type("abc123!", "abc123?");
        assertFalse(commitEnabled);
        assertEquals(activity.getString(R.string.vivo_change_two_pwd_not_same), confirm.getError().toString());

        // With the confirmation empty, commit stays off until the second field is typed; editing
        // the first field afterwards runs the match check again and disables commit.
        type("abc123!", "");
        confirm.setText("abc123!");
        assertTrue(commitEnabled);
        newPwd.setText("abc123!x");
        assertFalse(commitEnabled);

        // A short password gets no error while it is typed; the rule error appears only when focus
        // leaves, triggered here through the field's own focus listener.
        type("ab1", "");
        assertNull(newPwd.getError());
        newPwd.getOnFocusChangeListener().onFocusChange(newPwd, false);
        assertEquals(rule, newPwd.getError().toString());

        // Eighteen characters are cut to the first 16, and the cursor is left at the end.
        type("abcdefgh12345678xy", "abcdefgh12345678xy");
        assertEquals("abcdefgh12345678", newPwd.getText().toString());
        assertEquals(16, newPwd.getSelectionEnd());
    }

    @Test
    public void theSwitchShowsAndMasksBothPasswords() {
        CheckBox pwdSwitch = activity.findViewById(R.id.vivo_find_switch_pwd);
        pwdSwitch.setChecked(true);
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        pwdSwitch.setChecked(false);
        assertTrue(newPwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void withoutACodeTheServerRefuses() {
        presenter.setNeedReqToken(true);
        type("abc123!", "abc123!");
        // setCodeParams is never called, so AccountServer finds no code param and refuses with
        // code 1 and "request refused"; the presenter toasts that message and keeps the activity
        // open.
        presenter.commitNewPwd();
        assertTrue(requests().get(0).msg.contains("reqToken=1"));
        assertEquals("request refused", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void nothingIsSentWithoutAUserOrPassingFields() {
        // With no user bound, commit sends nothing even though both fields are valid.
        presenter.bind(null);
        type("abc123!", "abc123!");
        presenter.commitNewPwd();
        presenter.bind(user);
        // With the user bound again but the fields not matching, commit also sends nothing; the
        // empty log covers both calls.
        type("abc123!", "abc");
        presenter.commitNewPwd();
        assertTrue(requests().isEmpty());
    }

    @Test
    public void showAndHidePageClearTheInputs() {
        type("abc123!", "abc123!");
        // hidePage hides the root layout and clears both fields.
        presenter.hidePage();
        assertEquals(View.GONE, activity.findViewById(R.id.vivo_find_set_pwd_total_layout).getVisibility());
        assertEquals("", newPwd.getText().toString() + confirm.getText());
        type("abc123!", "abc123!");
        // showPage clears text typed while the page was hidden, and clearing leaves commit
        // disabled.
        presenter.showPage();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vivo_find_set_pwd_total_layout).getVisibility());
        assertEquals("", newPwd.getText().toString() + confirm.getText());
        assertFalse(commitEnabled);
    }
}
