/*
 * Static helpers shared across the app. They cover opening streams from assets or content URIs,
 * per-field fonts for HH:MM:SS clock text, logging, dp and px conversion, and seconds left in the
 * local day. They also read device identifiers, mail a withdrawal request, ask for runtime
 * permissions, upload a one-time device profile on a background thread, pick random numbers and
 * run a delayed task. Shared state is limited to three lazily cached typefaces and Prefs keys such
 * as KEY_UUID, KEY_BALANCE and KEY_USER_DATA_SENT. getUUID persists its value, and sendUserData
 * sets its flag only after the server call succeeds.
 */
package com.dorvino.base.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dorvino.base.R;
import com.dorvino.base.helper.NetHelper;
import com.dorvino.base.mail.Mail;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess", "UnusedParameters"})
public class Utils {

    // Tag used by the one-argument dlog and elog overloads.
    private static final String DEBUG_TAG = "debug_base";

    // Cached by getTimeSpan on first use, so each asset font is loaded at most once per process.
    private static Typeface font_hours = null;
    private static Typeface font_minutes = null;
    private static Typeface font_seconds = null;

    public static InputStream openStream(Context context, Uri imageUri) throws IOException {
        InputStream source;

        // Only file URIs whose path starts with /android_asset/ are read from the APK assets. Any
        // other URI, including null, goes to the ContentResolver.
        boolean fromAssets =
                imageUri != null && imageUri.getScheme() != null &&
                        imageUri.getScheme().equals(ContentResolver.SCHEME_FILE) && imageUri.getPath().startsWith("/android_asset/");

        if (fromAssets) {
            String assetFile = imageUri.getPath().replace("/android_asset/", "");
            source = context.getAssets().open(assetFile);
        } else {
            source = context.getContentResolver().openInputStream(imageUri);
        }

        return source;
    }

    public static void setTypeface(Context context, TextView tv, int id) {
        Typeface t = Typeface.createFromAsset(context.getAssets(), context.getString(id));
        tv.setTypeface(t);
    }

