package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;

/**
 * Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that keeps its users in memory.
 * The app reaches it as its HTTP proxy, so the hosts in the app's URLs stay as they are.
 */
public class BackendServer {

    public static final String PUBLIC_KEY = "study-public-key";

    public long credentialSeconds = 1800;
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void addUser(String token) {
        users.put(token, new ConcurrentHashMap<>());
    }

    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String form = "POST".equals(exchange.getRequestMethod())
                ? new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next()
                : exchange.getRequestURI().getRawQuery();
        HttpUrl params = HttpUrl.get("http://backend/?" + form);
        boolean sso = path.endsWith("/sso.aspx");
        Map<String, String> user = users.get(String.valueOf(params.queryParameter(sso ? "single_login_token" : "token")));
        JSONObject answer = new JSONObject();
        try {
            if (user == null) {
                answer.put("code", 100067);
            } else if (path.endsWith("/common/index/getCosSign")) {
                long now = System.currentTimeMillis() / 1000;
                JSONObject credentials = new JSONObject().put("tmpSecretId", UUID.randomUUID())
                        .put("tmpSecretKey", UUID.randomUUID()).put("sessionToken", UUID.randomUUID());
                answer.put("code", 200).put("data", new JSONObject().put("credentials", credentials)
                        .put("startTime", now).put("expiredTime", now + credentialSeconds));
            } else if (path.endsWith("/user/index/updateUserInfo")) {
                copy(params, user, "sex", "icon", "nick_name");
                answer.put("code", 200);
            } else if (path.endsWith("/user/app/getKeXunToken")) {
                String singleLoginToken = UUID.randomUUID().toString();
                users.put(singleLoginToken, user);
                answer.put("code", 200).put("data", new JSONObject()
                        .put("single_login_token", singleLoginToken).put("public_key", PUBLIC_KEY));
            } else if (sso && "update".equals(params.queryParameter("action"))) {
                copy(params, user, "nickname", "userface");
                answer.put("code", 200);
            } else {
                answer.put("code", 404);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void copy(HttpUrl params, Map<String, String> user, String... keys) {
        for (String key : keys) {
            if (params.queryParameter(key) != null) {
                user.put(key, params.queryParameter(key));
            }
        }
    }
}
