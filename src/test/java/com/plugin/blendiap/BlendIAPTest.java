/*
 * Drives BlendIAP and UtilAPI through a real UnityPlayerActivity under Robolectric and checks what
 * reaches the engine, read back from the UnityPlayer log as SDKManager.Method(param|status).
 * Orders wait out the 500 ms repeat guard with real sleeps, dialogs are clicked through
 * ShadowDialog, and the main looper is idled or inspected for posted work. Status 0 is paid, 1
 * failed and 2 cancelled.
 */
package com.plugin.blendiap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;

import com.daqu.sdk.control.SDKControl;
import com.juxiang.hero.UnityPlayerActivity;
import com.plugin.Channel.ChannelSdkVivo;
import com.util.UtilAPI;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.yzy.ksqxg.vivo.R;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BlendIAPTest {
	/**
	 * The flags that hiding the status bar leaves on the decor view, the same ones the activity
	 * test expects.
	 */
	private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	private UnityPlayerActivity activity;
	private BlendIAP iap;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		iap = BlendIAP.Instance();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Null when the tag has no logs, so a test can assert that nothing was sent.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/** What the engine's game object received last. */
	private static String engineGot() {
		return lastLog("UnityPlayer");
	}

	/** Waits out the 500 ms guard against repeated orders, which reads the real clock. */
	private static void later() throws InterruptedException {
		// The extra 10 ms keeps timing jitter from making an order count as a repeat.
		Thread.sleep(510);
	}

	private void setSimOperator(String operator) {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setSimOperator(operator);
	}

	private static void click(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Idling runs the work the click posts before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The finish is posted 500 ms ahead. It calls System.exit(0), so it is checked and removed, never run. */
	private void assertFinishScheduled() {
		// The delay is the next posted task's time minus now; more than 400 and at most 500 ms
		// means the finish was posted 500 ms ahead.
		long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
		assertTrue(delay > 400 && delay <= 500);
		iap.handler.removeCallbacksAndMessages(null);
	}

	@Test
	public void loginRunsTheSdkLogin() {
		iap.login();
		assertEquals("Login Success", lastLog("Unity"));
	}

	@Test
	public void directPayAnswersTheEngineAndIgnoresARepeat() throws InterruptedException {
		later();
		// With default SDK id 5 the order goes straight to payment with no chooser, and unpaid P1
		// answers status 1 at once.
		SDKControl.setDefaultSdkId(5);
		iap.order("P1", "OnBuy");
		assertEquals("SDKManager.OnBuy(P1|1)", engineGot());
		ShadowLog.clear();
		// 100 ms after P1 is inside the 500 ms guard, so P2 must send nothing.
		Thread.sleep(100);
		iap.order("P2", "OnBuy");
		assertNull(engineGot());
		later();
		// Once billing is marked paid, P3 after the guard answers status 0.
		SDKControl.setBillingPaid(true);
		iap.order("P3", "OnBuy");
		assertEquals("SDKManager.OnBuy(P3|0)", engineGot());
	}

	@Test
	public void vivoChooserPaysWithTheChosenMethod() throws InterruptedException {
		later();
		// Here the order opens the pay chooser dialog, and its close button reports status 1.
		iap.order("P4", "OnBuy");
		ShadowDialog.getLatestDialog().findViewById(R.id.CloseBtn).performClick();
		assertEquals("SDKManager.OnBuy(P4|1)", engineGot());

		later();
		iap.order("P5", "OnAli");
		// The AliPay button sets chooseSDK to 1 and pays with AliPay; the SDK reports unpaid, so
		// the status is 1.
		ShadowDialog.getLatestDialog().findViewById(R.id.AliPay).performClick();
		assertEquals(1, ChannelSdkVivo.chooseSDK);
		assertEquals("pay P5 with AliPay", lastLog("VivoUnionSDK"));
		assertEquals("SDKManager.OnAli(P5|1)", engineGot());

		later();
		// Paid is on only around the WePay click, so the SDK is unpaid again afterwards.
		VivoUnionSDK.setPaid(true);
		iap.order("P6", "OnWe");
		ShadowDialog.getLatestDialog().findViewById(R.id.WePay).performClick();
		VivoUnionSDK.setPaid(false);
		assertEquals(0, ChannelSdkVivo.chooseSDK);
		assertEquals("pay P6 with WePay", lastLog("VivoUnionSDK"));
		assertEquals("SDKManager.OnWe(P6|0)", engineGot());
	}

	@Test
	public void orderResultsReachTheEngineAndHideTheStatusBarAgain() {
		// Uses the listener that onCreate registered, with the decor flags cleared to show that a
		// success puts them back.
		BlendIAPListener_order listener = iap.orderLisenter;
		View decor = activity.getWindow().getDecorView();
		listener.setCbMethod("OnPay");
		decor.setSystemUiVisibility(0);
		listener.doSuccess("A");
		assertEquals("SDKManager.OnPay(A|0)", engineGot());
		assertEquals(IMMERSIVE, decor.getSystemUiVisibility());
		listener.doFail("B", "no money");
		assertEquals("SDKManager.OnPay(B|1)", engineGot());
		listener.doCancel("C");
		assertEquals("SDKManager.OnPay(C|2)", engineGot());
	}

	@Test
	public void exitAsksThenFinishesAfterHalfASecond() {
		iap.exitGame();
		click(DialogInterface.BUTTON_NEGATIVE);
		// Before any SIM operator is set, the negative button cancels, leaving nothing posted and
		// the activity running.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		assertFalse(activity.isFinishing());

		// With operator 46001, the positive button schedules the finish with no second dialog.
		setSimOperator("46001");
		iap.exitGame();
		Dialog vivoExit = ShadowDialog.getLatestDialog();
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(vivoExit, ShadowDialog.getLatestDialog());
		assertFinishScheduled();

		// With 46000, the first positive click opens a second dialog and posts nothing; only that
		// dialog's positive click schedules the finish.
		setSimOperator("46000");
		iap.exitGame();
		click(DialogInterface.BUTTON_POSITIVE);
		assertNotSame(vivoExit, ShadowDialog.getLatestDialog());
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		click(DialogInterface.BUTTON_POSITIVE);
		assertFinishScheduled();
	}

	@Test
	public void configAndInfoAnswerFromTheSdkData() {
		assertEquals(6, iap.GetDefaultID());
		assertEquals(1, iap.IsQuickPay());
		assertEquals(1, iap.IsGetButton());
		assertEquals(0, iap.getExitType());
		// -1 with no operator set; after operator 46001 and ch are set it becomes 1.
		assertEquals(-1, iap.getOrderType());
		setSimOperator("46001");
		BlendIAP.ch = "2200000014";
		assertEquals(1, iap.getOrderType());
		assertEquals("2200000014", iap.getInstallChannel());
		BlendIAP.ch = "0000000000";
		// After ch is reset, RevivePayList answers 106 and logs it under the Unity tag after seven
		// dashes.
		assertEquals("106", iap.RevivePayList());
		assertEquals("-------106", lastLog("Unity"));
		// getChannel stays at 2200000001 after ch changes, unlike getInstallChannel, which gave
		// back the ch set above.
		assertEquals("2200000001", iap.getChannel());
		assertEquals(3, iap.LogoID());
		assertEquals(0, iap.anniuchupeng());
		assertEquals(1, iap.zhufulibao());
		assertEquals(2, iap.doubleClick());

		UtilAPI util = UtilAPI.Instance();
		// getUserInfo joins seven fields with |.
		assertEquals("300012345678|2200000001|0|0|11|1101|1.0", util.getUserInfo());
		assertEquals("1,402,1;1,1,3000|1", util.getPopupEntityData(19));
		// Popup 11 has no data and answers an empty string.
		assertEquals("", util.getPopupEntityData(11));
		assertEquals(1, util.SalePriceObvious());
		// Disabling popup 10 turns SalePriceObvious from 1 to 0.
		SDKControl.setPopupDisabled(10);
		assertEquals(0, util.SalePriceObvious());
		assertEquals("com.yzy.ksqxg.vivo", util.getPackname());
		assertEquals("1.0", util.getAppVersion());
	}
}
