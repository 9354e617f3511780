// Stand-in for the Unity Ads SDK (an ad service, not served): initialising with a game id makes an
// ad ready; a shown video plays to the end at once, and the next one is ready after a short delay.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    public enum FinishState { COMPLETED, SKIPPED }

    public enum UnityAdsError { INTERNAL_ERROR }

    static final String PLACEMENT = "rewardedVideo";
    static final long NEXT_AD_DELAY_MS = 2000;
    private static final String TAG = "UnityAds";
    private static IUnityAdsListener listener;
    private static boolean ready;

    public static boolean isReady() {
        return ready;
    }

    public static void setListener(IUnityAdsListener l) {
        listener = l;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener l) {
        Log.i(TAG, "initialize " + gameId);
        listener = l;
        ready = gameId != null && !gameId.isEmpty();
    }

    public static void show(Activity activity) {
        Log.i(TAG, "show");
        ready = false;
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onUnityAdsReady(PLACEMENT);
            }
        }, NEXT_AD_DELAY_MS);
    }
}
