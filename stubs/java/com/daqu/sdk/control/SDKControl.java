// Stand-in for the daqu pay, popup and config SDK: its data comes from sdk_data.properties beside
// this class, and its own billing answers unpaid unless a test's own call sets it paid.
package com.daqu.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.daqu.sdk.control.data.ClientUser;
import com.daqu.sdk.control.data.ConfigEntity;
import com.daqu.sdk.control.data.PopupEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SDKControl {
	private static final Properties data = new Properties();
	private static Activity activity;
	private static ISDKResultCallBack resultCallBack;
	private static ISDKChannel channel;
	private static boolean billingPaid;

	public static void init(Activity pActivity, final ISDKResultCallBack callBack, ISDKChannel pChannel) {
		try (InputStream in = SDKControl.class.getResourceAsStream("sdk_data.properties")) {
			data.clear();
			data.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		activity = pActivity;
		resultCallBack = callBack;
		channel = pChannel;
		billingPaid = false;
		channel.init(activity, new ISDKPayCallBack() {
			public void doSuccess(String payCode) {
				callBack.doSuccess(payCode);
			}

			public void doFail(int code, String payCode, String msg) {
				callBack.doFail(payCode, msg);
			}
		});
		callBack.doConfigSuccess();
	}

	public static PopupEntity getPopupEntity(int id) {
		String popup = data.getProperty("popup." + id);
		if (popup == null) {
			return null;
		}
		return new PopupEntity(popup, data.getProperty("popup." + id + ".private"),
				Boolean.parseBoolean(data.getProperty("popup." + id + ".disabled")));
	}

	public static ConfigEntity getConfigEntity() {
		return new ConfigEntity(number("quickPay"), number("buttonType"), number("exitType"));
	}

	public static int getDefaultSdkId() {
		return number("defaultSdkId");
	}

	/** For tests: a default SDK id of 5 or less pays through the SDK's own billing. */
	public static void setDefaultSdkId(int id) {
		data.setProperty("defaultSdkId", String.valueOf(id));
	}

	/** For tests: turns a popup off. */
	public static void setPopupDisabled(int id) {
		data.setProperty("popup." + id + ".disabled", "true");
	}

	/** For tests only: makes the SDK's own billing answer paid. */
	public static void setBillingPaid(boolean paid) {
		billingPaid = paid;
	}

	public static ClientUser getClient() {
		String version;
		try {
			version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		return new ClientUser(data.getProperty("appId"), data.getProperty("projectId"), data.getProperty("provinceId"),
				data.getProperty("cityId"), activity.getPackageName(), version);
	}

	public static int getNetOperator(Activity pActivity) {
		String operator = ((TelephonyManager) pActivity.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		switch (operator == null ? "" : operator) {
			case "46000":
			case "46002":
			case "46007":
				return 1;
			case "46001":
			case "46006":
				return 2;
			case "46003":
			case "46011":
				return 3;
			default:
				return 0;
		}
	}

	public static void sdkLogin(int type, ISDKLoginCallBack callBack) {
		callBack.result(0, null, "login type " + type);
	}

	public static void pay(String payCode, String ext) {
		if (getDefaultSdkId() > 5) {
			channel.pay(payCode);
		} else if (billingPaid) {
			resultCallBack.doSuccess(payCode);
		} else {
			resultCallBack.doFail(payCode, "not paid");
		}
	}

	private static int number(String key) {
		return Integer.parseInt(data.getProperty(key));
	}
}
