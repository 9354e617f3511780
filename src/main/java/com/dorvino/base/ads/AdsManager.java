/*
 * Keeps an ordered list of ad networks for one activity and shows ads from the first network that
 * reports itself ready. Networks talk back through the private AdInteraction. Show and decline
 * events go straight to the activity. A reward is held as a flag until shouldRewardUser reads it,
 * and a readiness report shows an ad only after startWaitingForAd. Activity lifecycle calls are
 * passed on to every network, and notifyOnCreate is the call that initialises them.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {

    public interface ActivityInteraction {
        void notifyAdShow();

        void userDeclinedToView();
    }

    public interface AdInteraction {
        void notifyAdShow();

        void userDeclinedToView();

        void rewardNextTime();

        void becameReady();
    }

    private final ActivityInteraction activity;
    private final List<CommonAdNetwork> networks = new ArrayList<>();
    /**
     * Several reward reports before one shouldRewardUser call still count as one reward.
     */
    private boolean reward = false;
    private boolean waiting = false;

    private final AdInteraction interaction = new AdInteraction() {
        @Override
        public void notifyAdShow() {
            activity.notifyAdShow();
        }

        @Override
        public void userDeclinedToView() {
            activity.userDeclinedToView();
        }

        @Override
        public void rewardNextTime() {
            reward = true;
        }

        @Override
        public void becameReady() {
            if (waiting) {
                // Cleared before showing so that only one ad is shown per startWaitingForAd, even
                // if more networks report readiness later.
                waiting = false;
                showNextAd();
            }
        }
    };

    /**
     * List order is priority: firstReady tries AdColony before Unity Ads.
     */
    public <A extends Activity & ActivityInteraction> AdsManager(A activity) {
        this.activity = activity;
        networks.add(new AdColonyAdNetwork(activity, interaction));
        networks.add(new UnityAdsAdNetwork(activity, interaction));
    }

    public void notifyOnCreate() {
        for (CommonAdNetwork network : networks) {
            network.init();
        }
    }

    public void notifyOnStart() {
    }

    public void notifyOnResume() {
        for (CommonAdNetwork network : networks) {
            network.notifyOnResume();
        }
    }

    public void notifyOnPause() {
        for (CommonAdNetwork network : networks) {
            network.notifyOnPause();
        }
    }

    public void notifyOnStop() {
    }

    public void notifyOnDestroy() {
    }

    public boolean notifyOnBackPressed() {
        return false;
    }

    private CommonAdNetwork firstReady() {
        for (CommonAdNetwork network : networks) {
            if (network.isReady()) {
                return network;
            }
        }
        return null;
    }

    public boolean isReadyNextAd() {
        return firstReady() != null;
    }

    /**
     * Does nothing when no network is ready; a caller that still wants an ad calls
     * startWaitingForAd so the next readiness report retries.
     */
    public void showNextAd() {
        CommonAdNetwork network = firstReady();
        if (network != null) {
            network.show();
        }
    }

    public boolean hasMoreAds() {
        for (CommonAdNetwork network : networks) {
            if (network.hasMoreAds()) {
                return true;
            }
        }
        return false;
    }

    public void startWaitingForAd() {
        waiting = true;
    }

    public boolean shouldRewardUser() {
        boolean result = reward;
        reward = false;
        return result;
    }
}
