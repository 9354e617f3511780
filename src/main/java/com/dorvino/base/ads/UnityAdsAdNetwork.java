/*
 * Plugs the Unity Ads SDK into the CommonAdNetwork family as a rewarded-video source. init()
 * starts the SDK with the game id from resources and then registers this object as its listener.
 * isReady() asks the SDK directly, with no cached ad object. The SDK callbacks feed two paths:
 * finish events decide between reward and skip, while ready and error events toggle has_more_ads,
 * which hasMoreAds() reports.
 */
package com.dorvino.base.ads;

import android.app.Activity;

import com.dorvino.base.R;
import com.dorvino.base.utils.Utils;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityAdsAdNetwork extends CommonAdNetwork implements IUnityAdsListener {

    /**
     * Starts true. Any SDK error clears it, and the next ready callback for any placement sets it
     * again.
     */
    private boolean has_more_ads = true;

    public UnityAdsAdNetwork(Activity context, AdsManager.AdInteraction ai) {
        super(context, ai);
    }

    @Override
    public String getName() {
        return context.getString(R.string.unityads_name);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean isReady() {
        boolean result = true;

        // When the SDK is not ready, startReadinessTimer() is called and false is returned.
        if (UnityAds.isReady()) {
            result = true;
        } else {
            startReadinessTimer();
            result = false;
        }

        return result;
    }

    @Override
    public void init() {
        // initialize receives a null listener, and this object is attached right after the call
        // instead.
        UnityAds.setListener(null);
        UnityAds.initialize(context, context.getString(R.string.unityads_game_id), null);
        UnityAds.setListener(this);
    }

    public void setTestMode() {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void show() {
        super.show();

        Utils.dlog("2.0 Unity - show!");
        UnityAds.show(context);
    }

    @Override
    public boolean hasMoreAds() {
        return has_more_ads;
    }

    @Override
    public void notifyOnResume() {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        // Any finish state other than COMPLETED counts as a skip. Only a fully completed view
        // leads to rewardNextTime().
        boolean video_skipped = result != UnityAds.FinishState.COMPLETED;

        if (video_skipped) {
            log.videoSkipped();
        } else {
            rewardNextTime();
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        has_more_ads = true;
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        // An error logs a fetch failure plus the SDK message, and marks the network as out of ads
        // until onUnityAdsReady fires.
        log.fetchingFailed();
        log.unavailable(message);
        has_more_ads = false;
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }
}
