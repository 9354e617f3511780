/*
 * Sends the device's user data to the server as JSON. requestSendUserData copies every public
 * field of Utils.UserData by reflection, with the field name as key. A Request subclass then calls
 * sync, which makes one blocking POST of that JSON in UTF-8 and calls good() only when the server
 * answers 200. Other statuses are logged, and connection or I/O failures reach the caller as
 * IOException.
 */
package com.dorvino.base.helper;

import android.content.Context;

import com.dorvino.base.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetHelper {

    // The app's server; the system property "nethelper.url" points the app at another one.
    private static final String SERVER_URL = "https://api.b2-app.example/user_data";

    public static JSONObject requestSendUserData(Utils.UserData d) throws JSONException, IllegalAccessException {
        JSONObject request = new JSONObject();
        for (Field field : Utils.UserData.class.getFields()) {
            // A null field leaves no key, because JSONObject.put with a null value removes the
            // name.
            request.put(field.getName(), field.get(d));
        }
        return request;
    }

    public abstract static class Request {
        private final JSONObject request;

        public Request(Context context, JSONObject request) {
            this.request = request;
        }

        protected abstract void good();

        public void sync() throws IOException {
            // The property is read on each sync, so setting or clearing it applies to the next
            // request.
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(System.getProperty("nethelper.url", SERVER_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            connection.disconnect();

            if (code == HttpURLConnection.HTTP_OK) {
                good();
            } else {
                Utils.elog("NetHelper: the server answered " + code);
            }
        }
    }
}
