/*
 * Sends broadcasts whose action is a fixed prefix with the app's package name appended, so each
 * installed app gets its own action. The static helpers build the same strings, so a receiver can
 * register for exactly what the instance methods send.
 */
package com.ralrirex.unitylib;

import android.content.Context;
import android.content.Intent;

public class MainClass {
	
	public static final String BROADCAST_SHOW_AD = "com.ralrirex.unitylib.BROADCAST_SHOW_AD";
	public static final String BROADCAST_SHOW_AD_PLUS10 = "com.ralrirex.unitylib.BROADCAST_SHOW_AD_PLUS10";

	public static String broadcastAction(Context context) {
		// The package name is appended with no separator, e.g. package "a.b" gives
		// "com.ralrirex.unitylib.BROADCAST_SHOW_ADa.b".
		return BROADCAST_SHOW_AD + context.getPackageName();
	}

	public static String broadcastActionPlus10(Context context) {
		return BROADCAST_SHOW_AD_PLUS10 + context.getPackageName();
	}

	public int broadcastShowAd(Context context) {
		
		Intent intent = new Intent(broadcastAction(context));
		
		context.sendBroadcast(intent);
		// Always returns 0, whether or not anything receives the broadcast.
		return 0;
	}
	
	public int broadcastShowAdPlus10(Context context) {
		
		Intent intent = new Intent(broadcastActionPlus10(context));
		
		context.sendBroadcast(intent);
		return 0;
	}
	
}
