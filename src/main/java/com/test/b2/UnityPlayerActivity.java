/*
 * Hosts a UnityPlayer as the whole content view of a portrait, title-less activity and forwards
 * lifecycle, configuration, focus and input events to it, while telling an AdsManager about each
 * of the same lifecycle steps. A broadcast whose action comes from MainClass.broadcastAction
 * triggers showNextAd, which either shows a ready ad or puts Unity into a waiting state while the
 * manager waits for one. On resume, the manager decides whether to reward the user, and a
 * network-state receiver is registered. Both paths report back to Unity through UnitySendMessage
 * calls on the "Music" object. The manager is created in onCreate, and the later callbacks that
 * use it rely on that.
 */
package com.test.b2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.Window;

import com.ralrirex.unitylib.MainClass;
import com.dorvino.base.ads.AdsManager;
import com.dorvino.base.receiver.ConnectionReceiver;
import com.dorvino.base.utils.Test;
import com.dorvino.base.utils.Utils;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity implements AdsManager.ActivityInteraction {
    protected UnityPlayer mUnityPlayer;
    private AdsManager manager;
    private BroadcastReceiver network_state_receiver;
    ProgressDialog waiting_dialog;
    BroadcastReceiver receiver_show_ad = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showNextAd();
        }
    };
    Context context = this;

    /**
     * Picks one of two Unity method names from the flag; getRewarded and notifyAdShow pass false
     * to end the waiting state.
     */
    private void waitingForAds(boolean do_waiting) {
        if (do_waiting)
            runUnityMethod("androidStartWaiting");
        else
            runUnityMethod("androidStopWaiting");

    }
    /**
     * Ends any waiting state first, then tells Unity to grant the reward.
     */
    private void getRewarded() {
        waitingForAds(false);
        runUnityMethod("androidRewarded");
    }
    /**
     * Every Unity call targets the "Music" game object with an empty message argument, so the
     * method name alone selects the behaviour.
     */
    private void runUnityMethod(String methodName) {
        UnityPlayer.UnitySendMessage("Music", methodName, "");
    }

    /**
     * When Test.CASE is NO_MORE_ADS, both branches are skipped. If no ad is ready and the manager
     * reports no more ads, nothing happens and Unity is not told.
     */
    protected void showNextAd() {
        if (manager.isReadyNextAd() && (Test.CASE!= Test.TestCase.NO_MORE_ADS))
            manager.showNextAd();
        else if (manager.hasMoreAds() && (Test.CASE!= Test.TestCase.NO_MORE_ADS)) {
            //show loader
            waitingForAds(true);
            // The waiting state started above ends when notifyAdShow or getRewarded sends
            // androidStopWaiting.
            manager.startWaitingForAd();
        }
    }

    @Override protected void onSaveInstanceState (Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override protected void onCreate (Bundle savedInstanceState) {
        // Resets the test case on each creation, so showNextAd runs normally unless something
        // changes it later.
        Test.CASE = Test.TestCase.NONE;
        // Android requires window features to be requested before content is added, so this
        // precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.RGBX_8888);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        //Register receiver that triggers showing the next ad
        registerReceiver(receiver_show_ad, new IntentFilter(MainClass.broadcastAction(context)));
        //AdsManager
        manager = new AdsManager(this);
        manager.notifyOnCreate();

        //Send user data
        Utils.sendUserData(context);
    }

    @Override protected void onDestroy () {
        mUnityPlayer.quit();
        unregisterReceiver(receiver_show_ad);
        super.onDestroy();
        manager.notifyOnDestroy();
    }

    // Pause Unity
    @Override protected void onPause() {
        super.onPause();
        mUnityPlayer.pause();
        manager.notifyOnPause();
        //unregister receiver
        try {
            // Failures while unregistering are ignored.
            unregisterReceiver(network_state_receiver);
        } catch (Exception e) {
        }
    }

    //GO BACK WITH TIMER
    @Override
    public void onBackPressed() {
        // The manager gets the first chance to handle back. If it returns false, Unity is paused
        // and then quit when a one-second timer finishes; the default back behaviour is not
        // called.
        if (!manager.notifyOnBackPressed()) {
            mUnityPlayer.pause();
            new CountDownTimer(1000, 1000){
                public void onTick(long millisUntilFinished) {
                }
                public void onFinish() {
                    // exit
                    mUnityPlayer.quit();
                }

            }.start();
        }
    }
    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        Utils.dlog("onResume (AdsActivity)");

        manager.notifyOnResume();
        //Checking if need to reward user
        if (manager.shouldRewardUser()) {
            Utils.elog("should reward!");
            getRewarded();
        } else
            Utils.elog("should NOT reward!");
        // register the network receiver
        registerNetworkStateReceiver();
    }

    @Override protected void onStart()
    {
        super.onStart();
        manager.notifyOnStart();
    }
    @Override protected void onStop()
    {
        super.onStop();
        manager.notifyOnStop();
    }

    // Pass on mUnityPlayer-related events
    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }
    //NOTIFICATION REGISTER
    private void registerNetworkStateReceiver() {
        // The receiver object is created once and reused. It is registered on every resume and
        // unregistered in onPause, which keeps the two calls paired.
        if (network_state_receiver == null) {
            network_state_receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // A missing extra reads as false, which puts Unity into offline mode.
                    boolean state = intent.getBooleanExtra("EXTRA_STATE", false);
                    networkStateChanged(state);
                }
            };
         }
        registerReceiver(network_state_receiver, new IntentFilter("ACTION_SEND_NETWORK_STATE"));
        // network state checker
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // One second after each registration, the current connectivity is pushed to Unity,
                // so it gets a state even if no broadcast arrives.
                networkStateChanged(ConnectionReceiver.isNetworkAvailable(context));
            }
        }, 1000);
    }
    private void networkStateChanged(boolean isNetworkAvailable) {
        if (isNetworkAvailable) {
            runUnityMethod("androidStopOffline");
        } else {
            runUnityMethod("androidStartOffline");
        }
    }
    //CALLBACKS FOR ADS
    @Override
    public void notifyAdShow() {
        waitingForAds(false);
    }
    @Override
    public void userDeclinedToView() {
    }
    // Pass input events to Unity
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        // Touch events go straight to Unity, and its result decides whether the event counts as
        // handled.
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }


}
