// Stand-in for the AdColony SDK (an ad service, not served): configured zones have an ad ready;
// once one is shown, the zone's next ad is ready after a short delay.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * configure clears the listeners and marks the given zones ready; used removes a shown zone, then,
 * after NEXT_AD_DELAY_MS on the main thread, re-adds it and tells each availability listener.
 */
public class AdColony {
    static final long NEXT_AD_DELAY_MS = 2000;
    private static final String TAG = "AdColony";
    static final Set<String> readyZones = new HashSet<>();
    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();
    private static final List<AdColonyAdAvailabilityListener> availabilityListeners = new ArrayList<>();

    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        Log.i(TAG, "configure " + appId + " " + Arrays.toString(zoneIds));
        v4vcListeners.clear();
        availabilityListeners.clear();
        readyZones.clear();
        readyZones.addAll(Arrays.asList(zoneIds));
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        availabilityListeners.add(listener);
    }

    public static void resume(Activity activity) {
        Log.i(TAG, "resume");
    }

    public static void pause() {
        Log.i(TAG, "pause");
    }

    static void used(final String zoneId) {
        Log.i(TAG, "show " + zoneId);
        readyZones.remove(zoneId);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                readyZones.add(zoneId);
                for (AdColonyAdAvailabilityListener l : availabilityListeners) {
                    l.onAdColonyAdAvailabilityChange(true, zoneId);
                }
            }
        }, NEXT_AD_DELAY_MS);
    }
}
