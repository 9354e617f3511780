/*
 * Answers every broadcast it receives with an ACTION_SEND_NETWORK_STATE broadcast whose boolean
 * EXTRA_STATE is the current connectivity, ignoring the received intent's contents.
 */
package com.dorvino.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent("ACTION_SEND_NETWORK_STATE")
                .putExtra("EXTRA_STATE", isNetworkAvailable(context)));
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network, as with every connection off, gives false.
        return info != null && info.isConnected();
    }
}
