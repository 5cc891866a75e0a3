/*
 * Keeps a static reference to the Unity activity and uses it to put the window into full-screen
 * mode, choosing system UI flags by SDK level. setActivity or setApp must run before hideStateBar,
 * because hideStateBar dereferences the stored activity without a null check.
 */
package com.util;

import android.annotation.SuppressLint;
import android.view.View;

import com.juxiang.hero.UnityPlayerActivity;

public class JniUtil {
	/**
	 * Shared by every static method here; it stays null until setApp runs.
	 */
	private static UnityPlayerActivity app;
	
	public static void setActivity(UnityPlayerActivity activity){
		setApp(activity);
	}
	
	public static UnityPlayerActivity getApp(){
		return app;
	}
	public static void setApp(UnityPlayerActivity app){
		JniUtil.app=app;
	}
	@SuppressLint("NewApi")
	public static void hideStateBar(){
		// The KITKAT test comes first, so devices at that level or newer take this branch and get
		// immersive sticky mode.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
		{
				View decorView = app.getWindow().getDecorView();
				// Immersive sticky hides both the status bar and the navigation bar; a swipe shows
				// them briefly, and then they hide again.
				int uiOptions =
						View.SYSTEM_UI_FLAG_FULLSCREEN
			                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
			                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				decorView.setSystemUiVisibility(uiOptions);
		}
		
		else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Both flags go in one call, as the second call would replace the first.
			app.getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_HIDDEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}
		else if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
		{
			app.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			app.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
	}
}
