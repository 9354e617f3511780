// Replacement for the app's own server (not to be had here): it takes the user data that
// NetHelper posts, refuses what is not a JSON object, prints each upload, appends it to a file
// and answers 200.
// Start: mvn -q compile exec:java -Dexec.args="PORT FILE"; the app is pointed at it with
// -Dnethelper.url=http://localhost:PORT/user_data
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class UserDataServer {

    public static HttpServer start(int port, final Path uploads) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            int code;
            try {
                String upload = new JSONObject(read(exchange.getRequestBody())).toString();
                System.out.println("user data: " + upload);
                synchronized (UserDataServer.class) {
                    Files.write(uploads, (upload + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
                code = 200;
            } catch (JSONException ex) {
                code = 400;
            }
            exchange.sendResponseHeaders(code, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("user-data server on http://localhost:" + args[0] + "/user_data");
    }
}
