// Stand-in for the daqu SDK's pay channel interface, which a channel such as vivo implements.
package com.daqu.sdk.control;

import android.app.Activity;

public interface ISDKChannel {
	void init(Activity activity, ISDKPayCallBack payCallBack);

	void pay(String payCode);
}
