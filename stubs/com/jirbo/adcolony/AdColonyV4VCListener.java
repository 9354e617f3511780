// Stand-in for the AdColony SDK (an ad service, not served): told the outcome of a rewarded video.
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {
    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
