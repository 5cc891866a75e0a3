// Stand-in for the daqu ad SDK's callback.
package com.daqu.sdk.ad.core;

public interface DqAdCallback {
	void result(int code);

	void initResult(int result);
}
