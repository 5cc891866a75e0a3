// Stand-in for the daqu SDK's login callback.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
	void result(int code, Object arg, String result);
}
