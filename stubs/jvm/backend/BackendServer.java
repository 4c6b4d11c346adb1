/*
 * Stand-in for the app's own server (its backend), not the real one: a small HTTP server on
 * loopback that answers what the app's request classes ask for, computing each answer from the
 * request and the small data set in stubs/jvm/backend/data. Every answer is
 * {"code":0,"msg":"ok","data":...}; an unknown path answers code 404.
 * Run: java -cp <test class path> backend.BackendServer [port]   (default 8765)
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {

    /** One API: from the request to the answer's data, or an {@link ApiError}. */
    public interface Api extends Function<Request, Object> {
    }

    /** What a handler sees of a request: its path, query parameters and body. */
    public static final class Request {
        public final String path;
        public final Map<String, String> query;
        public final String body;
        /** The server's address as the client called it, e.g. http://127.0.0.1:8765/ (for the links an answer gives). */
        public final String base;

        Request(String path, Map<String, String> query, String body, String base) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.base = base;
        }

        public String param(String name) {
            String value = query.get(name);
            if (value == null && body != null && body.startsWith("{")) {
                Object inBody = JSON.parseObject(body).get(name);
                value = inBody == null ? null : String.valueOf(inBody);
            }
            return value;
        }
    }

    /** An answer with an error code. */
    public static final class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final Path DATA = Paths.get(System.getProperty("backend.data", "stubs/jvm/backend/data"));

    private final HttpServer server;
    private final Map<String, Api> apis = new LinkedHashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.createContext("/images/", this::image);
        // the main screen's tab list (its path is a hidden string in the app, so it asks the root)
        apis.put("/", request -> data("tabs.json"));
        CityApis.register(apis);
        ContentApis.register(apis);
        WeatherApis.register(apis);
        WallpaperApis.register(apis);
        HealthApis.register(apis);
        CoinApis.register(apis);
        StatApis.register(apis);
        NoticeApis.register(apis);
        PushApis.register(apis);
        RobotApis.register(apis);
        PageApis.register(apis);
        server.createContext("/pages/", PageApis::page);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    /** The address the app's {@code backend.url} setting points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The parsed JSON of one file of the data set. */
    public static Object data(String name) {
        try {
            return JSON.parse(new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ApiError(500, "no data " + name);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONObject answer = new JSONObject(true);
        Api api = apis.get(path);
        try {
            if (api == null) {
                throw new ApiError(404, "no such api " + path);
            }
            Object data = api.apply(new Request(path, query(exchange.getRequestURI().getRawQuery()), body,
                    "http://" + exchange.getRequestHeaders().getFirst("Host") + "/"));
            answer.put("code", 0);
            answer.put("msg", "ok");
            answer.put("data", data);
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("msg", e.getMessage());
        }
        // an object that an answer holds twice is written out twice, not as a {"$ref": ...} the app's parser would misread
        byte[] bytes = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A picture of the data set (data/images), as PNG. */
    private void image(HttpExchange exchange) throws IOException {
        Path file = DATA.resolve("images").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        byte[] bytes = Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes.length == 0 ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on " + backend.url());
    }
}
