/*
 * Checks how UnityAdsAdNetwork turns Unity Ads callbacks into manager events, with a recording
 * AdInteraction in place of AdsManager. Each event appends its method name to told, so a test
 * compares the exact sequence. The tests call the network's listener methods directly, on a
 * network built over a Robolectric UnityPlayerActivity.
 */
package com.dorvino.base.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.test.b2.UnityPlayerActivity;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsAdNetworkTest {

    private final List<String> told = new ArrayList<>();

    private final AdsManager.AdInteraction manager = new AdsManager.AdInteraction() {
        @Override
        public void notifyAdShow() {
            told.add("notifyAdShow");
        }

        @Override
        public void userDeclinedToView() {
            told.add("userDeclinedToView");
        }

        @Override
        public void rewardNextTime() {
            told.add("rewardNextTime");
        }

        @Override
        public void becameReady() {
            told.add("becameReady");
        }
    };

    private final UnityAdsAdNetwork network =
            new UnityAdsAdNetwork(Robolectric.setupActivity(UnityPlayerActivity.class), manager);

    @Test
    public void completedVideoRewardsAndSkippedOneDeclines() {
        network.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.COMPLETED);
        network.onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        // Only these two events are expected: a finished video reports no show or readiness of its
        // own.
        assertEquals(List.of("rewardNextTime", "userDeclinedToView"), told);
    }

    @Test
    public void errorLeavesNoMoreAdsUntilTheNextIsReady() {
        assertTrue(network.hasMoreAds());
        // An error takes the network out of supply until a ready callback arrives for the
        // placement.
        network.onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "no fill");
        assertFalse(network.hasMoreAds());
        network.onUnityAdsReady("rewardedVideo");
        assertTrue(network.hasMoreAds());
    }
}
