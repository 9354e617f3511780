// Stand-in for the AdColony SDK (an ad service, not served): told when a shown ad starts and ends.
package com.jirbo.adcolony;

public interface AdColonyAdListener {
    void onAdColonyAdStarted(AdColonyAd ad);

    void onAdColonyAdAttemptFinished(AdColonyAd ad);
}