    // Assumes fixed HH:MM:SS positions: indices 0–1 get the medium font, 3–4 the light font and
    // 6–7 the extra-thin font. Text shorter than 8 characters makes setSpan throw.
    public static SpannableStringBuilder getTimeSpan(Context context, String text) {
        if (font_hours == null) {
            font_hours = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.typeface_pf_din_text_pro_medium));
        }

        if (font_minutes == null) {
            font_minutes = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.typeface_pf_din_text_pro_light));
        }

        if (font_seconds == null) {
            font_seconds = Typeface.createFromAsset(context.getAssets(), context.getString(R.string.typeface_pf_din_text_pro_extrathin));
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new CustomTypefaceSpan("", font_hours), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new CustomTypefaceSpan("", font_minutes), 3, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new CustomTypefaceSpan("", font_seconds), 6, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    public static void setBalance(Context context, int value) {
        Prefs.putInt(context, "KEY_BALANCE", value);
    }

    public static void dlog(String msg) {
        Log.d(DEBUG_TAG, msg);
    }

    public static void elog(String msg) {
        Log.e(DEBUG_TAG, msg);
    }

    public static void elog(String tag, String msg) {
        Log.e(tag, msg);
    }

    // Uses the system display density and truncates the result. For example, 10 dp at density
    // 2.625 is 26.25, which becomes 26 px.
    public static int dpToPx(int dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public static int pxToDp(int px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density);
    }

    // Adds the default time zone's current offset to UTC millis to get local wall-clock millis. It
    // then floors that value to a multiple of 86,400,000 to find local midnight and returns the
    // seconds left until the next midnight. At local 23:59:30, for example, it returns 30.
    public static int getSecondsToTheDayEnd(){
        long gmt = System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis());

        long dayBegin = gmt - gmt % (1000 * 60 * 60 * 24);
        long dayEnd = dayBegin + 1000 * 60 * 60 * 24;

        int seconds = (int)((dayEnd - gmt) / 1000);

        return seconds;
    }

    // From Lollipop on, letter spacing is tightened by 0.05 em. Older versions get the glyphs
    // squeezed horizontally to 85% instead.
    public static void restrictText(TextView tv) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            tv.setLetterSpacing(-0.05f);
        } else {
            tv.setTextScaleX(0.85f);
        }
    }

    // A loose check: exactly one '@', not first or last, and at least one '.' anywhere. So "a@b"
    // fails, while "a.b@c" passes.
    public static boolean isGoodEmailAddress(String email) {
        if (email == null || email.length() == 0) {
            return false;
        }

        return
                email.contains("@") && !email.startsWith("@") && !email.endsWith("@") &&
                        email.indexOf('@') == email.lastIndexOf('@') &&
                        email.contains(".");
    }

    private static final String EMAIL_ADDRESS_TO = "withdrawals@mailer.example";
    private static final String EMAIL_ADDRESS_FROM = "withdrawals@mailer.example";
    private static final String EMAIL_PASSWORD = "EMAIL_PASSWORD_PLACEHOLDER";


    // Generates a random UUID only when Prefs returns null for KEY_UUID. It stores that value, so
    // later calls return the same id.
    private static String getUUID(final Context context) {
        String uuid = Prefs.getString(context, "KEY_UUID");

        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            Prefs.putString(context, "KEY_UUID", uuid);
        }

        return uuid;
    }

    public static String getDeviceId(final Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // Any failure from Play services is passed to the caller. The lookup blocks, and Play services
    // does not allow it on the main thread.
    public static String getAdvertisingId(final Context context) throws Exception {
        return AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }


    // Builds a JSON body with the stored UUID, ANDROID_ID, advertising id, the given PayPal string
    // and a fixed sum of 25, then mails it. The method returns true only when send() reports
    // success. Any exception, including a failed advertising id lookup, is logged and gives false.
    // Because the advertising id call blocks, this must run off the main thread.
    public static boolean sendWithdrawalRequestSync(final Context context, final String paypal) {
        boolean result = false;

        try {
            JSONObject request_payload = new JSONObject();
            request_payload.put("UUID", getUUID(context));
            request_payload.put("DeviceId", getDeviceId(context));
            request_payload.put("IDFA", getAdvertisingId(context));
            request_payload.put("paypal", paypal);
            request_payload.put("sum", 25);

            Mail m = new Mail(EMAIL_ADDRESS_FROM, EMAIL_PASSWORD);

            String[] toArr = {EMAIL_ADDRESS_TO};
            m.setTo(toArr);
            m.setFrom(EMAIL_ADDRESS_FROM);

            m.setSubject("Withdrawal request [" + context.getPackageName() + "]");
            m.setBody(request_payload.toString());

            if (m.send()) {
                result = true;
            }

        } catch (Exception ex) {
            elog("sendWithdrawalRequestSync EX: " + ex.toString());
        }

        return result;
    }

    // Returns true only when the permission is already granted. Otherwise it starts the system
    // request with code 101 and returns false, and the answer arrives later in the activity's
    // onRequestPermissionsResult.
    public static boolean checkAndRequestPermission(Activity activity, String permission) {
        boolean result = false;

        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, PERMISSION_REQUEST_CODE);
        } else {
            result = true;
        }

        return result;
    }

    public static void sendUserData(final Context context) {
        // The flag is set only in the good() callback, so a failed or aborted upload is tried
        // again on the next call.
        if (!Prefs.getBoolean(context, "KEY_USER_DATA_SENT")) {
            // A plain thread is needed because building UserData and the sync() request both
            // block.
            new Thread() {
                public void run() {
                    try {
                        UserData d = new UserData(context);
                        dlog("user info ready: " + d.toString());

                        new NetHelper.Request(context, NetHelper.requestSendUserData(d)) {
                            @Override
                            protected void good() {
                                Prefs.putBoolean(context, "KEY_USER_DATA_SENT", true);
                            }
                        }.sync();
                    } catch (Exception ex) {
                        elog("sendUserData() EX: " + ex.toString());
                    }
                }
            }.start();
        }
    }

    // Request code passed to requestPermissions, used to match the result callback.
    private static final int PERMISSION_REQUEST_CODE = 101;

    // Snapshot of device, display, locale, telephony and Wi-Fi details, all kept as strings for
    // upload. Fields with "" defaults keep that value when their source is missing or throws.
    public static class UserData {
        public String idfa;
        public String android_id;
        public String screen_width;
        public String screen_height;
        public String screen_dpi;
        public String locale;
        public String brand;
        public String manufacturer;
        public String model;
        public String serial;
        public String display;
        public String fingerprint;
        public String device;
        public String id;
        public String product;
        public String getNetworkOperatorName = "";
        public String getSimCountryIso = "";
        public String getNetworkType = "";
        public String getSimOperator = "";
        public String getNetworkCountryIso = "";
        public String getPhoneType = "";
        public String getMacAddress = "";
        public String adTrackingEnabled = "";

        @SuppressWarnings("deprecation")
        public UserData(final Context context) {

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = wm.getDefaultDisplay();

            try {
                idfa = getAdvertisingId(context);
            } catch (Exception ex) {
                // A failed advertising id lookup is recorded as "ERROR" rather than aborting the
                // snapshot.
                idfa = "ERROR";
            }

            android_id = getDeviceId(context);

            screen_width = "" + defaultDisplay.getWidth();
            screen_height = "" + defaultDisplay.getHeight();
            // Holds the full DisplayMetrics text, not just a dpi number.
            screen_dpi = context.getResources().getDisplayMetrics().toString();
            // Country before language, for example "US_en".
            locale = Locale.getDefault().getCountry() + "_" + Locale.getDefault().getLanguage();

            brand = android.os.Build.BRAND;
            manufacturer = android.os.Build.MANUFACTURER;
            model = android.os.Build.MODEL;
            serial = Build.SERIAL;
            display = android.os.Build.DISPLAY;
            fingerprint = android.os.Build.FINGERPRINT;
            device = android.os.Build.DEVICE;
            id = android.os.Build.ID;
            product = Build.PRODUCT;

            TelephonyManager tm = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
            WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = manager.getConnectionInfo();

            // Telephony fields keep their "" defaults when the telephony service is unavailable.
            if (tm != null) {
                getNetworkOperatorName = tm.getNetworkOperatorName();
                getSimCountryIso = tm.getSimCountryIso();
                getNetworkType = "" + tm.getNetworkType();
                getSimOperator = tm.getSimOperator();
                getNetworkCountryIso = tm.getNetworkCountryIso();
                getPhoneType = "" + tm.getPhoneType();
            }

            if (wifiinfo != null) {
                getMacAddress = wifiinfo.getMacAddress();
            }

            try {
                // Stores "true" when limit-ad-tracking is off and "false" when it is on. If the
                // lookup throws, the exception is swallowed and the field stays "".
                adTrackingEnabled =
                        "" + !AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
            } catch (Exception ex) {
            }
        }
    }

    // A TypefaceSpan that applies a given Typeface object instead of a font family name, so the
    // family string passed in is unused.
    private static class CustomTypefaceSpan extends TypefaceSpan {
        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        /**
         * Fakes any style bits the old paint had but the new typeface lacks. For example, an old
         * BOLD_ITALIC (3) with a NORMAL (0) typeface gives fake = 3, which turns on fake bold and
         * a -0.25 skew.
         */
        private static void applyCustomTypeFace(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            int oldStyle = old == null ? 0 : old.getStyle();
            int fake = oldStyle & ~tf.getStyle();

            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

    // For range 2 or more, returns a value from 1 to range inclusive; range 6, for example, gives
    // nextInt(6)+1, which is 1 to 6. Any range below 1 gives 0, and range 1 gives 1. A new Random
    // is created on each call.
    public static int rand(int range) {
        int result = 1;

        if (range < 1) {
            result = 0;
        } else if (range == 1) {
            result = 1;
        } else {
            int min = 1;
            Random random = new Random();
            result = random.nextInt(range - min + 1) + min;
        }

        return result;
    }

    // Runs task() once, delay milliseconds after construction. The tick interval equals the total
    // time, so onTick does nothing useful. Because CountDownTimer posts through a Handler, it must
    // be created on a thread that has a Looper, such as the main thread.
    public static abstract class DelayedTask {
        public abstract void task();
        public DelayedTask(int delay) {
            new CountDownTimer(delay, delay) {
                @Override
                public void onTick(long l) {}

                @Override
                public void onFinish() {
                    task();
                }
            }.start();
        }

    }
}
