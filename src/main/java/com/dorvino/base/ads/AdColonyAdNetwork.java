/*
 * Plugs the AdColony SDK into the CommonAdNetwork family as a rewarded-video source. init()
 * configures the SDK with app and zone ids taken from string resources and registers this object
 * for reward and availability callbacks. isReady() builds a rewarded ad for the zone on first use
 * and reports whether it can play. show() plays that ad and drops it, so the next isReady() builds
 * a fresh one. Calls must run in the order init(), isReady(), show(), because show() dereferences
 * the ad that isReady() creates.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.dorvino.base.R;

public class AdColonyAdNetwork extends CommonAdNetwork implements AdColonyV4VCListener, AdColonyAdAvailabilityListener, AdColonyAdListener {

    /**
     * Rewarded ad for the configured zone. It is null before the first isReady() and again after
     * each show().
     */
    AdColonyV4VCAd ad = null;

    public AdColonyAdNetwork(Activity context, AdsManager.AdInteraction ai) {
        super(context, ai);
    }

    @Override
    public String getName() {
        return context.getString(R.string.adcolony_name);
    }

    @Override
    public boolean isReady() {
        // The ad is created lazily with this object as its listener. Once created, it is reused
        // across isReady() calls until show() clears it.
        if (ad == null ) {
            ad = new AdColonyV4VCAd(context.getString(R.string.adcolony_zone_id)).withListener(this);
        }

        boolean result = true;

        if (ad.isReady()) {
            result = true;
        } else {
            // When the ad is not ready, the same ad object stays cached and startReadinessTimer()
            // is called before false is returned.
            startReadinessTimer();
            result = false;
        }

        return result;
    }

    @Override
    public void init() {
        // Both the app id and the zone id come from string resources, and the zone id must match
        // the one isReady() uses to build the ad.
        AdColony.configure(context, "version:1.0,store:google", context.getString(R.string.adcolony_app_id), context.getString(R.string.adcolony_zone_id));
        AdColony.addV4VCListener(this);
        AdColony.addAdAvailabilityListener(this);
    }

    @Override
    public void show() {
        // The base show() runs before the SDK plays the ad. Clearing ad afterwards means a second
        // show() needs an isReady() in between, or ad.show() hits a null reference.
        super.show();
        ad.show();
        ad = null;
    }

    @Override
    public boolean hasMoreAds() {
        // Always true, because this network does not track exhaustion the way the Unity network
        // does.
        return true;
    }

    @Override
    protected void notifyOnResume() {
        AdColony.resume(context);
    }

    @Override
    protected void notifyOnPause() {
        AdColony.pause();
    }

    @Override
    public void onAdColonyV4VCReward(AdColonyV4VCReward advertisement) {
        // Only a successful view leads to rewardNextTime(). Every other outcome is logged as a
        // skip.
        if (advertisement.success()) {
            rewardNextTime();
        } else {
            log.videoSkipped();
        }
    }

    @Override
    public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) {
        // Availability changes are only logged here. They do not change what isReady() or
        // hasMoreAds() return.
        log.unavailable("onAdColonyAdAvailabilityChange: " + available);
    }

    @Override
    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
        log.unavailable("onAdColonyAdAttemptFinished: " + ad);
    }

    @Override
    public void onAdColonyAdStarted(AdColonyAd ad) {
        log.unavailable("onAdColonyAdStarted: " + ad);
    }
}
