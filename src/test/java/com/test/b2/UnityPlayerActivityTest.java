/*
 * Drives UnityPlayerActivity under Robolectric and checks its effects by reading log tags.
 * UnityPlayer holds calls into the player and UnitySendMessage lines, AdColony and UnityAds hold
 * the ad libraries' calls, and debug_base holds the app's own log. The main looper is idled after
 * setup and after each ad request so that posted work has run before the asserts. unityMessages
 * reduces each UnitySendMessage Music. line to the method name it carries, such as
 * androidStopWaiting.
 */
package com.test.b2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.Window;

import com.dorvino.base.utils.Test;
import com.ralrirex.unitylib.MainClass;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static List<String> unityMessages() {
        // Only messages to the Music object count; the substring drops that prefix and the last
        // two characters.
        return logs("UnityPlayer").stream().filter(msg -> msg.startsWith("UnitySendMessage Music."))
                .map(msg -> msg.substring("UnitySendMessage Music.".length(), msg.length() - 2))
                .collect(Collectors.toList());
    }

    private void showAd() {
        new MainClass().broadcastShowAd(activity);
        idle();
    }

    @org.junit.Test
    public void startsTheUnityPlayerAndHandsItsEventsOn() {
        assertTrue(logs("debug_base").contains("*** //TODO: SETUP FLURRY KEY ***"));
        assertTrue(activity.mUnityPlayer.isFocused());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // These lines show that setup configured AdColony with its rewarded zone and initialised
        // Unity Ads.
        assertTrue(logs("AdColony").contains("configure app-adcolony-id [zone-rewarded]"));
        assertTrue(logs("UnityAds").contains("initialize unity-game-id"));

        controller.pause().resume();
        activity.onWindowFocusChanged(true);
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        // The touch must be consumed and passed to the player as an injected event.
        assertTrue(activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));

        List<String> player = logs("UnityPlayer");
        assertTrue(player.contains("created"));
        assertTrue(player.containsAll(List.of("pause", "resume", "windowFocusChanged true")));
        assertTrue(player.stream().anyMatch(msg -> msg.startsWith("configurationChanged ")));
        assertTrue(player.stream().anyMatch(msg -> msg.startsWith("injectEvent MotionEvent")));
        assertTrue(logs("AdColony").containsAll(List.of("pause", "resume")));
    }

    @org.junit.Test
    public void readyAdIsShownAndRewardedOnceOnResume() {
        showAd();
        assertEquals(List.of("show zone-rewarded"), logs("AdColony").stream()
                .filter(msg -> msg.startsWith("show")).collect(Collectors.toList()));
        // Messages containing Offline come from connectivity reports and are filtered out, leaving
        // only the ad flow.
        assertEquals(List.of("androidStopWaiting"), unityMessages().stream()
                .filter(msg -> !msg.contains("Offline")).collect(Collectors.toList()));

        // The two pause/resume cycles add one more androidStopWaiting and a single
        // androidRewarded, so the reward reaches Unity once although the activity resumed twice.
        controller.pause().resume();
        controller.pause().resume();
        assertEquals(List.of("androidStopWaiting", "androidStopWaiting", "androidRewarded"), unityMessages().stream()
                .filter(msg -> !msg.contains("Offline")).collect(Collectors.toList()));
    }

    @org.junit.Test
    public void waitsForTheNextAdWhenNoneIsReady() {
        // The first request uses AdColony's ready zone; the second finds that zone not yet ready
        // again and falls through to Unity Ads, so no wait starts.
        showAd();
        showAd();
        assertTrue(logs("UnityAds").contains("show"));
        assertFalse(unityMessages().contains("androidStartWaiting"));

        showAd();
        List<String> messages = unityMessages();
        assertEquals("androidStartWaiting", messages.get(messages.size() - 1));

        // Three seconds pass AdColony's 2000 ms delay before the zone is ready again, so the
        // waiting request is served: the last message is androidStopWaiting and AdColony has shown
        // twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        messages = unityMessages();
        assertEquals("androidStopWaiting", messages.get(messages.size() - 1));
        assertEquals(2, logs("AdColony").stream().filter(msg -> msg.startsWith("show")).count());
    }

    @org.junit.Test
    public void noMoreAdsCaseShowsNothing() {
        Test.CASE = Test.TestCase.NO_MORE_ADS;
        showAd();
        assertFalse(logs("AdColony").stream().anyMatch(msg -> msg.startsWith("show")));
        // Neither androidStartWaiting nor androidStopWaiting may be sent in this case.
        assertFalse(unityMessages().stream().anyMatch(msg -> msg.contains("Waiting")));
    }

    @org.junit.Test
    public void connectivityChangesReachUnity() {
        // Robolectric starts with a connected active network, so the first report is
        // androidStopOffline; clearing the active network and broadcasting CONNECTIVITY_ACTION
        // adds androidStartOffline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("androidStopOffline"), unityMessages());

        Application app = activity.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(List.of("androidStopOffline", "androidStartOffline"), unityMessages());
    }

    @org.junit.Test
    public void backPausesUnityAndQuitsItASecondLater() {
        // Back pauses the player at once and quits it only after a 1 s delay on the main looper.
        activity.onBackPressed();
        assertEquals("pause", logs("UnityPlayer").get(logs("UnityPlayer").size() - 1));
        assertFalse(logs("UnityPlayer").contains("quit"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logs("UnityPlayer").contains("quit"));
    }

    @org.junit.Test
    public void plus10RequestIsBroadcast() {
        new MainClass().broadcastShowAdPlus10(activity);
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The action is BROADCAST_SHOW_AD_PLUS10 with the package name appended.
        assertEquals(MainClass.BROADCAST_SHOW_AD_PLUS10 + "com.test.b2", sent.get(sent.size() - 1).getAction());
    }
}
