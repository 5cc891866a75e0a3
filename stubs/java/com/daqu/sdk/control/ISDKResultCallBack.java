// Stand-in for the daqu SDK's pay and config result callback.
package com.daqu.sdk.control;

public interface ISDKResultCallBack {
	void doCancel(String payCode);

	void doFail(String payCode, String message);

	void doSuccess(String payCode);

	void doConfigSuccess();
}
