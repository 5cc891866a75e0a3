// Stand-in for the Unity engine's player view: no engine runs here; messages to the engine's scripts are logged.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}

	public static void UnitySendMessage(String obj, String method, String msg) {
		Log.i("UnityPlayer", obj + "." + method + "(" + msg + ")");
	}
}
