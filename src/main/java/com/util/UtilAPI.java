/*
 * Gives the game SDK client and config values as ints and strings. Each call reads them from
 * SDKControl, with nothing cached here. Instance() returns the lazily created singleton that
 * callers use. Several methods return fixed values. Popup entity text goes through
 * getPopupEntityData, and SalePriceObvious parses that text as a number.
 */
package com.util;

import android.util.Log;

import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.ClientUser;
import com.unity3d.player.UnityPlayer;

public class UtilAPI {

	private static UtilAPI sInstance = null;

	/**
	 * Creates the instance on the first call and returns that same object on later calls.
	 */
	public static UtilAPI Instance() {
		if (sInstance == null)
			sInstance = new UtilAPI();
		return sInstance;
	}

	public int QuickPay() {
		return SDKControl.getConfigEntity().getQuickPay();
	}

	public String getUserInfo() {
		StringBuilder sBuilder = new StringBuilder();
		ClientUser cUser = SDKControl.getClient();
		// Builds seven pipe-separated fields: app id, project id, two literal 0 fields, province
		// id, city id and app version. For example, app 5, project 7, province 11, city 3 and
		// version 1.2 give "5|7|0|0|11|3|1.2".
		sBuilder.append(cUser.getAppId()).append("|")
				.append(cUser.getProjectId()).append("|").append("0")
				.append("|").append("0").append("|")
				.append(cUser.getLocalProvinceId()).append("|")
				.append(cUser.getLocalCityId()).append("|")
				.append(cUser.getAppVersion());
		return sBuilder.toString();
	}

	public int WeChat() {
		return 0;
	}

	public String getAppVersion() {
		return SDKControl.getClient().getAppVersion();
	}

	public String getProvinceID() {
		StringBuilder sBuilder = new StringBuilder();
		ClientUser cUser = SDKControl.getClient();
		// StringBuilder.append turns the province id into its text form, whatever its type.
		sBuilder.append(cUser.getLocalProvinceId());
		return sBuilder.toString();
	}

	public String getChannelId() {
		StringBuilder sBuilder = new StringBuilder();
		ClientUser cUser = SDKControl.getClient();
		sBuilder.append(cUser.getProjectId());
		return sBuilder.toString();
	}

	/**
	 * Returns "" when entity p's data is null or the entity is disabled, and returns the data
	 * otherwise. Each check calls getPopupEntity(p) again. The null test runs first, so a disabled
	 * entity with null data takes the null branch.
	 */
	public String getPopupEntityData(int p) {
		Log.w("Unity1", "getPopupEntityData start " + p);
		if (SDKControl.getPopupEntity(p).getData() == null) {
			Log.w("Unity1", "qqq" + SDKControl.getPopupEntity(p).getData());
			return "";
		} else if (SDKControl.getPopupEntity(p).isDisabled()) {
			Log.w("Unity1", "isDisabled is true");
			return "";
		} else {
			Log.w("Unity1",
					"getPopupEntityData " + p + " "
							+ SDKControl.getPopupEntity(p).getData());
			return SDKControl.getPopupEntity(p).getData();
		}
	}

	public int exitGameUseChannel() {
		Log.w("Unity1", "exitGameUseChannel ");
		return 1;
	}

	public int getButtonType() {
		return SDKControl.getConfigEntity().getButtonType();
	}

	public int getExitType() {
		return SDKControl.getConfigEntity().getExitType();
	}

	public String getPackname() {
		ClientUser cUser = SDKControl.getClient();
		return cUser.getPackname();
	}

	public int IsLottery() {
		return 0;
	}

	public int IsQQActivity() {
		return 0;
	}

	/**
	 * Entity 10 returns "" for null data or when disabled, which gives 0; other non-numeric text
	 * makes Integer.valueOf throw NumberFormatException.
	 */
	public int SalePriceObvious() {
		String data = getPopupEntityData(10);
		return data.isEmpty() ? 0 : Integer.valueOf(data);
	}

	public int sendAD(final int showAd) {
		Log.w("Unity", "come in sendAd;  showad:" + showAd);
		// The call returns 0 at once. The Runnable runs later on the UI thread, and each of its
		// cases only returns.
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				switch (showAd) {
				case 0:
					return;
				case 1:
					return;
				case 2:
					return;
				case 3:
					return;
				case 4:
					return;
				case 5:
					return;
				case 6:
					return;
				case 7:
					return;
				}
			}
		});
		return 0;
	}
}
