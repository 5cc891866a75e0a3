/*
 * Connects the Unity game to a billing SDK control layer through one shared instance from
 * Instance(), which Unity uses to start payments, read configuration values and leave the game. A
 * payment goes through order(), which records the Unity callback name and then, if the call is not
 * within 500 ms of the last accepted one, either shows a payment chooser dialog or pays directly,
 * depending on the default SDK id. Many getters parse values from numbered SDK popup entities.
 * setActivity and setLisenter must be called first, since login, exitGame and order use activity
 * and orderLisenter directly.
 */
package com.plugin.blendiap;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import cn.cmgame.billing.api.GameInterface;

import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.plugin.Channel.ChannelSdkVivo;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.yzy.ksqxg.vivo.R;

import java.util.HashMap;
import java.util.Map;

public class BlendIAP {

	/**
	 * Shared instance, created on the first Instance() call and reused afterwards.
	 */
	static BlendIAP _instance = null;
	private static final String TAG = "hero";
	public static String payBackMethod;
	
	String[] payCodes;
	String[] payKeys;
	static String tempCode = "-1";
	/**
	 * Bound to the looper of the thread that ran the constructor; CMCCExit posts its delayed
	 * shutdown through it.
	 */
	Handler handler;
	
	private Activity activity;
	public BlendIAPListener_order orderLisenter;
	/**
	 * Install channel id, compared against fixed ids in getOrderType and exitGame and returned by
	 * getInstallChannel.
	 */
	public static String ch = "0000000000";
	
	String[] giftIndex = new String[]{"19", "20", "40", "50", "51", "52", "53","54","55","57"};
	Map<Integer,String> giftvalueMap = new HashMap<Integer,String>(){{
		put(50, "2,3,1;1,402,18;1,1,5000|9");
		put(51, "2,4,1;1,402,18;1,1,10000|8");
		put(52, "2,5,1;1,402,18;1,1,10000|8");
		put(53, "2,2,1;1,402,18;1,1,5000|9");
		put(54, "1,402,18;1,1,20000|9");
		put(55, "1,1,200000;1,1,50000|9");
		put(57, "1,2002,1;1,1,0|2");
		put(40, "1,201,1;1,1,100|0");
		put(20, "1,250,5;1,251,5;1,255,5|13");
		put(19, "1,402,1;1,1,3000|1");
    }};
	
    Map<Integer,String> giftNodeMap = new HashMap<Integer,String>(){{
		put(1, "1-2-0-0");
		put(2, "2-2-0-0");
		put(3, "3-2-0-0");
		put(4, "4-2-0-0");
		put(5, "5-2-0-0");
		put(6, "6-2-0-0");
		put(7, "7-2-0-0");
		put(8, "8-2-0-0");
		put(9, "9-2-0-0");
		put(10, "10-2-0-0");
    }};
	
	public BlendIAP() {
		// A no-argument Handler needs a Looper on the current thread, so the first Instance() call
		// must come from a thread that has one, such as the main thread, or it throws.
		handler = new Handler();
	}

	public static BlendIAP Instance() {
		if (_instance == null) {
			_instance = new BlendIAP();
		}
		return _instance;
	}
	
	public void setActivity(Activity pActivity) {
		this.activity = pActivity;
	}	
	

	public void setLisenter(BlendIAPListener_order pBlendIAPListener_order){
		this.orderLisenter = pBlendIAPListener_order;
	}
	
