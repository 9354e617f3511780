/*
 * Exercises Utils under Robolectric: the user-data upload against a local HTTP server, the
 * withdrawal mail against a local GreenMail SMTP server, e-mail address checks, asset fonts, the
 * balance preference, permission requests and small helpers. The network tests redirect NetHelper
 * and Mail through the nethelper.url and mail.smtp.* system properties. forgetServers clears these
 * after every test, so one test's server address never reaches the next. A fixed ANDROID_ID is
 * stored before each test.
 */
package com.dorvino.base.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import com.dorvino.base.R;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;
import com.test.b2.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import javax.mail.internet.MimeMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import server.UserDataServer;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void deviceId() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5e7a1c0d9b2f4e68");
    }

    @After
    public void forgetServers() {
        System.clearProperty("nethelper.url");
        System.clearProperty("mail.smtp.host");
        System.clearProperty("mail.smtp.port");
    }

    /**
     * Port 0 lets the system choose an unused port; the socket is closed again, so the port is
     * only known to be free at that moment.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Polls every 100 ms and gives up after 100 tries, about 10 seconds, without failing; the
     * assertion that follows reports a timeout.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void userDataIsSentOnceToTheServer() throws Exception {
        // Each line of this file is read back as one JSON upload, so its line count is the number
        // of uploads the server accepted.
        Path uploads = Files.createTempFile("uploads", ".jsonl");
        int port = freePort();
        HttpServer server = UserDataServer.start(port, uploads);
        System.setProperty("nethelper.url", "http://localhost:" + port + "/user_data");
        try {
            Utils.sendUserData(context);
            // The flag is polled rather than checked at once, since the upload is not assumed
            // finished when sendUserData returns.
            waitFor(() -> Prefs.getBoolean(context, "KEY_USER_DATA_SENT"));
            assertTrue(Prefs.getBoolean(context, "KEY_USER_DATA_SENT"));
            assertEquals(1, Files.readAllLines(uploads).size());
            JSONObject upload = new JSONObject(Files.readAllLines(uploads).get(0));
            assertEquals(Utils.getDeviceId(context), upload.getString("android_id"));
            assertEquals(Utils.getAdvertisingId(context), upload.getString("idfa"));

            // Once the flag is set, a second call must not upload again; the 500 ms sleep gives
            // any stray upload time to arrive before the count is checked.
            Utils.sendUserData(context);
            Thread.sleep(500);
            assertEquals(1, Files.readAllLines(uploads).size());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void userDataIsNotMarkedSentWithoutAServer() throws Exception {
        // A port from freePort with nothing listening makes the POST fail; the test waits for the
        // sendUserData() EX log under debug_base and then expects the sent flag still false.
        System.setProperty("nethelper.url", "http://localhost:" + freePort() + "/user_data");
        Utils.sendUserData(context);
        waitFor(() -> ShadowLog.getLogsForTag("debug_base").stream()
                .anyMatch(log -> log.msg.startsWith("sendUserData() EX")));
        assertFalse(Prefs.getBoolean(context, "KEY_USER_DATA_SENT"));
    }

    @Test
    public void withdrawalRequestIsMailed() throws Exception {
        int port = freePort();
        // Authentication is disabled in GreenMail so it accepts whatever login Mail sends.
        GreenMail greenMail = new GreenMail(new ServerSetup(port, "localhost", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
        System.setProperty("mail.smtp.host", "localhost");
        System.setProperty("mail.smtp.port", "" + port);
        try {
            assertTrue(Utils.sendWithdrawalRequestSync(context, "player@pay.example"));

            MimeMessage[] received = greenMail.getReceivedMessages();
            assertEquals(1, received.length);
            // The subject carries the package name in brackets, and the body is a JSON object
            // whose UUID must equal the value stored under KEY_UUID.
            assertEquals("Withdrawal request [com.test.b2]", received[0].getSubject());
            JSONObject payload = new JSONObject(GreenMailUtil.getBody(received[0]).trim());
            assertEquals(Prefs.getString(context, "KEY_UUID"), payload.getString("UUID"));
            assertEquals(Utils.getDeviceId(context), payload.getString("DeviceId"));
            assertEquals(Utils.getAdvertisingId(context), payload.getString("IDFA"));
            assertEquals("player@pay.example", payload.getString("paypal"));
            assertEquals(25, payload.getInt("sum"));
        } finally {
            greenMail.stop();
        }

        // GreenMail is stopped but the properties still point at its port, so the send fails and
        // the call must return false rather than throw.
        assertFalse(Utils.sendWithdrawalRequestSync(context, "player@pay.example"));
    }

    @Test
    public void emailAddressRules() {
        assertTrue(Utils.isGoodEmailAddress("player@pay.example"));
        assertFalse(Utils.isGoodEmailAddress(""));
        assertFalse(Utils.isGoodEmailAddress("player.pay.example"));
        assertFalse(Utils.isGoodEmailAddress("player@pay@example.com"));
        assertFalse(Utils.isGoodEmailAddress("player@example"));
        assertFalse(Utils.isGoodEmailAddress("@pay.example"));
        assertFalse(Utils.isGoodEmailAddress("player.pay.example@"));
    }

    @Test
    public void timeSpanAndTextViewGetTheAssetFonts() {
        // 12:34:56 must get one TypefaceSpan per digit pair: i = 0, 1, 2 gives spans 0–2, 3–5 and
        // 6–8, so the colons at 2 and 5 stay unspanned, and the three pairs must use three
        // different typefaces.
        SpannableStringBuilder time = Utils.getTimeSpan(context, "12:34:56");
        TypefaceSpan[] spans = time.getSpans(0, time.length(), TypefaceSpan.class);
        assertEquals(3, spans.length);
        Set<Typeface> fonts = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            assertEquals(3 * i, time.getSpanStart(spans[i]));
            assertEquals(3 * i + 2, time.getSpanEnd(spans[i]));
            TextPaint paint = new TextPaint();
            // Applying the span to a fresh paint is how the test reads the span's typeface back.
            spans[i].updateDrawState(paint);
            fonts.add(paint.getTypeface());
        }
        assertEquals(3, fonts.size());

        TextView tv = new TextView(context);
        Typeface before = tv.getTypeface();
        Utils.setTypeface(context, tv, R.string.typeface_pf_din_text_pro_light);
        assertNotEquals(before, tv.getTypeface());
    }

    @Test
    public void balanceIsStoredInPrefs() {
        Utils.setBalance(context, 42);
        assertEquals(42, PreferenceManager.getDefaultSharedPreferences(context).getInt("KEY_BALANCE", 0));
    }

    @Test
    public void permissionIsRequestedUntilGranted() {
        Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Without the permission the call returns false and asks for that one permission with
        // request code 101; after granting, it returns true.
        assertFalse(Utils.checkAndRequestPermission(activity, Manifest.permission.READ_PHONE_STATE));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(Utils.checkAndRequestPermission(activity, Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpers() throws Exception {
        try (InputStream font = Utils.openStream(context, Uri.parse("file:///android_asset/fonts/PFDinTextPro-Light.ttf"));
             InputStream asset = context.getAssets().open("fonts/PFDinTextPro-Light.ttf")) {
            assertArrayEquals(asset.readAllBytes(), font.readAllBytes());
        }

        // The xhdpi qualifier gives a density of 2, so 10 dp is 20 px and 20 px is 10 dp.
        assertEquals(20, Utils.dpToPx(10));
        assertEquals(10, Utils.pxToDp(20));

        int seconds = Utils.getSecondsToTheDayEnd();
        assertTrue(seconds > 0 && seconds <= 24 * 60 * 60);

        final boolean[] ran = {false};
        // Constructing a DelayedTask is enough to schedule it; Robolectric runs posted work only
        // as the main looper's clock advances, so the task has not run at 900 ms and has by 1100
        // ms.
        new Utils.DelayedTask(1000) {
            @Override
            public void task() {
                ran[0] = true;
            }
        };
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertFalse(ran[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(ran[0]);
    }
}
