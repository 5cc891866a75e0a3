package com.juxiang.hero;

import android.app.Activity;
import android.os.Bundle;

import com.daqu.sdk.control.SDKControl;
import com.plugin.Channel.ChannelSdkVivo;
import com.plugin.blendiap.BlendIAP;
import com.plugin.blendiap.BlendIAPListener_order;
import com.unity3d.player.UnityPlayer;
import com.util.JniUtil;

/**
 * The game's activity: hosts the Unity player and joins the bridge to the SDKs. The engine's
 * scripts call BlendIAP and UtilAPI themselves.
 */
public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// JniUtil must hold the activity before hideStateBar runs at the end of this method.
		JniUtil.setActivity(this);
		// One listener instance is shared, so BlendIAP and SDKControl report orders to the same
		// object.
		BlendIAPListener_order orderListener = new BlendIAPListener_order();
		BlendIAP.Instance().setActivity(this);
		BlendIAP.Instance().setLisenter(orderListener);
		// The vivo channel gets the same listener as its pay callback through init.
		SDKControl.init(this, orderListener, new ChannelSdkVivo());
		JniUtil.hideStateBar();
	}
}
