package com.taltevo.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A stand-in for the app's server, which can't be had: a small HTTP server on loopback that answers
 * every api with the envelope that RestResponseBase reads (version, errorCode, errorScope,
 * errorDescription, response). The response of an api is the JSON that whoever runs it supplies:
 * given in code with {@link #respond}, or a file of a data folder named after the api's path
 * ("user/logon.json" answers ".../user/logon"), else null. Every request is recorded (method, path,
 * parameters, body) for a run or a test to read.
 *
 * <p>Run: {@code java -cp target/classes com.taltevo.server.StandInServer PORT [DATA_DIR]}; the app
 * reaches it through the developer options' server base (StaticUtils.setServerBase).
 */
public class StandInServer {

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String body;

        Request(String method, String path, Map<String, String> params, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + params + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File mDataDir;
    private final Map<String, String> mResponses = new ConcurrentHashMap<>();
    private final Map<String, String> mErrors = new ConcurrentHashMap<>();
    private final Map<String, String> mRaw = new ConcurrentHashMap<>();
    private final List<Request> mRequests = new CopyOnWriteArrayList<>();
    private HttpServer mServer;
    private boolean mPrintRequests;

    public StandInServer(File dataDir) {
        mDataDir = dataDir;
    }

    /** Starts on the given port of 127.0.0.1 (0: any free one) and returns its base address. */
    public String start(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        return getBaseUrl();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    /** Answers every request whose path ends with api (e.g. "/user/logon") with this response JSON. */
    public void respond(String api, String responseJson) {
        mResponses.put(api, responseJson);
    }

    /** Answers api with this body as it is, for a server with an envelope of its own (the pay server). */
    public void respondRaw(String api, String body) {
        mRaw.put(api, body);
    }

    /** Answers api with an error envelope instead. */
    public void fail(String api, int errorCode, String description) {
        mErrors.put(api, errorCode + "\n" + description);
    }

    public List<Request> requests() {
        return new ArrayList<>(mRequests);
    }

    /** The last request whose path ends with api, or null. */
    public Request lastRequest(String api) {
        for (int i = mRequests.size() - 1; i >= 0; i--) {
            if (mRequests.get(i).path.endsWith(api)) {
                return mRequests.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = read(exchange.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(body, params);
        }
        Request request = new Request(exchange.getRequestMethod(), path, params, body);
        mRequests.add(request);
        if (mPrintRequests) {
            System.out.println(request);
        }

        int errorCode = 200;
        String description = "OK";
        String error = find(mErrors, path);
        if (error != null) {
            errorCode = Integer.parseInt(error.substring(0, error.indexOf('\n')));
            description = error.substring(error.indexOf('\n') + 1);
        }
        String response = error != null ? null : find(mResponses, path);
        if (error == null && response == null) {
            response = fromDataDir(path);
        }
        String raw = find(mRaw, path);
        String envelope = raw != null ? raw : "{\"version\":\"1.0.0\",\"errorCode\":" + errorCode
                + ",\"errorScope\":\"default\",\"errorDescription\":" + quote(description)
                + ",\"response\":" + (response == null ? "null" : response) + "}";
        byte[] bytes = envelope.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String find(Map<String, String> map, String path) {
        String found = null;
        int length = -1;
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (path.endsWith(entry.getKey()) && entry.getKey().length() > length) {
                found = entry.getValue();
                length = entry.getKey().length();
            }
        }
        return found;
    }

    /** "/evh/user/logon" tries evh/user/logon.json, then user/logon.json, then logon.json. */
    private String fromDataDir(String path) throws IOException {
        if (mDataDir == null) {
            return null;
        }
        String rest = path.startsWith("/") ? path.substring(1) : path;
        while (!rest.isEmpty()) {
            File file = new File(mDataDir, rest + ".json");
            if (file.isFile()) {
                return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim();
            }
            int slash = rest.indexOf('/');
            rest = slash < 0 ? "" : rest.substring(slash + 1);
        }
        return null;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String query, Map<String, String> params) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(args.length > 1 ? new File(args[1]) : new File("."));
        server.mPrintRequests = true;
        System.out.println("serving " + server.start(port));
    }
}
