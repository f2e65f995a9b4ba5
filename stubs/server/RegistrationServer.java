/*
 * Stand-in for the app's two backends (they can't be had here), on the JDK's HTTP server:
 * - POST /ZalteNixFunction, the document check: body path "/submitdoc" stores the ID images under
 *   their request id; "/retrievedoc" answers the document id (docAuth) of a stored request and
 *   refuses an unknown one.
 * - /gateway/..., the registration gateway (paths as in api.MicroserviceApiClient): SIM check,
 *   face recognition, image upload, starter-pack and fibre (V2) registration.
 * It checks the keys and fields it is given and keeps what it is sent; a refusal of the gateway
 * is status "failed" with violations (code, message, action). Face matching is a plain stand-in:
 * two readable images match. Start it with RegistrationServer.start(0) and point the app at url()
 * (system property endpoints.server, read by config.ServiceEndpoints).
 */
package server;

import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RegistrationServer {
    private final HttpServer http;
    private final Moshi moshi = new Moshi.Builder().build();
    private int nextId = 1;
    /** Submitted documents by request id; each keeps its docAuth. */
    public final Map<String, Map<String, Object>> documents = new HashMap<>();
    /** Face checks by transaction id; each keeps its uploads under "uploads". */
    public final Map<String, Map<String, Object>> transactions = new HashMap<>();
    public final List<Map<String, Object>> registrations = new ArrayList<>();
    private final Set<String> registeredSims = new HashSet<>();

    private RegistrationServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static RegistrationServer start(int port) throws IOException {
        return new RegistrationServer(port);
    }

    /** The base URL, ending with '/'. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> in = new HashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            in.putAll((Map<String, Object>) moshi.adapter(Map.class).fromJson(new String(body, StandardCharsets.UTF_8)));
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] nameValue = pair.split("=", 2);
            in.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        String apiKey = exchange.getRequestHeaders().getFirst("x-api-key");
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        Object[] answer;
        if (isBlank(apiKey) || (path.startsWith("/gateway/") && isBlank(token))) {
            answer = new Object[]{403, failure("Missing API key or authorization")};
        } else if (path.equals("/ZalteNixFunction")) {
            answer = zalteNix(in);
        } else {
            Map<String, Object> result = gateway(path.substring(path.indexOf("/gateway") + 8), in);
            answer = new Object[]{result == null ? 404 : 200, result == null ? failure("No such operation " + path) : result};
        }
        byte[] out = moshi.adapter(Object.class).toJson(answer[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders((Integer) answer[0], out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    private Object[] zalteNix(Map<String, Object> in) {
        String requestId = (String) in.get("requestId");
        if ("/retrievedoc".equals(in.get("path"))) {
            Map<String, Object> document = documents.get(requestId);
            if (document == null) {
                return new Object[]{404, failure("Unknown request id " + requestId)};
            }
            return new Object[]{200, success("requestId", requestId, "docAuth", document.get("docAuth"))};
        }
        if (!"/submitdoc".equals(in.get("path"))) {
            return new Object[]{400, failure("Unknown path " + in.get("path"))};
        }
        String docType = (String) in.get("docType");
        String error = isBlank(requestId) ? "requestId is required"
                : !"mykad".equals(docType) && !"passport".equals(docType) ? "docType must be mykad or passport"
                : !isImage(in.get("normalImage")) ? "normalImage is not an image"
                : "mykad".equals(docType) && !isImage(in.get("flashImage")) ? "flashImage is not an image" : null;
        if (error != null) {
            return new Object[]{400, failure(error)};
        }
        in.put("docAuth", "DOC" + nextId++);
        documents.put(requestId, in);
        return new Object[]{200, success("requestId", requestId)};
    }

    /** The gateway operations; null for an unknown path. */
    private Map<String, Object> gateway(String operation, Map<String, Object> in) {
        List<Map<String, String>> violations = new ArrayList<>();
        switch (operation) {
            case "/registration/validate":
                checkSim(in, violations);
                break;
            case "/face/recognize":
                require(in, violations, "identityid", "idtype");
                if (!isImage(in.get("bestimage")) || !isImage(in.get("idimage"))) {
                    violations.add(violation("3001", "The face could not be matched with the ID", "RETRY"));
                }
                if (violations.isEmpty()) {
                    String transactionId = "TXN" + nextId++;
                    in.put("uploads", new ArrayList<>());
                    transactions.put(transactionId, in);
                    Map<String, Object> answer = success();
                    answer.put("responsedata", success("transactionId", transactionId));
                    return answer;
                }
                break;
            case "/registration/upload":
                require(in, violations, "imageType");
                checkTransaction(in, violations, true);
                if (!isImage(in.get("image"))) {
                    violations.add(violation("1001", "image is not an image", "RETRY"));
                }
                if (violations.isEmpty()) {
                    ((List<Object>) transactions.get(in.get("transactionId")).get("uploads")).add(in);
                }
                break;
            case "/registration/starterpack":
                require(in, violations, "idType", "id", "fullName");
                checkSim(in, violations);
                checkTransaction(in, violations, true);
                break;
            case "/registration/v2":
                require(in, violations, "idType", "id", "fullName", "address1", "postcode", "country");
                checkTransaction(in, violations, false);
                if (in.get("docAuth") != null && documents.values().stream().noneMatch(d -> in.get("docAuth").equals(d.get("docAuth")))) {
                    violations.add(violation("2003", "The document check " + in.get("docAuth") + " is unknown", "RESCAN"));
                }
                break;
            default:
                return null;
        }
        if (in.get("dob") != null && !in.get("dob").toString().matches("\\d{4}-\\d{2}-\\d{2}")) {
            violations.add(violation("1001", "dob must be yyyy-MM-dd", "RETRY"));
        }
        if (in.get("postcode") != null && !in.get("postcode").toString().matches("\\d{5}")) {
            violations.add(violation("1001", "postcode must have 5 digits", "RETRY"));
        }
        if (!violations.isEmpty()) {
            Map<String, Object> answer = failure(null);
            answer.put("violations", violations);
            return answer;
        }
        if (operation.startsWith("/registration/starterpack") || operation.equals("/registration/v2")) {
            registrations.add(in);
            if (in.get("simSerialNo") != null) {
                registeredSims.add((String) in.get("simSerialNo"));
            }
        }
        return success();
    }

    private void checkSim(Map<String, Object> in, List<Map<String, String>> violations) {
        Object msisdn = in.get("msisdn");
        Object serial = in.get("simSerialNo");
        if (msisdn == null || !msisdn.toString().matches("(01|601)\\d{8,9}")) {
            violations.add(violation("1002", "The mobile number " + msisdn + " is not valid", "RESCAN"));
        }
        if (serial == null || !serial.toString().matches("89\\d{16,18}")) {
            violations.add(violation("1003", "The SIM serial number " + serial + " is not valid", "RESCAN"));
        } else if (registeredSims.contains(serial)) {
            violations.add(violation("2001", "This SIM is already registered", "STOP"));
        }
    }

    private void checkTransaction(Map<String, Object> in, List<Map<String, String>> violations, boolean required) {
        Object transactionId = in.get("transactionId");
        if ((required || transactionId != null) && !transactions.containsKey(transactionId)) {
            violations.add(violation("2002", "The face verification " + transactionId + " is unknown", "RETRY"));
        }
    }

    private static void require(Map<String, Object> in, List<Map<String, String>> violations, String... names) {
        for (String name : names) {
            if (in.get(name) == null || isBlank(in.get(name).toString())) {
                violations.add(violation("1001", name + " is required", "RETRY"));
            }
        }
    }

    /** Base64 (line breaks allowed) of a JPEG or PNG file. */
    private static boolean isImage(Object base64) {
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(base64.toString());
            return bytes.length > 3 && ((bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8) || (bytes[0] == (byte) 0x89 && bytes[1] == 'P'));
        } catch (RuntimeException notBase64) {
            return false;
        }
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, String> violation(String code, String message, String action) {
        Map<String, String> item = new LinkedHashMap<>();
        item.put("code", code);
        item.put("message", message);
        item.put("action", action);
        return item;
    }

    private static Map<String, Object> success(Object... pairs) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        for (int i = 0; i < pairs.length; i += 2) {
            answer.put((String) pairs[i], pairs[i + 1]);
        }
        return answer;
    }

    private static Map<String, Object> failure(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "failed");
        answer.put("message", message);
        return answer;
    }
}
