/*
 * Application subclass that runs process-wide setup and memory diagnostics. onCreate starts Flurry
 * analytics with the app id from resources, unless that id is the literal "0". onLowMemory and
 * onTrimMemory log under the "debug_mem" tag and then print heap figures through printMemory(),
 * which formats sizes with toMb().
 */
package com.dorvino.base.app;

import android.support.multidex.MultiDexApplication;

import com.flurry.android.FlurryAgent;
import com.dorvino.base.R;
import com.dorvino.base.utils.Utils;

public class Application extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.elog("Base App - onCreate()");

        // The value "0" marks the Flurry id as not configured, so only a warning is logged.
        if (!getString(R.string.flurry_app_id).equals("0")) {
            FlurryAgent.init(this, getString(R.string.flurry_app_id));
        } else {
            Utils.elog("*** //TODO: SETUP FLURRY KEY ***");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Utils.elog("debug_mem", "=== onLowMemory === (!!!)");
        printMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Utils.elog("debug_mem", "=== onTrimMemory === (!!!) level == " + level);
        printMemory();
    }

    /**
     * Picks the largest unit below 1024 using truncating integer division. For example, 1536
     * becomes "1kb", and 5,000,000 becomes 4882 kb and then "4Mb".
     */
    private static String toMb(long sz) {
        String result = "";

        if (sz < 1024L) {
            result = sz + "b";
        } else {
            sz = sz / 1024L;

            if (sz < 1024L) {
                result = sz + "kb";
            } else {
                sz = sz / 1024L;
                result = sz + "Mb";
            }
        }

        return result;
    }

    public static void printMemory() {
        try {
            final Runtime runtime = Runtime.getRuntime();
            final long availHeapSize = runtime.freeMemory();
            final long totalHeapSize = runtime.totalMemory();
            // Used memory is the heap the VM has currently reserved minus its free part, not the
            // maximum heap the process may grow to.
            final long usedMemSize = (totalHeapSize - availHeapSize);

            Utils.elog("debug_mem", "=== free: " + toMb(availHeapSize));
            Utils.elog("debug_mem", "=== total: " + toMb(totalHeapSize));
            Utils.elog("debug_mem", "=== used: " + toMb(usedMemSize));
        } catch (Exception ex) {
            // Any exception is logged rather than rethrown, so a memory callback can never fail
            // because of this diagnostic.
            Utils.elog("debug_mem", "=== EX: " + ex.toString());
        }
    }
}
