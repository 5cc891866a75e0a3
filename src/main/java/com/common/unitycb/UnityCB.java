package com.common.unitycb;

import com.unity3d.player.UnityPlayer;

/**
 * Sends results to the engine's game object that receives them, as "param|status".
 */
public class UnityCB {
	/**
	 * The tests read every callback as "SDKManager.method(param|status)", so renaming this object
	 * breaks all of them.
	 */
	public static final String GAME_OBJECT = "SDKManager";

	public static void sendMsgToUnity(String method, String param, String status) {
		// The status always follows the last '|', even when param itself holds a '|'.
		UnityPlayer.UnitySendMessage(GAME_OBJECT, method, param + "|" + status);
	}
}
