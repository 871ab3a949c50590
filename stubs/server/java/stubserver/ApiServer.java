// Stand-in for the app's backend API, used by the tests and the README's start (not part of the
// app). One HTTPS port serves both host names: the API (https://api.assessment.example/) and the
// exam and product files (https://storage.googleapis.com/optimum-storage-stage/<file>).
//
// Usage: java -cp <classes>:<gson.jar> stubserver.ApiServer <port> <keystore.jks> <storepass> <dataDir>
// Prints READY when listening, one line per request, and each mail as MAIL to=<email> pin=<pin>
// or MAIL to=<email> reset_token=<token>. GET /_stub/mail?to=<email> answers the last mail's code.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import stubserver.JsonApi.ApiError;
import stubserver.JsonApi.Res;

public final class ApiServer {

    private static final String STORAGE_PATH = "/optimum-storage-stage/";
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final List<String> FULL_EXAM_INCLUDES = Arrays.asList(
            "scenes.elements", "scenes.items.item_type", "scenes.items.skill", "scenes.items.elements");

    private final Store store;
    private final Path assetDir;

    private ApiServer(Store store, Path assetDir) {
        this.store = store;
        this.assetDir = assetDir;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        char[] password = args[2].toCharArray();
        Path dataDir = Paths.get(args[3]);
        ApiServer api = new ApiServer(new Store(dataDir), dataDir.resolve("assets"));

        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(Paths.get(args[1]))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", api::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        log("READY");
    }

    static synchronized void log(String line) {
        System.out.println(line);
        System.out.flush();
    }

    private void handle(HttpExchange ex) {
        int status;
        byte[] body;
        String type = "application/vnd.api+json; charset=utf-8";
        String path = ex.getRequestURI().getPath();
        try {
            byte[] request = ex.getRequestBody().readAllBytes();
            if (path.startsWith(STORAGE_PATH) && "GET".equals(ex.getRequestMethod())) {
                String name = path.substring(STORAGE_PATH.length());
                Path file = assetDir.resolve(name);
                if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
                    status = 404;
                    body = "Not Found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    status = 200;
                    body = Files.readAllBytes(file);
                    type = contentType(name);
                }
            } else if (path.equals("/_stub/mail")) {
                String code;
                synchronized (store) {
                    code = store.lastMail(first(query(ex), "to"));
                }
                status = code == null ? 404 : 200;
                body = (code == null ? "" : code).getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else {
                Object[] result;
                synchronized (store) {
                    result = route(ex, path, request);
                }
                status = (Integer) result[0];
                body = result[1].toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = JsonApi.error(500, "Internal Server Error", null, String.valueOf(e)).body.toString()
                    .getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " -> " + status);
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        } catch (IOException e) {
            log("response failed: " + e);
        } finally {
            ex.close();
        }
    }

