/*
 * Starts the game activity under Robolectric and checks each link that onCreate makes: the Unity
 * player's current activity, JniUtil's app, BlendIAP's private activity field read by reflection,
 * the order listener, the first ADSDK log ending in initResule:0, and the immersive flags on the
 * decor view.
 */
package com.juxiang.hero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.plugin.blendiap.BlendIAP;
import com.unity3d.player.UnityPlayer;
import com.util.JniUtil;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	@Test
	public void startJoinsEngineBridgeAndSdks() throws Exception {
		// BlendIAP is a shared instance, so its activity and listener are cleared first; the
		// asserts then prove that onCreate set them again.
		BlendIAP.Instance().setActivity(null);
		BlendIAP.Instance().setLisenter(null);
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

		assertSame(activity, UnityPlayer.currentActivity);
		assertSame(activity, JniUtil.getApp());
		Field held = BlendIAP.class.getDeclaredField("activity");
		held.setAccessible(true);
		assertSame(activity, held.get(BlendIAP.Instance()));
		assertNotNull(BlendIAP.Instance().orderLisenter);
		assertTrue(ShadowLog.getLogsForTag("ADSDK").get(0).msg.endsWith("initResule:0"));
		int immersive = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		assertEquals(immersive, activity.getWindow().getDecorView().getSystemUiVisibility());
	}
}