	public void login() {
		for(String key : giftIndex){
			Integer popupId = Integer.parseInt(key);
			String data = SDKControl.getPopupEntity(popupId).getData();
			Log.w("Unity", "--------------" + SDKControl.getPopupEntity(popupId).getData()+",,,aaa:"+SDKControl.getPopupEntity(popupId).getPrivateData());
			if(!SDKControl.getPopupEntity(popupId).getData().equals(giftvalueMap.get(popupId))){
				String[] splits = data.split("\\|");
			}
		}
		for (int i = 1; i <= 10; i++) {
			String data = SDKControl.getPopupEntity(i).getData();
			if(!data.equals(giftNodeMap.get(i))){
			}
		}
		// The SDK login is posted to the activity's UI thread; the callback logs the same message
		// whatever code it receives.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				SDKControl.sdkLogin(0, new ISDKLoginCallBack() {
					@Override
					public void result(int code, Object arg1, String result) {
						Log.w("Unity", "Login Success");
					}
				});
			}
		});	
	}
	
	public int getOrderType(){
		Log.w("Unity", "default SDK ID" + SDKControl.getDefaultSdkId());
		// Gives 1 only when the net operator is 2 and the channel matches this id; every other
		// case gives -1.
		if (SDKControl.getNetOperator(activity) == 2 && "2200000014".equals(ch)) {
			return 1;
		} else {
			return -1;
		}
	}

	/**
	 * The callback method is stored, and handed to the order listener, before the click check, so a
	 * rejected fast click still replaces it.
	 */
	public void order(final String payCode, String callbackmethod) {
		Log.w(TAG, "payCode:" + payCode);
		this.setPayBackMethod(callbackmethod);
		if (!isFastClick()) {
			// Runs on UnityPlayer.currentActivity's UI thread, not on the activity stored by
			// setActivity.
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
					// A default SDK id above 5 opens the two-way chooser; 5 or less pays at once
					// with an empty extra string.
					if (SDKControl.getDefaultSdkId() > 5)
						vivo_pay(payCode);
					else
						SDKControl.pay(payCode, "");
				}
			});
		}
	}

	public static void vivo_pay(final String payCode) {
		final AlertDialog alertDialog = new AlertDialog.Builder(
				UnityPlayer.currentActivity).create();
		// show() comes before setContentView because an AlertDialog installs its own layout when
		// first shown, which would replace an earlier content view; the dialog cannot be
		// cancelled, so only its three buttons close it.
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setCancelable(false);
		Window window = alertDialog.getWindow();
		window.setContentView(R.layout.context_pay);
		View.OnClickListener onclick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.AliPay:
					Log.w(TAG, "AliPay");
					// The choice is stored in ChannelSdkVivo.chooseSDK before SDKControl.pay is
					// called.
					ChannelSdkVivo.chooseSDK = 1;
					SDKControl.pay(payCode, null);
					alertDialog.dismiss();
					break;
				case R.id.WePay:
					Log.w(TAG, "WePay!");
					ChannelSdkVivo.chooseSDK = 0;
					SDKControl.pay(payCode, null);
					alertDialog.dismiss();
					break;
				case R.id.CloseBtn:
					// Closing makes no payment and reports failure code 21 with the pay code to
					// the channel's pay callback.
					ChannelSdkVivo.sdkPayCallBack.doFail(21, payCode,"close vivo_pay!");
					alertDialog.dismiss();
					break;
				}
			}
		};
		window.findViewById(R.id.AliPay).setOnClickListener(onclick);
		window.findViewById(R.id.WePay).setOnClickListener(onclick);
		window.findViewById(R.id.CloseBtn).setOnClickListener(onclick);
	}

	/**
	 * Time of the last accepted click; it starts at 0, so the first call is always accepted.
	 */
	private static long mLastClickTime;

	public static boolean isFastClick() {
		long time = System.currentTimeMillis();
		long timeD = time - mLastClickTime;
		// Example: last accepted at 10000 ms, a call at 10300 gives 300 and is rejected without
		// updating the time; a call at 10600 gives 600, is accepted and stored. A difference of 0
		// or below is also accepted.
		if (0 < timeD && timeD < 500) {
			return true;
		}
		mLastClickTime = time;
		return false;
	}
	
	public int GetDefaultID(){
		return SDKControl.getDefaultSdkId();
	}
	
	public int IsQuickPay() {
		return SDKControl.getConfigEntity().getQuickPay();
}
	
	public int IsGetButton() {
		return SDKControl.getConfigEntity().getButtonType();
	}
	
	public int getExitType() {
		return SDKControl.getConfigEntity().getExitType();
	}
	
	public void exitGame() {
		// For these three channel ids exiting does nothing.
		if ("2200000009".equals(ch) || "2200000010".equals(ch) || "2200000028".equals(ch)) {
			
		} else {
			// exitGameUseChannel returns 1, so the vivo exit dialog is the branch taken.
			if(exitGameUseChannel() == 1) {
				Log.w("Unity", "coem in exitGameUseChannel");
				activity.runOnUiThread(new Runnable() {
					public void run() {
						VivoUnionSDK.exit(activity, new VivoExitCallback() {
							@Override
							public void onExitConfirm() {
								// Confirming goes on to the carrier exit step; cancelling leaves
								// the game running.
								CMCCExit();
							}
							@Override
							public void onExitCancel() {
								
							}
						});
					}
				});
			} else {
				Log.w("Unity", "exitGameUseChannel222");
				CMCCExit();
			}
		}
	}
	
	private void CMCCExit() {
		// Net operator 1 shows the carrier exit dialog first; any other value shuts down directly.
		if(SDKControl.getNetOperator(activity) == 1) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					GameInterface.exit(activity, new GameInterface.GameExitCallback() {
						public void onConfirmExit() {
							Log.w("Unity", "GameInterface exit");
							// Finishes the activity and ends the process with status 0 after 500
							// ms.
							handler.postDelayed(new Runnable() {

								@Override
								public void run() {
									activity.finish();	
									System.exit(0);						
								}
								
							}, 500);
						}
						
						public void onCancelExit() {
							
						}
					});
				}
			});
		} else {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					activity.finish();
					System.exit(0);
				}
				
			}, 500);
		}
	}
	
	public void setPayBackMethod(String pMethod) {
		payBackMethod = pMethod;
		// Throws NullPointerException if setLisenter has not been called.
		orderLisenter.setCbMethod(pMethod);
	}
	
	public int exitGameUseChannel() {
		Log.w("Unity", "exitGameUseChannel");
		return 1;
	}
	
	public void GamePause() {
		Log.w("Unity", "GamePause");
	}
	
	/**
	 * Returns the data of popup 100 when it exists, and "105" otherwise.
	 */
	public String RevivePayList() {
		// Looks the entity up again for logging and for the return value.
		if (SDKControl.getPopupEntity(100) != null) {
			Log.w("Unity", "-------" + SDKControl.getPopupEntity(100).getData());
			return SDKControl.getPopupEntity(100).getData();
		} else 
			return "105";
	}
	
	public String getProvince() {
		return "";
	}
	
	public String getChannel() {
		// The SDK client's project id, as a decimal string.
		return String.valueOf(SDKControl.getClient().getProjectId());
	}
	
	public int encryptPack() {
		return 1;
	}
	
	public int LogoID() {
		// Throws NumberFormatException if the popup data is not an integer; the three getters
		// below work the same way with popups 98, 97 and 96.
		return Integer.parseInt(SDKControl.getPopupEntity(99).getData());
	}
	
	public int anniuchupeng() {
		return Integer.parseInt(SDKControl.getPopupEntity(98).getData());
	}
	
	public int zhufulibao() {
		return Integer.parseInt(SDKControl.getPopupEntity(97).getData());
	}
	
	public int doubleClick() {
		return Integer.parseInt(SDKControl.getPopupEntity(96).getData());
	}
	
	public String getInstallChannel() {
		Log.w("Unity",ch);
		return ch;
	}
	
	public void moreGame() {
		Log.w("Unity","moreGame!");
	}
	
}
