// Stand-in for the daqu SDK's callback through which a pay channel reports its result.
package com.daqu.sdk.control;

public interface ISDKPayCallBack {
	void doSuccess(String payCode);

	void doFail(int code, String payCode, String msg);
}
