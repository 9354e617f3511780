// Stand-in for the AdColony SDK (an ad service, not served): a rewarded video of a configured zone;
// showing it plays it to the end at once and rewards the viewer.
package com.jirbo.adcolony;

public class AdColonyV4VCAd extends AdColonyAd {
    private AdColonyAdListener listener;

    public AdColonyV4VCAd(String zoneId) {
        super(zoneId);
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public boolean isReady() {
        return AdColony.readyZones.contains(zoneId);
    }

    public void show() {
        AdColony.used(zoneId);
        listener.onAdColonyAdStarted(this);
        for (AdColonyV4VCListener l : AdColony.v4vcListeners) {
            l.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
        }
        listener.onAdColonyAdAttemptFinished(this);
    }
}
