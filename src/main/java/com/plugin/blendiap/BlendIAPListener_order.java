/*
 * Receives payment results from the SDK and forwards each one to Unity as a message to the method
 * named by cbMethod, with status "0" for success, "1" for failure and "2" for cancel, hiding the
 * status bar afterwards. doConfigSuccess starts the ad SDK on Unity's current activity.
 */
package com.plugin.blendiap;

import android.util.Log;

import com.common.unitycb.UnityCB;
import com.daqu.sdk.ad.core.DqAdCallback;
import com.daqu.sdk.ad.core.DqAdSdkFactory;
import com.daqu.sdk.control.ISDKResultCallBack;
import com.unity3d.player.UnityPlayer;
import com.util.JniUtil;

public class BlendIAPListener_order implements ISDKResultCallBack {

	/**
	 * Used until setCbMethod replaces it, which BlendIAP.setPayBackMethod does on every order.
	 */
	public String cbMethod = "OnPayResult";	
	
	//0:ok
	//1:fail
	//2:cancel
	public void setCbMethod(String methodName){
	    cbMethod = methodName;
	    Log.i("UnityTest","set order callback method : "+methodName);  
	}
	 	    
	public void doCancel(String paramString) {
	    UnityCB.sendMsgToUnity(cbMethod, paramString, "2");
	    Log.w("Unity", "order Cancel : "+ paramString); 
	    JniUtil.hideStateBar();
	}

	public void doFail(String paramString1, String paramString2) {
		//发送失败
	    UnityCB.sendMsgToUnity(cbMethod, paramString1, "1");
	    JniUtil.hideStateBar();
		Log.w("Unity", "code : " + paramString1 +", order error : "+ paramString2); 	    
	}

	public void doSuccess(String paramString) {
		//发送成功
	    Log.w("Unity", "order Sucess : "+ paramString);
	    UnityCB.sendMsgToUnity(cbMethod, paramString, "0"); 
	    JniUtil.hideStateBar();
	}
	
	public void doConfigSuccess(){
		// Both init callbacks only log or do nothing.
		DqAdSdkFactory.init(UnityPlayer.currentActivity, new DqAdCallback() {
			@Override
			public void result(int code) {
			}
			
			@Override
		    public void initResult(int result) {
				Log.w("ADSDK", "come in initResule:"+result);
		    }
		});
	}
}
