// Stand-in for the AdColony SDK (an ad service, not served): an ad of one zone.
package com.jirbo.adcolony;

public class AdColonyAd {
    final String zoneId;

    AdColonyAd(String zoneId) {
        this.zoneId = zoneId;
    }

    @Override
    public String toString() {
        return "AdColonyAd(" + zoneId + ")";
    }
}
