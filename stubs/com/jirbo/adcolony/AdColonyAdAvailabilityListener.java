// Stand-in for the AdColony SDK (an ad service, not served): told when a zone's ad comes or goes.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {
    void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
