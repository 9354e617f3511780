// Stand-in for the Flurry analytics SDK (the served versions have no init(Context, String)):
// it only logs that analytics started with the given key.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static void init(Context context, String apiKey) {
        Log.i("FlurryAgent", "analytics started with key " + apiKey);
    }
}
