// Stand-in for the daqu ad SDK: no ads are served; its init answers success (0).
package com.daqu.sdk.ad.core;

import android.app.Activity;

public class DqAdSdkFactory {
	public static void init(Activity activity, DqAdCallback callback) {
		callback.initResult(0);
	}
}
