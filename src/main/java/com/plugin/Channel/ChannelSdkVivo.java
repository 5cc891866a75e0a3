/*
 * Pays through the vivo union SDK for the SDK control layer: init keeps the activity and the pay
 * callback, and pay hands the code and the method picked by chooseSDK to VivoUnionSDK.pay, then
 * reports the result to the kept callback, so init must come before pay.
 */
package com.plugin.Channel;

import android.app.Activity;

import com.daqu.sdk.control.ISDKChannel;
import com.daqu.sdk.control.ISDKPayCallBack;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * The vivo pay channel. chooseSDK is set by the vivo_pay chooser: 1 AliPay, 0 WePay.
 */
public class ChannelSdkVivo implements ISDKChannel {
	public static int chooseSDK = 1;
	public static ISDKPayCallBack sdkPayCallBack;
	private Activity activity;

	@Override
	public void init(Activity pActivity, ISDKPayCallBack payCallBack) {
		activity = pActivity;
		sdkPayCallBack = payCallBack;
	}

	@Override
	public void pay(String payCode) {
		// Any chooseSDK value other than 1 picks WePay.
		VivoUnionSDK.pay(activity, payCode, chooseSDK == 1 ? "AliPay" : "WePay", new VivoPayCallback() {
			@Override
			public void onVivoPayResult(String payCode, boolean paid, int code) {
				if (paid) {
					sdkPayCallBack.doSuccess(payCode);
				} else {
					sdkPayCallBack.doFail(code, payCode, "vivo pay failed");
				}
			}
		});
	}
}