    /** Returns {status, JSON body}. */
    private Object[] route(HttpExchange ex, String path, byte[] request) {
        String method = ex.getRequestMethod();
        Map<String, List<String>> q = query(ex);
        List<String> include = includes(q);
        String login = ex.getRequestHeaders().getFirst("X-User-Login");
        String token = ex.getRequestHeaders().getFirst("X-User-Token");
        String[] p = path.replaceAll("/+$", "").split("/");
        String route = method + " " + path.replaceAll("/+$", "").replaceAll("^/exam(s|_sessions)/[^/]+", "/exam$1/{id}");

        switch (route) {
            case "POST /auth/users/sign_in":
                return ok(200, store.signIn(attributes(request)), include);
            case "POST /auth/users":
                return ok(201, store.signUp(attributes(request)), include);
            case "PUT /auth/users":
                return ok(200, store.changeUser(store.authenticate(login, token), attributes(request)), include);
            case "DELETE /auth/users/sign_out":
                store.signOut(login, token);
                return new Object[]{200, new JsonObject()};
            case "POST /auth/users/password":
                return ok(200, store.requestResetPassword(attributes(request)), include);
            case "PUT /auth/users/password":
                return ok(200, store.changePassword(attributes(request)), include);
            case "POST /auth/users/confirmation":
                return ok(200, store.requestConfirmation(attributes(request)), include);
            case "GET /auth/users/confirmation":
                return ok(200, store.confirm(first(q, "confirmation_token")), include);
            case "GET /users/me":
                return ok(200, store.userRes(store.authenticate(login, token)), include);
            case "POST /devices":
                return ok(201, store.device(store.authenticate(login, token), attributes(request)), include);
            case "POST /enrollments":
                return ok(201, store.enroll(store.authenticate(login, token), attributes(request)), include);
            case "GET /products":
                // The app asks for no include, yet reads each product's level and assessment.
                store.authenticate(login, token);
                return ok(200, store.products(first(q, "assessment_key_eq")), Arrays.asList("level", "assessment"));
            case "POST /in_app_purchases":
                return ok(201, store.purchase(store.authenticate(login, token), attributes(request)), include);
            case "GET /exams/{id}": {
                store.authenticate(login, token);
                List<String> all = new ArrayList<>(include);
                if (!"false".equals(first(q, "full_exam"))) all.addAll(FULL_EXAM_INCLUDES);
                return ok(200, store.fullExam(p[2]), all);
            }
            case "GET /exam_sessions": {
                List<String> statuses = q.getOrDefault("q[status_in][]", Collections.emptyList());
                return ok(200, store.sessions(store.authenticate(login, token), statuses,
                        first(q, "q[by_sitting_start_date_lteq]"), first(q, "q[by_sitting_end_date_gteq]")), include);
            }
            case "GET /exam_sessions/{id}":
                return ok(200, store.getSession(store.authenticate(login, token), p[2]), include);
            case "POST /exam_sessions/{id}/starts":
                return ok(200, store.start(store.authenticate(login, token), p[2]), include);
            case "POST /exam_sessions/{id}/finishes":
                return ok(200, store.finish(store.authenticate(login, token), p[2]), include);
            case "POST /answers":
                return ok(201, answer(ex, store.authenticate(login, token), request), include);
            default:
                throw JsonApi.notFound();
        }
    }

    private static Object[] ok(int status, Object data, List<String> include) {
        return new Object[]{status, JsonApi.document(data, include)};
    }

    /** JSON {"data":{"attributes":{item_id, exam_session_id, value}}} or multipart with an audio file. */
    private Res answer(HttpExchange ex, Store.User user, byte[] request) {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            Map<String, byte[]> parts = multipart(contentType, request);
            byte[] audio = parts.get("data[attributes][audio]");
            return store.answer(user, text(parts.get("data[attributes][item_id]")),
                    text(parts.get("data[attributes][exam_session_id]")), null, audio == null ? 0 : audio.length);
        }
        JsonObject a = attributes(request);
        return store.answer(user, JsonApi.str(a, "item_id"), JsonApi.str(a, "exam_session_id", "session_id"),
                JsonApi.find(a, "value"), -1);
    }

    private static String text(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8).trim();
    }

    /** The data.attributes object of a request body (empty when absent). */
    private static JsonObject attributes(byte[] request) {
        JsonElement root;
        try {
            root = request.length == 0 ? new JsonObject() : JsonParser.parseString(new String(request, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw JsonApi.error(400, "Bad Request", null, "Body is not JSON");
        }
        if (!root.isJsonObject()) throw JsonApi.error(400, "Bad Request", null, "Body is not a JSON object");
        JsonElement data = root.getAsJsonObject().get("data");
        if (data == null || !data.isJsonObject()) return new JsonObject();
        JsonElement attrs = data.getAsJsonObject().get("attributes");
        return attrs != null && attrs.isJsonObject() ? attrs.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, List<String>> query(HttpExchange ex) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private static String first(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static List<String> includes(Map<String, List<String>> q) {
        String include = first(q, "include");
        return include == null || include.isEmpty() ? Collections.emptyList() : Arrays.asList(include.split(","));
    }

    /** Parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundaryText = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] boundary = ("--" + boundaryText).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int contentStart = headersEnd + 4;
            int contentEnd = next - 2; // the CRLF before the boundary
            Matcher name = PART_NAME.matcher(headers);
            if (name.find() && contentEnd >= contentStart) {
                parts.put(name.group(1), Arrays.copyOfRange(body, contentStart, contentEnd));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
