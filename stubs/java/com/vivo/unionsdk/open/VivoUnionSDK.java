// Stand-in for the vivo channel SDK's entry point: an exit dialog, and a pay that answers unpaid
// unless a test's own call sets it paid.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

public class VivoUnionSDK {
	private static boolean paid;

	/** For tests only: makes the next pays answer paid. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	public static void pay(Activity activity, String payCode, String method, VivoPayCallback callback) {
		Log.i("VivoUnionSDK", "pay " + payCode + " with " + method);
		callback.onVivoPayResult(payCode, paid, paid ? 0 : -1);
	}

	public static void exit(Activity activity, VivoExitCallback callback) {
		new AlertDialog.Builder(activity).setMessage("Leave the game?")
				.setPositiveButton("Leave", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("Stay", (dialog, which) -> callback.onExitCancel()).show();
	}
}
